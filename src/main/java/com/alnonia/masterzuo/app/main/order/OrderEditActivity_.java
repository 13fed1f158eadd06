/*
 * Launches and prepares the order-again edit screen. IntentBuilder_ stores the order ID under
 * ORDER_ID_EXTRA and the OrderSubmit under ORDER_SUBMIT_EXTRA. onCreate copies both extras into
 * fields before afterViews can run and registers this activity with its own OnViewChangedNotifier.
 * Every setContentView overload fires that notifier, which calls afterViews, so OrderEditViewModel
 * is built only once the layout and both values are in place.
 */
package com.alnonia.masterzuo.app.main.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.model.order.OrderSubmit;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Start this subclass: it reads the extras before afterViews and runs afterViews after inflation.
 */
public final class OrderEditActivity_
    extends OrderEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder methods and injectExtras_ both read these keys, so the two sides must keep the
     * same strings.
     */
    public final static String ORDER_ID_EXTRA = "orderID";
    public final static String ORDER_SUBMIT_EXTRA = "orderSubmit";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ targets the current notifier, so this one is installed first and
        // the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calls the overridden setContentView(int), whose notification runs afterViews and creates
        // the view model.
        setContentView(R.layout.activity_order_edit);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatched view type throws ClassCastException where the
        // result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires on every call, so inflating content again reruns afterViews and
        // replaces the view model.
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

    public static OrderEditActivity_.IntentBuilder_ intent(Context context) {
        return new OrderEditActivity_.IntentBuilder_(context);
    }

    public static OrderEditActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OrderEditActivity_.IntentBuilder_(fragment);
    }

    public static OrderEditActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new OrderEditActivity_.IntentBuilder_(fragmentSupport);
    }

    private void injectExtras_() {
        // Each extra is copied only when its key is present, so absent keys leave orderID and
        // orderSubmit at their current values, null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderID = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(ORDER_SUBMIT_EXTRA)) {
                // The value is read as a Serializable and cast, so whatever the builder stored
                // must be an OrderSubmit. The edit view model reads its goods at once, so this
                // extra is required.
                orderSubmit = ((OrderSubmit) extras_.getSerializable(ORDER_SUBMIT_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Updates both fields from the new intent, but the view model already built keeps the
        // values it received in afterViews.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // Sends the call through UiThreadExecutor with zero delay, so the base showState runs on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OrderEditActivity_.super.showState(state);
            }

        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderEditActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, OrderEditActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), OrderEditActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderEditActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context,
            // so the result is delivered to the one that started it. A non-Activity Context starts
            // the screen without a request code, so no result comes back. The support-fragment
            // branch passes no options.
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

        public OrderEditActivity_.IntentBuilder_ orderID(String orderID) {
            // Puts the ID into the intent and returns this builder for chaining.
            return super.extra(ORDER_ID_EXTRA, orderID);
        }

        public OrderEditActivity_.IntentBuilder_ orderSubmit(OrderSubmit orderSubmit) {
            // Stored as a Serializable extra, which injectExtras_ reads back with getSerializable
            // under the same key.
            return super.extra(ORDER_SUBMIT_EXTRA, orderSubmit);
        }

    }

}
