package com.alnonia.masterzuo.viewmodel.main.membercenter;

import abs.kit.KitCheck;
import abs.kit.KitIntent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.abs.ui.SignUpUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.membercenter.CheckMobileActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 * The account and password last used (UserManager keeps them as "num" and "password") are filled
 * in. The answer of the login comes on UserManager's bus: a customer (UserEvent 1000) closes this
 * screen, so the screen that asked for the login carries on logged in; a salesman
 * (GetUserCustomerActivity.Event) first picks the customer he acts for, and from there goes to
 * the home screen.
 */
public class LoginViewModel extends ViewModel {

    //用户名
    public final ObservableField<String> username = new ObservableField<>("");
    //密码
    public final ObservableField<String> password = new ObservableField<>("");

    //用户名填写完成
    public final ObservableBoolean usernameComplete = new ObservableBoolean();
    //密码填写完成
    public final ObservableBoolean passwordComplete = new ObservableBoolean();
    //密码错误次数过多 (UserEvent 3001): the login button stays off until another account is typed
    public final ObservableBoolean hasPasswordFalseTooMore = new ObservableBoolean(false);

    public final ReplyCommand<String> onUsernameChange = new ReplyCommand<>(s -> {
        if (!TextUtils.equals(s, username.get())) {
            hasPasswordFalseTooMore.set(false);
        }
        username.set(s);
        usernameComplete.set(!TextUtils.isEmpty(s));
    });

    public final ReplyCommand<String> onPasswordChange = new ReplyCommand<>(s -> {
        password.set(s);
        passwordComplete.set(!TextUtils.isEmpty(s));
    });

    public final ReplyCommand onClearUserName = new ReplyCommand(() -> onUsernameChange.execute(""));

    public final ReplyCommand onClearPassword = new ReplyCommand(() -> onPasswordChange.execute(""));

    /**
     * 登录
     */
    public final ReplyCommand onLogin = new ReplyCommand(() -> {
        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(username.get().trim())) {
            showFail("请输入用户名.");
        } else if (TextUtils.isEmpty(password.get())) {
            showFail("请输入密码.");
        } else {
            UserManager.getInstance().login(context, username.get().trim(), password.get());
        }
    });

    /**
     * 忘记密码: the phone is checked by SMS first; a user name that is a phone number is taken
     * along.
     */
    public final ReplyCommand onResetPassword = new ReplyCommand(() -> {
        String name = username.get() == null ? "" : username.get().trim();
        CheckMobileActivity_.intent(activity.get())
                .phoneNumber(KitCheck.isPhone(name) ? name : "")
                .start();
    });

    /**
     * 注册
     */
    public final ReplyCommand onSignUp = new ReplyCommand(() -> {
        KitIntent.get(activity.get())
                .activity(SignUpUI.class);
    });

    public LoginViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        UserManager.getInstance().registerChanged(this);

        RxSharedPreferences rxPreferences = RxSharedPreferences.create(PreferenceManager.
                getDefaultSharedPreferences(context));
        onUsernameChange.execute(rxPreferences.getString("num", "").get());
        onPasswordChange.execute(rxPreferences.getString("password", "").get());
    }

    private void showFail(String title) {
        CallBackDialog dialog = DialogBuilder.init().createDialog(context)
                .setStyle(CallBackDialog.Style.FAIL)
                .setTitle(title)
                .setAutoDismiss(1500L)
                .build();
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }

    /**
     * The screen may be gone (left with back) while this view model is still on the bus: then it
     * only leaves the bus.
     */
    private Activity screen() {
        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            UserManager.getInstance().unRegisterChanged(this);
            return null;
        }
        return a;
    }

    private void close(Activity a) {
        UserManager.getInstance().unRegisterChanged(this);
        a.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResponse(UserEvent event) {
        if (event == null) return;
        Activity a = screen();
        if (a == null) return;
        switch (event.getType()) {
            // 1000: logged in
            case UserEvent.LOGIN:
                close(a);
                break;
            // 3001: the server refuses this password now
            case UserEvent.LOGIN_PASSWORD_FALSE:
                hasPasswordFalseTooMore.set(true);
                showFail("密码错误次数过多,请找回密码.");
                break;
        }
    }

    /**
     * A salesman (account type 10) has logged in: he picks the customer he acts for, then goes on
     * to the home screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUserCustomer(GetUserCustomerActivity.Event event) {
        Activity a = screen();
        if (a == null) return;
        GetUserCustomerActivity_.intent(a).from(1).start();
        close(a);
    }
}
