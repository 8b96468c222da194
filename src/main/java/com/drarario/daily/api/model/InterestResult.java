/*
 * Response envelope whose data field Gson maps to an Interest.
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

public class InterestResult extends EntityBase {

	/**
     * 数据内容
     */
    @SerializedName("data")
    public Interest data;
}
