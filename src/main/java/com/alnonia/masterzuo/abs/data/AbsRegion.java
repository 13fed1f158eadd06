/*
 * Region record parsed by Gson. The integer CODE becomes id and PARENT_CODE becomes parentId, so a
 * child row points at its parent's id.
 */
package com.alnonia.masterzuo.abs.data;

import abs.sqlite.Table;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Table
abstract class AbsRegion implements Parcelable {
    @SerializedName("CODE")
    public int id;
    @SerializedName("AREA_NAME")
    public String name;
    @SerializedName("region_type")
    public int type;                    // 0省份 1省辖市 2县
    @SerializedName("PARENT_CODE")
    public int parentId;

}
