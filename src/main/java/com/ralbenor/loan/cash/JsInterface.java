/*
 * Holds the static entry points the bridge calls from the page, each posting its work to the
 * registered CashSdk's activity with runOnUiThread and returning nothing, so answers go back to
 * the page only through the JsCallback.
 */
package com.ralbenor.loan.cash;

import android.webkit.WebView;

import com.ralbenor.loan.js.JsCallback;

import org.json.JSONObject;

public class JsInterface {
    /**
     * Set by each CashSdk constructor; a bridge call before any CashSdk exists throws a
     * NullPointerException.
     */
    public static CashSdk sdk;

    public static void setCashSdk(CashSdk sdk) {
        JsInterface.sdk = sdk;
    }

    public static void getSystemInfo(WebView webView, String argument, final JsCallback jsCallback) {
        sdk.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdk.generateSystem(jsCallback);
            }
        });
    }

    public static void getLocation(WebView webView, JSONObject data, final JsCallback jsCallback) {
        sdk.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdk.generateLocation(jsCallback);
            }
        });
    }

    public static void camera(WebView webView, final JSONObject data, final JsCallback jsCallback) {
        sdk.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String type = "";
                try {
                    // A missing or non-string type leaves the empty default, which generatePhoto
                    // does not read anyway.
                    type = data.getString("type");
                } catch (Exception e) {

                }
                sdk.generatePhoto(type, jsCallback);
            }
        });
    }

    public static void closeWebview(WebView webView, final JSONObject data, final JsCallback jsCallback) {
        sdk.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no host callback, as in CashWebUI, the page's close request just finishes
                // the activity.
                if (sdk.callback == null) {
                    sdk.activity.finish();
                    return;
                }
                String code = "";
                String extry = "";
                try {
                    code = data.getString("code");
                    // If code is absent, extry keeps its empty default as well, because the first
                    // failure skips both reads.
                    extry = data.getString("extry");
                } catch (Exception e) {
                }
                sdk.callback.closeWebView(code, extry, jsCallback);
            }
        });
    }
}
