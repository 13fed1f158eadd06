/*
 * Asks for a four-digit SMS code for an order and checks it with the server before the sign-off
 * goes on. The caller sets a callback and calls show. afterViews writes the hint and chains focus
 * from box to box. goonClick joins the boxes, refuses anything that is not four characters long,
 * and sends userId, orderNo and the code through OSAsk.orderSignSmsValidation. On success the
 * dialog closes and then tells the callback; on failure the button is enabled again and the server
 * message is shown in the hint, or as a toast once the view is gone.
 */
package com.alnonia.masterzuo.dialog;

import abs.Api;
import abs.view.Toast;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 签收短信验证码
 * Shown after the sign-off SMS was sent for orderNo. The four boxes take one digit each; "goon"
 * checks the code with the server and, when it is right, closes and tells the callback.
 */
@EFragment(R.layout.dialog_sms_code)
public class SmsDialog extends DialogFragment {

    @FragmentArg
    String orderNo;
    @FragmentArg
    String userId;

    @ViewById(R.id.sms_code_1)
    EditText smsCode1;
    @ViewById(R.id.sms_code_2)
    EditText smsCode2;
    @ViewById(R.id.sms_code_3)
    EditText smsCode3;
    @ViewById(R.id.sms_code_4)
    EditText smsCode4;
    @ViewById(R.id.hint)
    TextView hint;
    @ViewById(R.id.cancel)
    Button   cancel;
    @ViewById(R.id.goon)
    Button   goon;

    /**
     * Optional; when it is null, a confirmed code only closes the dialog.
     */
    private Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside touches do nothing; the dialog closes only
        // through the cancel button or a confirmed code.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @AfterViews
    public void afterViews() {
        hint.setText("验证码已发送，请输入短信验证码");
        // Three links cover four boxes; the last box has no watcher, so focus stays on it.
        next(smsCode1, smsCode2);
        next(smsCode2, smsCode3);
        next(smsCode3, smsCode4);
    }

    /**
     * A digit typed into one box moves the cursor to the next.
     */
    private static void next(EditText box, final EditText following) {
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text moves focus on; clearing a box does not move it back.
                if (s.length() > 0) {
                    following.requestFocus();
                }
            }
        });
    }

    @Click(R.id.cancel)
    public void cancelClick() {
        dismissAllowingStateLoss();
    }

    @Click(R.id.goon)
    public void goonClick() {
        // Each box is trimmed before joining. For example, "1", "2", "" and "4" give "124", length
        // 3, so the hint asks again and no request is sent; the check counts the joined text, not
        // each box.
        String code = smsCode1.getText().toString().trim() + smsCode2.getText().toString().trim()
                + smsCode3.getText().toString().trim() + smsCode4.getText().toString().trim();
        if (code.length() != 4) {
            hint.setText("请输入4位验证码");
            return;
        }
        // Stays disabled while the request is pending, so repeated taps send one request; only
        // failure enables it again.
        goon.setEnabled(false);
        Api.ask(OSAsk.class).orderSignSmsValidation(userId, orderNo, code).enqueue(new abs.Callback<Abs>() {
            @Override
            public void success(Abs data) {
                // The dialog closes before the callback runs, so the callback is free to show
                // other UI.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void failure(int code, String msg) {
                // goon is null once the view has been destroyed, so the message goes to a toast
                // instead of the missing hint.
                if (goon != null) {
                    goon.setEnabled(true);
                    hint.setText(msg);
                } else {
                    Toast.error(msg);
                }
            }
        });
    }

    public void show(FragmentActivity activity) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost that the add may be lost if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().add(this, "SmsDialog").commitAllowingStateLoss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void success();
    }
}
