/*
 * Gives typed access to the views of the dialog_sms_code layout: four EditTexts, a TextView and
 * two Buttons under a LinearLayout root. The binding holds no variables and watches no
 * observables, so its flag cycle marks bit 0x1 on invalidateAll and clears it in executeBindings
 * without changing any view. Instances come from inflate or bind, which check the root view's
 * layout tag; callers then read and write the public view fields themselves.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

public class DialogSmsCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven view ids are mapped to slots 1–7 in the order they are put here, for example smsCode1
     * in slot 1 and goon in slot 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sms_code_1, 1);
        sViewsWithIds.put(R.id.sms_code_2, 2);
        sViewsWithIds.put(R.id.sms_code_3, 3);
        sViewsWithIds.put(R.id.sms_code_4, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.goon, 7);
    }
    // views
    @NonNull public final Button cancel;
    @NonNull public final Button goon;
    @NonNull public final TextView hint;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull public final EditText smsCode1;
    @NonNull public final EditText smsCode2;
    @NonNull public final EditText smsCode3;
    @NonNull public final EditText smsCode4;

    /**
     * Nothing is observed (super receives 0), so the switch has no cases and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags only, because there are no expressions to evaluate.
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
     * mapBindings fills 8 slots to match sViewsWithIds plus the root; only the private
     * LinearLayout root has its tag cleared.
     */
    public DialogSmsCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancel = (Button) bindings[6];
        this.goon = (Button) bindings[7];
        this.hint = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsCode1 = (EditText) bindings[1];
        this.smsCode2 = (EditText) bindings[2];
        this.smsCode3 = (EditText) bindings[3];
        this.smsCode4 = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the sole flag and exists only to make hasPendingBindings true until the next
     * pass.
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
     * Ignores the arguments and reports that the variable was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Uses DataBindingUtil's default component; the parentless overloads inflate
     * R.layout.dialog_sms_code and go through bind.
     */
    @NonNull
    public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DialogSmsCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_sms_code, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_sms_code, null, false), component);
    }
    @NonNull
    public static DialogSmsCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged "layout/dialog_sms_code_0" and throws a RuntimeException
     * otherwise.
     */
    @NonNull
    public static DialogSmsCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/dialog_sms_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSmsCodeBinding(component, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
