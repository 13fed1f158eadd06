/*
 * Binds a list row, a LinearLayout holding seven TextViews, to a
 * CustomerBalanceDataItemItemViewModel. Seven string ObservableFields fill the text views, and a
 * click command goes to the row itself. Changes are recorded as bits in one shared dirty mask:
 * each field listener sets its own bit, setViewModel sets the view-model bit, and invalidateAll
 * sets the full-rebind bit. executeBindings takes and clears that mask under the object lock,
 * re-reads only the parts whose bits are set, moves its listeners to the current fields and then
 * writes the views. Instances come from inflate or bind, and bind checks the root view's layout
 * tag first.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemItemViewModel;

public class ItemItemCustomerBalanceDataBinding extends ViewDataBinding {

    /**
     * Both tables are null: this layout has no included layouts and no extra views looked up by
     * id, so mapBindings only collects the tagged bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the mapped views is the root and receives the click command. Views 1 to 7
     * receive, in order, labels, status, yearAndMonth, orderMoney, payedMoney, beginMoney and
     * endMoney, as written at the end of executeBindings.
     */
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
    /**
     * Null until setViewModel runs. While it is null, every field read is skipped and each view is
     * given a null value.
     */
    @Nullable
    private CustomerBalanceDataItemItemViewModel mViewModel;
    /**
     * Bits 0–6 (0x1 to 0x40) mark one observable field each, bit 7 (0x80) marks a new view model,
     * and bit 8 (0x100) forces a full rebind. The field starts with all bits set, and the
     * constructor's invalidateAll replaces that with 0x100. Every read and write of the mask
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemItemCustomerBalanceDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots this binding can listen on, matching local field
        // ids 0–6 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 7);
        // Walks the root view and returns the 8 bound views in an array indexed by their binding
        // position. Each view's tag is cleared right after it is picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Stores this binding on the root view so the same binding can be found from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all eight views, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is included in every mask tested in executeBindings
            // (for example 0x181 = 0x100 | 0x80 | 0x1), so each read and each view write runs
            // once.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still set, which means executeBindings has not yet
            // consumed the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false so the
        // caller knows the variable does not belong here. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (1 == variableId) {
            setViewModel((CustomerBalanceDataItemItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CustomerBalanceDataItemItemViewModel ViewModel) {
        // The model is stored before the 0x80 bit is set. Every field mask contains 0x80, so the
        // next pass re-reads all seven fields and the click command from this model and moves all
        // listeners onto its fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CustomerBalanceDataItemItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and it selects bit 1 <<
        // localFieldId. Slot 4, for example, marks orderMoney with 0x10. Unknown slots return
        // false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBeginMoney((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelYearAndMonth((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPayedMoney((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelOrderMoney((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelLabels((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelEndMoney((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the field's whole value, counts: it sets bit 0x1 and returns
     * true. Any other fieldId returns false and leaves the mask untouched. The six handlers below
     * follow the same rule with their own bit.
     */
    private boolean onChangeViewModelBeginMoney(ObservableField<String> ViewModelBeginMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelYearAndMonth(ObservableField<String> ViewModelYearAndMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPayedMoney(ObservableField<String> ViewModelPayedMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderMoney(ObservableField<String> ViewModelOrderMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabels(ObservableField<String> ViewModelLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEndMoney(ObservableField<String> ViewModelEndMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change that arrives while views are
            // being written sets a fresh bit for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelYearAndMonthGet = null;
        java.lang.String viewModelStatusGet = null;
        // Read once into a local so every read below uses the same model, even if setViewModel
        // runs during the pass.
        com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemItemViewModel viewModel = mViewModel;
        java.lang.String viewModelBeginMoneyGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        java.lang.String viewModelPayedMoneyGet = null;
        java.lang.String viewModelOrderMoneyGet = null;
        java.lang.String viewModelEndMoneyGet = null;
        java.lang.String viewModelLabelsGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBeginMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelYearAndMonth = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayedMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelLabels = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndMoney = null;

        // 0x1ff covers all nine bits; with a mask of zero the read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the beginMoney bit plus the view-model and full-rebind bits. For example,
            // if only payedMoney changed (mask 0x4), then 0x4 & 0x181 is 0 and this block is
            // skipped, while 0x4 & 0x184 is 0x4 and only the payedMoney block runs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beginMoney
                        viewModelBeginMoney = viewModel.beginMoney;
                    }
                    // Points slot 0's listener at the field currently held by the model, or passes
                    // null when there is no model. Listening therefore follows model replacement.
                    updateRegistration(0, viewModelBeginMoney);


                    // A null field leaves the local value null, and that null is passed to setText
                    // as it is.
                    if (viewModelBeginMoney != null) {
                        // read viewModel.beginMoney.get()
                        viewModelBeginMoneyGet = viewModelBeginMoney.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearAndMonth
                        viewModelYearAndMonth = viewModel.yearAndMonth;
                    }
                    updateRegistration(1, viewModelYearAndMonth);


                    if (viewModelYearAndMonth != null) {
                        // read viewModel.yearAndMonth.get()
                        viewModelYearAndMonthGet = viewModelYearAndMonth.get();
                    }
            }
            // onClick is a plain field, not an observable one, so it has no listener slot. It is
            // refreshed only when the view-model or full-rebind bit (0x180) is set.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payedMoney
                        viewModelPayedMoney = viewModel.payedMoney;
                    }
                    updateRegistration(2, viewModelPayedMoney);


                    if (viewModelPayedMoney != null) {
                        // read viewModel.payedMoney.get()
                        viewModelPayedMoneyGet = viewModelPayedMoney.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(3, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderMoney
                        viewModelOrderMoney = viewModel.orderMoney;
                    }
                    updateRegistration(4, viewModelOrderMoney);


                    if (viewModelOrderMoney != null) {
                        // read viewModel.orderMoney.get()
                        viewModelOrderMoneyGet = viewModelOrderMoney.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labels
                        viewModelLabels = viewModel.labels;
                    }
                    updateRegistration(5, viewModelLabels);


                    if (viewModelLabels != null) {
                        // read viewModel.labels.get()
                        viewModelLabelsGet = viewModelLabels.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endMoney
                        viewModelEndMoney = viewModel.endMoney;
                    }
                    updateRegistration(6, viewModelEndMoney);


                    if (viewModelEndMoney != null) {
                        // read viewModel.endMoney.get()
                        viewModelEndMoneyGet = viewModelEndMoney.get();
                    }
            }
        }
        // Each view is written under exactly the mask that guarded the read of its value, so a
        // local that was never read, and is still null, is never pushed to a view.
        if ((dirtyFlags & 0x180L) != 0) {

            // Attaches the ReplyCommand to the whole row; a null model passes a null command.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // labels goes to view 1, status to view 2, yearAndMonth to 3, orderMoney to 4,
            // payedMoney to 5, beginMoney to 6 and endMoney to 7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelsGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelYearAndMonthGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderMoneyGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPayedMoneyGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBeginMoneyGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEndMoneyGet);
        }
    }

    /**
     * Overloads without a DataBindingComponent pass DataBindingUtil's default component.
     */
    @NonNull
    public static ItemItemCustomerBalanceDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemCustomerBalanceDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent, which supplies layout params, and attaches the row only
        // when attachToRoot is true.
        return (ItemItemCustomerBalanceDataBinding)DataBindingUtil.<ItemItemCustomerBalanceDataBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.item_item_customer_balance_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemCustomerBalanceDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemCustomerBalanceDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.item_item_customer_balance_data, null, false), bindingComponent);
    }
    @NonNull
    public static ItemItemCustomerBalanceDataBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemItemCustomerBalanceDataBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. Any other view, including one with a
        // null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_item_customer_balance_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemCustomerBalanceDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.beginMoney
        flag 1 (0x2L): viewModel.yearAndMonth
        flag 2 (0x4L): viewModel.payedMoney
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel.orderMoney
        flag 5 (0x20L): viewModel.labels
        flag 6 (0x40L): viewModel.endMoney
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
