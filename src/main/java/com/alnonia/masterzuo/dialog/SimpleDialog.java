/*
 * Shows a prompt whose title, body and button labels come from fragment arguments. After the views
 * are bound, afterViews fills each one and hides any that has no text. Each button tells the
 * listener and then closes the dialog.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 通用提示框
 * Built with SimpleDialog_.builder().title(..).content(..).cancel(..).confirm(..).build(). A part
 * left out is not shown: no title, or no cancel/confirm button. Either button closes the dialog
 * after telling the listener.
 */
@EFragment(R.layout.dialog_simple_dialog)
public class SimpleDialog extends DialogFragment {

    @FragmentArg
    String title;
    @FragmentArg
    String content;
    @FragmentArg
    String cancel;
    @FragmentArg
    String confirm;

    @ViewById(R.id.tv_simple_dialog_title)
    TextView tvSimpleDialogTitle;
    @ViewById(R.id.tv_simple_dialog_content)
    TextView tvSimpleDialogContent;
    @ViewById(R.id.b_simple_dialog_cancel)
    Button   bSimpleDialogCancel;
    @ViewById(R.id.b_simple_dialog_confirm)
    Button   bSimpleDialogConfirm;

    /**
     * The listener is kept only in memory and is not part of the arguments, so it is absent after
     * the fragment is recreated.
     */
    private OnDialogClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme and only removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(true);
    }

    @AfterViews
    public void afterViews() {
        show(tvSimpleDialogTitle, title);
        show(tvSimpleDialogContent, content);
        show(bSimpleDialogCancel, cancel);
        show(bSimpleDialogConfirm, confirm);
    }

    /**
     * A Button is a TextView, so one helper serves both. Null or empty text sets the view to GONE.
     * For example, a null cancel argument hides the cancel button. The text is still set even when
     * the view is hidden.
     */
    private static void show(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Click(R.id.b_simple_dialog_cancel)
    public void cancelClick() {
        if (listener != null) {
            listener.cancelClick();
        }
        // The listener runs before dismissal. Dismissal tolerates saved state.
        dismissAllowingStateLoss();
    }

    @Click(R.id.b_simple_dialog_confirm)
    public void confirmClick() {
        if (listener != null) {
            listener.confirmClick();
        }
        dismissAllowingStateLoss();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void confirmClick();

        void cancelClick();
    }
}
