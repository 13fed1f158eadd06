/*
 * Binds the order list screen to an OrderListViewModel. An included toolbar layout gets its own
 * ToolbarViewModel, a TabLayout takes tab titles and is linked to a ViewPager, and the ViewPager
 * gets an adapter over the page view models, the current page index and a page-selected command.
 * It uses the same dirty-bit scheme as the order-edit binding, with four observable slots. The
 * nested toolbar binding is kept in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it.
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
import com.alnonia.masterzuo.viewmodel.main.order.OrderListViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ActivityOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Binding of the included toolbar layout. This class never sets toolbar views itself; it only
     * hands the toolbar model to this binding.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout llOrderList;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpOrderList;
    // variables.
    @Nullable
    private OrderListViewModel mViewModel;

    /**
     * The bits are: 0x1 for page list content, 0x2 for the toolbar field, 0x4 for tab titles, 0x8
     * for the page index, 0x10 when the model is replaced, and 0x20 for a full refresh. The -1
     * start value keeps the binding pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares one include under view 0: the layout_toolbar layout, whose binding lands at
        // slot 3 of the view array.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public ActivityOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 is the page list, 1 the toolbar field, 2 the tab titles and 3
        // the page index.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.toolbarBinding);
        this.llOrderList = (LinearLayout) bindings[0];
        this.llOrderList.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.vpOrderList = (ViewPager) bindings[2];
        this.vpOrderList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidates the toolbar as well, so a full refresh also redraws it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        // Sets only 0x10. This still reaches every observable read, because each per-value mask
        // includes that bit.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1:
                // Slot 1 watches the toolbar holder itself, so putting a new ToolbarViewModel into
                // it raises 0x2.
                return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelTabs((ObservableArrayList<String>) object, fieldId);
            case 3:
                return onChangeViewModelPage((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTabs(ObservableArrayList<String> ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPage(ObservableInt ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ToolbarViewModel viewModelToolbarGet = null;
        ObservableArrayList<String> viewModelTabs = null;
        int viewModelPageGet = 0;
        ReplyCommand<Integer> viewModelOnPageSelected = null;
        BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;
        ObservableField<ToolbarViewModel> viewModelToolbar = null;
        ObservableInt viewModelPage = null;
        OrderListViewModel viewModel = mViewModel;

        // For example, setViewModel sets 0x10, which lies in masks 0x31, 0x32, 0x34, 0x30 and
        // 0x38, so every value is re-read and every slot re-registered. 0x10 is not in 0x20, so
        // setViewPager runs only after invalidateAll.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The list, the item selector and the page titles are read together because the pager
            // adapter call takes all three.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewModels
                    viewModelViewModels = viewModel.viewModels;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.pageTitles
                    viewModelPageTitles = viewModel.pageTitles;
                }
                // Moves slot 0's listener to the current list, so edits to it raise 0x1. A null
                // list leaves slot 0 unwatched.
                updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
                // Follows the current holder, so later set calls on it raise 0x2.
                updateRegistration(1, viewModelToolbar);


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
            // The page-selected command has no listener slot. Only a new model or a full refresh
            // re-reads it.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onPageSelected
                    viewModelOnPageSelected = viewModel.onPageSelected;
                }
            }
            // 0x38 covers a page index change, a new model or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.page;
                }
                updateRegistration(3, viewModelPage);


                // With no model or no page field the index stays 0, so the pager is asked for the
                // first page.
                if (viewModelPage != null) {
                    // read viewModel.page.get()
                    viewModelPageGet = viewModelPage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the toolbar model, or null when it is missing, to the child binding. The
            // child writes its own views when executeBindingsOn runs at the end of this pass.
            this.toolbarBinding.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setTabs(this.tabLayout, viewModelTabs);
        }
        // Linking the tabs to the pager depends on the full-refresh bit alone. It happens after
        // construction and after an explicit invalidateAll, but not when the model is swapped.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter.setViewPager(this.tabLayout, this.vpOrderList);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Moves the pager to the model's page index, or to 0 when there is none.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItem(this.vpOrderList, viewModelPageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Gives the pager its item selector, page list and page titles; the adapter factory
            // argument is null.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.vpOrderList, BindingCollectionAdapters.<ViewModel>toItemViewArg((ItemViewSelector) (viewModelItemView)), viewModelViewModels, (BindingViewPagerAdapterFactory) null, viewModelPageTitles);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the page-selected command is set; the two other scroll command arguments are
            // null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(
                    this.vpOrderList,
                    (ReplyCommand) null,
                    (ReplyCommand<Integer>) viewModelOnPageSelected,
                    (ReplyCommand) null
            );

        }
        // Runs the toolbar's own pending bindings last, so the model set above reaches its views
        // in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component for any custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderListBinding) DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's own root tag; a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }

}
