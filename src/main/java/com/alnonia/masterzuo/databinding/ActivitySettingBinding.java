/*
 * Connects the settings screen layout to a SettingViewModel: it maps the inflated view tree into
 * fields, tracks changed inputs in a bitmask, and on rebind pushes text and click commands into
 * the views. The view model's observable fields (versionInfo, signPhone, appVersion, toolbar) are
 * registered under local ids 0, 2, 3 and 4, and the included toolbar binding uses id 1. Each
 * change notification sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the mask and refreshes only the views whose bits are set. The included
 * toolbar layout receives its view model from the toolbar observable and runs its own bindings at
 * the end of each pass.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.SettingViewModel;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the toolbar layout included at slot 11; it has its own dirty state, which
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to.
     */
    @Nullable
    public final LayoutToolbarBinding toolbarSetting;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * Bits: 1 versionInfo, 2 included toolbar, 4 signPhone, 8 appVersion, 16 toolbar observable,
     * 32 view model replaced, 64 full invalidate. It starts with all bits set, and the
     * constructor's invalidateAll then sets it to 64.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SettingViewModel mViewModel;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Fills 12 slots: index 0 is the root, 1 to 10 are child views, and 11 is the included
        // toolbar binding, as declared in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbarSetting = (LayoutToolbarBinding) bindings[11];
        setContainedBinding(this.toolbarSetting);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and click command.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component; the four-argument overload does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag matches this layout; any other view, including one
        // with a null tag, throws a RuntimeException naming the tag found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // Assigning 64 discards any other pending bits, which is harmless because every mask
        // tested in executeBindings includes 64.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.toolbarSetting.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding's own mask is non-zero; otherwise the answer
        // comes from the included toolbar.
        return this.toolbarSetting.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled, and a value that is not a SettingViewModel throws
        // ClassCastException. Any other id returns false so the caller knows nothing was set.
        if (1 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 forces every view-model-derived value, including the click commands, to be
            // re-read. The views change on the next executeBindings, not in this call.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The included toolbar gets the same lifecycle owner, so both bindings follow one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSetting.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable by its local slot id. A true result
        // means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVersionInfo((ObservableField) object, fieldId);
            case 1:
                return onChangeToolbarSetting((LayoutToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelSignPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelAppVersion((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelToolbar((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVersionInfo(ObservableField<String> observableField, int fieldId) {
        // Only notifications with field id 0 set the bit. Any other id returns false and leaves
        // the mask unchanged, which also holds for the four handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbarSetting(LayoutToolbarBinding layoutToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSignPhone(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelAppVersion(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelSignPhoneGet;
        String viewModelVersionInfoGet;
        String viewModelAppVersionGet;
        ToolbarViewModel viewModelToolbarGet;
        ReplyCommand replyCommand;
        ReplyCommand replyCommand2;
        ReplyCommand replyCommand3;
        ReplyCommand replyCommand4;
        ReplyCommand replyCommand5;
        ReplyCommand replyCommand6;
        ReplyCommand replyCommand7;
        // The mask is copied and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.mViewModel;
        // 125 is every bit except 2 (64+32+16+8+4+1). A change signalled only by the included
        // toolbar reads nothing from the view model and falls through to the final
        // executeBindingsOn.
        if ((125 & dirtyFlags) != 0) {
            // Each field's mask joins its own bit with 32 and 64, e.g. 97 = 64+32+1. So
            // versionInfo is re-read when it changed, when the view model was replaced, or after
            // invalidateAll. updateRegistration moves slot 0's listener to the current observable.
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> versionInfo = viewModel != null ? viewModel.versionInfo : null;
                updateRegistration(0, versionInfo);
                viewModelVersionInfoGet = versionInfo != null ? versionInfo.get() : null;
            } else {
                viewModelVersionInfoGet = null;
            }
            // 100 = 64+32+4 selects signPhone; likewise 104 adds 8 for appVersion and 112 adds 16
            // for the toolbar observable.
            if ((dirtyFlags & 100) != 0) {
                ObservableField<String> signPhone = viewModel != null ? viewModel.signPhone : null;
                updateRegistration(2, signPhone);
                viewModelSignPhoneGet = signPhone != null ? signPhone.get() : null;
            } else {
                viewModelSignPhoneGet = null;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<String> appVersion = viewModel != null ? viewModel.appVersion : null;
                updateRegistration(3, appVersion);
                viewModelAppVersionGet = appVersion != null ? appVersion.get() : null;
            } else {
                viewModelAppVersionGet = null;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<ToolbarViewModel> toolbar = viewModel != null ? viewModel.toolbar : null;
                updateRegistration(4, toolbar);
                viewModelToolbarGet = toolbar != null ? toolbar.get() : null;
            } else {
                viewModelToolbarGet = null;
            }
            // 96 = 64+32. The commands are plain fields rather than observables, so they are
            // re-read only when the view model is replaced or everything is invalidated. A null
            // view model yields null for all seven.
            if ((dirtyFlags & 96) != 0) {
                if (viewModel != null) {
                    replyCommand = viewModel.onCheckUpdate;
                } else {
                    replyCommand = null;
                }
                if (viewModel != null) {
                    replyCommand2 = viewModel.unLogin;
                } else {
                    replyCommand2 = null;
                }
                if (viewModel != null) {
                    replyCommand3 = viewModel.onChangeSignPhone;
                } else {
                    replyCommand3 = null;
                }
                if (viewModel != null) {
                    replyCommand4 = viewModel.onChangePassword;
                } else {
                    replyCommand4 = null;
                }
                if (viewModel != null) {
                    replyCommand5 = viewModel.onVersionClick;
                } else {
                    replyCommand5 = null;
                }
                if (viewModel != null) {
                    replyCommand6 = viewModel.onAgreementClick;
                } else {
                    replyCommand6 = null;
                }
                if (viewModel != null) {
                    replyCommand7 = viewModel.onAddress;
                } else {
                    replyCommand7 = null;
                }
            } else {
                replyCommand = null;
                replyCommand7 = null;
                replyCommand6 = null;
                replyCommand5 = null;
                replyCommand4 = null;
                replyCommand3 = null;
                replyCommand2 = null;
            }
        } else {
            viewModelVersionInfoGet = null;
            viewModelSignPhoneGet = null;
            viewModelAppVersionGet = null;
            viewModelToolbarGet = null;
            replyCommand = null;
            replyCommand2 = null;
            replyCommand3 = null;
            replyCommand4 = null;
            replyCommand5 = null;
            replyCommand6 = null;
            replyCommand7 = null;
        }
        if ((dirtyFlags & 96) != 0) {
            // Click targets: view 1 onAddress, 10 unLogin, 2 onChangePassword, 3
            // onChangeSignPhone, 5 onVersionClick, 7 onAgreementClick, 9 onCheckUpdate.
            ViewBindingAdapter.clickCommand(this.mboundView1, replyCommand7);
            ViewBindingAdapter.clickCommand(this.mboundView10, replyCommand2);
            ViewBindingAdapter.clickCommand(this.mboundView2, replyCommand4);
            ViewBindingAdapter.clickCommand(this.mboundView3, replyCommand3);
            ViewBindingAdapter.clickCommand(this.mboundView5, replyCommand5);
            ViewBindingAdapter.clickCommand(this.mboundView7, replyCommand6);
            ViewBindingAdapter.clickCommand(this.mboundView9, replyCommand);
        }
        if ((dirtyFlags & 100) != 0) {
            // Text targets: view 4 shows signPhone, 6 shows appVersion and 8 shows versionInfo. A
            // null value is passed through unchanged when the field or view model is absent.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSignPhoneGet);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelVersionInfoGet);
        }
        if ((dirtyFlags & 112) != 0) {
            // Passing null clears the toolbar's view model when the observable is empty or this
            // binding has no view model.
            this.toolbarSetting.setViewModel(viewModelToolbarGet);
        }
        // Runs the included toolbar's pending bindings in the same pass, so a view model handed
        // over just above takes effect immediately.
        executeBindingsOn(this.toolbarSetting);
    }

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // Declares that binding index 0, the root, includes layout_toolbar placed in slot 11,
        // which the constructor casts to LayoutToolbarBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{11}, new int[]{R.layout.layout_toolbar});
        // No extra views are looked up by id alone; all bound views come from the tagged slots.
        sViewsWithIds = null;
    }
}
