/*
 * Brand record whose fields Gson binds to upper-case server keys, marked @Table for abs.sqlite. It
 * is abstract and Parcelable, so the Parcel methods are left to a subclass.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsBrand implements Parcelable {
    @SerializedName("GOODSBRAND_ID")
    public String id;
    @SerializedName("GOODSBRAND_NAME")
    public String name;
    @SerializedName("RECOMMEND")
    public int recommend;                       //0不推荐 1推荐
    @SerializedName("PIC_URL")
    public String thumb;
}
