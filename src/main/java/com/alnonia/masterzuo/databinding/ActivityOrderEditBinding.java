/*
 * Binds the order-edit screen's views to an OrderEditViewModel. The back image and the completion
 * text get click commands, two text views show the order count and the price, and a custom linear
 * list shows the item view models. Changes reach the views through one bit mask, mDirtyFlags.
 * setViewModel, invalidateAll and the three observable listeners set bits in it. executeBindings
 * reads and clears the mask, then updates only the views whose bits are set. Instances come from
 * the static inflate or bind methods, which check the root view's layout tag first.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderEditViewModel;
import com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class ActivityOrderEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout llToolbarOrderEdit;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    private final ImageView ivOrderEditBack;
    @NonNull
    private final TextView tvOrderEditCount;
    @NonNull
    private final TextView tvOrderEditPrice;
    @NonNull
    private final LinearLayoutToListView lvOrderEditItems;
    @NonNull
    public final RelativeLayout rlOrderEditBottomMenu;
    @NonNull
    public final Toolbar toolbarHomePage;
    @NonNull
    public final TextView tvOrderEditComplete;
    // variables.
    @Nullable
    private OrderEditViewModel mViewModel;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x10. The bits are: 0x1 for item list content, 0x2 for
     * order count text, 0x4 for order price text, 0x8 when the model is replaced, and 0x10 for a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_toolbar_order_edit, 6);
        sViewsWithIds.put(R.id.toolbar_home_page, 7);
        sViewsWithIds.put(R.id.rl_order_edit_bottom_menu, 8);
    }

    public ActivityOrderEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can listen to: 0 is the item list,
        // 1 the order count and 2 the order price, matching the ids used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3);
        // Looks up 9 views under the root. The index each view lands at is fixed by the layout, so
        // every cast below depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llToolbarOrderEdit = (LinearLayout) bindings[6];
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // Bound views have their binding tag cleared once found; setRootTag then links the root
        // view back to this binding.
        this.rootRelativeLayout.setTag(null);
        this.ivOrderEditBack = (ImageView) bindings[1];
        this.ivOrderEditBack.setTag(null);
        this.tvOrderEditCount = (TextView) bindings[2];
        this.tvOrderEditCount.setTag(null);
        this.tvOrderEditPrice = (TextView) bindings[4];
        this.tvOrderEditPrice.setTag(null);
        this.lvOrderEditItems = (LinearLayoutToListView) bindings[5];
        this.lvOrderEditItems.setTag(null);
        this.rlOrderEditBottomMenu = (RelativeLayout) bindings[8];
        this.toolbarHomePage = (Toolbar) bindings[7];
        this.tvOrderEditComplete = (TextView) bindings[3];
        this.tvOrderEditComplete.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every bound view is filled once the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone falls inside every mask executeBindings tests,
            // so one pass re-reads all values and re-registers all listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (1 == variableId) {
            setViewModel((OrderEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderEditViewModel ViewModel) {
        // The reference is stored before bit 0x8 is set, so the next executeBindings reads the new
        // model. notifyPropertyChanged(1) tells listeners on this binding that the variable
        // changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true makes the
        // caller schedule a rebind; false means nothing here needs redrawing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1:
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelOrderPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty. Notices with any other property id are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderPrice(ObservableField<String> ViewModelOrderPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being set raises a new bit and a new pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ReplyCommand viewModelOnOrderSubmit = null;
        java.lang.String viewModelOrderCountGet = null;
        ObservableField<String> viewModelOrderCount = null;
        java.lang.String viewModelOrderPriceGet = null;
        OrderEditViewModel viewModel = mViewModel;
        ObservableField<String> viewModelOrderPrice = null;
        ReplyCommand viewModelOnBack = null;

        // For example, orderCount.set(...) fires slot 1, which sets 0x2. That value matches 0x1f
        // and then only mask 0x1a, so only the count is read and only tvOrderEditCount is updated;
        // the list, commands and price stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a list change, a model change or a full refresh. The list and its
            // selector are read together because the list view receives both.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.viewModels;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                // Moves slot 0's listener to the current list, or drops it when the model is null,
                // so later list edits arrive as 0x1.
                updateRegistration(0, viewModelViewModels);
            }
            // The commands are plain fields with no listener slot, so only a new model (0x8) or a
            // full refresh (0x10) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onOrderSubmit
                        viewModelOnOrderSubmit = viewModel.onOrderSubmit;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCount
                        viewModelOrderCount = viewModel.orderCount;
                    }
                // Re-subscribes slot 1 to whichever field the current model holds, so set calls on
                // it raise 0x2.
                updateRegistration(1, viewModelOrderCount);


                // With no model or no field, null is what gets passed to the count view.
                if (viewModelOrderCount != null) {
                    // read viewModel.orderCount.get()
                    viewModelOrderCountGet = viewModelOrderCount.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderPrice
                        viewModelOrderPrice = viewModel.orderPrice;
                    }
                updateRegistration(2, viewModelOrderPrice);


                if (viewModelOrderPrice != null) {
                    // read viewModel.orderPrice.get()
                    viewModelOrderPriceGet = viewModelOrderPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model both commands are null, and that is what the click adapters
            // receive.
            ViewBindingAdapter.clickCommand(this.ivOrderEditBack, viewModelOnBack);
            ViewBindingAdapter.clickCommand(this.tvOrderEditComplete, viewModelOnOrderSubmit);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderEditCount, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderEditPrice, viewModelOrderPriceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The selector and the list are always handed over in the same call. With a null
            // model, both are null.
            com.alnonia.masterzuo.viewmodel.base.LinearLayout.ViewBindingAdapter.setBindingAdapterListView(this.lvOrderEditItems, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels);
        }
    }

    @NonNull
    public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component for any custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderEditBinding)DataBindingUtil.<ActivityOrderEditBinding>inflate(inflater, R.layout.activity_order_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_order_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's own root tag; a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/activity_order_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderEditBinding(bindingComponent, view);
    }
}
