/*
 * Response to an SMS send, adding three string fields to BaseResponse. SMS_SUCCESS_COUNT stays a
 * string, so a caller must parse it before using it as a number. Every accessor stores and returns
 * values unchanged.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class SendSms extends BaseResponse {
    private String SMS_RES_MESSAGE;
    private String SMS_SUCCESS_COUNT;
    private String RANDOM;

    public String getSMS_RES_MESSAGE() {
        return SMS_RES_MESSAGE;
    }

    public void setSMS_RES_MESSAGE(String SMS_RES_MESSAGE) {
        this.SMS_RES_MESSAGE = SMS_RES_MESSAGE;
    }

    public String getSMS_SUCCESS_COUNT() {
        return SMS_SUCCESS_COUNT;
    }

    public void setSMS_SUCCESS_COUNT(String SMS_SUCCESS_COUNT) {
        this.SMS_SUCCESS_COUNT = SMS_SUCCESS_COUNT;
    }

    public String getRANDOM() {
        return RANDOM;
    }

    public void setRANDOM(String RANDOM) {
        this.RANDOM = RANDOM;
    }
}
