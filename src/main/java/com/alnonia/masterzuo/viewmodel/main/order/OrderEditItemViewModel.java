/*
 * Holds one row of the order-edit list, built around an OrderSelected. The constructor fills the
 * display fields, then registers on the shared messenger under "ShoppingTrolleyItemViewModel" plus
 * the SKU ID. It also creates a ShoppingTrolleyCountToolViewModel with the same tag and messenger,
 * so counts sent on that tag reach this row, which updates the item and forwards it as
 * "change_order_edit". Confirming deletion sends the item as "delete_order_edit". clear() releases
 * the count tool and the registrations.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;

/**
 * 修改订单 item 列表
 * ================================================
 */

public class OrderEditItemViewModel extends ViewModel {
    /**
     * Last known count, used to compute each change: going from 3 to 5 reports a change of 2 and
     * then stores 5.
     */
    private int selectedCount = 1;
    /**
     * Messenger token shared with the count tool; it differs per SKU ID.
     */
    private String tag = "";
    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();
    //是否是修改订单可编辑状态
    public final ObservableBoolean isEdit = new ObservableBoolean(true);
    public final ObservableField<Uri> goodsImage = new ObservableField<>();
    public final ObservableBoolean canOrder = new ObservableBoolean();
    //是否显示商品编码
    public final ObservableBoolean showGoodsCode = new ObservableBoolean(false);
    /**
     * Reads orderSelected when tapped, not at construction.
     */
    public final ReplyCommand onGoodsDetail = new ReplyCommand<>(() ->
            GoodsDetailActivity_.intent(activity.get())
                .goodsID(this.orderSelected.getGoodsID())
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                .start());

    /**
     * Cancel does nothing; only confirm sends. commitAllowingStateLoss lets the dialog be added
     * even after the activity has saved its state.
     */
    public final ReplyCommand onDelete = new ReplyCommand<>(() -> {
            SimpleDialog dialog = SimpleDialog_.builder()
                    .content("确定删除?")
                    .cancel("取消")
                    .confirm("删除")
                    .build();
            dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void cancelClick() {
                }

                @Override
                public void confirmClick() {
                    // messenger is null after clear() or when the constructor got null input, so
                    // confirming sends nothing.
                    if (messenger != null){
                        messenger.send(orderSelected, "delete_order_edit");
                    }
                }
            });
            fragmentManager.get().beginTransaction()
                    .add(dialog, null)
                    .commitAllowingStateLoss();
    });

    public final ReplyCommand onNothing = new ReplyCommand<>(() -> {});

    private OrderSelected orderSelected;
    private Messenger messenger;

    public OrderEditItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, OrderSelected orderSelected,
                                  Messenger messenger) {
        super(context, activity, fragmentManager);
        // With null input, the remaining fields keep their defaults and canOrder stays false.
        if (orderSelected == null || messenger == null){
            return;
        }
        this.orderSelected = orderSelected;
        this.messenger = messenger;
        if (!TextUtils.isEmpty(this.orderSelected.getGoodsImage()))
            goodsImage.set(Uri.parse(this.orderSelected.getGoodsImage()));
        brandDetailName.set(this.orderSelected.getGoodsName());
        goodsCode.set(this.orderSelected.getGoodsCode());
        // The code row shows only when the goods code is non-empty.
        showGoodsCode.set(!TextUtils.isEmpty(this.orderSelected.getGoodsCode()));
        selectedCount = this.orderSelected.getGoodsCount();
        tag = "ShoppingTrolleyItemViewModel" + this.orderSelected.getSkuID();
        // The Integer received is the new absolute count, not a delta.
        this.messenger.register(activity, tag, Integer.class, (integer) -> {
            // clear() sets messenger to null, so a late count message is ignored.
            if (this.messenger != null){
                this.orderSelected.setGoodsCount(integer);
                this.orderSelected.setGoodsChangeCount(integer - selectedCount);
                selectedCount = integer;
                this.messenger.send(this.orderSelected, "change_order_edit");
            }
        });
        priceAndUnit.set(new GoodsPriceUnitViewModel(
                context,
                activity,
                fragmentManager,
                String.valueOf(this.orderSelected.getGoodsPrice()),
                this.orderSelected.getGoodsUnit()
        ));
        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(
                context,
                activity,
                fragmentManager,
                tag, selectedCount,
                this.messenger
        ));
        canOrder.set(true);
    }

    public void clear(){
        shoppingCount.get().clear();
        if (messenger != null){
            // Unregisters the per-SKU tag and both item tokens for this activity, then drops the
            // messenger so later callbacks and deletes send nothing.
            messenger.unregister(activity.get(), tag);
            messenger.unregister(activity.get(), "change_order_edit");
            messenger.unregister(activity.get(), "delete_order_edit");
            messenger = null;
        }
        Log.e("YoungDroid", "recycle: OrderEditItemViewModel");
    }
}
