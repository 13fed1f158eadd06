/*
 * Loads one tab of a statement's detail list in pages of pageSize rows, choosing the order-detail
 * or the payment-detail request by billStatus. queryCaBill starts the request and marks loading.
 * The matching EventBus handler, run on the main thread, then replaces or extends viewModels and
 * clears loading. The LOAD_DATA_ERROR message rolls back a failed page instead. onRefresh and
 * onLoadMore adjust pageCurrent before querying and are ignored while a request is in flight.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillOrderDetail;
import com.alnonia.masterzuo.model.membercenter.QueryCaBillPayDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerStatementDetailItemViewModel extends ViewModel {

    /**
     * 0 selects order details and their layout; any other value selects payment details.
     */
    private int billStatus = 0;
    private String billID = "";
    /**
     * 1-based page index sent to the server; the value 1 also tells the response handlers to
     * replace the list rather than append to it.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;

    public CustomerStatementDetailItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, int billStatus, String billID) {
        super(context, activity, fragmentManager);
        this.billStatus = billStatus;
        this.billID = billID;

        // Java runs field initializers before this constructor body, so the observables declared
        // below already exist here. On error, a load-more that had advanced the page is rolled
        // back: a failure on page 3 resets pageCurrent to 2, so the next load-more asks for page 3
        // again.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });

        queryCaBill();
    }

    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    /**
     * Resets to the first page so the response handler clears the old rows; skipped while loading
     * so requests do not overlap.
     */
    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        if (!loading.get()) {
            pageCurrent = 1;
            queryCaBill();
        }
    });

    /**
     * Advances the page before querying; the error handler undoes this step if the request fails
     * while loading.
     */
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            pageCurrent++;
            queryCaBill();
        }
    });

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * The layout depends on the tab's billStatus, not on the item, so every row in one list uses
     * the same layout.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView item, int position, ViewModel viewModel) {
            if (billStatus == 0) {
                item.set(BR.viewModel, R.layout.item_customer_statement_detail_order);
            } else {
                item.set(BR.viewModel, R.layout.item_customer_statement_detail_pay);
            }
        }

        @Override
        public int viewTypeCount() {
            return 2;
        }
    };

    // billStatus 0 loads order details, otherwise payment details
    private void queryCaBill() {
        // loadMoreComplete and loadMoreError are reset so bound views see a fresh in-progress
        // state until a response handler or the error message sets them again.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        if (billStatus == 0) {
            // RequestCallBack maps the response on the io scheduler, and DialogSubscriber receives
            // the result on the main thread. The page number and size are sent as strings.
            Observable.just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(memberCenterClient -> memberCenterClient.queryCaBillOrderDetail(billID,
                            String.valueOf(pageCurrent), String.valueOf(pageSize)))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber(context, this));
        } else {
            Observable.just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(memberCenterClient -> memberCenterClient.queryCaBillPayDetail(billID,
                            String.valueOf(pageCurrent), String.valueOf(pageSize)))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber(context, this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryCaBillOrderDetailResponse(QueryCaBillOrderDetail queryCaBillOrderDetail) {
        if (queryCaBillOrderDetail != null
                && queryCaBillOrderDetail.getData() != null
                && queryCaBillOrderDetail.getData().getRows() != null) {
            // Page 1 replaces the list; later pages append to it.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // A full page implies more may follow: 20 rows sets loadMoreHasMore to true, while 15
            // rows sets it to false.
            loadMoreHasMore.set(queryCaBillOrderDetail.getData().getRows().size() >= pageSize);
            Observable.from(queryCaBillOrderDetail.getData().getRows())
                    .subscribe(rowsBean -> {
                        viewModels.add(new CustomerStatementDetailOrderItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean));
                    });
        } else {
            // A missing body or row list clears the list on any page and stops further load-more.
            viewModels.clear();
            loadMoreHasMore.set(false);
        }
        // Both branches end here, releasing the loading guard that onRefresh and onLoadMore check.
        loading.set(false);
        loadMoreComplete.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryCaBillPayDetailResponse(QueryCaBillPayDetail queryCaBillPayDetail) {
        if (queryCaBillPayDetail != null
                && queryCaBillPayDetail.getData() != null
                && queryCaBillPayDetail.getData().getRows() != null) {
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // Same paging rule as the order handler, with payment rows wrapped in
            // CustomerStatementDetailPayedItemViewModel.
            loadMoreHasMore.set(queryCaBillPayDetail.getData().getRows().size() >= pageSize);
            Observable.from(queryCaBillPayDetail.getData().getRows())
                    .subscribe(rowsBean -> {
                        viewModels.add(new CustomerStatementDetailPayedItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean));
                    });
        } else {
            viewModels.clear();
            loadMoreHasMore.set(false);
        }
        loading.set(false);
        loadMoreComplete.set(true);
    }

}
