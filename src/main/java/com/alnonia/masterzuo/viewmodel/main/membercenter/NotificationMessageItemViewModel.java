/*
 * One entry in the notification-category list. The type picks its label and icon: 1 is order
 * messages, 2 system announcements, 3 promotions, and anything else a generic label with the first
 * icon. It asks for that type's unread count, shows a badge only when the count is above zero, and
 * repeats the query whenever "refresh_notification_message" is broadcast. Tapping opens
 * MessageListActivity with the type and the label.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.main.membercenter.MessageListActivity_;
import com.alnonia.masterzuo.model.membercenter.QueryMessagesUnreadNum;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationMessageItemViewModel extends ViewModel {
    /**
     * The numeric category, reused in the unread-count request and in the intent on tap.
     */
    private int type = 0;
    public final ObservableField<String> messageType = new ObservableField<>();
    public final ObservableField<String> messageTitle = new ObservableField<>();
    public final ObservableField<String> messageCount = new ObservableField<>();
    public final ObservableBoolean showMessageCount = new ObservableBoolean(false);

    public final ObservableField<Uri> messageIcon = new ObservableField<>();

    public final ReplyCommand onClick = new ReplyCommand<>(() -> {
        MessageListActivity_.intent(context)
                .messageType(type)
                .messageTypeName(messageType.get())
                .start();
    });

    public NotificationMessageItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, int type, String title) {
        super(context, activity, fragmentManager);
        this.type = type;
        switch (type) {
            case 1:
                messageType.set("订单消息");
                messageIcon.set(Uri.parse("res:///" + R.mipmap.notification_message_icon_1));
                break;
            case 2:
                messageType.set("系统公告");
                messageIcon.set(Uri.parse("res:///" + R.mipmap.notification_message_icon_2));
                break;
            case 3:
                messageType.set("促销提醒");
                messageIcon.set(Uri.parse("res:///" + R.mipmap.notification_message_icon_3));
                break;
            default:
                messageType.set("消息类型");
                // Unknown types reuse the first icon, so the image is never left empty.
                messageIcon.set(Uri.parse("res:///" + R.mipmap.notification_message_icon_1));
                break;
        }
        // The title comes from the caller and is separate from the type label set above.
        messageTitle.set(title);

        // Registered with the activity as receiver, so any send on this token re-runs the count
        // query for this entry.
        Messenger.getDefault().register(activity, "refresh_notification_message",
                this::queryMessagesUnreadNum);
        queryMessagesUnreadNum();
    }

    /**
     * The unread count is queried by SYSUSER_ID, as MessageListViewModel fetches rows. The type
     * is sent as a string, e.g. 2 → "2".
     */
    private void queryMessagesUnreadNum() {
        Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(client ->
                        client.queryMessagesUnreadNum(String.valueOf(type), UserManager.getInstance().getLocalUer().getSYSUSER_ID()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMessagesUnreadNumResponse(QueryMessagesUnreadNum queryMessagesUnreadNum) {
        // Missing or empty data returns early, leaving the previous count and badge as they were.
        if (queryMessagesUnreadNum == null ||
                queryMessagesUnreadNum.getData() == null ||
                queryMessagesUnreadNum.getData().isEmpty()) {
            return;
        }
        //        用于判断消息是否为0
        messageCount.set(String.valueOf(queryMessagesUnreadNum.getData().get(0).getCount_num()));
        showMessageCount.set(queryMessagesUnreadNum.getData().get(0).getCount_num() > 0);
    }
}
