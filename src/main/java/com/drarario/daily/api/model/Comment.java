/*
 * Gson-mapped comment record with ids for the comment and its user, the text, a date kept as an
 * unparsed string, and the commenter's display name, avatar and level.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {

  private static final long serialVersionUID = -7943682474552005631L;

  /**
   * 评论ID
   */
  @SerializedName("comment_ID")
  public long id;

  /**
   * Numeric user id; stays 0 when the JSON has no user_id.
   */
  @SerializedName("user_id")
  public long userId;

  /**
   * 评论内容
   */
  @SerializedName("comment_content")
  public String content;

  /**
   * 评论日期
   */
  @SerializedName("comment_date")
  public String date;

  /**
   * 评论人姓名
   */
  @SerializedName("post_author_name")
  public String authorName;

  /**
   * 评论人头像
   */
  @SerializedName("post_author_avatar")
  public String authorAtatar;

  /**
   * 评论人等级
   */
  @SerializedName("post_author_level")
  public String authorlevel;

}
