/*
 * Checks a phone number by SMS before it opens the password screen with that number. onGetCode
 * requires a number of at least 11 characters and requests a code through MemberCenterClient. The
 * SendSms result is handled by sendSmsResponse, which stores the returned code and the number it
 * was requested for. It also runs a 59-tick countdown that disables resending. onNext accepts only
 * when the entered code and the current number both match those stored values; it then starts
 * ChangePasswordActivity_ and finishes this one.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.main.membercenter.ChangePasswordActivity_;
import com.alnonia.masterzuo.model.membercenter.SendSms;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckMobileViewModel extends ViewModel {

    /**
     * Holds the code from the latest SendSms response. Until a response arrives, any entered code
     * fails the comparison in onNext.
     */
    private String randomCode = "";

    /**
     * Captures the number when the request is sent, so edits made while the request is in flight
     * do not change which number the code is tied to.
     */
    private String pendingPhoneNumber = "";

    /**
     * This is the number the current randomCode belongs to. If the user edits the number after
     * receiving a code, onNext rejects it until a new code is fetched.
     */
    private String codePhoneNumber = "";

    /**
     * This is the value shown on the countdown label. It goes down once per tick and is reset to
     * 59 when the countdown completes.
     */
    private int timerIndex = 59;

    //banner
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    //手机号
    public final ObservableField<String> phoneNumber = new ObservableField<>();

    public final ReplyCommand<String> onPhoneNumberChange = new ReplyCommand<>(phoneNumber::set);

    //验证码
    public final ObservableField<String> smsCode = new ObservableField<>();

    public final ReplyCommand<String> onSmsCodeChange = new ReplyCommand<>(smsCode::set);

    //重新发送验证码
    public final ObservableField<String> reSendVerificationCode = new ObservableField<>("获取验证码");
    //可发起验证码
    public final ObservableBoolean canSendVerificationCode = new ObservableBoolean(true);

    public CheckMobileViewModel(Context context, Activity activity, FragmentManager fragmentManager, String phoneNumber) {
        super(context, activity, fragmentManager);
        // A null or empty argument leaves the field unset for the user to fill in.
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber.set(phoneNumber);
        }
        toolbar.set(new ToolbarViewModel(context, activity
                , fragmentManager, "忘记密码", true, false));
    }

    public final ReplyCommand onGetCode = new ReplyCommand<>(() -> {
        // The emptiness test runs first so a null value never reaches length(). Only a lower bound
        // is checked: "1380000" is rejected, while any 11 or more characters pass.
        if (TextUtils.isEmpty(phoneNumber.get())
                || phoneNumber.get().length() < 11) {
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("请填写正确的手机号.")
                    .setAutoDismiss(1500)
                    .build();
            // A real Dialog is shown through the VdsAgent SDK hook, and other implementations call
            // show directly. The same pattern repeats for each failure dialog below.
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        } else {
            sendSms();
        }
    });

    public final ReplyCommand onNext = new ReplyCommand<>(() -> {
        // The checks run in order: an empty code, then a mismatched code or number, then success.
        if (TextUtils.isEmpty(smsCode.get())) {
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("请输入验证码.")
                    .setAutoDismiss(1500)
                    .build();
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        } else if (!randomCode.equals(smsCode.get()) || !codePhoneNumber.equals(phoneNumber.get())) {
            CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("输入的短信验证码不正确.")
                    .setAutoDismiss(1500)
                    .build();
            if (callBackDialog instanceof Dialog) {
                VdsAgent.showDialog(callBackDialog);
            } else {
                callBackDialog.show();
            }
        } else {
            // The verified number is passed on, and in ChangePasswordViewModel a non-empty number
            // selects reset mode.
            ChangePasswordActivity_.intent(activity.get()).phoneNumber(phoneNumber.get()).start();
            activity.get().finish();
        }
    });

    private void sendSms() {
        final String number = phoneNumber.get();
        pendingPhoneNumber = number;
        // The request is built and sent on the IO scheduler. The reply is mapped by
        // RequestCallBack and observed on the main thread, where DialogSubscriber handles it with
        // this view model.
        rx.Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(client -> client.sendSms(number))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSmsResponse(SendSms sendSms) {
        if (sendSms == null) return;
        // Disabling the button here, before the timer starts, blocks a second request during the
        // countdown.
        canSendVerificationCode.set(false);
        // take(59) ends the countdown after 59 one-second ticks. The first tick, after one second,
        // shows 59, and the last shows 1. The label keeps its previous text during the first
        // second. On completion the button is re-enabled and timerIndex goes back to 59 for the
        // next run.
        rx.Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(59)
                .doOnCompleted(() -> {
                    canSendVerificationCode.set(true);
                    reSendVerificationCode.set("重新获取");
                    timerIndex = 59;
                }).subscribe(aLong -> {
            reSendVerificationCode.set(timerIndex + "秒后获取");
            timerIndex--;
        });
        // Both values are updated together, so the code and its number always come from the same
        // request.
        randomCode = sendSms.getRANDOM();
        codePhoneNumber = pendingPhoneNumber;
    }
}
