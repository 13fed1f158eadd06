/*
 * Binds the pager_order_arrears layout to an OrderArrearsPagerViewModel: a pull-to-refresh list
 * with load-more state, a select-all control and a pay bar that shows a price and a count. Calls
 * to setViewModel and changes in nine observed fields of the view model each set a bit in one
 * shared long of dirty flags, always under synchronized(this). executeBindings takes and clears
 * those bits, re-reads only the view-model members behind the bits that are set, re-registers
 * listeners on the observables it read, and then pushes values and commands into the views. The
 * click and refresh commands and the list's layout manager are bound only when the view model is
 * replaced or everything is invalidated.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerViewModel;

public class PagerOrderArrearsBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the scroll view is found by id, as slot 9; the other nine slots are found through
        // layout tags, which is why nsvContent is the one view whose tag is not cleared below.
        sViewsWithIds.put(R.id.nsv_content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView2;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvContent;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    // variables
    @Nullable
    private OrderArrearsPagerViewModel mViewModel;

    public PagerOrderArrearsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching the local field ids 0 to 8 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 9);
        // Ten slots: 0 is the root LinearLayout, 1 the SwipeRefreshLayout, 2 to 8 the tagged child
        // views and 9 the scroll view, and every cast below depends on this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nsvContent = (android.support.v4.widget.NestedScrollView) bindings[9];
        // The pay bar sits in slot 4 and the refresh layout in slot 1, so fields are not assigned
        // in slot order.
        this.payLayout = (android.widget.LinearLayout) bindings[4];
        this.payLayout.setTag(null);
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.srlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 (0x400) is part of every mask tested in executeBindings, so the next pass
                // re-reads every member and rewrites every view; it is also the only bit that
                // makes the layout manager get set.
                mDirtyFlags = 0x400L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false and changes
        // nothing, and a value of the wrong type for id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((OrderArrearsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderArrearsPagerViewModel ViewModel) {
        // The new reference is stored before bit 9 (0x200) is set, so the next pass reads the new
        // model's members; bit 9 is in every mask except the layout-manager one, so each
        // observable is re-read and re-registered, which replaces the previous model's listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 1 changed, then asks for a rebind pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderArrearsPagerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts to the type registered in that slot; a slot outside 0 to 8 returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelPayPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowPay((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPayCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSelectALl((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelViewModels, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change of its observable, and
        // returns true so the base binding schedules a rebind; slot 0 sets 0x1, slot 1 sets 0x2
        // and so on, doubling up to slot 8 setting 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayPrice(android.databinding.ObservableField<java.lang.String> ViewModelPayPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreHasMore(android.databinding.ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPay(android.databinding.ObservableBoolean ViewModelShowPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayCount(android.databinding.ObservableField<java.lang.String> ViewModelPayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectALl(android.databinding.ObservableBoolean ViewModelSelectALl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen inside the lock, so a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, so with a null view model the texts become null,
        // the flags false and the pay bar GONE.
        java.lang.String viewModelPayPriceGet = null;
        android.databinding.ObservableBoolean viewModelLoadMoreHasMore = null;
        android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelViewModels = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelSelectALlGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        boolean viewModelLoadMoreCompleteGet = false;
        android.databinding.ObservableBoolean viewModelShowPay = null;
        boolean viewModelShowPayGet = false;
        int viewModelShowPayViewVISIBLEViewGONE = 0;
        boolean viewModelLoadMoreErrorGet = false;

        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMore = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayPrice = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnSelectALl = null;
        java.lang.String viewModelPayCountGet = null;
        android.databinding.ObservableBoolean viewModelLoadMoreEmpty = null;
        OrderArrearsPagerViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelLoadMoreError = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefresh = null;
        android.databinding.ObservableBoolean viewModelSelectALl = null;
        android.databinding.ObservableBoolean viewModelLoadMoreComplete = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnToPay = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayCount = null;

        // 0x6cc is 0x400 | 0x200 | 0x80 | 0x40 | 0x8 | 0x4: a full invalidate, a new view model,
        // or any of the four load-more flags; all four are read together because the load-more
        // view takes them in one call.
        if ((dirtyFlags & 0x6ccL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadMoreHasMore
                    viewModelLoadMoreHasMore = viewModel.loadMoreHasMore;
                    // read viewModel.loadMoreError
                    viewModelLoadMoreError = viewModel.loadMoreError;
                    // read viewModel.loadMoreComplete
                    viewModelLoadMoreComplete = viewModel.loadMoreComplete;
                    // read viewModel.loadMoreEmpty
                    viewModelLoadMoreEmpty = viewModel.loadMoreEmpty;
                }
                // Registering in the same slot again replaces the old listener, so after a model
                // swap the old observables no longer trigger rebinds; a null observable leaves the
                // slot without a listener.
                updateRegistration(2, viewModelLoadMoreHasMore);
                updateRegistration(6, viewModelLoadMoreError);
                updateRegistration(7, viewModelLoadMoreComplete);
                updateRegistration(3, viewModelLoadMoreEmpty);


                // An observable that is missing leaves its value at false.
                if (viewModelLoadMoreHasMore != null) {
                    // read viewModel.loadMoreHasMore.get()
                    viewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                }
                if (viewModelLoadMoreError != null) {
                    // read viewModel.loadMoreError.get()
                    viewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                }
                if (viewModelLoadMoreComplete != null) {
                    // read viewModel.loadMoreComplete.get()
                    viewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                }
                if (viewModelLoadMoreEmpty != null) {
                    // read viewModel.loadMoreEmpty.get()
                    viewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                }
        }
        // 0x601 adds bit 0, so the list and its item view selector are re-read when the list
        // reports a whole-value change, not only when the model is swapped.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewModels
                    viewModelViewModels = viewModel.viewModels;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // The list sits in slot 0, so its whole-value change sets 0x1 through
                // onChangeViewModelViewModels.
                updateRegistration(0, viewModelViewModels);
        }
        // 0x602: the price is re-read on its own bit 1, on a model change or on a full invalidate.
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.payPrice
                    viewModelPayPrice = viewModel.payPrice;
                }
                // Slot 1 ties payPrice changes to bit 0x2.
                updateRegistration(1, viewModelPayPrice);


                if (viewModelPayPrice != null) {
                    // read viewModel.payPrice.get()
                    viewModelPayPriceGet = viewModelPayPrice.get();
                }
        }
        // 0x610: bit 4 (0x10) alone is enough to recompute the pay bar's visibility.
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showPay
                    viewModelShowPay = viewModel.showPay;
                }
                updateRegistration(4, viewModelShowPay);


                // A null showPay leaves the value false, which maps to GONE below; only true gives
                // VISIBLE.
                if (viewModelShowPay != null) {
                    // read viewModel.showPay.get()
                    viewModelShowPayGet = viewModelShowPay.get();
                }
            if((dirtyFlags & 0x610L) != 0) {
                if(viewModelShowPayGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.showPay.get() ? View.VISIBLE : View.GONE
                viewModelShowPayViewVISIBLEViewGONE = (viewModelShowPayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x620: the count text is re-read on bit 5, on a model change or on a full invalidate.
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.payCount
                    viewModelPayCount = viewModel.payCount;
                }
                updateRegistration(5, viewModelPayCount);


                if (viewModelPayCount != null) {
                    // read viewModel.payCount.get()
                    viewModelPayCountGet = viewModelPayCount.get();
                }
        }
        // 0x700 is 0x400 | 0x200 | 0x100, so selectALl is re-read on its own bit 8 as well as on a
        // model change or a full invalidate.
        if ((dirtyFlags & 0x700L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectALl
                    viewModelSelectALl = viewModel.selectALl;
                }
                updateRegistration(8, viewModelSelectALl);


                if (viewModelSelectALl != null) {
                    // read viewModel.selectALl.get()
                    viewModelSelectALlGet = viewModelSelectALl.get();
                }
        }
        // 0x600: the four ReplyCommand members have no observable wrapper, so they are read only
        // when the view model is replaced or everything is invalidated; assigning a new command to
        // a live model takes effect only at that point.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                    // read viewModel.onRefresh
                    viewModelOnRefresh = viewModel.onRefresh;
                    // read viewModel.onToPay
                    viewModelOnToPay = viewModel.onToPay;
                    // read viewModel.onSelectALl
                    viewModelOnSelectALl = viewModel.onSelectALl;
                }
        }
        if ((dirtyFlags & 0x6ccL) != 0) {

            // The four load-more states go in the order complete, error, empty, hasMore, and the
            // view receives all four even when only one of them changed.
            ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Hands onLoadMore to the load-more view in slot 2, with null and false as the
            // remaining arguments.
            ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (java.lang.String) null, false);
            // A click on the select-all text runs onSelectALl, and a click on the row in slot 7
            // runs onToPay.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnSelectALl);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnToPay);
            // Pull-to-refresh on srlRefresh runs onRefresh; 1200L and null are passed as given to
            // the refresh adapter.
            ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Rebuilds the RecyclerView adapter from the item view selector and the list, passing
            // no adapter factory, item-id provider or view-holder factory.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory)null, false);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only bit 10 reaches this block, and after construction only invalidateAll sets that
            // bit, so the linear layout manager is installed once per full invalidate rather than
            // on every list change.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(true), false);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The select-all text's selected state follows selectALl, false when the model or the
            // field is null.
            this.mboundView5.setSelected(viewModelSelectALlGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The price text is set to null when the model or the field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPayPriceGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The count text is set to null when the model or the field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPayCountGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The pay bar is shown when showPay is true and removed from layout otherwise.
            this.payLayout.setVisibility(viewModelShowPayViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.payPrice
        flag 2 (0x4L): viewModel.loadMoreHasMore
        flag 3 (0x8L): viewModel.loadMoreEmpty
        flag 4 (0x10L): viewModel.showPay
        flag 5 (0x20L): viewModel.payCount
        flag 6 (0x40L): viewModel.loadMoreError
        flag 7 (0x80L): viewModel.loadMoreComplete
        flag 8 (0x100L): viewModel.selectALl
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.showPay ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showPay ? View.VISIBLE : View.GONE
    flag mapping end*/
    @NonNull
    public static PagerOrderArrearsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerOrderArrearsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates pager_order_arrears into root, attaching it only when
        // attachToRoot is true, and builds this class from the result.
        return android.databinding.DataBindingUtil.<PagerOrderArrearsBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.pager_order_arrears, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagerOrderArrearsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerOrderArrearsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.pager_order_arrears, null, false), bindingComponent);
    }
    @NonNull
    public static PagerOrderArrearsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerOrderArrearsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root must carry exactly this tag; any other view, including one whose tag
        // is null, makes bind throw a RuntimeException that quotes the tag it found.
        if (!"layout/pager_order_arrears_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PagerOrderArrearsBinding(bindingComponent, view);
    }
}
