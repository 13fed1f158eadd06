/*
 * Shows one shipping record. afterViews hides the base toolbar, switches to content and binds a
 * ShippingRecordDetailViewModel, given the record ID, as the layout's viewModel variable.
 */
package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 发货单详情
 */
@EActivity(R.layout.activity_shipping_record_detail)
public class ShippingRecordDetailActivity extends BaseActivity {

    /**
     * Read from the starting intent before afterViews runs. It stays null when the extra is
     * absent, and the view model is then given null.
     */
    @Extra
    String shippingRecordID;

    private ShippingRecordDetailViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        // Called once the layout is inflated, so the binding has views to attach to and the ID is
        // already set.
        getBinding().setVariable(BR.viewModel, viewModel = new ShippingRecordDetailViewModel(this, this, getSupportFragmentManager(), shippingRecordID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "ShippingRecordDetailActivity";
    }
}
