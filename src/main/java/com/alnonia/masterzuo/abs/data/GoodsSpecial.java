/*
 * Holds a goods id, name, double price and int special value, each mapped by Gson to the
 * same-named JSON key.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;

public class GoodsSpecial {

    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("special")
    public int special;


    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsPrice")
    public double goodsPrice;

}
