/*
 * Record parsed by Gson and marked @Table, with FD_COUNT filling the int value. Unlike the
 * Parcelable siblings, this class does not implement Parcelable.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsIntegral {
    @SerializedName("FD_ID")
    public String id;
    @SerializedName("FD_COUNT")
    public int value;
    @SerializedName("CREATE_DATE")
    public String datetime;
    @SerializedName("REMARK")
    public String name;
}
