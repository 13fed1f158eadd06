/*
 * Presents one cart row and keeps an OrderSelected snapshot of it for the checkout flow. Check
 * state changes through onGoodsChoose, whether from a tap, a global select-all, a merchant
 * select-all or leaving edit mode. Each change is announced on the checked or cancel channel,
 * which the owning group counts. Quantity changes arrive as Integer messages on a per-row tag
 * shared with the count tool; they update the snapshot and, while the row is checked, are
 * forwarded as change messages. Deletion asks for confirmation first, and a delete response leads
 * to a cart refresh message.
 */
package com.alnonia.masterzuo.viewmodel.main.shoppingtrolley;

import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.shoppingtrolley.DeleteGoodsFromMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCar;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingTrolleyItemViewModel extends ViewModel {
    private QueryMyCar.DataBean.RowsBean rowsBean;

    /**
     * This is the single selection flag; every listener goes through onGoodsChoose so that the
     * flag, the icon and the sent message stay consistent.
     */
    private boolean isChecked = false;

    private Messenger messenger;
    /**
     * Holds the last known quantity. The constructor replaces the default with FD_NUM, and the
     * count listener uses it to compute the change delta.
     */
    private int selectedCount = 1;
    /**
     * Set to "ShoppingTrolleyItemViewModel" plus FD_ID, which makes this row's quantity channel
     * unique.
     */
    private String tag = "";
    public String shopAllTag;
    private OrderSelected orderSelected;

    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<String> merchantName = new ObservableField<>("");
    public final ObservableField<String> stock = new ObservableField<>("库存：？");
    public final ObservableField<String> stockState = new ObservableField<>("库存充足");
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public final ObservableField<String> minNum = new ObservableField<>("起订量：1");

    //单位和价格
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    //计数器
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();
    public final ObservableBoolean isEdit = new ObservableBoolean(true);
    public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
    public final ObservableField<Uri> goodsImage = new ObservableField<>();
    public final ObservableBoolean canOrder = new ObservableBoolean();
    public final ObservableBoolean showGoodsCode = new ObservableBoolean(false);//商品编号是否显示
    public final ObservableBoolean hasActivity = new ObservableBoolean(false);//商品是否有活动
    public final ObservableBoolean ziyingShow = new ObservableBoolean(false);//商家是否自营
    public final ObservableBoolean goodsStateShow = new ObservableBoolean(false);//商品状态是否为上下架

    public final ReplyCommand onGoodsChoose = new ReplyCommand<>(() -> {
        // A row can be toggled only if it is orderable and has a quantity of at least 1; otherwise
        // the toast is shown and nothing is sent.
        if (canOrder.get() && selectedCount >= 1) {
            if (isChecked) {
                isChecked = false;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
                // The group's listener decrements its checked count and clears the group check
                // state when this message comes from one of its items.
                messenger.send(orderSelected, "cancel_checked_shopping_trolley");
            } else {
                isChecked = true;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
                messenger.send(orderSelected, "checked_shopping_trolley");
            }
        } else {
            Toast.makeText(context, "该商品暂不能购买", Toast.LENGTH_SHORT).show();
        }
    });

    public final ReplyCommand onGoodsDetail = new ReplyCommand<>(() -> {
        GoodsDetailActivity_.intent(activity.get())
                .goodsID(rowsBean.getGOODS_ID())
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                .start();
    });

    public final ReplyCommand onFailure = new ReplyCommand<>(() -> {
    });

    /**
     * The confirmation dialog is added through the fragment manager, and only its confirm button
     * triggers the delete request.
     */
    public final ReplyCommand onDelete = new ReplyCommand<>(() -> {
        SimpleDialog simpleDialog = SimpleDialog_.builder()
                .content("确定删除?")
                .cancel("取消")
                .confirm("删除")
                .build();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                deleteGoodsFromMyCar();
            }

            @Override
            public void cancelClick() {

            }

        });
        // commitAllowingStateLoss lets the dialog be added even after the host's state has been
        // saved, instead of throwing.
        fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();
    });

    public final ReplyCommand onNothing = new ReplyCommand<>(() -> {
    });

    public ShoppingTrolleyItemViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                        QueryMyCar.DataBean.RowsBean rowsBean, Messenger messenger, String shopAllTag) {
        super(context, activity, fragmentManager);
        // On null input no fields are set and no listeners are registered, so the row stays inert
        // with its default labels.
        if (rowsBean == null || messenger == null) return;
        this.rowsBean = rowsBean;
        this.messenger = messenger;

        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC()))
            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));
        hasActivity.set(rowsBean.getHAVE_ACTIVITY() == 1);
        goodsStateShow.set(rowsBean.goodsState == 0);
        brandDetailName.set(rowsBean.getGOODS_NAME());
        goodsCode.set(rowsBean.getGOODS_CODE());
        showGoodsCode.set(!TextUtils.isEmpty(rowsBean.getGOODS_CODE()));
        selectedCount = rowsBean.getFD_NUM();
        orderSelected = new OrderSelected();
        orderSelected.setFdID(rowsBean.getFD_ID());
        orderSelected.setGoodsID(rowsBean.getGOODS_ID());
        orderSelected.setSkuID(rowsBean.skuId);
        orderSelected.setGoodsName(rowsBean.getGOODS_NAME());
        orderSelected.setGoodsCode(rowsBean.getGOODS_CODE());
        orderSelected.setGoodsImage(rowsBean.getGOODS_PIC());
        orderSelected.setGoodsCount(selectedCount);
        orderSelected.setGoodsChangeCount(0);
        orderSelected.setGoodsUnit(rowsBean.getGOODS_UNIT());
        orderSelected.setGoodsZT(rowsBean.getFD_ORDER_BUS_TYPE());
        orderSelected.setMerchantId(rowsBean.merchantId);
        orderSelected.setMerchantName(rowsBean.merchantName);
        orderSelected.setSpecialOffer(rowsBean.specialOffer);
        // A null or non-numeric price is stored as 0.0 instead of failing the row.
        try {
            orderSelected.setGoodsPrice(Double.valueOf(rowsBean.getGOODS_PRICE()));
        } catch (NumberFormatException | NullPointerException e) {
            orderSelected.setGoodsPrice(0.0);
        }
        tag = "ShoppingTrolleyItemViewModel" + rowsBean.getFD_ID();

        // This listener and the tag listener are registered against the activity rather than this
        // object, so clear unregisters them with activity.get().
        messenger.register(activity, "edit_shopping_trolley", Boolean.class,
                aBoolean -> {
                    isEdit.set(aBoolean);
                    if (!aBoolean) {
                        isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
                        if (isChecked) {
                            isChecked = false;
                            messenger.send(orderSelected, "cancel_checked_shopping_trolley");
                        }
                        // When edit mode turns off, the row is unchecked (with a cancel message if
                        // it was checked) before the snapshot is cleared.
                        orderSelected.clear();
                    }
                });
        // 订阅点击全选按钮消息
        messenger.register(this, "choose_all_shopping_trolley", Boolean.class, aBoolean -> {
            // 选中状态需要改变时才切换
            if (canOrder.get() && aBoolean && !isChecked || !aBoolean && isChecked) {
                // execute still passes through onGoodsChoose's guard, so a row with a zero
                // quantity shows the toast instead of toggling.
                onGoodsChoose.execute();
            }
        });
        // 订阅点击商家全选按钮消息
        this.shopAllTag = shopAllTag;
        // This is the group's tag, which carries that merchant's select-all state.
        messenger.register(this, shopAllTag, Boolean.class, aBoolean -> {
            // 选中状态需要改变时才切换
            if (canOrder.get() && aBoolean && !isChecked || !aBoolean && isChecked) {
                onGoodsChoose.execute();
            }
        });
        // Receives the new quantity from the count tool that shares this tag.
        messenger.register(activity, tag, Integer.class, count -> {
            orderSelected.setGoodsCount(count);
            // The delta is the new count minus the previous one; going from 2 to 5 stores 3, and
            // selectedCount becomes 5.
            orderSelected.setGoodsChangeCount(count - selectedCount);
            selectedCount = count;
            try {
                orderSelected.setGoodsPrice(Double.valueOf(rowsBean.getGOODS_PRICE()));
            } catch (NumberFormatException | NullPointerException e) {
                orderSelected.setGoodsPrice(0.0);
            }
            // Only checked rows forward quantity changes, so unchecked rows do not affect the
            // selection totals.
            if (isChecked) {
                messenger.send(orderSelected, "change_shopping_trolley");
            }
        });

        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, rowsBean.getGOODS_PRICE(), rowsBean.getGOODS_UNIT()));
        // The counter starts at the cart quantity and gets the same tag, so its updates reach the
        // listener above.
        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, tag, selectedCount, messenger));
        shoppingCount.get().shoppingCart(rowsBean.getFD_ID());
        shoppingCount.get().minCount(rowsBean.getGOODS_MIN_COUNT());
        minNum.set("起订量：" + rowsBean.getGOODS_MIN_COUNT());
        // An empty stock value is shown as 0.
        stock.set("库存：" + (TextUtils.isEmpty(rowsBean.getGOODS_STOCK()) ? "0" : rowsBean.getGOODS_STOCK()));
        try {
            // For example, "12" shows sufficient stock and "0" shows insufficient; an empty or
            // null value fails to parse and shows the abnormal label.
            stockState.set(Integer.valueOf(rowsBean.getGOODS_STOCK()) > 0 ? "库存充足" : "库存不足");
        } catch (NumberFormatException e) {
            stockState.set("库存异常");
        }
        // Type 1 shows the self-operated badge and leaves merchantName empty; any other type shows
        // the merchant name, or a fixed fallback label when that name is empty.
        if (rowsBean.getFD_ORDER_BUS_TYPE() == 1) ziyingShow.set(true);
        else {
            ziyingShow.set(false);
            if (KitCheck.isEmpty(rowsBean.merchantName)) {
                merchantName.set("品牌自营");
            } else {
                merchantName.set(rowsBean.merchantName);
            }
        }

        // canOrder follows the same goodsState test the group uses to count effective goods, which
        // keeps the group's full-selection count reachable.
        canOrder.set(rowsBean.goodsState != 0);
    }

    /**
     * The count tool is cleared first, then this row's registrations are removed. Setting
     * messenger to null makes any repeated call skip the unregister step.
     */
    public void clear() {
        shoppingCount.get().clear();
        if (messenger != null) {
            messenger.unregister(activity.get(), tag);
            messenger.unregister(this, "choose_all_shopping_trolley");
            messenger.unregister(activity.get(), "edit_shopping_trolley");
            messenger.unregister(this, shopAllTag);
            messenger = null;
        }
    }

    /**
     * 删除商品车商品
     */
    private void deleteGoodsFromMyCar() {
        // The delete call runs on the io scheduler and its result is observed on the main thread;
        // DialogSubscriber receives the context, this object and the progress and success texts.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(client -> client.deleteGoodsFromMyCar(rowsBean.getFD_ID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this, "正在删除...", "删除成功"));
    }

    /**
     * Runs on the main thread when a DeleteGoodsFromMyCar event is delivered. A non-null response
     * asks the cart to reload through the default Messenger.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteGoodsFromMyCarResponse(DeleteGoodsFromMyCar data) {
        if (data != null) {
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }
}
