/*
 * Binds the views of an order-submission screen to an OrderSubmitViewModel: it captures the
 * inflated views by slot, listens to the view model's observable fields, and copies their values
 * and commands into the views. Changes travel as bits in mDirtyFlags. Each observed field, the
 * viewModel variable and a full invalidation owns one bit, set under a lock by the onChange
 * handlers, setViewModel and invalidateAll. executeBindings later takes and clears those bits,
 * re-reads only what they select, re-registers listeners and writes the results into the matching
 * views. An included toolbar binding is kept in step through lifecycle, invalidation, its own view
 * model from viewModel.toolbar and a nested pass at the end of each run.
 */
package com.alnonia.masterzuo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel;

import java.util.ArrayList;

public class ActivityOrderSubmitBinding extends ViewDataBinding  {

    /**
     * Describes the one include in this layout: the root at slot 0 contains layout_toolbar, whose
     * binding lands in slot 27 of the 31-slot array that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 28 to 30, so mapBindings
     * finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 matches the slot count given to mapBindings: slots 0 to 26 are bound views, 27 is the
        // include, and 28 to 30 are the views found by id only.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {27},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_submit_bottom_menu, 28);
        sViewsWithIds.put(R.id.goods_show_layout, 29);
        sViewsWithIds.put(R.id.goods_show_switch, 30);
    }
    // views
    @NonNull
    public final LinearLayout goodsShowLayout;
    /**
     * Slot 9. It gets a vertical, non-reversed linear layout manager on full invalidation, and an
     * adapter over viewModel.viewModels whenever bit 0x1, the viewModel bit or the full bit is
     * set.
     */
    @NonNull
    public final RecyclerView goodsShowList;
    /**
     * Slot 30, found by id only. No binding writes to it.
     */
    @NonNull
    public final TextView goodsShowSwitch;
    /**
     * Slot 6. Its text comes from addressAddress (bit 0x800) and its visibility from
     * addressAddressShow (bit 0x400), shared with mboundView4.
     */
    @NonNull
    public final TextView itemAddress;
    /**
     * Slot 5. Its text comes from addressNP, bit 0x400000.
     */
    @NonNull
    public final TextView itemPn;
    /**
     * Slot 7. A click runs the onOrderList command.
     */
    @NonNull
    public final LinearLayout llOrderSubmitGoodsCount;
    /**
     * Slot 0, the root view. Only its tag is cleared; nothing is bound to it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 10. onPageSelected receives its checked changes, and autoCheck (bit 0x4) chooses the
     * checked item.
     */
    @NonNull
    private final RadioGroup mboundView10;
    /**
     * Slot 11. It is shown or gone with showInvoices (bit 0x8), together with mboundView13.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Slot 12. It receives the onSelectedInvoices command, a selection index from
     * invoicesSelection (bit 0x200000) and items from invoicesItems (bit 0x200).
     */
    @NonNull
    private final Spinner mboundView12;
    /**
     * Slot 13. Its visibility follows showInvoices, the same value as mboundView11.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Slot 14. A click runs giftClick, and its visibility follows giftShow (bit 0x2000).
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Slot 15. Its text comes from giftNum, bit 0x2.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Slot 16. Its visibility comes from reductionShow, bit 0x40000.
     */
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * Slot 17. Its text comes from reductionMoney, bit 0x10000.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Slot 18. Its visibility comes from integralCanShow, bit 0x4000.
     */
    @NonNull
    private final LinearLayout mboundView18;
    /**
     * Slot 19. Its text comes from integralCanText, bit 0x40.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Slot 20. A click runs integralCanSwitchClick, and its image is loaded from the
     * integralCanSwitch Uri (bit 0x100), with null passed as the Drawable argument.
     */
    @NonNull
    private final ImageView mboundView20;
    /**
     * Slot 21. Its visibility comes from integralUseShow, bit 0x1000.
     */
    @NonNull
    private final LinearLayout mboundView21;
    /**
     * Slot 22. A click runs integralUseClick, and its text comes from integralUse, bit 0x20.
     */
    @NonNull
    private final TextView mboundView22;
    /**
     * Slot 23. Its text comes from integralDeduction, bit 0x10.
     */
    @NonNull
    private final TextView mboundView23;
    /**
     * Slot 24. Its text comes from orderPriceO, bit 0x80.
     */
    @NonNull
    private final TextView mboundView24;
    /**
     * Slot 25. Its text comes from orderPrice (bit 0x100000), the same value written to
     * tvOrderSubmitOrderPrice.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * Slot 26. Its text comes from orderDesc (bit 0x1000000), and onOrderDescChange is passed as
     * the third command of editTextCommand, after two null commands.
     */
    @NonNull
    private final EditText mboundView26;
    /**
     * Slot 3. A click runs addressClick.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Slot 4. Its visibility is tied to addressAddressShow, alongside itemAddress.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Slot 8. Its text comes from orderCount, bit 0x8000.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Slot 28, found by id only and not written by any binding.
     */
    @NonNull
    public final RelativeLayout rlOrderSubmitBottomMenu;
    // variables
    @Nullable
    private OrderSubmitViewModel mViewModel;
    /**
     * Binding of the included toolbar layout, in slot 27. In the apply phase it receives
     * viewModel.toolbar (bit 0x80000), and executeBindingsOn runs its pass at the end of every
     * executeBindings. onFieldChange maps local field 17 to it.
     */
    @Nullable
    public final LayoutToolbarBinding toolbarOrderSubmit;

