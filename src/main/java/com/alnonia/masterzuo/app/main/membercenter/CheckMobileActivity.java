/*
 * Hosts the phone-check step. afterViews hides the shared toolbar, shows content and binds a
 * CheckMobileViewModel built with the injected phoneNumber.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CheckMobileViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 忘记密码 - 验证手机号
 * Launch it through CheckMobileActivity_ so that phoneNumber (may be empty) is read before
 * afterViews runs.
 */
@EActivity(R.layout.activity_check_mobile)
public class CheckMobileActivity extends BaseActivity {

    /**
     * Filled by CheckMobileActivity_ from the "phoneNumber" extra before afterViews runs. It stays
     * null if the extra is absent.
     */
    @Extra
    String phoneNumber;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new CheckMobileViewModel(this, this, getSupportFragmentManager(), phoneNumber));
    }

    @Override
    public String tag() {
        return "CheckMobileActivity";
    }
}
