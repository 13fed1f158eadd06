/*
 * Backs the password-reset screen: a titled toolbar plus one command that closes the screen and
 * shows a "return to login" toast.
 */
package com.alnonia.masterzuo.viewmodel.main.membercenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

public class PasswordResetViewModel extends ViewModel {


    public final ObservableField<ToolbarViewModel> toolbar = new ObservableField<>();
    public final ReplyCommand onBackLogin = new ReplyCommand<>(() -> {
        // The activity finishes before the toast is built; the toast uses the context field rather
        // than the finishing activity.
        activity.get().finish();
        Toast toast = Toast.makeText(context, "返回登录", Toast.LENGTH_SHORT);
        // Shown through the GrowingIO VdsAgent wrapper instead of calling show directly.
        VdsAgent.showToast(toast);
    });

    public PasswordResetViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        toolbar.set(new ToolbarViewModel(context, activity, fragmentManager, "密码初始化", false, false));
    }
}
