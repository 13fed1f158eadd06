/*
 * Connects the order list pager layout to an OrderListPagerViewModel and keeps the views in step
 * with it. The constructor pulls the views and an included search layout binding out of the
 * inflated hierarchy. Setters and observable callbacks only set bits in a shared dirty mask under
 * a lock. executeBindings reads and clears that mask, then pushes just the affected values into
 * the load-more footer, the swipe-refresh layout, the recycler view and the included binding. The
 * static factories inflate or check a root view before building the binding.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListPagerViewModel;
import com.alnonia.masterzuo.widget.loadMore.LoadMore;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class PagerOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final LayoutScanSearchTrolleyBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LoadMore mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @Nullable
    private OrderListPagerViewModel mViewModel;
    /**
     * Bit mask of pending work: 1 list, 2 hasMore, 4 empty, 8 error, 16 complete, 32 search field,
     * 64 view model variable, 128 full rebind; the constructor's invalidateAll replaces the
     * starting -1 with 128.
     */
    private long mDirtyFlags = -1L;

    public PagerOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable registration slots, which are the local ids 0 to 5
        // handled in onFieldChange.
        super(bindingComponent, root, 6);
        // The returned array is indexed by slot: 0 root LinearLayout, 1 refresh layout, 2
        // LoadMore, 3 RecyclerView, 4 included binding, 5 scroll view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutScanSearchTrolleyBinding)bindings[4];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        // Binding-tagged views have their tags cleared once mapped; nsvContent was found by id, so
        // its tag is left alone.
        this.mboundView01.setTag((Object)null);
        this.mboundView2 = (LoadMore)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (RecyclerView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.nsvContent = (NestedScrollView)bindings[5];
        this.srlRefresh = (SwipeRefreshLayout)bindings[1];
        this.srlRefresh.setTag((Object)null);
        this.setRootTag(root);
        // Sets bit 128 so the first executeBindings also installs the layout manager.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 128 lies inside every mask tested in
            // executeBindings (193, 222, 192, 224 and 128), so every branch runs.
            this.mDirtyFlags = 128L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or the included binding still has work,
     * checking the included one only outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 1 (the view model) is accepted; any other id returns false so the caller
     * knows it was not handled here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((OrderListPagerViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 64, which is in masks 193, 222, 192 and 224, so every view-model-derived value is
     * re-read; the layout manager (mask 128 only) is not recreated.
     */
    public void setViewModel(@Nullable OrderListPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderListPagerViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Forwards the owner to the included binding so both share the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so each case casts
     * to the type registered in that slot; true means a dirty bit was set.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelViewModels((ObservableArrayList)object, fieldId);
            case 1:
                return this.onChangeViewModelLoadMoreHasMore((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeViewModelLoadMoreEmpty((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeViewModelLoadMoreError((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeViewModelLoadMoreComplete((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeViewModelSearch((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Acts only on fieldId 0 (a change to the whole observable) and marks bit 1; any other fieldId
     * returns false and leaves the mask as it is.
     */
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Same pattern as the list handler, marking bit 2.
     */
    private boolean onChangeViewModelLoadMoreHasMore(ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Same pattern, marking bit 4.
     */
    private boolean onChangeViewModelLoadMoreEmpty(ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Same pattern, marking bit 8.
     */
    private boolean onChangeViewModelLoadMoreError(ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Same pattern, marking bit 16.
     */
    private boolean onChangeViewModelLoadMoreComplete(ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Same pattern, marking bit 32.
     */
    private boolean onChangeViewModelSearch(ObservableField<ScanSearchTrolleyViewModel> ViewModelSearch, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderListPagerViewModel viewModel = this.mViewModel;
        ScanSearchTrolleyViewModel viewModelSearchGet = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ReplyCommand viewModelOnRefresh = null;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreCompleteGet = false;
        ReplyCommand viewModelOnLoadMore = null;
        ObservableBoolean viewModelLoadMoreEmpty = null;
        ObservableBoolean viewModelLoadMoreHasMore = null;
        ObservableBoolean viewModelLoadMoreError = null;
        ObservableBoolean viewModelLoadMoreComplete = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        // 255 covers all eight bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 = 128|64|1: the list and item selector are re-read on a full rebind, a new view
            // model, or a list change.
            if ((dirtyFlags & 193L) != 0L) {
                if (viewModel != null) {
                    viewModelViewModels = viewModel.viewModels;
                    viewModelItemView = viewModel.itemView;
                }

                // Moves the slot-0 listener to the current list; with no view model this passes
                // null and the slot listens to nothing.
                updateRegistration(0, viewModelViewModels);
            }

            // 222 = 128|64|16|8|4|2: a change in any one load-more flag re-reads all four, because
            // loadMoreComplete takes them together.
            if ((dirtyFlags & 222L) != 0L) {
                if (viewModel != null) {
                    viewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                    viewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                    viewModelLoadMoreError = viewModel.loadMoreError;
                    viewModelLoadMoreComplete = viewModel.loadMoreComplete;
                }

                updateRegistration(1, viewModelLoadMoreHasMore);
                updateRegistration(2, viewModelLoadMoreEmpty);
                updateRegistration(3, viewModelLoadMoreError);
                updateRegistration(4, viewModelLoadMoreComplete);
            }

            // 192 = 128|64: the commands are not observable, so they are read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 192L) != 0L && viewModel != null) {
                viewModelOnLoadMore = viewModel.onLoadMore;
                viewModelOnRefresh = viewModel.onRefresh;
            }

            // 224 = 128|64|32: the search field is re-registered and its current value read.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableField<ScanSearchTrolleyViewModel> viewModelSearch = null;
                if (viewModel != null) {
                    viewModelSearch = viewModel.search;
                }

                updateRegistration(5, viewModelSearch);
                if (viewModelSearch != null) {
                    // viewModelSearchGet stays null when the view model or its search field is
                    // null, and that null is what the included binding receives.
                    viewModelSearchGet = viewModelSearch.get();
                }
            }

            if ((dirtyFlags & 222L) != 0L) {
                if (viewModelLoadMoreEmpty != null) {
                    viewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                }

                if (viewModelLoadMoreHasMore != null) {
                    viewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                }

                if (viewModelLoadMoreError != null) {
                    viewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                }

                if (viewModelLoadMoreComplete != null) {
                    viewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                }
            }
        }

        if ((dirtyFlags & 224L) != 0L) {
            this.mboundView0.setViewModel(viewModelSearchGet);
        }

        if ((dirtyFlags & 222L) != 0L) {
            // Any flag whose field is missing is passed as false, e.g. with no view model all four
            // arguments are false.
            ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }

        // Refresh and load-more commands are rewired together under the same 192 mask they were
        // read under.
        if ((dirtyFlags & 192L) != 0L) {
            ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (String)null, false);
            ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (String)null);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // Rebuilds the recycler view adapter from the current item selector and list, both
            // null when there is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, false);
        }

        // Bit 128 alone is set only by invalidateAll, so the layout manager is installed on the
        // first bind and on a full rebind, not on a view model change.
        if ((dirtyFlags & 128L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear(true), false);
        }

        // Runs the included binding after its view model was set above, so its views update in the
        // same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PagerOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.pager_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.pager_order_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static PagerOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of pager_order_list carries this tag; any other view gets a
        // RuntimeException naming the tag it does have.
        if (!"layout/pager_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PagerOrderListBinding(bindingComponent, view);
        }
    }

    static {
        // Six slots, matching the counts passed to the constructor's super and mapBindings calls.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that view index 0 (the root LinearLayout) includes layout_scan_search_trolley,
        // whose binding goes into slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_scan_search_trolley"}, new int[]{4}, new int[]{R.layout.layout_scan_search_trolley});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 5);
    }
}
