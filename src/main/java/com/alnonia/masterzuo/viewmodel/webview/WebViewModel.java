package com.alnonia.masterzuo.viewmodel.webview;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description: 网页 ViewModel
 * A web view showing either an HTML text (for example a goods introduction) or the page at a url.
 */
public class WebViewModel extends ViewModel {

    /**
     * The HTML text, or the url when isUrl.
     */
    public final ObservableField<String> content = new ObservableField<>();

    /**
     * true: content is a url to load; false: content is HTML to show.
     */
    public final boolean isUrl;

    /**
     * Whether the page may be zoomed.
     */
    public final boolean zoom;

    public WebViewModel(Context context, Activity activity, FragmentManager fragmentManager, String content, boolean isUrl, boolean zoom) {
        super(context, activity, fragmentManager);
        this.isUrl = isUrl;
        this.zoom = zoom;
        this.content.set(content);
    }
}
