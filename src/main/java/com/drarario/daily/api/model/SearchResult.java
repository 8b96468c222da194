/*
 * Reply wrapper extending EntityBase that maps the "data" JSON array onto a Posts list.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class SearchResult extends EntityBase {
    private static final long serialVersionUID = -2091864417023068651L;

    public SearchResult() {
    }

    @SerializedName("data")
    public Posts posts;
}
