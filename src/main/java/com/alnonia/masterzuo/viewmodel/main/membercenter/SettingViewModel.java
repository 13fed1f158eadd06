/*
 * Backs the settings screen. Its commands open the password, address, signing-phone and agreement
 * screens, sign the user out after a confirmation dialog, and check for an app update. The
 * constructor registers with UserManager, shows the version name and the cached signing phone,
 * then fetches the phone from the server, caches it and shows it again. The update check runs
 * getAppVersion, whose GetAppVersion reply is handled in getAppVersionResponse using
 * compareVersions. A sign-out event unregisters the model, deletes the saved address and closes
 * the screen.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import abs.Api;
import abs.Callback;
import abs.kit.KitIntent;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.abs.ui.AddressUI;
import com.alnonia.masterzuo.abs.ui.SignPhoneUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.membercenter.ChangePasswordActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.membercenter.GetAppVersion;
import com.alnonia.masterzuo.utils.AppUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingViewModel extends ViewModel {
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ObservableField<String> appVersion = new ObservableField<>("当前版本:");
    public final ObservableField<String> versionInfo = new ObservableField<>("系统版本");
    /**
     * Mirrors the value cached under "kit:profile:sign_phone"; refreshShow is its only writer in
     * this class.
     */
    public final ObservableField<String> signPhone = new ObservableField<>("");
    public final ReplyCommand onChangePassword = new ReplyCommand<>(() -> {
        ChangePasswordActivity_.intent(activity.get()).start();
    });

    public final ReplyCommand onAddress = new ReplyCommand<>(() -> {
        KitIntent.get(activity.get())
                .activity(AddressUI.class);
    });

    public final ReplyCommand onChangeSignPhone = new ReplyCommand<>(() -> {
        // The current number travels as "extra:item", and the screen starts with request code 100,
        // so its result returns to the hosting activity under that code.
        KitIntent.get(activity.get())
                .put("extra:item", signPhone.get())
                .activity(SignPhoneUI.class, 100);
    });

    public final ReplyCommand onVersionClick = new ReplyCommand<>(() -> {
    });

    /**
     * Each tap sends a fresh request; no throttling is done here.
     */
    public final ReplyCommand onCheckUpdate = new ReplyCommand<>(this::getAppVersion);

    public final ReplyCommand onAgreementClick = new ReplyCommand<>(() -> {
        KitIntent.get(activity.get())
                .put("in:url", "https://h5.example/agreement-html.html")
                .activity(WebUI.class);
    });

    public final ReplyCommand unLogin = new ReplyCommand<>(() -> {
        SimpleDialog dialog = SimpleDialog_.builder()
                .content("确定退出?")
                .cancel("取消")
                .confirm("退出")
                .build();
        // Only confirm signs out; cancel does nothing and just lets the dialog close.
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                UserManager.getInstance().unLogin();
            }

            @Override
            public void cancelClick() {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, instead of throwing.
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();

    });
    private Preference<Boolean> preferenceIsStaging;
    private long lastClickTime = 0;
    private int fastClickTimes = 0;


    public SettingViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        // Undone only by unRegisterChanged in loginResponse on sign-out; otherwise the model stays
        // registered.
        UserManager.getInstance().registerChanged(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        RxSharedPreferences rxPreferences = RxSharedPreferences.create(preferences);
        preferenceIsStaging = rxPreferences.getBoolean("isStaging", false);
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "设置", true, false));
        appVersion.set("当前版本：" + AppUtils.getAppVersionName(activity));
        // Shows the cached phone right away, so the row is filled before the request below
        // returns.
        refreshShow();


        // On success, the server value overwrites both the cache and the field; on failure, the
        // cached value stays.
        Api.ask(OSAsk.class).getSignPhone(UserManager.getInstance().getLocalUer().getCustomerID()).enqueue(new Callback<Abs<String>>() {
            @Override
            public void success(Abs<String> response) {
                KitSystem.putString("kit:profile:sign_phone", response.data());
                refreshShow();
            }

            @Override
            public void failure(int code, String message) {
            }
        });
    }

    public void refreshShow() {
        signPhone.set(KitSystem.getString("kit:profile:sign_phone"));
    }

    /**
     * Returns negative, zero or positive, like compareTo. Both strings are split on dots, and the
     * shorter one is padded with "0" parts, so "1.0" equals "1". Each pair is compared as long
     * values when both parse, otherwise as plain strings. So "1.2a" against "1.2b" falls back to
     * text order, as does a part too large for long. The first unequal pair decides the result.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(p).compareTo(Long.valueOf(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    private void getAppVersion() {

        // The client is fetched on the calling thread and the request runs on the io scheduler.
        // The reply is delivered on the main thread, where the dialogs in the handler below can be
        // shown.
        Observable.just(ApiManager.getClient(MemberCenterClient.class))
                .flatMap(memberCenterClient -> memberCenterClient.getAppVersion("2"))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber<>(context, this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResponse(UserEvent responseData) {
        // Only the UNLOGIN type is acted on; null and other event types are ignored.
        if (responseData != null)
            switch (responseData.getType()) {
                // 2000: signed out
                case UserEvent.UNLOGIN:
                    UserManager.getInstance().unRegisterChanged(this);
                    // The saved address is deleted before the screen closes.
                    Address.delete();
                    activity.get().finish();
                    break;
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppVersionResponse(GetAppVersion appVersion) {
        if (appVersion != null && appVersion.getData() != null) {
            // Versions are compared part by part, numerically where possible: "1.10.0" beats
            // "1.9.0". If either side is null, the "no new version" dialog is shown instead.
            if (appVersion.getData().getAPP_VER() != null && AppUtils.getAppVersionName(activity.get()) != null && compareVersions(appVersion.getData().getAPP_VER(), AppUtils.getAppVersionName(activity.get())) > 0) {
                SimpleDialog dialog = SimpleDialog_.builder()
                        .title("检测到新版本" + appVersion.getData().getAPP_VER())
                        .content(appVersion.getData().getAPP_DESC())
                        .cancel("稍后再说")
                        .confirm("立即去更新")
                        .build();
                dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void confirmClick() {
                        // The download link is broadcast under the "update_app" token; the
                        // receiver of that message, not this model, starts the update.
                        Messenger.getDefault().send(appVersion.getData().getAPP_LINK_PATH(), "update_app");
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
            } else {
                // Reached when the server version is equal, older or missing. A success-style
                // dialog is shown and closes itself after 1500 ms.
                CallBackDialog dialog = DialogBuilder.init().createDialog(context)
                        .setStyle(CallBackDialog.Style.SUCCESS)
                        .setTitle("暂无新版本.")
                        .setAutoDismiss(1500L)
                        .build();
                VdsAgent.showDialog(dialog);
            }
        }
    }
}
