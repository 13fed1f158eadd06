/*
 * Backs the member-center screen: observable strings and flags the layout binds to, commands that
 * open other screens, and a list of five order-status rows. initData reads the locally stored user
 * and either resets every field to logged-out defaults or fills them from that user and starts a
 * credit request. Results come back through the @Subscribe methods, which run on the main thread,
 * so credit, login and account-opening replies update the bound fields. The constructor registers
 * with UserManager and two Messenger tokens, so login changes and refresh broadcasts also rerun
 * initData.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitLog;
import abs.view.Toast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.ui.BindMerchantUI;
import com.alnonia.masterzuo.abs.ui.CreditBillUI;
import com.alnonia.masterzuo.abs.ui.IntegralUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.MasterZuoApplication;
import com.alnonia.masterzuo.app.QZTIndividualOpenUI;
import com.alnonia.masterzuo.app.QZTOpenUI;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.CompanyUI;
import com.alnonia.masterzuo.app.main.membercenter.CustomerBalanceDataActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.app.main.membercenter.NotificationMessageActivity_;
import com.alnonia.masterzuo.app.main.membercenter.SettingActivity_;
import com.alnonia.masterzuo.app.main.order.OrderListActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.QZTIndividualBox;
import com.alnonia.masterzuo.model.membercenter.Credit;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each command that needs a signed-in user first calls UserManager.checkSign with the current
 * activity, and does nothing when that returns false.
 */
public class MemberCenterViewModel extends ViewModel {
    /**
     * Token under which the confirm button of the call dialog sends the digits; this class never
     * dials, so a receiver registered on this token must do it.
     */
    public static final String MEMBER_CENTER_CALL_PHONE = "member_center_call_phone";

    //刷新我的页面
    public static final String REFRESH_MINE_PAGE = "refresh_mine_page";

    /**
     * These tokens end with the application package name, so the same token string differs between
     * packages.
     */
    public static final String MEMBER_CENTER_INFO_FINISH = "member_center_info_finish" + MasterZuoApplication.sPackageName;
    //退出登录
    public static final String MEMBER_CENTER_LOGOUT = "member_center_logout" + MasterZuoApplication.sPackageName;
    //刷新完成
    public static final String MEMBER_CENTER_REFRESH_FINISH = "member_center_refresh_finish" + MasterZuoApplication.sPackageName;
    //自动刷新
    public static final String MEMBER_CENTER_AUTO_REFRESH = "member_center_auto_refresh" + MasterZuoApplication.sPackageName;

    /**
     * Replaced on each initData call, so it always holds the user read at the last refresh.
     */
    private LocalUser localUser;

    /**
     * These initial values match what initData sets for a logged-out user, so the screen looks the
     * same before and after the first refresh.
     */
    public final ObservableField<String> companyName = new ObservableField<>("未登录");//公司名称
    public final ObservableField<String> sysuserName = new ObservableField<>("请登录");//登录名
    public final ObservableField<String> accountType = new ObservableField<>("未知");//用户类型
    public final ObservableField<String> integral = new ObservableField<>("0");//积分
    public final ObservableField<String> creditMoney = new ObservableField<>("0");//授信额度
    public final ObservableField<String> creditAvailable = new ObservableField<>("0");//可用授信额度
    public final ObservableField<String> creditArrears = new ObservableField<>("0");//欠款总额
    public final ObservableBoolean showAccountType = new ObservableBoolean(false);//展示用户类型
    public final ObservableBoolean isBoss = new ObservableBoolean(false);//主账号角色
    public final ObservableBoolean isShowCredit = new ObservableBoolean(false);//展示授信信息
    public final ObservableBoolean canBindMerchant = new ObservableBoolean(false);//绑定商家

