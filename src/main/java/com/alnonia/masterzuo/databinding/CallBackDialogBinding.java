/*
 * Binds the six views of the call_back_dialog layout to a CallBackDialogViewModel, whose five
 * observable fields drive an image, three visibilities and a text. Changes reported by those
 * observables reach onFieldChange, which sets one bit per field in mDirtyFlags. setViewModel and
 * invalidateAll set further bits and request a rebind. executeBindings later takes and clears the
 * flags under the lock, re-reads only the fields whose bits are set, re-registers listeners on
 * them and writes the results into the views. Instances come from the static inflate and bind
 * methods, which check the root view's layout tag.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter;
import com.alnonia.masterzuo.viewmodel.callbackDialog.CallBackDialogViewModel;

public class CallBackDialogBinding extends ViewDataBinding {

    /**
     * With both lookup tables null, mapBindings fills the bindings array only from views that
     * carry binding tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1 of the bindings array; it receives viewModel.image through
     * ViewBindingAdapter.loadImage together with the call_back_comming drawable.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shown (VISIBLE) while isUploading is false or missing, and GONE while it is true.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * VISIBLE only while isError is true; otherwise GONE.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * VISIBLE only while isLoading is true; otherwise GONE.
     */
    @NonNull
    private final ProgressBar mboundView4;
    /**
     * Shows viewModel.title; a null model or field passes null to TextViewBindingAdapter.setText.
     */
    @NonNull
    private final TextView mboundView5;

    // variables
    @Nullable
    private CallBackDialogViewModel mViewModel;

    /**
     * Maps the local ids passed to updateRegistration in executeBindings (0 isUploading, 1 title,
     * 2 isLoading, 3 image, 4 isError) to their handlers; an unknown id returns false, reporting
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUploading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelImage((ObservableField<Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelIsError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks a change to the observable as a whole; only then is bit 0x1 set, which
     * every 0x61 test in executeBindings picks up.
     */
    private boolean onChangeViewModelIsUploading(ObservableBoolean ViewModelIsUploading, int fieldId) {
        if (fieldId == 0) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // monitor.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x62 tests that refresh the title text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x64 tests that refresh the progress bar's visibility.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x68 tests that reload the image.
     */
    private boolean onChangeViewModelImage(ObservableField<Uri> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x70 tests that refresh the error ImageView's visibility.
     */
    private boolean onChangeViewModelIsError(ObservableBoolean ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask joins one field bit with 0x20 (new view model) and 0x40 (invalidateAll). For
     * example, after setViewModel the flags are 0x20 and every group from 0x61 to 0x70 runs, while
     * a lone title change (0x2) matches only 0x62 and touches only the TextView.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one step means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsUploadingViewGONEViewVISIBLE = 0;
        int viewModelErrorVisibility = 0;
        Uri viewModelImage = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        String viewModelTitle = null;

        // Read once so the whole pass uses one model; a null model yields false and null, leaving
        // the LinearLayout VISIBLE and the error icon and progress bar GONE.
        CallBackDialogViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits that can be set, so when none is set no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.isUploading
                ObservableBoolean viewModelIsUploading = viewModel != null ? viewModel.isUploading : null;
                // Points the listener for local id 0 at this observable, so after a model swap
                // only the current model's field reports changes.
                updateRegistration(0, viewModelIsUploading);
                boolean viewModelIsUploadingGet = viewModelIsUploading != null ? viewModelIsUploading.get() : false;

                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsUploadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isUploading.get() ? View.GONE : View.VISIBLE
                viewModelIsUploadingViewGONEViewVISIBLE = ((viewModelIsUploadingGet) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.title
                ObservableField<String> viewModelTitleField = viewModel != null ? viewModel.title : null;
                updateRegistration(1, viewModelTitleField);
                viewModelTitle = viewModelTitleField != null ? viewModelTitleField.get() : null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.isLoading
                ObservableBoolean viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(2, viewModelIsLoading);
                boolean viewModelIsLoadingGet = viewModelIsLoading != null ? viewModelIsLoading.get() : false;

                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.image
                ObservableField<Uri> viewModelImageField = viewModel != null ? viewModel.image : null;
                updateRegistration(3, viewModelImageField);
                viewModelImage = viewModelImageField != null ? viewModelImageField.get() : null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.isError
                ObservableBoolean viewModelIsError = viewModel != null ? viewModel.isError : null;
                updateRegistration(4, viewModelIsError);
                boolean viewModelIsErrorGet = viewModelIsError != null ? viewModelIsError.get() : false;

                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsErrorGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isError.get() ? View.VISIBLE : View.GONE
                viewModelErrorVisibility = ((viewModelIsErrorGet) ? (View.VISIBLE) : (View.GONE)) ;
            }
        }
        // Each view is written under the same mask as its value was read, so it changes only when
        // that value was recomputed above.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.loadImage(this.mboundView1, viewModelImage, getDrawableFromResource(mboundView1, R.drawable.call_back_comming));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(viewModelIsUploadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView3.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTitle);
        }
    }

    /**
     * The 5 given to super is the number of observed fields handled in onFieldChange. mapBindings
     * collects the 6 tagged views into slots indexed by tag number, each tag is then cleared, and
     * invalidateAll queues the first full binding.
     */
    public CallBackDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x40 rather than OR-ing it is enough, because every mask in executeBindings
     * includes 0x40, so the next pass re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still waits for executeBindings.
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
     * Only variable id 1, the view model, is handled; other ids return false and are ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CallBackDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 forces all five field groups to be re-read and their listeners moved to the new
     * model's observables. A null model is accepted and binds the defaults.
     */
    public void setViewModel(@Nullable CallBackDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CallBackDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component and R.layout.call_back_dialog.
     */
    @NonNull
    public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CallBackDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.call_back_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes through bind, so the tag check applies.
     */
    @NonNull
    public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.call_back_dialog, null, false), component);
    }
    @NonNull
    public static CallBackDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/call_back_dialog_0"; any other tag, null included,
     * throws a RuntimeException.
     */
    @NonNull
    public static CallBackDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/call_back_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CallBackDialogBinding(component, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
