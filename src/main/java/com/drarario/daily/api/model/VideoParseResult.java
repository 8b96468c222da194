/*
 * Holds a nested tree that Gson builds from the parse response: data carries a type string, a post
 * and a detail; the detail carries a status code, source fields, an info block and a result block;
 * the result carries a list of files and a list of replace rules. The has and is helpers let
 * callers test each optional branch before reading it, since any nested object may be null. The
 * toString methods print their own level and embed their children's output, indenting each deeper
 * level by four more spaces so the dump reads as an outline.
 */
package com.drarario.daily.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频的解析信息, 来自于服务器的解析
 */
public class VideoParseResult extends EntityBase {

    private static final long serialVersionUID = -6925678059625131909L;

    /**
     * Indent units for the dumps: Data prints flush left, DataDetail uses BLANK, info and result
     * use BLANK_2, files and replace rules use BLANK_3, giving 0, 4, 8 and 12 spaces.
     */
    private static final String LINE = "\n";
    private static final String BLANK = "    ";
    private static final String BLANK_2 = BLANK + BLANK;
    private static final String BLANK_3 = BLANK_2 + BLANK;

    /**
     * Stays null when the response carries no data key, so callers must check it before reading
     * type or detail.
     */
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        /**
         * The numeric codes sit beside the string types below, but isWebview and isPlayer test
         * only the string field type.
         */
        public static final int TYPE_CODE_EXCEPTION = 0; // 出现异常无法播放
        public static final int TYPE_CODE_PLAYER = 1; // 继续使用播放器播放
        public static final int TYPE_CODE_WEBVIEW = 2; // 用webview显示

        public static final String TYPE_PLAYER = "player"; // 继续使用播放器播放
        public static final String TYPE_WEBVIEW = "webview"; // 用webview显示

        public static final String METHOD_SUBSTR = "substr";
        public static final String METHOD_REPLACE = "replace";

        @SerializedName("type")
        public String type;
        @SerializedName("post")
        public Post post;
        @SerializedName("detail")
        public DataDetail detail;

        public boolean hasDetail() {
            return detail != null;
        }

        /**
         * Case-insensitive, so "WebView" or "WEBVIEW" also match; a null type makes both this and
         * isPlayer return false.
         */
        public boolean isWebview() {
            return TYPE_WEBVIEW.equalsIgnoreCase(type);
        }

        public boolean isPlayer() {
            return TYPE_PLAYER.equalsIgnoreCase(type);
        }

