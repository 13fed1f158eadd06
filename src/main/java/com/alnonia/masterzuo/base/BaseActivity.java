package com.alnonia.masterzuo.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.databinding.LayoutBaseActivityBinding;
import com.alnonia.masterzuo.databinding.MuiltstateviewBinding;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.kelin.mvvmlight.messenger.Messenger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Base of the data-binding screens. Each screen's layout is placed under a toolbar inside a
 * page-state holder (layout_base_activity with muiltstateview): content, loading, error or empty,
 * switched by showState. The screen's binding is getBinding(); subclasses set their view model on
 * it as variable 1 in afterViews, after super.afterViews().
 *
 * The generated X_ subclass calls setContentView(layout) after onCreate and then afterViews().
 * afterViews here sets up the toolbar, listens for LOAD_DATA_FINISH (content state) and calls
 * refresh(), which shows the loading state until the screen shows its content.
 */
@EActivity
public abstract class BaseActivity extends AppCompatActivity {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR   = 1;
    public static final int STATE_EMPTY   = 2;
    public static final int STATE_LOADING = 3;

    protected Toolbar mToolbar;

    private LayoutBaseActivityBinding baseBinding;
    private MuiltstateviewBinding     stateBinding;
    private ViewDataBinding           binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag(), "onCreate");
    }

    /**
     * Wraps the layout into the base layout. The outer view goes in through super.setContentView,
     * so an X_ override of setContentView(View) is not entered a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        baseBinding = LayoutBaseActivityBinding.inflate(getLayoutInflater());
        mToolbar = baseBinding.toolbar;
        stateBinding = DataBindingUtil.getBinding(baseBinding.getRoot().findViewById(R.id.multi_state_view));
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, stateBinding.multiStateContent, true);
        stateBinding.multiStateError.setOnClickListener(v -> refresh());
        super.setContentView(baseBinding.getRoot());
    }

    @AfterViews
    public void afterViews() {
        mToolbar.setTitle(getTitle());
        mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        Messenger.getDefault().unregister(this, ViewModel.LOAD_DATA_FINISH);
        Messenger.getDefault().register(this, ViewModel.LOAD_DATA_FINISH, () -> showState(STATE_CONTENT));
        refresh();
    }

    /**
     * Reloads the screen; the base shows the loading state. Subclasses that build their view model
     * here call super first.
     */
    public void refresh() {
        showState(STATE_LOADING);
    }

    /**
     * 0 content, 1 error (a tap retries through refresh), 2 empty, 3 loading.
     */
    @UiThread
    public void showState(int state) {
        if (stateBinding == null) {
            return;
        }
        stateBinding.multiStateContent.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.INVISIBLE);
        if (stateBinding.multiStateLoading != null) {
            stateBinding.multiStateLoading.getRoot().setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        }
        stateBinding.multiStateError.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        stateBinding.multiStateEmpty.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Name of the screen, used as its log tag.
     */
    public abstract String tag();

    @Override
    protected void onDestroy() {
        // Drops this screen's Messenger registrations, including those its view models made with
        // the activity as recipient.
        Messenger.getDefault().unregister(this);
        Log.d(tag(), "onDestroy");
        super.onDestroy();
    }
}
