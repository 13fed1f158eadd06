/*
 * Binds a change-password form to a ChangePasswordViewModel. The form has EditTexts for the old,
 * new and confirm passwords, a next button, two views whose visibility follows showOldPassword,
 * and an included toolbar layout. Each observed model field has a local field id and a dirty bit,
 * and a change sets its bit in mDirtyFlags. executeBindings takes and clears the flags under the
 * lock, re-reads only the fields whose masks intersect them, re-registers observers and writes the
 * affected views. Setting the model sets bit 512, invalidateAll sets bit 1024, and every view mask
 * includes both, so either one forces a full pass.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.ChangePasswordViewModel;

public class ActivityChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 oldPassword, 2 showOldPassword, 4 confirmPasswordComplete, 8 toolbar
     * binding, 16 oldPasswordComplete, 32 toolbar model, 64 confirmPassword, 128 newPassword, 256
     * newPasswordComplete, 512 view model, 1024 invalidateAll. Reads and writes are guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private ChangePasswordViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView3 share the showOldPassword visibility. mboundView2, 4 and 5 hold
     * the old, new and confirm passwords, and mboundView6 is the next button.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final Button mboundView6;
    @Nullable
    public final LayoutToolbarBinding toolbarChangePassword;

    static {
        // The root at index 0 includes layout_toolbar, whose binding occupies slot 7 of the
        // eight-slot bindings array. No views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the count of local field ids, 0 through 8, that onFieldChange dispatches on.
        super(bindingComponent, root, 9);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // 1024.
        this.mDirtyFlags = -1;
        // Slots 0 to 6 are the bound views and slot 7 is the included toolbar binding.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbarChangePassword = (LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.toolbarChangePassword);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 lies in every mask tested in executeBindings, so this single bit
            // re-evaluates every field. The included toolbar is invalidated as well.
            this.mDirtyFlags = 1024;
        }
        this.toolbarChangePassword.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or the included toolbar still has pending
            // bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarChangePassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false and leaves the model untouched, and a
        // value that is not a ChangePasswordViewModel throws ClassCastException at the cast.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ChangePasswordViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 512 is in every view mask, so a new model rebinds all views. With a null model,
            // every value falls back to null, false or its default.
            this.mDirtyFlags |= 512;
        }
        // Property id 1 is the same id setVariable accepts, so observers of this binding learn
        // that the model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so the included toolbar observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarChangePassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration, and each case sets that field's
        // dirty bit. Slot 3 is the included toolbar binding rather than a model field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOldPassword((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelShowOldPassword((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelConfirmPasswordComplete((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeToolbarChangePassword((LayoutToolbarBinding) object, fieldId);
            case 4:
                return onChangeViewModelOldPasswordComplete((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelToolbar((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelConfirmPassword((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelNewPassword((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelNewPasswordComplete((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelOldPassword(ObservableField<String> ViewModelOldPassword, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and marks
        // nothing. The other handlers below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowOldPassword(ObservableBoolean ViewModelShowOldPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelConfirmPasswordComplete(ObservableBoolean ViewModelConfirmPasswordComplete, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolbarChangePassword(LayoutToolbarBinding ToolbarChangePassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelOldPasswordComplete(ObservableBoolean ViewModelOldPasswordComplete, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelConfirmPassword(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelNewPassword(ObservableField<String> ViewModelNewPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelNewPasswordComplete(ObservableBoolean ViewModelNewPasswordComplete, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String confirmPassword;
        String newPassword;
        String oldPassword;
        int viewModelShowOldPasswordBooleanIViewVisibleViewGone;
        boolean oldPasswordComplete;
        ToolbarViewModel viewModelToolbarGet;
        ReplyCommand<String> viewModelOnConfirmPasswordChange;
        ReplyCommand viewModelOnNext;
        ReplyCommand<String> viewModelOnNewPasswordChange;
        ReplyCommand<String> viewModelOnOldPasswordChange;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so a change arriving during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChangePasswordViewModel ViewModel = this.mViewModel;
        // 2039 is every field bit except 8. When none of them is set, all values take their
        // defaults, and no view write below runs apart from the toolbar's executeBindingsOn.
        if ((2039 & dirtyFlags) != 0) {
            // The four commands are re-read only when the model changed (512) or everything was
            // invalidated (1024). A command replaced on the same model instance is not picked up
            // until one of those bits is set.
            if ((1536 & dirtyFlags) != 0 && ViewModel != null) {
                viewModelOnConfirmPasswordChange = ViewModel.onConfirmPasswordChange;
                viewModelOnNext = ViewModel.onNext;
                viewModelOnNewPasswordChange = ViewModel.onNewPasswordChange;
                viewModelOnOldPasswordChange = ViewModel.onOldPasswordChange;
            } else {
                viewModelOnConfirmPasswordChange = null;
                viewModelOnNext = null;
                viewModelOnNewPasswordChange = null;
                viewModelOnOldPasswordChange = null;
            }
            // 1537 is oldPassword's bit 1 plus 512 and 1024. The same pattern gives 1538, 1568,
            // 1600 and 1664 for the other fields.
            if ((1537 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelOldPassword = null;
                if (ViewModel != null) {
                    ViewModelOldPassword = ViewModel.oldPassword;
                }
                // Re-registering with the current field, or null, moves the observer to whatever
                // object the model now holds. A replaced ObservableField is then watched instead
                // of the old one.
                updateRegistration(0, ViewModelOldPassword);
                if (ViewModelOldPassword != null) {
                    oldPassword = ViewModelOldPassword.get();
                } else {
                    oldPassword = null;
                }
            } else {
                oldPassword = null;
            }
            if ((1538 & dirtyFlags) != 0) {
                ObservableBoolean ViewModelShowOldPassword = null;
                if (ViewModel != null) {
                    ViewModelShowOldPassword = ViewModel.showOldPassword;
                }
                updateRegistration(1, ViewModelShowOldPassword);
                boolean viewModelShowOldPasswordBoolean;
                if (ViewModelShowOldPassword != null) {
                    viewModelShowOldPasswordBoolean = ViewModelShowOldPassword.get();
                } else {
                    viewModelShowOldPasswordBoolean = false;
                }
                if ((1538 & dirtyFlags) != 0) {
                    if (viewModelShowOldPasswordBoolean) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so showOldPassword false hides
                // mboundView1 and mboundView3.
                if (viewModelShowOldPasswordBoolean) {
                    viewModelShowOldPasswordBooleanIViewVisibleViewGone = 0;
                } else {
                    viewModelShowOldPasswordBooleanIViewVisibleViewGone = 8;
                }
            } else {
                // This default is never written to a view, because the visibility update below
                // uses the same 1538 mask.
                viewModelShowOldPasswordBooleanIViewVisibleViewGone = 0;
            }
            // 1812 is 4 + 16 + 256 + 1536. oldPasswordComplete is re-read when any of the three
            // completion flags or the model changes, because nextEnabled depends on all of them.
            if ((1812 & dirtyFlags) != 0) {
                ObservableBoolean ViewModelOldPasswordComplete = null;
                if (ViewModel != null) {
                    ViewModelOldPasswordComplete = ViewModel.oldPasswordComplete;
                }
                updateRegistration(4, ViewModelOldPasswordComplete);
                if (ViewModelOldPasswordComplete != null) {
                    oldPasswordComplete = ViewModelOldPasswordComplete.get();
                } else {
                    oldPasswordComplete = false;
                }
                if ((1812 & dirtyFlags) != 0) {
                    if (oldPasswordComplete) {
                        // Bit 16384 exists only in this pass and gates the read of
                        // newPasswordComplete below.
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            } else {
                oldPasswordComplete = false;
            }
            if ((1568 & dirtyFlags) != 0) {
                ObservableField<ToolbarViewModel> ViewModelToolbar = null;
                if (ViewModel != null) {
                    ViewModelToolbar = ViewModel.toolbar;
                }
                updateRegistration(5, ViewModelToolbar);
                if (ViewModelToolbar != null) {
                    viewModelToolbarGet = ViewModelToolbar.get();
                } else {
                    viewModelToolbarGet = null;
                }
            } else {
                viewModelToolbarGet = null;
            }
            if ((1600 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelConfirmPassword = null;
                if (ViewModel != null) {
                    ViewModelConfirmPassword = ViewModel.confirmPassword;
                }
                updateRegistration(6, ViewModelConfirmPassword);
                if (ViewModelConfirmPassword != null) {
                    confirmPassword = ViewModelConfirmPassword.get();
                } else {
                    confirmPassword = null;
                }
            } else {
                confirmPassword = null;
            }
            if ((1664 & dirtyFlags) != 0) {
                ObservableField<String> ViewModelNewPassword = null;
                if (ViewModel != null) {
                    ViewModelNewPassword = ViewModel.newPassword;
                }
                updateRegistration(7, ViewModelNewPassword);
                if (ViewModelNewPassword != null) {
                    newPassword = ViewModelNewPassword.get();
                } else {
                    newPassword = null;
                }
            } else {
                newPassword = null;
            }
        } else {
            confirmPassword = null;
            newPassword = null;
            viewModelOnConfirmPasswordChange = null;
            viewModelOnNext = null;
            viewModelOnNewPasswordChange = null;
            viewModelOnOldPasswordChange = null;
            oldPassword = null;
            viewModelToolbarGet = null;
            viewModelShowOldPasswordBooleanIViewVisibleViewGone = 0;
            oldPasswordComplete = false;
        }
        boolean viewModelNewPasswordComplete;
        // newPasswordComplete is read and observed only when oldPasswordComplete was true in this
        // pass; otherwise it is treated as false.
        if ((dirtyFlags & 16384) != 0) {
            ObservableBoolean ViewModelNewPasswordComplete = null;
            if (ViewModel != null) {
                ViewModelNewPasswordComplete = ViewModel.newPasswordComplete;
            }
            updateRegistration(8, ViewModelNewPasswordComplete);
            if (ViewModelNewPasswordComplete != null) {
                viewModelNewPasswordComplete = ViewModelNewPasswordComplete.get();
            } else {
                viewModelNewPasswordComplete = false;
            }
        } else {
            viewModelNewPasswordComplete = false;
        }
        if ((1812 & dirtyFlags) != 0) {
            // Forced to false when the old password is incomplete, so the chain stops at the first
            // incomplete step.
            if (!oldPasswordComplete) {
                viewModelNewPasswordComplete = false;
            }
            if ((1812 & dirtyFlags) != 0) {
                if (viewModelNewPasswordComplete) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
        } else {
            viewModelNewPasswordComplete = false;
        }
        boolean ViewModelConfirmPasswordCoComplete;
        // Bit 65536 is set just above when the new password is complete, and it gates the read of
        // confirmPasswordComplete in the same way.
        if ((65536 & dirtyFlags) != 0) {
            ObservableBoolean ViewModelConfirmPasswordComplete = null;
            if (ViewModel != null) {
                ViewModelConfirmPasswordComplete = ViewModel.confirmPasswordComplete;
            }
            updateRegistration(2, ViewModelConfirmPasswordComplete);
            if (ViewModelConfirmPasswordComplete != null) {
                ViewModelConfirmPasswordCoComplete = ViewModelConfirmPasswordComplete.get();
            } else {
                ViewModelConfirmPasswordCoComplete = false;
            }
        } else {
            ViewModelConfirmPasswordCoComplete = false;
        }
        // the next button is enabled only when all three password steps are complete
        boolean nextEnabled;
        if ((1812 & dirtyFlags) != 0) {
            // Trace with old=true, new=true, confirm=false: bits 16384 and 65536 are set, confirm
            // reads false, and the result is false. With old=false, neither bit is set, and the
            // result is false without reading the other two flags.
            nextEnabled = viewModelNewPasswordComplete ? ViewModelConfirmPasswordCoComplete : false;
        } else {
            nextEnabled = false;
        }
        if ((1538 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelShowOldPasswordBooleanIViewVisibleViewGone);
            this.mboundView3.setVisibility(viewModelShowOldPasswordBooleanIViewVisibleViewGone);
        }
        if ((1537 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, oldPassword);
        }
        if ((dirtyFlags & 1536) != 0) {
            ReplyCommand viewModelReplyCommand = null;
            // Only the text-change command is bound, and the first two command arguments are null.
            // Under mask 1536 this runs only for a new model or a full invalidate.
            ViewBindingAdapter.editTextCommand(this.mboundView2, viewModelReplyCommand, viewModelReplyCommand, viewModelOnOldPasswordChange);
            ViewBindingAdapter.editTextCommand(this.mboundView4, viewModelReplyCommand, viewModelReplyCommand, viewModelOnNewPasswordChange);
            ViewBindingAdapter.editTextCommand(this.mboundView5, viewModelReplyCommand, viewModelReplyCommand, viewModelOnConfirmPasswordChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnNext);
        }
        if ((dirtyFlags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, newPassword);
        }
        if ((dirtyFlags & 1600) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, confirmPassword);
        }
        if ((dirtyFlags & 1812) != 0) {
            this.mboundView6.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 1568) != 0) {
            // Passes the ToolbarViewModel taken out of its ObservableField, or null, to the
            // included layout.
            this.toolbarChangePassword.setViewModel(viewModelToolbarGet);
        }
        // The included toolbar binding runs its own pending bindings after this layout's views are
        // written.
        executeBindingsOn(this.toolbarChangePassword);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil using the given parent and attach
        // flag.
        return (ActivityChangePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then bound through bind.
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other tag, including none,
        // throws RuntimeException.
        if ("layout/activity_change_password_0".equals(view.getTag())) {
            return new ActivityChangePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
