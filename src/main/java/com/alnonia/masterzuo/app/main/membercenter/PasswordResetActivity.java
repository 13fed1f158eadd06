/*
 * Screen shown after a password reset. afterViews hides the toolbar, shows the content state and
 * binds a PasswordResetViewModel, which handles the screen's action.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.PasswordResetViewModel;

import org.androidannotations.annotations.EActivity;

/**
 * 密码初始化: shown after a password reset; its button goes back to the login screen.
 */
@EActivity(R.layout.activity_password_reset)
public class PasswordResetActivity extends BaseActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new PasswordResetViewModel(this, this, getSupportFragmentManager()));
    }

    @Override
    public String tag() {
        // Fixed name reported through BaseActivity's tag().
        return "PasswordResetActivity";
    }
}
