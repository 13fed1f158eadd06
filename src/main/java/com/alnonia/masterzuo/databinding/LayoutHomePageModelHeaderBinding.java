/*
 * Keeps a home page section header in step with a ModelHeaderViewModel: the title text goes in the
 * first TextView, and the second TextView gets its visibility and click command. Observable
 * changes and view model swaps only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and reapplies just the views whose
 * inputs changed. The static inflate and bind methods all end in the constructor, which maps the
 * three views, clears their tags and marks everything for the first pass.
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
import com.alnonia.masterzuo.viewmodel.main.homepage.ModelHeaderViewModel;

/**
 * Binds one home page section header: the title text and the "more" link (its visibility and its
 * click command). Bits: 0x1 title changed, 0x2 showMore changed, 0x4 view model replaced, 0x8
 * full refresh.
 */
public class LayoutHomePageModelHeaderBinding extends ViewDataBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views looked up by
     * id, and mapBindings receives them as they are.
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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ModelHeaderViewModel mViewModel;

    /**
     * The 2 passed to the superclass is the number of observable slots: 0 for title and 1 for
     * showMore. These numbers must match the ids used in updateRegistration and onFieldChange.
     */
    public LayoutHomePageModelHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The three views come back in tag order, root first, and each tag is cleared once the
        // view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-refresh bit and
        // schedules the first pass, so title, visibility and command are all applied before any
        // field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, which loses nothing because
                // 0x8 on its own falls inside every mask in executeBindings (0xd, 0xe and 0xc).
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false, and a value that is not a
        // ModelHeaderViewModel fails on the cast.
        if (1 == variableId) {
            setViewModel((ModelHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModelHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xd, 0xe and 0xc, so a new model refreshes all three outputs and
            // moves both registrations onto the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ModelHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is title and 1 is showMore.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowMore((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // from set. Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(ObservableBoolean ViewModelShowMore, int fieldId) {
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
        // Reading and zeroing the flags inside one lock means a change arriving while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        boolean viewModelShowMoreGet = false;
        int viewModelShowMoreViewVisibleViewGone = 0;
        ReplyCommand viewModelOnMore = null;
        ModelHeaderViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableBoolean viewModelShowMore = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: setting the title gives flags 0x1, which matches 0xd but not 0xe or 0xc, so
            // only the title is read and its text rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registration runs even when the field is null, so slot 0 tracks the current
                // model's title rather than one from a replaced model.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMore
                    viewModelShowMore = viewModel.showMore;
                }
                updateRegistration(1, viewModelShowMore);
                // With no model or no showMore field the value stays false, which maps to GONE, so
                // the more link is hidden rather than shown.
                if (viewModelShowMore != null) {
                    // read viewModel.showMore.get()
                    viewModelShowMoreGet = viewModelShowMore.get();
                }
                // read viewModel.showMore.get() ? View.VISIBLE : View.GONE
                viewModelShowMoreViewVisibleViewGone = ((viewModelShowMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // onMore is a plain field, not an observable, so it is re-read only on a model swap or
            // a full refresh (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onMore
                    viewModelOnMore = viewModel.onMore;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model leaves viewModelTitleGet null, and that null is handed to the adapter
            // as it is.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each write uses the same mask as its read, because the local visibility starts at 0,
            // which is View.VISIBLE, and must not be applied when showMore was not re-read.
            this.mboundView2.setVisibility(viewModelShowMoreViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model leaves viewModelOnMore null, and that null is passed to the adapter
            // too.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnMore);
        }
    }

    @NonNull
    public static LayoutHomePageModelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageModelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHomePageModelHeaderBinding>inflate(inflater, R.layout.layout_home_page_model_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomePageModelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageModelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_home_page_model_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomePageModelHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomePageModelHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, a null tag included, throws a RuntimeException that
        // names the tag found.
        if (!"layout/layout_home_page_model_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomePageModelHeaderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showMore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showMore.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showMore.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
