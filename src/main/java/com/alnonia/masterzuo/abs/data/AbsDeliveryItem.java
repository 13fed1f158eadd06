/*
 * One goods line of a delivery, parsed by Gson. The FD_NO key fills id, and deliveryId has no
 * annotation, so Gson fills it only from a key named deliveryId. Price and quantity are floats.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsDeliveryItem implements Parcelable {
    @SerializedName("FD_NO")
    public String id;
    public String deliveryId;
    @SerializedName("GOODS_CODE")
    public String no;
    @SerializedName("GOODS_NAME")
    public String name;
    @SerializedName("FD_UNIT_PRICE")
    public float price;
    @SerializedName("FD_SEND_NUM")
    public float num;
    @SerializedName("FD_IS_GIFT_NAME")
    public String gift;
}
