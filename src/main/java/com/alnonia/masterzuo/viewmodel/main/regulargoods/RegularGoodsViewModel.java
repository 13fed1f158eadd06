/*
 * Drives a screen that lists the user's regularly bought goods as group view models and lets the
 * user tick items and add them to the shopping cart in one batch. initData zeroes the selection
 * totals, builds a fresh private Messenger whose selection messages from the rows keep a SKU-keyed
 * map plus a running count and price, and then requests the list. The list response fills
 * viewModels and sums each row's effective value into totalRegular, which the handlers compare
 * with the map size to switch the choose-all icon. Submitting keeps the map entries with a
 * positive count, asks for confirmation, then sends them as a JSON array; a non-null response
 * reloads page one and broadcasts a cart refresh.
 */
package com.alnonia.masterzuo.viewmodel.main.regulargoods;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.regulargoods.EchoGoodsList;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Building an instance registers two handlers on the default Messenger and starts the first load,
 * so the list is requested as soon as the view model exists.
 */
public class RegularGoodsViewModel extends ViewModel {
    public static final String EDIT_REGULAR_GOODS = "edit_regular_goods";

    /**
     * Keys for messages the rows send on the private messenger: CHECKED adds a SKU's full quantity
     * and CANCEL subtracts it.
     */
    public static final String CHECKED_REGULAR_GOODS = "checked_regular_goods";
    public static final String CANCEL_CHECKED_REGULAR_GOODS = "cancel_checked_regular_goods";

    /**
     * CHANGE carries a quantity delta through getGoodsChangeCount instead of the full quantity.
     */
    public static final String CHANGE_REGULAR_GOODS = "change_regular_goods";

    /**
     * CHOOSE_ALL is sent from this class with the toggled boolean as its payload.
     */
    public static final String CHOOSE_ALL_REGULAR_GOODS = "choose_all_regular_goods";

    /**
     * Sum of each loaded row's effective value, reset to 0 when page one is replaced; a selection
     * map this size turns the choose-all icon to its ticked state.
     */
    private int totalRegular;

    /**
     * Private messenger handed to every group view model; initData replaces it, after clear() has
     * unregistered the old one.
     */
    private Messenger messenger;

    private LocalUser localUser;

    /**
     * Running totals that the handlers update one message at a time; they are never recomputed
     * from orderSubmitMap.
     */
    private int checkedCount = 0;
    private double checkedPrice = 0.00;
    private boolean isChooseAll = false;

    /**
     * Page 1 makes the list response replace viewModels; any later page appends to it.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;

    private String addTrolleyParams = "";

    /**
     * Read from the "isStaging" key of the default preferences, false when absent; when true the
     * batch payload is sent as raw JSON, otherwise URL-encoded.
     */
    private Preference<Boolean> preferenceIsStaging;

    /**
     * Keyed by SKU ID, so ticking the same SKU twice replaces its entry instead of adding a second
     * one; the list is the same object held by orderSubmit.
     */
    private ArrayList<OrderSelected> orderSelectedArrayList;
    private Map<String, OrderSelected> orderSubmitMap;
    private OrderSubmit orderSubmit;

