/*
 * Backs one row of a recommended-goods list. The constructor copies a row bean's name, image,
 * stock, ordering and merchant data into observable fields and builds child view models for the
 * price display and the quantity counter. The counter reports its quantity through a Messenger tag
 * registered here, and adding to the cart passes that quantity and the goods ID to
 * GoodsListItemViewModel.addGoodsToMyCar. A successful add reaches addGoodsToMyCarResponse, which
 * resets the counter and sends "refresh_shopping_trolley" so the cart count is reloaded.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.kit.KitCheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.homepage.NewGoodsRecommendList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGoodsRecommendItemViewModel extends ViewModel {
    /**
     * Quantity for the next add; it starts at 1 and is replaced by each value the counter sends,
     * so an add before any change sends 1.
     */
    private int selectedCount = 1;
    private String tag = "";
    private String goodsID = "";
    /**
     * Stays false unless the constructor finds a price above zero.
     */
    private boolean canAddToCar = false;

    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");


    public final ObservableField<String> merchantName = new ObservableField<>("");

    // 库存
    public final ObservableField<String> stock = new ObservableField<>("库存：？");

    public final ObservableField<String> stockState = new ObservableField<>("库存充足");

    public final ObservableBoolean ziyingShow = new ObservableBoolean(false);

    public final ObservableField<Uri> goodsImage = new ObservableField<>();

    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();

    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();

    public final ObservableBoolean canOrder = new ObservableBoolean(false);

    public final ObservableBoolean hasActivity = new ObservableBoolean(false);

    public final ReplyCommand onItemClick = new ReplyCommand<>(() -> {
        // rowsBean stays null when the constructor got a null bean; a click then shows a failure
        // dialog that closes after 1500 ms instead of opening the detail screen.
        if (this.rowsBean != null) {
            GoodsDetailActivity_.intent(activity.get()).goodsID(this.rowsBean.getGOODS_ID()).cusID(UserManager.getInstance().getLocalUer().getCustomerID()).start();
        } else {
            CallBackDialog failDialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("商品异常,请联系青木商城.")
                    .setAutoDismiss(1500L)
                    .build();
            if (failDialog instanceof Dialog) {
                VdsAgent.showDialog(failDialog);
            } else {
                failDialog.show();
            }
        }

    });

    public final ReplyCommand onAddShoppingTrolley = new ReplyCommand<>(this::addGoodsToMyCar);

    private void addGoodsToMyCar() {
        // Hands over this view model, the canAddToCar gate, the goods ID and the quantity as text,
        // for example "3".
        GoodsListItemViewModel.addGoodsToMyCar(context, activity.get(), this, canAddToCar, goodsID, String.valueOf(selectedCount));
    }

    public final ReplyCommand onNothing = new ReplyCommand<>(() -> {
    });

    private LocalUser localUser;

    private NewGoodsRecommendList.DataBean.RowsBean rowsBean;

    public NewGoodsRecommendItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, NewGoodsRecommendList.DataBean.RowsBean rowsBean) {
        super(context, activity, fragmentManager);
        // A null bean leaves all defaults: goodsID stays empty, no tag is registered and neither
        // child view model is created.
        if (null == rowsBean) {
            return;
        }
        this.rowsBean = rowsBean;
        localUser = UserManager.getInstance().getLocalUer();
        brandDetailName.set(rowsBean.getGOODS_NAME());
        goodsID = rowsBean.getGOODS_ID();

        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC())) {
            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));
        }
        // Ordering is enabled only when OPER_TYPE is "1".
        canOrder.set("1".equals(rowsBean.getOPER_TYPE()));

        try {
            // "12.5" gives true and "0" gives false; a null or non-numeric price throws and is
            // caught, which also gives false.
            canAddToCar = Double.valueOf(rowsBean.getGOODS_PRICE()) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            canAddToCar = false;
        }

        // Receives the quantity chosen in the ShoppingTrolleyCountToolViewModel created below with
        // the same tag, which names the goods so that other rows' counters don't reach it.
        tag = "NewGoodsRecommendItemViewModel" + goodsID;
        // The handler overwrites the field, so the latest counter value is what the next add
        // sends.
        Messenger.getDefault().register(activity, tag, Integer.class, selectedCount -> this.selectedCount = selectedCount);

        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, rowsBean.getGOODS_PRICE(), rowsBean.getGOODS_UNIT()));

        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, tag));

        // An empty stock value is shown as 0.
        stock.set("库存：" + ((TextUtils.isEmpty(rowsBean.getGOODS_STOCK())) ? "0" : rowsBean.getGOODS_STOCK()));
        hasActivity.set(1 == rowsBean.getHAVE_ACTIVITY());

        // Type 1 shows the self-operated tag; any other type shows the merchant name, or the
        // self-operated brand label when that name is empty.
        if (1 == rowsBean.getGOODS_BUS_TYPE()) { // 自营
            ziyingShow.set(true);
        } else {
            ziyingShow.set(false);
            if (KitCheck.isEmpty(rowsBean.merchantName)) {
                merchantName.set("品牌自营");
            } else {
                merchantName.set(rowsBean.merchantName);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsToMyCarResponse(AddGoodsToMyCar addGoodsToMyCar) {
        // A null result does nothing; otherwise the counter goes back to its start value and the
        // list screens reload the cart count.
        if (addGoodsToMyCar != null) {
            shoppingCount.get().reset();
            // 通知购物车刷新
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }
}
