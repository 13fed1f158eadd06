/*
 * Shows one payment entry of a customer statement by binding a clickable RelativeLayout and two
 * TextViews to a CustomerStatementDetailPayedItemViewModel. payPrice and date are observed
 * ObservableField<String> values, while onClick is a plain field attached to the root as a click
 * command. It uses the same dirty-bit scheme as the order item: setViewModel or a field change
 * sets bits, and executeBindings consumes them to refresh only what changed.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailPayedItemViewModel;

public class ItemCustomerStatementDetailPayBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private CustomerStatementDetailPayedItemViewModel mViewModel;

    /**
     * Bits: 0x1 is payPrice, 0x2 is date, 0x4 is a new view model reference and 0x8 is a full
     * invalidation. The starting value of -1 is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;  
    public ItemCustomerStatementDetailPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, 0 for payPrice and 1 for date. onClick is not observable, so it
        // gets no slot.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask (0xd, 0xc and 0xe), so a full invalidation refreshes
                // the click handler and both texts.
                mDirtyFlags = 0x8L;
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
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((CustomerStatementDetailPayedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomerStatementDetailPayedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit is in every mask, so a new or null view model re-reads payPrice, date
            // and onClick and moves the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CustomerStatementDetailPayedItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is payPrice and slot 1 is date, the same ids passed to updateRegistration. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayPrice(ObservableField<String> ViewModelPayPrice, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks payPrice dirty, and a true result leads
        // to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayPrice = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailPayedItemViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        java.lang.String viewModelPayPriceGet = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payPrice
                        viewModelPayPrice = viewModel.payPrice;
                    }
                    updateRegistration(0, viewModelPayPrice);


                    if (viewModelPayPrice != null) {
                        // read viewModel.payPrice.get()
                        viewModelPayPriceGet = viewModelPayPrice.get();
                    }
            }
            // The mask 0xc leaves out both field bits, so onClick is read only when the view model
            // is replaced or everything is invalidated. Assigning a new command to onClick on the
            // same model has no effect until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.onClick
                            viewModelOnClick = viewModel.onClick;
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    // Moves the date listener to the current field object. With a null view model,
                    // nothing is observed in slot 1 and the date text becomes null.
                    updateRegistration(1, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Attaches the view model's command to clicks on the whole row.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }
        // payPrice is written to view 1 and date to view 2, each under the same mask that read it.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPayPriceGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.payPrice
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ItemCustomerStatementDetailPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCustomerStatementDetailPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_customer_statement_detail_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCustomerStatementDetailPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_customer_statement_detail_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCustomerStatementDetailPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's expected tag. Otherwise a RuntimeException that
        // reports the actual tag is thrown, and no binding is created.
        if (!"layout/item_customer_statement_detail_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomerStatementDetailPayBinding(bindingComponent, view);
    }
}
