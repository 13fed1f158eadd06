/*
 * Loads a paged list of customers for the current user and lets one be picked and confirmed. The
 * constructor registers with UserManager and Messenger, then sends the first request.
 * getUserCustomer sends the account, the name filter and the page over Rx. GetUserCustomer events
 * reach getUserCustomerResponse on the main thread, which replaces or extends viewModels.
 * Confirming hands the picked customer to UserManager, and the SELECTED_USER_CUSTOMER event then
 * closes the screen. pageCurrent, customerName and loading are shared by the refresh, load-more
 * and search paths.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import abs.kit.KitLog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.membercenter.GetUserCustomer;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员中心 - 获取客户列表
 */
public class GetUserCustomerViewModel extends ViewModel {

    public static final String CLEAR_GET_USER_CUSTOMER_SELECT = "clear_get_user_customer";
    private String customerName = "";
    private int pageCurrent = 1;
    /**
     * Sent as the page size, and also the threshold for loadMoreHasMore: a page with fewer rows
     * than this ends paging.
     */
    private int pageSize = 20;

    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableField<ScanSearchTrolleyViewModel> scanSearchTrolley = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();

    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    /**
     * Resetting to page 1 makes the response clear the list before adding rows. The loading guard
     * stops a second request while one is in flight.
     */
    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        if (!loading.get()) {
            pageCurrent = 1;
            getUserCustomer();
        }
    });

    /**
     * Moves to the next page before requesting it, e.g. 1 becomes 2, so the response appends
     * rather than clears.
     */
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (!loading.get()) {
            pageCurrent++;
            getUserCustomer();
        }
    });


    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every row uses the one item layout bound to BR.viewModel, which is why viewTypeCount is 1.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_get_user_customer);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };
    private int from;
    private LocalUser localUser;
    /**
     * Stays null until a CLEAR_GET_USER_CUSTOMER_SELECT message carries a row, and it is checked
     * on confirm.
     */
    private GetUserCustomer.DataBean.RowsBean selectedCustomer;

    public GetUserCustomerViewModel(Context context, Activity activity, FragmentManager fragmentManager, int from) {
        super(context, activity, fragmentManager);
        this.from = from;
        KitLog.e(">>>>>" + from);
        // Read once here; its account is sent with every page request.
        localUser = UserManager.getInstance().getYWYUser();
        Log.e("YoungDroid", "selectedUserCustomerResponse:1 " + localUser.getCustomerName());
        // Paired with unRegisterChanged, which runs once a customer selection completes.
        UserManager.getInstance().registerChanged(this);
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "选择客户", false, "确定"));
        scanSearchTrolley.set(new ScanSearchTrolleyViewModel(context, activity, fragmentManager, false, false, "客户名称"));
        // With nothing selected this shows a failure dialog that dismisses itself after 1500 ms.
        // Otherwise the choice goes to UserManager, and completion arrives later as a UserEvent.
        Messenger.getDefault().register(context, "on_menu", () -> {
            if (selectedCustomer == null) {
                CallBackDialog dialog = DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("未选择任何客户.")
                        .setAutoDismiss(1500L)
                        .build();
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
            } else
                UserManager.getInstance().selectUserCustomer(selectedCustomer);
        });
        // Despite the constant's name, this message sets the selection. Null payloads are ignored,
        // so an earlier choice survives.
        Messenger.getDefault().register(context, CLEAR_GET_USER_CUSTOMER_SELECT, GetUserCustomer.DataBean.RowsBean.class, rowsBean -> {
            if (rowsBean != null) {
                selectedCustomer = rowsBean;
            }
        });
        // A new search term restarts at page 1 so the old results are replaced. This path does not
        // check loading.
        Messenger.getDefault().register(context, "search_some_thing", String.class, s -> {
            customerName = s;
            pageCurrent = 1;
            getUserCustomer();
        });
        getUserCustomer();
    }

    private void getUserCustomer() {
        // Stays true until getUserCustomerResponse runs, which blocks refresh and load-more
        // meanwhile.
        loading.set(true);
        loadMoreComplete.set(false);
        // Wrapping the client in just lets flatMap issue the call on the io scheduler.
        // RequestCallBack maps the raw result, and the subscriber runs on the main thread.
        Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(client -> client.getUserCustomer(localUser.getSYSUSER_ACCOUNT(), customerName, String.valueOf(pageCurrent), String.valueOf(pageSize)))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserCustomerResponse(GetUserCustomer getUserCustomer) {
        // The first branch is taken only when the response, its data and its rows are all non-null
        // and rows is non-empty.
        if (getUserCustomer != null && getUserCustomer.getData() != null && getUserCustomer.getData().getRows() != null && !getUserCustomer.getData().getRows().isEmpty()) {
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            // With pageSize 20, a page of 20 rows keeps paging open, while 13 rows closes it.
            loadMoreHasMore.set(getUserCustomer.getData().getRows().size() >= pageSize);
            Observable.from(getUserCustomer.getData().getRows())
                    .subscribe(rowsBean -> viewModels.add(new GetUserCustomerItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean, false)));
        } else {
            // An empty first page empties the list. An empty later page keeps the rows already
            // shown and only stops paging.
            if (pageCurrent == 1) {
                viewModels.clear();
            }
            loadMoreHasMore.set(false);
        }
        // Runs in both branches so the refresh and load-more guards are released.
        loading.set(false);
        loadMoreComplete.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedUserCustomerResponse(UserEvent userEvent) {
        // 5000: customer selection finished
        if (userEvent != null && userEvent.getType() == UserEvent.SELECTED_USER_CUSTOMER) {
            UserManager.getInstance().unRegisterChanged(this);
            // from selects where to go: 1 starts HomeActivity_, 2 sets RESULT_OK for the caller,
            // and any other value just finishes.
            if (from == 1) {
                HomeActivity_
                        .intent(activity.get())
                        .start();
            } else if (from == 2) {
                Log.e("YoungDroid", "selectedUserCustomerResponse:2 " + localUser.getCustomerName());
                activity.get().setResult(Activity.RESULT_OK);
            }
            // Drops every Messenger registration made for this context before the activity
            // finishes.
            Messenger.getDefault().unregister(context);
            activity.get().finish();
        }
    }
}
