/*
 * Binds a price row to a GoodsPriceUnitViewModel: three observable strings fill the text views for
 * the part before the price point, the part after it, and the unit text. The hasUnit flag makes
 * unitView VISIBLE or INVISIBLE. Each observable has its own slot and dirty bit, so a change in
 * one marks only that bit, and the next executeBindings updates only the view it feeds. Setting
 * the view model or calling invalidateAll marks a bit shared by every mask, so all four outputs
 * are refreshed. The static inflate and bind methods end in the constructor.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;

public class LayoutGoodsPriceUnit2Binding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings has no included layouts or id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final android.widget.LinearLayout priceContainer;
    @NonNull
    private final android.widget.TextView pricePointAfterView;
    @NonNull
    private final android.widget.TextView pricePointBeforeView;
    @NonNull
    private final android.widget.TextView unitTextView;
    @NonNull
    private final android.widget.TextView unitView;
    @Nullable
    private GoodsPriceUnitViewModel mViewModel;
    /**
     * Bits: 0x1 pricePointBefore, 0x2 hasUnit, 0x4 pricePointAfter, 0x8 unit, 0x10 new view model,
     * 0x20 invalidateAll. The all-ones start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Four observable slots are passed up (0 pricePointBefore, 1 hasUnit, 2 pricePointAfter, 3
     * unit), and mapBindings collects five views. The array index of each view is fixed by the
     * layout: for example, index 3 is unitView and index 4 is unitTextView.
     */
    public LayoutGoodsPriceUnit2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // priceContainer is the root view; this class sets no value on it and keeps it only as a
        // mapped view.
        this.priceContainer = (android.widget.LinearLayout) bindings[0];
        this.priceContainer.setTag(null);
        this.pricePointAfterView = (android.widget.TextView) bindings[2];
        this.pricePointAfterView.setTag(null);
        this.pricePointBeforeView = (android.widget.TextView) bindings[1];
        this.pricePointBeforeView.setTag(null);
        this.unitTextView = (android.widget.TextView) bindings[4];
        this.unitTextView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[3];
        // Clearing each tag removes the binding markers mapBindings used; setRootTag then records
        // this binding on the root view.
        this.unitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x20 on its own falls in all four masks 0x31, 0x32, 0x34 and 0x38.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until executeBindings clears the bits.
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
     * Only id 1, the id setViewModel reports through notifyPropertyChanged, is accepted; any other
     * id changes nothing and returns false. A non-null object of another type makes the cast
     * throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((GoodsPriceUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass drops all four listeners, passes null text to the three text
     * views and makes unitView INVISIBLE. Bit 0x10 is in every mask because a new view model may
     * hold different observables.
     */
    public void setViewModel(@Nullable GoodsPriceUnitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsPriceUnitViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The library calls this when the observable in slot localFieldId changes, and the slots match
     * the updateRegistration calls in executeBindings. True means a bit was set and a rebind is
     * wanted; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPricePointBefore((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasUnit((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPricePointAfter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, and the same rule holds in the three handlers below.
     */
    private boolean onChangeViewModelPricePointBefore(android.databinding.ObservableField<java.lang.String> ViewModelPricePointBefore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasUnit(android.databinding.ObservableBoolean ViewModelHasUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPricePointAfter(android.databinding.ObservableField<java.lang.String> ViewModelPricePointAfter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(android.databinding.ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each output's mask is its field bit plus 0x10 and 0x20. Example: if only unit changed, the
     * snapshot is 0x8. 0x8 & 0x38 is non-zero, so unitTextView is refreshed, while 0x31, 0x32 and
     * 0x34 all give zero and the other views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock the setters use, so a change during this
        // pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsPriceUnitViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPricePointBefore = null;
        android.databinding.ObservableBoolean viewModelHasUnit = null;
        boolean viewModelHasUnitGet = false;
        java.lang.String viewModelPricePointAfterGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPricePointAfter = null;
        int viewModelHasUnitViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelUnitGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelPricePointBeforeGet = null;

        // 0x3f is the union of the four masks; if none of those bits is set, nothing below is read
        // or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pricePointBefore
                        viewModelPricePointBefore = viewModel.pricePointBefore;
                    }
                    // Re-registering keeps slot 0 on the current field. With null the old listener
                    // is dropped, so a replaced view model's field no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelPricePointBefore);


                    if (viewModelPricePointBefore != null) {
                        // read viewModel.pricePointBefore.get()
                        viewModelPricePointBeforeGet = viewModelPricePointBefore.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasUnit
                        viewModelHasUnit = viewModel.hasUnit;
                    }
                    updateRegistration(1, viewModelHasUnit);


                    // A null view model or null hasUnit field leaves the flag false, so unitView
                    // becomes INVISIBLE, which keeps its space in the row, unlike GONE.
                    if (viewModelHasUnit != null) {
                        // read viewModel.hasUnit.get()
                        viewModelHasUnitGet = viewModelHasUnit.get();
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModelHasUnitGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.hasUnit.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelHasUnitViewVISIBLEViewINVISIBLE = ((viewModelHasUnitGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pricePointAfter
                        viewModelPricePointAfter = viewModel.pricePointAfter;
                    }
                    updateRegistration(2, viewModelPricePointAfter);


                    if (viewModelPricePointAfter != null) {
                        // read viewModel.pricePointAfter.get()
                        viewModelPricePointAfterGet = viewModelPricePointAfter.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.unit;
                    }
                    updateRegistration(3, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
            }
        }
        // These writes sit outside the read block but use the same masks, so a view is written
        // only when one of its inputs was flagged. A null view model or field gives null text.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.pricePointBeforeView, viewModelPricePointBeforeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.pricePointAfterView, viewModelPricePointAfterGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.unitView.setVisibility(viewModelHasUnitViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.unitTextView, viewModelUnitGet);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. Those taking a parent go
     * through DataBindingUtil.inflate; those without one inflate unattached and go straight to
     * bind.
     */
    public static LayoutGoodsPriceUnit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsPriceUnit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutGoodsPriceUnit2Binding)DataBindingUtil.inflate(inflater, com.alnonia.masterzuo.R.layout.layout_goods_price_unit_2, root, attachToRoot, bindingComponent);
    }
    public static LayoutGoodsPriceUnit2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsPriceUnit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.layout_goods_price_unit_2, null, false), bindingComponent);
    }
    public static LayoutGoodsPriceUnit2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutGoodsPriceUnit2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/layout_goods_price_unit_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGoodsPriceUnit2Binding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): viewModel.pricePointBefore
        flag 1 (0x2L): viewModel.hasUnit
        flag 2 (0x4L): viewModel.pricePointAfter
        flag 3 (0x8L): viewModel.unit
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.hasUnit.get() ? View.VISIBLE : View.INVISIBLE (false)
        flag 7 (0x80L): viewModel.hasUnit.get() ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
