/*
 * Binds the goods-classify screen's views and its two included layouts to one
 * GoodsClassifyViewModel, redrawing only what changed. Observed properties and setViewModel set
 * bits in mDirtyFlags, and hasPendingBindings reports pending work. executeBindings takes and
 * clears those bits under the lock, re-reads only the affected view-model fields and re-registers
 * listeners on them. It then pushes the values into the empty-text visibility, the two
 * RecyclerView adapters and the included bindings. Listener callbacks arrive through
 * onFieldChange, keyed by the slot numbers 0 to 4 used in updateRegistration, and each one sets a
 * single flag bit.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ActivityGoodsClassifyBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the layouts included into this one; built once in the static block and shared by
     * every instance.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots, matching the array size passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view at slot 0 hosts both includes, whose bindings land in slots 4 and 5; the
        // constructor reads them from those positions.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_scan_search_trolley"},
            new int[] {4, 5},
            new int[] {com.alnonia.masterzuo.R.layout.layout_toolbar,
                com.alnonia.masterzuo.R.layout.layout_scan_search_trolley});
        // Null means no view is looked up by id alone; every view comes through the numbered
        // binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RecyclerView brandDetailRecyclerView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Shown only while viewModel.isBrandDetailEmpty is true and set to GONE otherwise, including
     * when there is no view model.
     */
    @NonNull
    private final TextView emptyText;
    /**
     * The only public view; it lists viewModel.brandViewModels, while brandDetailRecyclerView
     * lists the brand details.
     */
    @NonNull
    public final RecyclerView rvContent;
    /**
     * Dereferenced without a null check in invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings, so those calls need the include to have been mapped.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @Nullable
    private final LayoutScanSearchTrolleyBinding scanSearchTrolleyBinding;
    // variables
    @Nullable
    private GoodsClassifyViewModel viewModel;

    public ActivityGoodsClassifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Slot indices here must agree with the casts below: 0 root layout, 1 and 2 the lists, 3
        // the empty text, 4 and 5 the includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.brandDetailRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Clears the tag mapBindings used to find this view, so the view's plain tag is free once
        // mapping is done.
        this.brandDetailRecyclerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvContent.setTag(null);
        this.toolbarBinding = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the include as a child of this binding, so the include is tied to this
        // binding's lifecycle handling.
        setContainedBinding(this.toolbarBinding);
        this.scanSearchTrolleyBinding = (com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding) bindings[5];
        setContainedBinding(this.scanSearchTrolleyBinding);
        setRootTag(root);
        // Sets the initial-bind flag 0x40 so the first executeBindings fills every view, including
        // the one-time layout managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask used by executeBindings, so this
                // single bit re-runs every branch.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        scanSearchTrolleyBinding.invalidateAll();
        // The included bindings are marked dirty before the rebind is requested, so the same pass
        // refreshes them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding counts as pending if its own flags or either include has unapplied changes;
        // the lock guards flags written from listener callbacks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (scanSearchTrolleyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false so the caller knows it was
        // not consumed. A value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GoodsClassifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 appears in all five read masks (0x61 to 0x70), so swapping the view model
            // re-reads every property and moves every listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsClassifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        scanSearchTrolleyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBrandDetailEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBrandViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelBrandDetailViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelScanSearchTrolley((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBrandDetailEmpty(android.databinding.ObservableBoolean ViewModelIsBrandDetailEmpty, int fieldId) {
        // Only fieldId 0 marks the flag and returns true; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelBrandViewModels, int fieldId) {
        // Sets 0x2, which re-runs the rvContent setAdapter call with the current list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrandDetailViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelBrandDetailViewModels, int fieldId) {
        // Sets 0x4, which re-runs the brandDetailRecyclerView setAdapter call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanSearchTrolley(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> ViewModelScanSearchTrolley, int fieldId) {
        // Sets 0x8, so the next pass re-reads scanSearchTrolley and hands its value to the
        // included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> ViewModelToolbar, int fieldId) {
        // Sets 0x10, so the next pass re-reads toolbar and hands its value to the included
        // binding.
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
        // Takes a snapshot and clears the flags under the lock, so a change reported while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or a property is null, e.g. a
        // null viewModel gives emptyText GONE and null item views and lists to both adapters.
        boolean viewModelIsBrandDetailEmptyGet = false;
        com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel viewModelScanSearchTrolley = null;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbar = null;
        ItemViewSelector<ViewModel> viewModelBrandDetailItemView = null;
        int viewModelIsBrandDetailEmptyViewInt0ViewViewGoneViewVisible = 0;
        ItemViewSelector<ViewModel> viewModelBrandItemView = null;
        android.databinding.ObservableArrayList viewModelBrandDetailViewModels = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelIsBrandDetailEmpty = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> viewModelToolbarGet = null;
        android.databinding.ObservableArrayList viewModelBrandViewModels = null;
        android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> viewModelScanSearchTrolleyGet = null;

        // 0x7f covers flags 0 to 6; with none of them set, no view-model field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isBrandDetailEmpty, viewModel replacement, or initial bind.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBrandDetailEmpty
                        viewModelIsBrandDetailEmpty = viewModel.isBrandDetailEmpty;
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when null,
                    // so later changes return through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelIsBrandDetailEmpty);


                    if (viewModelIsBrandDetailEmpty != null) {
                        // read viewModel.isBrandDetailEmpty.get()
                        viewModelIsBrandDetailEmptyGet = viewModelIsBrandDetailEmpty.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsBrandDetailEmptyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isBrandDetailEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelIsBrandDetailEmptyViewInt0ViewViewGoneViewVisible = ((viewModelIsBrandDetailEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandViewModels
                        viewModelBrandViewModels = viewModel.brandViewModels;
                        // read viewModel.brandItemView
                        viewModelBrandItemView = viewModel.brandItemView;
                    }
                    // Slot 1 follows the brand list, so replacing viewModel moves the listener to
                    // the new list.
                    updateRegistration(1, viewModelBrandViewModels);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brandDetailItemView
                        viewModelBrandDetailItemView = viewModel.brandDetailItemView;
                        // read viewModel.brandDetailViewModels
                        viewModelBrandDetailViewModels = viewModel.brandDetailViewModels;
                    }
                    updateRegistration(2, viewModelBrandDetailViewModels);
            }
            // 0x68 is scanSearchTrolley, viewModel replacement, or initial bind.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanSearchTrolley
                        viewModelScanSearchTrolleyGet = viewModel.scanSearchTrolley;
                    }
                    updateRegistration(3, viewModelScanSearchTrolleyGet);


                    // A null ObservableField leaves viewModelScanSearchTrolley null, which is then
                    // passed to the include as-is.
                    if (viewModelScanSearchTrolleyGet != null) {
                        // read viewModel.scanSearchTrolley.get()
                        viewModelScanSearchTrolley = viewModelScanSearchTrolleyGet.get();
                    }
            }
            // 0x70 is toolbar, viewModel replacement, or initial bind.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbarGet = viewModel.toolbar;
                    }
                    updateRegistration(4, viewModelToolbarGet);


                    if (viewModelToolbarGet != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbar = viewModelToolbarGet.get();
                    }
            }
        }
        // View updates repeat the read masks, so a view is touched only when something it depends
        // on was dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            this.emptyText.setVisibility(viewModelIsBrandDetailEmptyViewInt0ViewViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Rebuilt on every 0x2, 0x20 or 0x40 pass, so each change reported for brandViewModels
            // re-applies the adapter with the current item view and list.
            BindingRecyclerViewAdapters.setAdapter(this.rvContent, BindingCollectionAdapters.toItemViewArg(viewModelBrandItemView), viewModelBrandViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.brandDetailRecyclerView, BindingCollectionAdapters.toItemViewArg(viewModelBrandDetailItemView), viewModelBrandDetailViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the include its view model; the include's own views update in
            // executeBindingsOn below.
            this.scanSearchTrolleyBinding.setViewModel(viewModelScanSearchTrolley);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.toolbarBinding.setViewModel(viewModelToolbar);
        }
        // 0x40 is set only by invalidateAll, so setViewModel alone never replaces the layout
        // managers.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.brandDetailRecyclerView, LayoutManagers.linear(true), false);
            BindingRecyclerViewAdapters.setLayoutManager(this.rvContent, LayoutManagers.linear(true), false);
        }
        // Runs after the setViewModel calls above so the includes apply their new view models in
        // this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(scanSearchTrolleyBinding);
    }

    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return DataBindingUtil.<ActivityGoodsClassifyBinding>inflate(inflater, R.layout.activity_goods_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_goods_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsClassifyBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws
        // instead of being cast to the wrong slots.
        if (!"layout/activity_goods_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsClassifyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBrandDetailEmpty
        flag 1 (0x2L): viewModel.brandViewModels
        flag 2 (0x4L): viewModel.brandDetailViewModels
        flag 3 (0x8L): viewModel.scanSearchTrolley
        flag 4 (0x10L): viewModel.toolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isBrandDetailEmpty.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isBrandDetailEmpty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
