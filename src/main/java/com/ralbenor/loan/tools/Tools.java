/*
 * Stateless static helpers: a blank-string test, WebView settings, a label for the active
 * connection, a two-pass bitmap load that downsamples by powers of two, and JPEG compression of a
 * bitmap into base64 text.
 */
package com.ralbenor.loan.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;

public class Tools {

    /**
     * These are the labels getNetworkState returns; NONE covers both a missing service and a
     * network that is absent or not connected.
     */
    private static final String NETWORK_NONE = "NONE";
    private static final String NETWORK_WIFI = "WIFI";
    private static final String NETWORK_2G = "2G";
    private static final String NETWORK_3G = "3G";
    private static final String NETWORK_4G = "4G";
    private static final String NETWORK_5G = "5G";
    private static final String NETWORK_MOBILE = "MOBILE";

    /**
     * 非空且非空串
     */
    public static boolean notNull(String value) {
        // Whitespace-only text counts as empty: "  " gives false, while " a" gives true.
        return value != null && value.trim().length() > 0;
    }

    /**
     * 贷款页面需要的 WebView 设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void bindWeb(WebView web) {
        WebSettings settings = web.getSettings();
        // JavaScript and DOM storage let page scripts run and use localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode fits the page's width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 当前网络类型: WIFI / 2G / 3G / 4G / 5G / MOBILE, 无网络为 NONE
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkState(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is still connecting, reports NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connection that is neither Wi-Fi nor cellular, such as Ethernet, is labelled MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Cellular subtypes are grouped by generation; IWLAN counts as 4G, and any unlisted
        // subtype falls back to MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * 读取图片并按 2 的幂缩小, 直到宽不大于 width 且高不大于 height; 读不到时返回 null
     */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // If the file cannot be read, the sizes are not positive, sampleSize stays 1 and the
        // second decode returns null.
        if (options.outWidth > 0 && options.outHeight > 0) {
            // Example with 4000×3000 and limits 1080×1920: the width is 4000 at size 1, 2000 at 2
            // and 1000 at 4, which fits, and 750 ≤ 1920, so sampleSize is 4 and the bitmap comes
            // out about 1000×750.
            while (options.outWidth / sampleSize > width || options.outHeight / sampleSize > height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels at the chosen reduction.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片压缩为 JPEG 后的 base64 (不换行); 图片为空时返回空串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100; JPEG keeps no alpha, so transparent areas lose their transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
