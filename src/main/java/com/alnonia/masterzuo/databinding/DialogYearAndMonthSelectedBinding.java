/*
 * Gives typed access to the cancel and confirm text views and the two wheel views for year and
 * month in the year-and-month selection layout. inflate and bind both check the root view's layout
 * tag and then build the instance. The constructor uses a view-id map to find each view once.
 * Nothing is bound to data, so the selection logic and the click handling live with whatever code
 * reads the public fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.widget.wheel.WheelView;

public class DialogYearAndMonthSelectedBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final WheelView wvSelectMonth;
    public final WheelView wvSelectYear;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.wv_select_year, 3);
        sViewsWithIds.put(R.id.wv_select_month, 4);
    }

    public DialogYearAndMonthSelectedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 declares that no observable fields are tracked, which is why onFieldChange
        // never asks for a rebind.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size of 5 is the root plus four id'd views; the array is indexed by the slot numbers
        // from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root once bind has accepted it.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        // Slots come from the id map, not field order: wv_select_month was put at 4, so it reads
        // bindings[4], while the year wheel reads bindings[3].
        this.wvSelectMonth = (WheelView) bindings[4];
        this.wvSelectYear = (WheelView) bindings[3];
        // Attaches this binding to the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Starts with a pending rebind so the first binding pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; it stays set, and hasPendingBindings stays true, until
            // executeBindings zeroes the flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent and attach choice are given, DataBindingUtil does the inflate and bind
        // together.
        return (DialogYearAndMonthSelectedBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_year_and_month_selected, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and then runs bind, so the tag check guards this
        // path as well.
        return bind(inflater.inflate(R.layout.dialog_year_and_month_selected, null, false), bindingComponent);
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogYearAndMonthSelectedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout makes
        // bind throw a RuntimeException that shows the tag actually found.
        if ("layout/dialog_year_and_month_selected_0".equals(view.getTag())) {
            return new DialogYearAndMonthSelectedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
