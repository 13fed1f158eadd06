/*
 * Binds one goods-category row to a GoodsClassifyItemViewModel. The row is a container, an image
 * and a name label. The label shows classifyName, the image is loaded from the classifyImage URI
 * with a default drawable, and a tap on the container runs onItemClick. setViewModel and the two
 * observables record changes as bits in mDirtyFlags and request a rebind. executeBindings consumes
 * those bits and rewrites only the affected views. The static inflate and bind methods build
 * instances from the item_goods_classify layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyItemViewModel;

public class ItemGoodsClassifyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final TextView mNameView;
    /**
     * Pending-work bits: 0x1 classifyName changed, 0x2 classifyImage changed, 0x4 view model
     * replaced, 0x8 full refresh. The constructor's call to invalidateAll turns the initial
     * all-ones value into 0x8.
     */
    private long mDirtyFlags = -1L;
    public ItemGoodsClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // super receives 2, the count of observable slots (name and image). mapBindings receives
        // 3, the count of views: container, image and label.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout)bindings[0];
        this.mContainer.setTag(null);
        this.mImageView = (ImageView)bindings[1];
        this.mImageView.setTag(null);
        this.mNameView = (TextView)bindings[2];
        // Once mapBindings has located the views, their tags are cleared.
        this.mNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x8 is enough for a full refresh, because 0x8 appears in each
                // of the masks 0xd, 0xc and 0xe used by executeBindings.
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
        // Only variable id 1 is handled; other ids return false.
        boolean variableSet = true;
        // 1 is the generated id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((GoodsClassifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GoodsClassifyItemViewModel ViewModel) {
        // The model reference is stored before the lock is taken. Bit 0x4 makes the next pass read
        // classifyName, onItemClick and classifyImage from it and re-register slots 0 and 1.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GoodsClassifyItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is classifyName and slot 1 is classifyImage, matching the updateRegistration
        // calls in executeBindings. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassifyName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelClassifyImage((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassifyName(ObservableField<String> ViewModelClassifyName, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField.set, marks the name
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassifyImage(ObservableField<Uri> ViewModelClassifyImage, int fieldId) {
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
        // Taking and zeroing the flags under one lock means an observable change arriving mid-pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelClassifyNameGet = null;
        Uri viewModelClassifyImageGet = null;
        ReplyCommand viewModelOnItemClick = null;
        GoodsClassifyItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelClassifyName = null;
        ObservableField<Uri> viewModelClassifyImage = null;

        // Example: after classifyName.set("x") only 0x1 is set. 0x1 & 0xd is nonzero, so the label
        // is updated, while 0x1 & 0xc and 0x1 & 0xe are zero, so the click command and the image
        // are not touched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.classifyName
                    viewModelClassifyName = viewModel.classifyName;
                }
                // Re-registering on each name pass ties slot 0 to the current model's field, or to
                // nothing when the model is null.
                updateRegistration(0, viewModelClassifyName);
                if (viewModelClassifyName != null) {
                    viewModelClassifyNameGet = viewModelClassifyName.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.classifyImage
                    viewModelClassifyImage = viewModel.classifyImage;
                }
                // Slot 1 follows the current model's classifyImage. A null model or field leaves
                // the URI null for loadImage.
                updateRegistration(1, viewModelClassifyImage);
                if (viewModelClassifyImage != null) {
                    viewModelClassifyImageGet = viewModelClassifyImage.get();
                }
            }
        }
        // All view writes come after the reads, each gated by the mask that produced its value.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.clickCommand(this.mContainer, viewModelOnItemClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The default drawable is fetched from resources on every pass that touches the image,
            // and is passed to loadImage together with the possibly null URI.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mImageView, viewModelClassifyImageGet, getDrawableFromResource(mImageView, R.drawable.icon_app_default));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, viewModelClassifyNameGet);
        }
    }
    @NonNull
    public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsClassifyBinding)DataBindingUtil.<ItemGoodsClassifyBinding>inflate(inflater, R.layout.item_goods_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates without a parent, so the view is detached before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_goods_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException
        // carrying the tag it found.
        if (!"layout/item_goods_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsClassifyBinding(bindingComponent, view);
    }

	@Nullable
	private GoodsClassifyItemViewModel mViewModel;


}
