/*
 * Backs one row of a goods list: the constructor copies a row bean into observable fields and
 * builds child view models for price and quantity. A per-goods Messenger tag ties the row to its
 * count tool, which sends the chosen quantity back under that tag. A click opens the goods detail
 * for the row's goods ID. Adding to the trolley goes through a static helper that checks
 * buyability and login before sending the request. The result comes back through an EventBus-style
 * handler that resets the counter and asks the trolley to refresh.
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
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListItemViewModel extends ViewModel {
    public final ObservableField<String> brandDetailName;
    public final ObservableField<String> merchantName;
    public final ObservableField<String> stock;
    public final ObservableField<String> stockState;
    public final ObservableField<String> goodsCode;
    public final ObservableBoolean ziyingShow;
    public final ObservableField<Uri> goodsImage;
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit;
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount;
    public final ObservableBoolean canOrder;
    public final ObservableBoolean showGoodsCode;
    public final ReplyCommand onItemClick;
    public final ReplyCommand onAddShoppingTrolley;
    public final ReplyCommand onNothing;
    public final ObservableBoolean hasActivity;
    private int selectedCount = 1;
    private String tag = "";
    private GoodsList.DataBean.RowsBean rowsBean;
    private String goodsID = "";
    private LocalUser localUser;
    /**
     * Stays false unless the row's price parses to a number above zero, and gates every
     * add-to-trolley attempt.
     */
    private boolean canAddToCar = false;

    public GoodsListItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, GoodsList.DataBean.RowsBean rowsBean) {
        super(context, activity, fragmentManager);

        // These defaults are what the row shows when the bean is null, because the constructor
        // returns before overwriting them.
        brandDetailName = new ObservableField<>("商品名称");
        merchantName = new ObservableField<>("");
        stock = new ObservableField<>("库存：？");
        stockState = new ObservableField<>("库存充足");
        goodsCode = new ObservableField<>();
        ziyingShow = new ObservableBoolean(false);
        goodsImage = new ObservableField<>();
        priceAndUnit = new ObservableField<>();
        shoppingCount = new ObservableField<>();
        canOrder = new ObservableBoolean(false);
        showGoodsCode = new ObservableBoolean(false);
        hasActivity = new ObservableBoolean(false);
        // Built before the null check below, so the row still has working commands when there is
        // no bean.
        onItemClick = new ReplyCommand(() -> {
            // rowsBean is null only when the constructor received null; in that case the click
            // shows an auto-dismissing failure dialog instead of navigating.
            if (this.rowsBean != null)
                GoodsDetailActivity_.intent(this.activity.get()).goodsID(this.rowsBean.getGOODS_ID()).cusID(UserManager.getInstance().getLocalUer().getCustomerID()).start();
            else {
                CallBackDialog dialog = DialogBuilder.init().createDialog(this.context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("商品异常,请联系左师傅.")
                        .setAutoDismiss(1500L)
                        .build();
                // A CallBackDialog that is a Dialog is shown through VdsAgent.showDialog;
                // otherwise its own show() is called.
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
            }
        });
        onAddShoppingTrolley = new ReplyCommand(() -> {
            addGoodsToMyCar();
        });

        onNothing = new ReplyCommand(() -> {
        });


        // With no bean the row keeps its defaults, registers no quantity listener and builds no
        // price or count children.
        if (rowsBean == null)
            return;

        this.rowsBean = rowsBean;
        localUser = UserManager.getInstance().getLocalUer();

        brandDetailName.set(rowsBean.getGOODS_NAME());
        goodsID = rowsBean.getGOODS_ID();
        goodsCode.set(rowsBean.getGOODS_CODE());
        // The goods code line is shown only when the code is non-empty.
        showGoodsCode.set(!TextUtils.isEmpty(rowsBean.getGOODS_CODE()));

        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC()))
            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));
        // Orderable only when OPER_TYPE is exactly the string "1".
        canOrder.set("1".equals(rowsBean.getOPER_TYPE()));

        try{
            // Example: "12.5" gives true and "0" gives false; "abc" throws NumberFormatException
            // and a null price throws NullPointerException, and both leave the flag false.
            Double price = Double.valueOf(rowsBean.getGOODS_PRICE());
            canAddToCar = (price > 0);
        }
        catch (NumberFormatException | NullPointerException nfe){
            canAddToCar = false;
        }

        // Keeps the latest quantity sent under this tag. The same tag goes to the count tool
        // below, and selectedCount stays 1 until a message arrives. The tag names the goods, as
        // the detail's does, so one row's counter sets only its own quantity.
        tag = "GoodsListItemViewModel" + goodsID;
        Messenger.getDefault().register(activity, tag, Integer.class, integer -> {
            selectedCount = integer;
        });

        // The price and unit are passed on as raw strings; formatting happens in the child view
        // model.
        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, rowsBean.getGOODS_PRICE(), rowsBean.getGOODS_UNIT()));

        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, tag));

        // Marks the row as having an activity only when HAVE_ACTIVITY equals 1.
        hasActivity.set(rowsBean.getHAVE_ACTIVITY() == 1);

        /**如果是自营商品*/
        if (rowsBean.getFD_ORDER_BUS_TYPE() == 1) {
            // For self-run goods the badge is shown and merchantName stays at its empty default.
            ziyingShow.set(true);
        } else {
            ziyingShow.set(false);
            // Other goods hide the badge and show the merchant name, falling back to "品牌自营" when
            // KitCheck finds it empty.
            if (KitCheck.isEmpty(rowsBean.merchantName)) {
                merchantName.set("品牌自营");
            } else {
                merchantName.set(rowsBean.merchantName);
            }
        }

        // A null or empty stock reads as zero, e.g. null gives "库存：0" and "25" gives "库存：25".
        stock.set("库存：" + (TextUtils.isEmpty(rowsBean.getGOODS_STOCK()) ? "0" : rowsBean.getGOODS_STOCK()));
    }

    private void addGoodsToMyCar() {
        // Sends the last quantity from the count tool as text, e.g. 3 becomes "3"; without any
        // message it is "1".
        addGoodsToMyCar(context, activity.get(), this, canAddToCar, goodsID, String.valueOf(selectedCount));
    }

    /**
     * Puts a goods row's goods into the trolley behind the goods detail's gates: a price to buy
     * at, then a login. A row has no spec, so the server takes the goods' first. The answer goes
     * to the row's addGoodsToMyCarResponse.
     */
    static void addGoodsToMyCar(Context context, Activity activity, ViewModel row, boolean canAddToCar, String goodsID, String count) {
        // An unbuyable row sends no request and only shows a failure dialog that closes after 1500
        // ms.
        if (canAddToCar) {
            // If checkSign returns false nothing further happens here.
            if (UserManager.checkSign(activity)) {
                LocalUser localUser = UserManager.getInstance().getLocalUer();
                // The request runs on the io scheduler and is observed on the main thread;
                // RequestCallBack maps the reply before DialogSubscriber shows the progress and
                // success texts on behalf of the row.
                Observable.just(ApiManager.getClient(MainClient.class))
                        .flatMap(mainClient -> mainClient.addGoodsToMyCar(localUser.getSYSUSER_ID(), localUser.getCustomerID(), goodsID, null, count))
                        .map(new RequestCallBack<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialogSubscriber<>(context, row, "正在加入购物车...", "加入成功"));
            }
        } else {
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("您暂不具备该商品购买权限,请联系左师傅").setAutoDismiss(1500).build();
            // Same Dialog check as the item click, with the branches in the opposite order.
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsToMyCarResponse(AddGoodsToMyCar addGoodsToMyCar) {
        // A null response is ignored; otherwise the counter goes back to its initial state and the
        // trolley is told to reload.
        if (addGoodsToMyCar != null) {
            shoppingCount.get().reset();
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }
}
