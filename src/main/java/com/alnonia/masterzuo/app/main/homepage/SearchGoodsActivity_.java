/*
 * Subclass of SearchGoodsActivity that fills goodsTypeID from the launching intent, runs
 * afterViews once a content view is set, and builds launch intents. onCreate reads the extra and
 * registers this activity as a view-change listener before super.onCreate, then sets the layout.
 * Setting the layout notifies the listener, so afterViews sees goodsTypeID already set. Callers
 * use intent(...).goodsTypeID(id).start() so that this class, not the base, is the one launched.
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

public final class SearchGoodsActivity_
    extends SearchGoodsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectExtras_ and goodsTypeID(String). Changing one without the other leaves
     * the extra unread.
     */
    public final static String GOODS_TYPE_ID_EXTRA = "GoodsTypeID";
    /**
     * Per-instance notifier. init_ registers this activity with it, and every setContentView
     * overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the registration in init_ attaches to
        // it. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate. Its notifyViewChanged is what triggers afterViews.
        setContentView(R.layout.activity_search_goods);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first, so goodsTypeID is in place before any view change can call
        // afterViews.
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload installs the content first and then notifies, so afterViews runs on every
     * call, not only the one from onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SearchGoodsActivity_.IntentBuilder_ intent(Context context) {
        return new SearchGoodsActivity_.IntentBuilder_(context);
    }

    public static SearchGoodsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SearchGoodsActivity_.IntentBuilder_(fragment);
    }

    public static SearchGoodsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new SearchGoodsActivity_.IntentBuilder_(fragmentSupport);
    }

    private void injectExtras_() {
        // With no extras or no key, goodsTypeID keeps its current value: null on a fresh start, or
        // the earlier value when called from setIntent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(GOODS_TYPE_ID_EXTRA)) {
                goodsTypeID = extras_.getString(GOODS_TYPE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so a new intent updates goodsTypeID. afterViews is not repeated
        // here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // The base showState is posted to the UI thread with zero delay, so callers on any thread
        // can switch state.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchGoodsActivity_.super.showState(state);
            }

        }, 0L);
    }

    /**
     * The constructor used decides which, if any, of fragmentSupport_ and fragment_ is set. The
     * Context constructor leaves both null.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SearchGoodsActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SearchGoodsActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            // The fragment's host activity becomes the context, and the fragment is kept so the
            // result is delivered to it.
            super(fragmentSupport.getActivity(), SearchGoodsActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SearchGoodsActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a platform fragment, then an Activity
            // context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is unused
                        // on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Puts the value under GOODS_TYPE_ID_EXTRA and returns this builder for chaining.
         */
        public SearchGoodsActivity_.IntentBuilder_ goodsTypeID(String goodsTypeID) {
            return super.extra(GOODS_TYPE_ID_EXTRA, goodsTypeID);
        }

    }

}
