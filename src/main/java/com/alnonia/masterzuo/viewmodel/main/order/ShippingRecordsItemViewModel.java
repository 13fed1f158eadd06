/*
 * Maps one shipment record row into the strings bound by the item_shipping_records layout. The
 * three count fields each get the goods unit appended when one is present. A click opens
 * ShippingRecordDetailActivity_ for that row's FD_ID, which is why the row bean is kept.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.app.main.order.ShippingRecordDetailActivity_;
import com.alnonia.masterzuo.model.order.QueryOrderSendInfo;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description : 发货单
 */
public class ShippingRecordsItemViewModel extends ViewModel {

    // 商品名称
    public final ObservableField<String> goodsName = new ObservableField<>("商品名称");
    // 发货单编号
    public final ObservableField<String> goodsNumber = new ObservableField<>();
    // 订单数量
    public final ObservableField<String> orderCount = new ObservableField<>();
    // 发货
    public final ObservableField<String> goodsCount = new ObservableField<>();
    // 未发货
    public final ObservableField<String> goodsNotSendCount = new ObservableField<>();
    // 发货日期
    public final ObservableField<String> goodsDate = new ObservableField<>();
    // 收货人
    public final ObservableField<String> goodsPerson = new ObservableField<>();
    // 手机号
    public final ObservableField<String> goodsPhone = new ObservableField<>();
    // 发货时间
    public final ObservableField<String> goodsSendDate = new ObservableField<>();
    // 商品缩略图
    public final ObservableField<Uri> goodsImage = new ObservableField<>();

    /**
     * Kept for the click command, which reads its FD_ID.
     */
    private QueryOrderSendInfo.DataBean.RowsBean rowsBean;

    public ShippingRecordsItemViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                        QueryOrderSendInfo.DataBean.RowsBean bean) {
        super(context, activity, fragmentManager);

        // With a null bean goodsName keeps its placeholder, the other fields stay null and
        // rowsBean is not set.
        if (bean == null) {
            return;
        }

        rowsBean = bean;

        goodsName.set(bean.getGOODS_NAME());
        goodsNumber.set(bean.getFD_NO());
        // A total of 10 with unit "件" shows "10件"; a null or empty unit adds nothing.
        orderCount.set(bean.getFD_TOTAL_NUM() + "" + (TextUtils.isEmpty(bean.getGOODS_UNIT())?"":bean.getGOODS_UNIT()));
        // The (int) cast drops any fractional part of the sent count before the unit is added; the
        // other two counts are not cast.
        goodsCount.set((int) bean.getFD_SEND_NUM() + "" + (TextUtils.isEmpty(bean.getGOODS_UNIT())?"":bean.getGOODS_UNIT()));
        // The remaining count is formatted the same way as the total.
        goodsNotSendCount.set(bean.getFD_REMAIN_SEND_NUM() + "" + (TextUtils.isEmpty(bean.getGOODS_UNIT())?"":bean.getGOODS_UNIT()));
        goodsDate.set(bean.getFD_SEND_DATE());
        goodsPerson.set(bean.getFD_REC_USER());
        goodsPhone.set(bean.getFD_REC_TEL());
        goodsSendDate.set(bean.getFD_ARRI_TIME_EXP());
    }

    public final ReplyCommand onClick = new ReplyCommand(() -> {
        // The record's FD_ID is passed as shippingRecordID, which ShippingRecordDetailViewModel
        // takes as the ID it queries.
        ShippingRecordDetailActivity_.intent(activity.get())
                .shippingRecordID(rowsBean.getFD_ID())
                .start();
    });
}
