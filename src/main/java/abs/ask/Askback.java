/*
 * Callers implement only success(T); each failure is logged with its code and message and goes no
 * further.
 */
package abs.ask;

import abs.Callback;
import abs.kit.KitLog;

/**
 * 只关心成功结果的回调：失败只记日志。
 */
public abstract class Askback<T> implements Callback<T> {

    @Override
    public void failure(int code, String message) {
        KitLog.e("ask failure " + code + ": " + message);
    }
}
