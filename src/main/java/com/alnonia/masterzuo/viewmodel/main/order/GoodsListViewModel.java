/*
 * Lists the goods of one order in one of two ways: built once from a local OrderSubmit selection
 * when there is no order ID, or fetched page by page from the server for that order ID. Each fetch
 * marks loading and clears the load-more flags, then goes out on the IO scheduler to a
 * DialogSubscriber; rows arrive on the main thread in queryOrderDetailResponse, which fills
 * viewModels and resets the flags. Messenger tokens tie it to the rest: LOAD_DATA_ERROR rolls back
 * a failed page, LOAD_DATA_REFRESH from an item delete runs onRefresh, and
 * scroll_to_shopping_trolley unregisters and finishes the activity.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.MasterZuoApplication;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.order.QueryOrderDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListViewModel extends ViewModel {
    /**
     * Suffixed with the package name, it is shared with GoodsListItemViewModel, which sends it
     * after a delete.
     */
    public static final String LOAD_DATA_REFRESH = "load_data_refresh" + MasterZuoApplication.sPackageName;
    /**
     * One-based page; load-more raises it before the request and the error handler lowers it again
     * on failure.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;
    /**
     * False means the list came from local data, so onRefresh only shows a notice.
     */
    private boolean canUpdate = false;
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public final ObservableBoolean loading = new ObservableBoolean();
    //配置RecyclerView加载更多
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    //配置RecyclerView加载更多出错
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    //配置RecyclerView检查已加载全部数据
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    //是否还有更多数据
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);


    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        if (!canUpdate) {
            CallBackDialog callBackDialog = DialogBuilder.init().
                    createDialog(context).
                    setStyle(CallBackDialog.Style.FAIL).
                    setTitle("本地数据,无需刷新.").
                    setAutoDismiss(1500).
                    build();
            // A Dialog goes through VdsAgent.showDialog; anything else uses its own show().
            if (!(callBackDialog instanceof Dialog))
                callBackDialog.show();
            else
                VdsAgent.showDialog(callBackDialog);
            return;
        }
        // A refresh while a request is in flight is dropped, so two page loads cannot overlap.
        if (!loading.get()) {
            pageCurrent = 1;
            queryOrderDetail();
        }
    });
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        // Load-more needs an order ID, so the locally built list never asks for further pages.
        if (!loading.get() && !TextUtils.isEmpty(this.orderID)) {
            pageCurrent++;
            queryOrderDetail();
        }
    });
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every row uses item_goods_list bound as BR.viewModel, with a single view type.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_goods_list);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };
    private String orderID;

    public GoodsListViewModel(Context context, Activity activity, FragmentManager fragmentManager, String orderID, OrderSubmit orderSubmit, boolean canUpdate) {
        super(context, activity, fragmentManager);
        this.toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "商品清单", true, false));
        this.orderID = orderID;
        this.orderSubmit = orderSubmit;
        this.canUpdate = canUpdate;
        // Only a failed load-more moves the page back: if page 3 fails, pageCurrent returns from 3
        // to 2 so the next load-more asks for 3 again; a failed page 1 stays 1.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });

        // Goes through onRefresh, so the canUpdate check and the loading guard still apply.
        Messenger.getDefault().register(activity, LOAD_DATA_REFRESH, () -> {
            onRefresh.execute();
        });


        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
            // Drops every handler registered against the activity before closing it.
            Messenger.getDefault().unregister(activity);
            activity.finish();
        });
        // With no order ID, rows come from the submitted selection and carry that same empty order
        // ID; no request is sent and loading stays false.
        if (TextUtils.isEmpty(orderID) && orderSubmit != null) {
            if (viewModels != null) {
                viewModels.clear();
                Observable.from(orderSubmit.getOrderSelectedArrayList()).subscribe(orderSelected -> viewModels.add(new GoodsListItemViewModel(context, activity, fragmentManager, orderSelected.getGoodsListItem(), orderID)));
            }
        } else if (!TextUtils.isEmpty(orderID)) {
            queryOrderDetail();
        }
    }


    private void queryOrderDetail() {
        // The flags are set before subscribing so onRefresh and onLoadMore ignore repeats until a
        // response or error resets loading.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.queryOrderDetail(orderID, pageCurrent, pageSize))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    private OrderSubmit orderSubmit;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderDetailResponse(QueryOrderDetail queryOrderDetail) {
        // A null or empty page clears the list only when page 1 was asked, and stops further
        // load-more.
        if (queryOrderDetail == null || queryOrderDetail.getData() == null || queryOrderDetail.getData().getRows() == null || queryOrderDetail.getData().getRows().isEmpty()) {
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        } else {
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // A full page suggests more: 20 rows with pageSize 20 keeps load-more on, 13 rows
            // turns it off.
            loadMoreHasMore.set(queryOrderDetail.getData().getRows().size() >= pageSize);
            Observable.from(queryOrderDetail.getData().getRows()).subscribe(rowsBean -> {
                // New rows are appended, so later pages add to page 1's rows.
                viewModels.add(new GoodsListItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean, orderID));
            });
        }
        // Both branches end here, so loading and loadMoreComplete are reset even for an empty or
        // null response.
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
