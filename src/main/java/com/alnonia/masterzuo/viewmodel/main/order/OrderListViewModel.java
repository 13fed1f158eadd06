/*
 * Builds the order screen as a pager with one tab per fixed label in orderTabString, each backed
 * by its own OrderListPagerViewModel. The constructor selects the starting page from position,
 * sends LOAD_DATA_FINISH, sets the toolbar and registers a handler that closes the activity on
 * "scroll_to_shopping_trolley". It then walks the labels in order and maps each to a status code
 * string before creating that tab's page. Because tabs and viewModels are filled in the same loop,
 * index i in both lists refers to the same tab, and pageTitles and itemView read them by that
 * index.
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

/**
 * Description : 订单
 */
public class OrderListViewModel extends ViewModel {
    // 待确认、待付款、待审核、待发货、待收货、全部
    public static final String[] orderTabString = {"待确认", "待付款", "待审核", "待发货", "待收货", "全部"};
    /**
     * Scratch value rewritten on each loop pass; once the constructor finishes it holds "", the
     * code of the last label.
     */
    private String orderStatus = "";
    public static final String REFRESH_ORDER_LIST = "refresh_order_list";

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public final ObservableArrayList<String> tabs = new ObservableArrayList<>();

    /**
     * Index of the page selected when the screen opens, taken from the constructor's position
     * argument.
     */
    public final ObservableInt page = new ObservableInt();

    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(() -> {
    });

    public OrderListViewModel(Context context, Activity activity, FragmentManager fragmentManager, int position) {
        super(context, activity, fragmentManager);

        page.set(position);

        // Sent right away, because this screen loads nothing itself; the pages load their own
        // data.
        Messenger.getDefault().sendNoMsg(LOAD_DATA_FINISH);

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "订单", true, false));

        // 返回购物车
        Messenger.getDefault().register(activity, "scroll_to_shopping_trolley", () -> {
            // Unregistering before finish drops every handler registered with this activity as its
            // token.
            Messenger.getDefault().unregister(activity);
            activity.finish();
        });

        // 每个标签对应一个订单状态页
        Observable.from(orderTabString)
                .subscribe(tabString -> {
                    tabs.add(tabString);
                    // Label to status code: labels 0 to 4 give "0", "7", "1", "2" and "3"; the
                    // last label, 全部, falls to the else branch and gets "".
                    if (orderTabString[0].equals(tabString)) {
                        orderStatus = "0";
                    } else if (orderTabString[1].equals(tabString)) {
                        orderStatus = "7";
                    } else if (orderTabString[2].equals(tabString)) {
                        orderStatus = "1";
                    } else if (orderTabString[3].equals(tabString)) {
                        orderStatus = "2";
                    } else if (orderTabString[4].equals(tabString)) {
                        orderStatus = "3";
                    } else {
                        orderStatus = "";
                    }
                    // Added in label order, so viewModels.get(i) is the page titled tabs.get(i).
                    viewModels.add(new OrderListPagerViewModel(context, activity, fragmentManager, orderStatus));
                });
    }

    /**
     * Declared below the constructor, but field initializers run before the constructor body, so
     * this list exists when the loop adds to it.
     */
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Title lookup relies on tabs and viewModels sharing indexes.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewModel> pageTitles = (position, item) -> tabs.get(position);

    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(final ItemView itemView, int position, ViewModel item) {
            // Every tab uses the same page layout, bound through BR.viewModel.
            itemView.set(BR.viewModel, R.layout.pager_order_list);
        }

        @Override
        public int viewTypeCount() {
            return 2;
        }
    };
}
