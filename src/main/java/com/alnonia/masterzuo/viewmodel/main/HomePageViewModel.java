/*
 * Drives page 0 of the home screen. The constructor builds the bar and the three section headers,
 * registers for table changes, user changes and Messenger tokens, shows the stored brands and
 * calls initData. initData resets paging and starts the banner, category, brand, new-goods and
 * trolley-count requests. Each request runs on an io thread and comes back on the main thread to
 * the @Subscribe method that takes its response type, which rebuilds the matching observable list.
 * New goods are paged: onLoadMore raises pageCurrent, the reply clears the list on page 1 and
 * appends otherwise, and loading plus the four loadMore flags give the footer its state.
 */
package com.alnonia.masterzuo.viewmodel.main;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitEvent;
import abs.kit.KitIntent;
import abs.sqlite.Sqlite;
import abs.sqlite.query.From;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.abs.ui.BrandUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.GoodsClassifyActivity_;
import com.alnonia.masterzuo.app.main.homepage.SearchGoodsActivity_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.homepage.GoodsCarouselList;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.model.homepage.NewGoodsRecommendList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCarNum;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandRecomItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.NewGoodsRecommendItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.RecommendGoodsItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 首页
 * Page 0 of the home screen: the banner, the category grid, the recommended brands and the new
 * goods (paged by load more), under the scan / search / trolley bar.
 */
public class HomePageViewModel extends ViewModel implements ScanSearchTrolleyViewModel.OnClickListener {

    /**
     * parent_id of the top categories.
     */
    private static final String ROOT_ID = "0";
    /**
     * Number of banner pictures asked for in the single banner request; the banner shows whatever
     * rows come back.
     */
    private static final int CAROUSEL_SIZE = 10;
    /**
     * Two rows of four in the category and brand grids.
     */
    private static final int GRID_SIZE = 8;

    /**
     * Pages are 1-based; page 1 replaces the new goods, later pages append.
     */
    private int pageCurrent = 1;
    /**
     * Rows per page of new goods; a reply with fewer rows than this ends load more, so with 10, a
     * reply of 7 rows sets loadMoreHasMore to false.
     */
    private int pageSize = 10;

    /**
     * Read again by every initData; getNewGoodsList and queryMyCarNum take the customer and user
     * ids from it, so it must be set before either of them runs.
     */
    private LocalUser localUser;

    public final ObservableField<ScanSearchTrolleyViewModel> scanSearchTrolley = new ObservableField<>();

