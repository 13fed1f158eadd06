/*
 * Binds the check-mobile screen's views to a CheckMobileViewModel. Two EditTexts show and report
 * the phone number and SMS code. A TextView shows the resend label, is enabled by a boolean and
 * runs a get-code command, and a button runs a next command. An included toolbar binding receives
 * the view model's toolbar model. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock, re-reads
 * only the members whose bits are set, re-registers the observables it read, and pushes the values
 * into the views before rebinding the toolbar.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CheckMobileViewModel;

public class ActivityCheckMobileBinding extends ViewDataBinding {
  /**
   * The single include: the root (slot 0) contains layout_toolbar, whose binding is stored at
   * index 5 of the mapped bindings array, so the array is sized 6 for indexes 0 through 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null because no views are looked up by id; mapBindings finds the bound views by their tags
   * instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {5},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final EditText etPhoneNumber;

  @NonNull
  private final EditText etSmsCode;

  @NonNull
  private final Button btnNext;


  /**
   * Child binding for the included toolbar; this binding forwards invalidateAll,
   * hasPendingBindings, the lifecycle owner and executeBindings to it.
   */
  @Nullable
  public final LayoutToolbarBinding toolbarCheckMobile;

  /**
   * Its text comes from reSendVerificationCode, its enabled state from canSendVerificationCode,
   * and a click runs the onGetCode command.
   */
  @NonNull
  public final TextView tvCheckMobileCode;


  // variables
  @Nullable
  private CheckMobileViewModel mViewModel;

  // runtime
  @NonNull
  private final RelativeLayout mboundView0;

  // status bits
  private long mDirtyFlags = -1L;

  /**
   * Index layout of the mapped array: 0 root, 1 phone field, 2 code text, 3 SMS field, 4 next
   * button, 5 toolbar binding; ending with invalidateAll makes the first pass push every value.
   */
  public ActivityCheckMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the number of observer slots (0 to 5) that updateRegistration fills and
    // onFieldChange dispatches on.
    super(bindingComponent, root, 6);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tag is cleared once mapBindings has used it to locate the view.
    this.mboundView0.setTag(null);
    this.etPhoneNumber = (EditText) bindings[1];
    this.etPhoneNumber.setTag(null);
    this.etSmsCode = (EditText) bindings[3];
    this.etSmsCode.setTag(null);
    this.btnNext = (Button) bindings[4];
    this.btnNext.setTag(null);
    this.toolbarCheckMobile = (LayoutToolbarBinding) bindings[5];
    // Links the toolbar binding to this one as its container instead of treating it as a plain
    // view.
    setContainedBinding(this.toolbarCheckMobile);
    this.tvCheckMobileCode = (TextView) bindings[2];
    this.tvCheckMobileCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit layout of mDirtyFlags: 0x1 smsCode, 0x2 reSendVerificationCode, 0x4 phoneNumber, 0x8
   * toolbar child, 0x10 toolbar field, 0x20 canSendVerificationCode, 0x40 viewModel variable, 0x80
   * full invalidation. Every mask that reads data in executeBindings includes 0x80, so plain
   * assignment is enough and the next pass re-reads everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    toolbarCheckMobile.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work exists if any own bit is set or the toolbar child still has unbound changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarCheckMobile.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Variable id 1 is viewModel; any other id returns false so the caller knows it was not
   * consumed, and a wrong object type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1 is the id of the viewModel variable
      if (1 == variableId) {
          setViewModel((CheckMobileViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x40 appears in every data mask, so swapping the view model re-reads all members and moves
   * every observer slot onto the new model's fields; notifyPropertyChanged(1) reports the
   * viewModel property to listeners of this binding.
   */
  public void setViewModel(@Nullable CheckMobileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Nullable
  public CheckMobileViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarCheckMobile.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 smsCode, 1 reSendVerificationCode, 2
   * phoneNumber, 3 toolbar child, 4 toolbar field, 5 canSendVerificationCode. Returning true asks
   * for a rebind; unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSmsCode((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelReSendVerificationCode((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeToolbarCheckMobile((LayoutToolbarBinding) object, fieldId);
      case 4 :
        return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
      case 5 :
        return onChangeViewModelCanSendVerificationCode((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-value change an ObservableField reports on set, marks bit 0x1; any
   * other field id is ignored and causes no rebind.
   */
  private boolean onChangeViewModelSmsCode(ObservableField<String> ViewModelSmsCode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelReSendVerificationCode(ObservableField<String> ViewModelReSendVerificationCode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 is in none of the masks in executeBindings, so this change re-reads nothing here; the
   * child still rebinds itself through executeBindingsOn at the end of the pass.
   */
  private boolean onChangeToolbarCheckMobile(LayoutToolbarBinding ToolbarCheckMobile, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCanSendVerificationCode(ObservableBoolean ViewModelCanSendVerificationCode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and zeroed inside the lock, so a change arriving during the pass sets
    // fresh bits and triggers another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.String> viewModelReSendVerificationCode = null;
    java.lang.String viewModelReSendVerificationCodeGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
    java.lang.String viewModelPhoneNumberGet = null;
    com.alnonia.masterzuo.viewmodel.main.membercenter.CheckMobileViewModel viewModel = mViewModel;
    com.kelin.mvvmlight.command.ReplyCommand viewModelOnNext = null;
    com.kelin.mvvmlight.command.ReplyCommand<java.lang.String> viewModelOnPhoneNumberChange = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelOnGetCode = null;
    android.databinding.ObservableBoolean viewModelCanSendVerificationCode = null;
    com.kelin.mvvmlight.command.ReplyCommand<java.lang.String> viewModelOnSmsCodeChange = null;
    android.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
    java.lang.String viewModelSmsCodeGet = null;
    android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbar = null;
    com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbarGet = null;
    boolean canSendVerificationCode = false;

    // 0xf7 is every bit except 0x8, since a toolbar-child change alone needs no view model reads.
    if ((dirtyFlags & 0xf7L) != 0) {


        // Example: if only smsCode fired, dirtyFlags is 0x1; 0x1 & 0xc1 is nonzero, so the SMS
        // code is read, while 0x1 & 0xc4 is zero, so the phone field is left as it is.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.smsCode;
                }
                // Points observer slot 0 at the current smsCode field, null when there is no view
                // model, so a replaced view model's old field stops driving this binding.
                updateRegistration(0, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.get()
                    viewModelSmsCodeGet = viewModelSmsCode.get();
                }
        }
        // The four commands are plain fields rather than observables, so only a new view model or
        // a full invalidation (0xc0) re-reads them.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onNext
                    viewModelOnNext = viewModel.onNext;
                    // read viewModel.onPhoneNumberChange
                    viewModelOnPhoneNumberChange = viewModel.onPhoneNumberChange;
                    // read viewModel.onGetCode
                    viewModelOnGetCode = viewModel.onGetCode;
                    // read viewModel.onSmsCodeChange
                    viewModelOnSmsCodeChange = viewModel.onSmsCodeChange;
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reSendVerificationCode
                    viewModelReSendVerificationCode = viewModel.reSendVerificationCode;
                }
                // Slot 1 now watches the current resend-label field, and its value is read only
                // when that field exists.
                updateRegistration(1, viewModelReSendVerificationCode);


                if (viewModelReSendVerificationCode != null) {
                    // read viewModel.reSendVerificationCode.get()
                    viewModelReSendVerificationCodeGet = viewModelReSendVerificationCode.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateRegistration(2, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
                // Slot 4 tracks the toolbar ObservableField itself, so replacing the toolbar model
                // inside it sets 0x10 and re-feeds the child.
                updateRegistration(4, viewModelToolbar);


                if (viewModelToolbar != null) {
                    // read viewModel.toolbar.get()
                    viewModelToolbarGet = viewModelToolbar.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canSendVerificationCode
                    viewModelCanSendVerificationCode = viewModel.canSendVerificationCode;
                }
                updateRegistration(5, viewModelCanSendVerificationCode);


                // Stays false when the view model or the field is null, which leaves the code
                // TextView disabled.
                if (viewModelCanSendVerificationCode != null) {
                    // read viewModel.canSendVerificationCode.get()
                    canSendVerificationCode = viewModelCanSendVerificationCode.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc4L) != 0) {

        // Runs on a phoneNumber change, a view model swap or a full invalidation; a null value is
        // passed through when there is no view model.
        TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // Commands are rebound only under 0xc0, because they can change only together with the
        // view model.
        ViewBindingAdapter.editTextCommand(this.etPhoneNumber, null, null, viewModelOnPhoneNumberChange);
        ViewBindingAdapter.editTextCommand(this.etSmsCode, null, null, viewModelOnSmsCodeChange);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnNext, viewModelOnNext);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCheckMobileCode, viewModelOnGetCode);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewBindingAdapter.setText(this.etSmsCode, viewModelSmsCodeGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // Hands the toolbar model to the child binding, null when there is no view model or the
        // field is empty.
        this.toolbarCheckMobile.setViewModel(viewModelToolbarGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.tvCheckMobileCode, viewModelReSendVerificationCodeGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        tvCheckMobileCode.setEnabled(canSendVerificationCode);
    }
    // Runs after the child's view model was set above, so the toolbar shows the new model in this
    // same pass.
    executeBindingsOn(toolbarCheckMobile);
  }

  /**
   * Uses the default binding component; the other overloads inflate activity_check_mobile and end
   * with a binding whose root must carry the layout's tag.
   */
  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCheckMobileBinding)DataBindingUtil.<ActivityCheckMobileBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_check_mobile, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent or attachment, then passed through bind so the root tag is
    // checked.
    return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_check_mobile, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCheckMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCheckMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root view of activity_check_mobile carries this tag; any other view throws a
    // RuntimeException that names the tag it found.
    if (!"layout/activity_check_mobile_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCheckMobileBinding(bindingComponent, view);
  }
}
