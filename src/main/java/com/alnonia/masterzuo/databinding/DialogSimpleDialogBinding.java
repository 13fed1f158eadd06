/*
 * Gives typed access to the views of the dialog_simple_dialog layout: a RelativeLayout root, two
 * TextViews and two Buttons, all exposed as public fields. With no variables and no observed
 * fields, invalidateAll only sets bit 0x1 and executeBindings only clears it, so the views are
 * never written here. inflate or bind is used to obtain an instance, and bind rejects a root whose
 * layout tag does not match.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

public class DialogSimpleDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four view ids are placed in slots 1–4 so mapBindings can locate them by id; the root fills
     * slot 0 through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_simple_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_simple_dialog_content, 2);
        sViewsWithIds.put(R.id.b_simple_dialog_cancel, 3);
        sViewsWithIds.put(R.id.b_simple_dialog_confirm, 4);
    }
    // views
    @NonNull public final Button bSimpleDialogCancel;
    @NonNull public final Button bSimpleDialogConfirm;
    @NonNull public final RelativeLayout rlSimpleDialogContainer;
    @NonNull public final TextView tvSimpleDialogContent;
    @NonNull public final TextView tvSimpleDialogTitle;

    /**
     * The constructor registers zero observables, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags; there are no bound expressions to apply.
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
     * The root goes to the public rlSimpleDialogContainer from slot 0 and is the only view whose
     * tag is cleared; slots 1–4 follow sViewsWithIds.
     */
    public DialogSimpleDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bSimpleDialogCancel = (Button) bindings[3];
        this.bSimpleDialogConfirm = (Button) bindings[4];
        this.rlSimpleDialogContainer = (RelativeLayout) bindings[0];
        this.rlSimpleDialogContainer.setTag(null);
        this.tvSimpleDialogContent = (TextView) bindings[2];
        this.tvSimpleDialogTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x1 marks a pending pass, which hasPendingBindings reports until executeBindings
     * clears it.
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
     * Returns true for every id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Falls back to DataBindingUtil's default component and R.layout.dialog_simple_dialog.
     */
    @NonNull
    public static DialogSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DialogSimpleDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_simple_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSimpleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_simple_dialog, null, false), component);
    }
    @NonNull
    public static DialogSimpleDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException when the root's tag is anything other than
     * "layout/dialog_simple_dialog_0", null included.
     */
    @NonNull
    public static DialogSimpleDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/dialog_simple_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSimpleDialogBinding(component, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
