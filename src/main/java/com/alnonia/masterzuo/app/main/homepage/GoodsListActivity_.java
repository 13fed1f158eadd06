/*
 * Extends GoodsListActivity to inject its ten extras, run afterViews once the layout is set, and
 * build launch intents through IntentBuilder_. onCreate swaps in its own view notifier, injects
 * extras, registers itself, runs the base onCreate, restores the previous notifier and sets the
 * layout. The setContentView overloads notify the listener, and onViewChanged calls afterViews,
 * which passes all ten fields to the view model. Each builder setter writes the same key that
 * injectExtras_ reads, and showState is forwarded to the main thread.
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
import com.alnonia.masterzuo.abs.data.Promotion;

import java.util.ArrayList;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsListActivity_
    extends GoodsListActivity
    implements HasViews, OnViewChangedListener
{

    public final static String GOODS_TYPE_ID_EXTRA = "GoodsTypeID";
    public final static String GOODS_TYPE_NAME_EXTRA = "GoodsTypeName";
    public final static String BRAND_ID_EXTRA = "GoodsBrandId";
    public final static String BRAND_NAME_EXTRA = "GoodsBrandName";
    public final static String SHOP_ID_EXTRA = "ShopId";
    public final static String SHOP_NAME_EXTRA = "ShopName";
    public final static String ACTIVITY_ID_EXTRA = "activityId";
    public final static String ACTIVITY_NAME_EXTRA = "activityName";
    public final static String ACTIVITY_TYPE_EXTRA = "activityType";
    public final static String ACTIVITY_GIFTS_EXTRA = "activityGifts";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in init_ goes to the notifier that is current at that moment, so
        // this instance's notifier is installed first and the previous one is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so afterViews sees fields that init_ has already
        // filled.
        setContentView(R.layout.activity_goods_list_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the view type asked for must match, or ClassCastException is thrown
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
        // Every overload notifies, so any further setContentView call reruns afterViews and binds
        // a new GoodsListViewModel.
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

    public static GoodsListActivity_.IntentBuilder_ intent(Context context) {
        return new GoodsListActivity_.IntentBuilder_(context);
    }

    public static GoodsListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GoodsListActivity_.IntentBuilder_(fragment);
    }

    public static GoodsListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new GoodsListActivity_.IntentBuilder_(fragmentSupport);
    }

    private void injectExtras_() {
        // A field is written only when its key is present; otherwise it stays as it was, which is
        // null on first creation. Example: extras with only ShopId "3" and ShopName "A" set shopId
        // and shopName, and eight nulls go to the view model.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(GOODS_TYPE_ID_EXTRA)) {
                goodsTypeID = extras_.getString(GOODS_TYPE_ID_EXTRA);
            }
            if (extras_.containsKey(GOODS_TYPE_NAME_EXTRA)) {
                goodsTypeName = extras_.getString(GOODS_TYPE_NAME_EXTRA);
            }
            if (extras_.containsKey(BRAND_ID_EXTRA)) {
                brandId = extras_.getString(BRAND_ID_EXTRA);
            }
            if (extras_.containsKey(BRAND_NAME_EXTRA)) {
                brandName = extras_.getString(BRAND_NAME_EXTRA);
            }
            if (extras_.containsKey(SHOP_ID_EXTRA)) {
                shopId = extras_.getString(SHOP_ID_EXTRA);
            }
            if (extras_.containsKey(SHOP_NAME_EXTRA)) {
                shopName = extras_.getString(SHOP_NAME_EXTRA);
            }
            if (extras_.containsKey(ACTIVITY_ID_EXTRA)) {
                activityId = extras_.getString(ACTIVITY_ID_EXTRA);
            }
            if (extras_.containsKey(ACTIVITY_NAME_EXTRA)) {
                activityName = extras_.getString(ACTIVITY_NAME_EXTRA);
            }
            if (extras_.containsKey(ACTIVITY_TYPE_EXTRA)) {
                activityType = extras_.getString(ACTIVITY_TYPE_EXTRA);
            }
            if (extras_.containsKey(ACTIVITY_GIFTS_EXTRA)) {
                activityGifts = extras_.getParcelableArrayList(ACTIVITY_GIFTS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Fields are refreshed from the new intent, but afterViews is not rerun, so the bound view
        // model keeps the earlier values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // UiThreadExecutor posts the base showState to the main thread with no delay, whichever
        // thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GoodsListActivity_.super.showState(state);
            }

        }, 0L);
    }

    /**
     * Builds launch intents for GoodsListActivity_. The fragment constructors take their context
     * from getActivity() and keep the fragment so that the result goes back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoodsListActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, GoodsListActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), GoodsListActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GoodsListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority is support fragment, then platform fragment, then an Activity context. A
            // context that is not an Activity falls back to startActivity, so requestCode is not
            // used and no result arrives.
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

        public GoodsListActivity_.IntentBuilder_ goodsTypeID(String goodsTypeID) {
            // Each setter stores its value under the key that injectExtras_ reads and returns this
            // builder for chaining. A null value still adds the key, so injection then sets the
            // field to null.
            return super.extra(GOODS_TYPE_ID_EXTRA, goodsTypeID);
        }

        public GoodsListActivity_.IntentBuilder_ goodsTypeName(String goodsTypeName) {
            return super.extra(GOODS_TYPE_NAME_EXTRA, goodsTypeName);
        }

        public GoodsListActivity_.IntentBuilder_ brandId(String brandId) {
            return super.extra(BRAND_ID_EXTRA, brandId);
        }

        public GoodsListActivity_.IntentBuilder_ brandName(String brandName) {
            return super.extra(BRAND_NAME_EXTRA, brandName);
        }

        public GoodsListActivity_.IntentBuilder_ shopId(String shopId) {
            return super.extra(SHOP_ID_EXTRA, shopId);
        }

        public GoodsListActivity_.IntentBuilder_ shopName(String shopName) {
            return super.extra(SHOP_NAME_EXTRA, shopName);
        }

        public GoodsListActivity_.IntentBuilder_ activityId(String activityId) {
            return super.extra(ACTIVITY_ID_EXTRA, activityId);
        }

        public GoodsListActivity_.IntentBuilder_ activityName(String activityName) {
            return super.extra(ACTIVITY_NAME_EXTRA, activityName);
        }

        public GoodsListActivity_.IntentBuilder_ activityType(String activityType) {
            return super.extra(ACTIVITY_TYPE_EXTRA, activityType);
        }

        public GoodsListActivity_.IntentBuilder_ activityGifts(ArrayList<Promotion.Gift> activityGifts) {
            // The gift list goes out under activityGifts and is read back through
            // getParcelableArrayList.
            return super.extra(ACTIVITY_GIFTS_EXTRA, activityGifts);
        }

    }

}
