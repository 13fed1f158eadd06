/*
 * Routes JavaScript prompt calls into the native bridge and auto-confirms alerts, so the page's
 * bridge protocol travels as prompt messages and the string JsCallJava.call returns becomes the
 * prompt's result.
 */
package com.ralbenor.loan.cash;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralbenor.loan.js.JsCallJava;

public class ChromeClient extends WebChromeClient {

    private final String TAG = "InjectedChromeClient";

    private JsCallJava mJsCallJava;

    public ChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    public ChromeClient() {
        // The default bridge is built from the name HostApp and JsInterface's class.
        mJsCallJava = new JsCallJava("HostApp", JsInterface.class);
    }

    /**
     * 处理Alert事件
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    /**
     * 处理JS接口
     *
     * @param message 桥接协议数据
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.confirm(mJsCallJava.call(view, message));
        return true;
    }
}
