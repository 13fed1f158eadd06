/*
 * Connects the goods detail list item layout to a GoodsDetailItemViewModel: the root
 * RelativeLayout forwards clicks to the model's onItemClick command, and the ImageView shows the
 * model's observable image Uri. setViewModel and the image field's listener only mark bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the affected views. The static inflate and bind methods create instances and require the
 * root view to carry this layout's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailItemViewModel;

public class ItemGoodsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private GoodsDetailItemViewModel mViewModel;
    /**
     * Bits: 1 means the image field changed, 2 means the view model was replaced, 4 means full
     * invalidation. -1L at the start marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable listener slot, id 0, is used for the image field.
        super(bindingComponent, root, 1);
        // Maps the 2 tagged views: the root at index 0 and the image at index 1.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 alone passes both masks used in executeBindings (6 and 7), so overwriting pending
            // bits loses no update.
            this.mDirtyFlags = 4L;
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
        // Only variable id 1 is accepted. Other ids return false.
        if (1 == variableId) {
            this.setViewModel((GoodsDetailItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GoodsDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 reaches both the click command (mask 6) and the image (mask 7).
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GoodsDetailItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<Uri> ViewModelImage, int fieldId) {
        // Only whole-object changes (fieldId 0) count. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule a new pass rather than vanish.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodsDetailItemViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelOnItemClick = null;
        Uri viewModelImageGet = null;
        // Mask 7 covers every bit, so the image is re-read on any change with no inner check.
        // Example: only the image changed, so dirtyFlags is 1. 1&6 is zero, so the click command
        // is left alone, and 1&7 reloads the image.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                viewModelOnItemClick = viewModel.onItemClick;
            }

            ObservableField<Uri> ViewModelImage = null;
            if (viewModel != null) {
                ViewModelImage = viewModel.image;
            }

            // Moves the listener to the current model's image field, or removes it when there is
            // no model or no field.
            this.updateRegistration(0, ViewModelImage);
            if (ViewModelImage != null) {
                viewModelImageGet = ViewModelImage.get();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // A null model passes a null command.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnItemClick);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A missing model or image yields a null Uri, passed with the icon_app_default
            // drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelImageGet, this.getDrawableFromResource(this.mboundView1, R.drawable.icon_app_default));
        }

    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_goods_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, or is absent, causes a RuntimeException naming the tag
        // found.
        if (!"layout/item_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGoodsDetailBinding(bindingComponent, view);
        }
    }
}