    public final ObservableBoolean isEdit = new ObservableBoolean(true);
    public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.ic_step_normal));
    public final ObservableField<String> orderCount = new ObservableField<>("共计" + checkedCount + "件商品");
    public final ObservableField<String> orderPrice = new ObservableField<>("¥0.00");

    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(false);

    public final ReplyCommand onBack = new ReplyCommand(() -> {
    });
    public final ReplyCommand onEdit = new ReplyCommand(() -> {
    });

    //全选
    public final ReplyCommand onChooseAll = new ReplyCommand(() -> {
        // Only flips the flag and broadcasts it; the totals here change only when CHECKED, CANCEL
        // or CHANGE messages arrive.
        isChooseAll = !isChooseAll;
        messenger.send(isChooseAll, CHOOSE_ALL_REGULAR_GOODS);
    });

    public final ReplyCommand onOrderSubmit = new ReplyCommand(() -> {
        // The list is rebuilt from the map on every submit, leaving out entries whose count is 0
        // or less.
        orderSelectedArrayList.clear();
        for (Map.Entry<String, OrderSelected> entry : orderSubmitMap.entrySet()) {
            if (entry.getValue().getGoodsCount() > 0) {
                orderSelectedArrayList.add(entry.getValue());
            }
        }

        // Blocks the submit when nothing has a positive count or the summed price is not above
        // zero, showing a failure dialog for 1.5 seconds.
        if (orderSelectedArrayList.isEmpty() || checkedPrice <= 0.00) {
            DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("未选择任何商品或商品总价小于0元.")
                    .setAutoDismiss(1500)
                    .build()
                    .show();
            return;
        }

        // orderSubmit already refers to orderSelectedArrayList from initData, so only the totals
        // are set here.
        orderSubmit.setOrderCount(checkedCount);
        orderSubmit.setOrderPrice(checkedPrice);
        SimpleDialog simpleDialog = SimpleDialog_.builder()
                .content("确定加入购物车?")
                .cancel("取消")
                .confirm("确定")
                .build();
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                // The batch request is sent only after the user confirms; cancelling does nothing.
                addGoodsToMyCarBatch();
            }

            @Override
            public void cancelClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of that dialog not being restored.
        fragmentManager.get().beginTransaction().add(simpleDialog, null).commitAllowingStateLoss();
    });

    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        // The loading flag prevents a second request while one is in flight; the error handler and
        // the list response are what clear it.
        if (!loading.get()) {
            pageCurrent = 1;
            initData();
        }
    });

    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            // The page counter goes up before the request, so a non-empty response is appended
            // rather than replacing the list.
            pageCurrent++;
            getEchoGoodsList();
        }
    });

    public final ObservableArrayList<RegularGoodsGroupViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Every item uses the same group layout, bound to the viewModel variable.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.list_item_regular_group);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public RegularGoodsViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
        preferenceIsStaging = rxSharedPreferences.getBoolean("isStaging", false);

        // On a load error, loading is cleared so refresh and load-more are accepted again, and the
        // footer shows the error as complete.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });

        // A broadcast "refresh_all_page" reloads from scratch through initData.
        Messenger.getDefault().register(activity, "refresh_all_page", () -> {
            initData();
        });

        initData();
    }

    /**
     * Unregisters the private messenger's handlers for this activity and the user-change listener;
     * once messenger is null, further calls do nothing.
     */
    public void clear() {
        if (messenger != null) {
            messenger.unregister(activity.get());
            UserManager.getInstance().unRegisterChanged(this);
            messenger = null;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        initData();
    }

    /**
     * Resets paging and selection, rebinds the message handlers to the new map and totals, then
     * loads page one.
     */
    private void initData() {
        localUser = UserManager.getInstance().getLocalUer();
        pageCurrent = 1;

        checkedCount = 0;
        checkedPrice = 0.00;
        orderSubmitMap = new HashMap<>();
        orderSelectedArrayList = new ArrayList<>();
        orderSubmit = new OrderSubmit();
        orderSubmit.setOrderSelectedArrayList(orderSelectedArrayList);

        orderCount.set("共计" + checkedCount + "件商品");
        orderPrice.set("¥0.00");

        // Old registrations are removed before new ones are made, so repeated reloads do not stack
        // listeners on UserManager.
        if (messenger != null) {
            clear();
        }

        messenger = new Messenger();
        UserManager.getInstance().registerChanged(this);

        // Example: count 5 and a cancel of 2 units at 3.5 gives count 3 and subtracts 7.0 from the
        // price. The count is clamped at 0 but the price is not; any price at or below zero is
        // shown as ¥0.00.
        messenger.register(activity, CANCEL_CHECKED_REGULAR_GOODS, OrderSelected.class, orderSelected -> {
            if (orderSubmitMap.containsKey(orderSelected.getSkuID())) {
                orderSubmitMap.remove(orderSelected.getSkuID());
            }
            checkedCount -= orderSelected.getGoodsCount();
            checkedPrice -= orderSelected.getGoodsCount() * orderSelected.getGoodsPrice();
            if (checkedCount <= 0) checkedCount = 0;
            // Any removal that leaves fewer entries than totalRegular restores the unticked icon.
            if (orderSubmitMap.size() < totalRegular) {
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.ic_step_normal));
            }
            orderCount.set("共计" + checkedCount + "件商品");
            if (0.00 < checkedPrice) {
                orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
            } else {
                orderPrice.set("¥0.00");
            }
        });

        // Example: with totalRegular 3, ticking the third distinct SKU makes the map size 3, so
        // the icon switches to ic_step_nitial.
        messenger.register(activity, CHECKED_REGULAR_GOODS, OrderSelected.class, orderSelected -> {
            if (orderSubmitMap.containsKey(orderSelected.getSkuID())) {
                orderSubmitMap.remove(orderSelected.getSkuID());
            }
            orderSubmitMap.put(orderSelected.getSkuID(), orderSelected);
            checkedCount += orderSelected.getGoodsCount();
            checkedPrice += orderSelected.getGoodsCount() * orderSelected.getGoodsPrice();
            if (checkedCount > 0 && orderSubmitMap.size() == totalRegular) {
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.ic_step_nitial));
            }
            orderCount.set("共计" + checkedCount + "件商品");
            if (0.00 < checkedPrice) {
                orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
            } else {
                orderPrice.set("¥0.00");
            }
        });

        // Example: a SKU raised from 2 to 5 units sends a change of 3; at a unit price of 4.0 this
        // adds 3 to the count and 12.0 to the price.
        messenger.register(activity, CHANGE_REGULAR_GOODS, OrderSelected.class, orderSelected -> {
            if (orderSubmitMap.containsKey(orderSelected.getSkuID())) {
                orderSubmitMap.remove(orderSelected.getSkuID());
            }
            orderSubmitMap.put(orderSelected.getSkuID(), orderSelected);
            checkedCount += orderSelected.getGoodsChangeCount();
            checkedPrice += orderSelected.getGoodsChangeCount() * orderSelected.getGoodsPrice();
            if (checkedCount <= 0) checkedCount = 0;
            // Here the map size is compared with the number of group view models, not with
            // totalRegular.
            if (orderSubmitMap.size() < viewModels.size()) {
                isCheckIcon.set(Uri.parse("res:///" + R.mipmap.ic_step_normal));
            }
            orderCount.set("共计" + checkedCount + "件商品");
            if (0.00 < checkedPrice) {
                orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
            } else {
                orderPrice.set("¥0.00");
            }
        });

        // isChooseAll is reset only in this block; the other totals were already zeroed above.
        checkedCount = 0;
        checkedPrice = 0.00;
        isChooseAll = false;
        orderSubmitMap.clear();
        orderCount.set("共计" + checkedCount + "件商品");
        if (0.00 < checkedPrice) {
            orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
        } else {
            orderPrice.set("¥0.00");
        }
        isCheckIcon.set(Uri.parse("res:///" + R.mipmap.ic_step_normal));

        getEchoGoodsList();
    }

    //获取常购商品列表
    private void getEchoGoodsList() {
        // The login check comes before the loading flags. When the user is logged out, no request
        // is sent and loading is not set, so refresh and load-more stay available.
        if (!UserManager.getInstance().isLogin()) return;
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        // The request runs on the io scheduler and its result is observed on the main thread;
        // RequestCallBack maps the raw response before DialogSubscriber receives it.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getEchoGoodsList(localUser.getCustomerID(), localUser.getCustomerCompanyID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    //批量添加商品进购物车
    private void addGoodsToMyCarBatch() {
        // Builds one object per selected item, for example {"goods_id":…,"sku_id":…,"num":"2"},
        // with num sent as a string.
        JsonArray goodsParams = new JsonArray();
        Observable.from(orderSelectedArrayList).subscribe(orderSelected -> {
            JsonObject orderObject = new JsonObject();
            orderObject.addProperty("goods_id", orderSelected.getGoodsID());
            orderObject.addProperty("sku_id", orderSelected.getSkuID());
            orderObject.addProperty("num", String.valueOf(orderSelected.getGoodsCount()));
            goodsParams.add(orderObject);
        });
        if (preferenceIsStaging.get()) {
            addTrolleyParams = goodsParams.toString();
        } else {
            // Every Java platform must support UTF-8, so the catch branch is not expected to run.
            try {
                addTrolleyParams = URLEncoder.encode(goodsParams.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("加入购物车失败,请联系左师傅.(10000)")
                        .setAutoDismiss(1500)
                        .build()
                        .show();
            }
        }

        // The payload is posted together with the user's SYSUSER_ID and customer ID.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.addGoodsToMyCarBatch(localUser.getSYSUSER_ID(), localUser.getCustomerID(), addTrolleyParams))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this, "正在批量加入购物车...", "加入成功"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEchoGoodsListResponse(EchoGoodsList response) {
        // Rows are used only when response, data and rows are all non-null and rows is not empty.
        if (response != null && response.getData() != null && response.getData().getRows() != null && !response.getData().getRows().isEmpty()) {
            Log.e("AppDebug", "getEchoGoodsListResponse: success");
            if (pageCurrent == 1) {
                // Each child is cleared before the list is emptied, so its own registrations are
                // released along with it.
                for (int i = 0; i < viewModels.size(); i++) {
                    viewModels.get(i).clear();
                }
                viewModels.clear();
                totalRegular = 0;
            }
            Observable.from(response.getData().getRows()).subscribe(rowsBean -> {
                viewModels.add(new RegularGoodsGroupViewModel(context, activity.get(), fragmentManager.get(), rowsBean, messenger));
                // totalRegular adds each row's effective value, so across appended pages it covers
                // every loaded row.
                totalRegular = totalRegular + rowsBean.effective;
            });
        } else {
            // An empty or missing response clears the list on page one but leaves earlier pages in
            // place on load-more.
            if (pageCurrent == 1) {
                for (int i = 0; i < viewModels.size(); i++) {
                    viewModels.get(i).clear();
                }
                viewModels.clear();
                totalRegular = 0;
            }
            Log.e("AppDebug", "getEchoGoodsListResponse: error");
        }
        // Both paths end the load, which allows the next refresh or load-more.
        loading.set(false);
        loadMoreComplete.set(true);
        Log.e("AppDebug", "getEchoGoodsListResponse: " + viewModels.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsToMyCarBatchResponse(AddGoodsToMyCar response) {
        // A non-null response reloads page one (skipped while a load is running) and tells the
        // cart screen to refresh on the default messenger.
        if (response != null) {
            onRefresh.execute();
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResponse(UserEvent event) {
        if (event != null) {
            switch (event.getType()) {
                // Logging in reloads everything; event types other than LOGIN and UNLOGIN are
                // ignored.
                case UserEvent.LOGIN:
                    initData();
                    break;
                case UserEvent.UNLOGIN:
                    // Passing null takes the empty-response path, which empties the list on page 1,
                    // before data is loaded again.
                    pageCurrent = 1;
                    getEchoGoodsListResponse(null);
                    initData();
                    break;
            }
        }
    }
}
