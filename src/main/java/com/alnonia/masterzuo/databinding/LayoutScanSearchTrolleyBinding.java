/*
 * Binds a search bar layout to a ScanSearchTrolleyViewModel. The layout has a scan icon, a trolley
 * area with a count label, and a pair of text views (an editable field and a read-only one) that
 * share hint and text. Each observable property of the view model reports changes through
 * onFieldChange, which sets one bit per property in mDirtyFlags and asks the base class for a
 * rebind; setViewModel and invalidateAll set wider bits. executeBindings takes and clears the bits
 * under the object lock and re-reads only the affected properties. It then re-registers their
 * listeners with updateRegistration and pushes text, hints, visibilities and click or search
 * commands onto the views. The static inflate and bind methods build an instance around the
 * layout's views.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.viewmodel.main.homepage.ScanSearchTrolleyViewModel;

public class LayoutScanSearchTrolleyBinding extends ViewDataBinding {

    /**
     * This and sViewsWithIds are both null, so mapBindings gets no included-layout table and no
     * id-only view table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of pending work: 0x1 hasScan, 0x2 showTrolley, 0x4 hintContent, 0x8 trolleyCount,
     * 0x10 focusableInTouchMode, 0x20 hasTrolley, 0x40 content, 0x80 new view model, 0x100 full
     * invalidate. Starting at -1 sets every bit, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows it to 0x100. It is written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mboundView0;

    /**
     * Trolley area: its visibility follows hasTrolley, and a click runs onToShoppingTrolley.
     */
    @NonNull
    public final RelativeLayout rlTrolley;

    /**
     * Scan icon: it is VISIBLE only while hasScan is true, otherwise GONE, and a click runs
     * onScan.
     */
    @NonNull
    public final ImageView sdvScan;

    /**
     * Shows trolleyCount. When showTrolley is false it becomes INVISIBLE rather than GONE, so it
     * keeps its space in the layout.
     */
    private final TextView mboundView3;

    /**
     * Receives no value, only the onClick command.
     */
    private final RelativeLayout mboundView4;

    /**
     * Editable field, visible while focusableInTouchMode is true; onSearch is attached to it
     * through the search adapter.
     */
    private final EditText mboundView5;

    /**
     * Read-only twin of mboundView5 that gets the same hint and text, and is visible exactly when
     * mboundView5 is GONE.
     */
    private final TextView mboundView6;

    /**
     * May be null; executeBindings then skips every property read, and each view gets null text or
     * commands and the false-branch visibility.
     */
    private ScanSearchTrolleyViewModel mViewModel;

    public LayoutScanSearchTrolleyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 here counts the observable registration slots 0–6 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7);

        // The 7 here is the size of the returned view array, indices 0–6; each cast below must
        // match the view type at that index in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        mboundView0 = ((RelativeLayout) bindings[0]);
        // Each tag was needed only for mapBindings to find the view, so it is cleared once the
        // reference is held.
        mboundView0.setTag(null);
        mboundView3 = ((TextView) bindings[3]);
        mboundView3.setTag(null);
        mboundView4 = ((RelativeLayout) bindings[4]);
        mboundView4.setTag(null);
        mboundView5 = ((EditText) bindings[5]);
        mboundView5.setTag(null);
        mboundView6 = ((TextView) bindings[6]);
        mboundView6.setTag(null);
        rlTrolley = ((RelativeLayout) bindings[2]);
        rlTrolley.setTag(null);
        sdvScan = ((ImageView) bindings[1]);
        sdvScan.setTag(null);


        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);

        // Forces one full pass, so every view gets a value even if setViewModel is never called.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 lies inside every block mask in executeBindings, so
            // the next pass recomputes everything, including the command reads gated by 0x180.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, whether from a property change, a new view model or a full invalidate,
            // means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((ScanSearchTrolleyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScanSearchTrolleyViewModel ViewModel) {
        // mViewModel is stored before the bit is set; executeBindings takes the flags first and
        // reads mViewModel after, so a pass triggered by this call sees the new object.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is inside every block mask, so a new view model re-reads all seven observables
            // and the four commands.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its viewModel property (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ScanSearchTrolleyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hasScan, 1 showTrolley, 2
        // hintContent, 3 trolleyCount, 4 focusableInTouchMode, 5 hasTrolley, 6 content. An unknown
        // slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasScan((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelShowTrolley((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelHintContent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelTrolleyCount((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelFocusableInTouchMode((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelHasTrolley((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasScan(ObservableBoolean ViewModelHasScan, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField fire when
        // set. Only then is the bit set and true returned, which makes the base class schedule
        // executeBindings. The six handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowTrolley(ObservableBoolean ViewModelShowTrolley, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHintContent(ObservableField<String> ViewModelHintContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrolleyCount(ObservableField<String> ViewModelTrolleyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFocusableInTouchMode(ObservableBoolean ViewModelFocusableInTouchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasTrolley(ObservableBoolean ViewModelHasTrolley, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are updating sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        ScanSearchTrolleyViewModel viewModel = mViewModel;
        java.lang.String viewModelHintContentGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelTrolleyCount = null;
        android.databinding.ObservableBoolean viewModelFocusableInTouchMode = null;
        int viewModelFocusableInTouchModeGoneViewVISIBLEViewGONE = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnScan = null;
        java.lang.String viewModelTrolleyCountGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelHintContent = null;
        int viewModelHasTrolleyViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelShowTrolley = null;
        int viewModelShowTrolleyViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelHasTrolley = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnToShoppingTrolley = null;
        java.lang.String viewModelContentGetValue = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnSearch = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        android.databinding.ObservableBoolean viewModelHasScan = null;
        int viewModelFocusableInTouchModeViewGONEViewVISIBLE = 0;
        int viewModelHasScanViewGONEViewVISIBLE = 0;
        boolean viewModelHasScanGet = false;
        boolean viewModelShowTrolleyGet = false;
        boolean viewModelFocusableInTouchModeGet = false;
        boolean viewModelHasTrolleyGet = false;

        // 0x1ff covers all nine request bits. When none is set, the reads are skipped, and the
        // apply section below does nothing either.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the hasScan bit plus the new-view-model and invalidate bits. Example: if
            // only showTrolley changed, dirty is 0x2, 0x2 & 0x181 is 0, and this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasScan
                        viewModelHasScan = viewModel.hasScan;
                    }
                    // Points slot 0 at the current hasScan observable, or clears it when null, so
                    // after a view-model swap the old object's changes stop reaching this binding.
                    updateRegistration(0, viewModelHasScan);


                    // With a null view model or property, viewModelHasScanGet stays false and
                    // sdvScan ends up GONE.
                    if (viewModelHasScan != null) {
                        // read viewModel.hasScan.get()
                        viewModelHasScanGet = viewModelHasScan.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelHasScanGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hasScan.get() ? View.VISIBLE : View.GONE
                    viewModelHasScanViewGONEViewVISIBLE = ((viewModelHasScanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Slot 1, showTrolley: true gives VISIBLE and false gives INVISIBLE for the count
            // label.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTrolley
                        viewModelShowTrolley = viewModel.showTrolley;
                    }
                    updateRegistration(1, viewModelShowTrolley);


                    if (viewModelShowTrolley != null) {
                        // read viewModel.showTrolley.get()
                        viewModelShowTrolleyGet = viewModelShowTrolley.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelShowTrolleyGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.showTrolley.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowTrolleyViewVISIBLEViewINVISIBLE = ((viewModelShowTrolleyGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // Slot 2, hintContent: a null observable leaves the hint null on both text views.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintContent
                        viewModelHintContent = viewModel.hintContent;
                    }
                    updateRegistration(2, viewModelHintContent);


                    if (viewModelHintContent != null) {
                        // read viewModel.hintContent.get()
                        viewModelHintContentGetValue = viewModelHintContent.get();
                    }
            }


            // The commands are plain fields, not observables, so they are re-read only for a new
            // view model or a full invalidate (0x180), never on a property bit.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                        // read viewModel.onScan
                        viewModelOnScan = viewModel.onScan;
                        // read viewModel.onToShoppingTrolley
                        viewModelOnToShoppingTrolley = viewModel.onToShoppingTrolley;
                        // read viewModel.onSearch
                        viewModelOnSearch = viewModel.onSearch;
                    }
            }


            // Slot 3, trolleyCount: the string is shown unchanged on mboundView3.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trolleyCount
                        viewModelTrolleyCount = viewModel.trolleyCount;
                    }
                    updateRegistration(3, viewModelTrolleyCount);


                    if (viewModelTrolleyCount != null) {
                        // read viewModel.trolleyCount.get()
                        viewModelTrolleyCountGetValue = viewModelTrolleyCount.get();
                    }
            }


            // Slot 4 yields two opposite visibilities. true gives the EditText VISIBLE and the
            // TextView GONE; false, including a null view model, gives the EditText GONE and the
            // TextView VISIBLE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusableInTouchMode
                        viewModelFocusableInTouchMode = viewModel.focusableInTouchMode;
                    }
                    updateRegistration(4, viewModelFocusableInTouchMode);


                    if (viewModelFocusableInTouchMode != null) {
                        // read viewModel.focusableInTouchMode.get()
                        viewModelFocusableInTouchModeGet = viewModelFocusableInTouchMode.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelFocusableInTouchModeGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.focusableInTouchMode.get() ? View.GONE : View.VISIBLE
                    viewModelFocusableInTouchModeGoneViewVISIBLEViewGONE = ((viewModelFocusableInTouchModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.focusableInTouchMode.get() ? View.VISIBLE : View.GONE
                    viewModelFocusableInTouchModeViewGONEViewVISIBLE = ((viewModelFocusableInTouchModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Slot 5, hasTrolley: true gives rlTrolley VISIBLE, false gives GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTrolley
                        viewModelHasTrolley = viewModel.hasTrolley;
                    }
                    updateRegistration(5, viewModelHasTrolley);


                    if (viewModelHasTrolley != null) {
                        // read viewModel.hasTrolley.get()
                        viewModelHasTrolleyGet = viewModelHasTrolley.get();
                    }
                    // read viewModel.hasTrolley.get() ? View.VISIBLE : View.GONE
                    viewModelHasTrolleyViewVISIBLEViewGONE = ((viewModelHasTrolleyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelHasTrolleyGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }


            // Slot 6, content: one string that feeds both text views.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(6, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGetValue = viewModelContent.get();
                    }
            }
        }
        // Each apply step reuses its read block's mask, so a view is touched only when one of its
        // inputs was marked. Example: dirty 0x20 from hasTrolley passes only the rlTrolley
        // visibility check below.
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTrolleyCountGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setVisibility(viewModelShowTrolleyViewVISIBLEViewINVISIBLE);
        }
        // With a null view model, all four commands are passed as null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick);
            // onSearch goes through the search adapter in the app's own edittext package, not
            // through the click adapter used for the others.
            com.alnonia.masterzuo.viewmodel.base.edittext.ViewBindingAdapter.search(this.mboundView5, viewModelOnSearch);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.rlTrolley, viewModelOnToShoppingTrolley);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.sdvScan, viewModelOnScan);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Both text views get the same hint, so whichever is visible shows it.
            this.mboundView5.setHint(viewModelHintContentGetValue);
            this.mboundView6.setHint(viewModelHintContentGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The same content string goes to both views, so switching focusableInTouchMode swaps
            // views without changing the shown text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContentGetValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView5.setVisibility(viewModelFocusableInTouchModeViewGONEViewVISIBLE);
            // Opposite values from the same flag: exactly one of the two text views is visible.
            this.mboundView6.setVisibility(viewModelFocusableInTouchModeGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.rlTrolley.setVisibility(viewModelHasTrolleyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.sdvScan.setVisibility(viewModelHasScanViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout with the given parent and attach choice and
        // returns its binding.
        return (LayoutScanSearchTrolleyBinding)DataBindingUtil.<LayoutScanSearchTrolleyBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.layout_scan_search_trolley, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below applies.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.layout_scan_search_trolley, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutScanSearchTrolleyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from another layout, or one with no tag,
        // throws RuntimeException before the constructor runs.
        if (!"layout/layout_scan_search_trolley_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutScanSearchTrolleyBinding(bindingComponent, view);
    }
}