    public final ReplyCommand onOrderList = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get()))
            OrderListActivity_.intent(activity.get())
                    .orderPage(5)
                    .start();
    });

    public final ReplyCommand onSetting = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get()))
            SettingActivity_.intent(activity.get()).start();
    });

    /**
     * Reruns initData, which re-reads the user, rebuilds the status rows and asks for credit
     * again.
     */
    public final ReplyCommand onRefresh = new ReplyCommand<>(this::initData);

    /**
     * Shows a two-button dialog; only confirm sends the number, and cancel does nothing.
     */
    public final ReplyCommand onCall = new ReplyCommand<>(() -> {
        SimpleDialog dialog = SimpleDialog_.builder().content("400 123 4567").cancel("取消").confirm("拨打").build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                Messenger.getDefault().send("4001234567", MEMBER_CENTER_CALL_PHONE);
            }

            @Override
            public void cancelClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state, at the cost that it may not come back on restore.
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    });

    public final ReplyCommand onNotificationMessage = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get()))
            NotificationMessageActivity_.intent(activity.get()).start();
    });

    /**
     * Starts through the plain context rather than the activity, unlike the commands above.
     */
    public final ReplyCommand complayAccount = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get())) {
            Intent intent = new Intent(context, CompanyUI.class);
            context.startActivity(intent);
        }
    });

    public final ReplyCommand wealthMarket = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get())) {
            Intent intent = new Intent(context, WebUI.class);
            // The host is picked by ApiManager.networkIsStaging, and the user's SYSUSER_ID goes in
            // as a query parameter, so the page is built for the signed-in user.
            String url = (ApiManager.networkIsStaging ? "http://203.0.113.10:16667/" : "http://portal.example/")
                    + "/system/UserMobileTran.do?supermarket&SYSUSER_ID=" + UserManager.getInstance().getLocalUer().getSYSUSER_ID();
            intent.putExtra("in:url", url);
            context.startActivity(intent);
        }
    });

    public final ReplyCommand onBindMerchant = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get()))
            KitIntent.get(activity.get()).activity(BindMerchantUI.class);
    });

    public final ReplyCommand onIntegral = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get())) {
            KitIntent.get(activity.get()).activity(IntegralUI.class);
        }
    });

    /**
     * 个体企账通账户
     */
    public final ReplyCommand onQztIndividualAccount = new ReplyCommand<>(() ->
            Observable.just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(client -> client.qztUrl(UserManager.getInstance().getLocalUer().getSYSUSER_ID()))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber(context, this)));


    /**
     * 授信客户信息参考
     */
    public final ReplyCommand onCustomerBalanceData = new ReplyCommand<>(() -> {
        if (UserManager.checkSign(activity.get()))
            CustomerBalanceDataActivity_.intent(activity.get()).start();
    });

    /**
     * 更改授信客户
     */
    public final ReplyCommand onChangeCustomer = new ReplyCommand<>(() -> GetUserCustomerActivity_.intent(activity.get()).from(2).startForResult(10001));

    /**
     * 企账通账户
     */
    public final ReplyCommand onQztAccount = new ReplyCommand<>(() -> Observable.just(ApiManager.getClient(MemberCenterClient.class))
            .flatMap(client -> client.qztUrl(UserManager.getInstance().getLocalUer().getSYSUSER_ID()))
            .map(new RequestCallBack<>())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DialogSubscriber(context, this)));

    /**
     * 订单欠款
     */
    public final ReplyCommand onOrderArrears = new ReplyCommand<>(() -> KitIntent.get(context).activity(CreditBillUI.class));

    //  订单状态
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every row uses the same order-status layout bound to BR.viewModel, which is why
     * viewTypeCount returns 1.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_member_center_order_status);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };


    /**
     * Order matters: the cached credit is shown first, so the three credit fields have last-known
     * values before initData's network request answers.
     */
    public MemberCenterViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        UserManager.getInstance().registerChanged(this);
        // Safe on a first launch with no cached credit, because getCreditResponse ignores null.
        getCreditResponse(UserManager.getInstance().getCredit());
        initData();
        // The app-wide refresh token is registered with the activity as receiver, while
        // REFRESH_MINE_PAGE is registered with this view model.
        Messenger.getDefault().register(activity, "refresh_all_page", this::initData);
        Messenger.getDefault().register(this, REFRESH_MINE_PAGE, this::initData);
    }

    /**
     * 返回数据
     *
     * @param qztIndividualBox 返回的数据对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qztOpen(QZTIndividualBox qztIndividualBox) {
        KitLog.e(">>>>>" + qztIndividualBox + ">>>>" + qztIndividualBox.getSuccess() + ">>>>>>" + qztIndividualBox.data);
        // A missing or failed reply, or one with no data, falls back to letting the user pick an
        // account type to open.
        if (qztIndividualBox == null || !qztIndividualBox.getSuccess() || qztIndividualBox.data == null) {
            openQZT();
        } else {
            // A usable URL means the account exists, so the user's account state is refreshed and
            // the page is opened in WebUI.
            if (!KitCheck.isEmpty(qztIndividualBox.data.url) && qztIndividualBox.data.url.startsWith("http")) {
                UserManager.getInstance().refreshUserQzt("new_saklhc");
                Intent intent = new Intent(context, WebUI.class);
                intent.putExtra("in:url", qztIndividualBox.data.url);
                context.startActivity(intent);
            } else if (qztIndividualBox.data.code == 1) {
                Toast.hint("账户审核中");
            } else if (qztIndividualBox.data.code == 0 && !KitCheck.isEmpty(qztIndividualBox.data.legalName)) {
                KitIntent.get(context).put("extra:item", qztIndividualBox.data).activity(QZTIndividualOpenUI.class);
            } else {
                openQZT();
            }
        }
    }

    /**
     * Login and logout both rerun initData, so the screen switches between user data and
     * logged-out defaults; null events and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResponse(UserEvent userEvent) {
        if (userEvent != null) {
            KitLog.e(">>>" + userEvent.getType());
            switch (userEvent.getType()) {
                case UserEvent.LOGIN: {
                    initData();
                    break;
                }
                case UserEvent.UNLOGIN: {
                    initData();
                    break;
                }
            }
        }
    }

    /**
     * The cancel button also picks an account type: confirm opens the personal-account screen, and
     * cancel opens the individual-account screen.
     */
    public void openQZT() {
        SimpleDialog dialog = SimpleDialog_.builder().content("选择开通企帐通类型").cancel("个体账户").confirm("个人账户").build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                Intent intent = new Intent(context, QZTOpenUI.class);
                context.startActivity(intent);
            }

            @Override
            public void cancelClick() {
                Intent intent = new Intent(context, QZTIndividualOpenUI.class);
                context.startActivity(intent);
            }
        });

        fragmentManager.get().beginTransaction().add(dialog, "1").commitAllowingStateLoss();
    }

    /**
     * The base refresh runs first, then this screen's data is reloaded.
     */
    @Override
    public void refresh() {
        super.refresh();
        initData();
    }

    /**
     * A user counts as logged out when there is no local user or its SYSUSER_ID is empty.
     */
    private void initData() {
        localUser = UserManager.getInstance().getLocalUer();
        if (localUser == null || KitCheck.isEmpty(localUser.getSYSUSER_ID())) {
            //用户未登录
            companyName.set("未登录");
            sysuserName.set("请登录");
            showAccountType.set(false);
            isBoss.set(false);
            canBindMerchant.set(false);
            isShowCredit.set(false);
            integral.set("0");
            creditMoney.set("0");
            creditAvailable.set("0");
            creditArrears.set("0");
        } else {
            companyName.set(localUser.getCustomerName());
            integral.set(localUser.integral + "");
            sysuserName.set(localUser.getSYSUSER_NAME());
            // The credit block follows UserManager's boss check; sub-accounts never see the
            // amounts owed.
            isShowCredit.set(UserManager.getInstance().isBoss());//子账号不显示欠款信息
            //用户类型
            switch (localUser.getACCOUNT_TYPE()) {
                case "10":
                    accountType.set(localUser.getCustomerName());
                    showAccountType.set(true);
                    break;
                case "20":
                    accountType.set("客户");
                    showAccountType.set(false);
                    isBoss.set(localUser.isBoss());
                    canBindMerchant.set(localUser.canBindMerchant());
                    break;
                default:
                    accountType.set("未知");
                    showAccountType.set(false);
                    break;
            }

            Log.e("AppDebug", "刷新授权额度 ：》》》》》");
            // The credit request uses the customer ID, not SYSUSER_ID; it runs on the io scheduler
            // and its result is delivered on the main thread.
            Observable.just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(client -> client.getCredit(UserManager.getInstance().getLocalUer().getCustomerID()))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber(context, this));
        }

        // The rows are rebuilt from scratch on every refresh, so repeated refreshes never pile up
        // rows.
        if (!viewModels.isEmpty()) {
            viewModels.clear();
        }
        for (int i = 0; i < 5; i++) {
            // Indexes 0 to 4 become five rows; only the first gets this view model as its parent,
            // and the others get null.
            viewModels.add(new OrderStatusItemViewModel(i == 0 ? this : null, context, activity.get(), fragmentManager.get(), i));
        }
    }

    /**
     * Stores the credit in UserManager first, so a later MemberCenterViewModel can show it at
     * construction, then copies the total, available and used limits into the bound fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCreditResponse(Credit credit) {
        if (credit != null) {
            UserManager.getInstance().setCredit(credit);
            creditMoney.set(credit.getData().totalCreditLimit);
            creditAvailable.set(credit.getData().canUseCreditLimit);
            creditArrears.set(credit.getData().usedCreditLimit);
        }
    }
}
