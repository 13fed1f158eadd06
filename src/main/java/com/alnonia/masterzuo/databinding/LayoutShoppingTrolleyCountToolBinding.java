/*
 * Binds a quantity stepper layout to a ShoppingTrolleyCountToolViewModel. The layout has a
 * decrease text, an EditText holding the count, and an increase text. The observables canAdd,
 * count and canDown report changes through onFieldChange, which sets one dirty bit each;
 * setViewModel and invalidateAll set wider bits. executeBindings takes and clears the bits under
 * lock, re-reads only the affected values and re-registers their listeners. It then sets the count
 * text, the black-or-gray color of each step button, and the click and text-change commands.
 * Instances come from the static inflate and bind methods.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;

public class LayoutShoppingTrolleyCountToolBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 canAdd, 0x2 count, 0x4 canDown, 0x8 new view model, 0x10 full invalidate. Starting
     * at -1 marks everything pending until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout mboundView0;

    /**
     * Decrease button: a click runs countDown, and its text color follows canDown.
     */
    private final TextView mboundView1;

    /**
     * Shows count and passes edits to onCountChange.
     */
    private final EditText mboundView2;

    /**
     * Increase button: a click runs countAdd, and its text color follows canAdd.
     */
    private final TextView mboundView3;

    /**
     * May be null; executeBindings then shows null count text, gray colors on both buttons, and
     * null commands.
     */
    private ShoppingTrolleyCountToolViewModel mViewModel;

    public LayoutShoppingTrolleyCountToolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots (0–2); the 4 given to mapBindings is the number of
        // views (indices 0–3). The two values count different things.
        super(bindingComponent, root, 3);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        mboundView0 = ((RelativeLayout) bindings[0]);
        // Each tag served only to let mapBindings find the view, so it is cleared once the
        // reference is held.
        mboundView0.setTag(null);
        mboundView1 = ((TextView) bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = ((EditText) bindings[2]);
        mboundView2.setTag(null);
        mboundView3 = ((TextView) bindings[3]);
        mboundView3.setTag(null);


        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings, so the next pass recomputes all values
            // and commands.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((ShoppingTrolleyCountToolViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShoppingTrolleyCountToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside every mask, so a new view model re-reads the three observables and the
            // three commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ShoppingTrolleyCountToolViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 canAdd, 1 count, 2 canDown. An unknown slot returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanAdd((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCanDown((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanAdd(ObservableBoolean ViewModelCanAdd, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableBoolean or ObservableField, sets
        // the bit and returns true so the base class schedules a rebind. The other two handlers
        // work the same way.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanDown(ObservableBoolean ViewModelCanDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock keeps a change that arrives during the pass
        // from being lost; it sets a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingTrolleyCountToolViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelCanAdd = null;
        int viewModelCanAddViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolGray = 0;
        boolean viewModelCanDownGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCountAdd = null;
        boolean viewModelCanAddGet = false;
        android.databinding.ObservableBoolean viewModelCanDown = null;
        int viewModelCanDownViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolGray = 0;
        java.lang.String viewModelCountGetValue = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCountDown = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnCountChange = null;
        android.databinding.ObservableField<java.lang.String> viewModelCount = null;

        // 0x1f covers all five request bits; with none set, both the read and apply sections are
        // skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is canAdd, new view model and invalidate. The color is resolved through
            // mboundView3's resources. Example: canAdd false gives the gray color on the increase
            // button.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAdd = viewModel.canAdd;
                    }
                    // Points slot 0 at the current canAdd observable, or clears it when null, so a
                    // replaced view model stops triggering this binding.
                    updateRegistration(0, viewModelCanAdd);


                    // A null view model or property leaves viewModelCanAddGet false, which picks
                    // gray.
                    if (viewModelCanAdd != null) {
                        // read viewModel.canAdd.get()
                        viewModelCanAddGet = viewModelCanAdd.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelCanAddGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.canAdd.get() ? @color/shopping_trolley_count_tool_black : @color/shopping_trolley_count_tool_gray
                    viewModelCanAddViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolGray = ((viewModelCanAddGet) ? (getColorFromResource(mboundView3, R.color.shopping_trolley_count_tool_black)) : (getColorFromResource(mboundView3, R.color.shopping_trolley_count_tool_gray)));
            }


            // Slot 1, count: the string goes to the EditText unchanged, and a null observable
            // gives null text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGetValue = viewModelCount.get();
                    }
            }


            // Slot 2, canDown: its color goes to the decrease button, mboundView1, and is resolved
            // through that view's resources.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canDown
                        viewModelCanDown = viewModel.canDown;
                    }
                    updateRegistration(2, viewModelCanDown);


                    if (viewModelCanDown != null) {
                        // read viewModel.canDown.get()
                        viewModelCanDownGet = viewModelCanDown.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCanDownGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.canDown.get() ? @color/shopping_trolley_count_tool_black : @color/shopping_trolley_count_tool_gray
                    viewModelCanDownViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolGray = ((viewModelCanDownGet) ? (getColorFromResource(mboundView1, R.color.shopping_trolley_count_tool_black)) : (getColorFromResource(mboundView1, R.color.shopping_trolley_count_tool_gray)));
            }


            // The commands are plain fields, so they are re-read only on a new view model or a
            // full invalidate (0x18), never on a property bit.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countAdd
                        viewModelCountAdd = viewModel.countAdd;
                        // read viewModel.countDown
                        viewModelCountDown = viewModel.countDown;
                        // read viewModel.onCountChange
                        viewModelOnCountChange = viewModel.onCountChange;
                    }
            }
        }
        // Each apply step reuses its read block's mask. Example: dirty 0x2 from count passes only
        // the setText check below.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCountDown);
            // Only the third command argument is filled, with onCountChange; the first two are
            // passed as null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView2, (ReplyCommand) null, (ReplyCommand) null, viewModelOnCountChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCountAdd);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setTextColor(viewModelCanDownViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanDownTextColorR0ColorShoppingTrolleyCountToolGray);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows, so a count the user just typed is not written back over itself.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setTextColor(viewModelCanAddViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolBlackViewModelCanAddTextColorR0ColorShoppingTrolleyCountToolGray);
        }
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout with the given parent and attach choice and
        // returns its binding.
        return (LayoutShoppingTrolleyCountToolBinding)DataBindingUtil.<LayoutShoppingTrolleyCountToolBinding>inflate(inflater, com.alnonia.masterzuo.R.layout.layout_shopping_trolley_count_tool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(com.alnonia.masterzuo.R.layout.layout_shopping_trolley_count_tool, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutShoppingTrolleyCountToolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from another layout, or one with no tag,
        // throws RuntimeException before the constructor runs.
        if (!"layout/layout_shopping_trolley_count_tool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutShoppingTrolleyCountToolBinding(bindingComponent, view);
    }
}
