/*
 * Settings screen that keeps its view model in a field so later callbacks can reach it. afterViews
 * creates and binds the view model. onActivityResult refreshes it, and onDestroy unregisters it
 * from UserManager.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.content.Intent;
import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.SettingViewModel;

import org.androidannotations.annotations.EActivity;

/**
 * 设置
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {
    /**
     * Null until afterViews runs. Both callbacks check for null before use.
     */
    private SettingViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        viewModel = new SettingViewModel(this, this, getSupportFragmentManager());
        getBinding().setVariable(BR.viewModel, viewModel);
    }

    /**
     * 100: SignPhoneUI has stored a new sign phone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a result other than RESULT_OK, or no view model yet leaves the
        // display as it is.
        if (requestCode == 100 && resultCode == RESULT_OK && viewModel != null) {
            viewModel.refreshShow();
        }
    }

    /**
     * Left with back: the view model leaves UserManager's bus (on a logout it leaves by itself).
     */
    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            // Unregistering happens before the base teardown runs.
            UserManager.getInstance().unRegisterChanged(viewModel);
        }
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "SettingActivity";
    }
}
