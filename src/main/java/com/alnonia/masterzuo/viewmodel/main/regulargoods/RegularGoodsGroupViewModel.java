/*
 * Turns one merchant group of the regular-goods list into a header model with one
 * RegularGoodsItemViewModel per row, each shown with the item_regular_goods layout. The
 * constructor builds the children, counts orderable rows into rowsBean.effective and sizes the
 * list height. It then listens on the Messenger for item check and cancel messages, so the
 * header's select-all icon follows its items. onChooseAll sends the toggled state on a tag unique
 * to this merchant, which this group's items listen on. clear removes the group's listeners and
 * those of its children when the group is dropped.
 */
package com.alnonia.masterzuo.viewmodel.main.regulargoods;

import abs.kit.KitCheck;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.regulargoods.EchoGoodsList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

/**
 * 常购清单 item分组
 * <p>
 */
@SuppressWarnings("WeakerAccess,unused")
public class RegularGoodsGroupViewModel extends ViewModel {

    /**
     * 选中的常购清单数量...
     */
    private int checkedGoods;
    /**
     * 常购清单全选
     */
    public String chooseShopRegularGoods = "choose_shop_regular_goods:";
    public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
    public final ObservableField<String> name = new ObservableField<>("二级分类");
    /**
     * List height in pixels; it stays -1 until the constructor sets it from the row count.
     */
    public final ObservableField<Integer> height = new ObservableField<>(-1);
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every item is bound to BR.viewModel with the same layout, so one view type is enough.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_regular_goods);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private Messenger messenger;

    /**
     * Flips the group's isCheck flag and icon, then broadcasts the new state as a Boolean on this
     * group's tag. Each child reacts by checking or unchecking itself, and those changes come back
     * as the checked and cancel messages counted below.
     */
    public final ReplyCommand onChooseAll = new ReplyCommand<>(() -> {
        if (this.rowsBean.isCheck == 0) {
            this.rowsBean.isCheck = 1;
            isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
        } else {
            this.rowsBean.isCheck = 0;
            isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
        }
        messenger.send(this.rowsBean.isCheck == 1, chooseShopRegularGoods);
    });

    private EchoGoodsList.DataBean.GroupBean rowsBean;
    public final ReplyCommand onShopGoods = new ReplyCommand<>(() -> {
        GoodsListActivity_.intent(activity.get()).shopId(rowsBean.getId()).shopName(rowsBean.getCompany()).start();
    });

    public RegularGoodsGroupViewModel(Context context, Activity activity, FragmentManager fragmentManager, EchoGoodsList.DataBean.GroupBean rowsBean, Messenger messenger) {
        super(context, activity, fragmentManager);
        if (rowsBean == null) {
            return;
        }
        this.rowsBean = rowsBean;
        // Makes the tag unique per merchant, e.g. id 42 gives "choose_shop_regular_goods:42", so a
        // group's select-all reaches only its own items.
        this.chooseShopRegularGoods = chooseShopRegularGoods + rowsBean.getId();

        name.set(rowsBean.getCompany());
        this.messenger = messenger;
        viewModels.clear();
        if (!KitCheck.isEmpty(rowsBean.getRows())) {
            // effective is reset before counting, so rebuilding from the same bean doesn't add to
            // an old total. Only rows with OPER_TYPE "1" count, the same rule the items use for
            // canOrder.
            rowsBean.effective = 0;
            Observable.from(rowsBean.getRows()).subscribe(bean -> {
                if ("1".equals(bean.getOPER_TYPE()))
                    rowsBean.effective += 1;
                viewModels.add(new RegularGoodsItemViewModel(context, activity, fragmentManager, bean, messenger, chooseShopRegularGoods));
            });
            // Height is 144dp per row converted to pixels, so three rows give three times
            // dip2px(144), and a group with no rows gets 0.
            height.set(KitSystem.dip2px(144.0f) * rowsBean.getRows().size());
        } else {
            height.set(0);
        }

        messenger.register(this, "choose_all_regular_goods", Boolean.class, b -> {
            isCheckIcon.set(Uri.parse("res:///" + (b ? R.mipmap.shopping_cart_icon_selected : R.mipmap.shopping_cart_icon_normal)));
        });

        // Messages from other merchants' items are ignored; any cancel from this merchant drops
        // the header back to unselected.
        messenger.register(this, "cancel_checked_regular_goods", OrderSelected.class, order -> {
            if (order.isSameMerchant(rowsBean.getId())) {
                checkedGoods--;
                rowsBean.isCheck = 0;
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
            }
        });

        messenger.register(this, "checked_regular_goods", OrderSelected.class, order -> {
            if (order.isSameMerchant(rowsBean.getId())) {
                checkedGoods++;
                // The icon turns selected only when the count equals the orderable total, e.g.
                // with effective 3, the third check from this merchant does it.
                if (checkedGoods == rowsBean.effective)
                    isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
            }
        });

    }

    public void clear() {
        if (messenger != null) {
            messenger.unregister(this, "choose_all_regular_goods");

            messenger.unregister(this, "cancel_checked_regular_goods");

            messenger.unregister(this, "checked_regular_goods");

            // Every child was built as a RegularGoodsItemViewModel, so the cast holds; each child
            // removes its own listeners and count tool.
            for (int i = 0; i < viewModels.size(); i++) {
                ((RegularGoodsItemViewModel) viewModels.get(i)).clear();
            }
        }
    }
}
