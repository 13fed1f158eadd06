/*
 * Maps one row of a shipment detail response into the string fields bound by the
 * item_shipping_record_detail layout that ShippingRecordDetailViewModel assigns to its items. Each
 * field is filled once in the constructor and is not changed later. orderCount, goodsNotSendCount
 * and goodsImage are never set here, so they stay null.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alnonia.masterzuo.model.order.QueryOrderSendDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description : 发货单 - 详情 - 商品
 */
public class ShippingRecordDetailItemViewModel extends ViewModel {

    // 商品名称
    public final ObservableField<String> goodsName = new ObservableField<>("商品名称");
    // 商品编号
    public final ObservableField<String> goodsID = new ObservableField<>();
    // 商品货号
    public final ObservableField<String> goodsNumber = new ObservableField<>();
    // 订单数量
    public final ObservableField<String> orderCount = new ObservableField<>();
    // 发货(件)
    public final ObservableField<String> goodsCount = new ObservableField<>();
    // 未发货(件)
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

    private QueryOrderSendDetail.DataBean.RowsBean rowsBean;

    public ShippingRecordDetailItemViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                             QueryOrderSendDetail.DataBean.RowsBean bean) {
        super(context, activity, fragmentManager);

        // With a null bean goodsName keeps its "商品名称" placeholder and the other fields stay null.
        if (bean == null) {
            return;
        }

        rowsBean = bean;

        // A non-null bean replaces the placeholder even when its name is null.
        goodsName.set(bean.getGOODS_NAME());
        goodsID.set(bean.getGOODS_CODE());
        // Same source value as goodsCount, but formatted without the int cast or unit.
        goodsNumber.set(String.valueOf(bean.getFD_SEND_NUM()));
        // The (int) cast drops any fractional part before the unit is added: 5 with unit "箱" shows
        // "5箱", and with a null or empty unit just "5".
        goodsCount.set((int) bean.getFD_SEND_NUM() + "" + (TextUtils.isEmpty(bean.getGOODS_UNIT())?"":bean.getGOODS_UNIT()));
        goodsDate.set(bean.getFD_SEND_DATE());
        goodsPerson.set(bean.getFD_REC_USER());
        goodsPhone.set(bean.getFD_REC_TEL());
        // goodsDate comes from getFD_SEND_DATE, while this field comes from getFD_ARRI_TIME_EXP.
        goodsSendDate.set(bean.getFD_ARRI_TIME_EXP());
    }
}
