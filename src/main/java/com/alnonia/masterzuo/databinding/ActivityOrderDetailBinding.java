/*
 * Binds the order detail layout to an OrderDetailViewModel. The constructor maps 18 views out of
 * the inflated tree, the view model's observable fields are watched through 16 listener slots, and
 * executeBindings copies their current values into text views, visibility and click commands.
 * Noticing a change and redrawing are split: each onChange handler, reached through onFieldChange,
 * only sets one bit in mDirtyFlags under the object's lock, and executeBindings later takes and
 * clears the whole mask and refreshes only the views whose bits are set. setViewModel and
 * invalidateAll set the wide bits that force every slot to be re-read, and the included toolbar
 * binding is kept in step throughout.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderDetailViewModel;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Eighteen binding slots in all. The toolbar layout is included under the view at index 0
        // (the root), and its binding is stored in slot 17.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{17}, new int[]{R.layout.layout_toolbar});
        // No views are captured by id alone, so every bound view comes from a binding tag.
        sViewsWithIds = null;
    }
    
    /**
     * Bit map: bits 0x1 to 0x8000 are listener slots 0 to 15 as numbered in onFieldChange (e.g.
     * 0x1 signDate, 0x800 orderPrice), 0x100 is the toolbar binding, 0x10000 means the view model
     * was replaced and 0x20000 means full invalidation. The starting -1 is overwritten with
     * 0x20000 by the constructor's invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; a pass with no view model sets every text to null, hides both optional rows and
     * clears all three click commands.
     */
    @Nullable
    private OrderDetailViewModel mViewModel;
    /**
     * Roles as set in executeBindings: 1 status, 2 price, 3 order number, 4 date, 5 integral, 6
     * contact, 7 contact mobile, 8 address, 9 sign person, 10 sign date, 11 cancel-reason row, 12
     * cancel reason, 13 goods list click, 14 shipping records click and visibility, 15 shipping
     * sign click, 16 description.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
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
     * Binding of the included toolbar layout; its view model comes from the observable
     * viewModel.toolbar field, not from a variable of its own.
     */
    @Nullable
    public final LayoutToolbarBinding toolbarOrderDetail;
    
    public ActivityOrderDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves 16 local field slots, numbered 0 to 15, which match the ids passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 16);
        // Returns one entry per binding slot, indexed the same way as the mboundView field names;
        // slot 17 holds the included toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, ActivityOrderDetailBinding.sIncludes, ActivityOrderDetailBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Each view's binding tag is cleared once the view has been captured in bindings.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag((Object)null);
        this.mboundView11 = (LinearLayout)bindings[11];
        this.mboundView11.setTag((Object)null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag((Object)null);
        this.mboundView13 = (LinearLayout)bindings[13];
        this.mboundView13.setTag((Object)null);
        this.mboundView14 = (LinearLayout)bindings[14];
        this.mboundView14.setTag((Object)null);
        this.mboundView15 = (LinearLayout)bindings[15];
        this.mboundView15.setTag((Object)null);
        this.mboundView16 = (TextView)bindings[16];
        this.mboundView16.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag((Object)null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag((Object)null);
        this.toolbarOrderDetail = (LayoutToolbarBinding)bindings[17];
        // Links the toolbar binding as a child of this one; its change notices arrive at
        // onFieldChange as slot 8, which sets bit 0x100.
        this.setContainedBinding(this.toolbarOrderDetail);
        // Tags the root view so it can be mapped back to this binding object.
        this.setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills every view.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view inflated from any other
        // layout has a different tag and ends in the RuntimeException below.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.activity_order_detail, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the root to
        // viewGroup when b is true.
        return (ActivityOrderDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_order_detail, viewGroup, b, bindingComponent);
    }
    
    /**
     * Each onChange handler follows this pattern: only field id 0 marks its bit dirty and returns
     * true. Any other id returns false, and the flags are left unchanged.
     */
    private boolean onChangeToolbarOrderDetail(final LayoutToolbarBinding layoutToolbarBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x200 makes the next pass recompute the cancel-reason row's visibility.
     */
    private boolean onChangeViewModelIsOrderCanceled(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x1000 refreshes only mboundView8, the address text.
     */
    private boolean onChangeViewModelOrderAddress(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderCancelReason(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderContact(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x10 refreshes only the contact mobile text in mboundView7.
     */
    private boolean onChangeViewModelOrderContactMobile(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderDate(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderDesc(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderIntegral(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderNO(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x800: for example, a new price sets only this bit, so the next executeBindings passes
     * the 0x30800 checks and rewrites only mboundView2.
     */
    private boolean onChangeViewModelOrderPrice(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOrderStatus(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x2000 recomputes whether mboundView14 is shown.
     */
    private boolean onChangeViewModelShowShippingRecords(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelSignDate(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelSignPerson(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x400 makes the next pass hand the new ToolbarViewModel to the included binding.
     */
    private boolean onChangeViewModelToolbar(final ObservableField<ToolbarViewModel> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A change that arrives while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so a setViewModel call during the pass is picked up by the pass it requests,
        // not halfway through this one.
        final OrderDetailViewModel viewModel = this.mViewModel;
        // Each default is written to its view only when that view's bit is set. Because the same
        // mask guards both the read and the write, a view is never overwritten with an unread
        // null.
        String orderStatusText = null;
        int cancelReasonVisibility = 0;
        int shippingRecordsVisibility = 0;
        String orderDescText = null;
        ReplyCommand onGoodsList = null;
        String orderPriceText = null;
        ReplyCommand onShippingRecords = null;
        ReplyCommand onShippingSign = null;
        String signDateText = null;
        String orderNOText = null;
        String orderCancelReasonText = null;
        String orderDateText = null;
        String orderIntegralText = null;
        String orderContactText = null;
        String orderContactMobileText = null;
        String orderAddressText = null;
        String signPersonText = null;
        ToolbarViewModel toolbarViewModel = null;
        // 0x3feff covers every bit except 0x100. A change to the toolbar binding alone skips all
        // reads here and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3feffL) != 0L) {
            // 0x10000: view model replaced, 0x20000: full invalidation
            if ((dirtyFlags & 0x30000L) != 0L && viewModel != null) {
                onShippingRecords = viewModel.onShippingRecords;
                onGoodsList = viewModel.onGoodsList;
                onShippingSign = viewModel.onShippingSign;
            }
            // Each block below runs when its own bit or one of the two wide bits 0x30000 is set.
            if ((dirtyFlags & 0x30001L) != 0L) {
                final ObservableField<String> signDate = viewModel != null ? viewModel.signDate : null;
                // Points listener slot 0 at the current signDate observable, so later changes to
                // it reach onChangeViewModelSignDate; with a null view model the slot gets null.
                this.updateRegistration(0, signDate);
                if (signDate != null) {
                    signDateText = signDate.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                final ObservableField<String> signPerson = viewModel != null ? viewModel.signPerson : null;
                this.updateRegistration(1, signPerson);
                if (signPerson != null) {
                    signPersonText = signPerson.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                final ObservableField<String> orderIntegral = viewModel != null ? viewModel.orderIntegral : null;
                this.updateRegistration(2, orderIntegral);
                if (orderIntegral != null) {
                    orderIntegralText = orderIntegral.get();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                final ObservableField<String> orderCancelReason = viewModel != null ? viewModel.orderCancelReason : null;
                this.updateRegistration(3, orderCancelReason);
                if (orderCancelReason != null) {
                    orderCancelReasonText = orderCancelReason.get();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                final ObservableField<String> orderContactMobile = viewModel != null ? viewModel.orderContactMobile : null;
                this.updateRegistration(4, orderContactMobile);
                if (orderContactMobile != null) {
                    orderContactMobileText = orderContactMobile.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                final ObservableField<String> orderNO = viewModel != null ? viewModel.orderNO : null;
                this.updateRegistration(5, orderNO);
                if (orderNO != null) {
                    orderNOText = orderNO.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                final ObservableField<String> orderContact = viewModel != null ? viewModel.orderContact : null;
                this.updateRegistration(6, orderContact);
                if (orderContact != null) {
                    orderContactText = orderContact.get();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                final ObservableField<String> orderDate = viewModel != null ? viewModel.orderDate : null;
                this.updateRegistration(7, orderDate);
                if (orderDate != null) {
                    orderDateText = orderDate.get();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                final ObservableBoolean isOrderCanceled = viewModel != null ? viewModel.isOrderCanceled : null;
                this.updateRegistration(9, isOrderCanceled);
                // A missing view model or observable counts as not cancelled, so the cancel-reason
                // row is hidden.
                final boolean orderCanceled = isOrderCanceled != null && isOrderCanceled.get();
                dirtyFlags |= orderCanceled ? 0x80000L : 0x40000L;
                // Applied to mboundView11, the row that wraps the cancel reason text in
                // mboundView12.
                cancelReasonVisibility = orderCanceled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                final ObservableField<ToolbarViewModel> toolbar = viewModel != null ? viewModel.toolbar : null;
                // Slot 10 tracks the field holding the toolbar view model, so swapping in a new
                // ToolbarViewModel object also triggers a rebind.
                this.updateRegistration(10, toolbar);
                if (toolbar != null) {
                    toolbarViewModel = toolbar.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                final ObservableField<String> orderPrice = viewModel != null ? viewModel.orderPrice : null;
                this.updateRegistration(11, orderPrice);
                if (orderPrice != null) {
                    orderPriceText = orderPrice.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                final ObservableField<String> orderAddress = viewModel != null ? viewModel.orderAddress : null;
                this.updateRegistration(12, orderAddress);
                if (orderAddress != null) {
                    orderAddressText = orderAddress.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                final ObservableBoolean showShippingRecords = viewModel != null ? viewModel.showShippingRecords : null;
                this.updateRegistration(13, showShippingRecords);
                // As with cancellation, a missing value means the shipping records row stays
                // hidden.
                final boolean showRecords = showShippingRecords != null && showShippingRecords.get();
                dirtyFlags |= showRecords ? 0x200000L : 0x100000L;
                shippingRecordsVisibility = showRecords ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                final ObservableField<String> orderStatus = viewModel != null ? viewModel.orderStatus : null;
                this.updateRegistration(14, orderStatus);
                if (orderStatus != null) {
                    orderStatusText = orderStatus.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0L) {
                final ObservableField<String> orderDesc = viewModel != null ? viewModel.orderDesc : null;
                this.updateRegistration(15, orderDesc);
                if (orderDesc != null) {
                    orderDescText = orderDesc.get();
                }
            }
        }
        // Write phase: each view is updated under the same mask that guarded its read above.
        if ((dirtyFlags & 0x34000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, orderStatusText);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, signDateText);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            this.mboundView11.setVisibility(cancelReasonVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, orderCancelReasonText);
        }
        // All three click commands are bound together, only on view model replacement or full
        // invalidation; with a null view model they are set to null.
        if ((dirtyFlags & 0x30000L) != 0L) {
            ViewBindingAdapter.clickCommand(this.mboundView13, onGoodsList);
            ViewBindingAdapter.clickCommand(this.mboundView14, onShippingRecords);
            ViewBindingAdapter.clickCommand(this.mboundView15, onShippingSign);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            // mboundView14 gets both a click command and a visibility, so hiding it also takes the
            // shipping records action off screen.
            this.mboundView14.setVisibility(shippingRecordsVisibility);
        }
        if ((dirtyFlags & 0x38000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, orderDescText);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, orderPriceText);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, orderNOText);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, orderDateText);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, orderIntegralText);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, orderContactText);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, orderContactMobileText);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, orderAddressText);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, signPersonText);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            // Passes the current ToolbarViewModel, possibly null, into the included binding.
            this.toolbarOrderDetail.setViewModel(toolbarViewModel);
        }
        // Runs on every pass, even with no bits set here, so the toolbar's own pending changes are
        // applied along with this binding's.
        executeBindingsOn(this.toolbarOrderDetail);
    }
    
    @Nullable
    public OrderDetailViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit of this binding is set or if the toolbar binding has its
            // own pending changes.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: other bits are dropped, but that loses nothing,
            // because 0x20000 lies in every check executeBindings makes.
            this.mDirtyFlags = 131072L;
        }
        // The toolbar binding is invalidated too, so both redraw in the same pass.
        this.toolbarOrderDetail.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Maps a listener slot to its handler. The casts match the observable types registered in
        // executeBindings, and slot 8 is the toolbar binding. An unknown slot returns false, and
        // no rebind follows.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelSignDate((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelSignPerson((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelOrderIntegral((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelOrderCancelReason((ObservableField<String>)o, n2);
            }
            case 4: {
                return this.onChangeViewModelOrderContactMobile((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onChangeViewModelOrderNO((ObservableField<String>)o, n2);
            }
            case 6: {
                return this.onChangeViewModelOrderContact((ObservableField<String>)o, n2);
            }
            case 7: {
                return this.onChangeViewModelOrderDate((ObservableField<String>)o, n2);
            }
            case 8: {
                return this.onChangeToolbarOrderDetail((LayoutToolbarBinding)o, n2);
            }
            case 9: {
                return this.onChangeViewModelIsOrderCanceled((ObservableBoolean)o, n2);
            }
            case 10: {
                return this.onChangeViewModelToolbar((ObservableField<ToolbarViewModel>)o, n2);
            }
            case 11: {
                return this.onChangeViewModelOrderPrice((ObservableField<String>)o, n2);
            }
            case 12: {
                return this.onChangeViewModelOrderAddress((ObservableField<String>)o, n2);
            }
            case 13: {
                return this.onChangeViewModelShowShippingRecords((ObservableBoolean)o, n2);
            }
            case 14: {
                return this.onChangeViewModelOrderStatus((ObservableField<String>)o, n2);
            }
            case 15: {
                return this.onChangeViewModelOrderDesc((ObservableField<String>)o, n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the toolbar binding.
        this.toolbarOrderDetail.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 1 is known; it must be an OrderDetailViewModel or null, otherwise the
        // cast throws ClassCastException. Any other id returns false.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                this.setViewModel((OrderDetailViewModel)o);
                return true;
            }
        }
    }
    
    public void setViewModel(@Nullable final OrderDetailViewModel mViewModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new view model.
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Marks the view model as replaced, which re-reads every observable and rebinds the
            // click commands.
            this.mDirtyFlags |= 0x10000L;
        }
        // Tells property listeners of this binding that variable 1 changed.
        this.notifyPropertyChanged(1);
        // Schedules the next executeBindings pass, which applies the new view model to every view.
        super.requestRebind();
    }
}
