/*
 * Level number plus progress within it as a molecular/denominator pair, which User turns into text
 * such as "30/100".
 */
package com.drarario.daily.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLevel implements Serializable {

    private static final long serialVersionUID = -3743697437457576871L;

    @SerializedName("level")
    public int level;
    @SerializedName("molecular")
    public int molecular;

    @SerializedName("denominator")
    public int denominator;

    public int levelLimit;

}
