/*
 * Builds the statement detail screen as two tabs for one bill: each title becomes a tab label and
 * a CustomerStatementDetailItemViewModel page for billID. Each page starts its first request in
 * its own constructor. Both tabs therefore load as soon as this object is built, not when they are
 * first shown.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class CustomerStatementDetailViewModel extends ViewModel {

    private String billID = "";

    public CustomerStatementDetailViewModel(Context context, Activity activity, FragmentManager fragmentManager, String billID) {
        super(context, activity, fragmentManager);

        this.billID = billID;

        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "对账单明细", true, false));

        Observable.from(titles).subscribe(s -> {
            tabs.add(s);
            // The first title maps to status 0, order details, and the second to 1, payment
            // details. The lambda captures the constructor parameter billID, which holds the same
            // value as the field.
            viewModels.add(new CustomerStatementDetailItemViewModel(context, activity, fragmentManager, !"订单明细".equals(s) ? 1 : 0, billID));
        });
    }

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableArrayList<String> tabs = new ObservableArrayList<>();
    public final String[] titles = {"订单明细", "付款明细"};
    public final ObservableInt page = new ObservableInt();

    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(page::set);

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Labels come from tabs by position, which works only because tabs and viewModels are appended
     * together in the constructor.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewModel> pageTitles = (position, item) -> tabs.get(position);
    /**
     * One layout serves every page; the page's own itemView chooses between order rows and payment
     * rows.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView item, int position, ViewModel viewModel) {
            item.set(BR.viewModel, R.layout.item_customer_statement_detail);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };
}
