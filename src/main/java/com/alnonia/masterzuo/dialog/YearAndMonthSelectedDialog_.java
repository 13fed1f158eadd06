/*
 * Subclass that binds the dialog's views and clicks at runtime. onCreate registers it with its own
 * OnViewChangedNotifier, and onCreateView inflates the layout. onViewCreated then fires the
 * notifier, so onViewChanged looks up the four views, wires the confirm and cancel taps and
 * finally runs afterViews. onDestroyView drops every view reference, so a later recreation of the
 * view binds fresh ones. Instances come from builder(), since only this subclass performs the
 * binding.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.widget.wheel.WheelView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class YearAndMonthSelectedDialog_ extends YearAndMonthSelectedDialog
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ runs, so the registration lands in
        // this instance's notifier. The previous notifier is restored afterwards for other
        // components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView find no content view and yield null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent creates no view, the dialog layout is inflated here without attaching it
        // to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_year_and_month_selected, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these lets the old view hierarchy go when only the view is destroyed.
        // onViewChanged assigns them again once a new view is created.
        super.onDestroyView();
        contentView_ = null;
        tvCancel = null;
        tvConfirm = null;
        wvSelectYear = null;
        wvSelectMonth = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist by now, so the notifier's callback can find them by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvCancel = (TextView) hasViews.internalFindViewById(R.id.tv_cancel);
        tvConfirm = (TextView) hasViews.internalFindViewById(R.id.tv_confirm);
        wvSelectYear = (WheelView) hasViews.internalFindViewById(R.id.wv_select_year);
        wvSelectMonth = (WheelView) hasViews.internalFindViewById(R.id.wv_select_month);
        // Each click hookup is skipped when its view is missing from the layout.
        if (tvConfirm!= null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // The tap is reported to VdsAgent before the dialog's own confirm handler
                    // runs.
                    VdsAgent.onClick(this, view);
                    YearAndMonthSelectedDialog_.this.confirm();
                }

            }
            );
        }
        if (tvCancel!= null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // Same ordering as confirm: VdsAgent first, then cancel.
                    VdsAgent.onClick(this, view);
                    YearAndMonthSelectedDialog_.this.cancel();
                }

            }
            );
        }
        // Runs last so that the wheels it fills are already assigned.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, YearAndMonthSelectedDialog>
    {


        @Override
        public YearAndMonthSelectedDialog build() {
            // Builds this subclass rather than the parent so that binding happens, and passes
            // along any arguments set on the builder.
            YearAndMonthSelectedDialog_ fragment_ = new YearAndMonthSelectedDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
