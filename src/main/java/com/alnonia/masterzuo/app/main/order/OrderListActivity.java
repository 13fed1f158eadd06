/*
 * Shows the user's orders. afterViews hides the base toolbar, switches to content and binds an
 * OrderListViewModel, given the starting tab index, as the layout's viewModel variable.
 */
package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 我的订单
 */
@EActivity(R.layout.activity_order_list)
public class OrderListActivity extends BaseActivity {

    /**
     * The tab shown first: 0 待确认, 1 待付款, 2 待审核, 3 待发货, 4 待收货, 5 全部. 0 when missing.
     */
    @Extra
    int orderPage;

    private OrderListViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        // orderPage is already injected when this runs, so a caller's tab, e.g. 3, reaches the
        // view model; without the extra it gets 0.
        getBinding().setVariable(BR.viewModel, viewModel = new OrderListViewModel(this, this, getSupportFragmentManager(), orderPage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "OrderListActivity";
    }
}
