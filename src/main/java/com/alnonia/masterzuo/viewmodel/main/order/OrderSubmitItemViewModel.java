/*
 * Turns one selected order line into display strings for a row: image Uri, name, "x"-prefixed
 * count and "￥"-prefixed price. A click opens the goods detail screen for that line's goods ID and
 * the local user's customer ID.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class OrderSubmitItemViewModel extends ViewModel {

    public final ObservableField<Uri> goodsImage = new ObservableField<>();
    public final ObservableField<String> goodsName = new ObservableField<>();
    public final ObservableField<String> goodsNum = new ObservableField<>();
    public final ObservableField<String> goodsPrice = new ObservableField<>();

    private OrderSelected orderSelected;

    public OrderSubmitItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, OrderSelected bean) {
        super(context, activity, fragmentManager);
        // With a null bean every field stays null and orderSelected is not set.
        if (bean == null) {
            return;
        }
        orderSelected = bean;
        // The image is set only for a non-empty path, so a null or empty path never reaches
        // Uri.parse.
        if (!TextUtils.isEmpty(bean.getGoodsImage()))
            goodsImage.set(Uri.parse(bean.getGoodsImage()));
        goodsName.set(bean.getGoodsName());
        // A count of 3 shows as "x3"; a price of 12.5 shows as "￥12.5".
        goodsNum.set("x" + bean.getGoodsCount());
        goodsPrice.set("￥" + bean.getGoodsPrice());
    }

    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
        // activity is held by the base class and read through get() when the click happens.
        GoodsDetailActivity_.intent(activity.get())
                .goodsID(orderSelected.getGoodsID())
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                .start();
    });
}
