package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.viewmodel.main.order.OrderEditViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 再来一单: edit the copy of an order before it is submitted again
 */
@EActivity(R.layout.activity_order_edit)
public class OrderEditActivity extends BaseActivity {

    @Extra
    String orderID;
    /**
     * Must be given: the view model reads its goods at once.
     */
    @Extra
    OrderSubmit orderSubmit;

    private OrderEditViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, viewModel = new OrderEditViewModel(this, this, getSupportFragmentManager(), orderID, orderSubmit));
    }

    /**
     * Back asks first whether to drop the order-again draft.
     */
    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.exitOrderEdit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.clear();
        }
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "OrderEditActivity";
    }
}
