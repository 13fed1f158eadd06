/*
 * Extends SmsDialog so that orderNo and userId come from the fragment arguments, its views are
 * looked up, and its two buttons are wired. In onCreate this fragment swaps in its own notifier,
 * registers with it and copies the arguments, then restores the previous notifier. onCreateView
 * keeps the root, and onViewCreated fires the notifier, so onViewChanged looks up the seven views
 * through internalFindViewById, wires cancel and goon to cancelClick and goonClick, and then calls
 * afterViews. onDestroyView nulls the root and every view field, which is what SmsDialog's failure
 * path checks through goon.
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
 * Subclass that reads orderNo and userId from the arguments and binds views and click handlers;
 * create it through builder() so this binding runs.
 */
public final class SmsDialog_ extends SmsDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered during this fragment's onCreate are notified from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Lives from onCreateView to onDestroyView; lookups outside that span return null.
     */
    private View contentView_;
    /**
     * These key names are shared by the builder setters and injectFragmentArguments_.
     */
    public static final String ORDER_NO_ARG = "orderNo";
    public static final String USER_ID_ARG = "userId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Holding the previous notifier and restoring it after super.onCreate keeps the
        // registration in init_ confined to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so orderNo and userId are set before SmsDialog.onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The unchecked cast trusts the caller's target type; a wrong view class fails at the
        // assignment in onViewChanged.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager adds the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.dialog_sms_code, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling these after the view is gone is what makes SmsDialog's failure callback see goon
        // as null and fall back to a toast.
        smsCode1 = null;
        smsCode2 = null;
        smsCode3 = null;
        smsCode4 = null;
        hint = null;
        cancel = null;
        goon = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, once contentView_ exists, so every lookup in
        // onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only fragments built here get their arguments copied and their views bound; a plain new
     * SmsDialog() gets neither.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.smsCode1 = hasViews.internalFindViewById(R.id.sms_code_1);
        this.smsCode2 = hasViews.internalFindViewById(R.id.sms_code_2);
        this.smsCode3 = hasViews.internalFindViewById(R.id.sms_code_3);
        this.smsCode4 = hasViews.internalFindViewById(R.id.sms_code_4);
        this.hint = hasViews.internalFindViewById(R.id.hint);
        this.cancel = hasViews.internalFindViewById(R.id.cancel);
        this.goon = hasViews.internalFindViewById(R.id.goon);
        // Without a cancel button in the layout, no listener is set and nothing fails.
        if (this.cancel!= null) {
            this.cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    SmsDialog_.this.cancelClick();
                }

            }
            );
        }
        if (this.goon!= null) {
            this.goon.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // VdsAgent sees the click first; then goonClick runs on the outer fragment.
                    VdsAgent.onClick(this, view);
                    SmsDialog_.this.goonClick();
                }

            }
            );
        }
        // Called once the fields and listeners are in place, because afterViews uses smsCode1 to
        // smsCode4 and hint without null checks.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field null, and that null is then sent in the validation
            // request.
            if (args_.containsKey(ORDER_NO_ARG)) {
                this.orderNo = args_.getString(ORDER_NO_ARG);
            }
            if (args_.containsKey(USER_ID_ARG)) {
                this.userId = args_.getString(USER_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SmsDialog>
    {


        @Override
        public SmsDialog build() {
            SmsDialog_ fragment_ = new SmsDialog_();
            // The builder's bundle becomes the fragment's arguments, so the values survive the
            // fragment being recreated from its arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder, so calls chain as builder().orderNo(o).userId(u).build().
         */
        public SmsDialog_.FragmentBuilder_ orderNo(String orderNo) {
            args.putString(ORDER_NO_ARG, orderNo);
            return this;
        }

        public SmsDialog_.FragmentBuilder_ userId(String userId) {
            args.putString(USER_ID_ARG, userId);
            return this;
        }
    }

}
