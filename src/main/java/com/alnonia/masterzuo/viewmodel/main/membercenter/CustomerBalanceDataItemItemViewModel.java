/*
 * Turns one QueryCaBill row into display strings for a customer statement list item and opens the
 * statement detail screen for that row when tapped. Label, status and month are copied only when
 * they are non-empty. The four money amounts are always formatted with a yuan sign and two
 * decimals.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.app.main.membercenter.CustomerStatementDetailActivity_;
import com.alnonia.masterzuo.model.membercenter.QueryCaBill;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import java.text.DecimalFormat;

public class CustomerBalanceDataItemItemViewModel extends ViewModel {

    public final ObservableField<String> labels = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> yearAndMonth = new ObservableField<>();
    public final ObservableField<String> orderMoney = new ObservableField<>();
    public final ObservableField<String> payedMoney = new ObservableField<>();
    public final ObservableField<String> beginMoney = new ObservableField<>();
    public final ObservableField<String> endMoney = new ObservableField<>();

    /**
     * The null check matches the constructor's early return. A list item built from a null row
     * does nothing on click.
     */
    public final ReplyCommand onClick = new ReplyCommand(() -> {
        if (this.rowsBean != null) {
            CustomerStatementDetailActivity_.intent(activity.get())
                    .billID(this.rowsBean.getFD_ID())
                    .start();
        }
    });

    /**
     * Kept only for onClick, which reads FD_ID from it when the item is tapped.
     */
    private QueryCaBill.DataBean.RowsBean rowsBean;

    public CustomerBalanceDataItemItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryCaBill.DataBean.RowsBean rowsBean) {
        super(context, activity, fragmentManager);

        // With a null row every field stays null and nothing is formatted.
        if (rowsBean == null) return;
        this.rowsBean = rowsBean;
        // An empty text value is skipped, so its field stays null instead of being set to an empty
        // string.
        if (!TextUtils.isEmpty(rowsBean.getFD_CUSTOMER_ID_LABELS())) {
            labels.set(rowsBean.getFD_CUSTOMER_ID_LABELS());
        }
        if (!TextUtils.isEmpty(rowsBean.getFD_CONFIRM_STATUS_NAME())) {
            status.set(rowsBean.getFD_CONFIRM_STATUS_NAME());
        }
        if (!TextUtils.isEmpty(rowsBean.getFD_MONTH())) {
            yearAndMonth.set(rowsBean.getFD_MONTH());
        }

        // The "0.00" pattern has no grouping separator and always gives two decimals, so 1234.5
        // becomes "¥1234.50" and 0 becomes "¥0.00".
        orderMoney.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_ORDER_MONEY()));
        payedMoney.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_PAYED_MONEY()));
        beginMoney.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_BEGIN_MONEY()));
        endMoney.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_END_MONEY()));

    }
}
