/*
 * Binds one brand grid item to a BrandRecomItemViewModel: a click on the root layout runs the view
 * model's onItemClick command, and the image view shows its thumb Uri with a default icon as
 * placeholder. setViewModel and changes to the observed thumb field each set a dirty bit and
 * request a rebind. executeBindings later reads and clears those bits to decide which views to
 * update. The thumb field is watched through local field slot 0, which is the only slot
 * onFieldChange handles.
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
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandRecomItemViewModel;

public class HomeGridItemBrandBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 means the thumb field changed, 2 means a new view model was set, and 4 means
     * everything was invalidated.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private BrandRecomItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeGridItemBrandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, which executeBindings uses for the thumb
        // field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // With no id map, the root and the image view are found by their binding tags and land in
        // slots 0 and 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        // The binding tag on the image view has served its purpose once the view is found, so it
        // is cleared.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, which falls inside both masks in executeBindings,
            // so the next pass rebinds both the click command and the image.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for viewModel; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setViewModel((BrandRecomItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandRecomItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reports the viewModel property change to listeners under the same id 1 that setVariable
        // uses.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BrandRecomItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelThumb((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelThumb(ObservableField<Uri> field, int fieldId) {
        // ObservableField reports a newly set value with field id 0; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true makes the base class schedule a rebind for the bit just set.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Uri uri = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrandRecomItemViewModel viewmodel = this.mViewModel;
        ReplyCommand command = null;
        ObservableField<Uri> viewModelThumb = null;
        // Mask 7 matches any of the three bits, and mask 6 leaves out the thumb bit. For example,
        // after only a thumb change the flags are 1: 1 & 7 reloads the image, but 1 & 6 is 0, so
        // the click command keeps its earlier binding.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0 && viewmodel != null) {
                // The command is read only when the view model itself was replaced or everything
                // was invalidated.
                command = viewmodel.onItemClick;
            }
            if (viewmodel != null) {
                viewModelThumb = viewmodel.thumb;
            }
            // Moves the slot-0 listener to the current view model's thumb field, or drops it when
            // there is none, so later thumb changes reach onChangeViewModelThumb.
            updateRegistration(0, viewModelThumb);
            // uri stays null when there is no view model or no thumb field.
            uri = viewModelThumb != null ? (Uri) viewModelThumb.get() : null;
        }
        if ((dirtyFlags & 6) != 0) {
            // A null view model leaves command null, and that null command is what gets passed for
            // the root layout's click.
            ViewBindingAdapter.clickCommand(this.rootLayout, command);
        }
        if ((dirtyFlags & 7) != 0) {
            // Any dirty bit reloads the image, with icon_app_default passed as the fallback
            // drawable.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.imageView, uri, getDrawableFromResource(this.imageView, R.drawable.icon_app_default));
        }
    }

    @NonNull
    public static HomeGridItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGridItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeGridItemBrandBinding) DataBindingUtil.inflate(inflater, R.layout.home_grid_item_brand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeGridItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGridItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_grid_item_brand, null, false), bindingComponent);
    }

    @NonNull
    public static HomeGridItemBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGridItemBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/home_grid_item_brand_0".equals(view.getTag())) {
            return new HomeGridItemBrandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
