/*
 * Backs a notification list screen. The constructor sets a titled toolbar and fills viewModels
 * with three NotificationMessageItemViewModel entries. The itemView selector tells the binding
 * adapter to draw each entry with the same row layout. Pull-to-refresh only broadcasts
 * REFRESH_NOTIFICATION_MESSAGE through the default Messenger, so whichever receiver registers for
 * that token does the actual reloading.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class NotificationMessageViewModel extends ViewModel {
    /**
     * Receivers must register with exactly this string to get the refresh signal.
     */
    public static final String REFRESH_NOTIFICATION_MESSAGE = "refresh_notification_message";
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    /**
     * Sends no payload, so receivers get only the signal and must fetch data themselves.
     */
    public final ReplyCommand onRefresh = new ReplyCommand<>(() -> Messenger.getDefault().sendNoMsg(REFRESH_NOTIFICATION_MESSAGE));
    /**
     * 条目ViewModel集合
     */
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * 条目布局
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // Every position gets the same layout, and the item is bound to that layout's
            // viewModel variable.
            itemView.set(BR.viewModel, R.layout.item_notification_message);
        }

        @Override
        public int viewTypeCount() {
            // Must match the number of distinct layouts select can return, which is one here.
            return 1;
        }
    };

    public NotificationMessageViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "通知消息", true, false));
        // The int argument is a per-item number, 1 to 3 in this list, passed along with the
        // message text.
        viewModels.add(new NotificationMessageItemViewModel(context, activity, fragmentManager, 1,"中国第一家渠道营销SaaS平台订货宝获1.5"));
        viewModels.add(new NotificationMessageItemViewModel(context, activity, fragmentManager, 2,"2018-03-06 左师傅系统即将升级"));
        viewModels.add(new NotificationMessageItemViewModel(context, activity, fragmentManager, 3,"商品促销优惠提醒"));
    }


}
