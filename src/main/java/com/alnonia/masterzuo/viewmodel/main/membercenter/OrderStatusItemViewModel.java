/*
 * Drives one tile in an order status row. The constructor turns its position into a title, an icon
 * and a status code, then asks the server how many orders carry that code. The count comes back
 * through queryMyOrderNumResponse, which fills the badge text. On the first reply after each
 * query, that handler also pushes the returned integral into the owning MemberCenterViewModel and
 * UserManager. A "refresh_order_list" message reruns the query, and a tap opens the order list at
 * the same position once sign-in is confirmed.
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
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.app.main.order.OrderListActivity_;
import com.alnonia.masterzuo.model.order.QueryMyOrderNum;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderStatusItemViewModel extends ViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> orderCount = new ObservableField<>();
    public final ObservableBoolean showOrderCount = new ObservableBoolean(false);
    public final ObservableField<Uri> statusIcon = new ObservableField<>();
    /**
     * Status code sent as a string with the count query. Positions outside 0 to 4 keep the initial
     * 0, the same code as position 0.
     */
    private int type = 0;
    /**
     * Page index handed unchanged to the order list; unlike type it is not remapped.
     */
    private int position = 0;
    /**
     * Owning member-center model. When it is null, only UserManager receives the integral.
     */
    private MemberCenterViewModel mv;

    public final ReplyCommand onClick = new ReplyCommand<>(() -> {
        // When checkSign returns false, nothing is opened.
        if (UserManager.checkSign(activity.get()))
            OrderListActivity_.intent(activity.get())
                    .orderPage(position)
                    .start();
    });

    public OrderStatusItemViewModel(MemberCenterViewModel mv, Context context, Activity activity, FragmentManager fragmentManager, int position) {
        super(context, activity, fragmentManager);
        this.mv = mv;
        this.position = position;
        // Positions map to codes out of order: position 1 sends 7 and position 2 sends 1, for
        // example. The title and the code must therefore be changed together.
        switch (position) {
            case 0:
                type = 0;
                title.set("待确认");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_1));
                break;
            case 1:
                type = 7;
                title.set("待付款");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_4));
                break;
            case 2:
                type = 1;
                title.set("待审核");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_1));
                break;
            case 3:
                type = 2;
                title.set("待发货");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_2));
                break;
            case 4:
                type = 3;
                title.set("待收货");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_3));
                break;
            default:
                title.set("全部");
                statusIcon.set(Uri.parse("res:///" + R.mipmap.me_icon_1));
                break;

        }
        // Registered with the activity as the token, so every tile built with that activity
        // requeries when the message arrives.
        Messenger.getDefault().register(activity, "refresh_order_list", () -> {
            queryMyOrderNum();
        });
        queryMyOrderNum();
    }

    private void queryMyOrderNum() {
        // Signed-out users send no request, so the badge stays hidden.
        if (!UserManager.getInstance().isLogin()) return;
        // Re-arms the one-time integral update for the reply to this query.
        refresh = false;
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.queryMyOrderNum(UserManager.getInstance().getLocalUer().getSYSUSER_ID(), UserManager.getInstance().getLocalUer().getCustomerID(), String.valueOf(type)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber<>(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyOrderNumResponse(QueryMyOrderNum responseData) {
        if (responseData != null) {
            // Counts above 10 collapse to "10+": 11 shows "10+" and 10 shows "10". A count of 0
            // shows "0", but the next line hides the badge.
            orderCount.set(responseData.getNum() > 10 ? "10+" : String.valueOf(responseData.getNum()));
            showOrderCount.set(responseData.getNum() > 0);
            // Only the first reply after a query writes the integral; later replies still update
            // the count.
            if (!refresh) {
                refresh = true;
                if (mv != null)
                    mv.integral.set(responseData.integral + "");
                UserManager.getInstance().refreshIntegral(responseData.integral, false);
            }
        }
    }

    /**
     * Read and written only by queryMyOrderNum and the response handler above.
     */
    boolean refresh = false;
}
