/*
 * Field layout for a delivery address. @SerializedName binds the server's snake_case keys to these
 * fields, @Table marks the class for the abs.sqlite layer, and Address extends it with the table,
 * cursor and Parcel code.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsAddress implements Parcelable {
    @SerializedName("addr_id")
    public String id;                                       //地址ID
    @SerializedName("receiver_name")
    public String name;                                     //收货人姓名
    @SerializedName("receiver_phone")
    public String phone;                                    //收货人电话
    @SerializedName("addr")
    public String address;                                  //地址明细
    @SerializedName("state")
    public int used;                                        //是否默认
}
