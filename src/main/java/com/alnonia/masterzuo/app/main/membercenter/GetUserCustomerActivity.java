/*
 * Screen that hides the toolbar, shows its content and binds a GetUserCustomerViewModel built with
 * the launch value from, which the generated subclass fills from the "Is_From_Home" extra.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.GetUserCustomerViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_get_user_customer)
public class GetUserCustomerActivity extends BaseActivity {

    /**
     * Stays 0 when the launch intent lacks this extra, and the view model then receives 0.
     */
    @Extra(GetUserCustomerActivity_.FROM_EXTRA)
    int from;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new GetUserCustomerViewModel(this, this, getSupportFragmentManager(), from));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static class Event {
    }

    @Override
    public String tag() {
        return "GetUserCustomerActivity";
    }
}
