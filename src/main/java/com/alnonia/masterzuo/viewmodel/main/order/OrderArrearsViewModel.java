/*
 * Builds the view model for a two-tab pager of arrears orders. The constructor stores the starting
 * page, sends LOAD_DATA_FINISH, sets the toolbar, and registers a listener that closes the
 * activity on "scroll_to_shopping_trolley". It then walks orderTabString in order, adding each
 * title to tabs and a matching OrderArrearsPagerViewModel to viewModels, so both lists share
 * indices. pageTitles reads titles back by that index, and itemView binds every page to one
 * layout.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class OrderArrearsViewModel extends ViewModel {
    /** 刷新欠款列表 */
    public final static String REFRESH_ARREARS_LIST = "refresh_arrears_list";

    /**
     * Scratch value reused by the constructor loop; after construction it holds the last tab's
     * status, "2".
     */
    private String orderStatus = "";

    /**
     * Entry order fixes both tab order and status codes: index 0 maps to status "1", index 1 to
     * status "2".
     */
    public final static String[] orderTabString = {"应付款", "已完成"};
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableArrayList<String> tabs = new ObservableArrayList<>();
    public final ObservableInt page = new ObservableInt();
    /**
     * The page-selection command runs an empty action, so switching tabs triggers nothing here.
     */
    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(() -> {

    });
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Works because tabs and viewModels are filled in the same loop, so position 1 returns
     * tabs.get(1), the title of the second pager.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewModel> pageTitles =
            (position, item) -> tabs.get(position);
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // Every position binds its item as BR.viewModel into the same pager layout.
            itemView.set(BR.viewModel, R.layout.pager_order_arrears);
        }

        @Override
        public int viewTypeCount() {
            return 2;
        }
    };
    public OrderArrearsViewModel(Context context, Activity activity, FragmentManager fragmentManager, int page) {
        super(context, activity, fragmentManager);

        this.page.set(page);
        // The finish signal goes out before the toolbar or any pager view model is created.
        Messenger.getDefault().sendNoMsg(LOAD_DATA_FINISH);
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "欠款订单", true, false));
        //跳转到购物车时关闭当前页面
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley",
                () -> {
                    Messenger.getDefault().unregister(activity);
                    activity.finish();
                });
        Observable.from(orderTabString)
                .subscribe(name -> {
                    tabs.add(name);
                    // The status is chosen by the tab's name, so "应付款" gives "1", "已完成" gives "2"
                    // and any other name gives an empty status.
                    if (orderTabString[0].equals(name)){
                        orderStatus = "1";
                    } else if (orderTabString[1].equals(name)){
                        orderStatus = "2";
                    } else {
                        orderStatus = "";
                    }
                    // Each pager gets the status chosen for its own tab in this pass.
                    viewModels.add(new OrderArrearsPagerViewModel(context, activity, fragmentManager, orderStatus));
                });
    }
}
