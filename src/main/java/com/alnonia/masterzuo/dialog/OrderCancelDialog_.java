/*
 * Performs what OrderCancelDialog's annotations declare: it finds the three views and routes their
 * clicks to cancel and submit. In onCreate it registers itself with its own notifier. onCreateView
 * supplies the layout, onViewCreated fires the notifier, and onViewChanged then looks up the views
 * and attaches listeners. Each click is first reported to the VdsAgent analytics hook.
 * onDestroyView drops the view references, and builder() is the way to get an instance that runs
 * this wiring.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views and click handlers; create it through builder() so this binding
 * runs.
 */
public final class OrderCancelDialog_ extends OrderCancelDialog
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped temporarily, so init_'s registration lands on this fragment's
        // notifier. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This returns null before onCreateView or after onDestroyView. onViewChanged then skips
        // wiring the missing views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView normally returns no view, so the layout is inflated here without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_order_cancel, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references after the view is destroyed keeps the old views from being
        // held.
        contentView_ = null;
        sdvOrderCancelCancel = null;
        tvOrderCancelSubmit = null;
        rgOrderCancelReason = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the lookups only once the view exists, so internalFindViewById has a root to
        // search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.sdvOrderCancelCancel = hasViews.internalFindViewById(R.id.sdv_order_cancel_cancel);
        this.tvOrderCancelSubmit = hasViews.internalFindViewById(R.id.tv_order_cancel_submit);
        this.rgOrderCancelReason = hasViews.internalFindViewById(R.id.rg_order_cancel_reason);
        if (this.sdvOrderCancelCancel!= null) {
            this.sdvOrderCancelCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to analytics before running the handler.
                    VdsAgent.onClick(this, view);
                    OrderCancelDialog_.this.cancel();
                }

            }
            );
        }
        if (this.tvOrderCancelSubmit!= null) {
            this.tvOrderCancelSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    OrderCancelDialog_.this.submit();
                }

            }
            );
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OrderCancelDialog>
    {


        /**
         * Creates the subclass, not the base dialog, so view binding happens, and passes along the
         * builder's arguments.
         */
        @Override
        public OrderCancelDialog build() {
            OrderCancelDialog_ fragment_ = new OrderCancelDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
