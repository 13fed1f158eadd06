package com.alnonia.masterzuo.viewmodel.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alnonia.masterzuo.event.RequestErrorEvent;
import com.kelin.mvvmlight.messenger.Messenger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * Base of the view models. It keeps the context, the activity and the fragment manager the
 * subclasses work with. Requests made with new DialogSubscriber(context, this) hand their answers
 * to the subclass's @Subscribe methods and their failures to errorResponse.
 *
 * The constructor does no loading: subclasses start their own loading after super(...), once their
 * fields are set.
 */
public class ViewModel {

    /**
     * Sent on every failed request, so that lists stop their refresh and load-more indicators.
     */
    public static final String LOAD_DATA_ERROR = "load_data_error";
    /**
     * Sent by a screen's view model when its data is in; BaseActivity then shows its content.
     */
    public static final String LOAD_DATA_FINISH = "load_data_finish";

    protected Context context;
    protected WeakReference<Activity> activity;
    protected WeakReference<FragmentManager> fragmentManager;

    public ViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        this.context = context;
        this.activity = new WeakReference<>(activity);
        this.fragmentManager = new WeakReference<>(fragmentManager);
    }

    public ViewModel(Activity activity) {
        this(activity, activity, activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null);
    }

    /**
     * Reload hook; subclasses that load data override it and call super first.
     */
    public void refresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void errorResponse(RequestErrorEvent requestErrorEvent) {
        Messenger.getDefault().sendNoMsg(LOAD_DATA_ERROR);
    }

    /**
     * Called when the owner drops this view model: its own Messenger registrations go and it lets
     * go of the screen.
     */
    public void recycle() {
        Messenger.getDefault().unregister(this);
        activity.clear();
        fragmentManager.clear();
    }
}
