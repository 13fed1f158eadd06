/*
 * Gives typed access to the views of the dialog_order_cancel layout: a RelativeLayout root, a
 * second RelativeLayout, an ImageView, a TextView and a RadioGroup. It has no variables and no
 * observed fields, so its dirty-flag cycle only sets and clears bit 0x1 and never writes to a
 * view. Callers get it from inflate or bind, which check the root view's layout tag, and then use
 * the public view fields directly.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

public class DialogOrderCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps four view ids to slots 1–4 of the bindings array so mapBindings finds them by id; slot
     * 0 holds the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order_cancel_title, 1);
        sViewsWithIds.put(R.id.sdv_order_cancel_cancel, 2);
        sViewsWithIds.put(R.id.tv_order_cancel_submit, 3);
        sViewsWithIds.put(R.id.rg_order_cancel_reason, 4);
    }
    // views
    @NonNull public final RadioGroup rgOrderCancelReason;
    @NonNull public final RelativeLayout rvOrderCancelTitle;
    @NonNull public final ImageView sdvOrderCancelCancel;
    @NonNull public final TextView tvOrderCancelSubmit;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * No observables are registered (super receives 0), so the empty switch always falls through
     * to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flags, since no expression writes to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * mapBindings fills 5 slots, the root at 0 and the id-mapped views at 1–4 as listed in
     * sViewsWithIds; only the root's tag is cleared.
     */
    public DialogOrderCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgOrderCancelReason = (RadioGroup) bindings[4];
        this.rvOrderCancelTitle = (RelativeLayout) bindings[1];
        this.sdvOrderCancelCancel = (ImageView) bindings[2];
        this.tvOrderCancelSubmit = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag used here; it keeps hasPendingBindings true until the next
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports success for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Every inflate overload without a component falls back to DataBindingUtil's default one; the
     * parentless overloads go through bind.
     */
    @NonNull
    public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DialogOrderCancelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_order_cancel, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_order_cancel, null, false), component);
    }
    @NonNull
    public static DialogOrderCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the root's tag equals "layout/dialog_order_cancel_0".
     */
    @NonNull
    public static DialogOrderCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/dialog_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderCancelBinding(component, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
