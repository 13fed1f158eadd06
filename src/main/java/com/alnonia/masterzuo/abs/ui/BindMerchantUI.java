/*
 * Lets the user enter a merchant code and submit it from the toolbar menu. The field is prefilled
 * with the locally stored code. On submit, an empty entry only shows the field's hint as a toast.
 * Otherwise the code is sent with the user's customer and system-user ids while a loading state
 * shows. Success stores the code locally and closes the screen; failure hides the loading state
 * and shows the server's reason.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.api.UserManager;

/**
 * 绑定经销商ui
 */
public class BindMerchantUI extends AbsUI {

    @Bind(R.id.bind_code)
    EditText bindCode;

    @Override
    public int bindUILayout() {
        return R.layout.ui_bind_merchant;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("绑定经销商").menuText("确定").build();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        bindCode.setText(UserManager.getInstance().getLocalUer().fdMerchantCode);
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // Appending "" turns the Editable into a String.
        final String code = bindCode.getText() + "";

        if (KitCheck.isEmpty(code)) {
            Toast.hint(bindCode.getHint() + "");
            return;
        }
        uiLoading();
        Api.ask(OSAsk.class).inviteCode(UserManager.getInstance().getLocalUer().getCustomerID(), UserManager.getInstance().getLocalUer().getSYSUSER_ID(), code).enqueue(new Callback<Abs>() {
            @Override
            public void success(Abs bean) {
                uiHide();
                UserManager.getInstance().saveMerchantCode(code);
                Toast.success("绑定成功");

                finish();
            }

            @Override
            public void failure(int code, String reason) {
                uiHide();
                Toast.error(reason);
            }
        });
    }

}
