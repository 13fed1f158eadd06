/*
 * Binds the login screen's views to a LoginViewModel. Each observable field of the view model
 * reports its changes through onFieldChange, which sets one bit per field in mDirtyFlags.
 * setViewModel and invalidateAll set their own bits, and each of them asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, reads only the view-model values
 * those bits cover, and registers listeners on the observables it reads. It then pushes text,
 * commands and the login button's enabled state to the views, while the static inflate and bind
 * methods are the ways to obtain an instance.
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

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.LoginViewModel;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no bound expression; the top background image is put at slot
     * 8 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_login_bg_top, 8);
    }
    /**
     * Slots 0 to 7 hold the views that carry bound expressions: slot 1 is the username edit text,
     * 3 the password edit text and 5 the login button, while 2, 4, 6 and 7 only receive click
     * commands.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.ImageView sdvLoginBgTop;
    /**
     * With no view model every read in executeBindings falls back to null or false, so both edit
     * texts get null text, every command is unset and the login button is disabled.
     */
    @Nullable
    private LoginViewModel mViewModel;

    /**
     * Bit layout: 0x1 username, 0x2 hasPasswordFalseTooMore, 0x4 usernameComplete, 0x8
     * passwordComplete, 0x10 password, 0x20 the view model itself, 0x40 a full invalidation. Bits
     * 0x80 to 0x400 only exist in the local copy inside executeBindings. The all-ones start value
     * is overwritten by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree and returns 9 views, indexed by their binding tags
        // or, for sdv_login_bg_top, through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.sdvLoginBgTop = (android.widget.ImageView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
                // executeBindings (0x7f, 0x60, 0x61, 0x6e, 0x70) includes it, so every group runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change after the last pass, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false so the
        // caller knows the value was not taken.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every group mask in executeBindings, so a new view model makes
            // every value, command and registration be read again from it.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 username, 1
        // hasPasswordFalseTooMore, 2 usernameComplete, 3 passwordComplete, 4 password. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasPasswordFalseTooMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUsernameComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<String> ViewModelUsername, int fieldId) {
        // fieldId 0 is what the binding library uses for a change to the observable's whole value;
        // any other id returns false. A true result sets 0x1, which only the 0x61 group (username
        // text) tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPasswordFalseTooMore(android.databinding.ObservableBoolean ViewModelHasPasswordFalseTooMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls inside mask 0x6e, so a change here recomputes the login button's
                    // enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameComplete(android.databinding.ObservableBoolean ViewModelUsernameComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordComplete(android.databinding.ObservableBoolean ViewModelPasswordComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 also falls inside mask 0x6e, so it recomputes the login button's state,
                    // not any text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is tested only by mask 0x70, so only the password text is set again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a field change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<String> viewModelUsername = null;
        boolean viewModelUsernameCompleteGet = false;
        boolean viewModelPasswordCompleteGet = false;
        boolean viewModelUsernameCompleteAndPasswordComplete = false;
        boolean viewModelHasPasswordFalseTooMoreGet = false;
        boolean viewModelHasPasswordFalseTooMoreNot = false;
        boolean loginEnabled = false;
        com.kelin.mvvmlight.command.ReplyCommand onPasswordChangeViewModelOnPasswordChange = null;
        com.kelin.mvvmlight.command.ReplyCommand onClearPasswordViewModelOnClearPassword = null;
        com.kelin.mvvmlight.command.ReplyCommand onUsernameChangeViewModelOnUsernameChange = null;
        java.lang.String viewModelPasswordGet = null;
        com.kelin.mvvmlight.command.ReplyCommand onSignUpViewModelOnSignUp = null;
        com.kelin.mvvmlight.command.ReplyCommand onLoginViewModelOnLogin = null;
        com.kelin.mvvmlight.command.ReplyCommand onClearUserNameViewModelOnClearUserName = null;
        com.kelin.mvvmlight.command.ReplyCommand onResetPasswordViewModelOnResetPassword = null;
        android.databinding.ObservableField<String> viewModelPassword = null;
        android.databinding.ObservableBoolean viewModelHasPasswordFalseTooMore1 = null;
        android.databinding.ObservableBoolean viewModelPasswordComplete1 = null;
        android.databinding.ObservableBoolean viewModelUsernameComplete1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The commands are plain fields, not observables, so only a new view model (0x20) or a
            // full invalidation (0x40) reads them again.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.onPasswordChange
                        onPasswordChangeViewModelOnPasswordChange = mViewModel.onPasswordChange;
                        // read ViewModel.onLogin
                        onLoginViewModelOnLogin = mViewModel.onLogin;
                        // read ViewModel.onUsernameChange
                        onUsernameChangeViewModelOnUsernameChange = mViewModel.onUsernameChange;
                        // read ViewModel.onSignUp
                        onSignUpViewModelOnSignUp = mViewModel.onSignUp;
                        // read ViewModel.onClearUserName
                        onClearUserNameViewModelOnClearUserName = mViewModel.onClearUserName;
                        // read ViewModel.onResetPassword
                        onResetPasswordViewModelOnResetPassword = mViewModel.onResetPassword;
                        // read ViewModel.onClearPassword
                        onClearPasswordViewModelOnClearPassword = mViewModel.onClearPassword;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.username
                        viewModelUsername = mViewModel.username;
                    }
                    // Points slot 0 at the current username observable so its later changes come
                    // back through onFieldChange as bit 0x1; with no view model null is
                    // registered.
                    updateRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read ViewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // Mask 0x6e fires on any input to the login button's state: 0x2, 0x4 and 0x8 plus 0x20
            // and 0x40.
            if ((dirtyFlags & 0x6eL) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.usernameComplete
                        viewModelUsernameComplete1 = mViewModel.usernameComplete;
                    }
                    updateRegistration(2, viewModelUsernameComplete1);


                    if (viewModelUsernameComplete1 != null) {
                        // read ViewModel.usernameComplete.get()
                        viewModelUsernameCompleteGet = viewModelUsernameComplete1.get();
                    }
                if((dirtyFlags & 0x6eL) != 0) {
                    // Local bits 0x100 (true) and 0x80 (false) record usernameComplete; only 0x100
                    // lets passwordComplete be read below, mirroring the short-circuit of
                    // usernameComplete && passwordComplete.
                    if(viewModelUsernameCompleteGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = mViewModel.password;
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Read and registered only when usernameComplete is true; otherwise passwordComplete stays
        // false and the slot 3 registration is left as it was.
        if ((dirtyFlags & 0x100L) != 0) {

                if (mViewModel != null) {
                    // read ViewModel.passwordComplete
                    viewModelPasswordComplete1 = mViewModel.passwordComplete;
                }
                updateRegistration(3, viewModelPasswordComplete1);


                if (viewModelPasswordComplete1 != null) {
                    // read ViewModel.passwordComplete.get()
                    viewModelPasswordCompleteGet = viewModelPasswordComplete1.get();
                }
        }
        if ((dirtyFlags & 0x6eL) != 0) {

                // read usernameComplete && passwordComplete
                viewModelUsernameCompleteAndPasswordComplete = viewModelUsernameCompleteGet && viewModelPasswordCompleteGet;
            if((dirtyFlags & 0x6eL) != 0) {
                // 0x400 means both parts are complete and is the only case in which
                // hasPasswordFalseTooMore is read; 0x200 marks the false case, which needs no
                // further reads.
                if(viewModelUsernameCompleteAndPasswordComplete) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (mViewModel != null) {
                    // read ViewModel.hasPasswordFalseTooMore
                    viewModelHasPasswordFalseTooMore1 = mViewModel.hasPasswordFalseTooMore;
                }
                updateRegistration(1, viewModelHasPasswordFalseTooMore1);


                if (viewModelHasPasswordFalseTooMore1 != null) {
                    // read ViewModel.hasPasswordFalseTooMore.get()
                    viewModelHasPasswordFalseTooMoreGet = viewModelHasPasswordFalseTooMore1.get();
                }


                // read !ViewModel.hasPasswordFalseTooMore.get()
                viewModelHasPasswordFalseTooMoreNot = !viewModelHasPasswordFalseTooMoreGet;
        }
        // Example: usernameComplete true, passwordComplete true and hasPasswordFalseTooMore false
        // give 0x100, then 0x400, and loginEnabled true. usernameComplete false gives 0x80 and
        // 0x200, skips both later reads and leaves loginEnabled false.
        if ((dirtyFlags & 0x6eL) != 0) {

                // read usernameComplete && passwordComplete && !ViewModel.hasPasswordFalseTooMore.get()
                loginEnabled = viewModelUsernameCompleteAndPasswordComplete && viewModelHasPasswordFalseTooMoreNot;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes null text through when there is no view model or the field holds null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each edit text gets null for the first two command arguments and binds only its
            // text-change command as the last one; clickCommand binds the two clear icons, the
            // login button and the two text links.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView1, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, onUsernameChangeViewModelOnUsernameChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, onClearUserNameViewModelOnClearUserName);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView3, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, onPasswordChangeViewModelOnPasswordChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, onClearPasswordViewModelOnClearPassword);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, onLoginViewModelOnLogin);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, onResetPasswordViewModelOnResetPassword);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, onSignUpViewModelOnSignUp);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x6eL) != 0) {

            // The login button is the only view with a bound enabled state, and it follows
            // loginEnabled computed above.
            this.mboundView5.setEnabled(loginEnabled);
        }

    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, so for
        // R.layout.activity_login the cast holds.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with a null tag, is rejected with a
        // RuntimeException before a binding is built.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

}
