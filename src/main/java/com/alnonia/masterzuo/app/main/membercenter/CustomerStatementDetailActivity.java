/*
 * Shows the detail of one bill. Once the layout is in place, afterViews hides the toolbar,
 * switches to the content state and binds a CustomerStatementDetailViewModel built with the billID
 * extra.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 对账单明细 of one bill. Launch this through CustomerStatementDetailActivity_ so billID is read
 * from the intent before afterViews.
 */
@EActivity(R.layout.activity_customer_statement_detail)
public class CustomerStatementDetailActivity extends BaseActivity {

    /**
     * Read under the key CustomerStatementDetailActivity_.BILL_ID_EXTRA, and handed unchanged to
     * the view model.
     */
    @Extra(CustomerStatementDetailActivity_.BILL_ID_EXTRA)
    String billID;

    @Override
    public void afterViews() {
        // Base setup runs before this screen's own steps.
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new CustomerStatementDetailViewModel(this, this, getSupportFragmentManager(), billID));
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base teardown.
        super.onDestroy();
    }

    @Override
    public String tag() {
        // Fixed name this screen reports through BaseActivity's tag().
        return "CustomerStatementDetailActivity";
    }
}
