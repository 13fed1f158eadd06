package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.LoginViewModel;

import org.androidannotations.annotations.EActivity;

/**
 * Has no extras, so LoginActivity_ passes nothing in before afterViews builds the view model.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    private ViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        // The view model is kept in the field as well as bound. It gets no launch arguments, only
        // the context, the activity and the fragment manager.
        this.viewModel = new LoginViewModel(this, this, getSupportFragmentManager());
        getBinding().setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "LoginActivity";
    }
}
