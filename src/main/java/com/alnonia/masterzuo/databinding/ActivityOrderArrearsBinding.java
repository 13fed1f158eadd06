/*
 * Binds the order-arrears screen, which is a toolbar include, a TabLayout and a ViewPager inside a
 * LinearLayout, to an OrderArrearsViewModel. Setting the view model, or a change in any of its
 * four observed members (viewModels list, toolbar field, tabs list, page int), ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and runs only the view setters whose masks match. The static inflate and bind factories
 * build the instance, and the included toolbar binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.tabLayout.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ActivityOrderArrearsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the four binding slots; the include inside view 0 (the root LinearLayout) puts
        // the layout_toolbar binding into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // No view is found by id alone; all four slots come from tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpOrderList;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Though annotated Nullable, invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it without a check.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    // variables
    @Nullable
    private OrderArrearsViewModel mViewModel;

    public ActivityOrderArrearsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Slots in the array are 0 root layout, 1 tab layout, 2 pager and 3 the toolbar include,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The layout tags were only needed by mapBindings to find the views, so they are cleared
        // once captured.
        this.mboundView01.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.vpOrderList = (ViewPager) bindings[2];
        this.vpOrderList.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every setter, because the initial all-ones flag value is
        // replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of flag 5, not OR; every mask tested in executeBindings
                // contains 0x20, and setViewPager runs on this flag alone.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding or the included toolbar binding
            // still has dirty bits.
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
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            // A variable of the wrong type makes this cast throw ClassCastException rather than
            // return false.
            setViewModel((OrderArrearsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderArrearsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is part of masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new model re-reads
            // every member, but the tab-to-pager link (0x20 only) is not redone.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the viewModel variable, the same id setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderArrearsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings, 0 to 3;
        // returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTabs((ObservableArrayList<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPage((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag; any other property id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabs(ObservableArrayList<String> ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPageGet = 0;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand<Integer> viewModelOnPageSelected = null;
        ObservableArrayList<String> viewModelTabs = null;
        BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;
        OrderArrearsViewModel viewModel = mViewModel;
        ObservableField<ToolbarViewModel> viewModelToolbar = null;
        ToolbarViewModel viewModelToolbarGet = null;
        ObservableInt viewModelPage = null;

        // 0x3f covers all six flags; with none set, only the included binding is executed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.pageTitles
                        viewModelPageTitles = viewModel.pageTitles;
                    }
                    // Points the slot 0 listener at the current list, or drops it when the model
                    // or list is null, so later list changes reach onChangeViewModelViewModels.
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    updateRegistration(1, viewModelToolbar);

                    // With no toolbar field, viewModelToolbarGet stays null and the include is
                    // given a null view model.
                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabs
                        viewModelTabs = viewModel.tabs;
                    }
                    updateRegistration(2, viewModelTabs);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    updateRegistration(3, viewModelPage);

                    // A null page observable leaves viewModelPageGet at 0, so the pager is moved
                    // to item 0.
                    if (viewModelPage != null) {
                        // read viewModel.page.get()
                        viewModelPageGet = viewModelPage.get();
                    }
            }
            // onPageSelected is not observed, so it is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPageSelected
                        viewModelOnPageSelected = viewModel.onPageSelected;
                    }
            }
        }
        // Example: a toolbar field change sets 0x2, and 0x2 & 0x32 is nonzero, so only the toolbar
        // is pushed, while tabs (0x34) and page (0x38) are skipped.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView0.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setTabs(this.tabLayout, viewModelTabs);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Links the tab layout to the pager only on full invalidation, which happens in the
            // constructor or an explicit invalidateAll.
            ViewBindingAdapter.setViewPager(this.tabLayout, this.vpOrderList);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The page value is pushed whenever the page observable changes or the model is
            // replaced.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItem(this.vpOrderList, viewModelPageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The item view selector, list and page titles are passed together with a null adapter
            // factory, and they are reapplied on any list change or new model.
            BindingCollectionAdapters.setAdapter(this.vpOrderList, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingViewPagerAdapterFactory)null, viewModelPageTitles);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the page-selected command is wired; the scroll and scroll-state command slots
            // receive null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.vpOrderList, (ReplyCommand<Integer>)null, viewModelOnPageSelected, (ReplyCommand<Float>)null);
        }
        // Runs the include's own pending bindings in the same pass, after its view model was set
        // above.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityOrderArrearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then defers to the overload that inflates through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderArrearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding created for it.
        return (ActivityOrderArrearsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_arrears, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderArrearsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderArrearsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_order_arrears, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderArrearsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderArrearsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; a view from any other layout throws
        // RuntimeException here.
        if (!"layout/activity_order_arrears_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderArrearsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.toolbar
        flag 2 (0x4L): viewModel.tabs
        flag 3 (0x8L): viewModel.page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
