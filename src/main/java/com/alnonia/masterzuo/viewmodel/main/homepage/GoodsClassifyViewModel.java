/*
 * Backs the category screen. The constructor stores the category it was opened with as selectedID,
 * then asks for the top categories and the trolley count. The top-category reply checks that
 * selectedID is among the rows, falls back to the first row when not, marks the selected row, and
 * only then asks for the categories below it. Later taps on the left arrive through the
 * "clear_brand_select" token, change selectedID and ask again. Each reply rebuilds its observable
 * list on the main thread, and isBrandDetailEmpty tells the view when the right side has nothing.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.homepage.SearchGoodsActivity_;
import com.alnonia.masterzuo.model.homepage.ClassifyBrand;
import com.alnonia.masterzuo.model.homepage.ClassifyBrandDetail;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCarNum;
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
 * Description: 商品分类 ViewModel
 * Left: the top categories, the one the screen was opened with selected. Right: the categories
 * below the selected one, each with its own sub-categories; a sub-category opens its goods.
 */
public class GoodsClassifyViewModel extends ViewModel implements ScanSearchTrolleyViewModel.OnClickListener {

    /**
     * parent_id of the top categories.
     */
    private static final String ROOT_ID = "0";
    /**
     * Rows asked for in one request; the lists are not paged, so at most 100 categories of a level
     * are shown.
     */
    private static final int PAGE_SIZE = 100;

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public final ObservableField<ScanSearchTrolleyViewModel> scanSearchTrolley = new ObservableField<>();

    public final ObservableArrayList<ViewModel> brandViewModels = new ObservableArrayList<>();
    /**
     * One layout for every top category on the left.
     */
    public final ItemViewSelector<ViewModel> brandItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_goods_classify_brand);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public final ObservableArrayList<ViewModel> brandDetailViewModels = new ObservableArrayList<>();
    /**
     * One layout for each group on the right; a group holds its own sub-categories.
     */
    public final ItemViewSelector<ViewModel> brandDetailItemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.list_item_classify_group);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    /**
     * The selected category has nothing below it.
     */
    public final ObservableBoolean isBrandDetailEmpty = new ObservableBoolean(false);

    /**
     * Category selected on the left; its sub-categories are shown on the right.
     */
    private String selectedID;

    private LocalUser localUser;

    /**
     * parentID may be null or not among the top categories; getClassifyBrandResponse then replaces
     * it with the first one.
     */
    public GoodsClassifyViewModel(Context context, Activity activity, FragmentManager fragmentManager, String parentID) {
        super(context, activity, fragmentManager);
        this.selectedID = parentID;
        localUser = UserManager.getInstance().getLocalUer();

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "商品分类", true, false));
        scanSearchTrolley.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, true, true, "", false, "", this));

        // A tap on a category on the left sends its id; the right side then shows what is below it.
        Messenger.getDefault().register(context, "clear_brand_select", String.class, id -> {
            // Empty ids and the id already selected are ignored, so tapping the selected category
            // again sends no request.
            if (!KitCheck.isEmpty(id) && !id.equals(selectedID)) {
                selectedID = id;
                getClassifyBrandDetail();
            }
        });

        // Asking for the trolley drops the registrations made under this activity and closes it.
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
            Messenger.getDefault().unregister(activity);
            activity.finish();
        });

        // Sent after the trolley changes elsewhere, so the badge count is fetched again.
        Messenger.getDefault().register(activity, "refresh_shopping_trolley", this::queryMyCarNum);

        // Only the top categories are asked for here; the right side waits for their reply so it
        // loads for a settled selectedID.
        getClassifyBrand();
        queryMyCarNum();
    }

    /** 一级分类 */
    private void getClassifyBrand() {
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getGoodsTypeListForClassifyBrand(ROOT_ID, 1, PAGE_SIZE))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    /** 所选分类下的二、三级分类 */
    private void getClassifyBrandDetail() {
        // selectedID is copied so the request uses the id current when it was made, even if a tap
        // changes the field before the io thread runs the lambda.
        String parentID = selectedID;
        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(mainClient -> mainClient.getGoodsTypeListForClassifyBrandDetail(parentID, 1, PAGE_SIZE))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    private void queryMyCarNum() {
        // A guest gets no request and the badge is left untouched.
        if (!UserManager.getInstance().isLogin()) { //没有登录，不获取购物车数量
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
     * The category the screen was opened with is selected, or the first one when it is not among
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClassifyBrandResponse(ClassifyBrand classifyBrand) {
        // The left list is rebuilt from scratch; an empty or failed reply also clears the right
        // side and shows it as empty.
        brandViewModels.clear();
        if (classifyBrand == null || classifyBrand.getData() == null || KitCheck.isEmpty(classifyBrand.getData().getRows())) {
            brandDetailViewModels.clear();
            isBrandDetailEmpty.set(true);
            return;
        }
        boolean found = false;
        for (GoodsTypeList.DataBean.RowsBean row : classifyBrand.getData().getRows()) {
            // Null ids never match. Opened with "12" and rows "3", "12", "7", found is true and
            // "12" stays selected; opened with "99", "3" is selected.
            if (row.getGOODSTYPE_ID() != null && row.getGOODSTYPE_ID().equals(selectedID)) {
                found = true;
            }
        }
        if (!found) {
            selectedID = classifyBrand.getData().getRows().get(0).getGOODSTYPE_ID();
        }
        for (GoodsTypeList.DataBean.RowsBean row : classifyBrand.getData().getRows()) {
            brandViewModels.add(new BrandItemViewModel(context, activity.get(), fragmentManager.get(), row,
                    row.getGOODSTYPE_ID() != null && row.getGOODSTYPE_ID().equals(selectedID)));
        }
        // The right side is loaded only now, after selectedID is settled.
        getClassifyBrandDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClassifyBrandDetailResponse(ClassifyBrandDetail classifyBrandDetail) {
        // Cleared before the check so a category with nothing below it shows an empty side, not
        // the groups of the previous category.
        brandDetailViewModels.clear();
        if (classifyBrandDetail == null || classifyBrandDetail.getData() == null || KitCheck.isEmpty(classifyBrandDetail.getData().getRows())) {
            isBrandDetailEmpty.set(true);
            return;
        }
        isBrandDetailEmpty.set(false);
        for (GoodsTypeList.DataBean.RowsBean row : classifyBrandDetail.getData().getRows()) {
            brandDetailViewModels.add(new BrandDetailGroupViewModel(context, activity.get(), fragmentManager.get(), row));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyCarNumResponse(QueryMyCarNum queryMyCarNum) {
        // A null reply leaves the badge as it was.
        if (queryMyCarNum != null) {
            scanSearchTrolley.get().setTrolleyCount(queryMyCarNum.getNum());
        }
    }

    @Override
    public void onClick(String goodsTypeID) {
        // The search opens filtered by the category id the bar passes in.
        SearchGoodsActivity_.intent(activity.get()).goodsTypeID(goodsTypeID).start();
    }
}
