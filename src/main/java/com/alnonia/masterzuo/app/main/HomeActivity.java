/*
 * Sets up the home screen. Once the layout is in place, afterViews hides the shared toolbar, shows
 * content, fills the bottom menu if it is empty and binds a MainViewModel built with the fragment
 * manager. onDestroy then releases that view model.
 */
package com.alnonia.masterzuo.app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.widget.radioLayout.RadioLayout;

import org.androidannotations.annotations.EActivity;

/**
 * The home screen with its four pages; started through HomeActivity_.intent(context).start().
 */
@EActivity(R.layout.activity_main_home)
public class HomeActivity extends BaseActivity {
    /**
     * Kept so onDestroy can recycle it. It stays null until afterViews has run.
     */
    private MainViewModel viewModel;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);

        showState(STATE_CONTENT);

        addMenuItems((ViewGroup) getBinding().getRoot());

        //绑定数据
        viewModel = new MainViewModel(this, this, getSupportFragmentManager());
        getBinding().setVariable(BR.viewModel, viewModel);
    }

    /**
     * The bottom menu gets its four items (home, regular goods, trolley, me) unless the layout
     * already gave it some.
     */
    private void addMenuItems(ViewGroup group) {
        // Depth-first walk. The return at 93 leaves only the current group, so a RadioLayout's own
        // children are never searched, while later siblings in the parent groups are still
        // visited.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioLayout) {
                RadioLayout menu = (RadioLayout) child;
                if (menu.getChildCount() == 0) {
                    LayoutInflater.from(this).inflate(R.layout.layout_home_menu, menu, true);
                }
                return;
            }
            if (child instanceof ViewGroup) {
                addMenuItems((ViewGroup) child);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when afterViews never ran, so there is nothing to recycle.
        if (viewModel != null) {
            viewModel.recycle();
        }
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "HomeActivity";
    }
}
