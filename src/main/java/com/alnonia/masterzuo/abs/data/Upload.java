/*
 * Gson model for an upload reply; data() returns the URL read from the getfileurl key.
 */
package com.alnonia.masterzuo.abs.data;

import com.google.gson.annotations.SerializedName;

public class Upload extends Abs<String> {

    @SerializedName("getfileurl")
    public String url;

    @Override
    public String data() {
        return url;
    }

}
