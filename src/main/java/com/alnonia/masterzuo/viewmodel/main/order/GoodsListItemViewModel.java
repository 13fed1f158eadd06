/*
 * Turns one order-detail row into bindable fields for a goods list entry: name, image, code, unit
 * price, line total, quantity and unit. Clicking opens the goods detail screen for the row's goods
 * ID and the local user's customer ID. Delete sends a remove request for that goods in this order
 * on the IO scheduler and hands the result to a DialogSubscriber on the main thread. When an
 * OrderDeleteGoods event reaches orderDeleteGoods, it posts LOAD_DATA_REFRESH so the owning
 * GoodsListViewModel reloads.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.order.OrderDeleteGoods;
import com.alnonia.masterzuo.model.order.QueryOrderDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListItemViewModel extends ViewModel {
    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<String> goodsCount = new ObservableField<>();
    public final ObservableField<String> goodsUnit = new ObservableField<>();
    public final ObservableField<String> brandDetailCode = new ObservableField<>();
    public final ObservableField<Uri> goodsImage = new ObservableField<>();
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    public final ObservableField<GoodsPriceUnitViewModel> priceAll = new ObservableField<>();
    public final ObservableBoolean showCode = new ObservableBoolean();
    public final ObservableBoolean goodsStateShow = new ObservableBoolean(false);
    /**
     * Kept for the click and delete commands, which read its goods ID; stays null when the
     * constructor gets no row.
     */
    private QueryOrderDetail.DataBean.RowsBean rowsBean;
    private String orderId;

    public GoodsListItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryOrderDetail.DataBean.RowsBean rowsBean, String orderId) {
        super(context, activity, fragmentManager);
        // With no row every field keeps its initial value and no child price view models are
        // built.
        if (rowsBean == null) return;
        this.rowsBean = rowsBean;
        // A missing picture leaves goodsImage null.
        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC())) {
            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));
        }
        this.orderId = orderId;
        brandDetailName.set(rowsBean.getGOODS_NAME());
        goodsStateShow.set(rowsBean.goodsState == 0);
        // The label always carries the prefix; showCode, not this text, decides whether it appears
        // when the code is empty.
        brandDetailCode.set("商品编码:" +rowsBean.getGOODS_CODE());
        showCode.set(!TextUtils.isEmpty(rowsBean.getGOODS_CODE()));
        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, String.valueOf(rowsBean.getFD_UNIT_PRICE()), rowsBean.getFD_UNIT_NAME()));
        // The line total passes unit price and quantity, each turned into a float through its
        // string form, to Tools.mul, and shows the result with an empty unit name.
        priceAll.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, String.valueOf(Tools.mul(Float.parseFloat(rowsBean.getFD_UNIT_PRICE() + ""), Float.parseFloat(rowsBean.getFD_NUM() + ""))), ""));
        // Casting to int drops any fraction, so a quantity of 3.7 shows as 3.
        goodsCount.set(String.valueOf((int) rowsBean.getFD_NUM()));
        goodsUnit.set(rowsBean.getFD_UNIT_NAME());
    }

    public final ReplyCommand onItemClick = new ReplyCommand(() ->
            GoodsDetailActivity_.intent(activity.get()).
                    goodsID(rowsBean.getGOODS_ID())
                    .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                    .start());

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderDeleteGoods(OrderDeleteGoods orderDeleteGoods) {
        if (orderDeleteGoods != null) {
            Messenger.getDefault().sendNoMsg(GoodsListViewModel.LOAD_DATA_REFRESH);
        }
    }

    /**
     * Does nothing when run.
     */
    public final ReplyCommand onFailure = new ReplyCommand(() -> {
    });

    /**
     * The request names the current user's customer ID, the order ID given at construction and
     * this row's goods ID.
     */
    public final ReplyCommand onDelete = new ReplyCommand(() ->
            Observable.just(ApiManager.getClient(OrderClient.class))
                    .flatMap(orderClient -> orderClient.deleteOrderGoods(UserManager.getInstance().getLocalUer().getCustomerID(), orderId, rowsBean.getGOODS_ID()))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber(context, this)));

}
