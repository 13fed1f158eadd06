/*
 * Holds the signed-in user's profile and derives a few answers from it. Gson fills it, with
 * annotated fields mapped from their JSON keys, and because it is Serializable it can be passed or
 * stored as a whole. The three getCustomer methods prefer values from an attached customer row and
 * fall back to the user's own fields when that row is missing or its value is empty, so calling
 * setCustomer changes what they return. The role and account checks read ROLE_CODE, the two
 * merchant ints and the three account strings. toString renders the whole object, customer
 * included, as JSON.
 */
package com.alnonia.masterzuo.model.membercenter;

import abs.kit.KitCheck;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalUser implements Serializable {

    /**
     * Ints default to 0 when the JSON omits them, and canBindMerchant treats that 0 as not
     * related.
     */
    @SerializedName("fd_merchant_is_related")
    public int fdMerchantIsRelated;

    @SerializedName("fd_merchant_type")
    public int fdMerchantType;

    @SerializedName("fd_merchant_invite_code")
    public String fdMerchantCode;

    /**
     * The JSON key TOTAL_SCORE maps to this differently named field.
     */
    @SerializedName("TOTAL_SCORE")
    public int integral;

    private String CUS_ID;
    public String CUS_CODE;

    private String SYSUSER_ID;
    private String SYSUSER_COMPANYID;

    private String SYSUSER_NAME;
    private String CUS_NAME;
    private String SYSUSER_ACCOUNT;

    private String SYSUSER_SEX;
    private String SYSUSER_MOBILE;
    private String COMPANY_NAME;    //公司名称
    public String CUS_TYPE;     //公司类型
    private String COMPANY_PATH;
    private String DEPART_ID;
    private String DEPART_NAME;

    //电子账户号，任一非空即已开通
    public String PERSON_ACCOUNT;
    public String COMPANY_ACCOUNT;
    public String INDIVIDUAL_ACCOUNT;

    // 帐号类型
    private String ACCOUNT_TYPE;

    private String ROLE_CODE; //用户角色

    /**
     * Optional. While it is null, getCustomerID, getCustomerCompanyID and getCustomerName return
     * the user's own fields.
     */
    private GetUserCustomer.DataBean.RowsBean customer;

    public String getCUS_CODE() {
        return CUS_CODE;
    }

    public void setCUS_CODE(String CUS_CODE) {
        this.CUS_CODE = CUS_CODE;
    }

    public String getSYSUSER_ID() {
        return SYSUSER_ID;
    }

    public void setSYSUSER_ID(String SYSUSER_ID) {
        this.SYSUSER_ID = SYSUSER_ID;
    }

    public String getSYSUSER_ACCOUNT() {
        return SYSUSER_ACCOUNT;
    }

    public void setSYSUSER_ACCOUNT(String SYSUSER_ACCOUNT) {
        this.SYSUSER_ACCOUNT = SYSUSER_ACCOUNT;
    }

    public String getSYSUSER_NAME() {
        return SYSUSER_NAME;
    }

    public void setSYSUSER_NAME(String SYSUSER_NAME) {
        this.SYSUSER_NAME = SYSUSER_NAME;
    }

    public String getSYSUSER_SEX() {
        return SYSUSER_SEX;
    }

    public void setSYSUSER_SEX(String SYSUSER_SEX) {
        this.SYSUSER_SEX = SYSUSER_SEX;
    }

    public String getSYSUSER_MOBILE() {
        return SYSUSER_MOBILE;
    }

    public void setSYSUSER_MOBILE(String SYSUSER_MOBILE) {
        this.SYSUSER_MOBILE = SYSUSER_MOBILE;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getCOMPANY_PATH() {
        return COMPANY_PATH;
    }

    public void setCOMPANY_PATH(String COMPANY_PATH) {
        this.COMPANY_PATH = COMPANY_PATH;
    }

    public String getSYSUSER_COMPANYID() {
        return SYSUSER_COMPANYID;
    }

    public void setSYSUSER_COMPANYID(String SYSUSER_COMPANYID) {
        this.SYSUSER_COMPANYID = SYSUSER_COMPANYID;
    }

    public String getDEPART_ID() {
        return DEPART_ID;
    }

    public void setDEPART_ID(String DEPART_ID) {
        this.DEPART_ID = DEPART_ID;
    }

    public String getDEPART_NAME() {
        return DEPART_NAME;
    }

    public void setDEPART_NAME(String DEPART_NAME) {
        this.DEPART_NAME = DEPART_NAME;
    }

    public String getCUS_ID() {
        return CUS_ID;
    }

    public void setCUS_ID(String CUS_ID) {
        this.CUS_ID = CUS_ID;
    }

    public String getCUS_NAME() {
        return CUS_NAME;
    }

    public void setCUS_NAME(String CUS_NAME) {
        this.CUS_NAME = CUS_NAME;
    }

    public String getACCOUNT_TYPE() {
        return ACCOUNT_TYPE;
    }

    public void setACCOUNT_TYPE(String ACCOUNT_TYPE) {
        this.ACCOUNT_TYPE = ACCOUNT_TYPE;
    }

    public GetUserCustomer.DataBean.RowsBean getCustomer() {
        return customer;
    }

    public void setCustomer(GetUserCustomer.DataBean.RowsBean customer) {
        this.customer = customer;
    }

    /**
     * For example, a customer whose id is null or empty gives CUS_ID, and so does having no
     * customer at all.
     */
    public String getCustomerID() {

        if (customer == null || TextUtils.isEmpty(customer.getCustomer_id())) {
            return getCUS_ID();
        }

        return customer.getCustomer_id();
    }

    public String getCustomerCompanyID() {

        // The same fallback rule applies here: an empty company id on the customer gives
        // SYSUSER_COMPANYID.
        if (customer == null || TextUtils.isEmpty(customer.getFd_company_id())) {
            return getSYSUSER_COMPANYID();
        }

        return customer.getFd_company_id();
    }

    public String getCustomerName() {

        if (customer == null || TextUtils.isEmpty(customer.getCustomer_name())) {
            return getCUS_NAME();
        }

        return customer.getCustomer_name();
    }

    //后台返回字段“customerBoss”：客户老板
    public String getROLE_CODE() {
        return ROLE_CODE;
    }

    public void setROLE_CODE(String ROLE_CODE) {
        this.ROLE_CODE = ROLE_CODE;
    }

    /**
     * Compares case-sensitively. A null ROLE_CODE gives false, because the literal is the receiver
     * of equals.
     */
    public boolean isBoss() {
        return "customerBoss".equals(getROLE_CODE());
    }

    public boolean canBindMerchant() {
        // True only for a boss whose fdMerchantType is 3 and whose fdMerchantIsRelated is 0. For
        // example, type 3 with related 1 returns false.
        return isBoss() && fdMerchantType == 3 && fdMerchantIsRelated == 0;
    }

    public boolean isOpenQzt() {
        // True when at least one of the three account strings is non-empty by KitCheck.isEmpty.
        // All three empty gives false.
        return !KitCheck.isEmpty(PERSON_ACCOUNT)
                || !KitCheck.isEmpty(COMPANY_ACCOUNT)
                || !KitCheck.isEmpty(INDIVIDUAL_ACCOUNT);
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call and serializes this object, customer included, with
        // annotated fields written under their @SerializedName keys.
        return new Gson().toJson(this);
    }
}
