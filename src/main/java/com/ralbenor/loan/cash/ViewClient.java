/*
 * Serves the bundled www/loan_cash.js asset whenever the page requests any URL containing
 * native-android.js, so the page runs the local script instead of fetching one. The request-object
 * overload serves API 21 and later, the string overload older versions, each with its own MIME
 * type. If the asset cannot be opened, the request falls through to the default load.
 */
package com.ralbenor.loan.cash;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

public class ViewClient extends WebViewClient {

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.contains("native-android.js")) {
            try {
                return new WebResourceResponse("application/x-javascript", "utf-8", view.getContext().getAssets().open("www/loan_cash.js"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url.contains("native-android.js")) {
            try {
                return new WebResourceResponse("text/javascript", "utf-8", view.getContext().getAssets().open("www/loan_cash.js"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}
