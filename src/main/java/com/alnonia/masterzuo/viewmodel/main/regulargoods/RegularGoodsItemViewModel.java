/*
 * Backs one goods row of the regular-goods list. The constructor copies the row's fields into
 * observable display values, prepares an OrderSelected describing the goods for the cart, and
 * creates the price and quantity sub-models. Selecting the row through onGoodsChoose sends that
 * OrderSelected as a checked or cancel message, which the owning group counts. The row also reacts
 * to Messenger broadcasts for edit mode, global select-all, its shop's select-all and quantity
 * changes from its count tool; a quantity change while the row is selected is forwarded as a
 * change message. clear releases the count tool and the listeners.
 */
package com.alnonia.masterzuo.viewmodel.main.regulargoods;

import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.regulargoods.EchoGoodsList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;

/**
 * 常购清单item
 * <p>
 */
@SuppressWarnings("WeakerAccess,unused")
public class RegularGoodsItemViewModel extends ViewModel {

    /**
     * 购物车初始化默认数量...
     */
    private int selectedCount = 1;
    /**
     * 购物车tag...
     */
    private String tag = "";
    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<String> merchantName = new ObservableField<>("");
    public final ObservableField<String> stock = new ObservableField<>("库存：？");
    public final ObservableField<String> stockState = new ObservableField<>("库存充足");
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();
    /**
     * Set by the edit broadcast; it starts true.
     */
    public final ObservableBoolean isEdit = new ObservableBoolean(true);
    public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
    public final ObservableField<Uri> goodsImage = new ObservableField<>();
    /**
     * Stays false until the last constructor step, becomes true only when OPER_TYPE is "1", and
     * gates selection.
     */
    public final ObservableBoolean canOrder = new ObservableBoolean();
    public final ObservableBoolean showGoodsCode = new ObservableBoolean(false);
    public final ObservableBoolean hasActivity = new ObservableBoolean(false);
    public final ObservableBoolean ziyingShow = new ObservableBoolean(false);
    private Messenger messenger;

