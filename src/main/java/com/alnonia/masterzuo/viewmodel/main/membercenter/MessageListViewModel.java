/*
 * Lists the messages of one type. The constructor stores the type, sets a toolbar titled with the
 * given name and requests that type's messages for the current SYSUSER_ID. The @Subscribe handler
 * that receives QueryMessages replaces the list with one MessageListItemViewModel per returned
 * row, and onRefresh reissues the same request.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.model.membercenter.QueryMessages;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListViewModel extends ViewModel {
    /**
     * Sent as a string in the request, and passed to each row so the row knows how to open its
     * detail.
     */
    private int messageType = 0;
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    public final ReplyCommand onRefresh = new ReplyCommand<>(this::queryMessages);

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * A single layout for every row, so viewTypeCount is 1.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_message_list);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    public MessageListViewModel(Context context, Activity activity, FragmentManager fragmentManager,
                                int messageType, String name) {
        super(context, activity, fragmentManager);
        this.messageType = messageType;
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, name, true, false));
        // Must run after messageType is assigned, because the request reads it.
        queryMessages();
    }

    private void queryMessages() {
        Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(client -> client.queryMessages(String.valueOf(messageType), UserManager.getInstance().getLocalUer().getSYSUSER_ID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMessagesUnreadNumResponse(QueryMessages queryMessages) {
        if (viewModels == null) return;
        // The list is cleared before the checks, so a failed or empty reply leaves an empty list
        // rather than the old rows.
        viewModels.clear();
        if (queryMessages == null ||
                queryMessages.getData() == null ||
                queryMessages.getData().getRows() == null) {
            return;
        }
        // With no scheduler given, the rows are walked right away on the delivering main thread,
        // in reply order; for example, three rows give three items at positions 0 to 2.
        Observable.from(queryMessages.getData().getRows())
                .subscribe(rowsBean ->
                        viewModels.add(new MessageListItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean, messageType)));
    }
}
