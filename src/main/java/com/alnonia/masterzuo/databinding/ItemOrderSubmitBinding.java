/*
 * Keeps one order-submit row in step with an OrderSubmitItemViewModel. Setters and changes in the
 * model's four observable fields only set a bit in a shared dirty mask and request a rebind.
 * executeBindings later takes and clears that mask under the object's lock, then refreshes only
 * the views whose bits are set. Bits 0x1 to 0x8 stand for the name, image, price and count fields,
 * 0x10 for a new view model and 0x20 for a full refresh, so each view's test joins its own bit
 * with 0x30. The constructor maps the views before its first invalidateAll, and the static inflate
 * and bind methods build the binding from a layout.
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
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitItemViewModel;

/**
 * binds one OrderSubmitItemViewModel to item_order_submit: image, name, price and count; a tap
 * on the row runs onItemClick.
 */
public class ItemOrderSubmitBinding extends ViewDataBinding  {

    /**
     * Both lookup tables stay null because nothing is included and no view is kept by id alone;
     * the five bound views are taken by index from the array mapBindings returns.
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
     * mboundView1 shows the goods image, and mboundView2, 3 and 4 take the name, price and count
     * text, as executeBindings assigns them.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;


    /**
     * Null until setViewModel is called. With a null model, executeBindings drops every field
     * listener and binds null text, a null image and a null click command.
     */
    @Nullable
    private OrderSubmitItemViewModel mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsName
        flag 1 (0x2L): viewModel.goodsImage
        flag 2 (0x4L): viewModel.goodsPrice
        flag 3 (0x8L): viewModel.goodsNum
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * The 4 passed to the base class is the number of observable-field slots, ids 0 to 3 in
     * updateRegistration, and 5 is the number of views mapped by index 0 to 4. Each view's tag is
     * cleared after mapping, setRootTag ties the root to this binding, and invalidateAll schedules
     * the first full pass.
     */
    public ItemOrderSubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the whole mask, which starts at -1 from its declaration, with 0x20. Every test in
     * executeBindings includes this bit through 0x30 or 0x3f, so the next pass rereads all fields
     * and rebinds all four views and the click handler.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit has not yet been consumed by executeBindings; the read takes the
     * same lock the setters and listeners use.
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
     * Only variable id 1, the view model, is accepted, and any other id returns false so the
     * caller learns this layout has no such variable. A value of the wrong type for id 1 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OrderSubmitItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10 and requests a rebind. The old model's field listeners stay until the next
     * executeBindings passes the new model's fields to updateRegistration, which moves each slot
     * over.
     */
    public void setViewModel(@Nullable OrderSubmitItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderSubmitItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The base class calls this when a registered field notifies. localFieldId is the slot given
     * to updateRegistration: 0 name, 1 image, 2 price, 3 count. A true result reports a change the
     * base class rebinds for, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsImage((ObservableField<Uri>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports when set, so only that marks
     * bit 0x1; any other id is ignored and returns false.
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
     * Bit 0x2 is tested only by the 0x32 masks, so an image change reloads mboundView1 and leaves
     * the three text views untouched.
     */
    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> ViewModelGoodsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsPrice(ObservableField<String> ViewModelGoodsPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNum(ObservableField<String> ViewModelGoodsNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step, so a change arriving during this pass sets
     * a fresh bit and schedules another pass instead of being lost. Example: only the price
     * changed, so dirtyFlags is 0x4. 0x4 & 0x3f passes, 0x4 & 0x30 is 0 so the click command is
     * not reread, and 0x4 & 0x34 passes, so the price is read and only mboundView3 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSubmitItemViewModel viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnItemClick = null;
        String viewModelGoodsNameGet = null;
        android.databinding.ObservableField<String> viewModelGoodsName = null;
        Uri viewModelGoodsImageGet = null;
        android.databinding.ObservableField<Uri> viewModelGoodsImage = null;
        String viewModelGoodsPriceGet = null;
        android.databinding.ObservableField<String> viewModelGoodsPrice = null;
        String viewModelGoodsNumGet = null;
        android.databinding.ObservableField<String> viewModelGoodsNum = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // onItemClick is read as a plain field with no listener, so it is reread only when the
            // model is replaced (0x10) or on a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    // This runs even when the field is null. It moves slot 0's listener onto the
                    // current model's field or removes it, so a later set on a dropped model's
                    // field no longer rebinds this row.
                    updateRegistration(0, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    updateRegistration(1, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGet = viewModelGoodsImage.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsPrice
                        viewModelGoodsPrice = viewModel.goodsPrice;
                    }
                    updateRegistration(2, viewModelGoodsPrice);


                    if (viewModelGoodsPrice != null) {
                        // read viewModel.goodsPrice.get()
                        viewModelGoodsPriceGet = viewModelGoodsPrice.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsNum
                        viewModelGoodsNum = viewModel.goodsNum;
                    }
                    updateRegistration(3, viewModelGoodsNum);


                    if (viewModelGoodsNum != null) {
                        // read viewModel.goodsNum.get()
                        viewModelGoodsNumGet = viewModelGoodsNum.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null image value is still passed here along with the icon_app_default drawable;
            // what the view then shows is decided inside loadImage.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelGoodsImageGet, getDrawableFromResource(this.mboundView1, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each write repeats the test of its read block, so a view is written only in a pass
            // that actually read its value; otherwise the null local would blank the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsPriceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsNumGet);
        }
    }

    @NonNull
    public static ItemOrderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads use the default binding component. The one with a parent goes through
        // DataBindingUtil.inflate, while the one without a parent inflates detached and then goes
        // through bind for the tag check.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderSubmitBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_submit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_order_submit carries this tag, so a view from another
        // layout is rejected with a RuntimeException before the constructor casts anything.
        if (!"layout/item_order_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderSubmitBinding(bindingComponent, view);
    }
}
