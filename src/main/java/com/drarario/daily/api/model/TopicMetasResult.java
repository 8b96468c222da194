/*
 * Wraps a response whose data key holds a TopicMetas list of per-topic update counts.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class TopicMetasResult extends EntityBase {
    private static final long serialVersionUID = 4159020772773843455L;

    public TopicMetasResult() {
    }

    @SerializedName("data")
    public TopicMetas metas;
}