    /**
     * Slot 1. A click runs onOrderSubmit, and its enabled state follows onOrderSubmitEnabled, bit
     * 0x800000.
     */
    @NonNull
    public final TextView tvOrderSubmitComplete;
    /**
     * Slot 2. Its text comes from orderPrice, like mboundView25.
     */
    @NonNull
    public final TextView tvOrderSubmitOrderPrice;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects every view of the inflated tree into the 31-slot array, then casts each slot into
     * its field, so each slot number must match the view type the layout puts there. The 25 passed
     * to super is the number of local observable slots, ids 0 to 24, used by updateRegistration
     * and onFieldChange. The invalidateAll call at the end replaces the initial -1 flags with
     * 0x4000000, so the first executeBindings applies every binding, including the layout manager.
     */
    public ActivityOrderSubmitBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 25);
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.goodsShowLayout = (LinearLayout) bindings[29];
        this.goodsShowList = (RecyclerView) bindings[9];
        // Each bound view's tag is cleared once the view is captured. The views at slots 28 to 30
        // come by id and are left as they are.
        this.goodsShowList.setTag(null);
        this.goodsShowSwitch = (TextView) bindings[30];
        this.itemAddress = (TextView) bindings[6];
        this.itemAddress.setTag(null);
        this.itemPn = (TextView) bindings[5];
        this.itemPn.setTag(null);
        this.llOrderSubmitGoodsCount = (LinearLayout) bindings[7];
        this.llOrderSubmitGoodsCount.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RadioGroup) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Spinner) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (EditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlOrderSubmitBottomMenu = (RelativeLayout) bindings[28];
        this.toolbarOrderSubmit = (LayoutToolbarBinding) bindings[27];
        // Links the toolbar binding to this binding as its container.
        setContainedBinding(this.toolbarOrderSubmit);
        this.tvOrderSubmitComplete = (TextView) bindings[1];
        this.tvOrderSubmitComplete.setTag(null);
        this.tvOrderSubmitOrderPrice = (TextView) bindings[2];
        this.tvOrderSubmitOrderPrice.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x4000000, dropping any other pending bits. Nothing is lost,
     * because every apply step in executeBindings also tests this bit. Bit layout: 0x1 through
     * 0x1000000 are local fields 0 to 24 (bit 1 << id), 0x2000000 is the viewModel variable and
     * 0x4000000 is full invalidation. The toolbar is invalidated as well, and a rebind is then
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        toolbarOrderSubmit.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set, including 0x20000 from the toolbar alone, or when
     * the included toolbar has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarOrderSubmit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the viewModel; any other id returns false and changes nothing. A
     * non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((OrderSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before raising bit 0x2000000, so the next executeBindings reads the new
     * model. That bit alone makes every read block run, which moves all 24 observable
     * registrations to the new model's fields and re-reads the nine command fields. null is
     * accepted: every value then stays null, false or 0, so texts are set to null, toggled views
     * go GONE, the spinner selection becomes 0 and the submit view is disabled.
     */
    public void setViewModel(@Nullable OrderSubmitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderSubmitViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the owner on to the toolbar binding, so both bindings use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarOrderSubmit.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local slot localFieldId to that slot's handler. The slots are the ids
     * passed to updateRegistration in executeBindings, and 17 belongs to the toolbar binding. A
     * true result tells the base class that the change needs a rebind; ids outside 0 to 24 return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelGiftNum((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoCheck((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowInvoices((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIntegralDeduction((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIntegralUse((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIntegralCanText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderPriceO((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIntegralCanSwitch((ObservableField<Uri>) object, fieldId);
            case 9 :
                return onChangeViewModelInvoicesItems((ObservableField<ArrayList<String>>) object, fieldId);
            case 10 :
                return onChangeViewModelAddressAddressShow((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelAddressAddress((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIntegralUseShow((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelGiftShow((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIntegralCanShow((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelReductionMoney((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeToolbarOrderSubmit((LayoutToolbarBinding) object, fieldId);
            case 18 :
                return onChangeViewModelReductionShow((ObservableField<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelToolbar((ObservableField<ToolbarViewModel>) object, fieldId);
            case 20 :
                return onChangeViewModelOrderPrice((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelInvoicesSelection((ObservableInt) object, fieldId);
            case 22 :
                return onChangeViewModelAddressNP((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeViewModelOnOrderSubmitEnabled((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelOrderDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (viewModels) sets bit 0x1, which re-reads viewModels and itemView and rebuilds the
     * goods list adapter. Any other fieldId returns false and leaves the flags as they were.
     */
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (giftNum) sets bit 0x2. On the next pass, 0x2 passes the 0x6000002 test but fails
     * 0x6000004 and the other field tests, so only giftNum is re-read and only mboundView15's text
     * is rewritten.
     */
    private boolean onChangeViewModelGiftNum(ObservableField<String> ViewModelGiftNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (autoCheck) sets bit 0x4, which re-reads the int and applies autoCheck on
     * mboundView10 again.
     */
    private boolean onChangeViewModelAutoCheck(ObservableInt ViewModelAutoCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (showInvoices) sets bit 0x8. This recomputes the one visibility value used by both
     * mboundView11 and mboundView13.
     */
    private boolean onChangeViewModelShowInvoices(ObservableBoolean ViewModelShowInvoices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (integralDeduction) sets bit 0x10, which refreshes mboundView23's text.
     */
    private boolean onChangeViewModelIntegralDeduction(ObservableField<String> ViewModelIntegralDeduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (integralUse) sets bit 0x20, which refreshes mboundView22's text but not its click
     * command.
     */
    private boolean onChangeViewModelIntegralUse(ObservableField<String> ViewModelIntegralUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (integralCanText) sets bit 0x40, which refreshes mboundView19's text.
     */
    private boolean onChangeViewModelIntegralCanText(ObservableField<String> ViewModelIntegralCanText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (orderPriceO) sets bit 0x80, which refreshes mboundView24's text.
     */
    private boolean onChangeViewModelOrderPriceO(ObservableField<String> ViewModelOrderPriceO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (integralCanSwitch) sets bit 0x100, which loads the image on mboundView20 again.
     */
    private boolean onChangeViewModelIntegralCanSwitch(ObservableField<Uri> ViewModelIntegralCanSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (invoicesItems) sets bit 0x200, which hands the new list to the spinner adapter
     * without touching its selection.
     */
    private boolean onChangeViewModelInvoicesItems(ObservableField<ArrayList<String>> ViewModelInvoicesItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (addressAddressShow) sets bit 0x400, which recomputes the visibility shared by
     * itemAddress and mboundView4.
     */
    private boolean onChangeViewModelAddressAddressShow(ObservableBoolean ViewModelAddressAddressShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (addressAddress) sets bit 0x800, which rewrites itemAddress's text only.
     */
    private boolean onChangeViewModelAddressAddress(ObservableField<String> ViewModelAddressAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (integralUseShow) sets bit 0x1000, which updates mboundView21's visibility.
     */
    private boolean onChangeViewModelIntegralUseShow(ObservableBoolean ViewModelIntegralUseShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (giftShow) sets bit 0x2000, which updates mboundView14's visibility.
     */
    private boolean onChangeViewModelGiftShow(ObservableField<Boolean> ViewModelGiftShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (integralCanShow) sets bit 0x4000, which updates mboundView18's visibility.
     */
    private boolean onChangeViewModelIntegralCanShow(ObservableBoolean ViewModelIntegralCanShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (orderCount) sets bit 0x8000, which rewrites mboundView8's text.
     */
    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 (reductionMoney) sets bit 0x10000, which rewrites mboundView17's text.
     */
    private boolean onChangeViewModelReductionMoney(ObservableField<String> ViewModelReductionMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 (the toolbar binding) sets bit 0x20000. The outer test in executeBindings uses
     * 0x7fdffff, which lacks this bit, and no apply step tests it, so a pass started by this bit
     * alone does only the final executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbarOrderSubmit(LayoutToolbarBinding ToolbarOrderSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 (reductionShow) sets bit 0x40000, which updates mboundView16's visibility.
     */
    private boolean onChangeViewModelReductionShow(ObservableField<Boolean> ViewModelReductionShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (toolbar field) sets bit 0x80000, which passes the new ToolbarViewModel to the
     * included binding.
     */
    private boolean onChangeViewModelToolbar(ObservableField<ToolbarViewModel> ViewModelToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (orderPrice) sets bit 0x100000, which rewrites both mboundView25 and
     * tvOrderSubmitOrderPrice.
     */
    private boolean onChangeViewModelOrderPrice(ObservableField<String> ViewModelOrderPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 (invoicesSelection) sets bit 0x200000, which reapplies the spinner selection only.
     */
    private boolean onChangeViewModelInvoicesSelection(ObservableInt ViewModelInvoicesSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 (addressNP) sets bit 0x400000, which rewrites itemPn's text.
     */
    private boolean onChangeViewModelAddressNP(ObservableField<String> ViewModelAddressNP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 (onOrderSubmitEnabled) sets bit 0x800000, which updates whether
     * tvOrderSubmitComplete is enabled.
     */
    private boolean onChangeViewModelOnOrderSubmitEnabled(ObservableBoolean ViewModelOnOrderSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 (orderDesc) sets bit 0x1000000. Its tests use 0x7000000 because this bit sits
     * directly below the viewModel and full bits.
     */
    private boolean onChangeViewModelOrderDesc(ObservableField<String> ViewModelOrderDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads from the view model each value whose bit is set,
     * re-registering listeners as it goes; then it writes those values into the views under the
     * same bit tests. Locals start as null, false or 0, which is what a view receives when
     * viewModel or one of its fields is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands during this
        // pass sets a fresh bit and is picked up by a later pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelShowInvoicesViewVISIBLEViewGONE = 0;
        boolean ViewModelShowInvoicesGet = false;
        android.databinding.ObservableArrayList<ViewModel> ViewModelViewModels = null;
        com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel viewModel = mViewModel;
        int ViewModelIntegralUseShowViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelIntegralUse = null;
        int ViewModelReductionShowViewVISIBLEViewGONE = 0;
        java.util.ArrayList<String> ViewModelInvoicesItemsGet = null;
        java.lang.String ViewModelOrderCount = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnOrderList = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddressClick = null;
        android.net.Uri ViewModelIntegralCanSwitchGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<Integer> viewModelOnPageSelected = null;
        java.lang.String ViewModelOrderPriceO = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelGiftClick = null;
        java.lang.String ViewModelIntegralDeduction = null;
        java.lang.String ViewModelAddressAddress = null;
        com.kelin.mvvmlight.command.ReplyCommand<Integer> viewModelOnSelectedInvoices = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnOrderSubmit = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelIntegralUseClick = null;
        java.lang.String ViewModelAddressNP = null;
        java.lang.String ViewModelOrderPrice = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelIntegralCanSwitchClick = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        int autoCheckInt = 0;
        boolean onOrderSubmitEnabledGet = false;
        boolean addressAddressShowGet = false;
        com.alnonia.masterzuo.viewmodel.main.ToolbarViewModel viewModelToolbar = null;
        int ViewModelAddressAddressShowViewVISIBLEViewGONE = 0;
        int invoicesSelectionInt = 0;
        java.lang.String ViewModelIntegralCanText = null;
        int ViewModelGiftShowViewVISIBLEViewGONE = 0;
        java.lang.String reductionMoneyGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<String> viewModelOnOrderDescChange = null;
        java.lang.String ViewModelGiftNum = null;
        java.lang.String ViewModelOrderDesc = null;
        boolean reductionShowGet1 = false;
        boolean giftShowGet1 = false;
        int ViewModelIntegralCanShowViewVISIBLEViewGONE = 0;
        boolean integralCanShowGet = false;
        boolean integralUseShowGet = false;

        // 0x7fdffff covers bits 0 to 26 except 0x20000, the toolbar binding's bit, so any
        // view-model field change, a new viewModel or a full invalidation enters the read phase.
        if ((dirtyFlags & 0x7fdffffL) != 0) {

            // The commands are plain fields with no listener, so they are read only when the
            // viewModel is replaced or everything is invalidated (0x6000000). Reassigning one on a
            // view model that is already bound has no effect until then.
            if (((dirtyFlags & 0x6000000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::onSelectedInvoices
                        viewModelOnSelectedInvoices = viewModel.onSelectedInvoices;
                        // read viewModel::onOrderList
                        viewModelOnOrderList = viewModel.onOrderList;
                        // read viewModel::integralCanSwitchClick
                        viewModelIntegralCanSwitchClick = viewModel.integralCanSwitchClick;
                        // read viewModel::addressClick
                        viewModelAddressClick = viewModel.addressClick;
                        // read viewModel::onOrderDescChange
                        viewModelOnOrderDescChange = viewModel.onOrderDescChange;
                        // read viewModel::integralUseClick
                        viewModelIntegralUseClick = viewModel.integralUseClick;
                        // read viewModel::onOrderSubmit
                        viewModelOnOrderSubmit = viewModel.onOrderSubmit;
                        // read viewModel::giftClick
                        viewModelGiftClick = viewModel.giftClick;
                        // read viewModel::onPageSelected
                        viewModelOnPageSelected = viewModel.onPageSelected;
                    }
            }
            // The list and its item-view selector are read together. updateRegistration(0, ...)
            // moves the listener from any earlier list to this one, or just drops it when the list
            // is null.
            if (((dirtyFlags & 0x6000001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::viewModels
                        ViewModelViewModels = viewModel.viewModels;
                        // read viewModel::itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    updateRegistration(0, ViewModelViewModels);
            }
            if (((dirtyFlags & 0x6000002L) != 0)) {
                    // Each field block takes the same steps: fetch the observable from the view
                    // model, register it in its slot so later changes set its bit, then read the
                    // current value if the observable exists. Registration happens even when
                    // viewModel is null, which removes the earlier listener.
                    ObservableField<String> giftNumField = null;

                    if (viewModel != null) {
                        // read viewModel::giftNum
                        giftNumField = viewModel.giftNum;
                    }
                    updateRegistration(1, giftNumField);

                    if (giftNumField != null) {
                        // read viewModel.giftNum.get()
                        ViewModelGiftNum = giftNumField.get();
                    }
            }
            if (((dirtyFlags & 0x6000004L) != 0)) {
                    ObservableInt autoCheckGet = null;

                    if (viewModel != null) {
                        // read viewModel::autoCheck
                        autoCheckGet = viewModel.autoCheck;
                    }
                    updateRegistration(2, autoCheckGet);


                    if (autoCheckGet != null) {
                        // read viewModel.autoCheck.get()
                        autoCheckInt = autoCheckGet.get();
                    }
            }
            if (((dirtyFlags & 0x6000008L) != 0)) {
                    ObservableBoolean showInvoicesField = null;

                    if (viewModel != null) {
                        // read viewModel::showInvoices
                        showInvoicesField = viewModel.showInvoices;
                    }
                    updateRegistration(3, showInvoicesField);

                    if (showInvoicesField != null) {
                        // read viewModel.showInvoices.get()
                        ViewModelShowInvoicesGet = showInvoicesField.get();
                    }

                // This test repeats the enclosing one and so passes here. It marks in the local
                // dirtyFlags which visibility branch is taken: true adds 0x100000000 and gives
                // VISIBLE, false adds 0x80000000 and gives GONE. These high bits are not written
                // back to mDirtyFlags.
                if((dirtyFlags & 0x6000008L) != 0) {
                    if(ViewModelShowInvoicesGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read ViewModelShowInvoicesGet ? View.VISIBLE : View.GONE
                    ViewModelShowInvoicesViewVISIBLEViewGONE = ViewModelShowInvoicesGet ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x6000010L) != 0)) {
                    ObservableField<String> integralDeductionField = null;

                    if (viewModel != null) {
                        // read viewModel::integralDeduction
                        integralDeductionField = viewModel.integralDeduction;
                    }
                    updateRegistration(4, integralDeductionField);

                    if (integralDeductionField != null) {
                        // read viewModel.integralDeduction.get()
                        ViewModelIntegralDeduction = integralDeductionField.get();
                    }
            }
            if (((dirtyFlags & 0x6000020L) != 0)) {
                    ObservableField<String> integralUseField = null;

                    if (viewModel != null) {
                        // read viewModel::integralUse
                        integralUseField = viewModel.integralUse;
                    }
                    updateRegistration(5, integralUseField);

                    if (integralUseField != null) {
                        // read viewModel.integralUse.get()
                        ViewModelIntegralUse = integralUseField.get();
                    }
            }
            if (((dirtyFlags & 0x6000040L) != 0)) {
                    ObservableField<String> integralCanTextField = null;

                    if (viewModel != null) {
                        // read viewModel::integralCanText
                        integralCanTextField = viewModel.integralCanText;
                    }
                    updateRegistration(6, integralCanTextField);

                    if (integralCanTextField != null) {
                        // read viewModel.integralCanText.get()
                        ViewModelIntegralCanText = integralCanTextField.get();
                    }
            }
            if (((dirtyFlags & 0x6000080L) != 0)) {
                    ObservableField<String> orderPriceOField = null;

                    if (viewModel != null) {
                        // read viewModel::orderPriceO
                        orderPriceOField = viewModel.orderPriceO;
                    }
                    updateRegistration(7, orderPriceOField);

                    if (orderPriceOField != null) {
                        // read viewModel.orderPriceO.get()
                        ViewModelOrderPriceO = orderPriceOField.get();
                    }
            }
            if (((dirtyFlags & 0x6000100L) != 0)) {
                    ObservableField<Uri> integralCanSwitchField = null;

                    if (viewModel != null) {
                        // read viewModel::integralCanSwitch
                        integralCanSwitchField = viewModel.integralCanSwitch;
                    }
                    updateRegistration(8, integralCanSwitchField);

                    if (integralCanSwitchField != null) {
                        // read viewModel.integralCanSwitch.get()
                        ViewModelIntegralCanSwitchGet = integralCanSwitchField.get();
                    }
            }
            if (((dirtyFlags & 0x6000200L) != 0)) {
                    ObservableField<ArrayList<String>> invoicesItemsField = null;

                    if (viewModel != null) {
                        // read viewModel::invoicesItems
                        invoicesItemsField = viewModel.invoicesItems;
                    }
                    updateRegistration(9, invoicesItemsField);

                    if (invoicesItemsField != null) {
                        // read viewModel.invoicesItems.get()
                        ViewModelInvoicesItemsGet = invoicesItemsField.get();
                    }
            }
            if (((dirtyFlags & 0x6000400L) != 0)) {
                    ObservableBoolean addressAddressShowField = null;

                    if (viewModel != null) {
                        // read viewModel::addressAddressShow
                        addressAddressShowField = viewModel.addressAddressShow;
                    }
                    updateRegistration(10, addressAddressShowField);

                    if (addressAddressShowField != null) {
                        // read viewModel.addressAddressShow.get()
                        addressAddressShowGet = addressAddressShowField.get();
                    }

                // Same branch marking as for showInvoices: 0x1000000000 for visible, 0x800000000
                // for gone. The result drives both address views.
                if((dirtyFlags & 0x6000400L) != 0) {
                    if(addressAddressShowGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read addressAddressShowGet ? View.VISIBLE : View.GONE
                    ViewModelAddressAddressShowViewVISIBLEViewGONE = addressAddressShowGet ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x6000800L) != 0)) {
                    ObservableField<String> addressAddressField = null;

                    if (viewModel != null) {
                        // read viewModel::addressAddress
                        addressAddressField = viewModel.addressAddress;
                    }
                    updateRegistration(11, addressAddressField);

                    if (addressAddressField != null) {
                        // read viewModel.addressAddress.get()
                        ViewModelAddressAddress = addressAddressField.get();
                    }
            }
            if (((dirtyFlags & 0x6001000L) != 0)) {
                    ObservableBoolean integralUseShowField = null;

                    if (viewModel != null) {
                        // read viewModel::integralUseShow
                        integralUseShowField = viewModel.integralUseShow;
                    }
                    updateRegistration(12, integralUseShowField);

                    if (integralUseShowField != null) {
                        // read viewModel.integralUseShow.get()
                        integralUseShowGet = integralUseShowField.get();
                    }

                // Branch marking for integralUseShow: 0x40000000 when shown, 0x20000000 when gone.
                if((dirtyFlags & 0x6001000L) != 0) {
                    if(integralUseShowGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read integralUseShowGet ? View.VISIBLE : View.GONE
                    ViewModelIntegralUseShowViewVISIBLEViewGONE = integralUseShowGet ? View.VISIBLE : View.GONE;
            }
            // giftShow holds a Boolean, so a missing field or a null value leaves giftShowGet
            // null, safeUnbox turns it into false, and mboundView14 becomes GONE.
            if (((dirtyFlags & 0x6002000L) != 0)) {
                    ObservableField<Boolean> giftShowField = null;
                    Boolean giftShowGet = null;

                    if (viewModel != null) {
                        // read viewModel::giftShow
                        giftShowField = viewModel.giftShow;
                    }
                    updateRegistration(13, giftShowField);


                    if (giftShowField != null) {
                        // read viewModel.giftShow.get()
                        giftShowGet = giftShowField.get();
                    }


                    // read safeUnbox(viewModel.giftShow.get())
                    giftShowGet1 = android.databinding.ViewDataBinding.safeUnbox(giftShowGet);
                // Branch marking for giftShow: 0x4000000000 when visible, 0x2000000000 when gone.
                if((dirtyFlags & 0x6002000L) != 0) {
                    if(giftShowGet1) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read safeUnbox(viewModel.giftShow.get()) ? View.VISIBLE : View.GONE
                    ViewModelGiftShowViewVISIBLEViewGONE = giftShowGet1 ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x6004000L) != 0)) {
                    ObservableBoolean integralCanShowField = null;

                    if (viewModel != null) {
                        // read viewModel::integralCanShow
                        integralCanShowField = viewModel.integralCanShow;
                    }
                    updateRegistration(14, integralCanShowField);

                    if (integralCanShowField != null) {
                        // read viewModel.integralCanShow.get()
                        integralCanShowGet = integralCanShowField.get();
                    }

                // Branch marking for integralCanShow: 0x10000000 when visible, 0x8000000 when
                // gone.
                if((dirtyFlags & 0x6004000L) != 0) {
                    if(integralCanShowGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read integralCanShowGet ? View.VISIBLE : View.GONE
                    ViewModelIntegralCanShowViewVISIBLEViewGONE = integralCanShowGet ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x6008000L) != 0)) {
                    ObservableField<String> orderCountField = null;

                    if (viewModel != null) {
                        // read viewModel::orderCount
                        orderCountField = viewModel.orderCount;
                    }
                    updateRegistration(15, orderCountField);

                    if (orderCountField != null) {
                        // read viewModel.orderCount.get()
                        ViewModelOrderCount = orderCountField.get();
                    }
            }
            if (((dirtyFlags & 0x6010000L) != 0)) {
                    ObservableField<String> reductionMoneyField = null;

                    if (viewModel != null) {
                        // read viewModel::reductionMoney
                        reductionMoneyField = viewModel.reductionMoney;
                    }
                    updateRegistration(16, reductionMoneyField);

                    if (reductionMoneyField != null) {
                        // read viewModel.reductionMoney.get()
                        reductionMoneyGet = reductionMoneyField.get();
                    }
            }
            // Same idea as giftShow, folded into one expression: a null field or a null value
            // unboxes to false and hides mboundView16.
            if (((dirtyFlags & 0x6040000L) != 0)) {
                    ObservableField<Boolean> reductionShowGet = null;

                    if (viewModel != null) {
                        // read viewModel::reductionShow
                        reductionShowGet = viewModel.reductionShow;
                    }
                    updateRegistration(18, reductionShowGet);


                    // read safeUnbox(viewModel.reductionShow.get())
                    reductionShowGet1 = android.databinding.ViewDataBinding.safeUnbox(reductionShowGet != null ? reductionShowGet.get() : null);
                // Branch marking for reductionShow: 0x400000000 when visible, 0x200000000 when
                // gone.
                if((dirtyFlags & 0x6040000L) != 0) {
                    if(reductionShowGet1) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.reductionShow.get() ? View.VISIBLE : View.GONE
                    ViewModelReductionShowViewVISIBLEViewGONE = reductionShowGet1 ? View.VISIBLE : View.GONE;
            }
            // Reads the toolbar's view model; the apply phase hands it to the included binding.
            if (((dirtyFlags & 0x6080000L) != 0)) {
                    ObservableField<ToolbarViewModel> toolbarField = null;

                    if (viewModel != null) {
                        // read viewModel::toolbar
                        toolbarField = viewModel.toolbar;
                    }
                    updateRegistration(19, toolbarField);

                    if (toolbarField != null) {
                        // read viewModel.toolbar.get()
                        viewModelToolbar = toolbarField.get();
                    }
            }
            if (((dirtyFlags & 0x6100000L) != 0)) {
                    ObservableField<String> orderPriceField = null;

                    if (viewModel != null) {
                        // read viewModel::orderPrice
                        orderPriceField = viewModel.orderPrice;
                    }
                    updateRegistration(20, orderPriceField);

                    if (orderPriceField != null) {
                        // read viewModel.orderPrice.get()
                        ViewModelOrderPrice = orderPriceField.get();
                    }
            }
            // With no field, invoicesSelectionInt stays 0, and that index is what the spinner
            // receives.
            if (((dirtyFlags & 0x6200000L) != 0)) {
                    ObservableInt invoicesSelectionGet = null;

                    if (viewModel != null) {
                        // read viewModel::invoicesSelection
                        invoicesSelectionGet = viewModel.invoicesSelection;
                    }
                    updateRegistration(21, invoicesSelectionGet);


                    if (invoicesSelectionGet != null) {
                        // read viewModel.invoicesSelection.get()
                        invoicesSelectionInt = invoicesSelectionGet.get();
                    }
            }
            if (((dirtyFlags & 0x6400000L) != 0)) {
                    ObservableField<String> addressNPField = null;

                    if (viewModel != null) {
                        // read viewModel::addressNP
                        addressNPField = viewModel.addressNP;
                    }
                    updateRegistration(22, addressNPField);

                    if (addressNPField != null) {
                        // read viewModel.addressNP.get()
                        ViewModelAddressNP = addressNPField.get();
                    }
            }
            // With no field, the flag stays false, which disables tvOrderSubmitComplete in the
            // apply phase.
            if (((dirtyFlags & 0x6800000L) != 0)) {
                    ObservableBoolean onOrderSubmitEnabledField = null;

                    if (viewModel != null) {
                        // read viewModel::onOrderSubmitEnabled
                        onOrderSubmitEnabledField = viewModel.onOrderSubmitEnabled;
                    }
                    updateRegistration(23, onOrderSubmitEnabledField);

                    if (onOrderSubmitEnabledField != null) {
                        // read viewModel.onOrderSubmitEnabled.get()
                        onOrderSubmitEnabledGet = onOrderSubmitEnabledField.get();
                    }
            }
            // 0x7000000 is bit 24 for orderDesc plus the viewModel and full-invalidation bits.
            if (((dirtyFlags & 0x7000000L) != 0)) {
                    ObservableField<String> orderDescField = null;

                    if (viewModel != null) {
                        // read viewModel::orderDesc
                        orderDescField = viewModel.orderDesc;
                    }
                    updateRegistration(24, orderDescField);

                    if (orderDescField != null) {
                        // read viewModel.orderDesc.get()
                        ViewModelOrderDesc = orderDescField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000L) != 0) {
            // vertical, not reversed
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.goodsShowList, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(android.support.v7.widget.LinearLayoutManager.VERTICAL, false));
        }
        // Runs when the list, the viewModel or everything changed. For example, setViewModel sets
        // 0x2000000, which passes here, so the adapter is rebuilt around the new list and
        // item-view selector. The three null arguments leave the adapter factory, item ids and
        // view-holder factory unset.
        if ((dirtyFlags & 0x6000001L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.goodsShowList, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), ViewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        // Writes the address text only when addressAddress, the viewModel or everything changed.
        if ((dirtyFlags & 0x6000800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAddress, ViewModelAddressAddress);
        }
        // Both address views take one visibility value, so they show and hide together.
        if ((dirtyFlags & 0x6000400L) != 0) {

            this.itemAddress.setVisibility(ViewModelAddressAddressShowViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(ViewModelAddressAddressShowViewVISIBLEViewGONE);
        }
        // Refreshes itemPn from addressNP, which has its own bit separate from the address text.
        if ((dirtyFlags & 0x6400000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemPn, ViewModelAddressNP);
        }
        // Command hookups are refreshed only under the viewModel or full bits, matching the read
        // at the top. With a null viewModel, each of these views gets a null command.
        if ((dirtyFlags & 0x6000000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llOrderSubmitGoodsCount, viewModelOnOrderList);
            com.alnonia.masterzuo.viewmodel.base.radiogroup.ViewBindingAdapter.onCheckedChange(this.mboundView10, viewModelOnPageSelected);
            com.alnonia.masterzuo.viewmodel.base.spinner.ViewBindingAdapter.setSpinnerSelectedCommand(this.mboundView12, viewModelOnSelectedInvoices);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelGiftClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView20, viewModelIntegralCanSwitchClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView22, viewModelIntegralUseClick);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView26, (com.kelin.mvvmlight.command.ReplyCommand) null, (com.kelin.mvvmlight.command.ReplyCommand) null, viewModelOnOrderDescChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelAddressClick);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvOrderSubmitComplete, viewModelOnOrderSubmit);
        }
        // With no autoCheck field, 0 is passed to autoCheck.
        if ((dirtyFlags & 0x6000004L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.radiogroup.ViewBindingAdapter.autoCheck(this.mboundView10, autoCheckInt);
        }
        // mboundView11 and mboundView13 share the showInvoices value, so they always match after
        // this step.
        if ((dirtyFlags & 0x6000008L) != 0) {

            this.mboundView11.setVisibility(ViewModelShowInvoicesViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(ViewModelShowInvoicesViewVISIBLEViewGONE);
        }
        // The spinner's selection and items have separate bits, so changing one does not reapply
        // the other. Under the full or viewModel bit, the selection is applied before the items.
        if ((dirtyFlags & 0x6200000L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.spinner.ViewBindingAdapter.setSpinnerSelection(this.mboundView12, invoicesSelectionInt);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.spinner.ViewBindingAdapter.setSpinnerAdapter(this.mboundView12, ViewModelInvoicesItemsGet);
        }
        // Only visibility is set here; mboundView14's click command comes from the command block
        // above.
        if ((dirtyFlags & 0x6002000L) != 0) {

            this.mboundView14.setVisibility(ViewModelGiftShowViewVISIBLEViewGONE);
        }
        // Writes giftNum into mboundView15 when bit 0x2 or the viewModel or full bit is set.
        if ((dirtyFlags & 0x6000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, ViewModelGiftNum);
        }
        // Hides or shows mboundView16 from the unboxed reductionShow value.
        if ((dirtyFlags & 0x6040000L) != 0) {

            this.mboundView16.setVisibility(ViewModelReductionShowViewVISIBLEViewGONE);
        }
        // Writes reductionMoney into mboundView17.
        if ((dirtyFlags & 0x6010000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, reductionMoneyGet);
        }
        // Hides or shows mboundView18 from integralCanShow.
        if ((dirtyFlags & 0x6004000L) != 0) {

            this.mboundView18.setVisibility(ViewModelIntegralCanShowViewVISIBLEViewGONE);
        }
        // Writes integralCanText into mboundView19.
        if ((dirtyFlags & 0x6000040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, ViewModelIntegralCanText);
        }
        // Loads the image from the integralCanSwitch Uri again each time that field changes, with
        // null as the Drawable argument.
        if ((dirtyFlags & 0x6000100L) != 0) {

            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView20, ViewModelIntegralCanSwitchGet, (android.graphics.drawable.Drawable) null);
        }
        // Hides or shows mboundView21 from integralUseShow.
        if ((dirtyFlags & 0x6001000L) != 0) {

            this.mboundView21.setVisibility(ViewModelIntegralUseShowViewVISIBLEViewGONE);
        }
        // Writes integralUse into mboundView22, the same view whose click runs integralUseClick.
        if ((dirtyFlags & 0x6000020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, ViewModelIntegralUse);
        }
        // Writes integralDeduction into mboundView23.
        if ((dirtyFlags & 0x6000010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, ViewModelIntegralDeduction);
        }
        // Writes orderPriceO into mboundView24, a separate field from orderPrice.
        if ((dirtyFlags & 0x6000080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, ViewModelOrderPriceO);
        }
        // The same price string feeds both views, so they show the same value after each pass that
        // touches it.
        if ((dirtyFlags & 0x6100000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, ViewModelOrderPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSubmitOrderPrice, ViewModelOrderPrice);
        }
        // Writes orderDesc back into the edit field only when that field, the viewModel or
        // everything changed.
        if ((dirtyFlags & 0x7000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, ViewModelOrderDesc);
        }
        // Writes orderCount into mboundView8.
        if ((dirtyFlags & 0x6008000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, ViewModelOrderCount);
        }
        // Hands over the toolbar view model before executeBindingsOn below, so the toolbar's pass
        // in this same run sees it.
        if ((dirtyFlags & 0x6080000L) != 0) {

            this.toolbarOrderSubmit.setViewModel(viewModelToolbar);
        }
        // The enabled state has its own bit, separate from the click command set earlier on this
        // view.
        if ((dirtyFlags & 0x6800000L) != 0) {

            this.tvOrderSubmitComplete.setEnabled(onOrderSubmitEnabledGet);
        }
        // Runs the included toolbar's pending bindings last, on every pass, even when none of this
        // binding's own apply steps ran.
        executeBindingsOn(toolbarOrderSubmit);
    }

    /**
     * Inflates activity_order_submit into root, attached only if attachToRoot is true, using the
     * default binding component.
     */
    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate performs the inflation and creates the binding; the cast expects
     * that binding to be this class.
     */
    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderSubmitBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.activity_order_submit, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then wraps the result through bind, which
     * checks the root tag.
     */
    @NonNull
    public static ActivityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.activity_order_submit, null, false), bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_order_submit, using the default binding
     * component.
     */
    @NonNull
    public static ActivityOrderSubmitBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/activity_order_submit_0. Any other tag, null included,
     * raises a RuntimeException that names the tag it found.
     */
    @NonNull
    public static ActivityOrderSubmitBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSubmitBinding(bindingComponent, view);
    }
}
