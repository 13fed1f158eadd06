/*
 * Drives a toolbar from a ToolbarViewModel: the back icon's visibility and click command, and the
 * title text. It also sets the text menu's text, visibility and click command, and the menu icon's
 * visibility and click command. Each of the five observable fields reports through onFieldChange
 * into its own dirty bit, while a view model swap or invalidateAll sets a bit that reaches every
 * output. executeBindings snapshots and clears those bits under the object lock, re-reads only the
 * groups whose mask matches, then writes only the matching views. The text menu and the menu icon
 * share the model's onMenu command.
 */
package com.alnonia.masterzuo.databinding;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;

/**
 * Binds layout_toolbar to a ToolbarViewModel: back icon (slot 1), title (2), text menu (3) and
 * menu icon (4). Dirty bits: 0x1 hasBack, 0x2 title, 0x4 showMenuTitle, 0x8 menuTitle, 0x10
 * hasMenu, 0x20 the view model, 0x40 full invalidation.
 */
public class LayoutToolbarBinding extends ViewDataBinding {
    /**
     * Null because the toolbar layout has no included layouts and no views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // variables
    @Nullable
    private ToolbarViewModel mViewModel;

    public LayoutToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots: 0 hasBack, 1 title, 2 showMenuTitle, 3 menuTitle and 4 hasMenu.
        // These numbers must stay in step with updateRegistration and with the cases in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // The five views come back in tag order, root first, and each tag is cleared once the view
        // is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass, so every view is set before any field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own falls inside every mask in executeBindings (0x61, 0x62, 0x64,
                // 0x68, 0x70 and 0x60), so assigning instead of OR-ing loses nothing.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false, and a value that is not a
        // ToolbarViewModel fails on the cast.
        if (1 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is likewise part of every mask, so a new model refreshes all five views and
            // moves all five registrations onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots given to updateRegistration. Returning true marks the
        // binding as needing a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasBack((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowMenuTitle((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMenuTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasMenu((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasBack(ObservableBoolean ViewModelHasBack, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send
        // from set. Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMenuTitle(ObservableBoolean ViewModelShowMenuTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuTitle(ObservableField<String> ViewModelMenuTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMenu(ObservableBoolean ViewModelHasMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving while views are being
        // written sets new bits and leads to another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelHasBack = null;
        boolean viewModelHasBackGet = false;
        int viewModelHasBackViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableBoolean viewModelShowMenuTitle = null;
        boolean viewModelShowMenuTitleGet = false;
        int viewModelShowMenuTitleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelMenuTitle = null;
        java.lang.String viewModelMenuTitleGet = null;
        android.databinding.ObservableBoolean viewModelHasMenu = null;
        boolean viewModelHasMenuGet = false;
        int viewModelHasMenuViewVISIBLEViewGONE = 0;
        ReplyCommand viewModelOnBack = null;
        ReplyCommand viewModelOnMenu = null;
        ToolbarViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Each group below combines its own field bit with the model
        // bit 0x20 and the full bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: setting hasBack to false gives flags 0x1. Only this group matches, so the
            // back icon becomes GONE, and the title, the menu and the commands are left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBack
                        viewModelHasBack = viewModel.hasBack;
                    }
                    // Registration runs even when the field is null, so slot 0 tracks the current
                    // model's hasBack rather than one from a replaced model.
                    updateRegistration(0, viewModelHasBack);


                    // A null model or field leaves the value false, which maps to GONE, so the
                    // back icon is hidden rather than shown.
                    if (viewModelHasBack != null) {
                        // read viewModel.hasBack.get()
                        viewModelHasBackGet = viewModelHasBack.get();
                    }
                    // read viewModel.hasBack.get() ? View.VISIBLE : View.GONE
                    viewModelHasBackViewVISIBLEViewGONE = ((viewModelHasBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // showMenuTitle drives only the text menu's visibility. Its text comes from menuTitle
            // in the 0x68 group, so the two change independently.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMenuTitle
                        viewModelShowMenuTitle = viewModel.showMenuTitle;
                    }
                    updateRegistration(2, viewModelShowMenuTitle);


                    if (viewModelShowMenuTitle != null) {
                        // read viewModel.showMenuTitle.get()
                        viewModelShowMenuTitleGet = viewModelShowMenuTitle.get();
                    }
                    // read viewModel.showMenuTitle.get() ? View.VISIBLE : View.GONE
                    viewModelShowMenuTitleViewVISIBLEViewGONE = ((viewModelShowMenuTitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: setting menuTitle to a new string gives 0x8, which matches only 0x68, so
            // the text menu's text is rewritten while its visibility stays as it was.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuTitle
                        viewModelMenuTitle = viewModel.menuTitle;
                    }
                    updateRegistration(3, viewModelMenuTitle);


                    if (viewModelMenuTitle != null) {
                        // read viewModel.menuTitle.get()
                        viewModelMenuTitleGet = viewModelMenuTitle.get();
                    }
            }
            // hasMenu controls only the icon view, since the text menu's visibility comes from
            // showMenuTitle.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMenu
                        viewModelHasMenu = viewModel.hasMenu;
                    }
                    updateRegistration(4, viewModelHasMenu);


                    if (viewModelHasMenu != null) {
                        // read viewModel.hasMenu.get()
                        viewModelHasMenuGet = viewModelHasMenu.get();
                    }
                    // read viewModel.hasMenu.get() ? View.VISIBLE : View.GONE
                    viewModelHasMenuViewVISIBLEViewGONE = ((viewModelHasMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // onBack and onMenu are plain fields, not observables, so they are re-read only on a
            // model swap or full refresh. With a null model both stay null and are passed to the
            // adapter as null.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                        // read viewModel.onMenu
                        viewModelOnMenu = viewModel.onMenu;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnBack);
            // The text menu and the menu icon receive the same onMenu command object.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnMenu);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnMenu);
        }
        // Each write is guarded by the same mask as its read, because the visibility locals start
        // at 0, which is View.VISIBLE, and would otherwise show a view whose flag was never
        // re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelHasBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        // mboundView3 gets its visibility here from the 0x64 group and its text just below from
        // the 0x68 group, each under its own flag.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelShowMenuTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelMenuTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewModelHasMenuViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally under a parent, with the given component or
        // the default one.
        return DataBindingUtil.<LayoutToolbarBinding>inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for layout_toolbar is accepted. Any other view, including one with a
        // null tag, throws a RuntimeException that names the tag found.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasBack
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showMenuTitle
        flag 3 (0x8L): viewModel.menuTitle
        flag 4 (0x10L): viewModel.hasMenu
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
