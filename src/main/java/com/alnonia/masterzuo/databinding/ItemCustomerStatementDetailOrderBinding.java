/*
 * Shows one order line of a customer statement by binding a LinearLayout of eight TextViews to the
 * eight ObservableField<String> values of a CustomerStatementDetailOrderItemViewModel. Calling
 * setViewModel, or a change in any observed field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears those bits, re-reads only the fields whose bits
 * are set, moves the change listeners to the current field objects and writes the strings into
 * their views. The static inflate and bind factories are the entry points, and the constructor
 * invalidates everything so the first frame is fully bound.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailOrderItemViewModel;

public class ItemCustomerStatementDetailOrderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private CustomerStatementDetailOrderItemViewModel mViewModel;

    /**
     * Bit layout: 0x1 to 0x80 stand for one observed field each, 0x100 for a new view model
     * reference and 0x200 for a full invalidation. The field starts at -1 (every bit set), and
     * invalidateAll at the end of the constructor replaces it with 0x200. Every read and write of
     * it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;  
    public ItemCustomerStatementDetailOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, and it must match the registration ids 0 to 7
        // used by updateRegistration and by the cases in onFieldChange.
        super(bindingComponent, root, 8);
        // Collects the nine bound views of the layout into an array indexed 0 to 8. Both lookup
        // tables are null because the layout has no included layouts and no views that are looked
        // up only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once a view has been captured, the tag that mapBindings used to find it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to its root view, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 alone is enough, because every mask in executeBindings contains
                // it. For example 0x301 is 0x200 | 0x100 | 0x1, so all eight fields are re-read
                // and all eight views are written.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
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
            setViewModel((CustomerStatementDetailOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomerStatementDetailOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask contains 0x100, so a new view model (or null) causes all eight
            // fields to be re-read and their listeners moved off the old model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CustomerStatementDetailOrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 is
        // unitPrice and slot 7 is billCode. An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnitPrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabels((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFdNum((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsCode((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelUnit((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBillCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(ObservableField<String> ViewModelUnitPrice, int fieldId) {
        // Only fieldId 0, which signals a change of the whole observable value, marks the field
        // dirty. A true result makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField<String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabels(ObservableField<String> ViewModelLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFdNum(ObservableField<String> ViewModelFdNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCode(ObservableField<String> ViewModelGoodsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(ObservableField<String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the handlers above. 0x80 is the highest per-field bit, just
     * below the view-model bit 0x100.
     */
    private boolean onChangeViewModelBillCode(ObservableField<String> ViewModelBillCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field that changes while the views
        // are being bound then sets a fresh bit and triggers another pass, instead of having its
        // change wiped out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalPriceGet = null;
        java.lang.String viewModelLabelsGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalPrice = null;
        android.databinding.ObservableField<java.lang.String> viewModelBillCode = null;
        java.lang.String viewModelUnitPriceGet = null;
        java.lang.String viewModelFdNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabels = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnitPrice = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailOrderItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBillCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFdNum = null;
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelUnitGet = null;
        java.lang.String viewModelGoodsCodeGet = null;

        // 0x3ff covers all ten flag bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // This block runs when unitPrice changed (0x1), the view model was replaced (0x100) or
            // everything was invalidated (0x200). After setViewModel, for instance, the flags are
            // 0x100, and 0x100 & 0x301 is nonzero, so the field is read again.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitPrice
                        viewModelUnitPrice = viewModel.unitPrice;
                    }
                    // Listens to the field object that is current now, replacing any earlier one
                    // in slot 0. With a null view model the value passed is null, so nothing is
                    // observed in that slot.
                    updateRegistration(0, viewModelUnitPrice);


                    // If the view model or the field is null, viewModelUnitPriceGet stays null and
                    // the TextView is given null text.
                    if (viewModelUnitPrice != null) {
                        // read viewModel.unitPrice.get()
                        viewModelUnitPriceGet = viewModelUnitPrice.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.totalPrice;
                    }
                    updateRegistration(1, viewModelTotalPrice);


                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.get()
                        viewModelTotalPriceGet = viewModelTotalPrice.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labels
                        viewModelLabels = viewModel.labels;
                    }
                    updateRegistration(3, viewModelLabels);


                    if (viewModelLabels != null) {
                        // read viewModel.labels.get()
                        viewModelLabelsGet = viewModelLabels.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fdNum
                        viewModelFdNum = viewModel.fdNum;
                    }
                    updateRegistration(4, viewModelFdNum);


                    if (viewModelFdNum != null) {
                        // read viewModel.fdNum.get()
                        viewModelFdNumGet = viewModelFdNum.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsCode
                        viewModelGoodsCode = viewModel.goodsCode;
                    }
                    updateRegistration(5, viewModelGoodsCode);


                    if (viewModelGoodsCode != null) {
                        // read viewModel.goodsCode.get()
                        viewModelGoodsCodeGet = viewModelGoodsCode.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.unit;
                    }
                    updateRegistration(6, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.billCode
                        viewModelBillCode = viewModel.billCode;
                    }
                    updateRegistration(7, viewModelBillCode);


                    if (viewModelBillCode != null) {
                        // read viewModel.billCode.get()
                        viewModelBillCodeGet = viewModelBillCode.get();
                    }
            }
        }
        // Writes each view only under the same mask that recomputed its value, so unchanged views
        // are left alone. Views 1 to 8 show labels, goodsCode, billCode, unitPrice, unit, fdNum,
        // totalPrice and date.
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelsGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsCodeGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBillCodeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUnitPriceGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUnitGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFdNumGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.unitPrice
        flag 1 (0x2L): viewModel.totalPrice
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel.labels
        flag 4 (0x10L): viewModel.fdNum
        flag 5 (0x20L): viewModel.goodsCode
        flag 6 (0x40L): viewModel.unit
        flag 7 (0x80L): viewModel.billCode
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/

    @NonNull
    public static ItemCustomerStatementDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. The cast relies on this
        // layout producing this binding class.
        return (ItemCustomerStatementDetailOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_customer_statement_detail_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCustomerStatementDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and not attached, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_customer_statement_detail_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCustomerStatementDetailOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCustomerStatementDetailOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag for this layout's first variant. Any other view fails
        // here with a RuntimeException that includes the tag it actually has.
        if (!"layout/item_customer_statement_detail_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCustomerStatementDetailOrderBinding(bindingComponent, view);
    }
}
