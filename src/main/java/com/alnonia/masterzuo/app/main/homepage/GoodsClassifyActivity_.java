/*
 * Extends GoodsClassifyActivity to inject the ParentID extra, run afterViews once the layout is
 * set, and build launch intents through IntentBuilder_. onCreate makes its own view notifier
 * current, reads extras, registers itself, runs the base onCreate, restores the previous notifier
 * and then sets the layout. The setContentView overloads notify the listener, whose onViewChanged
 * calls afterViews, so parentID is in place before the view model is built. showState is passed on
 * to the main thread.
 */
package com.alnonia.masterzuo.app.main.homepage;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsClassifyActivity_
    extends GoodsClassifyActivity
    implements HasViews, OnViewChangedListener
{

    public final static String PARENT_ID_EXTRA = "ParentID";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ attaches to whichever notifier is current, so this one is swapped
        // in first and the old one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_goods_classify);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so every later setContentView call runs afterViews again and
        // binds a fresh view model.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GoodsClassifyActivity_.IntentBuilder_ intent(Context context) {
        return new GoodsClassifyActivity_.IntentBuilder_(context);
    }

    public static GoodsClassifyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GoodsClassifyActivity_.IntentBuilder_(fragment);
    }

    public static GoodsClassifyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new GoodsClassifyActivity_.IntentBuilder_(fragmentSupport);
    }

    private void injectExtras_() {
        // Only keys that are present overwrite the field. With no extras or no ParentID key,
        // parentID keeps its value, which is null on first creation; an intent built with
        // parentID("12") yields "12".
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PARENT_ID_EXTRA)) {
                parentID = extras_.getString(PARENT_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again, but afterViews is not rerun, so a view model that is already
        // bound keeps the parentID it was built with.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // UiThreadExecutor runs the base showState as a main-thread task with zero delay,
        // whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GoodsClassifyActivity_.super.showState(state);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoodsClassifyActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, GoodsClassifyActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), GoodsClassifyActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GoodsClassifyActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Choice order is support fragment, then platform fragment, then an Activity context,
            // so the result returns to whichever started it. A context that is not an Activity
            // gets a plain start and receives no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public GoodsClassifyActivity_.IntentBuilder_ parentID(String parentID) {
            return super.extra(PARENT_ID_EXTRA, parentID);
        }

    }

}
