/*
 * Goods line shared by order and delivery JSON. Alternate names let either the DELIVER_* or the
 * FD_* spelling of a key fill the same field, so one class parses both shapes. Unlike its siblings
 * it is concrete and not Parcelable.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import com.google.gson.annotations.SerializedName;

@Table
class AbsOrderGoods {
    @SerializedName(value = "DELIVER_ID", alternate = "FD_ID")
    public String id;
    @SerializedName("FD_IS_GIFT")
    public int gift;
    @SerializedName(value = "DELIVER_SEND_NUM", alternate = "FD_SEND_NUM")
    public float sendNum;
    @SerializedName(value = "FD_ORDER_NUM", alternate = "FD_NUM")
    public float goodsNum;
    @SerializedName("FD_UNIT_PRICE")
    public float goodsPrice;
    @SerializedName(value = "FD_GOODS_CODE", alternate = "GOODS_CODE")
    public String goodsCode;
    @SerializedName("FD_GOODS_ID")
    public String goodsId;
    @SerializedName(value = "FD_GOODS_ID_LABELS", alternate = "GOODS_NAME")
    public String goodsName;
    @SerializedName("GOODS_PIC")
    public String goodsThumb;

    @SerializedName("FD_SIGN_USER_NAME")
    public String signName;

    @SerializedName("FD_SEND_TIME")
    public String sendTime;

    /**
     * dt accepts the sign time or either of two delivery time keys, whichever the payload carries.
     */
    @SerializedName(value = "FD_SIGN_TIME", alternate = {"DELIVER_REACH_TIME", "DELIVER_SEND_TIME"})
    public String dt;
    @SerializedName("FD_ARRI_TIME_EXP")
    public String ddt;

    /**
     * Because the class has a no-arg constructor, Gson keeps these placeholder texts whenever the
     * logistics keys are absent from the JSON.
     */
    @SerializedName("FD_LOGISTICS_UNIT")
    public String logisticsCompany = "暂无物流单位";
    @SerializedName("FD_SUPPLIER_ORDER_NO")
    public String logisticsNo = "暂无物流单号";
    @SerializedName("IS_NEED_SMS_SIGN")
    public int needSmsSign;

    /**
     * orderId and type have no JSON key of their own beyond their field names.
     */
    public String orderId;
    public String type;
}
