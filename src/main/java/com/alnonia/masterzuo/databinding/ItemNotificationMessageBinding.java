/*
 * Connects one notification row to a NotificationMessageItemViewModel. messageIcon is loaded into
 * the ImageView and messageType, messageTitle and messageCount go into three TextViews.
 * showMessageCount makes the count view VISIBLE or INVISIBLE, and onClick becomes the root
 * LinearLayout's click command. setViewModel and the five observable change callbacks OR bits into
 * mDirtyFlags; executeBindings takes and clears them, re-registers each observable and updates
 * only the views whose inputs changed. Bits 0x1 to 0x10 stand for title, type, showMessageCount,
 * icon and count, 0x20 for the view model and 0x40 for a full refresh.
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
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageItemViewModel;

public class ItemNotificationMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Has every bit set until the constructor's invalidateAll narrows it to 0x40, so the row
     * reports pending bindings from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * May be null; then all texts, the icon Uri and the command stay null, and the count view is
     * made INVISIBLE.
     */
    @Nullable
    private NotificationMessageItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemNotificationMessageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNotificationMessageBinding) DataBindingUtil.<ItemNotificationMessageBinding>inflate(inflater, R.layout.item_notification_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemNotificationMessageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the root tag check applies
        // here as well.
        return ItemNotificationMessageBinding.bind(inflater.inflate(R.layout.item_notification_message, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNotificationMessageBinding bind(@NonNull View view) {
        return ItemNotificationMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotificationMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's root tag is accepted; any other view throws a
        // RuntimeException that reports the tag it has.
        if (!"layout/item_notification_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationMessageBinding(bindingComponent, view);
    }

    public ItemNotificationMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sets up five observable slots with local ids 0 to 4 (title, type, showMessageCount,
        // icon, count) and collects five views into indices 0 to 4.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask executeBindings tests (0x7f, 0x61, 0x60, 0x62, 0x64,
            // 0x68, 0x70), so all six view updates run on the next pass.
            mDirtyFlags = 0x40L;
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
        // Only variable id 1 is accepted; other ids return false so the caller learns this layout
        // lacks that variable.
        if (1 == variableId) {
            setViewModel((NotificationMessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotificationMessageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every per-view mask, so a new view model refreshes the icon, all
            // three texts, the count visibility and the click command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NotificationMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration indices in executeBindings; slot 2 holds an
        // ObservableBoolean and slot 3 an ObservableField of Uri, the rest hold Strings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowMessageCount((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMessageIcon((ObservableField<Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelMessageCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageTitle(ObservableField<String> ViewModelMessageTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the title dirty; any other id
        // returns false and requests nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageType(ObservableField<String> ViewModelMessageType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessageCount(ObservableBoolean ViewModelShowMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageIcon(ObservableField<Uri> ViewModelMessageIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageCount(ObservableField<String> ViewModelMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a change that arrives mid-pass set new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: false here leads to
        // INVISIBLE for the count, and null texts and a null Uri are passed on as they are.
        boolean viewModelShowMessageCountGet = false;
        android.databinding.ObservableBoolean viewModelShowMessageCount = null;
        java.lang.String viewModelMessageTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessageType = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        android.net.Uri viewModelMessageIconGet = null;
        java.lang.String viewModelMessageCountGet = null;
        java.lang.String viewModelMessageTypeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessageCount = null;
        com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageItemViewModel viewModel = mViewModel;
        int viewModelShowMessageCountViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<android.net.Uri> viewModelMessageIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessageTitle = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is title, view model and full refresh. For example, a messageCount change alone
            // gives 0x10, and 0x10 & 0x61 is 0, so the title is left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageTitle
                    viewModelMessageTitle = viewModel.messageTitle;
                }
                // Runs even when the observable is null, so the listener leaves a replaced view
                // model's field and follows the current one, or is dropped.
                updateRegistration(0, viewModelMessageTitle);

                if (viewModelMessageTitle != null) {
                    // read viewModel.messageTitle.get()
                    viewModelMessageTitleGet = viewModelMessageTitle.get();
                }
            }
            // onClick is a plain field, so it is reread only when the view model changes or on a
            // full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageType
                    viewModelMessageType = viewModel.messageType;
                }
                updateRegistration(1, viewModelMessageType);

                if (viewModelMessageType != null) {
                    // read viewModel.messageType.get()
                    viewModelMessageTypeGet = viewModelMessageType.get();
                }
            }
            // The boolean and the visibility derived from it are recomputed together. If get()
            // returns true, the count view gets View.VISIBLE; if it returns false or there is no
            // view model, it gets View.INVISIBLE, which hides the count but keeps its space in the
            // row.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMessageCount
                    viewModelShowMessageCount = viewModel.showMessageCount;
                }
                updateRegistration(2, viewModelShowMessageCount);

                if (viewModelShowMessageCount != null) {
                    // read viewModel.showMessageCount.get()
                    viewModelShowMessageCountGet = viewModelShowMessageCount.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelShowMessageCountGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showMessageCount.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowMessageCountViewVISIBLEViewINVISIBLE = ((viewModelShowMessageCountGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageIcon
                    viewModelMessageIcon = viewModel.messageIcon;
                }
                updateRegistration(3, viewModelMessageIcon);

                if (viewModelMessageIcon != null) {
                    // read viewModel.messageIcon.get()
                    viewModelMessageIconGet = viewModelMessageIcon.get();
                }
            }
            // Only a messageCount change, a new view model or a full refresh (0x70) rereads the
            // count text; the count's visibility follows the separate mask 0x64.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageCount
                    viewModelMessageCount = viewModel.messageCount;
                }
                updateRegistration(4, viewModelMessageCount);

                if (viewModelMessageCount != null) {
                    // read viewModel.messageCount.get()
                    viewModelMessageCountGet = viewModelMessageCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelOnClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the icon Uri, which may be null, to the loadImage adapter together with a
            // drawable resource read for this ImageView.
            com.alnonia.masterzuo.viewmodel.base.ImageView.ViewBindingAdapter.loadImage(this.mboundView1, viewModelMessageIconGet, getDrawableFromResource(mboundView1, R.drawable.notification_message_icon_2));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageTypeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageTitleGet);
        }
        // The count view's text and its visibility use different masks, so changing only
        // showMessageCount leaves the text as it is, and the reverse holds too.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelMessageCountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(viewModelShowMessageCountViewVISIBLEViewINVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.messageTitle
        flag 1 (0x2L): viewModel.messageType
        flag 2 (0x4L): viewModel.showMessageCount
        flag 3 (0x8L): viewModel.messageIcon
        flag 4 (0x10L): viewModel.messageCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showMessageCount.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.showMessageCount.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
