/*
 * Edits the phone number that receives sign-receipt text messages. The field is prefilled from
 * "extra:item"; the toolbar menu validates the number, sends it with the local user's customer ID
 * through setSignPhone, and on success stores it locally and finishes with RESULT_OK. A failure
 * shows the server's error and keeps the screen open.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitSystem;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.api.UserManager;

public class SignPhoneUI extends AbsUI {
  @Bind(R.id.phone) EditText phone;

  @Override public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder bar) {
    return bar.title("签收短信接收").menuText("确定").build();
  }

  @Override public int bindUILayout() {
    return R.layout.ui_sign_phone;
  }

  @Override public void bindUIValue(Bundle sis) {
    ButterKnife.bind(this);
    phone.setText(getIntent().getStringExtra("extra:item"));
  }

  @Override public void onMenuClick() {
    super.onMenuClick();
    // Concatenation turns the Editable into a plain String.
    final String p = "" + phone.getText();
    if (!KitCheck.isPhone(p)) {
      Toast.hint("请输入正确的电话号码");
      return;
    }
    // The loading view stays up until either callback calls uiHide.
    uiLoading();
    Api.ask(OSAsk.class).setSignPhone(
        UserManager.getInstance().getLocalUer().getCustomerID(), p)
        .enqueue(new abs.Callback<Abs>() {
          @Override public void success(Abs $) {
            uiHide();
            Toast.success("修改成功");
            // Stored only after the server accepted the number, so the local copy follows the
            // saved value.
            KitSystem.putString("kit:profile:sign_phone",p);
            setResult(Activity.RESULT_OK);
            getUI().finish();
          }

          @Override public void failure(int code, String error) {
            uiHide();
            Toast.error(error);
          }
        });
  }
}
