package com.alnonia.masterzuo.viewmodel.base.webview;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class ViewBindingAdapter {

    /**
     * Shows content in the web view: the page at content when isUrl, else content as HTML. Pictures
     * of the HTML are fitted to the width of the view.
     */
    @BindingAdapter(value = {"content", "isUrl", "zoom"}, requireAll = false)
    public static void render(final WebView webView, String content, boolean isUrl, boolean zoom) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
        if (TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            return;
        }
        if (isUrl) {
            webView.loadUrl(content);
        } else {
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