        /**
         * Prints only the post's id and title, and places the detail's own multi-line dump after
         * the "{detail}: " label.
         */
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append("======Data=======").append(LINE);
            buffer.append("type: " + type).append(LINE);
            buffer.append("{post}: " + (post == null ? "NULL" : post.id + " - " + post.title)).append(LINE);
            buffer.append("{detail}: " + (detail == null ? "NULL" : detail.toString())).append(LINE);
            return buffer.toString();
        }

    }

    public static class DataDetail implements Serializable {

        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
        @SerializedName("source")
        public String source;
        @SerializedName("sourceName")
        public String sourceName;
        @SerializedName("vid")
        public String vid;
        @SerializedName("definition")
        public String definition; // 清晰度
        @SerializedName("definitionList")
        public String definitionlist; // 支持的清晰度列表
        @SerializedName("cost")
        public double cost;

        @SerializedName("url")
        public String url;
        @SerializedName("info")
        public DataDetailInfo info;
        @SerializedName("result")
        public DataDetailResult result;

        /**
         * Only exactly 200 counts; any other code, including other 2xx values, returns false.
         */
        public boolean isSuccess() {
            return 200 == code;
        }

        public boolean hasInfo() {
            return info != null;
        }

        public boolean hasResult() {
            return result != null;
        }

        /**
         * Each child dump begins with a newline, so info and result start on their own lines below
         * their labels, indented one level deeper.
         */
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append(BLANK).append("======DataDetail=======").append(LINE);
            buffer.append(BLANK).append("code: " + code).append(LINE);
            buffer.append(BLANK).append("message: " + message).append(LINE);
            buffer.append(BLANK).append("source: " + source).append(LINE);
            buffer.append(BLANK).append("sourceName: " + sourceName).append(LINE);
            buffer.append(BLANK).append("vid: " + vid).append(LINE);
            buffer.append(BLANK).append("definition: " + definition).append(LINE);
            buffer.append(BLANK).append("definitionlist: " + definitionlist).append(LINE);
            buffer.append(BLANK).append("cost: " + cost).append(LINE);
            buffer.append(BLANK).append("url: " + url).append(LINE);
            buffer.append(BLANK).append("{info}: " + (info == null ? "NULL" : info.toString())).append(LINE);
            buffer.append(BLANK).append("{result}: " + (result == null ? "NULL" : result.toString())).append(LINE);
            return buffer.toString();
        }

    }

    /**
     * info数据内容如下
     */
    public static class DataDetailInfo implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("duration")
        public double duration;
        @SerializedName("image")
        public String image;
        @SerializedName("swf")
        public String swf;

        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append(BLANK_2).append("======DataDetailInfo=======").append(LINE);
            buffer.append(BLANK_2).append("title: " + title).append(LINE);
            buffer.append(BLANK_2).append("duration: " + duration).append(LINE);
            buffer.append(BLANK_2).append("image: " + image).append(LINE);
            buffer.append(BLANK_2).append("swf: " + swf).append(LINE);
            return buffer.toString();
        }

    }

    /**
     * result数据内容如下
     */
    public static class DataDetailResult implements Serializable {

        @SerializedName("api")
        public String api;
        @SerializedName("method")
        public String method;
        @SerializedName("replace")
        public StubMethodReplaces replaces;
        @SerializedName("files")
        public DataDetailResultFiles files;

        @SerializedName("duration")
        public double duration;

        /**
         * TextUtils.isEmpty treats null and a zero-length string alike, so both return false here;
         * whitespace-only text still counts as present.
         */
        public boolean hasApi() {
            return !TextUtils.isEmpty(api);
        }

        public boolean hasMethod() {
            return !TextUtils.isEmpty(method);
        }

        /**
         * False for a null list and for an empty one, so a true result means there is at least one
         * element to iterate.
         */
        public boolean hasFiles() {
            return files != null && !files.isEmpty();
        }

        /**
         * Returns "NULL" for an empty list too, whereas toString prints an empty list in
         * ArrayList's own format as "[]".
         */
        public String getFilesText() {
            return hasFiles() ? files.toString() : "NULL";
        }

        /**
         * Lists are printed through ArrayList.toString, which wraps the element dumps in brackets
         * with comma separators, e.g. "[" + first file dump + ", " + second + "]".
         */
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append(BLANK_2).append("======DataDetailResult=======").append(LINE);
            buffer.append(BLANK_2).append("api: " + api).append(LINE);
            buffer.append(BLANK_2).append("method: " + method).append(LINE);
            buffer.append(BLANK_2).append("duration: " + duration).append(LINE);
            buffer.append(BLANK_2).append("[replace]: " + (replaces == null ? "NULL" : replaces.toString())).append(LINE);
            buffer.append(BLANK_2).append("[files]: " + (files == null ? "NULL" : files.toString())).append(LINE);
            return buffer.toString();
        }

    }

    /**
     * Named subclass of ArrayList that fixes the element type to DataDetailResultFile; it adds no
     * members.
     */
    @SuppressWarnings("serial")
    public static class DataDetailResultFiles extends ArrayList<DataDetailResultFile> {
    }

    /**
     * One file entry of the parsed video; toString prints only filetype, filesize, duration and
     * url, leaving out api, method, replace and left, right and place.
     */
    public static class DataDetailResultFile implements Serializable {

        @SerializedName("filetype")
        public String filetype;
        @SerializedName("filesize")
        public long filesize;
        /**
         * Unlike its neighbours it has no SerializedName, so Gson matches the JSON key by the
         * field name itself.
         */
        public double duration;
        @SerializedName("url")
        public String url;
        @SerializedName("api")
        public String api;
        @SerializedName("method")
        public String method;
        @SerializedName("replace")
        public StubMethodReplaces replaces;
        @SerializedName("left")
        public String left;
        @SerializedName("right")
        public String right;
        @SerializedName("place")
        public String place;

        public boolean hasApi() {
            return !TextUtils.isEmpty(api);
        }

        public boolean hasMethod() {
            return !TextUtils.isEmpty(method);
        }

        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append(BLANK_3).append("======DataDetailResultFile=======").append(LINE);
            buffer.append(BLANK_3).append("filetype: " + filetype).append(LINE);
            buffer.append(BLANK_3).append("filesize: " + filesize).append(LINE);
            buffer.append(BLANK_3).append("duration: " + duration).append(LINE);
            buffer.append(BLANK_3).append("url: " + url).append(LINE);
            return buffer.toString();
        }

    }

    /**
     * Same pattern as DataDetailResultFiles, a list typed to StubMethodReplace, used by both the
     * result and each file.
     */
    public static class StubMethodReplaces extends ArrayList<StubMethodReplace> {
    }

    public static class StubMethodReplace implements Serializable {

        @SerializedName("method")
        public String method;
        @SerializedName("left")
        public String left;
        @SerializedName("right")
        public String right;
        @SerializedName("place")
        public String place;

        /**
         * Case-sensitive substring test: true only when left and right are both non-null and each
         * contains "server_host".
         */
        public boolean hasServerHostReplace() {
            return hasBothSides() && left.contains("server_host") && right.contains("server_host");
        }

        /**
         * Checks a different marker on each side: left must contain "UTC" and right "key", so left
         * "aUTCb" with right "key=1" is true, but the same strings swapped are false.
         */
        public boolean hasUtcKeyReplace() {
            return hasBothSides() && left.contains("UTC") && right.contains("key");
        }

        /**
         * Guards the contains calls above, which would throw NullPointerException on a null side.
         */
        private boolean hasBothSides() {
            return left != null && right != null;
        }

        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(LINE);
            buffer.append(BLANK_3).append("======StubMethodReplace=======").append(LINE);
            buffer.append(BLANK_3).append("method: " + method).append(LINE);
            buffer.append(BLANK_3).append("left: " + left).append(LINE);
            buffer.append(BLANK_3).append("right: " + right).append(LINE);
            buffer.append(BLANK_3).append("place: " + place).append(LINE);
            return buffer.toString();
        }

    }

}
