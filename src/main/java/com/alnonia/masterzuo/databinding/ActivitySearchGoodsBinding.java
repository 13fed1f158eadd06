/*
 * Connects the activity_search_goods layout to a SearchGoodsViewModel through Android data
 * binding, using a set of dirty flags that records which inputs changed. Setting the view model,
 * or a change in one of its six watched observables, flips a flag and requests a rebind.
 * executeBindings later snapshots the flags, re-reads only the affected values and pushes them to
 * the load-more footer, swipe refresh, cancel text, recycler list and an included
 * scan-search-trolley layout. The included layout has its own binding, which is invalidated, given
 * a lifecycle owner and executed together with this one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.SearchGoodsViewModel;
import com.alnonia.masterzuo.widget.loadMore.LoadMore;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ActivitySearchGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvSearchGoodsCancel;
    @Nullable
    private SearchGoodsViewModel mViewModel;
    /**
     * Bits: 1 item list, 2 hasMore, 4 empty, 8 scan trolley field, 16 error, 32 complete, 64 view
     * model replaced, 128 full invalidation. Read and written only while holding the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Binding for the layout included inside mboundView1; it is not a plain view, so it is
     * attached with setContainedBinding instead of having its tag cleared.
     */
    @Nullable
    private final LayoutScanSearchTrolleyBinding mboundView11;
    @NonNull
    private final LoadMore mboundView4;
    @NonNull
    private final RecyclerView mboundView5;

    public ActivitySearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observables this binding can watch, matching local field ids 0 to
        // 5 in onFieldChange.
        super(bindingComponent, root, 6);
        this.mDirtyFlags = -1L;
        // Collects the 8 view slots of the layout; slot 6 holds the included binding and slot 7
        // the view listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutScanSearchTrolleyBinding)bindings[6];
        this.setContainedBinding(this.mboundView11);
        this.mboundView4 = (LoadMore)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView)bindings[5];
        this.mboundView5.setTag(null);
        // Found by its id rather than a binding tag, so there is no tag to clear here.
        this.nsvContent = (NestedScrollView)bindings[7];
        this.srlRefresh = (SwipeRefreshLayout)bindings[3];
        this.srlRefresh.setTag(null);
        this.tvSearchGoodsCancel = (TextView)bindings[2];
        this.tvSearchGoodsCancel.setTag(null);
        this.setRootTag(root);
        // Schedules a first full bind, since nothing has been pushed to the views yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 128 is enough to redo everything, because every mask tested in
            // executeBindings contains 128; for example 128 & 246 is 128, so the load-more state
            // is rebound.
            this.mDirtyFlags = 128L;
        }

        // The included binding gets its own full invalidation so both layouts refresh together.
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while either this binding or the included one still has flags not yet flushed by
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Only variable id 1 is accepted, the same id setViewModel announces; any other id returns
     * false so the caller knows nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean localizeViewModel = true;
        if (1 == variableId) {
            this.setViewModel((SearchGoodsViewModel)variable);
        } else {
            localizeViewModel = false;
        }

        return localizeViewModel;
    }

    /**
     * Replacing the view model sets bit 64, which every mask in executeBindings except the
     * layout-manager check contains, so all values are re-read from the new object. Null is
     * allowed and leads to null commands, a null list and false load-more flags being pushed.
     */
    public void setViewModel(@Nullable SearchGoodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SearchGoodsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Forwarded to the included binding too, so both bindings share the same owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings; returning true
     * makes the framework schedule a rebind, while unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelViewModels((ObservableArrayList)object, fieldId);
            case 1:
                return this.onChangeViewModelLoadMoreHasMore((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeViewModelLoadMoreEmpty((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeViewModelScanSearchTrolley((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModelLoadMoreError((ObservableBoolean)object, fieldId);
            case 5:
                return this.onChangeViewModelLoadMoreComplete((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change reported for the whole observable, marks bit 1; other field ids are
     * ignored. The five handlers below follow the same pattern with bits 2, 4, 8, 16 and 32.
     */
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> observableArrayList, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelLoadMoreHasMore(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelLoadMoreEmpty(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelScanSearchTrolley(ObservableField<ScanSearchTrolleyViewModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelLoadMoreError(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelLoadMoreComplete(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults reach the views when the view model or one of its observables is null.
        boolean viewModelLoadMoreEmpty = false;
        SearchGoodsViewModel viewModel = this.mViewModel;
        boolean viewModelLoadMoreHasMore = false;
        ReplyCommand viewModelOnLoadMore = null;
        ScanSearchTrolleyViewModel viewModelScanSearchTrolleyGet = null;
        ReplyCommand viewModelOnCancel = null;
        boolean viewModelLoadMoreError = false;
        boolean viewModelLoadMoreComplete = false;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnRefresh = null;
        ObservableBoolean viewModelLoadMoreEmpty1 = null;
        ObservableBoolean viewModelLoadMoreHasMore1 = null;
        ObservableBoolean viewModelLoadMoreError1 = null;
        ObservableBoolean viewModelLoadMoreComplete1 = null;
        ObservableField<ScanSearchTrolleyViewModel> viewModelScanSearchTrolley = null;
        // 255 covers all eight bits; with none set there is nothing to read.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 is 128 | 64 | 1: a full invalidation, a new view model or a list change.
            if ((dirtyFlags & 193L) != 0L) {
                if (viewModel != null) {
                    viewModelViewModels = viewModel.viewModels;
                    viewModelItemView = viewModel.itemView;
                }

                // Re-registering slot 0 moves the listener onto the current list; with a null list
                // the old listener is dropped.
                this.updateRegistration(0, viewModelViewModels);
            }

            // 192 is 128 | 64; the three commands are read as plain fields, not observables, so
            // they are re-read only on a full invalidation or a new view model.
            if ((dirtyFlags & 192L) != 0L && viewModel != null) {
                viewModelOnCancel = viewModel.onCancel;
                viewModelOnLoadMore = viewModel.onLoadMore;
                viewModelOnRefresh = viewModel.onRefresh;
            }

            // 246 is 128 | 64 | 32 | 16 | 4 | 2. Any one of the four load-more flags changing
            // re-reads all four, since the footer adapter takes them together.
            if ((dirtyFlags & 246L) != 0L) {
                if (viewModel != null) {
                    viewModelLoadMoreHasMore1 = viewModel.loadMoreHasMore;
                    viewModelLoadMoreEmpty1 = viewModel.loadMoreEmpty;
                    viewModelLoadMoreError1 = viewModel.loadMoreError;
                    viewModelLoadMoreComplete1 = viewModel.loadMoreComplete;
                }

                // Slot numbers here must match the cases in onFieldChange, or a change would mark
                // the wrong bit.
                this.updateRegistration(1, viewModelLoadMoreHasMore1);
                this.updateRegistration(2, viewModelLoadMoreEmpty1);
                this.updateRegistration(4, viewModelLoadMoreError1);
                this.updateRegistration(5, viewModelLoadMoreComplete1);
                if (viewModelLoadMoreHasMore1 != null) {
                    viewModelLoadMoreHasMore = viewModelLoadMoreHasMore1.get();
                }

                if (viewModelLoadMoreEmpty1 != null) {
                    viewModelLoadMoreEmpty = viewModelLoadMoreEmpty1.get();
                }

                if (viewModelLoadMoreError1 != null) {
                    viewModelLoadMoreError = viewModelLoadMoreError1.get();
                }

                if (viewModelLoadMoreComplete1 != null) {
                    viewModelLoadMoreComplete = viewModelLoadMoreComplete1.get();
                }
            }

            // 200 is 128 | 64 | 8: the trolley field itself or its owner changed.
            if ((dirtyFlags & 200L) != 0L) {
                if (viewModel != null) {
                    viewModelScanSearchTrolley = viewModel.scanSearchTrolley;
                }

                this.updateRegistration(3, viewModelScanSearchTrolley);
                if (viewModelScanSearchTrolley != null) {
                    viewModelScanSearchTrolleyGet = viewModelScanSearchTrolley.get();
                }
            }
        }

        if ((dirtyFlags & 200L) != 0L) {
            // The included binding gets the trolley view model currently held in the field, or
            // null.
            this.mboundView11.setViewModel(viewModelScanSearchTrolleyGet);
        }

        if ((dirtyFlags & 246L) != 0L) {
            // Argument order is complete, error, empty, hasMore, each false when its observable is
            // missing.
            ViewBindingAdapter.loadMoreComplete(this.mboundView4, viewModelLoadMoreComplete, viewModelLoadMoreError, viewModelLoadMoreEmpty, viewModelLoadMoreHasMore);
        }

        // Commands change only with the view model, so load-more, refresh and the cancel click are
        // rewired together.
        if ((dirtyFlags & 192L) != 0L) {
            ViewBindingAdapter.loadMore(this.mboundView4, viewModelOnLoadMore, null, false);
            ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, null);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvSearchGoodsCancel, viewModelOnCancel);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // Rebuilds the recycler adapter whenever the list or its item selector may have
            // changed.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView5, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, null, null, null, false);
        }

        if ((dirtyFlags & 128L) != 0L) {
            // The layout manager is set only on a full invalidation, such as the first bind, since
            // it depends on no view model value.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5,LayoutManagers.linear(),false);
        }

        // Flushes the included binding after its view model was set above, so it shows the new
        // value in the same pass.
        executeBindingsOn(this.mboundView11);
    }

    static {
        // Eight view slots in total; the view at index 1 holds the scan trolley layout, whose
        // binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_scan_search_trolley"}, new int[]{6}, new int[]{R.layout.layout_scan_search_trolley});
        sViewsWithIds = new SparseIntArray();
        // nsv_content is located by id into slot 7 rather than through a binding tag.
        sViewsWithIds.put(R.id.nsv_content, 7);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_search_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a view with a different or missing tag
        // throws instead of being bound.
        if (!"layout/activity_search_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySearchGoodsBinding(bindingComponent, view);
        }
    }
}
