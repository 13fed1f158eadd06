/*
 * Gson-mapped paged response envelope implementing Ibs. success() is true only when the "success"
 * value is exactly the string "true", and data() returns the rows inside the nested page object,
 * so data must be present before it is called.
 */
package com.alnonia.masterzuo.abs.data;

import abs.Ibs;

import com.google.gson.annotations.SerializedName;

public class Abp<T> implements Ibs<T> {
    @SerializedName("TOTAL_SCORE")
    public int integral;
    @SerializedName("success")
    public String code;
    @SerializedName("message")
    public String msg;
    public Page<T> data;

    public static class Page<E> {
        public E rows;
    }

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
        return data.rows;
    }
}
