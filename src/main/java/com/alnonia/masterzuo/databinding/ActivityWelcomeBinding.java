/*
 * Binds a welcome-screen view model to a layout with a background ImageView, a clickable TextView
 * and a text TextView. It uses the same dirty-flag scheme with four bits: two observed fields, the
 * view model itself, and a full rebind. Setting the view model or a field change sets bits and
 * requests a rebind. executeBindings then clears the bits and updates only the views whose masks
 * match.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.WelcomeViewModel;
import com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter;

public class ActivityWelcomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private WelcomeViewModel mViewModel;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable-field slots: 0 for backgroundUri and 1 for networkEnvironment.
        super(bindingComponent, root, 2);
        // Four bound views: the root in slot 0, then the image and the two texts in slots 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.ivBg = (ImageView) bindings[1];
        this.ivBg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is the full-rebind flag, present in all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _v = false;
        // Only variable id 1 (viewModel) is accepted. Anything else returns false.
        if (1 == variableId) {
            _v = true;
            setViewModel((WelcomeViewModel) variable);
        }
        return _v;
    }

    public void setViewModel(@Nullable WelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in masks 0xd, 0xc and 0xe, so a new view model refreshes all three
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundUri((ObservableField<Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkEnvironment((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundUri(ObservableField<Uri> ViewModelBackgroundUri, int fieldId) {
        // Only the all-properties id 0 marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkEnvironment(ObservableField<String> ViewModelNetworkEnvironment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri viewModelBackgroundUriGet = null;
        android.databinding.ObservableField<android.net.Uri> viewModelBackgroundUri = null;
        ReplyCommand viewModelJump = null;
        java.lang.String viewModelNetworkEnvironmentGet = null;
        com.alnonia.masterzuo.viewmodel.WelcomeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNetworkEnvironment = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is backgroundUri (0x1), viewModel (0x4) and full rebind (0x8). A change only to
            // networkEnvironment (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundUri
                        viewModelBackgroundUri = viewModel.backgroundUri;
                    }
                    // Moves the slot-0 listener to the current field, or removes it when the view
                    // model is null.
                    updateRegistration(0, viewModelBackgroundUri);


                    if (viewModelBackgroundUri != null) {
                        // read viewModel.backgroundUri.get()
                        viewModelBackgroundUriGet = viewModelBackgroundUri.get();
                    }
            }
            // 0xc has no field bit because jump is not observed. It is re-read only on a
            // view-model swap or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.jump
                        viewModelJump = viewModel.jump;
                    }
            }
            // 0xe is networkEnvironment (0x2), viewModel and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkEnvironment
                        viewModelNetworkEnvironment = viewModel.networkEnvironment;
                    }
                    updateRegistration(1, viewModelNetworkEnvironment);


                    if (viewModelNetworkEnvironment != null) {
                        // read viewModel.networkEnvironment.get()
                        viewModelNetworkEnvironmentGet = viewModelNetworkEnvironment.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the Uri, which may be null, together with the icon_splash_1 drawable to the
            // image-loading adapter.
            ViewBindingAdapter.loadImage(this.ivBg, viewModelBackgroundUriGet, getDrawableFromResource(ivBg, R.drawable.icon_splash_1));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Attaches the jump command as the click command of the first TextView. It is null
            // when there is no view model.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelJump);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no value, the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNetworkEnvironmentGet);
        }
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/activity_welcome_0"; otherwise a RuntimeException is
        // thrown.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundUri
        flag 1 (0x2L): viewModel.networkEnvironment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
