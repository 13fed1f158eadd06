/*
 * Keeps one shipping-record row in step with a ShippingRecordDetailItemViewModel that exposes
 * eleven observable fields: ten strings shown as text and one Uri shown as an image. Field n owns
 * listener slot n and dirty bit 1 << n for n from 0 to 10, bit 0x800 marks a new view model and
 * 0x1000 a full refresh. setViewModel, the field listeners and invalidateAll only set bits and
 * request a rebind. executeBindings takes and clears the mask under the object's lock, then
 * rereads and rebinds only the fields whose own bit or 0x1800 is set. The constructor maps every
 * view before its first invalidateAll.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailItemViewModel;

/**
 * binds one ShippingRecordDetailItemViewModel to item_shipping_record_detail: the goods image and
 * ten text fields, one TextView each.
 */
public class ItemShippingRecordDetailBinding extends ViewDataBinding  {

    /**
     * Both tables are null because nothing is included and no view is kept by id alone; all twelve
     * views come by index from the mapBindings result.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


  static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views are matched by layout index, not by the order they are declared in. Index 1 is the
     * image, and indexes 2 to 11 take goodsName, goodsID, goodsNumber, orderCount, goodsCount,
     * goodsNotSendCount, goodsDate, goodsPerson, goodsPhone and goodsSendDate in that order.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * mboundView10 shows goodsPhone and mboundView11 shows goodsSendDate. Their names come from
     * the layout index, so they are declared beside mboundView1 here but are written last in
     * executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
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
    @NonNull
    private final TextView mboundView9;


    /**
     * Null until setViewModel is called. A null model leaves every field local null, so each
     * slot's listener is dropped, every text view is set to null and loadImage receives a null
     * Uri.
     */
    @Nullable
    private ShippingRecordDetailItemViewModel mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsName
        flag 1 (0x2L): viewModel.goodsID
        flag 2 (0x4L): viewModel.goodsNumber
        flag 3 (0x8L): viewModel.orderCount
        flag 4 (0x10L): viewModel.goodsCount
        flag 5 (0x20L): viewModel.goodsNotSendCount
        flag 6 (0x40L): viewModel.goodsDate
        flag 7 (0x80L): viewModel.goodsPerson
        flag 8 (0x100L): viewModel.goodsPhone
        flag 9 (0x200L): viewModel.goodsSendDate
        flag 10 (0x400L): viewModel.goodsImage
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * 11 is the number of observable slots, 0 to 10, one per field the model exposes, and 12 is
     * the number of views mapped. The indexes below therefore run from 0 to 11, and each view's
     * tag is cleared once it has been taken.
     */
    public ItemShippingRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the starting mask of -1 with 0x1000. Every field test ORs 0x1800 with the field's
     * own bit, so this one bit makes the next pass reread all eleven fields and rewrite all eleven
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any of the thirteen bits waits for executeBindings; the read holds the same lock
     * as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1, the view model, is accepted. Any other id returns false, and a value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ShippingRecordDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of every field test, so a new model makes the next pass move all eleven
     * listener slots to the new model's fields and rebind every view.
     */
    public void setViewModel(@Nullable ShippingRecordDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ShippingRecordDetailItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot numbers match the first argument of each updateRegistration call. Slots 0 to 9 hold
     * String fields and slot 10 holds the Uri field, which is why case 10 casts differently; any
     * slot above 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsID((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsCount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsNotSendCount((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsDate((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsPerson((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelGoodsPhone((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelGoodsSendDate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsImage((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports when set, and only it sets
     * bit 0x1; any other id returns false. Besides 0x1800, bit 0x1 is tested only by the goodsName
     * read and the mboundView2 write.
     */
    private boolean onChangeViewModelGoodsName(ObservableField<String> ViewModelGoodsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes only the 0x1802 tests, so a goodsID change rewrites mboundView3 alone.
     */
    private boolean onChangeViewModelGoodsID(ObservableField<String> ViewModelGoodsID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 passes only the 0x1804 tests, which read goodsNumber and write mboundView4.
     */
    private boolean onChangeViewModelGoodsNumber(ObservableField<String> ViewModelGoodsNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by 0x1808, so orderCount lands in mboundView5.
     */
    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches 0x1810, the goodsCount read and the mboundView6 write.
     */
    private boolean onChangeViewModelGoodsCount(ObservableField<String> ViewModelGoodsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes 0x20 & 0x1820 nonzero, so only goodsNotSendCount is reread and only
     * mboundView7 is refreshed.
     */
    private boolean onChangeViewModelGoodsNotSendCount(ObservableField<String> ViewModelGoodsNotSendCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is covered by 0x1840, which rebinds goodsDate into mboundView8.
     */
    private boolean onChangeViewModelGoodsDate(ObservableField<String> ViewModelGoodsDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is covered by 0x1880, which rebinds goodsPerson into mboundView9.
     */
    private boolean onChangeViewModelGoodsPerson(ObservableField<String> ViewModelGoodsPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is picked up by the 0x1900 test, which covers goodsPhone and mboundView10.
     */
    private boolean onChangeViewModelGoodsPhone(ObservableField<String> ViewModelGoodsPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is picked up by 0x1a00, which covers goodsSendDate and mboundView11.
     */
    private boolean onChangeViewModelGoodsSendDate(ObservableField<String> ViewModelGoodsSendDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is tested through 0x1c00 and reloads the image without touching any text view.
     */
    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step, so a field set during this pass sets a new
     * bit and schedules another pass rather than being cleared unseen. Example: only goodsCount
     * changes, so dirtyFlags is 0x10. 0x10 & 0x1fff passes, 0x10 & 0x1810 passes and every other
     * field test gives 0, so goodsCount alone is reread and only mboundView6 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingRecordDetailItemViewModel viewModel = mViewModel;
        String viewModelGoodsNameGet = null;
        android.databinding.ObservableField<String> viewModelGoodsName = null;
        String viewModelGoodsIDGet = null;
        android.databinding.ObservableField<String> viewModelGoodsID = null;
        String viewModelGoodsNumberGet = null;
        android.databinding.ObservableField<String> viewModelGoodsNumber = null;
        String viewModelOrderCountGet = null;
        android.databinding.ObservableField<String> viewModelOrderCount = null;
        String viewModelGoodsCountGet = null;
        android.databinding.ObservableField<String> viewModelGoodsCount = null;
        String viewModelGoodsNotSendCountGet = null;
        android.databinding.ObservableField<String> viewModelGoodsNotSendCount = null;
        String viewModelGoodsDateGet = null;
        android.databinding.ObservableField<String> viewModelGoodsDate = null;
        String viewModelGoodsPersonGet = null;
        android.databinding.ObservableField<String> viewModelGoodsPerson = null;
        String viewModelGoodsPhoneGet = null;
        android.databinding.ObservableField<String> viewModelGoodsPhone = null;
        String viewModelGoodsSendDateGet = null;
        android.databinding.ObservableField<String> viewModelGoodsSendDate = null;
        Uri viewModelGoodsImageGet = null;
        android.databinding.ObservableField<Uri> viewModelGoodsImage = null;

        // 0x1fff covers all thirteen bits. A zero mask skips every read here, and since each write
        // test below also fails, it skips every view too.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each block follows the same three steps: read the field from the model, re-register
            // its slot, then read the value. The slot must be registered before the value is read
            // so that the listener tracks the field whose value is shown.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    // This runs even with a null field, so slot 0's listener follows the current
                    // model's goodsName or is released. Without it, a replaced model's field would
                    // still trigger rebinds of this row.
                    updateRegistration(0, viewModelGoodsName);


                    // A null model or field leaves the text null, and that null is still written
                    // to mboundView2 below.
                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsID
                        viewModelGoodsID = viewModel.goodsID;
                    }
                    updateRegistration(1, viewModelGoodsID);


                    if (viewModelGoodsID != null) {
                        // read viewModel.goodsID.get()
                        viewModelGoodsIDGet = viewModelGoodsID.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsNumber
                        viewModelGoodsNumber = viewModel.goodsNumber;
                    }
                    updateRegistration(2, viewModelGoodsNumber);


                    if (viewModelGoodsNumber != null) {
                        // read viewModel.goodsNumber.get()
                        viewModelGoodsNumberGet = viewModelGoodsNumber.get();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCount
                        viewModelOrderCount = viewModel.orderCount;
                    }
                    updateRegistration(3, viewModelOrderCount);


                    if (viewModelOrderCount != null) {
                        // read viewModel.orderCount.get()
                        viewModelOrderCountGet = viewModelOrderCount.get();
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsCount
                        viewModelGoodsCount = viewModel.goodsCount;
                    }
                    updateRegistration(4, viewModelGoodsCount);


                    if (viewModelGoodsCount != null) {
                        // read viewModel.goodsCount.get()
                        viewModelGoodsCountGet = viewModelGoodsCount.get();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsNotSendCount
                        viewModelGoodsNotSendCount = viewModel.goodsNotSendCount;
                    }
                    updateRegistration(5, viewModelGoodsNotSendCount);


                    if (viewModelGoodsNotSendCount != null) {
                        // read viewModel.goodsNotSendCount.get()
                        viewModelGoodsNotSendCountGet = viewModelGoodsNotSendCount.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDate
                        viewModelGoodsDate = viewModel.goodsDate;
                    }
                    updateRegistration(6, viewModelGoodsDate);


                    if (viewModelGoodsDate != null) {
                        // read viewModel.goodsDate.get()
                        viewModelGoodsDateGet = viewModelGoodsDate.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsPerson
                        viewModelGoodsPerson = viewModel.goodsPerson;
                    }
                    updateRegistration(7, viewModelGoodsPerson);


                    if (viewModelGoodsPerson != null) {
                        // read viewModel.goodsPerson.get()
                        viewModelGoodsPersonGet = viewModelGoodsPerson.get();
                    }
            }

            // 0x1900 is 0x1000 | 0x800 | 0x100: a full refresh, a new model or a goodsPhone
            // change.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsPhone
                        viewModelGoodsPhone = viewModel.goodsPhone;
                    }
                    updateRegistration(8, viewModelGoodsPhone);


                    if (viewModelGoodsPhone != null) {
                        // read viewModel.goodsPhone.get()
                        viewModelGoodsPhoneGet = viewModelGoodsPhone.get();
                    }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsSendDate
                        viewModelGoodsSendDate = viewModel.goodsSendDate;
                    }
                    updateRegistration(9, viewModelGoodsSendDate);


                    if (viewModelGoodsSendDate != null) {
                        // read viewModel.goodsSendDate.get()
                        viewModelGoodsSendDateGet = viewModelGoodsSendDate.get();
                    }
            }

            // 0x1c00 is 0x1000 | 0x800 | 0x400: a full refresh, a new model or an image change.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    // Slot 10 is the only slot holding a Uri field, matching the Uri cast in
                    // onFieldChange.
                    updateRegistration(10, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGet = viewModelGoodsImage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The image is the first view written in the batch. A null Uri is still passed,
            // together with the icon_app_default drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelGoodsImageGet, getDrawableFromResource(this.mboundView1, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Each write repeats the test of its read block, so a view is written only in a pass
            // that read its value. Otherwise its local would still be null and would blank text
            // that had not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsIDGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsNumberGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsCountGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodsNotSendCountGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGoodsDateGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGoodsPersonGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // mboundView10 and mboundView11 take goodsPhone and goodsSendDate, the last two string
            // fields in bit order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGoodsPhoneGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelGoodsSendDateGet);
        }
    }

    @NonNull
    public static ItemShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default. The one with a parent
        // inflates through DataBindingUtil.inflate and casts the result to this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShippingRecordDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_shipping_record_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked before construction.
        return bind(inflater.inflate(R.layout.item_shipping_record_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShippingRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShippingRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_shipping_record_detail carries this tag. Any other view
        // is rejected with a RuntimeException before the constructor maps and casts its children.
        if (!"layout/item_shipping_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShippingRecordDetailBinding(bindingComponent, view);
    }
}
