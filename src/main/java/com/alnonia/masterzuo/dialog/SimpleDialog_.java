/*
 * Extends SimpleDialog so that its title, content, cancel and confirm fields are filled from the
 * fragment arguments, its four views are looked up, and its two buttons are wired. onCreate
 * registers this fragment with its own notifier and copies the arguments into fields. onCreateView
 * keeps the root view, and onViewCreated fires the notifier, which runs onViewChanged.
 * onViewChanged resolves each view through internalFindViewById against that root, sets the click
 * listeners and then calls afterViews. onDestroyView drops the root and every view field, and
 * FragmentBuilder_ fills the argument bundle that injectFragmentArguments_ later reads back.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the texts from the arguments and binds views and click handlers; create it
 * through builder() so this binding runs.
 */
public final class SimpleDialog_ extends SimpleDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this instance, so notifyViewChanged in onViewCreated only reaches listeners
     * registered while this fragment's onCreate ran.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById searches only this
     * root.
     */
    private View contentView_;
    /**
     * The builder writes these keys and injectFragmentArguments_ reads them; if one side changes
     * alone, the field stays null.
     */
    public static final String TITLE_ARG = "title";
    public static final String CONTENT_ARG = "content";
    public static final String CANCEL_ARG = "cancel";
    public static final String CONFIRM_ARG = "confirm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current so that registerOnViewChangedListener in
        // init_ attaches to it; the previous notifier is put back after super.onCreate so other
        // fragments keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the text fields already hold their argument values when
        // SimpleDialog's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup gives null
        // and onViewChanged skips the listener wiring.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins; only when it returns null is
        // dialog_simple_dialog inflated, with attachToRoot false because the fragment manager
        // attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_simple_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed the fragment can outlive it; clearing these fields keeps old
        // views from being used until the next onViewCreated binds fresh ones.
        contentView_ = null;
        tvSimpleDialogTitle = null;
        tvSimpleDialogContent = null;
        bSimpleDialogCancel = null;
        bSimpleDialogConfirm = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, when contentView_ is set, so the lookups in
        // onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Using this instead of new SimpleDialog() is what makes the argument copying and view binding
     * happen.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvSimpleDialogTitle = hasViews.internalFindViewById(R.id.tv_simple_dialog_title);
        this.tvSimpleDialogContent = hasViews.internalFindViewById(R.id.tv_simple_dialog_content);
        this.bSimpleDialogCancel = hasViews.internalFindViewById(R.id.b_simple_dialog_cancel);
        this.bSimpleDialogConfirm = hasViews.internalFindViewById(R.id.b_simple_dialog_confirm);
        // A layout without this button leaves cancelClick unreachable instead of failing.
        if (this.bSimpleDialogCancel!= null) {
            this.bSimpleDialogCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // VdsAgent is told of the click before the dialog's own handler runs.
                    VdsAgent.onClick(this, view);
                    SimpleDialog_.this.cancelClick();
                }

            }
            );
        }
        if (this.bSimpleDialogConfirm!= null) {
            this.bSimpleDialogConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    SimpleDialog_.this.confirmClick();
                }

            }
            );
        }
        // Runs last, so afterViews sees every view field and both listeners already set.
        afterViews();
    }

    /**
     * A key missing from the arguments leaves its field null, and that part is not shown.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TITLE_ARG)) {
                this.title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(CONTENT_ARG)) {
                this.content = args_.getString(CONTENT_ARG);
            }
            if (args_.containsKey(CANCEL_ARG)) {
                this.cancel = args_.getString(CANCEL_ARG);
            }
            if (args_.containsKey(CONFIRM_ARG)) {
                this.confirm = args_.getString(CONFIRM_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SimpleDialog>
    {


        @Override
        public SimpleDialog build() {
            // For example, builder().title("A").confirm("OK").build() gives a SimpleDialog_ whose
            // bundle holds two keys, so content and cancel stay null.
            SimpleDialog_ fragment_ = new SimpleDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining; calling one twice keeps only the last
         * value under that key.
         */
        public SimpleDialog_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public SimpleDialog_.FragmentBuilder_ content(String content) {
            args.putString(CONTENT_ARG, content);
            return this;
        }

        public SimpleDialog_.FragmentBuilder_ cancel(String cancel) {
            args.putString(CANCEL_ARG, cancel);
            return this;
        }

        public SimpleDialog_.FragmentBuilder_ confirm(String confirm) {
            args.putString(CONFIRM_ARG, confirm);
            return this;
        }
    }

}
