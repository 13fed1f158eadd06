/*
 * Shows a dialog pinned to the bottom of the screen that asks why an order is being cancelled. It
 * returns the chosen reason's position to a listener. The views and click handlers are wired by
 * the annotation-generated subclass, so that subclass must be used.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import abs.view.Toast;

import com.alnonia.masterzuo.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 取消订单 - 选择原因
 * The reasons are the radio buttons of rg_order_cancel_reason in order; the listener gets the
 * position of the checked one (0 to 3), which the caller turns into the reason text.
 */
@EFragment(R.layout.dialog_order_cancel)
public class OrderCancelDialog extends DialogFragment {

    @ViewById(R.id.sdv_order_cancel_cancel)
    ImageView  sdvOrderCancelCancel;
    @ViewById(R.id.tv_order_cancel_submit)
    TextView   tvOrderCancelSubmit;
    @ViewById(R.id.rg_order_cancel_reason)
    RadioGroup rgOrderCancelReason;

    /**
     * The listener lives only in memory. A fragment recreated by the system has none until it is
     * set again, and a submit then just closes the dialog.
     */
    private OnSubmitListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom theme is combined with the normal style, so a title area can still appear if
        // the theme allows one.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OrderCancelDialogTheme);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example before the dialog exists, and the window layout is
        // then skipped.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        // The window spans the full width and is only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Click(R.id.sdv_order_cancel_cancel)
    public void cancel() {
        dismissAllowingStateLoss();
    }

    /**
     * Nothing checked: the dialog stays open and asks for a reason.
     */
    @Click(R.id.tv_order_cancel_submit)
    public void submit() {
        int checked = rgOrderCancelReason.getCheckedRadioButtonId();
        if (checked == -1) {
            Toast.hint("请选择取消原因");
            return;
        }
        // The result is the button's child position within the group, so the third button gives 2.
        // Any non-button child placed before it would shift the number.
        int reasonType = rgOrderCancelReason.indexOfChild(rgOrderCancelReason.findViewById(checked));
        if (listener != null) {
            listener.submit(reasonType);
        }
        // This closes without throwing if the host's state is already saved.
        dismissAllowingStateLoss();
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void submit(int reasonType);
    }
}
