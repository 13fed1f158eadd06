/*
 * Loads the user's orders for one status in pages and exposes them as a bindable list of
 * OrderListPagerItemViewModel rows. Refresh, load-more, new search text and the
 * "refresh_order_list" message all lead to queryMyOrder, which reads the shared pageCurrent and
 * searchContent. queryMyOrderResponse then replaces the list on page 1 or appends on later pages.
 * The loading flag blocks a new request while one runs, and the LOAD_DATA_ERROR message rolls back
 * a failed load-more.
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
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.membercenter.QueryOrderParams;
import com.alnonia.masterzuo.model.order.QueryMyOrder;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPagerViewModel extends ViewModel {

    /**
     * Status filter passed unchanged with every query.
     */
    private String status;

    /**
     * A 1-based page index: refresh, search and reload set it to 1, load-more increases it, and an
     * error steps it back.
     */
    private int pageCurrent = 1;

    private int pageSize = 20;

    private String searchContent = "";

    public final ObservableField<ScanSearchTrolleyViewModel> search = new ObservableField<>();

    public final ObservableBoolean loading = new ObservableBoolean();

    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);

    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    /**
     * Refresh clears the search text as well as restarting at page 1.
     */
    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        if (loading.get()) return;
        pageCurrent = 1;
        searchContent = "";
        queryMyOrder();
    });

    /**
     * Ignored while a request is in flight, so the page index cannot advance twice for one load.
     */
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (loading.get()) return;
        pageCurrent++;
        queryMyOrder();
    });

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Every row uses the same layout, bound through BR.viewModel.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_order_list_pager);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private LocalUser localUser;

    public OrderListPagerViewModel(Context context, Activity activity, FragmentManager fragmentManager, String status) {
        super(context, activity, fragmentManager);
        this.status = status;
        localUser = UserManager.getInstance().getLocalUer();
        search.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, false, false,
                "客户名称、订单编号"));
        // The new text is stored even while loading, but a query starts only when idle, so text
        // typed during a load is used by the next query.
        Messenger.getDefault().register(context, "search_some_thing", String.class, searchContent -> {
            this.searchContent = searchContent;
            if (loading.get()) return;
            pageCurrent = 1;
            queryMyOrder();
        });
        // Reloads from page 1 with the current search text.
        Messenger.getDefault().register(activity, "refresh_order_list", () -> {
            if (loading.get()) return;
            pageCurrent = 1;
            queryMyOrder();
        });
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            // Undoes a load-more increment, e.g. a failed page 3 goes back to 2 so the next
            // load-more asks for 3 again; page 1 is never decremented.
            if (loading.get() && pageCurrent > 1) pageCurrent--;
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });
        // The first load starts straight from the constructor.
        queryMyOrder();
    }

    private void queryMyOrder() {
        // These flags are reset before each request and set back by queryMyOrderResponse or by the
        // error message.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(client -> client.queryMyOrders(
                        new QueryOrderParams(localUser.getSYSUSER_ID(), localUser.getCustomerID(),
                                status, searchContent, pageCurrent, pageSize).body()
                ))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, OrderListPagerViewModel.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyOrderResponse(QueryMyOrder response) {
        if (null != response && null != response.data && !response.data.isEmpty()) {
            // Page 1 replaces the list, and later pages append to it.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // More pages are assumed only while a page comes back full: 20 rows with pageSize 20
            // gives true, 13 rows gives false.
            loadMoreHasMore.set(response.data.size() >= pageSize);

            // Each order row gets its own item view model, which holds the row's buttons and
            // actions.
            Observable.from(response.data).subscribe(rowsBean -> {
                viewModels.add(new OrderListPagerItemViewModel(context, activity.get(), fragmentManager.get(),
                        rowsBean));
            });
        } else {
            // An empty further page keeps the orders already loaded
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        }
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
