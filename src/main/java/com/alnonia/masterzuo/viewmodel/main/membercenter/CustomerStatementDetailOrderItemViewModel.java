/*
 * Turns one order-detail row into display strings for a statement list item. The constructor
 * copies each text field only when it is non-empty. It formats the three numeric fields with two
 * decimals. A null row or an empty text value therefore leaves the matching observable null.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillOrderDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import java.text.DecimalFormat;

public class CustomerStatementDetailOrderItemViewModel extends ViewModel {

    public CustomerStatementDetailOrderItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryCaBillOrderDetail.DataBean.RowsBean rowsBean) {
        super(context, activity, fragmentManager);

        if (rowsBean == null) {
            return;
        }

        // Java runs the field initializers declared below before this constructor body, so the
        // observables exist when they are set here.
        this.rowsBean = rowsBean;

        if (!TextUtils.isEmpty(rowsBean.getFD_GOODS_ID_LABELS())) {
            labels.set(rowsBean.getFD_GOODS_ID_LABELS());
        }

        if (!TextUtils.isEmpty(rowsBean.getFD_GOODS_CODE())) {
            goodsCode.set(rowsBean.getFD_GOODS_CODE());
        }

        if (!TextUtils.isEmpty(rowsBean.getBILL_NO())) {
            billCode.set(rowsBean.getBILL_NO());
        }

        // "0.00" always gives two decimals: 12.5 becomes "¥12.50", 0.5 becomes "¥0.50".
        unitPrice.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_UNIT_PRICE()));

        if (!TextUtils.isEmpty(rowsBean.getFD_UNIT_NAME())) {
            unit.set(rowsBean.getFD_UNIT_NAME());
        }

        // Uses the same pattern as the unit price, so 240 becomes "¥240.00".
        totalPrice.set("¥" + new DecimalFormat("0.00").format(rowsBean.getFD_TOTAL_PRICE()));

        if (!TextUtils.isEmpty(rowsBean.getFD_BUSI_TIME())) {
            date.set(rowsBean.getFD_BUSI_TIME());
        }

        // Quantity uses the same two-decimal pattern without a currency sign, so 3 becomes "3.00".
        fdNum.set("" + new DecimalFormat("0.00").format(rowsBean.getFD_NUM()));
    }

    private QueryCaBillOrderDetail.DataBean.RowsBean rowsBean;

    /**
     * Each field stays null until the constructor sets it, which happens only for a non-null row
     * and, for text fields, a non-empty value.
     */
    public final ObservableField<String> labels = new ObservableField<>();
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public final ObservableField<String> billCode = new ObservableField<>();
    public final ObservableField<String> unitPrice = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();
    public final ObservableField<String> totalPrice = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> fdNum = new ObservableField<>();

    public final ReplyCommand onClick = new ReplyCommand(() -> {

    });

}
