/*
 * Connects a customer statement detail view model to a screen made of a tab strip, a view pager
 * and an included toolbar layout. Setting the view model, or a change in one of its observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, reads only the view model fields whose bits are set, and re-registers listeners on
 * them. It then pushes the values into the tabs, the pager, the pager adapter and the included
 * toolbar binding, and runs the toolbar's own bindings last. The static inflate and bind factories
 * check the root view's tag before building an instance.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.tabLayout.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ActivityCustomerStatementDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are tracked, indices 0 to 3; the root at index 0 includes the toolbar layout,
        // whose binding is placed at index 3 of the mapped array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.alnonia.masterzuo.R.layout.layout_toolbar});
        // No views are looked up by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @Nullable
    public final com.alnonia.masterzuo.databinding.LayoutToolbarBinding toolbarCustomerStatementDetail;
    @NonNull
    public final android.support.v4.view.ViewPager vpCustomerStatementContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel mViewModel;

    public ActivityCustomerStatementDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the inflated tree and fills indices 0 to 3: root, tab layout, pager and the
        // toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags used to find each view are cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.toolbarCustomerStatementDetail = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.toolbarCustomerStatementDetail);
        this.vpCustomerStatementContent = (android.support.v4.view.ViewPager) bindings[2];
        this.vpCustomerStatementContent.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, so every view gets a value before the first frame.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is set only here, and every mask tested in executeBindings contains it,
                // so the next pass reads and applies everything; it is the only bit that enables
                // the setViewPager call.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar must also rebind fully, or it could keep stale values.
        toolbarCustomerStatementDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has dirty bits or the included toolbar binding reports
     * pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCustomerStatementDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 1, so a caller can tell that the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so replacing the view model re-reads all of its
            // fields; for example, 0x20 & 0x61, 0x64, 0x68 and 0x70 are all non-zero.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that property 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so its bindings follow the same
        // lifecycle.
        toolbarCustomerStatementDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result marks the binding
        // dirty and schedules a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeToolbarCustomerStatementDetail((com.alnonia.masterzuo.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<ToolbarViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelTabs((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPage((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0 counts; any other id is ignored and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCustomerStatementDetail(com.alnonia.masterzuo.databinding.LayoutToolbarBinding ToolbarCustomerStatementDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabs(android.databinding.ObservableArrayList<java.lang.String> ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(android.databinding.ObservableInt ViewModelPage, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        int viewModelPageGet = 0;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnPageSelectedCoreReplyCommand1 = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnPageSelectedCoreReplyCommand = null;
        android.databinding.ObservableInt viewModelPage = null;
        BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;
        CustomerStatementDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<java.lang.String> viewModelTabs = null;
        android.databinding.ObservableField<ToolbarViewModel> viewModelToolbar = null;
        ToolbarViewModel viewModelToolbarGet = null;

        // 0x7d covers every view-model-derived bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40); when none is
        // set, all locals keep their null or zero defaults and only the later checks run.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Example: if only the viewModels list changed, the flags are 0x1; 0x1 & 0x61 is
            // non-zero, so the list, item view and titles are re-read, while 0x1 & 0x60 is zero,
            // so the page-selected command is not.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.pageTitles
                        viewModelPageTitles = viewModel.pageTitles;
                    }
                    // Re-points slot 0 at the current list; when the view model is null, null is
                    // registered here.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onPageSelected
                        viewModelOnPageSelectedCoreReplyCommand = viewModel.onPageSelected;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    // Registration comes before reading get(), so later changes to the toolbar
                    // field come back as slot 2.
                    updateRegistration(2, viewModelToolbar);


                    // viewModelToolbarGet stays null if either the view model or its toolbar field
                    // is null.
                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tabs
                        viewModelTabs = viewModel.tabs;
                    }
                    updateRegistration(3, viewModelTabs);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    updateRegistration(4, viewModelPage);


                    if (viewModelPage != null) {
                        // read viewModel.page.get()
                        viewModelPageGet = viewModelPage.get();
                    }
            }
        }
        // Tabs are reapplied when the tab list changed or the view model was replaced.
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setTabs(tabLayout, viewModelTabs);
        }
        // Because only invalidateAll sets 0x40, the tab layout and pager are linked on full
        // invalidation, such as the one in the constructor, and not on ordinary field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapter.setViewPager(tabLayout, this.vpCustomerStatementContent);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The toolbar view model is handed to the included binding, which applies it in its
            // own pass.
            this.toolbarCustomerStatementDetail.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The pager is moved to the page index read above, or to 0 when it is absent.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItemNow(this.vpCustomerStatementContent, viewModelPageGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter is rebuilt from the item view selector, the list and the page titles,
            // with a null factory argument.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.vpCustomerStatementContent, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingViewPagerAdapterFactory) null, viewModelPageTitles);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The view model's onPageSelected command is passed as the middle argument; the first
            // and third arguments get the local viewModelOnPageSelectedCoreReplyCommand1, which
            // this method leaves null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.vpCustomerStatementContent, 
                    viewModelOnPageSelectedCoreReplyCommand1, viewModelOnPageSelectedCoreReplyCommand, 
                    viewModelOnPageSelectedCoreReplyCommand1);
        }
        // Runs after the toolbar view model is set, so the toolbar shows the new value in this
        // same pass.
        executeBindingsOn(toolbarCustomerStatementDetail);
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCustomerStatementDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_statement_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_customer_statement_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerStatementDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from; a view from any other layout is rejected
        // with an exception naming the tag found.
        if (!"layout/activity_customer_statement_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerStatementDetailBinding(bindingComponent, view);
    }

    /**
     * The all-bits-set starting value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): toolbar_customer_statement_detail
        flag 2 (0x4L): viewModel.toolbar
        flag 3 (0x8L): viewModel.tabs
        flag 4 (0x10L): viewModel.page
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
