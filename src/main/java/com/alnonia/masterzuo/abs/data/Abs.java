/*
 * Gson-mapped response envelope implementing Ibs, the flat form of Abp. The payload sits directly
 * in data, success() is true only for the exact string "true", and code() always returns 0.
 */
package com.alnonia.masterzuo.abs.data;

import abs.Ibs;

import com.google.gson.annotations.SerializedName;

// http请求返回的基础结构
public class Abs<T> implements Ibs<T> {
    @SerializedName("success")
    public String code;         //"true"成功，其它失败
    @SerializedName("message")
    public String msg;
    public T data;

    @Override
    public int code() {
        return 0;
    }

    @Override
    public String msg() {
        return msg;
    }

    @Override
    public boolean success() {
        return "true".equals(code);
    }

    @Override
    public T data() {
        return data;
    }
}
