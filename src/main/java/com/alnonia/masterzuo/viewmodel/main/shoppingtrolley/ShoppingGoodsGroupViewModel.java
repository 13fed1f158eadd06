/*
 * Builds the shopping-cart section for one merchant group. The constructor creates a
 * ShoppingTrolleyItemViewModel for each row, counts the orderable goods and sizes the list to the
 * number of rows. Selection state travels through the shared Messenger. The group's select-all
 * command broadcasts on a per-merchant tag, which every item listens to. The items report each
 * check and uncheck back with OrderSelected messages, which this class counts to decide when the
 * group icon shows selected. clear must be called to drop the group's own registrations and those
 * of its items.
 */
package com.alnonia.masterzuo.viewmodel.main.shoppingtrolley;

import abs.kit.KitCheck;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCar;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class ShoppingGoodsGroupViewModel extends ViewModel {

    private Messenger messenger;
    /**
     * The constructor appends the merchant id to this string, for example
     * "choose_shop_shopping_goods:7" for id 7, so that only this group's items hear its select-all
     * broadcast.
     */
    public String chooseShopShoppingGoods = "choose_shop_shopping_goods:";

    public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));

    public final ObservableField<String> name = new ObservableField<>("二级分类");
    public final ObservableField<Integer> height = new ObservableField<>(ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Goes up and down as this merchant's items send checked and cancel messages; the group icon
     * turns selected when it equals rowsBean.effective.
     */
    private int checkedGoods;//check的商品个数
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_shopping_trolley);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public final ReplyCommand onChooseAll = new ReplyCommand<>(() -> {
        // Flips rowsBean.isCheck between 0 and 1 and then broadcasts the new state on the
        // per-merchant tag; each item toggles itself only when its own state differs.
        if (this.rowsBean.isCheck == 0) {
            this.rowsBean.isCheck = 1;
            isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
        } else {
            this.rowsBean.isCheck = 0;
            isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
        }
        messenger.send(this.rowsBean.isCheck == 1, chooseShopShoppingGoods);
    });

    public final ReplyCommand onShopGoods = new ReplyCommand<>(() -> GoodsListActivity_.intent(activity.get())
            .shopId(this.rowsBean.getId())
            .shopName(this.rowsBean.getCompany())
            .start());
    private QueryMyCar.DataBean.GroupBean rowsBean;

    public ShoppingGoodsGroupViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                       QueryMyCar.DataBean.GroupBean rowsBean, Messenger messenger) {
        super(context, activity, fragmentManager);
        if (rowsBean == null) return;
        // The suffix must be added before the items are built, because each item receives this tag
        // as its shopAllTag.
        this.chooseShopShoppingGoods += rowsBean.getId();
        this.rowsBean = rowsBean;
        name.set(rowsBean.getCompany());
        this.messenger = messenger;
        viewModels.clear();
        if (!KitCheck.isEmpty(rowsBean.getRows())) {
            // Counts the rows whose goodsState is non-zero, the same rows on which items allow
            // ordering; for example, 3 rows with one goodsState 0 give effective 2.
            rowsBean.effective = 0;
            Observable.from(rowsBean.getRows())
                    .subscribe(goods -> {
                        if (goods.goodsState != 0) rowsBean.effective++;
                        viewModels.add(new ShoppingTrolleyItemViewModel(context, activity, fragmentManager, goods, messenger, chooseShopShoppingGoods));
                    });
            // Each row takes the dip2px conversion of 144 dp, so 3 rows make the list three times
            // dip2px(144) pixels high.
            height.set(KitSystem.dip2px(48 + 96) * rowsBean.getRows().size());
        } else {
            height.set(0);
        }
        // The global select-all message changes only the group icon here; the items toggle
        // themselves through their own listeners, and their check messages then update
        // checkedGoods.
        messenger.register(this, "choose_all_shopping_trolley", Boolean.class,
                aBoolean -> {
                    isCheckIcon.set(Uri.parse("res:///" + (aBoolean ? R.mipmap.shopping_cart_icon_selected :
                            R.mipmap.shopping_cart_icon_normal)));
                });
        messenger.register(this, "cancel_checked_shopping_trolley", OrderSelected.class, orderSelected -> {
            // Items of every merchant send on these two shared channels, so isSameMerchant keeps
            // only messages from this group's items.
            if (orderSelected.isSameMerchant(rowsBean.getId())) {
                checkedGoods--;
                rowsBean.isCheck = 0;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
            }
        });
        messenger.register(this, "checked_shopping_trolley", OrderSelected.class, orderSelected -> {
            if (orderSelected.isSameMerchant(rowsBean.getId())) {
                checkedGoods++;
                // The check is for equality, so the icon turns selected only at the moment the
                // count reaches effective.
                if (checkedGoods == rowsBean.effective) {
                    isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
                }
            }
        });
    }

    /**
     * If the constructor returned early, messenger is null and nothing is unregistered. The cast
     * holds because the constructor adds only ShoppingTrolleyItemViewModel instances.
     */
    public void clear() {
        if (messenger != null) {
            messenger.unregister(this, "choose_all_shopping_trolley");
            messenger.unregister(this, "cancel_checked_shopping_trolley");
            messenger.unregister(this, "checked_shopping_trolley");
            for (int i = 0; i < viewModels.size(); i++) {
                ((ShoppingTrolleyItemViewModel) viewModels.get(i)).clear();
            }
        }
    }
}
