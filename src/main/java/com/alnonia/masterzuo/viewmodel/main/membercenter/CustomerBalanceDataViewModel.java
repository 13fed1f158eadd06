/*
 * Backs a two-tab pager screen in which each entry of titles becomes both a tab label and a
 * CustomerBalanceDataItemViewModel page. Labels and pages are built together in the constructor,
 * so tabs and viewModels stay index-aligned. The toolbar's menu message opens a year and month
 * picker. The chosen value is rebroadcast through the shared Messenger under UPDATE_YEAR_AND_MONTH
 * for whatever registers that token. page follows the selected tab through onPageSelected.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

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
import com.alnonia.masterzuo.dialog.YearAndMonthSelectedDialog;
import com.alnonia.masterzuo.dialog.YearAndMonthSelectedDialog_;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class CustomerBalanceDataViewModel extends ViewModel {

    /**
     * Message token for picker results; a listener must register with this exact string to receive
     * the selection.
     */
    public static final String UPDATE_YEAR_AND_MONTH = "update_year_and_month";

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableArrayList<String> tabs = new ObservableArrayList<>();
    public final String[] titles = {"待确认", "已确认"};
    public final ObservableInt page = new ObservableInt();
    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(page::set);
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Looks the label up by position in tabs, which relies on tabs and viewModels being filled in
     * the same order.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewModel> pageTitles = (position, item) -> tabs.get(position);
    /**
     * Every page uses one layout bound to the viewModel variable, so a single view type is
     * reported.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView item, int position, ViewModel viewModel) {
            item.set(BR.viewModel, R.layout.item_customer_balance_data);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public CustomerBalanceDataViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "对账单", true, "日期"));

        // Toolbar menu opens the year/month picker and broadcasts the selection
        Messenger.getDefault().register(context, "on_menu", () -> {
            YearAndMonthSelectedDialog dialog = YearAndMonthSelectedDialog_.builder().build();
            dialog.setOnSelectedListener(yearAndMonth -> {
                Messenger.getDefault().send(yearAndMonth, UPDATE_YEAR_AND_MONTH);
            });
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the transaction being lost if that state is restored.
            fragmentManager.beginTransaction().add(dialog, null).commitAllowingStateLoss();
        });

        Observable.from(titles).subscribe(s -> {
            tabs.add(s);
            // The first title yields status 0 and any other yields 1, so the first tab's page gets
            // 0 and the second tab's page gets 1.
            viewModels.add(new CustomerBalanceDataItemViewModel(context, activity, fragmentManager, !"待确认".equals(s) ? 1 : 0));
        });
    }

}
