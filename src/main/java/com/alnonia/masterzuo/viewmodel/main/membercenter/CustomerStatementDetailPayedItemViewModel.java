/*
 * Turns one payment-detail row into a paid amount and a date for a statement list item; a null row
 * leaves both observables null.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillPayDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class CustomerStatementDetailPayedItemViewModel extends ViewModel {

    public CustomerStatementDetailPayedItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryCaBillPayDetail.DataBean.RowsBean rowsBean) {
        super(context, activity, fragmentManager);

        if (rowsBean == null) {
            return;
        }

        this.rowsBean = rowsBean;

        // The amount is appended as-is after the currency sign, without the two-decimal formatting
        // used for order rows.
        payPrice.set("¥" + rowsBean.getFD_TOTAL_MONEY());

        // An empty time leaves date null rather than setting an empty string.
        if (!TextUtils.isEmpty(rowsBean.getFD_BUSI_TIME())) {
            date.set(rowsBean.getFD_BUSI_TIME());
        }
    }

    private QueryCaBillPayDetail.DataBean.RowsBean rowsBean;

    public final ObservableField<String> payPrice = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();

    public final ReplyCommand onClick = new ReplyCommand(() -> {

    });

}
