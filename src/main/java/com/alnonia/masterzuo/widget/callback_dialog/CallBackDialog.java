package com.alnonia.masterzuo.widget.callback_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;

import com.alnonia.masterzuo.databinding.CallBackDialogBinding;
import com.alnonia.masterzuo.viewmodel.callbackDialog.CallBackDialogViewModel;

/**
 * Small result dialog: a progress mark while loading, then a success or failure text. Built with
 * DialogBuilder. With an auto-dismiss time it closes itself that many milliseconds after it is
 * shown or changed.
 */
public class CallBackDialog extends Dialog {

    public enum Style {
        LOADING, SUCCESS, FAIL
    }

    private final CallBackDialogViewModel viewModel = new CallBackDialogViewModel();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismissSafely;
    private Style style = Style.SUCCESS;
    private long autoDismiss;

    public CallBackDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CallBackDialogBinding binding = CallBackDialogBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        // A loading dialog stays until its request ends.
        setCancelable(style != Style.LOADING);
    }

    public Style getStyle() {
        return style;
    }

    public String getTitle() {
        return viewModel.title.get();
    }

    void apply(Style style, String title, long autoDismiss) {
        this.style = style == null ? Style.SUCCESS : style;
        this.autoDismiss = autoDismiss;
        viewModel.title.set(title);
        viewModel.isLoading.set(this.style == Style.LOADING);
        viewModel.isError.set(this.style == Style.FAIL);
        setCancelable(this.style != Style.LOADING);
    }

    /**
     * Turns a showing dialog into another style and text, for example a loading dialog into the
     * result of its request.
     */
    public void change(Style style, String title, long autoDismiss) {
        apply(style, title, autoDismiss);
        scheduleDismiss();
    }

    @Override
    public void show() {
        super.show();
        scheduleDismiss();
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        super.dismiss();
    }

    private void scheduleDismiss() {
        handler.removeCallbacks(dismissTask);
        if (autoDismiss > 0 && style != Style.LOADING) {
            handler.postDelayed(dismissTask, autoDismiss);
        }
    }

    private void dismissSafely() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (RuntimeException ignored) {
                // the owning window is gone already
            }
        }
    }
}
