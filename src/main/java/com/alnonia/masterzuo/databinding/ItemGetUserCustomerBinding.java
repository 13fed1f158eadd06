/*
 * Keeps one list row, a container holding a name label, in step with a
 * GetUserCustomerItemViewModel. The label shows customerName, the container background follows
 * isSelected, and a tap on the container runs onSelect. A new model from setViewModel, or a change
 * in either observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose bits are set. The static inflate
 * and bind methods create instances from the item_get_user_customer layout.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.GetUserCustomerItemViewModel;

public class ItemGetUserCustomerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mNameView;
    /**
     * Bit set of pending work: 0x1 customerName changed, 0x2 isSelected changed, 0x4 view model
     * replaced, 0x8 full refresh. It starts as all ones and is overwritten with 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemGetUserCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to super is the number of observable slots tracked (customerName and
        // isSelected). The 2 passed to mapBindings below is the number of views in the layout.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout)bindings[0];
        // Once mapBindings has located the views, their tags are cleared.
        this.mContainer.setTag(null);
        this.mNameView = (TextView)bindings[1];
        this.mNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is part of every mask in executeBindings, so
                // this bit alone makes the next pass refresh the text, the click command and the
                // background.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, and any other id returns false without touching the
        // binding. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 1 is the generated id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((GetUserCustomerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GetUserCustomerItemViewModel ViewModel) {
        // The field is written outside the lock. The 0x4 bit then makes the next pass re-read
        // customerName, onSelect and isSelected from the new model and move both observable
        // registrations onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GetUserCustomerItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: slot 0
        // holds customerName, slot 1 holds isSelected. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomerName(ObservableField<String> ViewModelCustomerName, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits for a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCustomerNameGet = null;
        boolean viewModelIsSelectedGet = false;
        Drawable viewModelIsSelectedBackground = null;
        ReplyCommand viewModelOnSelect = null;
        GetUserCustomerItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCustomerName = null;
        ObservableBoolean viewModelIsSelected = null;

        // Example: after isSelected.set(true) only 0x2 is set. 0x2 & 0xd and 0x2 & 0xc are zero,
        // so the text and the click command are left alone, while 0x2 & 0xe is nonzero, so the
        // background is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.customerName;
                }
                // This runs on every pass that reads the name, so slot 0 follows whichever field
                // the current model holds, or none when the model is null.
                updateRegistration(0, viewModelCustomerName);
                if (viewModelCustomerName != null) {
                    viewModelCustomerNameGet = viewModelCustomerName.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onSelect
                    viewModelOnSelect = viewModel.onSelect;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                updateRegistration(1, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModelIsSelected ? @drawable/rectangle_e7e7e7_0 : @drawable/rectangle_transparent
                viewModelIsSelectedBackground = viewModelIsSelectedGet ? getDrawableFromResource(mContainer, R.drawable.rectangle_e7e7e7_0) : getDrawableFromResource(mContainer, R.drawable.rectangle_transparent);
            }
        }
        // View writes come after all reads. Each write is guarded by the same mask that computed
        // its value, so a pass with only 0x1 set changes nothing but the label.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mContainer, viewModelIsSelectedBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mContainer, viewModelOnSelect);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, viewModelCustomerNameGet);
        }
    }
    @NonNull
    public static ItemGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGetUserCustomerBinding)DataBindingUtil.<ItemGetUserCustomerBinding>inflate(inflater, R.layout.item_get_user_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGetUserCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view, which bind then checks and
        // wraps.
        return bind(inflater.inflate(R.layout.item_get_user_customer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGetUserCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGetUserCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout is accepted, recognised by its tag. Any other view
        // raises a RuntimeException that names the tag it found.
        if (!"layout/item_get_user_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGetUserCustomerBinding(bindingComponent, view);
    }

	@Nullable
	private GetUserCustomerItemViewModel mViewModel;


}
