/*
 * Shows the paged row list of one shipping record, keyed by the ID given to the constructor. The
 * constructor sets the toolbar, registers a LOAD_DATA_ERROR handler and starts the first request.
 * queryOrderSendDetail sets the loading flags and runs the request on the io scheduler. The result
 * comes back through queryOrderSendDetailResponse, an EventBus handler on the main thread, which
 * fills viewModels and clears loading. onRefresh, onLoadMore and the error handler share
 * pageCurrent and loading: the commands do nothing while a request is in flight.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.model.order.QueryOrderSendDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 发货单 - 详情
 */
public class ShippingRecordDetailViewModel extends ViewModel {

    private String shippingRecordID;
    /**
     * 1-based page: refresh sets it to 1, load-more raises it before the request, and a failed
     * request rolls it back.
     */
    private int pageCurrent = 1;
    /**
     * Rows requested per page, and also the threshold for deciding whether more pages exist.
     */
    private int pageSize = 20;

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public ShippingRecordDetailViewModel(Context context, Activity activity, FragmentManager fragmentManager, String id) {
        super(context, activity, fragmentManager);

        this.shippingRecordID = id;

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "发货单详情", true, false));

        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            // A failed load of page 3 goes back to 2, so the next load-more asks for page 3 again;
            // page 1 is never lowered to 0.
            if (loading.get() && pageCurrent > 1) {
                pageCurrent -= 1;
            }
            loading.set(false);
            loadMoreError.set(true);
            // Marks the load as finished even on error, so the list stops showing its loading
            // state.
            loadMoreComplete.set(true);
        });

        // The first request runs from the constructor; the flag fields declared below are already
        // set up, because initializers run before the constructor body.
        queryOrderSendDetail();
    }

    public final ObservableBoolean loading = new ObservableBoolean();// 是否正在加载数据
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);// true 为加载完成，false为加载中
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);// true 网络错误，false正常
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);// true 无数据显示，false有数据
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);// true 还有更多数据

    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        // Ignored while a request is in flight, so two requests never run at once.
        if (!loading.get()) {
            pageCurrent = 1;
            queryOrderSendDetail();
        }
    });
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            // Raised before the request; the error handler lowers it again if the request fails.
            pageCurrent += 1;
            queryOrderSendDetail();
        }
    });

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(final ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_shipping_record_detail);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private void queryOrderSendDetail() {
        // loading is set before the request is built, so the command guards block repeat calls
        // straight away.
        loading.set(true);
        loadMoreError.set(false);
        loadMoreComplete.set(false);
        // Page number and size are sent as strings; RequestCallBack maps the raw reply before
        // DialogSubscriber receives it on the main thread.
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.queryOrderSendDetail(shippingRecordID,
                        String.valueOf(pageCurrent), String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, ShippingRecordDetailViewModel.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderSendDetailResponse(QueryOrderSendDetail response) {
        // A missing response, data or row list counts the same as an empty page.
        if (response != null
                && response.getData() != null
                && response.getData().getRows() != null
                && !response.getData().getRows().isEmpty()) {
            // Page 1 replaces the list, so a refresh discards the old rows; later pages append.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // 20 rows back means more may exist; 13 rows means this was the last page. A full
            // final page costs one more request that comes back empty.
            loadMoreHasMore.set(response.getData().getRows().size() >= pageSize);
            Observable.from(response.getData().getRows())
                    .subscribe(rowsBean -> {
                        viewModels.add(new ShippingRecordDetailItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean));
                    });
        } else {
            // An empty first page clears the list, but an empty later page keeps the rows already
            // shown.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        }
        // Cleared on every path, so refresh and load-more work again after any response.
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
