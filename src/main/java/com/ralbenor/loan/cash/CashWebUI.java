/*
 * Hosts the loan web page in a full activity: it validates the intent extras and manifest
 * meta-data, builds the page URL from them, wires the WebView clients and creates a CashSdk for
 * native requests. Missing extras show a toast and finish, while missing or malformed meta-data
 * throws. Permission and activity results are forwarded to the CashSdk, and the back key walks web
 * history before leaving.
 */
package com.ralbenor.loan.cash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ralbenor.loan.R;
import com.ralbenor.loan.tools.Tools;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CashWebUI extends Activity implements View.OnClickListener {
    /**
     * Extra keys read in onCreate, and meta-data names looked up in the application's manifest
     * entry.
     */
    public static final String IN_AGENT_ID = "in:agent_id";
    public static final String IN_UNIQUE_ID = "in:unique_id";
    public static final String IN_META_CHANNEL_ID = "RALBENOR_CASH_CHANNEL_ID";
    public static final String IN_META_PRODUCT_ID = "RALBENOR_CASH_PRODUCT_ID";

    private WebView web;

    private CashSdk sdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_cash_web);
        findViewById(R.id.close).setOnClickListener(this);

        String uniqueId = getIntent().getStringExtra(IN_UNIQUE_ID);
        // Each missing id shows a toast and finishes without loading; the return is needed because
        // finish does not stop onCreate.
        if (!Tools.notNull(uniqueId)) {
            VdsAgent.showToast(Toast.makeText(this, "请传入唯一id", Toast.LENGTH_LONG));
            finish();
            return;
        }

        String agentId = getIntent().getStringExtra(IN_AGENT_ID);

        if (!Tools.notNull(agentId)) {
            VdsAgent.showToast(Toast.makeText(this, "请传入代理商id", Toast.LENGTH_LONG));
            finish();
            return;
        }

        ApplicationInfo appInfo;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e.getMessage());
        }
        Bundle metaData = appInfo.metaData;
        // Meta-data problems throw instead of finishing, so an unconfigured host crashes as soon
        // as this screen opens.
        if (metaData == null) {
            throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置meta-data ,");
        }
        String channelId = metaData.getString(IN_META_CHANNEL_ID);
        // Both values must begin with the fixed prefix checked here, which is then stripped, e.g.
        // the prefix followed by 123 yields 123; replace removes every occurrence, not just the
        // leading one.
        if (!Tools.notNull(channelId) || !channelId.startsWith("ralbenor")) {
            throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 RALBENOR_CASH_CHANNEL_ID ,例：<meta-data android:name=\"RALBENOR_CASH_CHANNEL_ID\" android:value=\"cartechfinxxxxxx\" />");
        }
        channelId = channelId.replace("ralbenor", "");

        String productId = metaData.getString(IN_META_PRODUCT_ID);
        if (!Tools.notNull(productId) || !productId.startsWith("ralbenor")) {
            throw new RuntimeException("您需要在 AndroidManifest.xml application节点下配置 RALBENOR_CASH_PRODUCT_ID ,例：<meta-data android:name=\"RALBENOR_CASH_PRODUCT_ID\" android:value=\"cartechfinxxxxxx\" />");
        }
        productId = productId.replace("ralbenor", "");

        // A system property can override the base URL, else the built-in default is used; the ids
        // are inserted unencoded, e.g. agentId a1 and uniqueId u9 give
        // ?agentId=a1&channelId=…&productId=…&type=2&userId=u9.
        String url = String.format(System.getProperty("masterzuo.loanUrl", "https://cash.loan.example/appsdk") + "?agentId=%s&channelId=%s&productId=%s&type=2&userId=%s", agentId, channelId, productId, uniqueId);

        web = (WebView) findViewById(R.id.web);
        Tools.bindWeb(web);

        // Clients are set directly here rather than through CashSdk's bind methods.
        VdsAgent.setWebChromeClient(web, new ChromeClient());
        web.setWebViewClient(new ViewClient());
        // Creating the CashSdk also registers it in JsInterface before the page loads; its null
        // callback makes a page close request simply finish this activity.
        sdk = CashSdk.getInstance(this, web, null);
        VdsAgent.loadUrl(web, url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only when there is no history does the activity
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for a captured photo to reach the page.
        sdk.handActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets a granted permission resume the pending location or photo request.
        sdk.handPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The close button ends the activity outright, without involving the page.
        VdsAgent.onClick(this, view);
        finish();
    }
}
