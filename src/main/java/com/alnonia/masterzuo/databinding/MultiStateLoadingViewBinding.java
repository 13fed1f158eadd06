/*
 * Binds the multi_state_loading_view layout to a holder that exposes its root RelativeLayout and
 * its ProgressBar, and it has no variables or observed fields to push into views. Callers reach it
 * through inflate or bind, and both end in the constructor, which finds the two views, clears the
 * root's layout tag and marks the binding dirty. A later executeBindings pass only clears the
 * dirty bits, so hasPendingBindings turns false without any view being changed.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonia.masterzuo.R;

public class MultiStateLoadingViewBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the progress bar's id to slot 1 of the bindings array so mapBindings finds it by
        // id, while slot 0 is the tagged root.
        sViewsWithIds.put(R.id.progressBarCircularIndeterminate, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBarCircularIndeterminate;

    public MultiStateLoadingViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the array for the root at index 0 and the progress bar at index 1, and
        // the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has already been checked by bind, so it is cleared here.
        this.mboundView0.setTag(null);
        this.progressBarCircularIndeterminate = (android.widget.ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly bit 0 replaces whatever was pending, including the all-ones
                // starting value, so one rebind covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once, because the
            // constructor's invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since there are no fields to hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock that invalidateAll takes, so an
            // invalidate made by another thread is not lost; no view is touched here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    @NonNull
    public static MultiStateLoadingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MultiStateLoadingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates multi_state_loading_view into root, attaching it only when
        // attachToRoot is true, and builds this class from the result.
        return android.databinding.DataBindingUtil.<MultiStateLoadingViewBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.multi_state_loading_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MultiStateLoadingViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MultiStateLoadingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.multi_state_loading_view, null, false), bindingComponent);
    }
    @NonNull
    public static MultiStateLoadingViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MultiStateLoadingViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root must carry exactly this tag; any other view, including one whose tag
        // is null, makes bind throw a RuntimeException that quotes the tag it found.
        if (!"layout/multi_state_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultiStateLoadingViewBinding(bindingComponent, view);
    }
}
