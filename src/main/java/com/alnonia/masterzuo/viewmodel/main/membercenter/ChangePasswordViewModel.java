/*
 * Backs a three-field password form that either changes the logged-in user's password, when no
 * phone number is given, or resets the password for a verified phone number. Text-change commands
 * copy each input into observable fields and update a completion flag per field. The submit
 * command sends the values to UserManager.changePassword or UserManager.resetPassword, depending
 * on whether a phone number was supplied. The instance registers with UserManager when it is
 * built. Its EventBus handler runs on the main thread and reacts to CHANGE_PASSWORD by
 * unregistering, logging out, deleting three stored preference keys and finishing the activity.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ChangePasswordViewModel extends ViewModel {

    //banner
    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();

    //旧密码
    public final ObservableField<String> oldPassword = new ObservableField<>();
    //新密码
    public final ObservableField<String> newPassword = new ObservableField<>();
    //确认密码
    public final ObservableField<String> confirmPassword = new ObservableField<>();

    //旧密码填写完成
    public final ObservableBoolean oldPasswordComplete = new ObservableBoolean();
    //新密码填写完成
    public final ObservableBoolean newPasswordComplete = new ObservableBoolean();
    //确认密码填写完成
    public final ObservableBoolean confirmPasswordComplete = new ObservableBoolean();

    //显示旧密码输入框
    public final ObservableBoolean showOldPassword = new ObservableBoolean(true);

    /**
     * An empty or null value selects change mode, where the old password is required. A non-empty
     * value selects reset mode, where the old password is hidden and counts as already complete.
     */
    private String phoneNumber;

    /**
     * These are handles to keys in the default shared preferences. This class only ever deletes
     * them, both when it is built and after a successful change.
     */
    private Preference<String> preferenceOldPassword;
    private Preference<String> preferenceNewPassword;
    private Preference<String> preferenceConfirmPassword;

    public ChangePasswordViewModel(Context context, Activity activity, FragmentManager fragmentManager, String phoneNumber) {
        super(context, activity, fragmentManager);

        // Registration must happen before any submit so that changePasswordResponse can receive
        // the result. It is undone only when a CHANGE_PASSWORD event arrives.
        UserManager.getInstance().registerChanged(this);

        this.phoneNumber = phoneNumber;

        // For example, a phone number gives showOldPassword false and oldPasswordComplete true, so
        // the hidden field never holds back completion. With null the field is shown and stays
        // incomplete until the user types.
        showOldPassword.set(TextUtils.isEmpty(phoneNumber));
        oldPasswordComplete.set(!TextUtils.isEmpty(phoneNumber));

        toolbar.set(new ToolbarViewModel(context, activity
                , fragmentManager, "设置密码", true, false));

        RxSharedPreferences rxPreferences = RxSharedPreferences.create(PreferenceManager.
                getDefaultSharedPreferences(context));
        preferenceOldPassword = rxPreferences.getString("oldPassword");
        preferenceNewPassword = rxPreferences.getString("newPassword");
        preferenceConfirmPassword = rxPreferences.getString("confirmPassword");
        // Clearing the keys on construction means no values stored by an earlier visit to this
        // screen survive into this one.
        preferenceOldPassword.delete();
        preferenceNewPassword.delete();
        preferenceConfirmPassword.delete();
    }

    /**
     * 旧密码文字改变回调
     */
    public final ReplyCommand<String> onOldPasswordChange = new ReplyCommand<>(s -> {
        oldPassword.set(s);
        // In reset mode the flag keeps the true value set in the constructor, so typing into the
        // hidden field cannot clear it.
        if (TextUtils.isEmpty(phoneNumber)) {
            oldPasswordComplete.set(StringUtils.isStringLengthLegal(s, 4));
        }
    });

    /**
     * 新密码文字改变回调
     */
    public final ReplyCommand<String> onNewPasswordChange = new ReplyCommand<>(s -> {
        newPassword.set(s);
        // The flag is recomputed on every keystroke, so it tracks the current text rather than any
        // earlier value.
        newPasswordComplete.set(StringUtils.isStringLengthLegal(s, 4));
    });

    /**
     * 确认密码文字改变回调
     */
    public final ReplyCommand<String> onConfirmPasswordChange = new ReplyCommand<>(s -> {
        confirmPassword.set(s);
        confirmPasswordComplete.set(StringUtils.isStringLengthLegal(s, 4));
    });

    /**
     * 提交事件
     */
    public final ReplyCommand onNext = new ReplyCommand(this::changePassword);

    /**
     * 设置密码/更改密码
     */
    private void changePassword() {
        // Values are read at submit time. In reset mode the phone number takes the place of the
        // old password in the call.
        if (TextUtils.isEmpty(phoneNumber)) {
            UserManager.getInstance().changePassword(context
                    , oldPassword.get()
                    , newPassword.get()
                    , confirmPassword.get(), "1");
        } else {
            UserManager.getInstance().resetPassword(context
                    , phoneNumber
                    , newPassword.get()
                    , confirmPassword.get(), "2");
        }
    }

    /**
     * 设置密码返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePasswordResponse(UserEvent event) {
        // Events of any other type are ignored, so the instance stays registered and keeps
        // waiting.
        if (event == null) return;
        if (event.getType() == UserEvent.CHANGE_PASSWORD) {
            // Unregistering first stops further events from reaching an instance whose activity is
            // about to finish.
            UserManager.getInstance().unRegisterChanged(this);
            //解除登陆
            UserManager.getInstance().unLogin();
            //清除密码
            preferenceOldPassword.delete();
            preferenceNewPassword.delete();
            preferenceConfirmPassword.delete();
            activity.get().finish();
        }
    }
}
