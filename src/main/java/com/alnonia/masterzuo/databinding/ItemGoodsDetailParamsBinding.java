/*
 * Connects a goods-parameter list item layout to a GoodsDetailParamsItemViewModel: the root
 * RelativeLayout forwards clicks to onItemClick, the first TextView shows paramName and the second
 * shows paramValue. The two observable strings and setViewModel only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then reads and clears the bits and updates only the views they
 * select. The listener slots are ordered value first and name second, while the views are ordered
 * name first, so the masks must be matched with care. Instances come from inflate and bind, which
 * check the root view's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailParamsItemViewModel;

public class ItemGoodsDetailParamsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private GoodsDetailParamsItemViewModel mViewModel;
    /**
     * Bits: 1 means paramValue changed, 2 means paramName changed, 4 means the model was replaced,
     * 8 means full invalidation. -1L starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsDetailParamsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for paramValue and 1 for paramName.
        super(bindingComponent, root, 2);
        // 3 tagged views: the root at index 0, the name text at index 1 and the value text at
        // index 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes masks 12, 13 and 14, so dropping other pending bits still refreshes
            // every view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false.
        if (1 == variableId) {
            this.setViewModel((GoodsDetailParamsItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GoodsDetailParamsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is part of masks 12, 13 and 14, so a new model refreshes the command and both
            // texts.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GoodsDetailParamsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is paramValue and slot 1 is paramName, the same slots passed to
        // updateRegistration below.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelParamValue((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelParamName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelParamValue(ObservableField<String> ViewModelParamValue, int fieldId) {
        // Only fieldId 0, the whole-object change from ObservableField.set, sets a bit. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelParamName(ObservableField<String> ViewModelParamName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a change arriving mid-pass marks new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodsDetailParamsItemViewModel viewModel = this.mViewModel;
        String viewModelParamNameGet = null;
        String viewModelParamValueGet = null;
        ReplyCommand viewModelOnItemClick = null;
        // Example: only paramName changed, so dirtyFlags is 2. 2&14 reads the name, while 2&13 and
        // 2&12 are zero, so only mboundView1 is set, and the value text and click command keep
        // their state.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelOnItemClick = viewModel.onItemClick;
            }

            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> ViewModelParamValue = null;
                if (viewModel != null) {
                    ViewModelParamValue = viewModel.paramValue;
                }

                // Re-registering points the slot 0 listener at the current model's paramValue, or
                // clears it when there is none.
                this.updateRegistration(0, ViewModelParamValue);
                if (ViewModelParamValue != null) {
                    viewModelParamValueGet = ViewModelParamValue.get();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> ViewModelParamName = null;
                if (viewModel != null) {
                    ViewModelParamName = viewModel.paramName;
                }

                // Slot 1 follows the current paramName field the same way.
                this.updateRegistration(1, ViewModelParamName);
                if (ViewModelParamName != null) {
                    viewModelParamNameGet = ViewModelParamName.get();
                }
            }
        }

        // The command is a plain field, re-read only on mask 12, and it is null when there is no
        // model.
        if ((dirtyFlags & 12L) != 0L) {
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClick);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // The name goes to the first TextView under mask 14, even though its bit is 2 and its
            // slot is 1.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelParamNameGet);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelParamValueGet);
        }

    }

    @NonNull
    public static ItemGoodsDetailParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsDetailParamsBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_detail_params, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailParamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_goods_detail_params, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailParamsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailParamsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/item_goods_detail_params_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGoodsDetailParamsBinding(bindingComponent, view);
        }
    }
}
