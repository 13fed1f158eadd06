/*
 * Keeps the notification message screen in step with its NotificationMessageViewModel. Setting the
 * view model, invalidating, or a change in a watched observable only raises bits in mDirtyFlags
 * and requests a rebind. The next executeBindings clears those bits and refreshes only the
 * matching parts: the included toolbar, the pull-to-refresh command, and the RecyclerView's
 * adapter and layout manager. Slots 0 and 1 watch the list and the toolbar field, so edits inside
 * them raise their own bits.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Binds activity_notification_message to a NotificationMessageViewModel: the included toolbar, the pull-to-refresh and the list. Each bit of
 * mDirtyFlags marks one input as stale, following the flag mapping at the end of the class.
 */
public class ActivityNotificationMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound objects: 0 the root LinearLayout, 1 the SwipeRefreshLayout, 2 the
        // RecyclerView, 3 the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // the toolbar layout is included into the root view as binding slot 3
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @Nullable
    private NotificationMessageViewModel mViewModel;

    public ActivityNotificationMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 the list, 1 the toolbar field.
        super(bindingComponent, root, 2);
        // Fills the four slots by walking the view tree; the casts that follow depend on this
        // order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutToolbarBinding) bindings[3];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removes the layout's lookup tags. setRootTag below then stores this binding on the root,
        // which is how DataBindingUtil.getBinding finds it.
        this.mboundView01.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Every view is bound on the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with flag 3 alone, which still opens each
                // branch. 0x8 & 0xd, 0x8 & 0xc and 0x8 & 0xe are nonzero, and 0x8 is the only flag
                // that sets the layout manager.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding tracks its own flags, so it must be invalidated as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or the included toolbar has changes not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean _v = false;
        // Variable id 1 is the only one handled; any other id returns false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (1 == variableId) {
            _v = true;
            setViewModel((NotificationMessageViewModel) variable);
        }
        return _v;
    }

    public void setViewModel(@Nullable NotificationMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 meets 0xd, 0xc and 0xe, so a new view model rebinds the list, the refresh
            // command and the toolbar. 0x4 & 0x8 is 0, so the layout manager is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NotificationMessageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are the slots passed to updateRegistration: 0 for the list, 1 for the
        // toolbar field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only property id 0 counts as a change here; any other id returns false, and no rebind is
        // asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0xd mask contains 0x1, so a list change resets just the adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0xe mask contains 0x2, so replacing the toolbar field's value
                    // rebinds just the toolbar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock lets a change made while views are
            // being set raise new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnRefresh = null;
        NotificationMessageViewModel viewModel = mViewModel;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ObservableField<ToolbarViewModel> viewModelToolbar = null;
        ToolbarViewModel viewModelToolbarGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // Without a view model the values stay null, and the views are bound to null.
                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Points slot 0's listener at the current list and removes it from any
                    // previous one; null leaves nothing watched.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    // Watches the toolbar field, so set() on it rebinds the toolbar without a new
                    // view model.
                    updateRegistration(1, viewModelToolbar);


                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the view model's refresh command to the SwipeRefreshLayout through the
            // project's adapter; the command is null when no view model is set.
            ViewBindingAdapter.refresh(this.mboundView1, viewModelOnRefresh, 1200L, (String) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gives the RecyclerView the list and the itemView selector that chooses each
            // element's layout; the null arguments keep the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, so swapping the view model leaves the layout manager
            // in place.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear(true), false);
        }
        // Flushes the toolbar binding in the same pass, after its view model was set above.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNotificationMessageBinding>inflate(inflater, R.layout.activity_notification_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.activity_notification_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotificationMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_notification_message passes; any other view throws before a
        // binding exists.
        if (!"layout/activity_notification_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
