/*
 * Binds one recommended-goods row, a LinearLayout holding one ImageView, to a
 * RecommendGoodsItemViewModel. The root receives the model's item click command, and the image
 * view loads the model's observable Uri. Changes are collected as bits in mDirtyFlags (1 image
 * changed, 2 new view model, 4 full refresh). executeBindings clears those bits under the object
 * lock before it touches any view.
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
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.RecommendGoodsItemViewModel;

public class ItemHomePageRecommendGoodsBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views, so mapBindings fills its two slots from bound
     * views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts at -1 and is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RecommendGoodsItemViewModel mViewModel;

    public ItemHomePageRecommendGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, used for the image field.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view that lacks this layout's generated tag,
        // including an untagged one.
        if ("layout/item_home_page_recommend_goods_0".equals(view.getTag())) {
            return new ItemHomePageRecommendGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_page_recommend_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePageRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomePageRecommendGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_page_recommend_goods, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RecommendGoodsItemViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RecommendGoodsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch both the click command and the image from the new
            // model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public RecommendGoodsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<Uri> image, int fieldId) {
        // Only a whole-object change (fieldId 0) sets the image bit. The return value tells the
        // base class whether to rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<Uri> viewModelImage;
        ReplyCommand replyCommand = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RecommendGoodsItemViewModel viewModel = this.mViewModel;
        Uri imageUri = null;
        // 7 covers all three bits, so the image field is re-read and re-registered on any change.
        // 6 is bits 2 and 4, so the click command is fetched only for a new model or a full
        // refresh. Example: the image fires alone, the flags are 1, and 1 & 6 is 0, so only
        // loadImage runs.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                replyCommand = viewModel.onItemClick;
            }
            if (viewModel != null) {
                viewModelImage = viewModel.image;
            } else {
                viewModelImage = null;
            }
            // Points slot 0 at the current model's image field. With no model, null is passed and
            // the slot is left unregistered.
            updateRegistration(0, viewModelImage);
            if (viewModelImage != null) {
                imageUri = viewModelImage.get();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // With no view model, replyCommand stays null and is passed on as null.
            ViewBindingAdapter.clickCommand(this.mboundView0, replyCommand);
        }
        if ((dirtyFlags & 7) != 0) {
            // Loads the Uri, which is null when the model or its field is missing, with
            // icon_app_default passed as the placeholder drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, imageUri, getDrawableFromResource(this.mboundView1, R.drawable.icon_app_default));
        }
    }
}
