/*
 * Binds a BrandDetailGroupViewModel to a layout made of a LinearLayout root, a TextView that shows
 * the group name and a RecyclerView that lists child view models in a three-column grid. A new
 * view model or a change to one of its observable fields sets a bit in the shared mDirtyFlags mask
 * under the instance lock and then asks for a rebind. executeBindings takes a snapshot of the mask
 * and clears it, re-reads only the values whose bits are set, moves the change listeners to the
 * current observables, and then writes to the views. The static inflate and bind methods create
 * instances, and bind rejects a root view that does not carry this layout's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.base.recyclerview.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandDetailGroupViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ListItemClassifyGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @Nullable
    private BrandDetailGroupViewModel mViewModel;
    /**
     * Bit meanings: 0x1 is the viewModels list, 0x2 is name, 0x4 is height, 0x8 is the view model
     * variable and 0x10 is a full invalidation; the all-ones start value makes hasPendingBindings
     * true until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemClassifyGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // mapBindings fills a three-slot array with the tagged views, indexed 0 to 2 by their
        // position in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags read by mapBindings leaves each view's tag free for other code once
        // the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x10 set; because every flag group below includes
        // 0x10, that one bit applies every binding, including the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because 0x10 alone already selects every
            // group in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id passed to notifyPropertyChanged; any other
        // id returns false so the caller knows it was not handled, and a wrong object type fails
        // the cast.
        if (1 == variableId) {
            setViewModel((BrandDetailGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandDetailGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 makes the list, the name and the height be re-read from the new object; the grid
            // layout manager, which is gated on 0x10 alone, is kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BrandDetailGroupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration (0 list, 1 name, 2 height); a true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeight((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and returns false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeight(ObservableField<Integer> ViewModelHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelHeightGet = 0;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        BrandDetailGroupViewModel viewModel = mViewModel;
        String viewModelNameGet = null;
        ObservableField<String> viewModelName = null;
        ObservableField<Integer> viewModelHeight = null;

        // 0x1f is the union of all five bits, so no reads are done when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1 together; for example, a name change sets only 0x2, and
            // 0x2 & 0x19 is 0, so the list is not re-read or re-bound.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                // Moves slot 0's listener to the current list; when the view model is null the
                // slot gets null and list changes stop triggering rebinds.
                updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                // Registering name before reading it means later set calls on that field raise 0x2
                // through onFieldChange.
                updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x1c selects height changes; a null view model or an empty height field gives a
            // height of 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.height;
                    }
                updateRegistration(2, viewModelHeight);


                    // read viewModel.height.get(), null becomes 0
                    ViewModelHeightGet = ViewDataBinding.safeUnbox(viewModelHeight != null ? viewModelHeight.get() : null);
            }
        }
        // View writes come after all reads and use the same snapshot masks, so each view is
        // touched only when its own group is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.height(this.mboundView2, (ViewModelHeightGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter is rebuilt from the item view selector and the list together; both come
            // from the same read at the 0x19 group, so either one being null follows the view
            // model being null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The three-column grid manager is set only on a full invalidation, so replacing the
            // view model does not recreate it.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.grid(3), false);
        }
    }
    @NonNull
    public static ListItemClassifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; the four-argument overload sends
        // R.layout.list_item_classify_group through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemClassifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemClassifyGroupBinding)DataBindingUtil.<ListItemClassifyGroupBinding>inflate(inflater, R.layout.list_item_classify_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemClassifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemClassifyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.list_item_classify_group, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemClassifyGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemClassifyGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown whose
        // message includes the tag that was found, which may be null.
        if (!"layout/list_item_classify_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemClassifyGroupBinding(bindingComponent, view);
    }
}
