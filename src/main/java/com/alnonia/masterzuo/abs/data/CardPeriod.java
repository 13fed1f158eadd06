/*
 * Holds three JSON fields that Gson fills by their @SerializedName keys.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;

public class CardPeriod {

    @SerializedName("instalments")
    public String instalments;

    @SerializedName("minAmount")
    public float minAmount;

    @SerializedName("maxAmount")
    public float maxAmount;
}
