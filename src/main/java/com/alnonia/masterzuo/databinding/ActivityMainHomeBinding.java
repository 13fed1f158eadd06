/*
 * Binds the main home screen's views to a MainViewModel: a pager filled from a list of child view
 * models, a radio layout, and a collection image that is shown only when isBoss is true.
 * Observable changes come in through onFieldChange and set one bit each in mDirtyFlags, while
 * setViewModel and invalidateAll set their own bits. executeBindings takes and clears the bits
 * under the lock, reads again only the values behind the set bits and registers listeners on the
 * observables it reads. It then applies visibility, commands, the checked item, the pager position
 * and the pager adapter, in that order.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;

public class ActivityMainHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * menu_bottom has an id but no bound expression; it sits at slot 4 of the mapBindings array
     * and is exposed as menuBottom.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_bottom, 4);
    }
    @NonNull
    public final android.widget.ImageView homeCollection;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.alnonia.masterzuo.widget.radioLayout.RadioLayout mboundView1;
    @NonNull
    private final com.alnonia.masterzuo.widget.specialscrollview.SpecialNoScrollViewPager mboundView3;
    @NonNull
    public final android.widget.LinearLayout menuBottom;
    @Nullable
    private MainViewModel mViewModel;

    /**
     * Bit layout: 0x1 viewModels list, 0x2 autoCheck, 0x4 isBoss, 0x8 scrollPosition, 0x10 the
     * view model itself, 0x20 full invalidation; 0x40 and 0x80 only appear in the local copy in
     * executeBindings. The constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching local ids 0 to 3 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Five views are mapped; slot 2 is the collection image, slot 1 the radio layout and slot
        // 3 the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.homeCollection = (android.widget.ImageView) bindings[2];
        this.homeCollection.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.alnonia.masterzuo.widget.radioLayout.RadioLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.alnonia.masterzuo.widget.specialscrollview.SpecialNoScrollViewPager) bindings[3];
        this.mboundView3.setTag(null);
        this.menuBottom = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask tested in executeBindings (0x3f, 0x31,
                // 0x32, 0x30, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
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
        // Variable id 1 is the only accepted one; any other id returns false without touching the
        // binding.
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask, so all values, commands and registrations are read
            // again from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration in executeBindings: 0 viewModels, 1 autoCheck, 2 isBoss,
        // 3 scrollPosition; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModels((android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoCheck((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoss((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelScrollPosition((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModels(android.databinding.ObservableArrayList<com.alnonia.masterzuo.viewmodel.base.ViewModel> ViewModelViewModels, int fieldId) {
        // Only fieldId 0 marks the list dirty; 0x1 is tested by mask 0x31, which sets the pager
        // adapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoCheck(android.databinding.ObservableInt ViewModelAutoCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBoss(android.databinding.ObservableBoolean ViewModelIsBoss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is tested by mask 0x34, which recomputes only the collection image's
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(android.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is tested by mask 0x38, which moves the pager to the new position.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes arriving during this pass set
        // fresh bits and are picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.alnonia.masterzuo.viewmodel.base.ViewModel> viewModelItemView = null;
        int viewModelAutoCheckGet = 0;
        android.databinding.ObservableArrayList viewModelViewModels = null;
        boolean viewModelIsBoss = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCollection = null;
        int viewModelScrollPositionGet = 0;
        android.databinding.ObservableInt viewModelScrollPosition = null;
        int viewModelIsBossViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsBoss1 = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnItemChecked = null;
        android.databinding.ObservableInt viewModelAutoCheck = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The item-view selector is read together with the list, but only the list is
            // observed, so a new selector takes effect only on 0x10 or 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.viewModels
                        viewModelViewModels = mViewModel.viewModels;
                        // read ViewModel.itemView
                        viewModelItemView = mViewModel.itemView;
                    }
                    updateRegistration(0, viewModelViewModels);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.autoCheck
                        viewModelAutoCheck = mViewModel.autoCheck;
                    }
                    updateRegistration(1, viewModelAutoCheck);


                    if (viewModelAutoCheck != null) {
                        // read ViewModel.autoCheck.get()
                        viewModelAutoCheckGet = viewModelAutoCheck.get();
                    }
            }
            // collection and onItemChecked are plain fields, read again only on a new view model
            // or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.collection
                        viewModelCollection = mViewModel.collection;
                        // read ViewModel.onItemChecked
                        viewModelOnItemChecked = mViewModel.onItemChecked;
                    }
            }
            // Example: isBoss true gives View.VISIBLE for the collection image; false, a null
            // observable or no view model gives View.GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.isBoss
                        viewModelIsBoss1 = mViewModel.isBoss;
                    }
                    updateRegistration(2, viewModelIsBoss1);


                    if (viewModelIsBoss1 != null) {
                        // read ViewModel.isBoss.get()
                        viewModelIsBoss = viewModelIsBoss1.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsBoss) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.isBoss.get() ? View.VISIBLE : View.GONE
                    viewModelIsBossViewVISIBLEViewGONE = ((viewModelIsBoss) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mViewModel != null) {
                        // read ViewModel.scrollPosition
                        viewModelScrollPosition = mViewModel.scrollPosition;
                    }
                    // Points slot 3 at the current scrollPosition observable so its changes return
                    // through onFieldChange as bit 0x8.
                    updateRegistration(3, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read ViewModel.scrollPosition.get()
                        viewModelScrollPositionGet = viewModelScrollPosition.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.homeCollection.setVisibility(viewModelIsBossViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.homeCollection, viewModelCollection);
            // The radio layout's checked-change command and the image's click command are bound
            // together because both come from the 0x30 group.
            com.alnonia.masterzuo.viewmodel.base.radioLayout.ViewBindingAdapter.onCheckedChange(this.mboundView1, viewModelOnItemChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes 0 when autoCheck or the view model is missing.
            com.alnonia.masterzuo.viewmodel.base.radioLayout.ViewBindingAdapter.autoCheck(this.mboundView1, viewModelAutoCheckGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes 0 when scrollPosition or the view model is missing.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.setCurrentItemNow(this.mboundView3, viewModelScrollPositionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Pairs the item-view selector, wrapped by toItemViewArg, with the observable list;
            // the adapter factory and the page titles are passed as null.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory)null, (me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter.PageTitles)null);
        }
    }

    @NonNull
    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from R.layout.activity_main_home, so the cast
        // holds.
        return (ActivityMainHomeBinding)DataBindingUtil.<ActivityMainHomeBinding>inflate(inflater, R.layout.activity_main_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_main_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact root tag, including one with a null tag, makes bind throw a
        // RuntimeException instead of building a binding.
        if (!"layout/activity_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainHomeBinding(bindingComponent, view);
    }

}
