/*
 * Static Android log wrappers under one tag; String.valueOf turns a null message into the text
 * "null".
 */
package abs.kit;

import android.util.Log;

/**
 * 日志，标签固定为 abs。
 */
public class KitLog {

    private static final String TAG = "abs";

    private KitLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
