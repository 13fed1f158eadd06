/*
 * Generated data binding for one shopping-cart group row: a ShoppingGoodsGroupViewModel's check
 * icon, name and goods list go onto an ImageView, a TextView and a RecyclerView. Each of four
 * observables in the view model sits in a listener slot (0 viewModels, 1 isCheckIcon, 2 name, 3
 * height); a change calls onFieldChange, which sets that field's dirty bit and asks for a rebind.
 * executeBindings then takes the bits under the object lock, clears them, and rereads and
 * reapplies only the groups a set bit touches, re-pointing each slot at the current observable.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingGoodsGroupViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Binds a ShoppingGoodsGroupViewModel to an icon ImageView, a name TextView and a RecyclerView with
 * a linear layout. Dirty bits: 0x1 viewModels list, 0x2 isCheckIcon, 0x4 name, 0x8 height, 0x10
 * view model replaced, 0x20 full rebind.
 */
public class ListItemShoppingGroupBinding extends ViewDataBinding {
    /**
     * No included layouts and no views looked up by id, so mapBindings finds the four views by
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @Nullable
    private ShoppingGoodsGroupViewModel mViewModel;
    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x20 before any
     * binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemShoppingGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, matching the localFieldId cases in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 4);
        // Fills bindings[0..3] with the root and the three child views; each setTag(null) below
        // removes the binding tag this lookup used.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Marks the root as belonging to this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is contained in every mask in executeBindings, so it
            // covers any other pending bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel variable; a value of another type fails the cast with a
        // ClassCastException, and other ids return false so the caller knows nothing was set.
        if (1 == variableId) {
            setViewModel((ShoppingGoodsGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShoppingGoodsGroupViewModel ViewModel) {
        // Assigned before the bit is set, so the pass it triggers reads the new model; 0x10 is in
        // every field mask, so all groups but the layout manager are reapplied.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ShoppingGoodsGroupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false and
        // mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheckIcon((ObservableField<Uri>) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeight((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // fieldId 0 is what the observable sends for a change of its content; returning true makes
        // the base class request a rebind, while any other id is ignored.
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
    private boolean onChangeViewModelIsCheckIcon(ObservableField<Uri> ViewModelIsCheckIcon, int fieldId) {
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
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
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
    private boolean onChangeViewModelHeight(ObservableField<Integer> ViewModelHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or 0, which is what gets bound when mViewModel is null.
        int ViewModelHeightGet = 0;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnChooseAll = null;
        ObservableField<Uri> viewModelIsCheckIcon = null;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ShoppingGoodsGroupViewModel viewModel = mViewModel;
        Uri viewModelIsCheckIconGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ReplyCommand viewModelOnShopGoods = null;
        ObservableField<Integer> viewModelHeight = null;

        // Worked case: a name change sets only 0x4, which passes 0x3f and 0x34 but none of the
        // other masks, so only the text is reread and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                // Moves slot 0 onto the current list, or drops it when the model is null, so later
                // list edits set bit 0x1.
                updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onChooseAll
                        viewModelOnChooseAll = viewModel.onChooseAll;
                        // read viewModel.onShopGoods
                        viewModelOnShopGoods = viewModel.onShopGoods;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckIcon
                        viewModelIsCheckIcon = viewModel.isCheckIcon;
                    }
                // Slot 1 follows the model's current field so its later changes mark 0x2.
                updateRegistration(1, viewModelIsCheckIcon);


                    if (viewModelIsCheckIcon != null) {
                        // read viewModel.isCheckIcon.get()
                        viewModelIsCheckIconGet = viewModelIsCheckIcon.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.height
                        viewModelHeight = viewModel.height;
                    }
                updateRegistration(3, viewModelHeight);


                    // read viewModel.height.get(), null becomes 0
                    ViewModelHeightGet = ViewDataBinding.safeUnbox(viewModelHeight != null ? viewModelHeight.get() : null);
            }
        }
        // Clicks on the icon run onChooseAll and clicks on the name run onShopGoods; these are set
        // only when the model is replaced or fully rebound.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnChooseAll);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnShopGoods);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Loads the isCheckIcon Uri into the icon, handing loadImage the normal cart drawable
            // along with it; a null Uri is passed through as is.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelIsCheckIconGet, getDrawableFromResource(this.mboundView1, R.drawable.shopping_cart_icon_normal));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Applies the height value to the list view; a null field or value arrives as 0.
            com.alnonia.masterzuo.viewmodel.base.recyclerview.ViewBindingAdapter.height(this.mboundView3, (ViewModelHeightGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Rebuilds the adapter from the item-view selector and the list when either the list
            // slot or the model changes; no factory, item ids or view-holder factory are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The linear layout manager is set only on a full rebind, such as the first pass from
            // the constructor.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear(), false);
        }
    }
    @NonNull
    public static ListItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root and returns the binding DataBindingUtil creates for this layout.
        return (ListItemShoppingGroupBinding)DataBindingUtil.<ListItemShoppingGroupBinding>inflate(inflater, R.layout.list_item_shopping_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemShoppingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams, then
        // checks and binds it.
        return bind(inflater.inflate(R.layout.list_item_shopping_group, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemShoppingGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemShoppingGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this generated tag; any other view, including the root of
        // another layout, is rejected with a RuntimeException.
        if (!"layout/list_item_shopping_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemShoppingGroupBinding(bindingComponent, view);
    }
}
