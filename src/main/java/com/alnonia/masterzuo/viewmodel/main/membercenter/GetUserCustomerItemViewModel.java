/*
 * Lets a list of customer entries act as a single choice. Selecting an entry broadcasts its row
 * under a shared Messenger token, and every registered entry with a different customer_id
 * deselects itself.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.model.membercenter.GetUserCustomer;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class GetUserCustomerItemViewModel extends ViewModel {

    public GetUserCustomerItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, GetUserCustomer.DataBean.RowsBean rowsBean, boolean isSel) {
        super(context, activity, fragmentManager);

        // With a null row the constructor returns before registering, so the entry keeps the
        // placeholder name and never reacts to other selections.
        if (rowsBean == null) {
            return;
        }

        this.rowsBean = rowsBean;

        customerName.set(rowsBean.getCustomer_name());
        isSelected.set(isSel);

        // Deselect this item when another customer gets selected
        Messenger.getDefault().register(context, "clear_get_user_customer", GetUserCustomer.DataBean.RowsBean.class, rowsBean1 -> {
            // The sender also receives its own broadcast; its matching customer_id keeps it
            // selected.
            if (isSelected.get() && !rowsBean.getCustomer_id().equals(rowsBean1.getCustomer_id())) {
                isSelected.set(false);
            }
        });
    }

    private GetUserCustomer.DataBean.RowsBean rowsBean;

    public final ObservableField<String> customerName = new ObservableField<>("客户名称");
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    public final ReplyCommand onSelect = new ReplyCommand(() -> {
        // Tapping an entry that is already selected does nothing, so a selection cannot be cleared
        // from the entry itself.
        if (!isSelected.get()) {
            isSelected.set(true);
            Messenger.getDefault().send(this.rowsBean, "clear_get_user_customer");
        }
    });

}
