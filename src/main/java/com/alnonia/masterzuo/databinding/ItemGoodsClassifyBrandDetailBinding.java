/*
 * Connects one brand-detail list item layout to a BrandDetailItemViewModel: the root
 * RelativeLayout forwards clicks to the model's onClick command, the ImageView shows goodsImage
 * and the TextView shows brandDetailName. A change arrives either through setViewModel replacing
 * the whole model or through one of the two observable fields firing. Each path only ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose masks they hit. Instances come from the static inflate
 * and bind methods, which require the root view to carry this layout's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandDetailItemViewModel;

public class ItemGoodsClassifyBrandDetailBinding extends ViewDataBinding {
    /**
     * No included layouts and no extra id lookups, so mapBindings finds the views only through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private BrandDetailItemViewModel mViewModel;
    /**
     * Bits: 1 means brandDetailName changed, 2 means goodsImage changed, 4 means the view model
     * was replaced, 8 means full invalidation. Starting at -1L sets every bit, so the first pass
     * binds everything.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsClassifyBrandDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable listener slots: slot 0 for brandDetailName and slot 1 for
        // goodsImage, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 3 tagged views in order: the root at index 0, the image at index 1 and the
        // text at index 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of ORing it discards pending bits. Nothing is lost, because 8
            // alone passes all three update masks (12, 13 and 14).
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 1 is accepted. Other ids return false so the caller can tell this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((BrandDetailItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable BrandDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in every mask in executeBindings, so a new model refreshes the click
            // command, the text and the image together.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BrandDetailItemViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and it selects which field's bit gets
     * set.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelBrandDetailName((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelGoodsImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBrandDetailName(ObservableField<String> ViewModelBrandDetailName, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, counts. Other
        // ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelGoodsImage(ObservableField<Uri> ViewModelGoodsImage, int fieldId) {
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
        // Reading and zeroing the flags under one lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BrandDetailItemViewModel viewModel = this.mViewModel;
        Uri viewModelGoodsImageGet = null;
        ReplyCommand viewModelOnClick = null;
        String viewModelBrandDetailNameGet = null;
        // 15 is any bit at all, and each value inside is read only when its own mask is hit.
        // Example: only the name changed, so dirtyFlags is 1. 1&13 reads the name, while 1&12 and
        // 1&14 are zero, so only the TextView is updated.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> ViewModelBrandDetailName = null;
                if (viewModel != null) {
                    ViewModelBrandDetailName = viewModel.brandDetailName;
                }

                // Registering on every pass moves the listener to the current model's field, or
                // drops it when the model or field is null, so a replaced model's field no longer
                // triggers rebinds.
                this.updateRegistration(0, ViewModelBrandDetailName);
                if (ViewModelBrandDetailName != null) {
                    viewModelBrandDetailNameGet = ViewModelBrandDetailName.get();
                }
            }

            // The command is a plain field with no bit of its own. It is re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelOnClick = viewModel.onClick;
            }

            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<Uri> ViewModelGoodsImage = null;
                if (viewModel != null) {
                    ViewModelGoodsImage = viewModel.goodsImage;
                }

                this.updateRegistration(1, ViewModelGoodsImage);
                if (ViewModelGoodsImage != null) {
                    viewModelGoodsImageGet = ViewModelGoodsImage.get();
                }
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            // With no model, a null command is passed here.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // With no model, or an empty image field, a null Uri is passed along with the
            // icon_app_default drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelGoodsImageGet, this.getDrawableFromResource(this.mboundView1, R.drawable.icon_app_default));
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBrandDetailNameGet);
        }
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsClassifyBrandDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_classify_brand_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_goods_classify_brand_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsClassifyBrandDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries exactly this tag. Any other view, including one with no tag,
        // is rejected with a RuntimeException whose message shows the tag it found.
        if (!"layout/item_goods_classify_brand_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGoodsClassifyBrandDetailBinding(bindingComponent, view);
        }
    }
}
