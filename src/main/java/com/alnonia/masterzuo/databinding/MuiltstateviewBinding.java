/*
 * Binds the muiltstateview layout, which declares no variables, so every binding call on it passes
 * through to the included loading layout's binding. The constructor maps the five view slots once
 * and keeps the included binding as a contained child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each call the same step on that child, so the child is
 * refreshed whenever this binding is. The views are public final fields, and callers switch
 * content, error, empty and loading states by changing the views directly.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

/**
 * binding for muiltstateview: the root, the included multi_state_loading_view at slot 1, and the
 * content, error and empty views found by id at slots 2 to 4; it declares no variables.
 */
public class MuiltstateviewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots cover the root, the include and the three views found by id. setIncludes(0,
        // ...) places the include inside the root at slot 0 and fills slot 1 with its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"multi_state_loading_view"},
            new int[] {1},
            new int[] {com.alnonia.masterzuo.R.layout.multi_state_loading_view});
        // Maps each view id to its slot in the array that mapBindings returns, which the
        // constructor then reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_state_content, 2);
        sViewsWithIds.put(R.id.multi_state_error, 3);
        sViewsWithIds.put(R.id.multi_state_empty, 4);
    }

    // views
    @NonNull
    public final FrameLayout multiStateContent;
    @NonNull
    public final TextView multiStateEmpty;
    @NonNull
    public final TextView multiStateError;
    @Nullable
    public final MultiStateLoadingViewBinding multiStateLoading;
    @NonNull
    public final FrameLayout multiStateView;



    public MuiltstateviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 5 must match the largest slot above plus one. A lower count would
        // leave no room for the empty view at slot 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.multiStateContent = (FrameLayout) bindings[2];
        this.multiStateEmpty = (TextView) bindings[4];
        this.multiStateError = (TextView) bindings[3];
        this.multiStateLoading = (MultiStateLoadingViewBinding) bindings[1];
        // Registers the included binding as a child, so it follows this binding's rebinds and
        // lifecycle owner.
        setContainedBinding(this.multiStateLoading);
        this.multiStateView = (FrameLayout) bindings[0];
        // Clears the layout marker tag from the root. setRootTag then attaches this binding to the
        // root instead.
        this.multiStateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x1 is enough because no bindings depend on these flags. The real work is
     * cascading the invalidation to the included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        multiStateLoading.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding or the included loading binding has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (multiStateLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables, so true is returned for any id and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        multiStateLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing observable is registered, so every change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock and then runs any pending bindings of the included layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(multiStateLoading);
    }

    @NonNull
    public static MuiltstateviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MuiltstateviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MuiltstateviewBinding) DataBindingUtil.inflate(inflater, R.layout.muiltstateview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MuiltstateviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MuiltstateviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.muiltstateview, null, false), bindingComponent);
    }
    @NonNull
    public static MuiltstateviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MuiltstateviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag, so any other view throws.
        if (!"layout/muiltstateview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MuiltstateviewBinding(bindingComponent, view);
    }

    /**
     * This field starts with all bits set. The constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
