// Stand-in for AgentWeb (com.just.agentweb:agentweb), which is not served by Maven Central. Written
// from the app's callers: a builder that puts a plain android.webkit.WebView (JavaScript and DOM
// storage on) into the given parent, with the app's WebViewClient and WebChromeClient set on it
// and, with useDefaultIndicator(), a thin progress bar over its top edge while a page loads.
// go(url) loads the page; back() steps back through the WebView's history.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    /**
     * Gives access to the WebView.
     */
    public interface WebCreator {
        WebView getWebView();
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private final WebView webView;
    private final ProgressBar indicator;

    private AgentWeb(WebView webView, ProgressBar indicator) {
        this.webView = webView;
        this.indicator = indicator;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    /**
     * Goes one page back in the WebView's history; false when there is no page to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The WebView is added to parent with layoutParams.
         */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /**
         * A thin progress bar over the WebView's top edge shows each page's loading.
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this, true);
        }
    }

    public static final class CommonBuilder {
        private final IndicatorBuilder base;
        private final boolean indicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        CommonBuilder(IndicatorBuilder base, boolean indicator) {
            this.base = base;
            this.indicator = indicator;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * Makes the WebView and puts it into the parent.
         */
        public PreAgentWeb createAgentWeb() {
            Activity activity = base.activity;
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Without a client of its own, links open in this WebView, not in a browser app.
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setVisibility(View.GONE);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(bar, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                webView.setWebChromeClient(new IndicatorChromeClient(bar, webChromeClient));
            } else if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            base.parent.addView(frame, base.layoutParams);
            return new PreAgentWeb(new AgentWeb(webView, bar));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Loads url (when there is one) and hands over the AgentWeb.
         */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (agentWeb.indicator != null) {
                    agentWeb.indicator.setProgress(0);
                    agentWeb.indicator.setVisibility(View.VISIBLE);
                }
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    // Moves the progress bar with the page's loading and hides it when done, then passes the
    // progress and the page title on to the app's chrome client (the hooks the app's clients use).
    private static final class IndicatorChromeClient extends WebChromeClient {
        private final ProgressBar bar;
        private final WebChromeClient appClient;

        IndicatorChromeClient(ProgressBar bar, WebChromeClient appClient) {
            this.bar = bar;
            this.appClient = appClient;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            if (appClient != null) {
                appClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (appClient != null) {
                appClient.onReceivedTitle(view, title);
            }
        }
    }
}
