/*
 * Reply wrapper extending EntityBase whose "data" JSON object Gson reads into one Topic.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class TopicResult extends EntityBase {
    private static final long serialVersionUID = -24492478991458277L;

    public TopicResult() {
    }

    @SerializedName("data")
    public Topic topic;
}
