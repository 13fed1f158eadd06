package com.alnonia.masterzuo.viewmodel.callbackDialog;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;

/**
 * State of a CallBackDialog: the picture, which of the three marks shows (progress, error) and the
 * text under them.
 */
public class CallBackDialogViewModel {
    /**
     * null shows the layout's default picture.
     */
    public final ObservableField<Uri> image = new ObservableField<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isError = new ObservableBoolean(false);
    public final ObservableBoolean isUploading = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>();
}
