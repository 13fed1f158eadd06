/*
 * Screen that hides the toolbar, shows its content and binds a MessageListViewModel given the
 * message type and type name from the launch intent.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MessageListViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_message_list)
public class MessageListActivity extends BaseActivity {

    /**
     * Filled from the "MessageType" int extra by MessageListActivity_ before afterViews runs.
     */
    @Extra(MessageListActivity_.MESSAGE_TYPE_EXTRA)
    int messageType;

    /**
     * Filled from the "MessageTypeName" string extra; either extra can arrive without the other.
     */
    @Extra(MessageListActivity_.MESSAGE_TYPE_NAME_EXTRA)
    String messageTypeName;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        //绑定数据
        // Without extras, messageType is 0 and messageTypeName is null, and the view model
        // receives those values.
        getBinding().setVariable(BR.viewModel, new MessageListViewModel(this, this, getSupportFragmentManager(), messageType, messageTypeName));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "MessageListActivity";
    }
}
