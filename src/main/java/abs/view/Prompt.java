/*
 * Shows a confirmation dialog built through a chained call: with(activity) returns a HintBuilder,
 * hint(...) returns a ButtonBuilder holding the hint and optional title, and button(...) sets the
 * button labels and the OnPromptClick callback. show() packs the strings into an argument Bundle,
 * creates a Prompt, attaches the callback, records the instance in the static sPrompt and hands it
 * to VdsAgent with the activity's support FragmentManager. When the view is created, bindValue
 * reads the Bundle back to fill in or hide each text view. Button clicks are routed to the
 * callback with a flag for which button was pressed, and cancel() dismisses whatever sPrompt
 * holds.
 */
package abs.view;

import abs.kit.KitCheck;
import abs.ui.AbsUI;
import abs.ui.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 提示框
 */
public class Prompt extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys written by ShowBuilder.show and read back by bindValue; the two sides must use
     * the same constants.
     */
    static final String PROMPT_TITLE = "prompt:title";
    static final String PROMPT_HINT = "prompt:hint";
    static final String PROMPT_CANCEL = "prompt:cancel";
    static final String PROMPT_SURE = "prompt:sure";
    /**
     * Last prompt passed to show(). A later show() overwrites it without dismissing the earlier
     * one, and cancel() clears it.
     */
    static Prompt sPrompt;
    private TextView promptTitle;
    private TextView promptHint;
    private TextView promptCancel;
    private TextView promptSure;
    /**
     * Kept only in this field, not in the arguments, so a Prompt created without bindClick has no
     * callback. The sure button then just dismisses and the cancel button does nothing.
     */
    private OnPromptClick onPromptClick;

    /**
     * 必须传入的参数
     *
     * @param activity
     */
    public static HintBuilder with(AbsUI activity) {
        return new HintBuilder(activity);
    }

    public static void cancel() {
        //将现有的dialog销毁
        if (sPrompt != null) {
            // If the dialog is not created yet, getDialog() returns null and the exception is
            // swallowed before sPrompt is cleared, so the reference stays set.
            try {
                if (sPrompt.getDialog().isShowing()) {
                    sPrompt.getDialog().dismiss();
                }
                sPrompt = null;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar must be removed before the dialog's content is set, which is why this
        // happens here rather than after inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.abs_prompt, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promptTitle = view.findViewById(R.id.abs_prompt_title);
        promptHint = view.findViewById(R.id.abs_prompt_hint);
        promptCancel = view.findViewById(R.id.abs_prompt_button_cancel);
        promptSure = view.findViewById(R.id.abs_prompt_button_sure);
        // bindValue needs the four views looked up just above, so it has to run after them.
        bindValue();
    }

    private void bindValue() {
        Bundle args = getArguments();
        if (args != null) {
            String txt = args.getString(PROMPT_TITLE);
            // An empty title leaves whatever text the layout defines; an empty hint hides its view
            // instead.
            if (!KitCheck.isEmpty(txt)) {
                promptTitle.setText(txt);
            }
            txt = args.getString(PROMPT_HINT);
            if (!KitCheck.isEmpty(txt)) {
                promptHint.setText(txt);
            } else {
                promptHint.setVisibility(View.GONE);
            }
            txt = args.getString(PROMPT_CANCEL);
            // The cancel button gets a click listener only when it has a label. For example,
            // button("OK") leaves cancel null, so only the sure button is shown.
            if (!KitCheck.isEmpty(txt)) {
                promptCancel.setOnClickListener(this);
                promptCancel.setText(txt);
            } else {
                promptCancel.setVisibility(View.GONE);
            }
            txt = args.getString(PROMPT_SURE);
            if (!KitCheck.isEmpty(txt)) {
                promptSure.setText(txt);
            }
            // The sure button is always clickable, even with no label, in which case it keeps the
            // layout's own text.
            promptSure.setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no callback, the sure button closes the dialog itself. With a callback, closing is
        // left to the callback, which receives the Dialog.
        if (v.getId() == R.id.abs_prompt_button_sure) {
            if (onPromptClick != null) {
                onPromptClick.onClick(getDialog(), true);
            } else {
                getDialog().dismiss();
            }
        } else {
            if (onPromptClick != null) {
                onPromptClick.onClick(getDialog(), false);
            }
        }
    }

    void bindClick(OnPromptClick onPromptClick) {
        this.onPromptClick = onPromptClick;
    }

    /**
     * First chain step: resolves string resources through the activity and builds a ButtonBuilder.
     * The single-argument hint overloads leave the title null.
     */
    public static class HintBuilder {

        private AbsUI activity;

        HintBuilder(AbsUI activity) {
            this.activity = activity;
        }

        public ButtonBuilder hint(int resHint) {
            return hint(activity.getResources().getString(resHint));
        }

        public ButtonBuilder hint(String hint) {
            return hint(hint, null);
        }

        public ButtonBuilder hint(int resHint, int resTitle) {
            return hint(activity.getResources().getString(resHint), activity.getResources().getString(resTitle));
        }

        public ButtonBuilder hint(String hint, String title) {
            return new ButtonBuilder(activity, hint, title);
        }
    }

    public static class ShowBuilder {

        OnPromptClick onPromptClick;
        String title;
        String hint;
        String cancel;
        String sure;
        AbsUI activity;

        /**
         * The title is null when one of the hint-only overloads was used, and bindValue then keeps
         * the layout's default title.
         */
        ShowBuilder(AbsUI activity, String hint, String title) {
            this.activity = activity;
            this.hint = hint;
            this.title = title;
        }

        public void show() {
            Bundle args = new Bundle();
            args.putString(PROMPT_TITLE, title);
            args.putString(PROMPT_HINT, hint);
            args.putString(PROMPT_SURE, sure);
            args.putString(PROMPT_CANCEL, cancel);
            Prompt prompt = new Prompt();
            prompt.setArguments(args);
            prompt.bindClick(onPromptClick);
            sPrompt = prompt;
            FragmentManager fm = activity.getSupportFragmentManager();
            // Every prompt from the same activity uses the same tag, taken from the activity's
            // toString().
            String tag = activity.toString();
            if (prompt instanceof DialogFragment) {
                VdsAgent.showDialogFragment(prompt, fm, tag);
            } else {
                prompt.show(fm, tag);
            }
        }
    }

    public static class ButtonBuilder extends ShowBuilder {

        ButtonBuilder(AbsUI activity, String hint, String title) {
            super(activity, hint, title);
        }

        public ShowBuilder button(int sure) {
            return button(activity.getResources().getString(sure));
        }

        public ShowBuilder button(String sure) {
            return button(sure, null, null);
        }

        public ShowBuilder button(int sure, OnPromptClick onPromptClick) {
            return button(activity.getResources().getString(sure), onPromptClick);
        }

        public ShowBuilder button(String sure, OnPromptClick onPromptClick) {
            return button(sure, null, onPromptClick);
        }

        /**
         * Takes cancel first but forwards the resolved strings in the String overload's order,
         * sure first; swapping them here would swap the button labels.
         */
        public ShowBuilder button(int cancel, int sure, OnPromptClick onPromptClick) {
            return button(activity.getResources().getString(sure), activity.getResources().getString(cancel), onPromptClick);
        }

        /**
         * Returns the same object typed as ShowBuilder, so the only call left in the chain is
         * show().
         */
        public ShowBuilder button(String sure, String cancel, OnPromptClick onPromptClick) {
            this.cancel = cancel;
            this.sure = sure;
            this.onPromptClick = onPromptClick;
            return this;
        }
    }

    public interface OnPromptClick {

        /**
         * sure is true for the sure button and false for the cancel button.
         */
        void onClick(Dialog dialog, boolean sure);
    }
}
