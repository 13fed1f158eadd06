/*
 * Screen that hides the toolbar, shows its content and binds a NotificationMessageViewModel built
 * only from the context, the activity and the fragment manager, so it needs no launch extras.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageViewModel;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_notification_message)
public class NotificationMessageActivity extends BaseActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        // The content state is requested before the view model is bound.
        showState(STATE_CONTENT);

        //绑定数据
        getBinding().setVariable(BR.viewModel, new NotificationMessageViewModel(this, this, getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a fixed string equal to the class's simple name.
     */
    @Override
    public String tag() {
        return "NotificationMessageActivity";
    }
}
