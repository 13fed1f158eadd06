/*
 * Drives the goods search screen: a search bar on top and a paged list of SearchGoodsItemViewModel
 * rows below. Search text from the bar, pull-to-refresh and load-more all call getGoodsList, which
 * sets loading and requests page pageCurrent. A GoodsList result is handled by
 * getGoodsListResponse, and a failure by the LOAD_DATA_ERROR handler; both clear loading. The
 * loading flag keeps refreshes, load-mores and new searches from overlapping. pageCurrent decides
 * whether a reply replaces the list (page 1) or is appended to it, and goodsTypeID is sent with
 * every request.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.model.homepage.GoodsList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchGoodsViewModel extends ViewModel{

    /**
     * Stays "" when the constructor gets an empty id.
     */
    private String goodsTypeID = "";
    private String searchContent = "";

    /**
     * Pages are numbered from 1; page 1 replaces the list and later pages append.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;

    public final ObservableField<ScanSearchTrolleyViewModel> scanSearchTrolley = new ObservableField<>();

    public final ObservableBoolean loading = new ObservableBoolean();

    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);


    public final ReplyCommand onRefresh = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if(!loading.get()) {

                // Refresh also drops the search text, so it reloads the category without a filter.
                pageCurrent = 1;
                searchContent = "";
                getGoodsList();
            }

        }
    });

    public final ReplyCommand onLoadMore = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if(!loading.get()) {

                // The page is advanced before the request; the error handler steps it back if the
                // request fails.
                pageCurrent++;

                getGoodsList();

            }
        }
    });

    public final ReplyCommand onCancel = new ReplyCommand(() -> {

        activity.get().finish();

    });



    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // 1 为布局中 item ViewModel 的绑定变量 id
            itemView.set(BR.viewModel, R.layout.item_search_goods);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };


    /**
     * Read once when the view model is built; every request uses the customer and company ids from
     * this object.
     */
    private LocalUser localUser = UserManager.getInstance().getLocalUer();

    public SearchGoodsViewModel(Context context, Activity activity, FragmentManager fragmentManager, String goodsTypeID) {

        super(context, activity, fragmentManager);

        if(!TextUtils.isEmpty(goodsTypeID)) {

            this.goodsTypeID = goodsTypeID;
        }

        // The bar here has no scan or trolley button and stays editable, so its text arrives
        // through SEARCH_SOME_THING.
        scanSearchTrolley.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, false, false, "商品名称、编码"));

        Messenger.getDefault().register(context, ScanSearchTrolleyViewModel.SEARCH_SOME_THING, String.class, new Action1<String>() {
            @Override public void call (String s) {

                // The text is stored even while a load is running, but no new request starts then;
                // the next refresh clears it and the next load-more uses it.
                searchContent = s;

                if (!loading.get()) {

                    pageCurrent = 1;

                    getGoodsList();
                }

            }
        });

        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {

            // Undoes the load-more increment; for example, a failing page 3 sets pageCurrent back
            // to 2, so the next load-more asks for page 3 again.
            if (loading.get() && pageCurrent > 1) {

                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);

        });

        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {

            // Drops every registration made against this activity before closing the screen.
            Messenger.getDefault().unregister(activity);

            activity.finish();
        });
    }

    /** 请求查询的商品列表 */
    private void getGoodsList() {

        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);

        // The first argument is "" for a logged-in user and "api" otherwise; the request runs on
        // the io scheduler and the result is observed on the main thread.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getGoodsList(UserManager.getInstance().isLogin() ? "" : "api", goodsTypeID, null,
                        false, "", null, searchContent, localUser.getCustomerID(), localUser.getCustomerCompanyID(), null, null, null,
                        String.valueOf(pageCurrent), String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsListResponse(GoodsList goodsList) {

        if(null == goodsList || null == goodsList.getData() || null == goodsList.getData().getRows() || goodsList.getData().getRows().isEmpty()) {

            // An empty first page clears earlier results, while an empty later page keeps them and
            // only stops further loading.
            if(pageCurrent == 1) {

                viewModels.clear();
            }
            loadMoreHasMore.set(false);

        } else {

            if(pageCurrent == 1) {

                viewModels.clear();
            }

            // A full page of 20 suggests more may follow; 20 rows keeps load-more on, while 13
            // turns it off.
            loadMoreHasMore.set(goodsList.getData().getRows().size() >= 20 ? true : false);

            Observable.from(goodsList.getData().getRows())
                    .subscribe(rowsBean -> {

                        viewModels.add(new SearchGoodsItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean));
                    });
        }

        // Both branches end here, so loading is cleared and the next command can start a request.
        loading.set(false);
        loadMoreComplete.set(true);

    }

}
