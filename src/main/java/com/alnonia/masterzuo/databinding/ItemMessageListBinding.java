/*
 * Connects one message row to a MessageListItemViewModel. The view model's messageDate text goes
 * into the first TextView, messageName goes into the second, and onMessageDetail becomes the click
 * command of the root RelativeLayout. The inflate and bind factories create an instance, and its
 * constructor collects the three views and calls invalidateAll. setViewModel and the two
 * observable change callbacks OR bits into mDirtyFlags; executeBindings then takes and clears
 * those bits, re-registers the observables and writes only the views whose inputs changed. Bit 0x1
 * stands for the date, 0x2 for the name, 0x4 for the view model and 0x8 for a full refresh.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MessageListItemViewModel;

public class ItemMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the row counts as pending from creation; the constructor's
     * invalidateAll then replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * May be null; executeBindings then leaves both texts and the click command null.
     */
    @Nullable
    private MessageListItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemMessageListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMessageListBinding) DataBindingUtil.<ItemMessageListBinding>inflate(inflater, R.layout.item_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemMessageListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the layout tag
        // is checked on this path too.
        return ItemMessageListBinding.bind(inflater.inflate(R.layout.item_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View view) {
        return ItemMessageListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's root tag; a view from any other layout fails here with
        // a RuntimeException naming the tag it actually has.
        if (!"layout/item_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageListBinding(bindingComponent, view);
    }

    public ItemMessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding listens to (local field ids 0 for
        // the date and 1 for the name); mapBindings collects 3 views into indices 0 to 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so the
            // next pass rereads all values and re-registers both observables.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false to tell the caller this layout
        // has no such variable.
        if (1 == variableId) {
            setViewModel((MessageListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MessageListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 appears in all three masks 0xd, 0xe and 0xc, so replacing the view model
            // refreshes the date, the name and the click command together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public MessageListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 for
        // messageDate and 1 for messageName; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageDate(ObservableField<String> ViewModelMessageDate, int fieldId) {
        // Only fieldId 0, which signals a change of the observable as a whole, marks the date
        // dirty; other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageName(ObservableField<String> ViewModelMessageName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageDateGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnMessageDetail = null;
        java.lang.String viewModelMessageNameGet = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.MessageListItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMessageName = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessageDate = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is date, view model and full refresh. For example, if only the name changed,
            // dirtyFlags is 0x2, 0x2 & 0xd is 0, and the date is neither reread nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageDate
                    viewModelMessageDate = viewModel.messageDate;
                }
                // Called even when the observable is null, so the listener moves from a replaced
                // view model's field to the current one, or is dropped.
                updateRegistration(0, viewModelMessageDate);

                if (viewModelMessageDate != null) {
                    // read viewModel.messageDate.get()
                    viewModelMessageDateGet = viewModelMessageDate.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageName
                    viewModelMessageName = viewModel.messageName;
                }
                updateRegistration(1, viewModelMessageName);

                if (viewModelMessageName != null) {
                    // read viewModel.messageName.get()
                    viewModelMessageNameGet = viewModelMessageName.get();
                }
            }
            // The command is a plain field, not an observable, so it is reread only when the view
            // model changes or everything is refreshed.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onMessageDetail
                    viewModelOnMessageDetail = viewModel.onMessageDetail;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnMessageDetail);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageDateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.messageDate
        flag 1 (0x2L): viewModel.messageName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
