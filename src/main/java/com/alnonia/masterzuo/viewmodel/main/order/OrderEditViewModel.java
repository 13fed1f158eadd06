/*
 * Backs an order-editing screen: it takes the items of an existing OrderSubmit, shows one bound
 * row per item, and keeps a running item count and price in observable text fields. Rows report
 * edits and removals through a private Messenger under CHANGE_ORDER_EDIT and DELETE_ORDER_EDIT,
 * whose handlers update a map keyed by SKU ID and the totals. On submit, the items with a positive
 * count are gathered from that map, checked, and after a confirm dialog handed to the submit
 * screen. initData must run before the rows are built, since it creates the map and the Messenger
 * that each row receives.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class OrderEditViewModel extends ViewModel {

    public static final String CHANGE_ORDER_EDIT = "change_order_edit";

    public static final String DELETE_ORDER_EDIT = "delete_order_edit";

    private String orderID = "";
    private LocalUser localUser;
    private OrderSubmit orderSubmit;
    /**
     * One entry per SKU ID; this map, not viewModels, is what onOrderSubmit and the
     * DELETE_ORDER_EDIT handler read from.
     */
    private Map<String, OrderSelected> orderSubmitMap;
    private ArrayList<OrderSelected> orderSelectedArrayList;
    private Messenger messenger;
    /**
     * Running totals kept by updateUI and the CHANGE_ORDER_EDIT handler; checkedCount is clamped
     * at zero, while checkedPrice is only shown as ¥0.00 when not positive and keeps its stored
     * value.
     */
    private int checkedCount = 0;
    private double checkedPrice = 0;

    public final ObservableField<String> orderCount = new ObservableField<>("共计" + checkedCount + "件商品");
    public final ObservableField<String> orderPrice = new ObservableField<>("¥0.00");
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every row uses the same layout bound to BR.viewModel, so a single view type is reported.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_order_edit);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public final ReplyCommand onBack = new ReplyCommand<>(this::exitOrderEdit);

    public final ReplyCommand onOrderSubmit = new ReplyCommand<>(() -> {
        // Rebuilt from the map so edits and deletions made in rows are reflected; items whose
        // count has dropped to zero are left out.
        orderSelectedArrayList.clear();
        for (Map.Entry<String, OrderSelected> entry : orderSubmitMap.entrySet()) {
            if (entry.getValue().getGoodsCount() > 0) {
                orderSelectedArrayList.add(entry.getValue());
            }
        }
        // Shows a fail dialog that closes itself after 1500 ms, and nothing is submitted.
        if (orderSelectedArrayList.isEmpty() || checkedPrice <= 0) {
            VdsAgent.showDialog(DialogBuilder.init()
                    .createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("未选择任何商品或商品总价小于0元.")
                    .setAutoDismiss(1500L)
                    .build());
            return;
        }
        // The totals are copied into orderSubmit only once both checks pass.
        orderSubmit.setOrderCount(checkedCount);
        orderSubmit.setOrderPrice(checkedPrice);
        SimpleDialog simpleDialog = SimpleDialog_.builder()
                .content("确定下单?")
                .cancel("取消")
                .confirm("确定")
                .build();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                OrderSubmitActivity_.intent(activity.get())
                        .orderSubmit(orderSubmit)
                        .start()
                ;
                activity.get().finish();
            }

            @Override
            public void cancelClick() {
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost that it is not restored with it.
        fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();
    });


    public OrderEditViewModel(Context context,
                              Activity activity,
                              FragmentManager fragmentManager,
                              String orderID,
                              OrderSubmit orderSubmit) {
        super(context, activity, fragmentManager);
        // initData runs first and installs a fresh OrderSubmit and list, which the next lines
        // replace with the caller's; the map, the Messenger and its handlers from initData stay in
        // place.
        initData();
        this.orderID = orderID;
        this.orderSubmit = orderSubmit;
        this.orderSelectedArrayList = orderSubmit.getOrderSelectedArrayList();

        // Each initial item is keyed by SKU and added as a row, e.g. items of 2×10.00 and 1×5.50
        // give 共计3件商品 and ¥25.50.
        Observable.from(orderSelectedArrayList).subscribe(orderSelected -> {
            orderSubmitMap.put(orderSelected.getSkuID(), orderSelected);
            updateUI(orderSelected);
        });

        // Registered on the default Messenger rather than the private one, so clear() does not
        // remove it.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });
    }

    /**
     * Unregisters the handlers the private Messenger holds for activity and drops it; calling
     * again does nothing.
     */
    public void clear() {
        if (messenger != null) {
            messenger.unregister(activity);
            messenger = null;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The rows are local data: there is nothing to reload, so the map, totals and order stay.
    }

    /**
     * 添加订单列表信息
     */
    private void updateUI(OrderSelected orderSelected) {
        // The row receives the same private Messenger, which is how its edits and deletions reach
        // the handlers registered in initData.
        viewModels.add(new OrderEditItemViewModel(context, activity.get(), fragmentManager.get(), orderSelected, messenger));
        checkedCount += orderSelected.getGoodsCount();
        checkedPrice += orderSelected.getGoodsCount() * orderSelected.getGoodsPrice();
        if (checkedCount <= 0) {
            checkedCount = 0;
        }
        orderCount.set("共计" + checkedCount + "件商品");
        if (0 < checkedPrice) {
            orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
        } else {
            orderPrice.set("¥0.00");
        }
    }

    private void initData() {
        localUser = UserManager.getInstance().getLocalUer();
        orderSubmitMap = new HashMap<>();
        orderSelectedArrayList = new ArrayList<>();
        orderSubmit = new OrderSubmit();
        orderSubmit.setOrderSelectedArrayList(orderSelectedArrayList);
        checkedCount = 0;
        checkedPrice = 0;
        orderCount.set("共计0件商品");
        orderPrice.set("¥0.00");
        if (messenger != null) {
            clear();
        }
        messenger = new Messenger();

        // Applies a delta: goodsChangeCount is added to the count and, times the unit price, to
        // the price; e.g. count 3 with a change of -1 at 12.50 gives count 2 and a price 12.50
        // lower.
        messenger.register(activity, CHANGE_ORDER_EDIT, OrderSelected.class, (orderSelected) -> {
            if (orderSubmitMap.containsKey(orderSelected.getSkuID())) {
                orderSubmitMap.remove(orderSelected.getSkuID());
            }
            orderSubmitMap.put(orderSelected.getSkuID(), orderSelected);
            checkedCount += orderSelected.getGoodsChangeCount();
            checkedPrice += orderSelected.getGoodsChangeCount() * orderSelected.getGoodsPrice();
            if (checkedCount <= 0) {
                checkedCount = 0;
            }
            orderCount.set("共计" + checkedCount + "件商品");
            if (0 < checkedPrice) {
                orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
            } else {
                orderPrice.set("¥0.00");
            }
        });
        // Does nothing unless the SKU is still in the map.
        messenger.register(activity, DELETE_ORDER_EDIT, OrderSelected.class, (orderSelected) -> {
            Log.e("OrderEdit", "DELETE_ORDER_EDIT: " + orderSelected.getSkuID());
            if (orderSubmitMap.containsKey(orderSelected.getSkuID())) {
                orderSubmitMap.remove(orderSelected.getSkuID());
                if (viewModels != null) {
                    // Every row is created as an OrderEditItemViewModel, so the cast holds; each
                    // is cleared before the list is emptied.
                    for (ViewModel viewModel : viewModels) {
                        ((OrderEditItemViewModel) viewModel).clear();
                    }
                    viewModels.clear();
                }
                checkedCount = 0;
                checkedPrice = 0;
                orderCount.set("共计0件商品");
                orderPrice.set("¥0.00");
                // Rows and totals are rebuilt from the remaining entries, so the new row order
                // follows HashMap iteration, not the original list order.
                for (Map.Entry<String, OrderSelected> entry : orderSubmitMap.entrySet()) {
                    updateUI(entry.getValue());
                }
                VdsAgent.showToast(Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT));
            }
        });

    }

    /**
     * 确定退出编辑订单?
     */
    public void exitOrderEdit() {
        // Confirming closes the screen without submitting; cancelling leaves everything as it is.
        SimpleDialog simpleDialog = SimpleDialog_.builder()
                .content("确定取消再来一单?")
                .cancel("不取消")
                .confirm("确定")
                .build();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                activity.get().finish();
            }

            @Override
            public void cancelClick() {
            }
        });
        fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();
    }
}
