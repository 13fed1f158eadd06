/*
 * Binds a tag-layout root view to a DetailTagViewModel: the show flag makes the view VISIBLE or
 * GONE, and itemView with itemViewModels go to ViewBindingAdapter.initTagLayout. Setting the view
 * model, a change in either observable, or invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the outputs they
 * select. The static inflate and bind methods end in the constructor, which marks everything
 * dirty.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagViewModel;

public class LayoutGoodsDetailTagsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final com.alnonia.masterzuo.widget.taglayout.CcTagLayout tagLayout;
    @Nullable
    private DetailTagViewModel mViewModel;
    /**
     * Bits: 0x1 itemViewModels changed, 0x2 show changed, 0x4 new view model, 0x8 invalidateAll.
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed up is the number of observable slots (0 for itemViewModels, 1 for show). The 1
     * given to mapBindings is the view count, so bindings holds only the root tag layout.
     */
    public LayoutGoodsDetailTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tagLayout = (com.alnonia.masterzuo.widget.taglayout.CcTagLayout) bindings[0];
        // Clears the layout marker that bind checked; setRootTag then records this binding on the
        // root view.
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x8 on its own falls inside both masks 0xd and 0xe, so every output
     * is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 1, the id setViewModel reports through notifyPropertyChanged, is accepted; any other
     * id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DetailTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass unregisters both listeners and sets the view GONE.
     */
    public void setViewModel(@Nullable DetailTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public DetailTagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemViewModels((android.databinding.ObservableList<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; other ids set no bit and return false.
     */
    private boolean onChangeViewModelItemViewModels(android.databinding.ObservableList<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel> ViewModelItemViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShow(android.databinding.ObservableBoolean ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only show changed, the snapshot is 0x2. 0x2 & 0xe is non-zero, so visibility is
     * recomputed, while 0x2 & 0xd is zero, so initTagLayout is not called again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock the setters use, so a change during this
        // pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailTagViewModel viewModel = mViewModel;
        int viewModelShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel> viewModelItemViewModels = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableBoolean viewModelShow = null;
        boolean viewModelShowGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Re-registering keeps slot 0 on the current list. Passing null drops the old
                    // listener, so a replaced view model's list no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelItemViewModels);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.show
                        viewModelShow = viewModel.show;
                    }
                    updateRegistration(1, viewModelShow);


                    // A null view model or null show field leaves the value false, which maps to
                    // View.GONE.
                    if (viewModelShow != null) {
                        // read viewModel.show.get()
                        viewModelShowGet = viewModelShow.get();
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModelShowGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.show.get() ? View.VISIBLE : View.GONE
                        viewModelShowViewVISIBLEViewGONE = ((viewModelShowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tagLayout.setVisibility(viewModelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives nulls for both arguments when there is no view model.
            com.alnonia.masterzuo.viewmodel.base.radiogroup.ViewBindingAdapter.initTagLayout(this.tagLayout, viewModelItemView, viewModelItemViewModels);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. Those taking a parent go
     * through DataBindingUtil.inflate; those without one inflate unattached and go straight to
     * bind.
     */
    public static LayoutGoodsDetailTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsDetailTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutGoodsDetailTagsBinding)DataBindingUtil.inflate(inflater, com.alnonia.masterzuo.R.layout.layout_goods_detail_tags, root, attachToRoot, bindingComponent);
    }
    public static LayoutGoodsDetailTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsDetailTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.layout_goods_detail_tags, null, false), bindingComponent);
    }
    public static LayoutGoodsDetailTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsDetailTagsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/layout_goods_detail_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGoodsDetailTagsBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): viewModel.itemViewModels
        flag 1 (0x2L): viewModel.show
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.show.get() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.show.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
