/*
 * Last step of sign-up: it takes name, address, phone and code from the Intent, asks for a
 * password twice, and sends all five values through OSAsk signUp. Input is checked in order
 * (length of the first entry, presence of the second, then equality), and the first failure shows
 * a hint and stops. Success finishes with RESULT_OK; failure shows the server's error and keeps
 * the screen open.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;

public class SignUpPwdUI extends AbsUI {

    @Bind(R.id.sign_pwd)
    EditText signPwd;
    @Bind(R.id.sign_pwd_again)
    EditText signPwdAgain;

    /**
     * Filled from the Intent in bindUIValue and only forwarded to signUp.
     */
    String name;
    String address;
    String phone;
    String code;

    @Override
    public int bindUILayout() {
        return R.layout.ui_sign_up_pwd;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder bar) {
        return bar.title("设置密码").build();
    }

    @Override
    public void bindUIValue(Bundle sis) {
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.sign_up)
    void signUp(final View view) {
        final String pwd = "" + signPwd.getText();
        // Length must be 6 to 10 inclusive; e.g. 5 or 11 characters fail, and the field's hint
        // text is shown as the message.
        if (KitCheck.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 10) {
            Toast.hint("" + signPwd.getHint());
            return;
        }
        String pwd_a = "" + signPwdAgain.getText();
        // Only checked for being non-empty here; equality with the first entry is checked next.
        if (KitCheck.isEmpty(pwd_a)) {
            Toast.hint("" + signPwdAgain.getHint());
            return;
        }
        if (!pwd.equals(pwd_a)) {
            Toast.hint("2次密码不一致");
            return;
        }
        // The loading view stays up until success or failure calls uiHide.
        uiLoading();
        Api.self(OSAsk.class).signUp(name, address, phone, code, pwd).enqueue(new abs.Callback<Abs>() {
            @Override
            public void success(Abs $) {
                uiHide();
                Toast.success("注册成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void failure(int code, String error) {
                uiHide();
                Toast.error(error);
            }
        });
    }
}