    /**
     * Toggles only when the row is orderable and its count is at least 1. The state lives in
     * rowsBean.isChecked, and the same OrderSelected is sent either way, so the group can match
     * the merchant.
     */
    public final ReplyCommand onGoodsChoose = new ReplyCommand<>(() -> {
        if (canOrder.get() && selectedCount >= 1) {
            if (this.rowsBean.isChecked == 1) {
                this.rowsBean.isChecked = 0;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
                messenger.send(this.orderSelected, "cancel_checked_regular_goods");
            } else {
                this.rowsBean.isChecked = 1;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
                messenger.send(this.orderSelected, "checked_regular_goods");
            }
        } else {
            // Reached when the goods can't be ordered or the count is below 1; the notice is
            // displayed through VdsAgent.showToast.
            Toast toast = Toast.makeText(context, "该商品暂不能购买", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    });
    private OrderSelected orderSelected;
    /**
     * Opens the detail screen for this goods id, passing the logged-in customer's id.
     */
    public final ReplyCommand onGoodsDetail = new ReplyCommand<>(() -> {
        GoodsDetailActivity_.intent(activity.get())
                .goodsID(this.rowsBean.getGOODS_ID())
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                .start();
    });
    public final ReplyCommand onDelete = new ReplyCommand<>(() -> {
    });
    public final ReplyCommand onNothing = new ReplyCommand<>(() -> {
    });
    private EchoGoodsList.DataBean.RowsBean rowsBean;

    private String shopAllTag;

    public RegularGoodsItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, EchoGoodsList.DataBean.RowsBean rowsBean, Messenger messenger, String shopAllTag) {
        super(context, activity, fragmentManager);
        if (rowsBean == null || messenger == null) {
            return;
        }
        this.rowsBean = rowsBean;
        this.messenger = messenger;
        this.shopAllTag = shopAllTag;

        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC())) {
            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));
        }

        brandDetailName.set(rowsBean.getGOODS_NAME());
        goodsCode.set(rowsBean.getGOODS_CODE());
        showGoodsCode.set(!TextUtils.isEmpty(rowsBean.getGOODS_CODE()));
        // The minimum order count replaces the default 1 as the starting quantity, so a minimum of
        // 0 blocks selection until the count is raised.
        selectedCount = rowsBean.getGOODS_MIN_COUNT();
        /*修改购物车时的初始化一些基本数据*/
        orderSelected = new OrderSelected();
        orderSelected.setGoodsID(rowsBean.getGOODS_ID());
        orderSelected.setSkuID(rowsBean.skuId);
        orderSelected.setGoodsName(rowsBean.getGOODS_NAME());
        orderSelected.setGoodsImage(rowsBean.getGOODS_PIC());
        orderSelected.setGoodsCount(selectedCount);
        orderSelected.setGoodsChangeCount(0);
        orderSelected.setGoodsUnit(rowsBean.getGOODS_UNIT());

        orderSelected.setMerchantId(rowsBean.merchantId);
        orderSelected.setMerchantName(rowsBean.merchantName);
        // A price that is null or not a number is recorded as 0.0, e.g. "12.5" gives 12.5 and
        // "abc" gives 0.0.
        try {
            orderSelected.setGoodsPrice(Double.valueOf(rowsBean.getGOODS_PRICE()));
        } catch (NumberFormatException | NullPointerException e) {
            orderSelected.setGoodsPrice(0.0d);
        }
        // Per-sku tag, shared with the count tool built below, on which new quantities arrive.
        tag = "RegularGoodsItemViewModel" + rowsBean.skuId;
        // Leaving edit mode (false) resets the icon and sends a cancel for a selected row so the
        // group's count drops, then clears the OrderSelected.
        messenger.register(activity, "edit_regular_goods", Boolean.class, b -> {
            isEdit.set(b);

            if (!b) {
                /*退出编辑的时候 将选中的商品 状态和数据进行归零...*/
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
                if (rowsBean.isChecked == 1) {
                    rowsBean.isChecked = 0;
                    messenger.send(orderSelected, "cancel_checked_regular_goods");
                }
                orderSelected.clear();
            }
        });

        /*全选信号*/
        messenger.register(this, "choose_all_regular_goods", Boolean.class, b -> {
            // && binds tighter than ||. A true signal checks an unchecked orderable row, and a
            // false signal targets a checked row; onGoodsChoose then does the toggle and the
            // messaging.
            if (canOrder.get() && b && rowsBean.isChecked == 0 || !b && rowsBean.isChecked == 1) {
                onGoodsChoose.execute();
            }
        });

        /*店铺全选信号*/
        messenger.register(this, this.shopAllTag, Boolean.class, b -> {
            // Same rule as the global signal, but on the tag of this row's own group.
            if (canOrder.get() && b && rowsBean.isChecked == 0 || !b && rowsBean.isChecked == 1) {
                onGoodsChoose.execute();
            }
        });

        messenger.register(activity, tag, Integer.class, num -> {
            /*改变后的Num...{num} 相对于selectedCount 多了{num-selectedCount}...*/
            orderSelected.setGoodsCount(num);
            // The change count is the difference from the previous quantity, e.g. going from 2 to
            // 5 gives 3. selectedCount then becomes 5, ready for the next difference.
            orderSelected.setGoodsChangeCount(num - selectedCount);
            selectedCount = num;

            try {
                // Price is re-read with the same 0.0 fallback used during setup.
                orderSelected.setGoodsPrice(Double.valueOf(rowsBean.getGOODS_PRICE()));
            } catch (NumberFormatException | NullPointerException e) {
                orderSelected.setGoodsPrice(0.0d);
            }

            // Only a selected row reports quantity changes.
            if (rowsBean.isChecked == 1) {
                messenger.send(orderSelected, "change_regular_goods");
            }
        });

        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, rowsBean.getGOODS_PRICE(), rowsBean.getGOODS_UNIT()));
        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, tag, selectedCount, messenger));
        // Empty or null stock text is shown as 0.
        stock.set("库存：" + (TextUtils.isEmpty(rowsBean.getGOODS_STOCK()) ? "0" : rowsBean.getGOODS_STOCK()));

        shoppingCount.get().minCount(rowsBean.getGOODS_MIN_COUNT());
        try {
            // Null, empty or non-numeric stock throws NumberFormatException and shows the
            // stock-error text; zero or less shows low stock.
            stockState.set(Integer.valueOf(rowsBean.getGOODS_STOCK()) > 0 ? "库存充足" : "库存不足");
        } catch (NumberFormatException e) {
            stockState.set("库存异常");
        }

        hasActivity.set(1 == rowsBean.getHAVE_ACTIVITY());

        /*品牌自营*/
        if (rowsBean.getFD_ORDER_BUS_TYPE() == 1) {
            ziyingShow.set(true);
        } else {
            // The merchant name is filled only for rows that aren't type 1, falling back to the
            // self-operated label when it is empty.
            ziyingShow.set(false);

            if (KitCheck.isEmpty(rowsBean.merchantName)) {
                merchantName.set("品牌自营");
            } else {
                merchantName.set(rowsBean.merchantName);
            }
        }

        canOrder.set("1".equals(rowsBean.getOPER_TYPE()));
    }

    public void clear() {
        // The count tool is cleared first. Listeners registered against the activity are removed
        // with activity.get(), the rest with this, and nulling messenger makes a repeat call skip
        // the unregister steps.
        shoppingCount.get().clear();
        if (messenger != null) {
            messenger.unregister(activity.get(), tag);
            messenger.unregister(this, "choose_all_regular_goods");
            messenger.unregister(activity.get(), "edit_regular_goods");
            messenger.unregister(this, shopAllTag);
            messenger = null;
        }
    }
}
