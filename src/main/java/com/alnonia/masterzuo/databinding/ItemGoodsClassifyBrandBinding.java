/*
 * Binds one brand row, a container holding a name label, to a BrandItemViewModel. The label text
 * comes from brandName, the label colour follows isSelected (red when selected, black otherwise),
 * and a tap on the container runs onSelect. The model setter and the two observables only set bits
 * in mDirtyFlags and request a rebind. executeBindings reads those bits once and applies just the
 * matching view updates. The static inflate and bind methods create instances from the
 * item_goods_classify_brand layout.
 */
package com.alnonia.masterzuo.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandItemViewModel;

public class ItemGoodsClassifyBrandBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mNameView;
    /**
     * Pending-work bits: 0x1 brandName changed, 0x2 isSelected changed, 0x4 view model replaced,
     * 0x8 full refresh. The constructor's call to invalidateAll replaces the initial all-ones
     * value with 0x8.
     */
    private long mDirtyFlags = -1L;
    public ItemGoodsClassifyBrandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to super counts the observable slots (brandName and isSelected). The 2
        // passed to mapBindings counts the views (container and label).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (RelativeLayout)bindings[0];
        this.mContainer.setTag(null);
        this.mNameView = (TextView)bindings[1];
        // Once mapBindings has located the views, their tags are cleared.
        this.mNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in 0xd, 0xc and 0xe, so this single bit forces the text, the
                // click command and the colour to be recomputed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the only one handled. Any other id returns false, and a
        // non-BrandItemViewModel value fails the cast.
        boolean variableSet = true;
        // 1 is the generated id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((BrandItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrandItemViewModel ViewModel) {
        // The 0x4 bit makes the next pass re-read brandName, onSelect and isSelected from this
        // model and re-register both observable slots on it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BrandItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is brandName and slot 1 is isSelected, as registered in executeBindings. A true
        // return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrandName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBrandName(ObservableField<String> ViewModelBrandName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports. Other ids leave
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A change arriving during the view
        // updates sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSelectedTextColor = 0;
        boolean viewModelIsSelectedGet = false;
        String viewModelBrandNameGet = null;
        ReplyCommand viewModelOnSelect = null;
        BrandItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelBrandName = null;
        ObservableBoolean viewModelIsSelected = null;

        // Example: after isSelected.set(true) only 0x2 is set. Only 0x2 & 0xe is nonzero, so the
        // colour is recomputed as red, while the text and the click command stay unchanged.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.brandName
                    viewModelBrandName = viewModel.brandName;
                }
                // Re-registering on each name pass keeps slot 0 on the current model's brandName,
                // or on nothing if the model is null.
                updateRegistration(0, viewModelBrandName);
                if (viewModelBrandName != null) {
                    viewModelBrandNameGet = viewModelBrandName.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onSelect
                    viewModelOnSelect = viewModel.onSelect;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                // Slot 1 now follows the current model's isSelected, so later set calls on it
                // reach onChangeViewModelIsSelected.
                updateRegistration(1, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModelIsSelected ? @color/red : @color/black
                viewModelIsSelectedTextColor = viewModelIsSelectedGet ? getColorFromResource(mNameView, R.color.red) : getColorFromResource(mNameView, R.color.black);
            }
        }
        // Every view write waits until all values are read and uses the same mask as its read. A
        // pass with only 0x1 set therefore rewrites the text and nothing else.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.clickCommand(this.mContainer, viewModelOnSelect);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, viewModelBrandNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The colour is an int read from resources through mNameView, so it is applied with a
            // direct setTextColor call.
            this.mNameView.setTextColor(viewModelIsSelectedTextColor);
        }
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsClassifyBrandBinding)DataBindingUtil.<ItemGoodsClassifyBrandBinding>inflate(inflater, R.layout.item_goods_classify_brand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the inflated view is detached, and bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.item_goods_classify_brand, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout, marked by its tag, is accepted. Anything else throws a
        // RuntimeException showing the tag found.
        if (!"layout/item_goods_classify_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsClassifyBrandBinding(bindingComponent, view);
    }

	@Nullable
	private BrandItemViewModel mViewModel;


}
