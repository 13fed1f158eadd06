/*
 * Binds one tag item, a single CheckedTextView, to a DetailTagItemViewModel. setViewModel and the
 * observable callbacks only record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then re-reads only
 * the view model fields whose own bit, the view-model bit or the full-refresh bit is set, and
 * pushes them to the view. The view model's checked and tag observables are watched through
 * registration slots 0 and 1, so a change to either marks only its own bit; the static inflate and
 * bind methods build an instance from the item_goods_detail_tag layout.
 */
package com.alnonia.masterzuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel;

public class ItemGoodsDetailTagBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null, so mapBindings is told of no included layouts and no id-only views; only the
     * tagged bound view ends up in the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.CheckedTextView mboundView0;
    // variables
    @Nullable
    private DetailTagItemViewModel mViewModel;

    /**
     * The 2 passed to super is the number of observable slots, matching slot 0 (checked) and slot
     * 1 (tag) used by updateRegistration; mapBindings fills an array of 1 entry, the
     * CheckedTextView at index 0.
     */
    public ItemGoodsDetailTagBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.CheckedTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the view is stored so the first pass sees 0x8 and binds every property even
        // if no view model is ever set, which gives null text, unchecked and black.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-refresh bit 0x8; every mask used in executeBindings
     * (0xc, 0xd, 0xe) includes it, so the next pass re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 1 is accepted and routed to setViewModel; a non-null value of another type
     * fails the cast with ClassCastException, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DetailTagItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model first, then marks bit 0x4, which the onClick, checked and tag masks
     * all include, so each is re-read from the new object; the rebind is only requested, so the
     * view changes on the next binding pass, not inside this call.
     */
    public void setViewModel(@Nullable DetailTagItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public DetailTagItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the checked ObservableBoolean, 1
     * the tag ObservableField; returning true asks the base class for a rebind, false ignores the
     * event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1; other field ids leave the view
     * as it is.
     */
    private boolean onChangeViewModelChecked(android.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the tag observable, marking bit 0x2.
     */
    private boolean onChangeViewModelTag(android.databinding.ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 checked, 0x2 tag, 0x4 view model replaced, 0x8 full refresh; onClick uses mask
     * 0xc, checked and colour 0xd, tag 0xe. Example: only the tag changes, so dirtyFlags is 0x2;
     * 0x2 & 0xe hits and setText runs, while 0xc and 0xd miss and the click command, checked state
     * and colour stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCheckedGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        android.databinding.ObservableBoolean viewModelChecked = null;
        int colorBoundView0 = 0;
        java.lang.String viewModelTagGet = null;
        com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTag = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            // checked drives both the checked state and the text colour: true gives R.color.white,
            // false R.color.black, resolved from the view's resources.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.checked;
                    }
                    // Re-registering with the current observable moves the listener to a new view
                    // model's field, or drops it when the view model or field is null.
                    updateRegistration(0, viewModelChecked);


                    // A null view model or field leaves checked false, giving an unchecked view
                    // with black text.
                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGet = viewModelChecked.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelCheckedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.checked ? R.color.white : R.color.black
                    colorBoundView0 = android.databinding.DynamicUtil.safeUnbox(viewModelCheckedGet) ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.black);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.tag;
                    }
                    // Slot 1 tracks the tag observable the same way, so a later set on it marks
                    // bit 0x2.
                    updateRegistration(1, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.tag.get()
                        viewModelTagGet = viewModelTag.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The tag value is null when the view model or its tag field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTagGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setChecked(viewModelCheckedGet);
            this.mboundView0.setTextColor(colorBoundView0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // onClick is a plain field with no listener, so it is re-applied only when the view
            // model is replaced or on a full refresh; assigning a new command on the same view
            // model is not picked up until then.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates item_goods_detail_tag through DataBindingUtil with the default binding component;
     * attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ItemGoodsDetailTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoodsDetailTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGoodsDetailTagBinding)android.databinding.DataBindingUtil.<ItemGoodsDetailTagBinding>inflate(inflater, R.layout.item_goods_detail_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGoodsDetailTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check in bind applies here
     * too.
     */
    @NonNull
    public static ItemGoodsDetailTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_goods_detail_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGoodsDetailTagBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view whose tag is not the item_goods_detail_tag marker is refused with a
     * RuntimeException naming the tag found, so a view from another layout is never cast to this
     * binding's view.
     */
    @NonNull
    public static ItemGoodsDetailTagBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_detail_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsDetailTagBinding(bindingComponent, view);
    }
}
