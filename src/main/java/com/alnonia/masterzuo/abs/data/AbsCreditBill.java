/*
 * Credit statement row parsed by Gson. The "months" key fills name, and TOTAL and PAYABLE are the
 * same keys that AbsBillDelivery reads into money and payable.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsCreditBill implements Parcelable {
    @SerializedName("FD_CUSTOMER_ID")
    public String id;
    @SerializedName("months")
    public String name;
    @SerializedName("TOTAL")
    public float moneyDelivery;             // 0 送货金额
    @SerializedName("PAYABLE")
    public float moneyArrears;              //1 欠款金额
}
