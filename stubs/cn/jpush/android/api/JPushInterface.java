// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush), which is not served by Maven Central.
// The real SDK tags this device with an alias on JPush's push server, so that the shop back end
// can push to a user. There is no push server here: the alias is only kept on the device (in
// shared preferences), and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_SEQUENCE = "alias_sequence";

    private JPushInterface() {
    }

    /**
     * Sets this device's alias; an empty alias clears it. sequence identifies the request.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences.Editor editor = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (alias == null || alias.isEmpty()) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.putInt(KEY_SEQUENCE, sequence).apply();
    }
}
