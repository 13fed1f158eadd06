/*
 * Shows two tabs over one container and swaps in a list fragment for whichever tab was chosen.
 * After ButterKnife binds the views, bindUIValue selects the first tab. Each later tab click
 * routes through change, which marks that tab selected, creates its fragment once and replaces the
 * container's content with it.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.masterzuo.R;

/**
 * 收款订单
 *
 */
public class CollectionOrdersUI extends AbsUI {

    @Bind(R.id.order_pay_un)
    TextView orderPayUn;
    @Bind(R.id.order_pay_ed)
    TextView orderPayEd;
    @Bind(R.id.order_fm)
    FrameLayout orderFm;

    private CollectionOrderFM unOrder;
    private CollectionOrderFM edOrder;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("订单列表").build();
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_collection_order;
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        // Binding must come first because change reads orderPayUn and orderPayEd.
        ButterKnife.bind(this);
        change(orderPayUn);
    }

    @OnClick({R.id.order_pay_un, R.id.order_pay_ed})
    void change(View view) {
        // This local orderFm shadows the FrameLayout field, so the container is addressed by
        // R.id.order_fm in the transaction instead.
        CollectionOrderFM orderFm;
        if (view.getId() == R.id.order_pay_un) {
            orderPayUn.setSelected(true);
            orderPayEd.setSelected(false);
            // Each fragment is created on first use and kept, so switching back to a tab shows the
            // same instance again.
            if (unOrder == null) {
                unOrder = CollectionOrderFM.get("1");
            }
            orderFm = unOrder;
        } else {
            orderPayUn.setSelected(false);
            orderPayEd.setSelected(true);
            if (edOrder == null) {
                edOrder = CollectionOrderFM.get("2");
            }
            orderFm = edOrder;
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.order_fm, orderFm).commit();
    }
}
