/*
 * Shows the details of one order. Once the layout is inflated, afterViews hides the base toolbar,
 * switches to the content state and binds a new OrderDetailViewModel, built from the order ID, as
 * the layout's viewModel variable.
 */
package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.order.OrderDetailViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 订单详情
 */
@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {

    /**
     * Stays null if the starting intent has no such extra, and the view model then receives null.
     */
    @Extra
    String orderID;

    private OrderDetailViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, viewModel = new OrderDetailViewModel(this, this, getSupportFragmentManager(), orderID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "OrderDetailActivity";
    }
}
