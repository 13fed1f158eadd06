/*
 * Binds a layout holding a SwipeRefreshLayout, a LoadMore widget and a RecyclerView to a
 * CustomerBalanceDataItemViewModel. Replacing the view model, or a change in any of its five
 * watched observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values into the views. The list and
 * item selector go to the RecyclerView adapter, the four load-more booleans go to the LoadMore
 * state, and the two commands go to the load-more and refresh listeners. Every static inflate and
 * bind path ends in the constructor.
 */
package com.alnonia.masterzuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemViewModel;

public class ItemCustomerBalanceDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlSystemMessageRefresh;
    @Nullable
    private CustomerBalanceDataItemViewModel mViewModel;
    /**
     * Bits are 0x1 list, 0x2 hasMore, 0x4 empty, 0x8 error, 0x10 complete, 0x20 view model
     * replaced, and 0x40 full invalidation. The field starts with every bit set, but the
     * constructor's invalidateAll then replaces it with 0x40 alone. Every read or write of it
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemCustomerBalanceDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 3 views of the layout by index: 0 the SwipeRefreshLayout root, 1 the
        // LoadMore and 2 the RecyclerView, as the casts below assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[1];
        // Each view's tag is cleared once the view is held in a field, while the root receives the
        // binding's own tag through setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.srlSystemMessageRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.srlSystemMessageRefresh.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are set up before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone is enough for a full pass, because every mask tested in
            // executeBindings (0x7f, 0x61, 0x7e, 0x60, 0x40) contains it. Assigning instead of
            // ORing loses nothing, since that pass covers every other bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a pass has been requested but executeBindings has not yet taken
            // and cleared the flags.
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is known. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((CustomerBalanceDataItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CustomerBalanceDataItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: flags 0 become 0x20. Then 0x20 & 0x61, 0x20 & 0x7e and 0x20 & 0x60 are all
            // non-zero, but 0x20 & 0x40 is zero, so the next pass re-reads every field of the new
            // model but keeps the layout manager. A null model is allowed: that pass drops the old
            // registrations and pushes false flags and null commands.
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that variable 1 changed, then schedules the
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CustomerBalanceDataItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings. An
        // unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<ViewModel>) object, fieldId);
            case 1:
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only a change reported with fieldId BR._all marks bit 0x1 and returns true. Any other
        // field id is ignored and returns false, so no rebind follows.
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMoreHasMore(android.databinding.ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized (this) {
                // Bit 0x2 only falls inside mask 0x7e, so the pass it causes recomputes just the
                // LoadMore state.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized (this) {
                // Same rule as hasMore, marking bit 0x4.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized (this) {
                // Same rule, marking bit 0x8.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized (this) {
                // Same rule, marking bit 0x10.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These locals start as null and false. With a null view model they reach the adapters
        // unchanged.
        boolean viewModelLoadMoreHasMore1 = false;
        android.databinding.ObservableArrayList<ViewModel> viewModelViewModels = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        boolean viewModelLoadMoreEmpty1 = false;
        boolean viewModelLoadMoreError1 = false;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        boolean viewModelLoadMoreComplete1 = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<ViewModel> viewModelItemView = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemViewModel viewModel = mViewModel;

        // Mask 0x7f covers every bit from 0x1 to 0x40, so this block runs for any pending change.
        // It only reads values; the view updates come after it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 means list (0x1), new model (0x20) or full invalidation (0x40). The list
            // and item selector are read together because the adapter call needs both.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                    }
                    // Moves slot 0's listener to the current list. A null model passes null, which
                    // drops the listener on any earlier list.
                    updateRegistration(0, viewModelViewModels);


                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
            }
            // Mask 0x7e is every bit except 0x1, so a change to the list alone does not re-read
            // the four booleans.
            if ((dirtyFlags & 0x7eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadMoreHasMore
                        viewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                        // read viewModel.loadMoreEmpty
                        viewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                        // read viewModel.loadMoreError
                        viewModelLoadMoreError = viewModel.loadMoreError;
                        // read viewModel.loadMoreComplete
                        viewModelLoadMoreComplete = viewModel.loadMoreComplete;
                    }
                    // Registering before the get() calls below means a value that changes after
                    // being read still sets its dirty bit and causes another pass.
                    updateRegistration(1, viewModelLoadMoreHasMore);
                    updateRegistration(2, viewModelLoadMoreEmpty);
                    updateRegistration(3, viewModelLoadMoreError);
                    updateRegistration(4, viewModelLoadMoreComplete);


                    // Each get() is skipped when its observable is null, leaving that flag false.
                    if (viewModelLoadMoreHasMore != null) {
                        // read viewModel.loadMoreHasMore.get()
                        viewModelLoadMoreHasMore1 = viewModelLoadMoreHasMore.get();
                    }


                    if (viewModelLoadMoreEmpty != null) {
                        // read viewModel.loadMoreEmpty.get()
                        viewModelLoadMoreEmpty1 = viewModelLoadMoreEmpty.get();
                    }


                    if (viewModelLoadMoreError != null) {
                        // read viewModel.loadMoreError.get()
                        viewModelLoadMoreError1 = viewModelLoadMoreError.get();
                    }


                    if (viewModelLoadMoreComplete != null) {
                        // read viewModel.loadMoreComplete.get()
                        viewModelLoadMoreComplete1 = viewModelLoadMoreComplete.get();
                    }
            }
            // The commands are plain fields with no registration, so they are re-read only on bit
            // 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                    }
            }
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // Arguments are passed in the order complete, error, empty, hasMore. Example: only
            // loadMoreError fired, so flags are 0x8. Then 0x8 & 0x7e is non-zero and this runs,
            // while 0x8 & 0x60, 0x61 and 0x40 are zero, so nothing else is touched.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMoreComplete(this.mboundView1, viewModelLoadMoreComplete1, viewModelLoadMoreError1, viewModelLoadMoreEmpty1, viewModelLoadMoreHasMore1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The remaining arguments are passed as they stand. This line and the next rerun only
            // on bit 0x20 or 0x40.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.loadMore(this.mboundView1, viewModelOnLoadMore, null, false);
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlSystemMessageRefresh, viewModelOnRefresh, 1200L, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Installs the list and item selector through the collection adapter library, with no
            // custom adapter factory, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on bit 0x40, meaning the constructor's pass and later invalidateAll calls.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(true), false);
        }
    }

    // Static Methods
    @NonNull
    public static ItemCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_customer_balance_data under root and returns its binding.
        // The view is attached to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemCustomerBalanceDataBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.item_customer_balance_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerBalanceDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.item_customer_balance_data, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCustomerBalanceDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerBalanceDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, fails here with a RuntimeException that
        // names the tag found.
        if (!"layout/item_customer_balance_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomerBalanceDataBinding(bindingComponent, view);
    }
}
