/*
 * Binds the photo detail screen's layout to a PhotoDetailViewModel. A view pager is fed by the
 * model's observable list of item view models and its observable page index, and a text view shows
 * page info with its visibility driven by an observable boolean. Each observable is registered in
 * its own slot, so a change sets one bit in mDirtyFlags; replacing the view model or invalidating
 * sets bits that refresh everything. executeBindings takes and clears the bits, rereads only the
 * affected values and applies them to the pager and the text view. Instances come from the static
 * inflate or bind methods, which check the root view's tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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

import com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.utils.PhotoDetailViewModel;
import com.alnonia.masterzuo.widget.viewPager.HackyViewPager;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public class ActivityPhotoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final HackyViewPager mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PhotoDetailViewModel mViewModel;

    /**
     * Pending-change bits: 1 is the item list, 2 the page info text, 4 the show-page-info flag, 8
     * the page index, 16 the view model reference and 32 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityPhotoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed slots, 0 to 3, matching the ids handled in onFieldChange and passed to
        // updateRegistration.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // With no includes and no id-only views, only the three tagged views are mapped: the root,
        // the pager and the text.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((HackyViewPager) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 32, so this single bit refreshes every
            // value.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((PhotoDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable PhotoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every mask except 63's subsets without it, so a new view model
            // refreshes the list, text, visibility, page index and page-selected command.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the list, page info, show-page-info flag and page index, in the order
        // they are registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelViewModels((ObservableArrayList<ViewModel>) object, fieldId);
            case 1:
                return this.onChangeViewModelPageInfo((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelShowPageInfo((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelPage((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewModels(ObservableArrayList<ViewModel> viewModelViewModels, int fieldId) {
        // Field id 0 is reported for any change to the observed object, including edits to the
        // list, and sets this slot's bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPageInfo(ObservableField<String> viewModelPageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowPageInfo(ObservableBoolean viewModelShowPageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPage(ObservableInt viewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during this pass set new bits for
            // a later pass.
            this.mDirtyFlags = 0L;
        }

        PhotoDetailViewModel viewModel = this.mViewModel;

        int viewModelShowPageInfoViewModelInt401VISIBLEViewModelInt4COLONIntegerVISIBLE;
        ItemViewSelector<ViewModel> viewModelItemView = null;
        ObservableArrayList<ViewModel> viewModelViewModels = null;
        String viewModelPageInfoGet = null;
        boolean viewModelShowPageInfoGet = false;
        int viewModelPageGet = 0;
        ReplyCommand viewModelOnPageSelected = null;

        // 63 is the union of all six bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 63L) != 0L) {
            // Mask 49 is the list bit plus 16 and 32. The item view selector is a plain field, so
            // it is refreshed along with the list but is never observed itself.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableArrayList<ViewModel> viewModelViewModelsGet = null;
                ItemViewSelector<ViewModel> viewModelItemViewGet = null;
                if (viewModel != null) {
                    viewModelViewModelsGet = viewModel.viewModels;
                    viewModelItemViewGet = viewModel.itemView;
                }

                // Moves the slot 0 listener to the current list, or drops it when there is no view
                // model.
                this.updateRegistration(0, viewModelViewModelsGet);

                viewModelItemView = viewModelItemViewGet;
                viewModelViewModels = viewModelViewModelsGet;
            }

            if ((dirtyFlags & 50L) != 0L) {
                @Nullable
                ObservableField<String> viewModelPageInfo = null;
                if (viewModel != null) {
                    viewModelPageInfo = viewModel.pageInfo;
                }

                this.updateRegistration(1, viewModelPageInfo);

                if (viewModelPageInfo != null) {
                    viewModelPageInfoGet = viewModelPageInfo.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                @Nullable
                ObservableBoolean viewModelShowPageInfo = null;
                if (viewModel != null) {
                    viewModelShowPageInfo = viewModel.showPageInfo;
                }

                this.updateRegistration(2, viewModelShowPageInfo);

                if (viewModelShowPageInfo != null) {
                    viewModelShowPageInfoGet = viewModelShowPageInfo.get();
                }
                if ((dirtyFlags & 52L) != 0L) {
                    if (viewModelShowPageInfoGet) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // VISIBLE when the page info is shown, otherwise INVISIBLE
                viewModelShowPageInfoViewModelInt401VISIBLEViewModelInt4COLONIntegerVISIBLE = viewModelShowPageInfoGet ? 0 : 4;
            }else{
                // Java requires the local to be assigned on every path; without a bit in mask 52
                // this value is never applied.
                viewModelShowPageInfoViewModelInt401VISIBLEViewModelInt4COLONIntegerVISIBLE =0;
            }

            // Example: a page change sets bit 8. 8 & 56 is nonzero while 8 & 49, 8 & 50 and 8 & 52
            // are zero, so only the current item is reread and applied.
            if ((dirtyFlags & 56L) != 0L) {
                @Nullable
                ObservableInt viewModelPage = null;
                if (viewModel != null) {
                    viewModelPage = viewModel.page;
                }

                this.updateRegistration(3, viewModelPage);

                if (viewModelPage != null) {
                    viewModelPageGet = viewModelPage.get();
                }
            }


            // onPageSelected is not observable, so it is picked up only when the view model is set
            // or everything is invalidated (mask 48).
            if ((dirtyFlags & 48L) != 0L && viewModel != null) {
                viewModelOnPageSelected = viewModel.onPageSelected;
            }
        } else {
            viewModelShowPageInfoViewModelInt401VISIBLEViewModelInt4COLONIntegerVISIBLE = 0;
        }


        if ((dirtyFlags & 56L) != 0L) {
            // With no view model or page field, the index passed stays 0.
            ViewBindingAdapter.setCurrentItem(this.mboundView1,viewModelPageGet);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Connects the pager to the item list and uses the view model's selector to pick each
            // page's layout; no adapter factory or page titles are supplied.
            BindingCollectionAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }

        if ((dirtyFlags & 48L) != 0L) {
            // Only the page-selected slot gets a command; the scroll and state-change slots are
            // passed null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.mboundView1, (ReplyCommand) null, viewModelOnPageSelected, (ReplyCommand) null);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // With no view model, the flag reads false, the value is 4 and the text is hidden.
            this.mboundView2.setVisibility(viewModelShowPageInfoViewModelInt401VISIBLEViewModelInt4COLONIntegerVISIBLE);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // A null page info, as when there is no view model, is passed straight to setText.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPageInfoGet);
        }
    }
    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPhotoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_photo_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhotoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout; anything else throws a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_photo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPhotoDetailBinding(bindingComponent, view);
        }
    }
}