    // 顶部轮播
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every banner item uses the same layout, so there is one view type.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_home_page_recommend_goods);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };
    /**
     * Banner page in view; it is set back to 0 each time the banner list is rebuilt.
     */
    public final ObservableInt page = new ObservableInt(0);
    /**
     * The pager reports its selected position through this command, so page follows the user's
     * swipes.
     */
    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(page::set);

    // 模块标题
    public final ObservableField<ModelHeaderViewModel> goodsClassify = new ObservableField<>();
    public final ObservableField<ModelHeaderViewModel> brandRecommend = new ObservableField<>();
    public final ObservableField<ModelHeaderViewModel> goodsRecommend = new ObservableField<>();

    // 商品分类
    public final ObservableArrayList<ViewModel> goodsClassifyViewModels = new ObservableArrayList<>();
    /**
     * One layout for every cell of the category grid.
     */
    public final ItemViewSelector<ViewModel> goodsClassifyItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_goods_classify);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    // 推荐品牌
    public final ObservableArrayList<ViewModel> brandRecommendViewModels = new ObservableArrayList<>();
    /**
     * One layout for every cell of the brand grid.
     */
    public final ItemViewSelector<ViewModel> brandRecommendItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.home_grid_item_brand);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    // 新品推荐
    public final ObservableArrayList<ViewModel> newGoodsRecommendViewModels = new ObservableArrayList<>();
    /**
     * One layout for every row of the new goods.
     */
    public final ItemViewSelector<ViewModel> newGoodsRecommendItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_home_page_new_goods_recommend);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * True from the start of a new-goods request until its reply or the error token arrives;
     * onLoadMore does nothing while it is set, so no two pages are asked for at once.
     */
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * getNewGoodsList sets this false before each request and the reply or the error handler sets
     * it true, so each finished load is a fresh change from false to true.
     */
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    /**
     * Starts true so the first load more is allowed; a reply with at least pageSize rows keeps it
     * true.
     */
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    /**
     * Pull to refresh reloads every section and goes back to page 1.
     */
    public final ReplyCommand onRefresh = new ReplyCommand(this::initData);

    /**
     * Ignored while a request runs; otherwise the next page is asked for. If that request fails,
     * the error handler steps pageCurrent back, so a retry asks for the same page.
     */
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            pageCurrent++;
            getNewGoodsList();
        }
    });

    public HomePageViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);

        // The bar's listener is this view model, so a tap on the search bar lands in onClick
        // below.
        scanSearchTrolley.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, true, true, "", false, "", this));

        // The category and brand headers open their full lists; the new-goods header is given no
        // action.
        goodsClassify.set(new ModelHeaderViewModel(context, activity, fragmentManager, "商品分类",
                () -> GoodsClassifyActivity_.intent(this.activity.get()).start()));
        brandRecommend.set(new ModelHeaderViewModel(context, activity, fragmentManager, "品牌推荐",
                () -> KitIntent.get(this.activity.get()).activity(BrandUI.class)));
        goodsRecommend.set(new ModelHeaderViewModel(context, activity, fragmentManager, "新品推荐"));

        // The recommended brands are kept in the Brand table; every change of it is shown.
        KitEvent.register(this);
        // A logout changes the prices shown and empties the trolley badge.
        UserManager.getInstance().registerChanged(this);

        // If a page beyond the first was loading, pageCurrent is stepped back: page 3 fails, so
        // the next load more asks for 3 again. The footer then shows the error and can be tapped.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });
        // Sent on a login or a change of customer.
        Messenger.getDefault().register(activity, MainViewModel.REFRESH_ALL_PAGE, this::initData);
        // Sent after the trolley changes elsewhere, so the badge count is fetched again.
        Messenger.getDefault().register(activity, "refresh_shopping_trolley", this::queryMyCarNum);

        // The stored recommended brands are shown straight away, before any request returns.
        showBrands();
        initData();
    }

    /**
     * localUser and pageCurrent are set first because getNewGoodsList and queryMyCarNum read them
     * when they build their requests.
     */
    private void initData() {
        localUser = UserManager.getInstance().getLocalUer();
        pageCurrent = 1;
        getGoodsCarouselList();
        getGoodsTypeList();
        // The brand grid is redrawn only from the Brand table event, not from a reply handled in
        // this class.
        Api.self(OSAsk.class).brands("1"); // 推荐品牌
        getNewGoodsList();
        queryMyCarNum();
    }

    /** 轮播图 */
    private void getGoodsCarouselList() {
        // The pattern of every request here: the client call runs on the io scheduler,
        // RequestCallBack maps the reply, and the result is delivered on the main thread through a
        // DialogSubscriber given this view model.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getGoodsCarouselList(1, CAROUSEL_SIZE))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /** 商品分类 */
    private void getGoodsTypeList() {
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getGoodsTypeList(ROOT_ID, 1, GRID_SIZE))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /** 新品推荐 */
    private void getNewGoodsList() {
        // Marks a load as running and resets complete before the request starts.
        loading.set(true);
        loadMoreComplete.set(false);
        // A signed-in user sends an empty first argument and a guest sends "api"; the page number
        // and size are sent as strings.
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getNewGoodsList(UserManager.getInstance().isLogin() ? "" : "api", null, null,
                        localUser.getCustomerID(), localUser.getCustomerCompanyID(),
                        String.valueOf(pageCurrent), String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /** 购物车数量 */
    private void queryMyCarNum() {
        // A guest has no trolley, so the badge is set to 0 without a request; this also clears it
        // after a logout.
        if (!UserManager.getInstance().isLogin()) { //没有登录，不获取购物车数量
            scanSearchTrolley.get().setTrolleyCount(0);
            return;
        }
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.queryMyCarNum(localUser.getSYSUSER_ID(), localUser.getCustomerID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /**
     * The recommended brands of the Brand table, two rows of four.
     */
    private void showBrands() {
        brandRecommendViewModels.clear();
        // Only rows whose RECOMMEND column equals "1" are read.
        List<Brand> brands = Brand.list(From.where(Brand.RECOMMEND + "=?", From.args("1")));
        // At most GRID_SIZE brands are shown: with 11 rows subList(0, 8) keeps the first 8, with 5
        // rows all 5 stay.
        for (Brand brand : brands.subList(0, Math.min(GRID_SIZE, brands.size()))) {
            brandRecommendViewModels.add(new BrandRecomItemViewModel(context, activity.get(), fragmentManager.get(), brand));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void brandTableChange(Sqlite.Event event) {
        // A Sqlite event about any other table is ignored.
        if (event != null && event.isTable(Brand.TABLE)) {
            showBrands();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsCarouselListResponse(GoodsCarouselList goodsCarouselList) {
        // The list is emptied and the pager reset before the check, so an empty or failed reply
        // leaves an empty banner rather than stale pictures.
        viewModels.clear();
        page.set(0);
        if (goodsCarouselList == null || goodsCarouselList.getData() == null || KitCheck.isEmpty(goodsCarouselList.getData().getRows())) {
            return;
        }
        for (GoodsCarouselList.DataBean.RowsBean row : goodsCarouselList.getData().getRows()) {
            viewModels.add(new RecommendGoodsItemViewModel(context, activity.get(), fragmentManager.get(), row.getPIC_URL(), row.getFD_URL()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsTypeListResponse(GoodsTypeList goodsTypeList) {
        // Cleared first for the same reason; the request already asks for GRID_SIZE rows.
        goodsClassifyViewModels.clear();
        if (goodsTypeList == null || goodsTypeList.getData() == null || KitCheck.isEmpty(goodsTypeList.getData().getRows())) {
            return;
        }
        for (GoodsTypeList.DataBean.RowsBean row : goodsTypeList.getData().getRows()) {
            goodsClassifyViewModels.add(new GoodsClassifyItemViewModel(context, activity.get(), fragmentManager.get(), row));
        }
    }

    /**
     * A full page means more may follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewGoodsListResponse(NewGoodsRecommendList newGoodsRecommendList) {
        // Only page 1 replaces the list; later pages append to it.
        if (pageCurrent == 1) {
            newGoodsRecommendViewModels.clear();
        }
        if (newGoodsRecommendList == null || newGoodsRecommendList.getData() == null || KitCheck.isEmpty(newGoodsRecommendList.getData().getRows())) {
            loadMoreHasMore.set(false);
        } else {
            // A full page may have a successor: 10 rows keep load more on and 9 rows turn it off.
            // When the last page holds exactly 10 rows, one more request returns none and then
            // turns it off.
            loadMoreHasMore.set(newGoodsRecommendList.getData().getRows().size() >= pageSize);
            for (NewGoodsRecommendList.DataBean.RowsBean row : newGoodsRecommendList.getData().getRows()) {
                newGoodsRecommendViewModels.add(new NewGoodsRecommendItemViewModel(context, activity.get(), fragmentManager.get(), row));
            }
        }
        // Empty reflects the whole list, not this page, so a page 3 with no rows still leaves the
        // goods already loaded on show.
        loadMoreEmpty.set(newGoodsRecommendViewModels.isEmpty());
        // A page that arrives clears the footer that an earlier failure left.
        loadMoreError.set(false);
        loading.set(false);
        loadMoreComplete.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyCarNumResponse(QueryMyCarNum queryMyCarNum) {
        // A null reply leaves the badge as it was.
        if (queryMyCarNum != null) {
            scanSearchTrolley.get().setTrolleyCount(queryMyCarNum.getNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChanged(UserEvent event) {
        // Only a logout reloads here; a login reaches this page through the REFRESH_ALL_PAGE token
        // instead.
        if (event != null && event.getType() == UserEvent.UNLOGIN) {
            initData();
        }
    }

    /**
     * A tap on the search bar opens the search.
     */
    @Override
    public void onClick(String goodsTypeID) {
        // The search opens filtered by the category id the bar passes in.
        SearchGoodsActivity_.intent(activity.get()).goodsTypeID(goodsTypeID).start();
    }

    @Override
    public void recycle() {
        // Undoes the KitEvent and UserManager registrations made in the constructor before the
        // base clean-up.
        KitEvent.unregister(this);
        UserManager.getInstance().unRegisterChanged(this);
        super.recycle();
    }
}
