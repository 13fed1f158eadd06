/*
 * Welcome screen without a toolbar, whose content state and view model are set up once the views
 * exist.
 */
package com.alnonia.masterzuo.app;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.WelcomeViewModel;

import org.androidannotations.annotations.EActivity;

/**
 * The launcher: WelcomeActivity_ is the activity the manifest starts. Its view model decides where
 * to go next.
 */
@EActivity(R.layout.activity_welcome)
public class WelcomeActivity extends BaseActivity {
    private WelcomeViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        // Shows the content state at once; the view model then binds to the layout through the
        // viewModel variable.
        showState(STATE_CONTENT);

        //绑定数据
        viewModel = new WelcomeViewModel(this, this, getSupportFragmentManager());
        getBinding().setVariable(BR.viewModel, viewModel);
    }

    @Override
    protected void onDestroy() {
        // viewModel is null if afterViews never ran, so the check avoids recycling nothing.
        if (viewModel != null) {
            viewModel.recycle();
        }
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "WelcomeActivity";
    }
}
