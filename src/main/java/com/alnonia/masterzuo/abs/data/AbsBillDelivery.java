/*
 * Field layout of one delivery statement entry, filled by Gson from upper-case keys. billId and
 * type carry no @SerializedName, so Gson fills them only from keys literally named billId and
 * type.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsBillDelivery implements Parcelable {
    @SerializedName("FD_ID")
    public String id;
    @SerializedName("FD_NO")
    public String no;
    public String billId;
    public String type;
    @SerializedName("FD_SEND_DATE")
    public String datetime;
    @SerializedName("FD_REC_USER")
    public String consignee;
    @SerializedName("FD_REC_TEL")
    public String contact;
    @SerializedName("TOTAL")
    public float money;
    @SerializedName("PAYABLE")
    public float payable;
}
