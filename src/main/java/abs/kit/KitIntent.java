/*
 * Fluent builder for starting an Activity. get binds one new Intent to a context, each put adds an
 * extra to that same Intent and returns the builder, and activity(...) sets the target class and
 * starts it. Reusing a builder reuses one Intent along with every extra added so far.
 */
package abs.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 启动 Activity：KitIntent.get(context).put(key, value).activity(X.class)。
 */
public class KitIntent {

    private final Context context;
    private final Intent intent;

    private KitIntent(Context context) {
        this.context = context;
        this.intent = new Intent();
    }

    public static KitIntent get(Context context) {
        return new KitIntent(context);
    }

    public KitIntent put(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public KitIntent put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public KitIntent put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public KitIntent put(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public KitIntent put(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * 接收方用 getParcelableArrayListExtra 读取。
     */
    public KitIntent put(String key, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(key, value);
        return this;
    }

    public void activity(Class<?> target) {
        intent.setClass(context, target);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // context such as the Application, and throws otherwise.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * context 是 Activity 时 startActivityForResult，否则同 activity(target)。
     */
    public void activity(Class<?> target, int requestCode) {
        if (context instanceof Activity) {
            intent.setClass(context, target);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an Activity nothing can receive a result, so requestCode is dropped and this
            // becomes a plain start.
            activity(target);
        }
    }
}
