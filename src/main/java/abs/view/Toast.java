/*
 * Shows centered custom toasts with a Lottie animation in three kinds: success, error and hint.
 * init must be called first, because every overload resolves strings and inflates views through
 * the static sContext. Each overload resolves resource ids to strings, defaults json to null and
 * animation to true, then calls show with flag 1 for success, -1 for error or 0 for hint. show
 * cancels the toast held in sToast, builds a new one from the abs_toast layout, chooses its
 * duration and animation source from the flag, and stores and returns it, so toasts shown through
 * this class replace one another.
 */
package abs.view;

import abs.kit.KitCheck;
import abs.ui.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * toast的样式
 */
public class Toast {

    //全局上下文
    private static Context sContext;
    /**
     * The last toast built by show, kept so the next show or cancel can dismiss it; cancel() does
     * not clear the reference.
     */
    private static android.widget.Toast sToast;

    private Toast() {
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        sContext = context;
    }

    /**
     * 取消toast提示
     */
    public static void cancel() {
        // A failure while cancelling is printed rather than thrown, so show() always goes on to
        // build the new toast.
        try {
            if (sToast != null) {
                sToast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*------------------------------------------------成功提示---------------------------------------------------------*/

    public static android.widget.Toast success(int resourceId) {
        return success(sContext.getResources().getString(resourceId));
    }

    public static android.widget.Toast success(CharSequence text) {
        return success(text, null, true);
    }

    public static android.widget.Toast success(int resourceId, boolean animation) {
        return success(sContext.getResources().getString(resourceId), animation);
    }

    public static android.widget.Toast success(CharSequence text, boolean animation) {
        return success(text, null, animation);
    }

    public static android.widget.Toast success(int resourceId, String json) {
        return success(sContext.getResources().getString(resourceId), json);
    }

    public static android.widget.Toast success(CharSequence text, String json) {
        return success(text, json, true);
    }

    public static android.widget.Toast success(int resourceId, String json, boolean animation) {
        return success(sContext.getResources().getString(resourceId), json, animation);
    }

    public static android.widget.Toast success(CharSequence text, String json, boolean animation) {
        // Flag 1 selects the success branch in show: a long duration and the success animation
        // resource.
        return show(text, 1, json, animation);
    }

    /*------------------------------------------------错误提示----------------------------------------------------------*/
    public static android.widget.Toast error(int resourceId) {
        return error(sContext.getResources().getString(resourceId));
    }

    public static android.widget.Toast error(CharSequence text) {
        return error(text, null, true);
    }

    public static android.widget.Toast error(int resourceId, boolean animation) {
        return error(sContext.getResources().getString(resourceId), animation);
    }

    public static android.widget.Toast error(CharSequence text, boolean animation) {
        return error(text, null, animation);
    }

    public static android.widget.Toast error(int resourceId, String json) {
        return error(sContext.getResources().getString(resourceId), json);
    }

    public static android.widget.Toast error(CharSequence text, String json) {
        return error(text, json, true);
    }

    public static android.widget.Toast error(int resourceId, String json, boolean animation) {
        return error(sContext.getResources().getString(resourceId), json, animation);
    }

    public static android.widget.Toast error(CharSequence text, String json, boolean animation) {
        // Flag -1 selects the error branch: a long duration and the error animation resource.
        return show(text, -1, json, animation);
    }

    /*-----------------------------------------------------提示-------------------------------------------------------*/
    public static android.widget.Toast hint(int resourceId) {
        return hint(sContext.getResources().getString(resourceId));
    }

    public static android.widget.Toast hint(CharSequence text) {
        return hint(text, null, true);
    }

    public static android.widget.Toast hint(int resourceId, boolean animation) {
        return hint(sContext.getResources().getString(resourceId), animation);
    }

    public static android.widget.Toast hint(CharSequence text, boolean animation) {
        return hint(text, null, animation);
    }

    public static android.widget.Toast hint(int resourceId, String json) {
        return hint(sContext.getResources().getString(resourceId), json);
    }

    public static android.widget.Toast hint(CharSequence text, String json) {
        return hint(text, json, true);
    }

    public static android.widget.Toast hint(int resourceId, String json, boolean animation) {
        return hint(sContext.getResources().getString(resourceId), json, animation);
    }

    public static android.widget.Toast hint(CharSequence text, String json, boolean animation) {
        // Flag 0, or any flag other than 1 or -1, gives a short duration and the hint animation.
        // For example, hint("Saved") becomes show("Saved", 0, null, true), which plays the
        // abs_toast_anim_hint animation.
        return show(text, 0, json, animation);
    }

    private static android.widget.Toast show(CharSequence text, int flag, String json, boolean animation) {
        cancel();
        sToast = new android.widget.Toast(sContext);
        View view = LayoutInflater.from(sContext).inflate(R.layout.abs_toast, null);
        // The view must be set before setText, because setText writes into the toast's view.
        sToast.setView(view);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setText(text);
        LottieAnimationView anim = view.findViewById(R.id.abs_toast_animation);
        if (flag == -1) {
            sToast.setDuration(android.widget.Toast.LENGTH_LONG);
            // A null or empty json falls back to the animation named by the string resource for
            // this kind; otherwise the caller's json is used. Either way, Lottie's Strong cache
            // strategy keeps the loaded animation cached.
            anim.setAnimation(KitCheck.isEmpty(json) ? sContext.getResources().getString(R.string.abs_toast_anim_error) : json, LottieAnimationView.CacheStrategy.Strong);
        } else if (flag == 1) {
            sToast.setDuration(android.widget.Toast.LENGTH_LONG);
            anim.setAnimation(KitCheck.isEmpty(json) ? sContext.getResources().getString(R.string.abs_toast_anim_success) : json, LottieAnimationView.CacheStrategy.Strong);
        } else {
            sToast.setDuration(android.widget.Toast.LENGTH_SHORT);
            anim.setAnimation(KitCheck.isEmpty(json) ? sContext.getResources().getString(R.string.abs_toast_anim_hint) : json, LottieAnimationView.CacheStrategy.Strong);
        }
        if (animation) {
            anim.playAnimation();
        } else {
            // Without animation, progress 1 jumps to the last frame, so the finished icon shows
            // with no motion.
            anim.setProgress(1);
        }
        VdsAgent.showToast(sToast);
        // The returned toast is the same object as sToast, so the caller can cancel it directly.
        return sToast;
    }
}
