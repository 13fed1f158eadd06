/*
 * Binds one order list item layout to an OrderListPagerItemViewModel and keeps the views in step
 * with the model's observables. setViewModel, invalidateAll and the observable-change callbacks
 * only set bits in a shared dirty mask under the object's lock and ask for a rebind.
 * executeBindings then takes and clears that mask, re-reads just the parts the bits cover, and
 * pushes text, enabled state, visibility and click commands onto the views. Bits 0x1 through
 * 0x8000 stand for the sixteen observables, 0x10000 for the viewModel variable and 0x20000 for a
 * full refresh. The static inflate and bind methods create instances, and bind first checks the
 * root view's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListPagerItemViewModel;

/**
 * Holds the layout's views, found once in the constructor, plus a single bindable variable. The
 * long mDirtyFlags is the only state shared between the callbacks that mark work and the pass that
 * does it, so every read and write of it happens inside synchronized(this).
 */
public class ItemOrderListPagerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout pulls in no included layouts that need their own binding
     * objects.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the array that mapBindings returns, for views found by ID
     * rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 15 to 18 for the four views that have IDs but no bound expressions. Slots 0
        // to 14 are found through layout tags. The highest slot here must stay below the count of
        // 19 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_money, 15);
        sViewsWithIds.put(R.id.tv_order_person, 16);
        sViewsWithIds.put(R.id.tv_order_date, 17);
        sViewsWithIds.put(R.id.tv_order_phone, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N of the mapped array. These fields are
     * private because only this class writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Public, and comes from slot 3. It also receives a bound value, the viewModel's orderNO text,
     * so its tag is cleared like the private bound views.
     */
    @NonNull
    public final android.widget.TextView tvItemOrderListPagerOrderName;
    /**
     * Reaches the four public views from slots 15 to 18 only through their IDs. Nothing in
     * executeBindings writes to them.
     */
    @NonNull
    public final android.widget.TextView tvOrderDate;
    @NonNull
    public final android.widget.TextView tvOrderMoney;
    @NonNull
    public final android.widget.TextView tvOrderPerson;
    @NonNull
    public final android.widget.TextView tvOrderPhone;
    // variables
    @Nullable
    private OrderListPagerItemViewModel mViewModel;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. The low 16 bits follow the observables and match their local field ids:
     * bit 0x1 is actionTitle, and the bits run up to 0x8000 for orderStatus. 0x10000 means the
     * viewModel was replaced, and 0x20000 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Replaces the whole mask with the full-refresh bit instead of adding it. Any bits already
     * pending are dropped, but nothing is lost, because the test for every group in
     * executeBindings includes 0x20000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Asks the base class to schedule executeBindings. The flag must be set before this call
        // so the pass sees it.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the full-refresh bit and the -1 start value. It
     * returns false only after executeBindings has cleared the mask and no change has arrived
     * since.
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
     * The root must be the inflated item_order_list_pager layout. The views are cast by slot, so a
     * layout whose slots hold other view types would fail here with ClassCastException.
     */
    public ItemOrderListPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 tells the base class how many local observable slots to keep. They are numbered 0
        // to 15, and these are the localFieldId values that onFieldChange switches on and
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 16);
        // Returns an array of 19 slots: slots 0 to 14 are found through binding tags and slots 15
        // to 18 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag once mapBindings has used it to find the view. The same
        // step follows each bound view from slots 0 to 14, but not the ID-only views from 15 to
        // 18.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvItemOrderListPagerOrderName = (android.widget.TextView) bindings[3];
        this.tvItemOrderListPagerOrderName.setTag(null);
        this.tvOrderDate = (android.widget.TextView) bindings[17];
        this.tvOrderMoney = (android.widget.TextView) bindings[15];
        this.tvOrderPerson = (android.widget.TextView) bindings[16];
        this.tvOrderPhone = (android.widget.TextView) bindings[18];
        // Links this binding to its root view so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules the first pass, which
        // writes to all the bound views.
        invalidateAll();
    }

    /**
     * Lets generic code set a layout variable by its numeric id. Returning false tells the caller
     * that this layout has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // The cast throws ClassCastException if the value has another type. A null value is
            // passed through and unbinds everything on the next pass.
            setViewModel((OrderListPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. On the next pass each observable read is skipped, every slot is registered
     * with null (which removes its listener), texts become null, every visibility-controlled view
     * becomes GONE, and click commands are set to null.
     */
    public void setViewModel(@Nullable OrderListPagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the variable bit. That bit is part of every group's mask in
            // executeBindings, so replacing the model re-reads all sixteen observables and all
            // seven commands.
            mDirtyFlags |= 0x10000L;
        }
        // Lets anything watching this binding's own properties know that variable 1 changed. This
        // is separate from updating the views.
        notifyPropertyChanged(1);
        // Runs after the flag is set, so the scheduled pass is sure to see 0x10000.
        super.requestRebind();
    }
    /**
     * Returns the last value given to setViewModel, which may be null.
     */
    @Nullable
    public OrderListPagerItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when an observable registered under localFieldId fires. A true
     * result means a dirty bit was set and a rebind is needed. For example, when orderPrice in
     * slot 11 fires with fieldId 0, bit 0x800 is set and the method returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActionTitleEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelToPay((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOrderPerson((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanCancelOrder((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelOneMore((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOrderNO((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCanSignOrder((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelOrderDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOrderCompanyName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMerchantName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOrderPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPromotion((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelConfirmOrder((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelOrderMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelOrderStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Covers any slot outside 0 to 15. Nothing is marked, and false means no rebind for that
        // event.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelActionTitle(android.databinding.ObservableField<java.lang.String> ViewModelActionTitle, int fieldId) {
        // Bit 0x1 leads the next pass to re-read actionTitle and reset the text on mboundView14.
        // Any fieldId other than 0 returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the actionTitle handler, but bit 0x2 only refreshes the enabled state of
     * mboundView14.
     */
    private boolean onChangeViewModelActionTitleEnabled(android.databinding.ObservableBoolean ViewModelActionTitleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only refreshes the visibility of mboundView11.
     */
    private boolean onChangeViewModelToPay(android.databinding.ObservableBoolean ViewModelToPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only refreshes the text of mboundView7.
     */
    private boolean onChangeViewModelOrderPerson(android.databinding.ObservableField<java.lang.String> ViewModelOrderPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only refreshes the visibility of mboundView14. That view's text, enabled state and
     * visibility are each driven by their own observables.
     */
    private boolean onChangeViewModelCanCancelOrder(android.databinding.ObservableBoolean ViewModelCanCancelOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only refreshes the visibility of mboundView10.
     */
    private boolean onChangeViewModelOneMore(android.databinding.ObservableBoolean ViewModelOneMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only refreshes the text of tvItemOrderListPagerOrderName.
     */
    private boolean onChangeViewModelOrderNO(android.databinding.ObservableField<java.lang.String> ViewModelOrderNO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only refreshes the visibility of mboundView13.
     */
    private boolean onChangeViewModelCanSignOrder(android.databinding.ObservableBoolean ViewModelCanSignOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 only refreshes the text of mboundView8.
     */
    private boolean onChangeViewModelOrderDate(android.databinding.ObservableField<java.lang.String> ViewModelOrderDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 only refreshes the text of mboundView5.
     */
    private boolean onChangeViewModelOrderCompanyName(android.databinding.ObservableField<java.lang.String> ViewModelOrderCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 only refreshes the text of mboundView1.
     */
    private boolean onChangeViewModelMerchantName(android.databinding.ObservableField<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 only refreshes the text of mboundView6.
     */
    private boolean onChangeViewModelOrderPrice(android.databinding.ObservableField<java.lang.String> ViewModelOrderPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 only refreshes the visibility of the image view mboundView2.
     */
    private boolean onChangeViewModelPromotion(android.databinding.ObservableBoolean ViewModelPromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 only refreshes the visibility of mboundView12.
     */
    private boolean onChangeViewModelConfirmOrder(android.databinding.ObservableBoolean ViewModelConfirmOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only refreshes the text of mboundView9.
     */
    private boolean onChangeViewModelOrderMobile(android.databinding.ObservableField<java.lang.String> ViewModelOrderMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 only refreshes the text of mboundView4. This is the last of the sixteen
     * observable bits.
     */
    private boolean onChangeViewModelOrderStatus(android.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads the view model and observables for every dirty group and
     * re-registers listeners. Then it writes the collected values to the views. Each group is
     * tested against its own bit ORed with 0x30000, so a model swap or full refresh updates
     * everything, while a single observable change updates only its own views.
     */
    @Override
    protected void executeBindings() {
        // Works from a local copy of the mask for the whole pass, so later changes cannot alter
        // which groups this pass handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the mask while still holding the lock. A change that comes in while the views
            // are being written sets a fresh bit and so gets its own pass, instead of being wiped
            // out at the end of this one.
            mDirtyFlags = 0;
        }
        // Reads the field once, so a setViewModel call during the pass cannot mix two models'
        // values. The new model's bit makes the next pass pick it up.
        final com.alnonia.masterzuo.viewmodel.main.order.OrderListPagerItemViewModel viewModel = mViewModel;
        // Each local starts at null, false or 0, and those are the values written to the views
        // when the model or an observable is null. For example, a null promotion leaves the flag
        // false and mboundView2 ends up GONE.
        ObservableField<String> viewModelActionTitle = null;
        ObservableBoolean viewModelActionTitleEnabled = null;
        ObservableBoolean viewModelToPay = null;
        ObservableField<String> viewModelOrderPerson = null;
        ObservableBoolean viewModelCanCancelOrder = null;
        ObservableBoolean viewModelOneMore = null;
        ObservableField<String> viewModelOrderNO = null;
        ObservableBoolean viewModelCanSignOrder = null;
        ObservableField<String> viewModelOrderDate = null;
        ObservableField<String> viewModelOrderCompanyName = null;
        ObservableField<String> viewModelMerchantName = null;
        ObservableField<String> viewModelOrderPrice = null;
        ObservableBoolean viewModelPromotion = null;
        ObservableBoolean viewModelConfirmOrder = null;
        ObservableField<String> viewModelOrderMobile = null;
        ObservableField<String> viewModelOrderStatus = null;
        java.lang.String ViewModelActionTitleGet = null;
        boolean ViewModelActionTitleEnabledGet = false;
        int viewModelToPayViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelOrderPersonGet = null;
        int viewModelCanCancelOrderViewVISIBLEViewGONE = 0;
        int viewModelOneMoreViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelOrderNOGet = null;
        int viewModelCanSignOrderViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelOrderDateGet = null;
        java.lang.String ViewModelOrderCompanyNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnMerchantClick = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnItemClick = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnCancelOrder = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnToPay = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnConfirmOrder = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnSignOrder = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnOneMore = null;
        java.lang.String ViewModelMerchantNameGet = null;
        java.lang.String ViewModelOrderPriceGet = null;
        int viewModelPromotionViewVISIBLEViewGONE = 0;
        int viewModelConfirmOrderViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelOrderMobileGet = null;
        java.lang.String ViewModelOrderStatusGet = null;
        boolean viewModelCanSignOrderGet = false;
        boolean viewModelPromotionGet = false;
        boolean viewModelCanCancelOrderGet = false;
        boolean viewModelConfirmOrderGet = false;
        boolean viewModelOneMoreGet = false;
        boolean viewModelToPayGet = false;

        // 0x3ffff covers all eighteen meaningful bits (sixteen observables, the variable and the
        // full refresh), so an empty mask skips every read.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Works the same way in each group that follows: read the observable from the model if
            // there is one, register it under its slot, then read its value if it exists. For
            // example, a mask of 0x800 fails 0x30001 because 0x800 & 0x30001 == 0, and it passes
            // only the orderPrice group.
            if ((dirtyFlags & 0x30001L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.actionTitle
                            viewModelActionTitle = viewModel.actionTitle;
                        }
                        // Moves this slot's listener to whatever observable the model now holds,
                        // or removes it when that is null. Without this, after a model swap the
                        // views would keep listening to the old model's actionTitle.
                        updateRegistration(0, viewModelActionTitle);

                        if (viewModelActionTitle != null) {
                            ViewModelActionTitleGet = viewModelActionTitle.get();
                        }
            }
            // The seven ReplyCommand fields are plain fields with no change notification. They are
            // re-read only when the model is replaced or everything is invalidated, so assigning a
            // new command to the same model has no effect until then.
            if ((dirtyFlags & 0x30000L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.onMerchantClick
                            viewModelOnMerchantClick = viewModel.onMerchantClick;
                            // read ViewModel.onItemClick
                            viewModelOnItemClick = viewModel.onItemClick;
                            // read ViewModel.onCancelOrder
                            viewModelOnCancelOrder = viewModel.onCancelOrder;
                            // read ViewModel.onToPay
                            viewModelOnToPay = viewModel.onToPay;
                            // read ViewModel.onConfirmOrder
                            viewModelOnConfirmOrder = viewModel.onConfirmOrder;
                            // read ViewModel.onSignOrder
                            viewModelOnSignOrder = viewModel.onSignOrder;
                            // read ViewModel.onOneMore
                            viewModelOnOneMore = viewModel.onOneMore;
                        }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.actionTitleEnabled
                            viewModelActionTitleEnabled = viewModel.actionTitleEnabled;
                        }
                        updateRegistration(1, viewModelActionTitleEnabled);

                        if (viewModelActionTitleEnabled != null) {
                            ViewModelActionTitleEnabledGet = viewModelActionTitleEnabled.get();
                        }
            }
            // Turns a boolean observable into a visibility: true gives View.VISIBLE, and false or
            // a missing observable gives View.GONE, which removes the view from layout instead of
            // just hiding it.
            if ((dirtyFlags & 0x30004L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.toPay
                            viewModelToPay = viewModel.toPay;
                        }
                        updateRegistration(2, viewModelToPay);

                        if (viewModelToPay != null) {
                            viewModelToPayGet = viewModelToPay.get();
                        }
                // Records which branch the boolean took, using the high bits 0x10000000 and
                // 0x20000000, but only in the local copy of the mask. The other boolean groups use
                // their own high bit pairs in the same way.
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelToPayGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                        // read ViewModel.toPay ? View.VISIBLE : View.GONE
                        viewModelToPayViewVISIBLEViewGONE = ((viewModelToPayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderPerson
                            viewModelOrderPerson = viewModel.orderPerson;
                        }
                        updateRegistration(3, viewModelOrderPerson);

                        if (viewModelOrderPerson != null) {
                            ViewModelOrderPersonGet = viewModelOrderPerson.get();
                        }
            }
            // canCancelOrder decides the visibility of mboundView14, the same view whose text and
            // enabled state come from actionTitle and actionTitleEnabled.
            if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.canCancelOrder
                            viewModelCanCancelOrder = viewModel.canCancelOrder;
                        }
                        updateRegistration(4, viewModelCanCancelOrder);

                        if (viewModelCanCancelOrder != null) {
                            viewModelCanCancelOrderGet = viewModelCanCancelOrder.get();
                        }
                if((dirtyFlags & 0x30010L) != 0) {
                    if(viewModelCanCancelOrderGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                        // read ViewModel.canCancelOrder ? View.VISIBLE : View.GONE
                        viewModelCanCancelOrderViewVISIBLEViewGONE = ((viewModelCanCancelOrderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.oneMore
                            viewModelOneMore = viewModel.oneMore;
                        }
                        updateRegistration(5, viewModelOneMore);

                        if (viewModelOneMore != null) {
                            viewModelOneMoreGet = viewModelOneMore.get();
                        }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelOneMoreGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                        // read ViewModel.oneMore ? View.VISIBLE : View.GONE
                        viewModelOneMoreViewVISIBLEViewGONE = ((viewModelOneMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderNO
                            viewModelOrderNO = viewModel.orderNO;
                        }
                        updateRegistration(6, viewModelOrderNO);

                        if (viewModelOrderNO != null) {
                            ViewModelOrderNOGet = viewModelOrderNO.get();
                        }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.canSignOrder
                            viewModelCanSignOrder = viewModel.canSignOrder;
                        }
                        updateRegistration(7, viewModelCanSignOrder);

                        if (viewModelCanSignOrder != null) {
                            viewModelCanSignOrderGet = viewModelCanSignOrder.get();
                        }
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelCanSignOrderGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                        // read ViewModel.canSignOrder ? View.VISIBLE : View.GONE
                        viewModelCanSignOrderViewVISIBLEViewGONE = ((viewModelCanSignOrderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderDate
                            viewModelOrderDate = viewModel.orderDate;
                        }
                        updateRegistration(8, viewModelOrderDate);

                        if (viewModelOrderDate != null) {
                            ViewModelOrderDateGet = viewModelOrderDate.get();
                        }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderCompanyName
                            viewModelOrderCompanyName = viewModel.orderCompanyName;
                        }
                        updateRegistration(9, viewModelOrderCompanyName);

                        if (viewModelOrderCompanyName != null) {
                            ViewModelOrderCompanyNameGet = viewModelOrderCompanyName.get();
                        }
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.merchantName
                            viewModelMerchantName = viewModel.merchantName;
                        }
                        updateRegistration(10, viewModelMerchantName);

                        if (viewModelMerchantName != null) {
                            ViewModelMerchantNameGet = viewModelMerchantName.get();
                        }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderPrice
                            viewModelOrderPrice = viewModel.orderPrice;
                        }
                        updateRegistration(11, viewModelOrderPrice);

                        if (viewModelOrderPrice != null) {
                            ViewModelOrderPriceGet = viewModelOrderPrice.get();
                        }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.promotion
                            viewModelPromotion = viewModel.promotion;
                        }
                        updateRegistration(12, viewModelPromotion);

                        if (viewModelPromotion != null) {
                            viewModelPromotionGet = viewModelPromotion.get();
                        }
                if((dirtyFlags & 0x31000L) != 0) {
                    if(viewModelPromotionGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                        // read ViewModel.promotion ? View.VISIBLE : View.GONE
                        viewModelPromotionViewVISIBLEViewGONE = ((viewModelPromotionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.confirmOrder
                            viewModelConfirmOrder = viewModel.confirmOrder;
                        }
                        updateRegistration(13, viewModelConfirmOrder);

                        if (viewModelConfirmOrder != null) {
                            viewModelConfirmOrderGet = viewModelConfirmOrder.get();
                        }
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelConfirmOrderGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                        // read ViewModel.confirmOrder ? View.VISIBLE : View.GONE
                        viewModelConfirmOrderViewVISIBLEViewGONE = ((viewModelConfirmOrderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderMobile
                            viewModelOrderMobile = viewModel.orderMobile;
                        }
                        updateRegistration(14, viewModelOrderMobile);

                        if (viewModelOrderMobile != null) {
                            ViewModelOrderMobileGet = viewModelOrderMobile.get();
                        }
            }
            // orderStatus has the highest observable bit, 0x8000, so its mask is 0x38000.
            if ((dirtyFlags & 0x38000L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.orderStatus
                            viewModelOrderStatus = viewModel.orderStatus;
                        }
                        updateRegistration(15, viewModelOrderStatus);

                        if (viewModelOrderStatus != null) {
                            ViewModelOrderStatusGet = viewModelOrderStatus.get();
                        }
            }
        }
        // Starts the write phase. It uses the same masks as the read phase, so a view is written
        // only with a value read in this pass. Otherwise the local would still hold its null,
        // false or 0 default and would wrongly blank the view.
        if ((dirtyFlags & 0x30001L) != 0) {

            // Sets the text through the library's TextViewBindingAdapter and not directly with
            // setText, which lets the adapter skip the update when the text has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ViewModelActionTitleGet);
        }
        // Takes false when the model or actionTitleEnabled is null, so mboundView14 is disabled in
        // that case.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.mboundView14.setEnabled(ViewModelActionTitleEnabledGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelOrderPersonGet);
        }
        // This write comes after the text and enabled writes for mboundView14, but each of the
        // three is governed by its own bit, so any one can run without the others.
        if ((dirtyFlags & 0x30010L) != 0) {

            this.mboundView14.setVisibility(viewModelCanCancelOrderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.mboundView10.setVisibility(viewModelOneMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // The public view at slot 3 shows the orderNO value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemOrderListPagerOrderName, ViewModelOrderNOGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.mboundView13.setVisibility(viewModelCanSignOrderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ViewModelOrderDateGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelOrderCompanyNameGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelOrderPriceGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            this.mboundView2.setVisibility(viewModelPromotionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.mboundView12.setVisibility(viewModelConfirmOrderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ViewModelOrderMobileGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.mboundView11.setVisibility(viewModelToPayViewVISIBLEViewGONE);
        }
        // Runs only on a model swap or full refresh, matching the read of the commands.
        // mboundView0 is the root item view, and the six command views are the text or action
        // views tied to merchant, one-more, pay, confirm, sign and cancel. With a null model each
        // view gets a null command.
        if ((dirtyFlags & 0x30000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnMerchantClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelOnOneMore);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelOnToPay);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelOnConfirmOrder);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelOnSignOrder);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelOnCancelOrder);
        }
    }

    /**
     * Uses the default binding component. The actual inflation goes through the four-argument
     * version.
     */
    @NonNull
    public static ItemOrderListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil into the given parent, attaching to it only when
     * attachToRoot is true. DataBindingUtil then builds this class for the layout.
     */
    @NonNull
    public static ItemOrderListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderListPagerBinding>inflate(inflater, R.layout.item_order_list_pager, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and leaves the view unattached, so the caller must add the root to a
     * container.
     */
    @NonNull
    public static ItemOrderListPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then goes through bind, so the root tag check applies to the
     * new view as well.
     */
    @NonNull
    public static ItemOrderListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list_pager, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    @NonNull
    public static ItemOrderListPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding on an existing root. The view must be the root of
     * item_order_list_pager, and that is checked through its tag.
     */
    @NonNull
    public static ItemOrderListPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/item_order_list_pager_0". A view without
        // it, including one whose tag is null, fails with a RuntimeException that names the tag it
        // found, before any cast in the constructor is tried.
        if (!"layout/item_order_list_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListPagerBinding(bindingComponent, view);
    }
}
