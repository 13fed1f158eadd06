/*
 * Keeps a one-image layout in step with a PhotoDetailItemViewModel. The model's observable image
 * string is parsed into a Uri and loaded into the image view, and its onClose and onLongClick
 * commands become that view's click and long-click handlers. setViewModel, the field listener and
 * invalidateAll only set bits and request a rebind. executeBindings later consumes the bits under
 * the object's lock and does the reading and binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.utils.PhotoDetailItemViewModel;

/**
 * Binds one full-screen photo: the picture at the view model's url, a tap on it that closes
 * the viewer and a long press that offers to save it. Bits: 0x1 image changed, 0x2 view model
 * replaced, 0x4 full refresh.
 */
public class ItemPhotoDetailBinding extends ViewDataBinding  {

    /**
     * Both tables are null because nothing is included and no view is kept by id alone; the frame
     * and the image come from indexes 0 and 1 of the mapBindings result.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private PhotoDetailItemViewModel mViewModel;

    /**
     * There is one observable slot, id 0 for the image field, and two mapped views. Tags are
     * cleared after mapping, and invalidateAll sets the full-refresh bit for the first pass.
     */
    public ItemPhotoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mask starts as all ones from its declaration at the end of the class, because field
     * initializers run before the constructor body. This call replaces it with 0x4, which every
     * test in executeBindings includes, so the image and both handlers are all rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any of the three bits waits for executeBindings.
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
     * Only id 1 is accepted; any other id returns false, and a value of the wrong type throws from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PhotoDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reread the image field, move slot 0's listener to the new field
     * and rebind both commands.
     */
    public void setViewModel(@Nullable PhotoDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PhotoDetailItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only registered field, so any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported when the field is set, marks bit 0x1. That
     * bit reloads the image but leaves the handlers alone, because their test is 0x6.
     */
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the image field is set to a new string, so dirtyFlags is 0x1. 0x1 & 0x7 passes, so
     * the string is reread and parsed, while 0x1 & 0x6 is 0, so onClose and onLongClick are not
     * read and the handlers bound earlier stay in place.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageGet = null;
        Uri uriParseViewModelImage = null;
        ReplyCommand viewModelOnClose = null;
        ReplyCommand viewModelOnLongClick = null;
        PhotoDetailItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelImage = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // This repeats the outer mask, so inside the outer block it always passes.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // This runs even for a null field, so slot 0 follows the current model's field or
                // is released when there is none.
                updateRegistration(0, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
                // Uri.parse is skipped for a null string, which leaves the Uri null; a null model
                // or a null field reaches the same null Uri.
                if (viewModelImageGet != null) {
                    // read Uri.parse(viewModel.image.get())
                    uriParseViewModelImage = Uri.parse(viewModelImageGet);
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClose
                    viewModelOnClose = viewModel.onClose;
                    // read viewModel.onLongClick
                    viewModelOnLongClick = viewModel.onLongClick;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The Uri, possibly null, is passed together with the goods_detail_no_img drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, uriParseViewModelImage, getDrawableFromResource(mboundView1, R.drawable.goods_detail_no_img));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both handlers are put on the image view itself, not on the root frame.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClose);
            ViewBindingAdapter.longClickCommand(this.mboundView1, viewModelOnLongClick);
        }
    }

    @NonNull
    public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds this class for item_photo_detail; the overloads without a
     * component use the default one.
     */
    @NonNull
    public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPhotoDetailBinding>inflate(inflater, R.layout.item_photo_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_photo_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPhotoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout lacks this tag and is rejected with a RuntimeException.
        if (!"layout/item_photo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
