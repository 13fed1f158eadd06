/*
 * One row in a message list: it shows the row's creation time and name and, on tap, routes by
 * message type. Type 1 opens the order detail for the row's order ID. Type 2 opens a web page when
 * the row has an http URL, otherwise an in-app detail screen with the whole row. Any other type,
 * including the 0 left when the row is null, makes the tap do nothing.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.membercenter.MessageDetailUI;
import com.alnonia.masterzuo.app.main.order.OrderDetailActivity_;
import com.alnonia.masterzuo.model.membercenter.QueryMessages;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class MessageListItemViewModel extends ViewModel {
    public final ObservableField<String> messageDate = new ObservableField<>();
    public final ObservableField<String> messageName = new ObservableField<>();

    private QueryMessages.DataBean.RowsBean rowsBean;
    private int messageType;

    public final ReplyCommand onMessageDetail = new ReplyCommand<>(() -> {
        //        跳转消息详情
        if (messageType == 1) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through a Context, which may
            // not be an Activity.
            OrderDetailActivity_.intent(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .orderID(rowsBean.getFD_ORDER_ID())
                    .start();
        } else if (messageType == 2) {
            // Only a non-empty URL starting with "http" opens in WebUI, after Tools.addSystemId
            // changes it; a blank or relative URL falls back to the detail screen.
            if (!KitCheck.isEmpty(rowsBean.FD_URL) && rowsBean.FD_URL.startsWith("http")) {
                Intent intent = new Intent();
                intent.setClass(context, WebUI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("in:url", Tools.addSystemId(rowsBean.FD_URL));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(context, MessageDetailUI.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The row itself travels as the "message" extra, so its type must be one that
                // Intent extras accept.
                intent.putExtra("message", rowsBean);
                context.startActivity(intent);
            }
        }
    });

    public MessageListItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, QueryMessages.DataBean.RowsBean rowsBean, int messageType) {
        super(context, activity, fragmentManager);
        // With a null row, the type and row stay unset and the labels stay empty, so the tap
        // command finds neither type 1 nor 2 and never dereferences the row.
        if (rowsBean == null) return;
        this.messageType = messageType;
        this.rowsBean = rowsBean;
        messageDate.set(rowsBean.getFD_CREATE_TIME());
        messageName.set(rowsBean.getFD_NAME());
    }
}
