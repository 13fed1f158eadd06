package com.ralbenor.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alnonia.masterzuo.TestShop;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.viewmodel.main.HomePageViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.RecommendGoodsItemViewModel;
import com.ralbenor.loan.cash.CashWebUI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.State;

/** H1, H2, H5: the home banner opens the loan page (the stand-in), whose bridge answers and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private String loanPage;

    @Before
    public void setUp() {
        ShopServer server = TestShop.start();
        loanPage = server.baseUrl() + "loan/cash.html";
        System.setProperty("masterzuo.loanUrl", loanPage);
        State.Picture banner = new State.Picture();
        banner.id = "K9";
        banner.title = "现金贷";
        banner.pic = "pic/banner-loan_720x300.png";
        banner.url = "ralbenor_loan_cash";
        server.state().carousels.add(banner);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        TestShop.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The page's prompt(message) as the WebView hands it to the screen's WebChromeClient; returns the answer. */
    private static String prompt(WebView web, String message) {
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class,
                ReflectionHelpers.ClassParameter.from(JsPromptResult.ResultReceiver.class, (JsPromptResult.ResultReceiver) r -> { }));
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "", result));
        return ReflectionHelpers.callInstanceMethod(result, "getStringResult");
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = stream.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void bannerOpensTheLoanPageWhoseBridgeGivesSystemInfoAndCloses() throws Exception {
        // Not logged in: the loan page gets the device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        HomeActivity_ home = open(HomeActivity_.class, HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        HomePageViewModel page = (HomePageViewModel) ((ActivityMainHomeBinding) home.getBinding()).getViewModel().viewModels.get(0);
        TestShop.await(() -> page.viewModels.size() == 4);
        ((RecommendGoodsItemViewModel) page.viewModels.get(3)).onItemClick.execute();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CashWebUI.class.getName(), started.getComponent().getClassName());

        CashWebUI ui = open(CashWebUI.class, started);
        WebView web = (WebView) ui.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(loanPage + "?agentId=YOUR_LOAN_APP_ID&channelId=10001&productId=20001&type=2&userId=9774d56d682e549c"));
        // The stand-in page loads native-android.js, which the screen answers with the shim that gives it HostApp.
        assertTrue(read(new URL(url).openStream()).contains("<script src=\"native-android.js\"></script>"));
        WebResourceResponse shim = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, loanPage.replace("cash.html", "native-android.js"));
        assertTrue(read(shim.getData()).contains("window.HostApp"));

        // HostApp.getSystemInfo('', callback), as the shim sends it.
        assertEquals("{\"code\":200,\"result\":null}", prompt(web, "{\"method\":\"getSystemInfo\",\"args\":\"\",\"callback\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("HostApp.callback(1,{") && js.endsWith("},\"\");"));
        JSONObject system = new JSONObject(js.substring("HostApp.callback(1,".length(), js.length() - ",\"\");".length()));
        assertEquals(Build.BRAND, system.getString("brand"));
        assertEquals(Build.MODEL, system.getString("model"));
        assertEquals(Build.VERSION.RELEASE, system.getString("osType"));
        assertEquals(ui.getResources().getDisplayMetrics().widthPixels + "", system.getString("screenWidth"));
        assertEquals("1.0.0", system.getString("sdkVersion"));

        prompt(web, "{\"method\":\"closeWebview\",\"args\":{\"code\":\"0\",\"extry\":\"\"},\"callback\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ui.isFinishing());
    }

    @Test
    public void withoutAUserIdTheScreenSaysSoAndCloses() {
        Activity host = open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        LoanSdk.openCashWebUI(host, "YOUR_LOAN_APP_ID", "");
        CashWebUI ui = open(CashWebUI.class, shadowOf(host).getNextStartedActivity());
        assertEquals("请传入唯一id", ShadowToast.getTextOfLatestToast());
        assertTrue(ui.isFinishing());
    }
}
