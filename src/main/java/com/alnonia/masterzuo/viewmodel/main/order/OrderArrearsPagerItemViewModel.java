/*
 * Holds one unpaid order row for the arrears pager: order number, price with a ¥ prefix, user
 * name, mobile, date and a selection checkbox. The row talks to its OrderArrearsPagerViewModel
 * only through Messenger on the tab's token. A click sends this row's RowsBean so the pager
 * toggles it in its selection, and a Boolean from select-all sets the checkbox.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.model.order.QueryMyOrder;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class OrderArrearsPagerItemViewModel extends ViewModel {

    public final ObservableField<String> orderNO = new ObservableField<>();
    public final ObservableField<String> orderPrice = new ObservableField<>();
    public final ObservableField<String> orderPerson = new ObservableField<>();
    public final ObservableField<String> orderMobile = new ObservableField<>();
    public final ObservableField<String> orderDate = new ObservableField<>();
    public final ObservableBoolean selectedShow = new ObservableBoolean(true);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private QueryMyOrder.RowsBean rowsBean;
    // The pager tab's PAY_ORDER_SWITCH token.
    private String payToken;

    public OrderArrearsPagerItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryMyOrder.RowsBean rowsBean, String payToken) {
        super(context, activity, fragmentManager);
        // The token is stored even for a null row, but then no handler is registered and the
        // fields stay empty.
        this.payToken = payToken;
        if (rowsBean == null) {
            return;
        }
        this.rowsBean = rowsBean;
        // A Boolean on the tab's token comes from select-all and sets this row's checkbox
        // directly.
        Messenger.getDefault().register(this, payToken, Boolean.class, aBoolean -> selected.set(aBoolean));
        orderNO.set(rowsBean.getFD_NO());
        orderPrice.set("¥"+String.valueOf(rowsBean.getFD_TOTAL_PRICE()));
        orderPerson.set(rowsBean.getSYSUSER_NAME());
        orderMobile.set(rowsBean.getSYSUSER_MOBILE());
        orderDate.set(rowsBean.getFD_ORDER_DATE());
    }

    /**
     * The RowsBean goes out before the checkbox flips; the pager toggles by order number, so the
     * two stay in step only while they start out equal.
     */
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
        Messenger.getDefault().send(rowsBean, payToken);
        selected.set(!selected.get());
    });
}
