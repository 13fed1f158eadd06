/*
 * Carries a single payInfoJson string, mapped by Gson's SerializedName.
 */
package com.alnonia.masterzuo.model.order;

import com.google.gson.annotations.SerializedName;

public class AlipayBean
{

    @SerializedName("payInfoJson")
    public String payInfoJson;
}
