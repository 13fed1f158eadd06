/*
 * Carries the fields of a password change on top of BaseResponse: tokens, client details, the old,
 * new and confirmation passwords, and user identifiers. Every member is a plain getter and setter
 * pair with no checks. Nothing here compares NEW_PASSWORD with CONFIRM_PASSWORD or validates any
 * value, so any caller that needs such checks must make them itself.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class ChangePassword extends BaseResponse {
    /**
     * The field names mix lower and upper case. Keep them as written if they are bound to keys by
     * name, because renaming one would change its key.
     */
    private String access_token;
    private String version;
    private String updatePass;
    private String OLD_PASSWORD;
    private String CONFIRM_PASSWORD;
    private String NEW_PASSWORD;
    private String user_id;
    private String user_token;
    private String facility;
    private String time;
    private String TYPE;
    private String SYSUSER_ID;
    private String MOBILE;

    public String getUpdatePass() {
        return updatePass;
    }

    public void setUpdatePass(String updatePass) {
        this.updatePass = updatePass;
    }

    public String getSYSUSER_ID() {
        return SYSUSER_ID;
    }

    public void setSYSUSER_ID(String SYSUSER_ID) {
        this.SYSUSER_ID = SYSUSER_ID;
    }

    /**
     * Stored separately from NEW_PASSWORD, so a mismatch between the two is not detected here.
     */
    public String getCONFIRM_PASSWORD() {
        return CONFIRM_PASSWORD;
    }

    public void setCONFIRM_PASSWORD(String CONFIRM_PASSWORD) {
        this.CONFIRM_PASSWORD = CONFIRM_PASSWORD;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNEW_PASSWORD() {
        return NEW_PASSWORD;
    }

    public void setNEW_PASSWORD(String NEW_PASSWORD) {
        this.NEW_PASSWORD = NEW_PASSWORD;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stored as given, with no comparison against the new password.
     */
    public String getOLD_PASSWORD() {
        return OLD_PASSWORD;
    }

    public void setOLD_PASSWORD(String OLD_PASSWORD) {
        this.OLD_PASSWORD = OLD_PASSWORD;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }
}
