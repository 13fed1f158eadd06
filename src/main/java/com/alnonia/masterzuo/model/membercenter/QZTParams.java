/*
 * Request parameters for QZT calls, extending Params. The annotated fields are bound to the keys
 * real_name, cert_no and bank_card. The three constructors fill no fields, only the mobile, or all
 * six fields. Any field left unset stays null.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.google.gson.annotations.SerializedName;
import com.alnonia.masterzuo.model.Params;

/**
 * QZT 接口参数
 */
public class QZTParams extends Params {


    //实名认证参数
    @SerializedName("real_name")
    public String name;

    @SerializedName("cert_no")
    public String no;

    @SerializedName("bank_card")
    public String card;

    public String mobile;
    public String captcha;
    public String out_user_id;


    public QZTParams() {
    }

    public QZTParams(String mobile) {
        this.mobile = mobile;
    }

    public QZTParams(String name, String no, String card, String mobile, String captcha, String out_user_id) {
        this.name = name;
        this.no = no;
        this.card = card;
        this.mobile = mobile;
        this.captcha = captcha;
        this.out_user_id = out_user_id;
    }
}
