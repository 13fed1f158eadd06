/*
 * Exercises the loan SDK's web screen under Robolectric, against a local test shop server. Each
 * test opens the screen from the home banner, through LoanSdk, or by binding CashSdk to a host's
 * own WebView. It then plays the page's side of the bridge: it hands JSON messages to the
 * WebChromeClient's onJsPrompt and reads the native answer from the last JavaScript the WebView
 * evaluated. Answers are posted to the main looper, so every step idles it before reading. setUp
 * starts the shop, and tearDown shuts it through TestShop after every test.
 */
package com.ralbenor.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alnonia.masterzuo.TestShop;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.ralbenor.loan.cash.CashSdk;
import com.ralbenor.loan.cash.CashWebUI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


/**
 * The home banner opens the loan page (the stand-in), whose bridge answers (system info, location,
 * camera) and closes the screen; a host's own WebView gets the same bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Absolute URL of cash.html on the running shop. Tests check the loaded URL against it as a
     * prefix, and build the shim's URL by replacing cash.html with native-android.js.
     */
    private String loanPage;

    @Before
    public void setUp() {
        // start() runs before every test, so the URL comes from whichever server that call
        // returns.
        loanPage = TestShop.start().baseUrl() + "loan/cash.html";
    }

    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    /** The page's prompt(message) as the WebView hands it to the screen's WebChromeClient; returns the answer. */
    private static String prompt(WebView web, String message) {
        // The result is built by reflection with a receiver that does nothing. The client's answer
        // is therefore only recorded in the result object, and getStringResult reads it back
        // afterwards.
        JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class,
                ReflectionHelpers.ClassParameter.from(JsPromptResult.ResultReceiver.class, (JsPromptResult.ResultReceiver) r -> { }));
        // A true return means the screen's client consumed the prompt itself. The message is the
        // bridge call as JSON, and the default value is empty.
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "", result));
        // This is the synchronous reply to prompt(). For getSystemInfo it is
        // {"code":200,"result":null}, and the real data arrives later as evaluated JavaScript.
        return ReflectionHelpers.callInstanceMethod(result, "getStringResult");
    }

    private static String read(InputStream in) throws Exception {
        // Copies 8 KB chunks into memory until read reports no more bytes, then decodes them as
        // UTF-8; try-with-resources closes the stream.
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
        // The home screen is started through its own intent builder, after the ANDROID_ID above is
        // set, so that id is what it has for the user.
        HomeActivity_ home = TestShop.open(HomeActivity_.class, HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        // the seed's fourth banner, swiped to and tapped
        ViewPager banners = (ViewPager) home.findViewById(com.alnonia.masterzuo.R.id.vp_home_page_top_pager);
        // The banner adapter is filled from the seed later, so the test waits until all four pages
        // exist before swiping.
        TestShop.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4);
        // Each drag of three quarters of the pager width to the left turns one page. Three drags
        // go from the first banner to the fourth, index 3.
        for (int i = 0; i < 3; i++) {
            TestShop.swipe(banners, -banners.getWidth() * 3 / 4, 0);
        }
        // Child indices are not item indices. The child whose left edge equals the pager's scroll
        // offset is the one on screen.
        View shown = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                shown = banners.getChildAt(i);
            }
        }
        assertEquals(3, banners.getCurrentItem());
        TestShop.tap(shown);
        // The tap starts CashWebUI from home, and that started intent is then brought up as the
        // screen under test.
        CashWebUI ui = TestShop.open(CashWebUI.class, TestShop.next(home, CashWebUI.class));
        WebView web = (WebView) ui.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // Nobody is logged in, so userId is the ANDROID_ID set above. The other query values are
        // fixed by the caller and the SDK.
        assertTrue(url, url.startsWith(loanPage + "?agentId=YOUR_LOAN_APP_ID&channelId=10001&productId=20001&type=2&userId=9774d56d682e549c"));
        // The stand-in page loads native-android.js, which the screen answers with the shim that gives it HostApp.
        assertTrue(read(new URL(url).openStream()).contains("<script src=\"native-android.js\"></script>"));
        // The request for native-android.js next to the page goes through the screen's
        // WebViewClient, which answers with the shim.
        WebResourceResponse shim = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, loanPage.replace("cash.html", "native-android.js"));
        assertTrue(read(shim.getData()).contains("window.HostApp"));

        // HostApp.getSystemInfo('', callback), as the shim sends it.
        assertEquals("{\"code\":200,\"result\":null}", prompt(web, "{\"method\":\"getSystemInfo\",\"args\":\"\",\"callback\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Answers take the form HostApp.callback(id, result, error), where the error is "" on
        // success.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("HostApp.callback(1,{") && js.endsWith("},\"\");"));
        // Cuts the prefix and the trailing ,""); so that only the result object is left. For
        // example, HostApp.callback(1,{...},""); becomes {...}.
        JSONObject system = new JSONObject(js.substring("HostApp.callback(1,".length(), js.length() - ",\"\");".length()));
        assertEquals(Build.BRAND, system.getString("brand"));
        assertEquals(Build.MODEL, system.getString("model"));
        assertEquals("Android", system.getString("osType"));
        assertEquals(Build.VERSION.RELEASE, system.getString("osVersion"));
        // screenWidth is sent as a string, so the pixel width is compared as text.
        assertEquals(ui.getResources().getDisplayMetrics().widthPixels + "", system.getString("screenWidth"));
        assertEquals("1.0.0", system.getString("sdkVersion"));

        // The synchronous reply is ignored. The screen finishes only once the looper has run the
        // posted close.
        prompt(web, "{\"method\":\"closeWebview\",\"args\":{\"code\":\"0\",\"extry\":\"\"},\"callback\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ui.isFinishing());
    }

    @Test
    public void withoutAUserIdTheScreenSaysSoAndCloses() {
        // A bare Activity stands in as the SDK's caller, with no loan UI of its own.
        Activity host = TestShop.open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // An empty user id makes the screen refuse to load: it shows the toast below and finishes.
        LoanSdk.openCashWebUI(host, "YOUR_LOAN_APP_ID", "");
        CashWebUI ui = TestShop.open(CashWebUI.class, shadowOf(host).getNextStartedActivity());
        assertEquals("请传入唯一id", ShadowToast.getTextOfLatestToast());
        assertTrue(ui.isFinishing());
    }

    /** The loan screen as LoanSdk opens it for a logged-in user's id. */
    private CashWebUI openLoanPage() {
        Activity host = TestShop.open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // A non-empty user id "7", so the screen stays open for the bridge tests.
        LoanSdk.openCashWebUI(host, "YOUR_LOAN_APP_ID", "7");
        return TestShop.open(CashWebUI.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Runs the posted main-thread work, then returns the last JavaScript the WebView evaluated.
     * That is the callback for the latest prompt only if the bridge answered it.
     */
    private static String answered(WebView web) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void getLocationAsksForThePermissionThenGivesTheGpsFix() throws Exception {
        CashWebUI ui = openLoanPage();
        WebView web = (WebView) ui.findViewById(R.id.web);
        // Location permission is not granted yet, so the bridge requests it instead of answering.
        prompt(web, "{\"method\":\"getLocation\",\"args\":{},\"callback\":3}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(ui).getLastRequestedPermission();
        assertEquals(CashSdk.REQUEST_ACCESS_FINE_LOCATION, asked.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Feeds back a denial. Callback 3 then gets an empty result and an error object.
        ui.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("HostApp.callback(3,\"\",{\"msg\":\"未授权权限\"});", answered(web));

        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted and GPS enabled, the second call reads the fix without
        // asking again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.125);
        fix.setLongitude(113.25);
        fix.setAccuracy(5);
        // The shadow LocationManager reports this fix for the GPS provider.
        shadowOf(locations).simulateLocation(fix);
        prompt(web, "{\"method\":\"getLocation\",\"args\":{},\"callback\":4}");
        String js = answered(web);
        assertTrue(js, js.startsWith("HostApp.callback(4,{"));
        JSONObject where = new JSONObject(js.substring("HostApp.callback(4,".length(), js.length() - ",\"\");".length()));
        assertEquals(23.125, where.getDouble("latitude"), 1e-6);
        assertEquals(113.25, where.getDouble("longitude"), 1e-6);
        // Coordinates pass through unchanged to within 1e-6 (23.125 in, 23.125 out), labelled
        // wgs84.
        assertEquals("wgs84", where.getString("type"));
    }

    @Test
    public void cameraTakesAPhotoAndHandsItToThePageAsAJpeg() throws Exception {
        // Both permissions are granted before opening, so the camera call goes straight to an
        // ACTION_IMAGE_CAPTURE intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CashWebUI ui = openLoanPage();
        WebView web = (WebView) ui.findViewById(R.id.web);
        prompt(web, "{\"method\":\"camera\",\"args\":{\"type\":\"photo\"},\"callback\":5}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(ui).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(CashSdk.REQUEST_ACTION_CAMERA, camera.requestCode);
        // A cancelled capture answers callback 5 with an empty result and an error object.
        shadowOf(ui).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("HostApp.callback(5,\"\",{\"msg\":\"取消拍摄\"});", answered(web));

        // the camera app writes its picture where EXTRA_OUTPUT points
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name is the last segment of the EXTRA_OUTPUT Uri, placed under external
        // storage, where the screen reads it back.
        File photo = new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment());
        try (FileOutputStream stream = new FileOutputStream(photo)) {
            // A blank 1200 x 1600 JPEG at quality 90 stands for the camera's photo.
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The same request is replayed with RESULT_OK and no data intent, so the screen must take
        // the picture from the file.
        shadowOf(ui).receiveResult(camera.intent, Activity.RESULT_OK, null);
        String js = answered(web);
        assertTrue(js.startsWith("HostApp.callback(5,{"));
        String src = new JSONObject(js.substring("HostApp.callback(5,".length(), js.length() - ",\"\");".length())).getString("src");
        assertTrue(src.startsWith("data:image/jpeg;base64,"));
        // downscaled to fit 600 x 800
        byte[] jpeg = Base64.decode(src.substring("data:image/jpeg;base64,".length()), Base64.DEFAULT);
        // 1200 x 1600 scaled to fit 600 x 800 halves both sides, which gives width 600; only the
        // width is checked.
        assertEquals(600, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void aHostsOwnWebViewGetsTheBridgeAndItsCallbackTheClose() throws Exception {
        Activity host = TestShop.open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // This WebView belongs to the host and is not inside CashWebUI.
        WebView web = new WebView(host);
        List<String> closed = new ArrayList<>();
        // The listener receives the code and extry of a closeWebview call, recorded here as
        // "code/extry".
        CashSdk sdk = CashSdk.getInstance(host, web, (code, extry, callback) -> closed.add(code + "/" + extry));
        // Both clients are needed: the chrome client answers prompts, and the view client serves
        // the shim.
        sdk.bindWebChromeClient();
        sdk.bindWebViewClient();
        assertTrue(read(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, loanPage.replace("cash.html", "native-android.js"))
                .getData()).contains("window.HostApp"));
        prompt(web, "{\"method\":\"closeWebview\",\"args\":{\"code\":\"1\",\"extry\":\"done\"},\"callback\":6}");
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the host's own WebView calls the listener once with code 1 and extry "done", and
        // leaves the host activity running.
        assertEquals("[1/done]", closed.toString());
        assertFalse(host.isFinishing());
    }
}
