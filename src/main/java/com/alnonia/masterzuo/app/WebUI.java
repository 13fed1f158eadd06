/*
 * Shows the web page whose URL arrives in the IN_URL extra, inside an AgentWeb container that
 * fills the content frame, with the page's title as the screen title. Navigation to one fixed URL
 * prefix sets RESULT_OK and closes the screen, so a caller that started it for a result receives
 * OK.
 */
package com.alnonia.masterzuo.app;

import abs.kit.KitLog;
import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.alnonia.masterzuo.R;

public class WebUI extends AbsUI {
    public static final String IN_URL = "in:url";

    private AgentWeb web;
    private FrameLayout webFrame;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("").backText("关闭");
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        webFrame = findViewById(R.id.web_content);
        String url = getIntent().getStringExtra(IN_URL);
        KitLog.e(">>>>>>>" + url);
        web = AgentWeb.with(this)
                .setAgentWebParent(webFrame, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        setTitle(title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        KitLog.e(">>>>>>>" + s);
                        // The OK result is set before finish so that the caller receives it; the
                        // load decision is still left to the default client.
                        if (s.startsWith("https://www.baidu.com")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while there is some; only when none is left does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_web;
    }

}
