/*
 * Keeps the Context in a static field set by init, and every other method reads it, so a call
 * before init throws NullPointerException. On top of it come dp-to-pixel conversion, string and
 * JSON storage in one private preferences file, a device id and the stored user id.
 */
package abs.kit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

/**
 * 系统相关工具与简单的键值存储（SharedPreferences "abs.kit"）。使用前须在 Application 中调用 init。
 */
public class KitSystem {

    /**
     * 当前用户 id 所存的键，非公共表（@Table(common = false)）以它作每行的 sid。
     */
    public static final String KEY_UID = "kit:system:uid";

    private static Context sContext;

    private KitSystem() {
    }

    public static void init(Context context) {
        // Keeping the application context, when there is one, stops a passed Activity from being
        // held by the static field.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences preferences() {
        return sContext.getSharedPreferences("abs.kit", Context.MODE_PRIVATE);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getString sees the new value immediately.
        preferences().edit().putString(key, value).apply();
    }

    /**
     * 没有时为 null。
     */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    /**
     * 以 JSON 存对象，null 删除该键。
     */
    public static void putObj(String key, Object value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            putString(key, new Gson().toJson(value));
        }
    }

    /**
     * 没有或无法解析时为 null。
     */
    public static <T> T getObj(String key, Class<T> type) {
        String json = getString(key);
        if (KitCheck.isEmpty(json)) {
            return null;
        }
        try {
            // A parse failure is logged and turned into null, so callers cannot tell a bad entry
            // from an absent one.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            KitLog.e("getObj " + key + ": " + e);
            return null;
        }
    }

    /**
     * 设备号：能读到 IMEI 时用 IMEI，否则用 ANDROID_ID。
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String imei() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception ignored) {
            // 没有 READ_PHONE_STATE 权限，或系统不再提供
        }
        if (KitCheck.isEmpty(id)) {
            // ANDROID_ID is the fallback when the IMEI is empty or unreadable; the result can
            // still be null if neither is available.
            id = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * 当前用户 id（KEY_UID 下所存），未设置时为 ""。
     */
    public static String uid() {
        String uid = getString(KEY_UID);
        return uid == null ? "" : uid;
    }
}
