package com.alnonia.masterzuo.model.response;

/**
 * Envelope shared by every response of the rx clients: {"success":true,"code":0,"msg":"","message":"",...}.
 * RequestCallBack turns success == false into an ApiException carrying code and msg + message.
 */
public class BaseResponse {

    private boolean success;
    /**
     * Business result code. Some calls answer success with a positive code to reject the request
     * (saveOrder), so callers read it directly.
     */
    public int code;
    private String msg;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
