/*
 * Reply wrapper extending EntityBase that maps the "data" JSON field onto a Messages value.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class MessagesResult extends EntityBase {
    private static final long serialVersionUID = 124225447671390203L;

    public MessagesResult() {
    }

    @SerializedName("data")
    public Messages messages;
}
