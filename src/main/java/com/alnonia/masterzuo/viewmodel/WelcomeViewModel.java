package com.alnonia.masterzuo.viewmodel;

import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.abs.OSApp;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.welcome.Welcome;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 启动页
 * Shows the last ad picture kept under OSApp.KEEP_WELCOME_AD (the layout's icon_splash_1 when
 * there is none) and which server the app talks to, fetches the current ad for the next start,
 * and after SHOW_TIME ms, or at once on jump, opens the home screen. A salesman who is logged in
 * but has not picked the customer he acts for goes to the customer list first.
 */
public class WelcomeViewModel extends ViewModel {

    public static final long SHOW_TIME = 3000L;

    public final ObservableField<Uri> backgroundUri = new ObservableField<>();
    public final ObservableField<String> networkEnvironment = new ObservableField<>();

    /**
     * 跳过
     */
    public final ReplyCommand jump = new ReplyCommand(this::next);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoJump = this::next;
    private boolean jumped = false;

    public WelcomeViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        networkEnvironment.set(ApiManager.networkIsStaging ? "测试环境" : "正式环境");
        showAd(KitSystem.getObj(OSApp.KEEP_WELCOME_AD, Welcome.class));

        Observable.just(ApiManager.getClient(MainClient.class))
                .flatMap(client -> client.getBaseSlidePicList(1, 1))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber<>(context, this));

        handler.postDelayed(autoJump, SHOW_TIME);
    }

    /**
     * The new ad is kept for the next start; it is shown now only if nothing is shown yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void welcomeResponse(Welcome welcome) {
        if (welcome == null) {
            return;
        }
        KitSystem.putObj(OSApp.KEEP_WELCOME_AD, welcome);
        if (backgroundUri.get() == null) {
            showAd(welcome);
        }
    }

    private void showAd(Welcome welcome) {
        if (welcome == null || welcome.getData() == null || welcome.getData().getRows() == null
                || welcome.getData().getRows().isEmpty()) {
            return;
        }
        String picture = welcome.getData().getRows().get(0).getPIC_URL();
        if (!TextUtils.isEmpty(picture)) {
            backgroundUri.set(Uri.parse(picture));
        }
    }

    private void next() {
        if (jumped) {
            return;
        }
        jumped = true;
        handler.removeCallbacks(autoJump);
        Activity current = activity.get();
        if (current == null || current.isFinishing()) {
            return;
        }
        UserManager userManager = UserManager.getInstance();
        LocalUser user = userManager.getLocalUer();
        if (userManager.isLogin() && "10".equals(user.getACCOUNT_TYPE()) && user.getCustomer() == null) {
            GetUserCustomerActivity_.intent(current).from(1).start();
        } else {
            HomeActivity_.intent(current).start();
        }
        current.finish();
    }

    /**
     * The screen is going away: no automatic jump any more.
     */
    @Override
    public void recycle() {
        jumped = true;
        handler.removeCallbacks(autoJump);
        super.recycle();
    }
}
