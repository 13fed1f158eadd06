/*
 * Loads customer statements page by page for one confirmation status and one month, and fills an
 * observable list with row view models. Refresh resets to page 1 and load-more moves to the next
 * page, but both are ignored while a request is in flight. queryCaBill clears the status flags and
 * runs the request on the IO scheduler. queryCaBillResponse replaces or appends rows and decides
 * whether more pages exist. Messenger messages roll back the page after a load error and switch
 * the month followed by a refresh.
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
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.model.membercenter.QueryCaBill;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomerBalanceDataItemViewModel extends ViewModel {

    /**
     * Defaults to the current month, formatted as a four-digit year, a dash and a two-digit month.
     * The "update_year_and_month" message replaces it.
     */
    private String yearAndMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());//年月
    /**
     * Set once from the constructor argument and sent unchanged with every request.
     */
    private int billStatus = 0;// 对账状态
    private int pageCurrent = 1;//当前页
    /**
     * Sent as the page size. The has-more test in queryCaBillResponse compares against the same
     * number 20, written there as a literal.
     */
    private int pageSize = 20;//每页记录数

    //加载中
    public final ObservableBoolean loading = new ObservableBoolean();
    //加载更多完成
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    //加载更多出错
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    //加载更多空数据
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    //加载更多有更多
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);
    //刷新
    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        // The loading check keeps overlapping requests from resetting or advancing pageCurrent
        // while one is still in flight.
        if (!loading.get()) {
            pageCurrent = 1;
            queryCaBill();
        }
    });
    //加载更多
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            // The page is advanced before the request. If the request fails, the LOAD_DATA_ERROR
            // handler steps it back.
            this.pageCurrent++;
            queryCaBill();
        }
    });
    //列表项
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every item uses the same layout bound to BR.viewModel, so there is a single view type.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int i, ViewModel viewModel) {
            itemView.set(BR.viewModel, R.layout.item_item_customer_balance_data);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public CustomerBalanceDataItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, int billStatus) {
        super(context, activity, fragmentManager);

        this.billStatus = billStatus;

        // For example, if page 3 fails, pageCurrent goes back to 2, so the next load-more asks for
        // page 3 again. A failure on page 1 leaves it at 1.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });
        // The new month is stored even when the refresh is skipped because a load is running, so
        // the next request uses it.
        Messenger.getDefault().register(activity, "update_year_and_month", String.class, v -> {
            yearAndMonth = v;
            onRefresh.execute();
        });
        // This first load asks for page 1 of the default month.
        queryCaBill();
    }

    /**
     * 获取对账单
     */
    private void queryCaBill() {
        // The previous error and complete flags are cleared before each request, so the view only
        // shows the outcome of this one.
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        // The customer ID is read from the logged-in user each time a request is built.
        rx.Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(client -> client.queryCaBill(
                        UserManager.getInstance().getLocalUer().getCustomerID()
                        , yearAndMonth
                        , billStatus
                        , String.valueOf(pageCurrent)
                        , String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryCaBillResponse(QueryCaBill queryCaBill) {
        // A missing response, data or rows clears the whole list no matter which page was asked
        // for, and stops further load-more.
        if (queryCaBill == null
                || queryCaBill.getData() == null
                || queryCaBill.getData().getRows() == null) {
            viewModels.clear();
            loadMoreHasMore.set(false);
        } else {
            // Page 1 replaces the list, and later pages append to it.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // For example, 20 rows mean there may be more, while 7 rows mean this was the last
            // page. An exact final page of 20 costs one more request, which comes back shorter.
            loadMoreHasMore.set(queryCaBill.getData().getRows().size() >= 20);
            // Rows are wrapped in item view models in the order the server returned them.
            rx.Observable.from(queryCaBill.getData().getRows()).subscribe(queryCaBillRows -> {
                viewModels.add(new CustomerBalanceDataItemItemViewModel(
                        context
                        , activity.get()
                        , fragmentManager.get()
                        , queryCaBillRows));
            });
        }
        // The loading flag is cleared on every path, which re-enables refresh and load-more.
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
