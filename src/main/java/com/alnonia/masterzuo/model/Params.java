package com.alnonia.masterzuo.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the JSON request bodies. Subclasses add their own fields; body() writes the whole object
 * with Gson, which leaves out null fields.
 */
public class Params {

    @SerializedName("user_id")
    public String userID;

    @SerializedName("cus_id")
    public String cusID;

    public RequestBody body() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }
}
