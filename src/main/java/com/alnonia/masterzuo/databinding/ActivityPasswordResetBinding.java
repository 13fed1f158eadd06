/*
 * Binds the password reset screen's layout to a PasswordResetViewModel, setting a button's click
 * command and giving an included toolbar binding the view model held in an observable toolbar
 * field. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values to the
 * views. The included toolbar binding is invalidated, given the lifecycle owner and executed along
 * with this one, so both rebind together. Instances come from the static inflate or bind methods,
 * which need the root view to carry this layout's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.PasswordResetViewModel;

public class ActivityPasswordResetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    public final LayoutToolbarBinding toolbarChangePassword;
    @Nullable
    private PasswordResetViewModel mViewModel;

    /**
     * Pending-change bits: 1 is the included toolbar binding, 2 the view model's toolbar field, 4
     * the view model reference and 8 a full invalidation. Zero means there is nothing to rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes layout_toolbar, and its binding lands in slot 2 of the
        // mapped array, which matches the cast in the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public ActivityPasswordResetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed slots: 0 for the included toolbar binding and 1 for the view
        // model's toolbar field, the ids that onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((Button) bindings[1]);
        this.mboundView1.setTag(null);
        this.toolbarChangePassword = ((LayoutToolbarBinding) bindings[2]);
        this.setContainedBinding(this.toolbarChangePassword);
        this.setRootTag(root);
        // Replaces the -1 placeholder with the full-invalidation bit, so the first executeBindings
        // sets every value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        // The included toolbar keeps its own flags, so it is invalidated separately to rebind all
        // of its values as well.
        this.toolbarChangePassword.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarChangePassword.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false.
        if (1 == variableId) {
            this.setViewModel((PasswordResetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasswordResetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass reread both the toolbar field and the click command, since
            // both come from the view model.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PasswordResetViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarChangePassword.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true marks
        // this binding dirty.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarChangePassword((LayoutToolbarBinding) object, fieldId);
            case 1:
                return this.onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarChangePassword(LayoutToolbarBinding ToolbarChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> viewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass.
            this.mDirtyFlags = 0L;
        }

        PasswordResetViewModel viewModel = this.mViewModel;

        ReplyCommand onBackLogin = null;
        ToolbarViewModel viewModelToolbarGet = null;

        // Mask 14 covers bits 2, 4 and 8. For example, setViewModel alone leaves 4; both 4 & 14
        // and 4 & 12 are nonzero, so the toolbar and the click command are refreshed. A toolbar
        // field change alone leaves 2, so 2 & 12 is zero and only the toolbar is pushed.
        if ((dirtyFlags & 14L) != 0L) {
            @Nullable
            ObservableField<ToolbarViewModel> viewModelToolbar = null;
            if (viewModel != null) {
                viewModelToolbar = viewModel.toolbar;
            }

            // Moves the slot 1 listener to the current toolbar field, or drops it when the view
            // model is null.
            this.updateRegistration(1, viewModelToolbar);

            if (viewModelToolbar != null) {
                viewModelToolbarGet = viewModelToolbar.get();
            }
            // onBackLogin is a plain field that is not observed, so it is reread only when the
            // view model is replaced or everything is invalidated (mask 12).
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                onBackLogin = viewModel.onBackLogin;
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapter.clickCommand(this.mboundView1, onBackLogin);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.toolbarChangePassword.setViewModel(viewModelToolbarGet);
        }

        // Runs the toolbar binding's pending work now, so it shows the new view model in this same
        // pass.
        executeBindingsOn(this.toolbarChangePassword);
    }
    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPasswordResetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_password_reset, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_password_reset, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPasswordResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPasswordResetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_password_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPasswordResetBinding(bindingComponent, view);
        }
    }
}
