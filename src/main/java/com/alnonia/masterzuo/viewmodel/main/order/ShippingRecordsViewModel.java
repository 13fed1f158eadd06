/*
 * Lists the shipment records of one order page by page and fills viewModels with
 * ShippingRecordsItemViewModel rows. It follows the same request cycle as the shipping record
 * detail screen. The constructor sets the toolbar, registers the LOAD_DATA_ERROR handler and makes
 * the first request. queryOrderSendInfo starts each request and queryOrderSendInfoResponse, an
 * EventBus handler on the main thread, applies the result. pageCurrent and loading are shared
 * between the commands, the request and both handlers.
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
import com.alnonia.masterzuo.model.order.QueryOrderSendInfo;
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
 * Description : 发货单
 */
public class ShippingRecordsViewModel extends ViewModel {

    /**
     * Order whose shipment records are requested; set once in the constructor.
     */
    private String orderID;
    /**
     * 1-based page index, reset by refresh, raised by load-more and lowered again by the error
     * handler.
     */
    private int pageCurrent = 1;
    /**
     * Page size sent to the server and compared with the row count to decide whether more pages
     * remain.
     */
    private int pageSize = 20;

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public ShippingRecordsViewModel(Context context, Activity activity, FragmentManager fragmentManager, String id) {
        super(context, activity, fragmentManager);

        this.orderID = id;

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "发货单", true, false));

        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            // Only an in-flight load past page 1 is rolled back: a failed page 2 returns to 1, and
            // page 1 stays 1.
            if (loading.get() && pageCurrent > 1) {
                pageCurrent -= 1;
            }
            loading.set(false);
            // The error flag and the finished flag are both set, so the list can leave its loading
            // state and show the error.
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });

        // The initial request runs from the constructor; the ObservableBoolean fields below are
        // already set up because initializers run first.
        queryOrderSendInfo();
    }

    public final ObservableBoolean loading = new ObservableBoolean();// 是否正在加载数据
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);// true 为加载完成，false为加载中
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);// true 网络错误，false正常
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);// true 无数据显示，false有数据
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);// true 还有更多数据

    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        // While loading is true the refresh is ignored and pageCurrent is left alone.
        if (!loading.get()) {
            pageCurrent = 1;
            queryOrderSendInfo();
        }
    });
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            // Raised before the request, so the response handler sees the new page number when
            // deciding whether to append.
            pageCurrent += 1;
            queryOrderSendInfo();
        }
    });

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(final ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_shipping_records);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private void queryOrderSendInfo() {
        // The flags are reset before each request, so an earlier error does not stay visible
        // during the new load.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        // Unlike the detail screen, page and size are passed as ints; the call runs on io and is
        // observed on the main thread.
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.queryOrderSendInfo(orderID, pageCurrent, pageSize))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, ShippingRecordsViewModel.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryOrderSendInfoResponse(QueryOrderSendInfo response) {
        // A null response, null data, null rows or an empty row list all take the else branch.
        if (response != null
                && response.getData() != null
                && response.getData().getRows() != null
                && !response.getData().getRows().isEmpty()) {
            // A refresh at page 1 replaces the old rows; later pages are added after them.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // With pageSize 20, a page of 20 rows keeps load-more on; 7 rows turns it off.
            loadMoreHasMore.set(response.getData().getRows().size() >= pageSize);
            Observable.from(response.getData().getRows())
                    .subscribe(rowsBean -> {
                        viewModels.add(new ShippingRecordsItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean));
                    });
        } else {
            // An empty later page leaves earlier rows in place and just stops load-more.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        }
        // Reached on both branches, so the guards in onRefresh and onLoadMore are released after
        // every response.
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
