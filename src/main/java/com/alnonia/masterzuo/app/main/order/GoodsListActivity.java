package com.alnonia.masterzuo.app.main.order;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.viewmodel.main.order.GoodsListViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 订单商品清单: the goods of a server order (orderID) or of an order being put together (orderSubmit)
 */
@EActivity(R.layout.activity_goods_list)
public class GoodsListActivity extends BaseActivity {

    /**
     * A server order; null shows the local orderSubmit instead.
     */
    @Extra
    String orderID;
    @Extra
    OrderSubmit orderSubmit;
    /**
     * Keeps false unless given: a local list needs no refresh.
     */
    @Extra
    boolean canUpdate;

    private GoodsListViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, viewModel = new GoodsListViewModel(this, this, getSupportFragmentManager(), orderID, orderSubmit, canUpdate));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "GoodsListActivity";
    }
}
