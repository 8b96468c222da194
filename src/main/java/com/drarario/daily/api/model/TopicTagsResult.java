/*
 * Wraps a response whose data key holds a TopicTags list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class TopicTagsResult extends EntityBase {
    private static final long serialVersionUID = -5711443854025148379L;

    public TopicTagsResult() {
    }

    @SerializedName("data")
    public TopicTags topicTags;
}
