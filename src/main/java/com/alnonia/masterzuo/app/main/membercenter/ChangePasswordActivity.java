package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.viewmodel.main.membercenter.ChangePasswordViewModel;

import android.text.TextUtils;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置密码
 * Without phoneNumber it changes the password of the logged-in user (old password asked); with
 * the phoneNumber verified by CheckMobileActivity it resets the password of that phone's account,
 * and once that is done it shows PasswordResetActivity, from where the user goes back to login.
 */
@EActivity(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity {

    @Extra
    String phoneNumber;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        UserManager.getInstance().registerChanged(this);
        //绑定数据
        getBinding().setVariable(BR.viewModel, new ChangePasswordViewModel(this, this, getSupportFragmentManager(), phoneNumber));
    }

    /**
     * 4000: the password is set (the view model logs out and closes this screen).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePasswordResponse(UserEvent event) {
        if (event != null && event.getType() == UserEvent.CHANGE_PASSWORD && !TextUtils.isEmpty(phoneNumber)) {
            PasswordResetActivity_.intent(this).start();
        }
    }

    @Override
    protected void onDestroy() {
        UserManager.getInstance().unRegisterChanged(this);
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "ChangePasswordActivity";
    }
}
