/*
 * Binds one arrears order row to an OrderArrearsPagerItemViewModel. It writes the view model's
 * observable strings into text views, its two observable booleans into the state and visibility of
 * a selection image, and its click command onto the root layout. Observable change callbacks and
 * setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads only the sources whose bits are set and writes
 * only the matching views. The constructor maps views by slot, then invalidates everything so the
 * first pass fills every view; the static inflate and bind helpers are the ways to build an
 * instance.
 */
package com.alnonia.masterzuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerItemViewModel;

public class ItemOrderArrearsPagerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions; mapBindings places them in slots
        // 7, 8 and 9 of the bindings array, after the seven bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_money, 7);
        sViewsWithIds.put(R.id.tv_order_date, 8);
        sViewsWithIds.put(R.id.tv_order_person, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView ivSelected;
    @NonNull
    private final android.widget.TextView tvPrice;
    @NonNull
    private final android.widget.TextView tvDate;
    @NonNull
    private final android.widget.TextView tvPerson;
    @NonNull
    private final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvItemOrderListPagerOrderName;
    @NonNull
    public final android.widget.TextView tvOrderDate;
    @NonNull
    public final android.widget.TextView tvOrderMoney;
    @NonNull
    public final android.widget.TextView tvOrderPerson;
    // variables
    @Nullable
    private OrderArrearsPagerItemViewModel mViewModel;

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings (0 selected, 1
     * orderPerson, 2 orderNO, 3 orderDate, 4 orderPrice, 5 selectedShow, 6 orderMobile), so each
     * case casts object to the observable type registered in that slot. An unknown slot returns
     * false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOrderPerson((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderNO((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedShow((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOrderMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the observable's whole value changed, which sets bit 0x1 and returns
     * true so a rebind follows; any other fieldId is ignored and returns false. The six handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelSelected(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                // The lock matches the one in executeBindings, which reads and clears mDirtyFlags,
                // so a bit set from another thread is not lost between that read and the clear.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderPerson(android.databinding.ObservableField<java.lang.String> ViewModelOrderPerson, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderNO(android.databinding.ObservableField<java.lang.String> ViewModelOrderNO, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderDate(android.databinding.ObservableField<java.lang.String> ViewModelOrderDate, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderPrice(android.databinding.ObservableField<java.lang.String> ViewModelOrderPrice, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedShow(android.databinding.ObservableBoolean ViewModelSelectedShow, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderMobile(android.databinding.ObservableField<java.lang.String> ViewModelOrderMobile, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being written sets a bit for the next pass rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelOrderMobilegetValue = null;
        java.lang.String ViewModelOrderPersongetValue = null;
        boolean ViewModelSelectedgetValue = false;
        com.kelin.mvvmlight.command.ReplyCommand ViewModelonItemClick = null;
        java.lang.String ViewModelOrderPricegetValue = null;
        boolean ViewModelSelectedShowgetValue = false;
        int ViewModelSelectedShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelOrderPerson = null;
        java.lang.String ViewModelOrderNOgetValue = null;
        android.databinding.ObservableField<java.lang.String> ViewModelOrderMobile = null;
        android.databinding.ObservableField<java.lang.String> ViewModelOrderNO = null;
        android.databinding.ObservableBoolean ViewModelSelectedShow = null;
        android.databinding.ObservableField<java.lang.String> ViewModelOrderPrice = null;
        android.databinding.ObservableBoolean ViewModelSelected = null;
        java.lang.String ViewModelOrderDategetValue = null;
        android.databinding.ObservableField<java.lang.String> ViewModelOrderDate = null;
        com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerItemViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8: any observable, the view model itself (0x80) or invalidate-all
        // (0x100). Bits 0x200 and 0x400 are only ever set on the local copy further down.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each read mask joins one observable's bit with 0x80 and 0x100. For example,
            // setViewModel sets 0x80, and 0x80 & 0x181 is nonzero, so a new view model makes every
            // observable be re-read and re-registered, not just the ones that changed.
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.selected
                        ViewModelSelected = viewModel.selected;
                    }
                    // Slot 0 moves this binding's listener onto the current observable, or drops
                    // it when the reference is null, so later changes to it arrive through
                    // onFieldChange case 0.
                    updateRegistration(0, ViewModelSelected);


                    // With a null view model or a null observable, the value keeps its default, so
                    // the image ends up unselected and the text views get null text.
                    if (ViewModelSelected != null) {
                        // read viewModel.selected.get()
                        ViewModelSelectedgetValue = ViewModelSelected.get();
                    }
            }

            if (((dirtyFlags & 0x182L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderPerson
                        ViewModelOrderPerson = viewModel.orderPerson;
                    }
                    updateRegistration(1, ViewModelOrderPerson);


                    if (ViewModelOrderPerson != null) {
                        // read viewModel.orderPerson.get()
                        ViewModelOrderPersongetValue = ViewModelOrderPerson.get();
                    }
            }
            // read viewModel.onItemClick
            ViewModelonItemClick = (((dirtyFlags & 0x180L) != 0) && viewModel != null) ? viewModel.onItemClick : null;

            if (((dirtyFlags & 0x184L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderNO
                        ViewModelOrderNO = viewModel.orderNO;
                    }
                    updateRegistration(2, ViewModelOrderNO);


                    if (ViewModelOrderNO != null) {
                        // read viewModel.orderNO.get()
                        ViewModelOrderNOgetValue = ViewModelOrderNO.get();
                    }
            }

            if (((dirtyFlags & 0x188L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderDate
                        ViewModelOrderDate = viewModel.orderDate;
                    }
                    updateRegistration(3, ViewModelOrderDate);


                    if (ViewModelOrderDate != null) {
                        // read viewModel.orderDate.get()
                        ViewModelOrderDategetValue = ViewModelOrderDate.get();
                    }
            }

            if (((dirtyFlags & 0x190L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderPrice
                        ViewModelOrderPrice = viewModel.orderPrice;
                    }
                    updateRegistration(4, ViewModelOrderPrice);


                    if (ViewModelOrderPrice != null) {
                        // read viewModel.orderPrice.get()
                        ViewModelOrderPricegetValue = ViewModelOrderPrice.get();
                    }
            }

            if (((dirtyFlags & 0x1a0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.selectedShow
                        ViewModelSelectedShow = viewModel.selectedShow;
                    }
                    updateRegistration(5, ViewModelSelectedShow);


                    if (ViewModelSelectedShow != null) {
                        // read viewModel.selectedShow.get()
                        ViewModelSelectedShowgetValue = ViewModelSelectedShow.get();
                    }
                // The branch bits are set only on the local copy; no later check tests 0x200 or
                // 0x400, and the visibility write below tests 0x1a0.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ViewModelSelectedShowgetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.selectedShow.get() ? View.VISIBLE : View.GONE
                    ViewModelSelectedShowViewVISIBLEViewGONE = ((ViewModelSelectedShowgetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if (((dirtyFlags & 0x1c0L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderMobile
                        ViewModelOrderMobile = viewModel.orderMobile;
                    }
                    updateRegistration(6, ViewModelOrderMobile);


                    if (ViewModelOrderMobile != null) {
                        // read viewModel.orderMobile.get()
                        ViewModelOrderMobilegetValue = ViewModelOrderMobile.get();
                    }
            }
        }

        // View writes start only after all reads, and each write uses the same mask as the read
        // that produced its value. For example, a change to orderDate sets only 0x8, and 0x8
        // passes only the 0x188 check, so only tvDate is rewritten.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.clickCommand(this.layoutRoot, ViewModelonItemClick);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivSelected.setSelected(ViewModelSelectedgetValue);
        }
        // A false or missing selectedShow gives View.GONE, so the image gives up its space in the
        // row rather than leaving a blank gap.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivSelected.setVisibility(ViewModelSelectedShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, ViewModelOrderPricegetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, ViewModelOrderDategetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, ViewModelOrderPersongetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, ViewModelOrderMobilegetValue);
        }
        // The view named for the order name is fed from orderNO, through slot 2 and mask 0x184.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemOrderListPagerOrderName, ViewModelOrderNOgetValue);
        }
    }

    /**
     * The 7 passed to the superclass matches the seven observable slots handled in onFieldChange.
     * The 10 passed to mapBindings is the total slot count: slots 0 to 6 for bound views and 7 to
     * 9 for views with ids only.
     */
    public ItemOrderArrearsPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the views with binding expressions; the three views that have
        // ids only are read from their slots without this step.
        this.layoutRoot.setTag(null);
        this.ivSelected = (android.widget.ImageView) bindings[1];
        this.ivSelected.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvPerson = (android.widget.TextView) bindings[5];
        this.tvPerson.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[6];
        this.tvMobile.setTag(null);
        this.tvItemOrderListPagerOrderName = (android.widget.TextView) bindings[2];
        this.tvItemOrderListPagerOrderName.setTag(null);
        this.tvOrderDate = (android.widget.TextView) bindings[8];
        this.tvOrderMoney = (android.widget.TextView) bindings[7];
        this.tvOrderPerson = (android.widget.TextView) bindings[9];
        // Links this binding to the root view before the first invalidation, so the root view can
        // be used to find this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns 0x100 rather than OR-ing it in; any pending bits can be discarded because every
     * read and write mask in executeBindings includes 0x100, so the next pass refreshes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial -1 or a bit added during a pass, counts as pending.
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
     * Variable id 1 is the view model, the same id sent by notifyPropertyChanged in setViewModel.
     * Any other id returns false and leaves the binding unchanged. A value of the wrong type for
     * id 1 fails the cast and throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((OrderArrearsPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then drops all listeners and clears every bound view to its
     * default. Bit 0x80 alone triggers a full re-read, because every mask in executeBindings
     * includes it.
     */
    public void setViewModel(@Nullable OrderArrearsPagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderArrearsPagerItemViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component, then goes through DataBindingUtil with this row's layout
     * resource.
     */
    @NonNull
    public static ItemOrderArrearsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderArrearsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderArrearsPagerBinding>inflate(inflater, R.layout.item_order_arrears_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderArrearsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root keeps no parent layout params, then passes it to bind
     * for the tag check.
     */
    @NonNull
    public static ItemOrderArrearsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_arrears_pager, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderArrearsPagerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag string; a view inflated from another layout fails here
     * with a RuntimeException naming the tag it has, rather than failing later on a wrong cast in
     * the constructor.
     */
    @NonNull
    public static ItemOrderArrearsPagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_arrears_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderArrearsPagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.orderPerson
        flag 2 (0x4L): viewModel.orderNO
        flag 3 (0x8L): viewModel.orderDate
        flag 4 (0x10L): viewModel.orderPrice
        flag 5 (0x20L): viewModel.selectedShow
        flag 6 (0x40L): viewModel.orderMobile
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.selectedShow.get() is false
        flag 10 (0x400L): viewModel.selectedShow.get() is true
    flag mapping end*/
}
