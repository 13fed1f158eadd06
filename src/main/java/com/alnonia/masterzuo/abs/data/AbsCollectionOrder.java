/*
 * Payment collection order record parsed by Gson. orderNo, payAmount and payChannel accept either
 * a camelCase key or a snake_case alternate, so one class reads payloads that spell them either
 * way. payChannel binds to "chargeChannelType" or "pay_channel". loanFeeMode and instalments bind
 * only to keys matching their field names. payAmount is kept as text, not as a number.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsCollectionOrder implements Parcelable {
    @SerializedName(value = "orderNo", alternate = "order_no")
    public String orderNo;
    @SerializedName(value = "payAmount", alternate = "pay_amount")
    public String payAmount;
    @SerializedName(value = "chargeChannelType", alternate = "pay_channel")
    public int payChannel;
    public String loanFeeMode;
    @SerializedName("remark")
    public String remark;
    public String instalments;

    @SerializedName("codeImgUrl")
    public String qrCodeUrl;
    @SerializedName("pay_channel_name")
    public String payChannelName;
    @SerializedName("pay_status")
    public int payStatus;
    @SerializedName("pay_status_name")
    public String payStatusName;
    @SerializedName("pay_time")
    public String payTime;
    @SerializedName("created_time")
    public String createdTime;
}
