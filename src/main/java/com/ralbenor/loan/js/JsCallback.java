/*
 * Holds the WebView, injected name and callback index of one page call, and turns apply's
 * arguments into a single script run on that WebView.
 */
package com.ralbenor.loan.js;

import android.os.Build;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面一次调用的回调: apply(参数...) 在页面执行 injectedName.callback(序号, 参数...).
 * JSONObject / JSONArray / 数字 / 布尔原样传入, 其余按字符串传入.
 * 页面未给回调 (序号 < 0) 时不执行.
 */
public class JsCallback {

    private WebView mWebView;
    private String mInjectedName;
    private int mIndex;

    public JsCallback(WebView webView, String injectedName, int index) {
        mWebView = webView;
        mInjectedName = injectedName;
        mIndex = index;
    }

    public void apply(Object... args) {
        if (mIndex < 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            // A comma comes before every argument, after the index: index 3 with ("ok", 1) gives
            // name.callback(3,"ok",1);
            sb.append(",");
            if (arg == null) {
                sb.append("null");
            } else if (arg instanceof JSONObject || arg instanceof JSONArray || arg instanceof Number || arg instanceof Boolean) {
                sb.append(arg.toString());
            } else {
                // quote wraps the text in double quotes and escapes quotes, backslashes and
                // control characters, so it arrives as one JavaScript string.
                sb.append(JSONObject.quote(arg.toString()));
            }
        }
        String js = mInjectedName + ".callback(" + mIndex + sb + ");";
        // evaluateJavascript exists from API 19; older devices run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript(js, null);
        } else {
            mWebView.loadUrl("javascript:" + js);
        }
    }
}
