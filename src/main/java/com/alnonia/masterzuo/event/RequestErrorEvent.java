package com.alnonia.masterzuo.event;

/**
 * Description: 请求失败通知
 * Handed by DialogSubscriber to the errorResponse method of the object that made the request.
 */
public class RequestErrorEvent {

    private int    code;
    private String message;

    public RequestErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
