/*
 * Form screen for opening an account with a name, a number, a bank card and a phone number
 * confirmed by an SMS code. One click handler serves both the send-code and submit buttons: both
 * validate the phone number, and submit also validates the other fields and the code before
 * calling qztOpen on the member-center client. Replies are handled by the EventBus subscribers
 * codeSend and qztOpen, which start or reset the resend countdown and close the screen on success.
 * The activity registers with EventBus in onCreate, and in onDestroy it unregisters and stops the
 * countdown.
 */
package com.alnonia.masterzuo.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.model.membercenter.QZTParams;
import com.alnonia.masterzuo.model.order.PayQZT;
import com.alnonia.masterzuo.model.response.BaseResponse;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QZTOpenUI extends Activity implements View.OnClickListener {
    EditText qztName, qztNo, qztCard;
    EditText qztPhone, qztCode;
    TextView qztCodeSend;

    /**
     * Seconds left before a new code may be requested. It is shared by the countdown runnable and
     * obtainStart, and all of it runs on the main thread through handler.
     */
    int countdownSecond = 60;
    Handler handler = new Handler();
    /**
     * Each run shows the remaining seconds, decrements them and reposts itself one second later.
     * Starting from 60, it shows 60s down to 1s over 60 runs, and the run one second after 1s sees
     * 0 and resets the button.
     */
    public Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (countdownSecond == 0) obtainReset();
            else {
                qztCodeSend.setText(countdownSecond + "s");
                countdownSecond--;
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public void obtainStart() {
        qztCodeSend.setEnabled(false);
        // Removing any pending run first keeps a single chain alive; a second chain would make the
        // label drop two seconds per tick.
        handler.removeCallbacks(countdown);
        countdownSecond = 60;
        handler.post(countdown);
    }

    public void obtainReset() {
        qztCodeSend.setEnabled(true);
        handler.removeCallbacks(countdown);
        qztCodeSend.setText("重新获取");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_qzt_open);
        qztName = findViewById(R.id.qzt_name);
        qztNo = findViewById(R.id.qzt_no);
        qztCard = findViewById(R.id.qzt_card);
        qztPhone = findViewById(R.id.qzt_phone);
        qztCode = findViewById(R.id.qzt_code);
        qztCodeSend = findViewById(R.id.qzt_code_send);

        qztCodeSend.setOnClickListener(this);
        findViewById(R.id.qzt_submit).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // A new params object is built on each click. Submit-only fields are checked first, then
        // the phone number for both buttons; each failure shows a 1.5-second error dialog and
        // stops.
        QZTParams params = new QZTParams();
        if (v.getId() == R.id.qzt_submit) {
            params.name = qztName.getText() + "";
            if (TextUtils.isEmpty(params.name)) {
                DialogBuilder.init().createDialog(this)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle(qztName.getHint() + "")
                        .setAutoDismiss(1500L)
                        .build().show();
                return;
            }
            params.no = qztNo.getText() + "";
            if (TextUtils.isEmpty(params.no)) {
                DialogBuilder.init().createDialog(this)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle(qztNo.getHint() + "")
                        .setAutoDismiss(1500L)
                        .build().show();
                return;
            }
            // The number is stored in upper case, so a lower-case letter in it is sent as its
            // capital.
            params.no = params.no.toUpperCase();
            params.card = qztCard.getText() + "";
            if (TextUtils.isEmpty(params.card)) {
                DialogBuilder.init().createDialog(this)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle(qztCard.getHint() + "")
                        .setAutoDismiss(1500L)
                        .build().show();
                return;
            }
            // A card number of 8 characters, such as 12345678, is rejected; 9 or more passes.
            if (params.card.length() < 9) {
                DialogBuilder.init().createDialog(this)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle("银行卡至少9位")
                        .setAutoDismiss(1500L)
                        .build().show();
                return;
            }
        }
        params.mobile = qztPhone.getText() + "";
        if (TextUtils.isEmpty(params.mobile)) {
            DialogBuilder.init().createDialog(this)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle(qztPhone.getHint() + "")
                    .setAutoDismiss(1500L)
                    .build().show();
            return;
        }
        // Only 11 characters starting with 1 are accepted, such as 13800000000; a 10-character
        // number, or one starting with 2, is rejected.
        if (!params.mobile.startsWith("1") || params.mobile.length() != 11) {
            DialogBuilder.init().createDialog(this)
                    .setStyle(CallBackDialog.Style.FAIL)
                    .setTitle("请输入正确的手机号")
                    .setAutoDismiss(1500L)
                    .build().show();
            return;
        }
        if (v.getId() == R.id.qzt_code_send) {
            // The request runs on an IO thread, and its result is observed on the main thread.
            Observable
                    .just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(client -> client.qztCodeSend(params.mobile))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber<>(this, this));
        } else {
            params.captcha = qztCode.getText() + "";
            if (TextUtils.isEmpty(params.captcha)) {
                DialogBuilder.init().createDialog(this)
                        .setStyle(CallBackDialog.Style.FAIL)
                        .setTitle(qztCode.getHint() + "")
                        .setAutoDismiss(1500L)
                        .build().show();
                return;
            }
            // The current local user's system id is sent as out_user_id.
            params.out_user_id = UserManager.getInstance().getLocalUer().getSYSUSER_ID();
            Observable
                    .just(ApiManager.getClient(MemberCenterClient.class))
                    .flatMap(client -> client.qztOpen(params.body()))
                    .map(new RequestCallBack<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogSubscriber<>(this, this, "正在开通", "开通成功"));
        }
    }

    /**
     * A null or unsuccessful reply re-enables the send button; a successful one disables it and
     * starts the 60-second countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void codeSend(BaseResponse response) {
        if (response == null || !response.getSuccess()) {
            obtainReset();
        } else {
            obtainStart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qztOpen(PayQZT qzt) {
        // Only a successful reply acts here: the user's account state is refreshed, a success
        // dialog is shown and the screen closes. Otherwise nothing happens and the form stays as
        // it is.
        if (qzt != null && qzt.getSuccess()) {
            UserManager.getInstance().refreshUserQzt("qzt1123");
            DialogBuilder.init().createDialog(this)
                    .setStyle(CallBackDialog.Style.SUCCESS)
                    .setTitle("开户成功")
                    .setAutoDismiss(1500L)
                    .build().show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching a destroyed activity, and removing the runnable
        // stops pending ticks from touching its views.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }

}
