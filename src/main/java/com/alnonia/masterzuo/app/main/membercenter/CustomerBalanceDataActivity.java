package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataViewModel;

import org.androidannotations.annotations.EActivity;

/**
 * 对账单: the monthly statements in two tabs. Has no extras; the view model's toolbar carries the
 * "日期" menu that opens the year/month picker.
 */
@EActivity(R.layout.activity_customer_balance_data)
public class CustomerBalanceDataActivity extends BaseActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new CustomerBalanceDataViewModel(this, this, getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "CustomerBalanceDataActivity";
    }
}
