/*
 * Shows one message as HTML in an embedded web view, under a toolbar titled with the message name
 * and a close button that finishes the screen. bindUIToolbar reads the message from the "message"
 * extra into a field, and bindUIValue needs that field, so it depends on the toolbar being bound
 * first. Links tapped in the content are rewritten by Tools.addSystemId before loading, and the
 * back key walks the web history before leaving.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.just.agentweb.AgentWeb;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.model.membercenter.QueryMessages;

//消息详情
public class MessageDetailUI extends AbsUI {
    private QueryMessages.DataBean.RowsBean message;
    private AgentWeb web;
    private FrameLayout webFrame;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder titleBuilder) {
        Intent intent = getIntent();
        // The intent must carry a QueryMessages.DataBean.RowsBean under "message", because the
        // title reads its name straight away.
        message = (QueryMessages.DataBean.RowsBean) intent.getSerializableExtra("message");
        return titleBuilder.title(message.getFD_NAME()).backText("关闭");
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_web;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        webFrame = findViewById(R.id.web_content);
        // AgentWeb is built and started on a fixed page only to create the web view; the next two
        // steps stop that load and replace it with the message body.
        web = AgentWeb.with(this)
                .setAgentWebParent(webFrame, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://www.baidu.com");
        web.getWebCreator().getWebView().stopLoading();
        // The body is loaded as HTML text in utf-8 with no base URL and no history URL.
        web.getWebCreator().getWebView().loadDataWithBaseURL(null, message.FD_CONTENT, "text/html", "utf-8", null);

        // The string overload loads the rewritten URL itself and returns true, so the view never
        // loads the unmodified one. The request overload keeps WebViewClient's default, which
        // hands the request's URL to the string overload.
        web.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                url = Tools.addSystemId(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when web.back() reports the page went back; otherwise normal key
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web.back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
