/*
 * Renders a WebViewModel's content into a WebView through a custom render adapter, passing the
 * content string along with the model's isUrl and zoom switches. Only content is observed: a
 * change to it, a new model or invalidateAll sets a dirty bit, and executeBindings then re-reads
 * all three values and renders again. isUrl and zoom are plain fields, so a change to them alone
 * is seen only on the next content change, model swap or full refresh.
 */
package com.alnonia.masterzuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.webview.WebViewModel;

/**
 * Binds a web view to a WebViewModel: its content (HTML or url) with the isUrl and zoom switches.
 * Bits: 0x1 content changed, 0x2 view model replaced, 0x4 full refresh.
 */
public class LayoutWebViewBinding extends ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id.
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
    private final LinearLayout mboundView0;
    @NonNull
    private final WebView mboundView1;
    // variables
    @Nullable
    private WebViewModel mViewModel;

    public LayoutWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, 0, for content, while mapBindings finds two views: the
        // LinearLayout root and the WebView.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4 and schedules the first render.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7, so a new model re-reads content, isUrl and zoom and moves slot
            // 0's registration onto the new content field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // fieldId 0 is the whole-object change ObservableField sends from set. Other ids leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a content change that lands during
        // rendering for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContentGet = null;
        boolean viewModelIsUrl = false;
        boolean viewModelZoom = false;
        WebViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContent = null;

        // One mask, 0x7, guards both reading and rendering, so there is no partial update.
        // Example: setting content gives 0x1, which still re-reads isUrl and zoom and renders with
        // all three.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the content string stays null and both switches stay false,
                // and render is still called with those values.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                    // read viewModel.isUrl
                    viewModelIsUrl = viewModel.isUrl;
                    // read viewModel.zoom
                    viewModelZoom = viewModel.zoom;
                }
                // Registration runs even when the field is null, so slot 0 stays tied to the
                // current model's content rather than a replaced one.
                updateRegistration(0, viewModelContent);
                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // render receives a null content string whenever the model or its content field is
            // null.
            com.alnonia.masterzuo.viewmodel.base.webview.ViewBindingAdapter.render(this.mboundView1, viewModelContentGet, viewModelIsUrl, viewModelZoom);
        }
    }

    @NonNull
    public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally under a parent, with the given component or
        // the default one.
        return DataBindingUtil.<LayoutWebViewBinding>inflate(inflater, R.layout.layout_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for layout_web_view, a null tag included, throws a RuntimeException
        // that names the tag found.
        if (!"layout/layout_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWebViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
