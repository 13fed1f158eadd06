/*
 * Collects the settings of one CallBackDialog and hands them all over in a single apply call when
 * build runs, so style, title and auto-dismiss time are in place before the dialog is first shown.
 * Each init starts from fresh defaults: success style, no title, no auto-dismiss.
 */
package com.alnonia.masterzuo.widget.callback_dialog;

import android.content.Context;

/**
 * DialogBuilder.init().createDialog(context).setStyle(..).setTitle(..).setAutoDismiss(ms).build()
 */
public class DialogBuilder {

    private Context context;
    private CallBackDialog.Style style = CallBackDialog.Style.SUCCESS;
    private String title;
    private long autoDismiss;

    private DialogBuilder() {
    }

    public static DialogBuilder init() {
        return new DialogBuilder();
    }

    public DialogBuilder createDialog(Context context) {
        this.context = context;
        return this;
    }

    public DialogBuilder setStyle(CallBackDialog.Style style) {
        this.style = style;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Milliseconds after show() at which the dialog closes itself; 0 keeps it open.
     */
    public DialogBuilder setAutoDismiss(long autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CallBackDialog build() {
        // The dialog is made with the context stored by createDialog, so createDialog has to come
        // before build.
        CallBackDialog dialog = new CallBackDialog(context);
        dialog.apply(style, title, autoDismiss);
        return dialog;
    }
}
