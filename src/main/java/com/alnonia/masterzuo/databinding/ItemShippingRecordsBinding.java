/*
 * Shows one shipping record by copying nine observable string fields and an onClick command from a
 * ShippingRecordsItemViewModel into the views of the item_shipping_records layout. The constructor
 * looks up the views once and marks everything dirty. After that, setting a new view model or
 * changing any of the nine fields ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings takes a snapshot of the flags and clears them, then re-reads only the fields
 * whose bits are set, re-registers their listeners and pushes the values into the views. The
 * static inflate and bind factories are the ways to create an instance, and bind first checks the
 * root view's layout tag.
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
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsItemViewModel;

public class ItemShippingRecordsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


  static {
        // No included layouts and no views kept only by id, so mapBindings finds the eleven views
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    /**
     * Inner row that receives the view model's onClick command; every other bound view except the
     * root is a TextView that shows one string field.
     */
    @NonNull
    private final LinearLayout mboundView2;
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
    @NonNull
    private final TextView mboundView9;


    /**
     * May be null; executeBindings then leaves every field value null, so every TextView gets null
     * text. The bits of mDirtyFlags below are listed in the flag mapping; its initial value of -1
     * has every bit set.
     */
    @Nullable
    private ShippingRecordsItemViewModel mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsCount
        flag 1 (0x2L): viewModel.goodsName
        flag 2 (0x4L): viewModel.goodsDate
        flag 3 (0x8L): viewModel.goodsNotSendCount
        flag 4 (0x10L): viewModel.goodsSendDate
        flag 5 (0x20L): viewModel.goodsPerson
        flag 6 (0x40L): viewModel.goodsNumber
        flag 7 (0x80L): viewModel.orderCount
        flag 8 (0x100L): viewModel.goodsPhone
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemShippingRecordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, localFieldId 0 to 8, that executeBindings
        // registers with updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 9);
        // Eleven bound views, indices 0 to 10, matching the mboundView fields assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been picked out of the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x400 is part of every mask tested in
                // executeBindings (0x601, 0x600, 0x602 … 0x700 all contain 0x400). Setting it
                // alone therefore re-reads every field, and any other bits it overwrites are
                // covered anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any flag is set until executeBindings snapshots and clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts and leads to setViewModel; a value of
        // another type under id 1 fails the cast with ClassCastException. Any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            setViewModel((ShippingRecordsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShippingRecordsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is also part of every executeBindings mask. A new view model, null
            // included, therefore re-reads all nine fields and onClick, and updateRegistration
            // moves the listeners from the old model's fields to the new ones.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings; the views change on the next rebind pass, not during
        // this call.
        super.requestRebind();
    }
    @Nullable
    public ShippingRecordsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was given in updateRegistration, and slot n sets flag
        // bit 1 << n. For example, a change in goodsPhone (slot 8) sets 0x100. The method returns
        // true only for a recognised slot, and true is what lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsNotSendCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsSendDate((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsPerson((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsNumber((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelGoodsPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsCount(ObservableField<String> ViewModelGoodsCount, int fieldId) {
        // An ObservableField reports a change of its value with fieldId 0, so only that id marks
        // goodsCount dirty; any other id is ignored and returns false. Each handler below follows
        // the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(ObservableField<String> ViewModelGoodsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDate(ObservableField<String> ViewModelGoodsDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNotSendCount(ObservableField<String> ViewModelGoodsNotSendCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSendDate(ObservableField<String> ViewModelGoodsSendDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsPerson(ObservableField<String> ViewModelGoodsPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNumber(ObservableField<String> ViewModelGoodsNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsPhone(ObservableField<String> ViewModelGoodsPhone, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsCountGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        java.lang.String viewModelGoodsNameGet = null;
        java.lang.String viewModelGoodsDateGet = null;
        java.lang.String viewModelGoodsNotSendCountGet = null;
        com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGoodsSendDateGet = null;
        java.lang.String viewModelGoodsPersonGet = null;
        java.lang.String viewModelGoodsNumberGet = null;
        java.lang.String viewModelOrderCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsCount = null;
        java.lang.String viewModelGoodsPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsNotSendCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsSendDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsPerson = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelGoodsPhone = null;

        // 0x7ff covers all eleven flag bits; with none set, no value is read, and no view is
        // touched because every setter below is guarded by a mask inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: only goodsCount changed, so dirtyFlags is 0x1. Only the 0x601 mask matches,
            // so goodsCount alone is re-read and only mboundView5 is updated, and the other eight
            // fields are skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsCount
                        viewModelGoodsCount = viewModel.goodsCount;
                    }
                    // Called even when viewModelGoodsCount is null, so a listener left on a
                    // previous model's field is removed rather than kept.
                    updateRegistration(0, viewModelGoodsCount);


                    if (viewModelGoodsCount != null) {
                        // read viewModel.goodsCount.get()
                        viewModelGoodsCountGet = viewModelGoodsCount.get();
                    }
            }
            // onClick has no change flag of its own; it is re-read only when the view model is
            // replaced (0x200) or everything is invalidated (0x400).
            if ((dirtyFlags & 0x600L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    // Slot 1 here must match case 1 in onFieldChange and bit 0x2; the other fields
                    // use slots 2 to 8 in the same way.
                    updateRegistration(1, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsDate
                        viewModelGoodsDate = viewModel.goodsDate;
                    }
                    updateRegistration(2, viewModelGoodsDate);


                    if (viewModelGoodsDate != null) {
                        // read viewModel.goodsDate.get()
                        viewModelGoodsDateGet = viewModelGoodsDate.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsNotSendCount
                        viewModelGoodsNotSendCount = viewModel.goodsNotSendCount;
                    }
                    updateRegistration(3, viewModelGoodsNotSendCount);


                    if (viewModelGoodsNotSendCount != null) {
                        // read viewModel.goodsNotSendCount.get()
                        viewModelGoodsNotSendCountGet = viewModelGoodsNotSendCount.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsSendDate
                        viewModelGoodsSendDate = viewModel.goodsSendDate;
                    }
                    updateRegistration(4, viewModelGoodsSendDate);


                    if (viewModelGoodsSendDate != null) {
                        // read viewModel.goodsSendDate.get()
                        viewModelGoodsSendDateGet = viewModelGoodsSendDate.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsPerson
                        viewModelGoodsPerson = viewModel.goodsPerson;
                    }
                    updateRegistration(5, viewModelGoodsPerson);


                    if (viewModelGoodsPerson != null) {
                        // read viewModel.goodsPerson.get()
                        viewModelGoodsPersonGet = viewModelGoodsPerson.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsNumber
                        viewModelGoodsNumber = viewModel.goodsNumber;
                    }
                    updateRegistration(6, viewModelGoodsNumber);


                    if (viewModelGoodsNumber != null) {
                        // read viewModel.goodsNumber.get()
                        viewModelGoodsNumberGet = viewModelGoodsNumber.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.orderCount
                        viewModelOrderCount = viewModel.orderCount;
                    }
                    updateRegistration(7, viewModelOrderCount);


                    if (viewModelOrderCount != null) {
                        // read viewModel.orderCount.get()
                        viewModelOrderCountGet = viewModelOrderCount.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.goodsPhone
                        viewModelGoodsPhone = viewModel.goodsPhone;
                    }
                    // Last slot, 8, which gives nine slots in all and matches the count passed to
                    // the super constructor.
                    updateRegistration(8, viewModelGoodsPhone);


                    if (viewModelGoodsPhone != null) {
                        // read viewModel.goodsPhone.get()
                        viewModelGoodsPhoneGet = viewModelGoodsPhone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // Each setter below uses the same mask as the read above it, so a view is never
            // written from a variable left null by a skipped read. The views map as follows:
            // mboundView1 goodsName, 10 goodsSendDate, 2 onClick, 3 goodsNumber, 4 orderCount, 5
            // goodsCount, 6 goodsNotSendCount, 7 goodsDate, 8 goodsPerson, 9 goodsPhone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGoodsSendDateGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Hands the command to the library adapter for the row; with a null view model the
            // command passed is null.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsNumberGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGoodsCountGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsNotSendCountGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodsDateGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGoodsPersonGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGoodsPhoneGet);
        }
    }

    @NonNull
    public static ItemShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the globally set default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it, which is
        // this class.
        return (ItemShippingRecordsBinding) DataBindingUtil.inflate(inflater, R.layout.item_shipping_records, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShippingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_shipping_records, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShippingRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding layouts put this tag on their root. Any other view, or one with no tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/item_shipping_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShippingRecordsBinding(bindingComponent, view);
    }
}
