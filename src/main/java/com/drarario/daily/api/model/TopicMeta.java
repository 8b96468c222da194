/*
 * Pairs a topic's term_id with its num update count, the same num key that Topic reads into
 * updatedNums.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 话题更新数量
 */
public class TopicMeta implements Serializable {
    private static final long serialVersionUID = -1059896289015996602L;

    public TopicMeta() {
    }

    @SerializedName("term_id")
    public long id;

    @SerializedName("num")
    public int num;

}
