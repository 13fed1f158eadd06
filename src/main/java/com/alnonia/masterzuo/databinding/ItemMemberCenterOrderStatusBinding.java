/*
 * Binds a member-center order-status item, a RelativeLayout with an image and two TextViews, to an
 * OrderStatusItemViewModel. It fills a title, an order count whose visibility follows a boolean,
 * and a status icon Uri loaded together with a fallback drawable, and it attaches a click command
 * to the root. Changes are recorded in a shared dirty mask: field listeners, setViewModel and
 * invalidateAll each set bits. executeBindings clears the mask under the object lock, re-reads
 * only the dirty parts, re-registers listeners on the current fields and writes the views. bind
 * rejects any root whose layout tag does not match.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.OrderStatusItemViewModel;

public class ItemMemberCenterOrderStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public so callers can reach the icon view. It sits at binding index 1 and receives the
     * statusIcon Uri through loadImage.
     */
    @NonNull
    public final android.widget.ImageView sdvOrderStatusImage;
    /**
     * Index 0 is the root and receives the click command. mboundView2 shows orderCount and has its
     * visibility set from showOrderCount, and mboundView3 shows title.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private OrderStatusItemViewModel mViewModel;
    /**
     * Bits 0–3 mark title, statusIcon, showOrderCount and orderCount. Bit 4 (0x10) marks a new
     * view model and bit 5 (0x20) a full rebind. The field starts with all bits set until the
     * constructor calls invalidateAll, and it is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemMemberCenterOrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, ids 0–3, and mapBindings also collects four views; the two counts
        // happen to be equal.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sdvOrderStatusImage = (android.widget.ImageView) bindings[1];
        this.sdvOrderStatusImage.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view is written even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings (0x31, 0x30, 0x32, 0x34, 0x38),
            // so a full rebind reads and writes everything.
            mDirtyFlags = 0x20L;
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
        // Only variable id 1, the view model, is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((OrderStatusItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderStatusItemViewModel ViewModel) {
        // The 0x10 bit is in every mask, so a new model, or null, re-reads all four fields plus
        // onClick and moves every listener.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OrderStatusItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the updateRegistration call in executeBindings and sets bit 1 <<
        // slot. Slot 2, for example, is showOrderCount and sets 0x4. Slot 2 holds an
        // ObservableBoolean, while the other slots hold ObservableFields.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelStatusIcon((ObservableField<Uri>) object, fieldId);
            case 2:
                return onChangeViewModelShowOrderCount((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * A change counts only when fieldId is 0, meaning the observable's whole value changed. The
     * handler then sets its bit and returns true; any other fieldId returns false. The three
     * handlers below work the same way.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusIcon(ObservableField<Uri> ViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowOrderCount(ObservableBoolean ViewModelShowOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step keeps any change made during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableBoolean viewModelShowOrderCount = null;
        // Defaults to false, so without a model or without the showOrderCount field the count text
        // becomes INVISIBLE.
        boolean viewModelShowOrderCountGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        int viewModelShowOrderCountViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<android.net.Uri> viewModelStatusIcon = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.OrderStatusItemViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.net.Uri viewModelStatusIconGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderCount = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // onClick is not observable and has no slot, so only the view-model or full-rebind
            // bits (0x30) refresh it.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelStatusIcon = viewModel.statusIcon;
                    }
                    updateRegistration(1, viewModelStatusIcon);


                    if (viewModelStatusIcon != null) {
                        // read viewModel.statusIcon.get()
                        viewModelStatusIconGet = viewModelStatusIcon.get();
                    }
            }
            // 0x34 is the showOrderCount bit plus the view-model and full-rebind bits. If only
            // orderCount changed (0x8), this block is skipped and the visibility is left as it
            // was.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOrderCount
                        viewModelShowOrderCount = viewModel.showOrderCount;
                    }
                    updateRegistration(2, viewModelShowOrderCount);


                    if (viewModelShowOrderCount != null) {
                        // read viewModel.showOrderCount.get()
                        viewModelShowOrderCountGet = viewModelShowOrderCount.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowOrderCountGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.showOrderCount.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowOrderCountViewVISIBLEViewINVISIBLE = ((viewModelShowOrderCountGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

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
        }
        // Every view write below uses the same mask as the read of its value, so the default
        // locals, such as a null text or visibility 0, are written only after a read.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text write and the visibility write have separate masks. A change of orderCount
            // alone updates the text but leaves the visibility untouched.
            this.mboundView2.setVisibility(viewModelShowOrderCountViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the Uri, which is null when there is no model or field, along with the
            // me_icon_1 drawable taken from resources. How the two are combined is up to
            // loadImage.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.sdvOrderStatusImage, viewModelStatusIconGet, getDrawableFromResource(sdvOrderStatusImage, R.drawable.me_icon_1));
        }
    }

    @NonNull
    public static ItemMemberCenterOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCenterOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent and attaches the view only when attachToRoot is true.
        return (ItemMemberCenterOrderStatusBinding)DataBindingUtil.<ItemMemberCenterOrderStatusBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.item_member_center_order_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMemberCenterOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCenterOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then runs through bind's
        // tag check.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.item_member_center_order_status, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMemberCenterOrderStatusBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberCenterOrderStatusBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout's tag string throws a RuntimeException naming
        // the tag it found, which also covers a null tag.
        if (!"layout/item_member_center_order_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberCenterOrderStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.statusIcon
        flag 2 (0x4L): viewModel.showOrderCount
        flag 3 (0x8L): viewModel.orderCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showOrderCount.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.showOrderCount.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
