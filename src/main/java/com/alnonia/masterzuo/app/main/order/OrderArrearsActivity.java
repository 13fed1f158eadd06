package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 欠款订单: credit-line orders, tabs 应付款 and 已完成, with select-all and batch pay.
 */
@EActivity(R.layout.activity_order_arrears)
public class OrderArrearsActivity extends BaseActivity {

    /**
     * The tab shown first: 0 应付款, 1 已完成. 0 when missing.
     */
    @Extra
    int orderPage;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, new OrderArrearsViewModel(this, this, getSupportFragmentManager(), orderPage));
    }

    @Override
    public String tag() {
        return "OrderArrearsActivity";
    }
}
