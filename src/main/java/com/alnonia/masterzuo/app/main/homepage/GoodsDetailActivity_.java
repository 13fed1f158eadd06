/*
 * Extends GoodsDetailActivity to inject the GoodsID, cusID and bySku extras, run afterViews once
 * the layout is set, and build launch intents through IntentBuilder_. onCreate makes its own view
 * notifier current, injects extras, registers itself, calls the base onCreate, restores the
 * previous notifier and sets the layout. Each setContentView overload notifies, and onViewChanged
 * calls afterViews, which reads the three fields. showState is forwarded to the main thread.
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

public final class GoodsDetailActivity_
    extends GoodsDetailActivity
    implements HasViews, OnViewChangedListener
{

    public final static String GOODS_ID_EXTRA = "GoodsID";
    public final static String CUS_ID_EXTRA = "cusID";
    public final static String IS_BY_SKU_EXTRA = "bySku";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this instance's notifier is made current
        // first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and so afterViews, after init_ has injected
        // the extras.
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because every overload notifies, any later setContentView call reruns afterViews and
        // binds another view model.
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

    public static GoodsDetailActivity_.IntentBuilder_ intent(Context context) {
        return new GoodsDetailActivity_.IntentBuilder_(context);
    }

    public static GoodsDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GoodsDetailActivity_.IntentBuilder_(fragment);
    }

    public static GoodsDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new GoodsDetailActivity_.IntentBuilder_(fragmentSupport);
    }

    private void injectExtras_() {
        // Each field changes only when its key is present. Example: extras holding only GoodsID
        // "7" give goodsID "7", leave cusID null and keep isBySku at its default false.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(GOODS_ID_EXTRA)) {
                goodsID = extras_.getString(GOODS_ID_EXTRA);
            }
            if (extras_.containsKey(CUS_ID_EXTRA)) {
                cusID = extras_.getString(CUS_ID_EXTRA);
            }
            if (extras_.containsKey(IS_BY_SKU_EXTRA)) {
                isBySku = extras_.getBoolean(IS_BY_SKU_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent's extras replace the fields, but afterViews is not called, so the bound
        // view model still holds the old values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // The base showState runs as a zero-delay task on the main thread via UiThreadExecutor,
        // whatever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GoodsDetailActivity_.super.showState(state);
            }

        }, 0L);
    }

    /**
     * Builds the launch intent for GoodsDetailActivity_. The fragment constructors take the
     * context from getActivity() and keep the fragment so that results go back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoodsDetailActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, GoodsDetailActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), GoodsDetailActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GoodsDetailActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over an Activity
            // context. Only a context that is not an Activity gets a plain startActivity, and then
            // no result comes back.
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

        public GoodsDetailActivity_.IntentBuilder_ goodsID(String goodsID) {
            return super.extra(GOODS_ID_EXTRA, goodsID);
        }

        public GoodsDetailActivity_.IntentBuilder_ cusID(String cusID) {
            return super.extra(CUS_ID_EXTRA, cusID);
        }

        /**
         * Stored as a boolean extra, matching the getBoolean read in injectExtras_.
         */
        public GoodsDetailActivity_.IntentBuilder_ isBySku(boolean isBySku) {
            return super.extra(IS_BY_SKU_EXTRA, isBySku);
        }

    }

}
