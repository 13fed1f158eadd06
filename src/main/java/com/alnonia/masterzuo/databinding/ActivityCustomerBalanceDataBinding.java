/*
 * Binds the customer balance screen to a CustomerBalanceDataViewModel. A TabLayout takes its tabs
 * from the view model's tab list, and a ViewPager is fed the child view models with an item view
 * selector and page titles. The pager's current item follows an ObservableInt and its page changes
 * run a command, while an included toolbar binding receives the toolbar model. Changes set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock, re-reads
 * and re-registers only what those bits cover, and ties the tab layout to the pager only on a full
 * invalidation.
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
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ActivityCustomerBalanceDataBinding extends ViewDataBinding {
  /**
   * The root (slot 0) includes layout_toolbar, whose binding is stored at index 3, so the array
   * holds indexes 0 through 3.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null because the bound views are found by their tags and none by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {3},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = null;
  }

  // variables
  @Nullable
  private CustomerBalanceDataViewModel mViewModel;


  // views
  @Nullable
  public final LayoutToolbarBinding toolbarCustomerBalanceList;

  /**
   * Its tabs are rebuilt from viewModel.tabs and it is attached to the pager once per full
   * invalidation.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpCustomerBalanceContent;


  // runtime
  @NonNull
  private final LinearLayout mboundView0;

  // status bits
  private long mDirtyFlags = -1L;

  /**
   * Mapped indexes: 0 root LinearLayout, 1 tab layout, 2 view pager, 3 toolbar binding; ending
   * with invalidateAll makes the first pass bind everything, including the tab-to-pager link.
   */
  public ActivityCustomerBalanceDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the number of observer slots (0 to 4) matching the cases in onFieldChange.
    super(bindingComponent, root, 5);
    Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabLayout = (TabLayout) bindings[1];
    this.tabLayout.setTag(null);
    this.toolbarCustomerBalanceList = (LayoutToolbarBinding) bindings[3];
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbarCustomerBalanceList);
    this.vpCustomerBalanceContent = (ViewPager) bindings[2];
    this.vpCustomerBalanceContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit layout: 0x1 viewModels, 0x2 toolbar child, 0x4 toolbar field, 0x8 tabs, 0x10 page, 0x20
   * viewModel variable, 0x40 full invalidation. Bit 0x40 is in every mask in executeBindings and
   * is the only bit that runs setViewPager.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    toolbarCustomerBalanceList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarCustomerBalanceList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Variable id 1 is viewModel; any other id returns false, and an object of the wrong type fails
   * at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1 is the id of the viewModel variable
      if (1 == variableId) {
          setViewModel((CustomerBalanceDataViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x20 is in every data mask, so a new view model re-reads all members and re-registers
   * slots 0, 2, 3 and 4 on its fields, but it does not re-run setViewPager, which needs 0x40.
   */
  public void setViewModel(@Nullable CustomerBalanceDataViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Nullable
  public CustomerBalanceDataViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarCustomerBalanceList.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slots: 0 viewModels list, 1 toolbar child, 2 toolbar field, 3 tabs list, 4 page; unknown slots
   * return false and cause no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
      case 1 :
        return onChangeToolbarCustomerBalanceList((LayoutToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
      case 3 :
        return onChangeViewModelTabs((ObservableArrayList<String>) object, fieldId);
      case 4 :
        return onChangeViewModelPage((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1, which makes the next pass re-run setAdapter with the current list
   * and its selector and titles.
   */
  private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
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
  /**
   * Bit 0x2 is excluded from the 0x7d read mask, so this only causes a pass in which
   * executeBindingsOn rebinds the child.
   */
  private boolean onChangeToolbarCustomerBalanceList(LayoutToolbarBinding ToolbarCustomerBalanceList, int fieldId) {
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
  private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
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
  private boolean onChangeViewModelTabs(ObservableArrayList<String> ViewModelTabs, int fieldId) {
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
  private boolean onChangeViewModelPage(ObservableInt ViewModelPage, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemViewSelector<ViewModel> viewModelItemView = null;
    int viewModelPageGet = 0;
    ToolbarViewModel viewModelToolbarGet = null;
    CustomerBalanceDataViewModel viewModel = mViewModel;
    ObservableInt viewModelPage = null;
    ObservableField<ToolbarViewModel> viewModelToolbar = null;
    ReplyCommand viewModelOnPageSelected = null;
    ObservableArrayList<String> viewModelTabs = null;
    ObservableArrayList<ViewModel> viewModelViewModels = null;
    BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;

    // 0x7d covers every bit except 0x2, the toolbar child.
    if ((dirtyFlags & 0x7dL) != 0) {


        // The list, item view selector and page titles are read together, but only the list is
        // observable and registered in slot 0; the selector and titles are refreshed only by 0x20
        // or 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewModels
                    viewModelViewModels = viewModel.viewModels;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.pageTitles
                    viewModelPageTitles = viewModel.pageTitles;
                }
                updateRegistration(0, viewModelViewModels);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.toolbar;
                }
                updateRegistration(2, viewModelToolbar);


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
                // Only the list reference is tracked here; slot 3 sets 0x8 on its changes so
                // setTabs runs again.
                updateRegistration(3, viewModelTabs);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.page;
                }
                updateRegistration(4, viewModelPage);


                // Stays 0 when the view model or the field is null, so the pager is moved to its
                // first item.
                if (viewModelPage != null) {
                    // read viewModel.page.get()
                    viewModelPageGet = viewModelPage.get();
                }
        }
        // The page-selected command is a plain field, read only on a view model swap or a full
        // invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onPageSelected
                    viewModelOnPageSelected = viewModel.onPageSelected;
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x68L) != 0) {

        ViewBindingAdapter.setTabs(this.tabLayout, viewModelTabs);
    }
    // Only invalidateAll sets 0x40, as in the constructor, so the tab layout is tied to the pager
    // once there and not again on a view model swap.
    if ((dirtyFlags & 0x40L) != 0) {

        ViewBindingAdapter.setViewPager(this.tabLayout, this.vpCustomerBalanceContent);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        // Null is handed to the child when there is no view model or the field is empty.
        this.toolbarCustomerBalanceList.setViewModel(viewModelToolbarGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // Runs on a page change, a view model swap or a full invalidation, with the value read
        // above.
        com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItemNow(this.vpCustomerBalanceContent, viewModelPageGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Re-run on any list change (0x1), view model swap or full invalidation, using the
        // selector, list and titles read in the 0x61 block.
        BindingCollectionAdapters.setAdapter(this.vpCustomerBalanceContent, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingViewPagerAdapterFactory) null, viewModelPageTitles);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.vpCustomerBalanceContent, null, viewModelOnPageSelected, null);
    }
    // Runs after the child's view model was set above, so the toolbar reflects it in the same
    // pass.
    executeBindingsOn(toolbarCustomerBalanceList);
  }

  @NonNull
  public static ActivityCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCustomerBalanceDataBinding)DataBindingUtil.<ActivityCustomerBalanceDataBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_customer_balance_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, then passed through bind so the root tag is checked.
    return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_customer_balance_data, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCustomerBalanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCustomerBalanceDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of activity_customer_balance_data carries this tag; any other view throws a
    // RuntimeException that names the tag it found.
    if (!"layout/activity_customer_balance_data_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCustomerBalanceDataBinding(bindingComponent, view);
  }
}
