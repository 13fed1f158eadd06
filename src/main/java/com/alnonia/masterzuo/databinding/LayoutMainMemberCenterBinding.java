/*
 * Binds the member-center screen's views to a MemberCenterViewModel. Text views show its
 * observable strings, and four observable booleans switch views between VISIBLE and GONE. A
 * RecyclerView lists its child view models in a five-column grid, and clickable views plus a
 * swipe-refresh layout forward to its ReplyCommand fields. All updates go through one bit mask,
 * mDirtyFlags: setViewModel, invalidateAll and the per-observable change handlers set bits, and
 * executeBindings reads and clears them, then touches only the views whose bits are set. Each
 * observable is re-registered under a fixed slot 0 to 11 whenever it is re-read, and onFieldChange
 * maps that slot back to its bit.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * The ViewDataBinding base calls executeBindings after requestRebind and calls onFieldChange when
 * a registered observable fires; this class supplies the layout-specific part of both.
 */
public class LayoutMainMemberCenterBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts through this binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the array that
     * mapBindings returns; only the toolbar (26) and the scroll view (27) are listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 27, found through sViewsWithIds; no expression is bound to it.
     */
    @NonNull
    public final NestedScrollView nsvContent;
    /**
     * Slot 3; executeBindings wires its pull-to-refresh to the view model's onRefresh command.
     */
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    /**
     * Slot 26, found through sViewsWithIds; no expression is bound to it.
     */
    @NonNull
    public final Toolbar toolbarHomePage;
    /**
     * Slot 0, the root of the layout; it gets no binding of its own.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Click forwards to onNotificationMessage.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shows creditArrears (dirty bit 4).
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Click forwards to onOrderList.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Shows the viewModels list through itemView, in a five-column grid set on full invalidation.
     */
    @NonNull
    private final RecyclerView mboundView12;
    /**
     * Click forwards to wealthMarket.
     */
    @NonNull
    private final RelativeLayout mboundView13;
    /**
     * Click forwards to onIntegral; visibility follows isBoss.
     */
    @NonNull
    private final RelativeLayout mboundView14;
    /**
     * Shows integral (dirty bit 8).
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Click forwards to onQztIndividualAccount; visibility follows isBoss.
     */
    @NonNull
    private final RelativeLayout mboundView16;
    /**
     * Plain view whose visibility follows isBoss.
     */
    @NonNull
    private final View mboundView17;
    /**
     * Click forwards to onQztAccount.
     */
    @NonNull
    private final RelativeLayout mboundView18;
    /**
     * Click forwards to complayAccount; visibility follows isBoss.
     */
    @NonNull
    private final RelativeLayout mboundView19;
    /**
     * Click forwards to onSetting.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Click forwards to onBindMerchant; visibility follows canBindMerchant.
     */
    @NonNull
    private final RelativeLayout mboundView20;
    /**
     * Click forwards to onCustomerBalanceData.
     */
    @NonNull
    private final RelativeLayout mboundView21;
    /**
     * Click forwards to onCall.
     */
    @NonNull
    private final RelativeLayout mboundView22;
    /**
     * Plain view whose visibility follows showAccountType.
     */
    @NonNull
    private final View mboundView23;
    /**
     * Click forwards to onChangeCustomer; visibility follows showAccountType.
     */
    @NonNull
    private final RelativeLayout mboundView24;
    /**
     * Shows accountType (dirty bit 16).
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * Shows companyName (dirty bit 2048).
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Shows sysuserName (dirty bit 256).
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Visibility follows isShowCredit.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Shows creditMoney (dirty bit 128).
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows creditAvailable (dirty bit 1).
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Click forwards to onOrderArrears.
     */
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * May be null; executeBindings then writes null text, null commands, a null list and GONE for
     * each boolean-driven view.
     */
    @Nullable
    private MemberCenterViewModel mViewModel;
    /**
     * Bits 1 to 2048 mark the twelve observables in slot order (slot n is bit 2^n), 4096 marks a
     * new view model and 8192 marks a full invalidation; every access happens under the lock on
     * this object.
     */
    private long mDirtyFlags;

    /**
     * Resolves each bound view from the inflated tree, then schedules a first full bind.
     */
    public LayoutMainMemberCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of observable slots, matching the cases 0 to 11 in onFieldChange and
        // the indices passed to updateRegistration.
        super(bindingComponent, root, 12);
        // Overwritten by invalidateAll at the end of this constructor, so the first pass runs with
        // only bit 8192 set.
        this.mDirtyFlags = -1;
        // 28 covers slots 0 to 27: tagged views at 0 to 25, then the two id-only views from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it is resolved, so the view's tag is free
        // again for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The scroll view and toolbar are found by id, not by a binding tag, so their tags are
        // left as they are.
        this.nsvContent = (NestedScrollView) bindings[27];
        this.srlRefresh = (SwipeRefreshLayout) bindings[3];
        this.srlRefresh.setTag(null);
        this.toolbarHomePage = (Toolbar) bindings[26];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Without this first pass the views would show nothing until setViewModel was called.
        invalidateAll();
    }

    /**
     * Forces every view, including the RecyclerView's layout manager, to be rebound on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses no work, because 8192 is part of every group mask
            // in executeBindings.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * True while any change is waiting, that is, while any bit in mDirtyFlags is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Generic setter used by data binding code that knows only the variable id; 1 is the id this
     * layout uses for its view model, and any other id returns false so the caller can tell the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MemberCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the view model and schedules a pass that re-reads every value from it and re-registers
     * all twelve observables against the new instance.
     */
    public void setViewModel(@Nullable MemberCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 4096 is in every group mask, so all texts, visibilities, commands and the adapter
            // are refreshed; the layout manager is not, because it is set only under bit 8192.
            this.mDirtyFlags |= 4096;
        }
        // Tells anything observing this binding that its property with id 1, the view model,
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MemberCenterViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called by the base class when an observable registered through updateRegistration fires;
     * localFieldId is that registration slot. Returning true marks the change as handled, and the
     * base class then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCreditAvailable((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelViewModels((ObservableArrayList) object, fieldId);
            case 2:
                return onChangeViewModelCreditArrears((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIntegral((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelAccountType((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelIsBoss((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelShowAccountType((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelCreditMoney((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelSysuserName((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelCanBindMerchant((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIsShowCredit((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelCompanyName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows the same rule: only fieldId 0, the whole-value change that these
     * observables report, sets the slot's dirty bit. For example, a new creditAvailable value sets
     * bit 1, and the next pass matches mask 12289 and rewrites only mboundView8.
     */
    private boolean onChangeViewModelCreditAvailable(ObservableField<String> ViewModelCreditAvailable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Fires on list mutations as well; bit 2 makes the next pass hand the list and item view
     * selector to the RecyclerView adapter again.
     */
    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> ViewModelViewModels, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCreditArrears(ObservableField<String> ViewModelCreditArrears, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIntegral(ObservableField<String> ViewModelIntegral, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelAccountType(ObservableField<String> ViewModelAccountType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 drives the visibility of four views at once (mboundView14, 16, 17 and 19).
     */
    private boolean onChangeViewModelIsBoss(ObservableBoolean ViewModelIsBoss, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelShowAccountType(ObservableBoolean ViewModelShowAccountType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCreditMoney(ObservableField<String> ViewModelCreditMoney, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelSysuserName(ObservableField<String> ViewModelSysuserName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelCanBindMerchant(ObservableBoolean ViewModelCanBindMerchant, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowCredit(ObservableBoolean ViewModelIsShowCredit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelCompanyName(ObservableField<String> ViewModelCompanyName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Pushes the current view model state into the views. Each group first reads its values only
     * when its bits are dirty, and a second series of blocks then writes only the views guarded by
     * the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses one view model even if setViewModel
        // runs meanwhile.
        MemberCenterViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelOnNotificationMessage;
        ReplyCommand viewModelWealthMarket;
        ReplyCommand viewModelOnQztIndividualAccount;
        ReplyCommand viewModelComplayAccount;
        ReplyCommand viewModelOnSetting;
        ReplyCommand viewModelOnBindMerchant;
        ReplyCommand viewModelOnOrderList;
        ReplyCommand viewModelOnCall;
        ReplyCommand viewModelOnCustomerBalanceData;
        ReplyCommand viewModelOnIntegral;
        ReplyCommand viewModelOnQztAccount;
        ReplyCommand viewModelOnChangeCustomer;
        ObservableArrayList ViewModelViewModels;
        ReplyCommand viewModelOnOrderArrears;
        ReplyCommand viewModelOnRefresh;
        String creditArrearsViewModelGet;
        ItemViewSelector<ViewModel> itemViewItemViewBinder;
        String integralViewModelGet;
        int canBindMerchantVisibility;
        String accountTypeViewModelGet;
        String companyNameViewModelGet;
        String sysuserNameViewModelGet;
        int isShowCreditVisibility;
        String creditMoneyViewModelGet;
        String creditAvailableViewModelGet;
        int showAccountTypeVisibility;
        int isBossVisibility;
        // 16383 is bits 1 through 8192 combined; if none is set, every value takes its default
        // below and no write block runs.
        if ((dirtyFlags & 16383) != 0) {
            // Each group mask is its own slot bit plus 12288 (4096 | 8192). For example, 12289 = 1
            // + 4096 + 8192, so creditAvailable is re-read when it changes, when the view model is
            // replaced, or on full invalidation.
            if ((dirtyFlags & 12289) != 0) {
                ObservableField<String> ViewModelCreditAvailable;
                if (viewModel != null) {
                    ViewModelCreditAvailable = viewModel.creditAvailable;
                } else {
                    ViewModelCreditAvailable = null;
                }
                // Moves the listener in slot 0 to the current observable, or drops it when the
                // value is null, so a replaced view model stops driving this binding.
                updateRegistration(0, ViewModelCreditAvailable);
                if (ViewModelCreditAvailable != null) {
                    creditAvailableViewModelGet = ViewModelCreditAvailable.get();
                } else {
                    creditAvailableViewModelGet = null;
                }
            } else {
                creditAvailableViewModelGet = null;
            }
            // The item view selector is read together with the list but is not registered, so it
            // is refreshed only when the list changes, the view model is replaced or the binding
            // is invalidated.
            if ((dirtyFlags & 12290) != 0) {
                if (viewModel != null) {
                    ViewModelViewModels = viewModel.viewModels;
                    itemViewItemViewBinder = viewModel.itemView;
                } else {
                    ViewModelViewModels = null;
                    itemViewItemViewBinder = null;
                }
                updateRegistration(1, ViewModelViewModels);
            } else {
                itemViewItemViewBinder = null;
                ViewModelViewModels = null;
            }
            // Commands are plain fields with no change notification, so they are re-read only
            // under 12288, on a new view model or a full invalidation.
            if ((dirtyFlags & 12288) != 0 && viewModel != null) {
                viewModelOnOrderList = viewModel.onOrderList;
                viewModelOnOrderArrears = viewModel.onOrderArrears;
                viewModelOnCustomerBalanceData = viewModel.onCustomerBalanceData;
                viewModelOnIntegral = viewModel.onIntegral;
                viewModelOnQztAccount = viewModel.onQztAccount;
                viewModelOnRefresh = viewModel.onRefresh;
                viewModelComplayAccount = viewModel.complayAccount;
                viewModelOnChangeCustomer = viewModel.onChangeCustomer;
                viewModelWealthMarket = viewModel.wealthMarket;
                viewModelOnCall = viewModel.onCall;
                viewModelOnQztIndividualAccount = viewModel.onQztIndividualAccount;
                viewModelOnBindMerchant = viewModel.onBindMerchant;
                viewModelOnSetting = viewModel.onSetting;
                viewModelOnNotificationMessage = viewModel.onNotificationMessage;
            } else {
                viewModelOnNotificationMessage = null;
                viewModelOnChangeCustomer = null;
                viewModelOnOrderList = null;
                viewModelOnOrderArrears = null;
                viewModelOnCustomerBalanceData = null;
                viewModelOnIntegral = null;
                viewModelOnQztAccount = null;
                viewModelOnRefresh = null;
                viewModelComplayAccount = null;
                viewModelWealthMarket = null;
                viewModelOnCall = null;
                viewModelOnQztIndividualAccount = null;
                viewModelOnBindMerchant = null;
                viewModelOnSetting = null;
            }
            if ((dirtyFlags & 12292) != 0) {
                ObservableField<String> ViewModelCreditArrears;
                if (viewModel != null) {
                    ViewModelCreditArrears = viewModel.creditArrears;
                } else {
                    ViewModelCreditArrears = null;
                }
                updateRegistration(2, ViewModelCreditArrears);
                if (ViewModelCreditArrears != null) {
                    creditArrearsViewModelGet = ViewModelCreditArrears.get();
                } else {
                    creditArrearsViewModelGet = null;
                }
            } else {
                creditArrearsViewModelGet = null;
            }
            if ((dirtyFlags & 12296) != 0) {
                ObservableField<String> ViewModelIntegral;
                if (viewModel != null) {
                    ViewModelIntegral = viewModel.integral;
                } else {
                    ViewModelIntegral = null;
                }
                updateRegistration(3, ViewModelIntegral);
                if (ViewModelIntegral != null) {
                    integralViewModelGet = ViewModelIntegral.get();
                } else {
                    integralViewModelGet = null;
                }
            } else {
                integralViewModelGet = null;
            }
            if ((dirtyFlags & 12304) != 0) {
                ObservableField<String> ViewModelAccountType;
                if (viewModel != null) {
                    ViewModelAccountType = viewModel.accountType;
                } else {
                    ViewModelAccountType = null;
                }
                updateRegistration(4, ViewModelAccountType);
                if (ViewModelAccountType != null) {
                    accountTypeViewModelGet = ViewModelAccountType.get();
                } else {
                    accountTypeViewModelGet = null;
                }
            } else {
                accountTypeViewModelGet = null;
            }
            // Booleans map to visibility 0 (VISIBLE) when true and 8 (GONE) when false or when the
            // observable is missing; for example, isBoss false gives 8 and hides all four
            // boss-only views.
            if ((dirtyFlags & 12320) != 0) {
                ObservableBoolean ViewModelIsBoss;
                if (viewModel != null) {
                    ViewModelIsBoss = viewModel.isBoss;
                } else {
                    ViewModelIsBoss = null;
                }
                updateRegistration(5, ViewModelIsBoss);
                boolean isBossGet;
                if (ViewModelIsBoss != null) {
                    isBossGet = ViewModelIsBoss.get();
                } else {
                    isBossGet = false;
                }
                if ((dirtyFlags & 12320) != 0) {
                    if (isBossGet) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (isBossGet) {
                    isBossVisibility = 0;
                } else {
                    isBossVisibility = 8;
                }
            } else {
                // This default is not applied, because the setVisibility block for these views is
                // guarded by the same mask 12320.
                isBossVisibility = 0;
            }
            if ((dirtyFlags & 12352) != 0) {
                ObservableBoolean ViewModelShowAccountType;
                if (viewModel != null) {
                    ViewModelShowAccountType = viewModel.showAccountType;
                } else {
                    ViewModelShowAccountType = null;
                }
                updateRegistration(6, ViewModelShowAccountType);
                boolean showAccountTypeGet;
                if (ViewModelShowAccountType != null) {
                    showAccountTypeGet = ViewModelShowAccountType.get();
                } else {
                    showAccountTypeGet = false;
                }
                if ((dirtyFlags & 12352) != 0) {
                    if (showAccountTypeGet) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                if (showAccountTypeGet) {
                    showAccountTypeVisibility = 0;
                } else {
                    showAccountTypeVisibility = 8;
                }
            } else {
                showAccountTypeVisibility = 0;
            }
            if ((dirtyFlags & 12416) != 0) {
                ObservableField<String> ViewModelCreditMoney;
                if (viewModel != null) {
                    ViewModelCreditMoney = viewModel.creditMoney;
                } else {
                    ViewModelCreditMoney = null;
                }
                updateRegistration(7, ViewModelCreditMoney);
                if (ViewModelCreditMoney != null) {
                    creditMoneyViewModelGet = ViewModelCreditMoney.get();
                } else {
                    creditMoneyViewModelGet = null;
                }
            } else {
                creditMoneyViewModelGet = null;
            }
            if ((dirtyFlags & 12544) != 0) {
                ObservableField<String> ViewModelSysuserName;
                if (viewModel != null) {
                    ViewModelSysuserName = viewModel.sysuserName;
                } else {
                    ViewModelSysuserName = null;
                }
                updateRegistration(8, ViewModelSysuserName);
                if (ViewModelSysuserName != null) {
                    sysuserNameViewModelGet = ViewModelSysuserName.get();
                } else {
                    sysuserNameViewModelGet = null;
                }
            } else {
                sysuserNameViewModelGet = null;
            }
            if ((dirtyFlags & 12800) != 0) {
                ObservableBoolean ViewModelCanBindMerchant;
                if (viewModel != null) {
                    ViewModelCanBindMerchant = viewModel.canBindMerchant;
                } else {
                    ViewModelCanBindMerchant = null;
                }
                updateRegistration(9, ViewModelCanBindMerchant);
                boolean canBindMerchantGet;
                if (ViewModelCanBindMerchant != null) {
                    canBindMerchantGet = ViewModelCanBindMerchant.get();
                } else {
                    canBindMerchantGet = false;
                }
                if ((dirtyFlags & 12800) != 0) {
                    if (canBindMerchantGet) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                if (canBindMerchantGet) {
                    canBindMerchantVisibility = 0;
                } else {
                    canBindMerchantVisibility = 8;
                }
            } else {
                canBindMerchantVisibility = 0;
            }
            if ((dirtyFlags & 13312) != 0) {
                ObservableBoolean ViewModelIsShowCredit;
                if (viewModel != null) {
                    ViewModelIsShowCredit = viewModel.isShowCredit;
                } else {
                    ViewModelIsShowCredit = null;
                }
                updateRegistration(10, ViewModelIsShowCredit);
                boolean isShowCreditGet;
                if (ViewModelIsShowCredit != null) {
                    isShowCreditGet = ViewModelIsShowCredit.get();
                } else {
                    isShowCreditGet = false;
                }
                if ((dirtyFlags & 13312) != 0) {
                    if (isShowCreditGet) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                if (isShowCreditGet) {
                    isShowCreditVisibility = 0;
                } else {
                    isShowCreditVisibility = 8;
                }
            } else {
                isShowCreditVisibility = 0;
            }
            if ((dirtyFlags & 14336) != 0) {
                ObservableField<String> ViewModelCompanyName;
                if (viewModel != null) {
                    ViewModelCompanyName = viewModel.companyName;
                } else {
                    ViewModelCompanyName = null;
                }
                updateRegistration(11, ViewModelCompanyName);
                if (ViewModelCompanyName != null) {
                    companyNameViewModelGet = ViewModelCompanyName.get();
                } else {
                    companyNameViewModelGet = null;
                }
            } else {
                companyNameViewModelGet = null;
            }
        } else {
            viewModelOnNotificationMessage = null;
            viewModelWealthMarket = null;
            viewModelOnQztIndividualAccount = null;
            viewModelComplayAccount = null;
            viewModelOnSetting = null;
            viewModelOnBindMerchant = null;
            viewModelOnOrderList = null;
            viewModelOnCall = null;
            viewModelOnCustomerBalanceData = null;
            viewModelOnIntegral = null;
            viewModelOnQztAccount = null;
            viewModelOnChangeCustomer = null;
            ViewModelViewModels = null;
            viewModelOnOrderArrears = null;
            viewModelOnRefresh = null;
            creditArrearsViewModelGet = null;
            itemViewItemViewBinder = null;
            isBossVisibility = 0;
            integralViewModelGet = null;
            canBindMerchantVisibility = 0;
            showAccountTypeVisibility = 0;
            accountTypeViewModelGet = null;
            companyNameViewModelGet = null;
            sysuserNameViewModelGet = null;
            isShowCreditVisibility = 0;
            creditMoneyViewModelGet = null;
            creditAvailableViewModelGet = null;
        }
        // Rebinds every click target and the refresh listener together, since they all come from
        // the same 12288 read.
        if ((dirtyFlags & 12288) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnNotificationMessage);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelOnOrderList);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelWealthMarket);
            ViewBindingAdapter.clickCommand(this.mboundView14, viewModelOnIntegral);
            ViewBindingAdapter.clickCommand(this.mboundView16, viewModelOnQztIndividualAccount);
            ViewBindingAdapter.clickCommand(this.mboundView18, viewModelOnQztAccount);
            ViewBindingAdapter.clickCommand(this.mboundView19, viewModelComplayAccount);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnSetting);
            ViewBindingAdapter.clickCommand(this.mboundView20, viewModelOnBindMerchant);
            ViewBindingAdapter.clickCommand(this.mboundView21, viewModelOnCustomerBalanceData);
            ViewBindingAdapter.clickCommand(this.mboundView22, viewModelOnCall);
            ViewBindingAdapter.clickCommand(this.mboundView24, viewModelOnChangeCustomer);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelOnOrderArrears);
            // Hands onRefresh to the swipe-refresh adapter in the app's refreshloadmore package,
            // together with the fixed delay value and null argument shown.
            com.alnonia.masterzuo.viewmodel.base.refreshloadmore.ViewBindingAdapter.refresh(this.srlRefresh, viewModelOnRefresh, 1200L, (String) null);
        }
        if ((dirtyFlags & 12292) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, creditArrearsViewModelGet);
        }
        // Reattaches the adapter whenever the list's group is dirty, so a new view model's list
        // replaces the old one in the RecyclerView.
        if ((dirtyFlags & 12290) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView12, BindingCollectionAdapters.toItemViewArg(itemViewItemViewBinder), ViewModelViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, false);
        }
        // Only bit 8192 sets the grid layout manager, so it is applied on the first pass and after
        // invalidateAll but not after setViewModel or list changes.
        if ((dirtyFlags & 8192) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView12, LayoutManagers.grid(5), false);
        }
        // The four boss-only views share one computed value, so they always show or hide together.
        if ((dirtyFlags & 12320) != 0) {
            this.mboundView14.setVisibility(isBossVisibility);
            this.mboundView16.setVisibility(isBossVisibility);
            this.mboundView17.setVisibility(isBossVisibility);
            this.mboundView19.setVisibility(isBossVisibility);
        }
        if ((dirtyFlags & 12296) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, integralViewModelGet);
        }
        if ((dirtyFlags & 12800) != 0) {
            this.mboundView20.setVisibility(canBindMerchantVisibility);
        }
        // The account-type row and its divider view share one visibility value.
        if ((dirtyFlags & 12352) != 0) {
            this.mboundView23.setVisibility(showAccountTypeVisibility);
            this.mboundView24.setVisibility(showAccountTypeVisibility);
        }
        if ((dirtyFlags & 12304) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, accountTypeViewModelGet);
        }
        if ((dirtyFlags & 14336) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, companyNameViewModelGet);
        }
        if ((dirtyFlags & 12544) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, sysuserNameViewModelGet);
        }
        if ((dirtyFlags & 13312) != 0) {
            this.mboundView6.setVisibility(isShowCreditVisibility);
        }
        if ((dirtyFlags & 12416) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, creditMoneyViewModelGet);
        }
        if ((dirtyFlags & 12289) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, creditAvailableViewModelGet);
        }
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which creates this binding for the layout and attaches the
     * view to root when attachToRoot is true.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutMainMemberCenterBinding) DataBindingUtil.inflate(inflater, R.layout.layout_main_member_center, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then checks the root tag in bind.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_main_member_center, null, false), bindingComponent);
    }

    /**
     * Wraps a view that has already been inflated, using the default binding component.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag marks it as the root of this layout; any other view is
     * rejected.
     */
    @NonNull
    public static LayoutMainMemberCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/layout_main_member_center_0".equals(view.getTag())) {
            return new LayoutMainMemberCenterBinding(bindingComponent, view);
        }
        // Thrown for a view from another layout or one whose tag was changed; the message includes
        // the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Null, matching the absence of included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 26 and 27 follow the 26 tagged slots (0 to 25), which is why the constructor reads
        // bindings[26] for the toolbar and bindings[27] for the scroll view.
        sViewsWithIds.put(R.id.toolbar_home_page, 26);
        sViewsWithIds.put(R.id.nsv_content, 27);
    }
}
