/*
 * Connects the customer-list screen's layout to a GetUserCustomerViewModel and keeps the views in
 * step with it. Setting the view model, or a change in any of its seven observed fields, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the
 * lock. It rereads only the view model fields whose bits, or the view-model or full-refresh bit,
 * are set, and moves its listeners onto the current objects. It then pushes the values into the
 * toolbar and scan-search-trolley child bindings, the LoadMore view, the SwipeRefreshLayout and
 * the RecyclerView. The bit meanings are listed in the flag mapping comment at the end of the
 * class.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.GetUserCustomerViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ActivityGetUserCustomerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six views and child bindings that mapBindings fills in the
        // constructor, indexes 0 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both included layouts hang off the root at index 0, and the three arrays pair up by
        // position: "layout_toolbar" fills slot 4 and "layout_scan_search_trolley" fills slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_scan_search_trolley"},
            new int[] {4, 5},
            new int[] {com.alnonia.masterzuo.R.layout.layout_toolbar, com.alnonia.masterzuo.R.layout.layout_scan_search_trolley});
        // With no id table, every view here is found through its layout tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutToolbarBinding mboundView0;
    /**
     * Slot 0, the root view; the toolbar binding in slot 4 and the scan-search-trolley binding in
     * slot 5 are both attached under it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding mboundView02;
    /**
     * Slot 2, receives the load-more command and the four load-more state flags.
     */
    @NonNull
    private final com.alnonia.masterzuo.widget.loadMore.LoadMore mboundView2;
    /**
     * Slot 3, shows viewModel.viewModels with an adapter built from viewModel.itemView.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView3;
    /**
     * Slot 1, the only public view, receives the view model's refresh command.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlSystemMessageRefresh;
    // variables
    @Nullable
    private GetUserCustomerViewModel mViewModel;

    public ActivityGetUserCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable field ids, 0 to 6, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alnonia.masterzuo.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the included binding as a child of this one, so invalidateAll,
        // hasPendingBindings and setLifecycleOwner below can forward to it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once the view is mapped, since it was only needed to locate the
        // view.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (com.alnonia.masterzuo.widget.loadMore.LoadMore) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.srlSystemMessageRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.srlSystemMessageRefresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but bit 0x100 is part of every mask in
                // executeBindings, so a full pass still reruns every section, including the
                // layout-manager step that only this bit triggers.
                mDirtyFlags = 0x100L;
        }
        // The child bindings track their own dirty state, so they are invalidated on their own.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either child counts, and this binding is checked
            // first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, the same id setViewModel passes to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setViewModel((GetUserCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GetUserCustomerViewModel ViewModel) {
        // The field is assigned before bit 0x80 is set, and every section mask includes 0x80. The
        // next pass therefore rereads every field from the new model and moves all listeners onto
        // it. A null model resets every value to false or null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GetUserCustomerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarded to both included bindings so they follow the same lifecycle as this one.
        super.setLifecycleOwner(owner);
        mboundView0.setLifecycleOwner(owner);
        mboundView02.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, and
        // each id maps to bit 1 << id. For example, loadMoreError is registered as 5, so a change
        // in it sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreHasMore((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMoreEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelScanSearchTrolley((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbar((android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadMoreError((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLoadMoreComplete((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Any fieldId other than BR._all is ignored and returns false, so no rebind is requested
        // for it; returning true lets the base class schedule a rebind.
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreHasMore(android.databinding.ObservableBoolean ViewModelLoadMoreHasMore, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreEmpty(android.databinding.ObservableBoolean ViewModelLoadMoreEmpty, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanSearchTrolley(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel> ViewModelScanSearchTrolley, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbar(android.databinding.ObservableField<com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreError(android.databinding.ObservableBoolean ViewModelLoadMoreError, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreComplete(android.databinding.ObservableBoolean ViewModelLoadMoreComplete, int fieldId) {
        if (fieldId == com.alnonia.masterzuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use, so a change
            // that arrives during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetUserCustomerViewModel viewModel = mViewModel;
        // These defaults are what gets bound when the view model, or one of its observable fields,
        // is null.
        boolean viewModelLoadMoreHasMoreGet = false;
        boolean viewModelLoadMoreEmptyGet = false;
        boolean viewModelLoadMoreErrorGet = false;
        boolean viewModelLoadMoreCompleteGet = false;
        ObservableBoolean viewModelLoadMoreHasMore = null;
        ObservableBoolean viewModelLoadMoreEmpty = null;
        ObservableBoolean viewModelLoadMoreError = null;
        ObservableBoolean viewModelLoadMoreComplete = null;
        ReplyCommand viewModelOnRefresh = null;
        ReplyCommand viewModelOnLoadMore = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ObservableField<ScanSearchTrolleyViewModel> viewModelScanSearchTrolley = null;
        ScanSearchTrolleyViewModel viewModelScanSearchTrolleyGet = null;
        ObservableField<ToolbarViewModel> viewModelToolbar = null;
        ToolbarViewModel viewModelToolbarGet = null;

        // 0x1ff covers all nine bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bits 0, 7 and 8: the list changed, the view model was replaced, or
            // everything was invalidated.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    // Moves the listener for id 0 to the current list; when the list is null, the
                    // earlier listener is dropped.
                    updateRegistration(0, viewModelViewModels);
            }
            // 0x1e6 is bits 1, 2, 5 and 6 plus 7 and 8. A change in any single load-more flag
            // rereads all four, because loadMoreComplete below takes them together.
            if (((dirtyFlags & 0x1e6L) != 0)) {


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
                    updateRegistration(1, viewModelLoadMoreHasMore);
                    updateRegistration(2, viewModelLoadMoreEmpty);
                    updateRegistration(5, viewModelLoadMoreError);
                    updateRegistration(6, viewModelLoadMoreComplete);


                    if (viewModelLoadMoreHasMore != null) {
                        // read viewModel.loadMoreHasMore.get()
                        viewModelLoadMoreHasMoreGet = viewModelLoadMoreHasMore.get();
                    }
                    if (viewModelLoadMoreEmpty != null) {
                        // read viewModel.loadMoreEmpty.get()
                        viewModelLoadMoreEmptyGet = viewModelLoadMoreEmpty.get();
                    }
                    if (viewModelLoadMoreError != null) {
                        // read viewModel.loadMoreError.get()
                        viewModelLoadMoreErrorGet = viewModelLoadMoreError.get();
                    }
                    if (viewModelLoadMoreComplete != null) {
                        // read viewModel.loadMoreComplete.get()
                        viewModelLoadMoreCompleteGet = viewModelLoadMoreComplete.get();
                    }
            }
            // 0x180: the two commands are plain, unobserved fields, so they are reread only for a
            // new view model or a full refresh.
            if (((dirtyFlags & 0x180L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.onRefresh;
                    }
            }

            // 0x188 is bit 3 plus the view-model and full-refresh bits.
            if (((dirtyFlags & 0x188L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.scanSearchTrolley
                        viewModelScanSearchTrolley = viewModel.scanSearchTrolley;
                    }
                    updateRegistration(3, viewModelScanSearchTrolley);


                    // The wrapped ScanSearchTrolleyViewModel is unwrapped here, and the child
                    // binding receives null when the field is empty.
                    if (viewModelScanSearchTrolley != null) {
                        // read viewModel.scanSearchTrolley.get()
                        viewModelScanSearchTrolleyGet = viewModelScanSearchTrolley.get();
                    }
            }

            // 0x190 is bit 4 plus the view-model and full-refresh bits.
            if (((dirtyFlags & 0x190L) != 0)) {


                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.toolbar;
                    }
                    updateRegistration(4, viewModelToolbar);


                    if (viewModelToolbar != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbarGet = viewModelToolbar.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Child view models are set before executeBindingsOn runs the children at the end of
            // this method, so each child binds the new value in the same pass.
            this.mboundView0.setViewModel(viewModelToolbarGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView02.setViewModel(viewModelScanSearchTrolleyGet);
        }
        if ((dirtyFlags & 0x1e6L) != 0) {

            // The arguments go in the order complete, error, empty, hasMore, which differs from
            // the order of their flag bits.
            ViewBindingAdapter.loadMoreComplete(this.mboundView2, viewModelLoadMoreCompleteGet, viewModelLoadMoreErrorGet, viewModelLoadMoreEmptyGet, viewModelLoadMoreHasMoreGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both commands are rebound together, with fixed values for the other arguments; a
            // null command is passed through as it is.
            ViewBindingAdapter.loadMore(this.mboundView2, viewModelOnLoadMore, (String) null, false);
            ViewBindingAdapter.refresh(this.srlSystemMessageRefresh, viewModelOnRefresh, 1200L, (String) null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Rebuilds the RecyclerView adapter from the item-view selector and the list, with no
            // custom adapter factory, item ids or view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        // Only invalidateAll sets 0x100, so the linear layout manager is applied in the first pass
        // and again after each full refresh, not on ordinary field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear(true), false);
        }
        // The toolbar child is run first, then the scan-search-trolley child.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    @NonNull
    public static ActivityGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component; the overload below inflates through
        // DataBindingUtil, which attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGetUserCustomerBinding>inflate(inflater, R.layout.activity_get_user_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // applies to this path.
        return bind(inflater.inflate(R.layout.activity_get_user_customer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGetUserCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGetUserCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag; any other tag, null included, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_get_user_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetUserCustomerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModels
        flag 1 (0x2L): viewModel.loadMoreHasMore
        flag 2 (0x4L): viewModel.loadMoreEmpty
        flag 3 (0x8L): viewModel.scanSearchTrolley
        flag 4 (0x10L): viewModel.toolbar
        flag 5 (0x20L): viewModel.loadMoreError
        flag 6 (0x40L): viewModel.loadMoreComplete
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
