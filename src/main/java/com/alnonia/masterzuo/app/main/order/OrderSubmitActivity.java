/*
 * Builds the fill-in-order screen. afterViews binds an OrderSubmitViewModel made from the injected
 * OrderSubmit. An address chosen in the picker comes back through onAddressResult and is passed to
 * the view model, which must already exist by then.
 */
package com.alnonia.masterzuo.app.main.order;

import android.content.Intent;
import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;

/**
 * 填写订单
 */
@EActivity(R.layout.activity_order_submit)
public class OrderSubmitActivity extends BaseActivity {

    /**
     * The order being put together: the trolley, buy-now or order-again selection. Serializable.
     */
    @Extra
    OrderSubmit orderSubmit;

    /**
     * Set in afterViews. It is null until then, which is why onAddressResult checks it.
     */
    private OrderSubmitViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, viewModel = new OrderSubmitViewModel(this, this, getSupportFragmentManager(), orderSubmit));
    }

    /**
     * The address picker (AddressUI, request 102) hands the chosen Address back under "extra:item".
     */
    @OnActivityResult(102)
    void onAddressResult(int resultCode, Intent data) {
        // Ignores a cancelled result, a missing intent, and a result that arrives before
        // afterViews has built the view model.
        if (resultCode == RESULT_OK && data != null && viewModel != null) {
            // The picker must return an Address as a Parcelable under this exact key, or the
            // lookup gives null.
            Address address = data.getParcelableExtra("extra:item");
            if (address != null) {
                // The address is handed over only when one was returned, so a reply without it
                // leaves the current address in place.
                viewModel.refreshAddress(address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "OrderSubmitActivity";
    }
}
