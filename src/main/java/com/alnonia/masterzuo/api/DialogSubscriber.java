package com.alnonia.masterzuo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alnonia.masterzuo.event.RequestErrorEvent;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands the response of a request to the target's @Subscribe method for its type, and a failure
 * to the target's errorResponse(RequestErrorEvent).
 *
 * The target is registered on a bus of its own for the one delivery, so it need not be registered
 * anywhere else (UserManager and PopPay are not), and a target that is also on the default bus
 * (QZTOpenUI) is not registered twice.
 *
 * With a loading text a CallBackDialog shows while the request runs. It then shows the success
 * text, if there is one, or the failure, and closes itself. Without one, a refusal by the server
 * shows the server's text as a toast.
 */
public class DialogSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "DialogSubscriber";
    private static final long AUTO_DISMISS = 1500L;

    private final Context context;
    private final Object  target;
    private final String  loadingText;
    private final String  successText;
    /**
     * true: the failure dialog shows the server's own text (for example why a login failed);
     * false: it shows a plain "操作失败".
     */
    private final boolean showErrorMessage;
    private CallBackDialog dialog;

    public DialogSubscriber(Context context, Object target) {
        this(context, target, null, null, false);
    }

    public DialogSubscriber(Context context, Object target, String loadingText, String successText) {
        this(context, target, loadingText, successText, false);
    }

    public DialogSubscriber(Context context, Object target, String loadingText, String successText, boolean showErrorMessage) {
        this.context = context;
        this.target = target;
        this.loadingText = loadingText;
        this.successText = successText;
        this.showErrorMessage = showErrorMessage;
    }

    @Override
    public void onStart() {
        if (TextUtils.isEmpty(loadingText) || context == null) {
            return;
        }
        runOnMain(() -> {
            try {
                dialog = DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.LOADING)
                        .setTitle(loadingText)
                        .build();
                dialog.show();
            } catch (RuntimeException e) {
                // A context that can no longer show windows (finished activity) gets no dialog.
                Log.w(TAG, "loading dialog not shown", e);
                dialog = null;
            }
        });
    }

    @Override
    public void onNext(T t) {
        deliver(t);
        if (dialog != null) {
            if (!TextUtils.isEmpty(successText)) {
                dialog.change(CallBackDialog.Style.SUCCESS, successText, AUTO_DISMISS);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (dialog != null && dialog.getStyle() == CallBackDialog.Style.LOADING) {
            dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        RequestErrorEvent event = toEvent(e);
        if (dialog != null) {
            dialog.change(CallBackDialog.Style.FAIL, showErrorMessage ? event.getMessage() : "操作失败", AUTO_DISMISS);
        } else if (e instanceof ApiException) {
            // No dialog shows it, and no target's errorResponse tells the user: the server's own
            // text does, once.
            abs.view.Toast.error(event.getMessage());
        }
        deliver(event);
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
        dialog = null;
    }

    private void deliver(Object event) {
        if (target == null || event == null) {
            return;
        }
        EventBus bus = EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .build();
        try {
            bus.register(target);
        } catch (EventBusException e) {
            // The target has no @Subscribe method at all.
            Log.w(TAG, "no receiver for " + event.getClass().getSimpleName() + " in " + target.getClass().getName());
            return;
        }
        try {
            bus.post(event);
        } finally {
            bus.unregister(target);
        }
    }

    private static RequestErrorEvent toEvent(Throwable e) {
        if (e instanceof ApiException) {
            return new RequestErrorEvent(((ApiException) e).getResultCode(), e.getMessage());
        }
        if (e instanceof HttpException) {
            return new RequestErrorEvent(((HttpException) e).code(), "网络开小差啦~");
        }
        if (e instanceof IOException) {
            return new RequestErrorEvent(-1, "网络开小差啦~");
        }
        return new RequestErrorEvent(-2, TextUtils.isEmpty(e.getMessage()) ? "网络开小差啦~" : e.getMessage());
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
