/*
 * Shows the shipping records of one order. afterViews keeps the base setup, then hides the toolbar
 * and binds a ShippingRecordsViewModel built from the orderID extra.
 */
package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 发货单 of an order
 */
@EActivity(R.layout.activity_shipping_records)
public class ShippingRecordsActivity extends BaseActivity {

    @Extra
    String orderID;

    private ShippingRecordsViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        // refresh() in super.afterViews() has just asked for the loading state; this later request
        // leaves the content showing without waiting for LOAD_DATA_FINISH.
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, viewModel = new ShippingRecordsViewModel(this, this, getSupportFragmentManager(), orderID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "ShippingRecordsActivity";
    }
}
