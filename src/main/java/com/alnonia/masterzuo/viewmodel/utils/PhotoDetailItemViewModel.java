/*
 * Backs one page of a photo viewer: it exposes the image address for binding, finishes the
 * activity on tap, and on long press asks in a dialog whether to save the picture. Confirming
 * either copies a local file or downloads an address starting with "http" into FileUtils.PIC. It
 * then asks the media scanner to index the new file and shows a success or failure dialog whose
 * auto-dismiss is set to 1500. Downloads run on an io thread, and their result is handled on the
 * main thread.
 */
package com.alnonia.masterzuo.viewmodel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.utils.FileUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoDetailItemViewModel extends ViewModel {

    public final ObservableField<String> image = new ObservableField<>();

    public final ReplyCommand onClose = new ReplyCommand(() -> activity.get().finish());

    public final ReplyCommand onLongClick = new ReplyCommand(this::showDialog);

    public static final String LONG_CLICK = "LONG_CLICK";

    private String url;

    /**
     * An empty or null url leaves both url and image unset, so a later save attempt goes straight
     * to saveFailed.
     */
    public PhotoDetailItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, String url) {
        super(context, activity, fragmentManager);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        this.url = url;
        image.set(url);
    }

    private void showDialog() {
        SimpleDialog dialog = SimpleDialog_.builder()
                .content("保存图片到相册?")
                .cancel("取消")
                .confirm("保存")
                .build();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void confirmClick() {
                saveToSdcard();
            }

            @Override
            public void cancelClick() {

            }
        });
        // The dialog is added through a transaction committed with commitAllowingStateLoss, so
        // showing it does not throw after the activity state has been saved.
        fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    }

    /**
     * The "http" prefix check covers both http and https addresses. The local copy runs
     * synchronously on the calling thread, and the scan broadcast is sent before the success
     * dialog appears.
     */
    private void saveToSdcard() {
        if (!TextUtils.isEmpty(url)) {
            try {
                if (url.startsWith("http")) {
                    downloadPic();
                } else {
                    File localFile = new File(FileUtils.PIC, System.currentTimeMillis() + ".png");
                    FileUtils.copyFile(new File(url), localFile);
                    scanFileAsync(localFile);
                    saveSuccess();
                }
            } catch (IOException e) {
                saveFailed();
            }
        } else
            saveFailed();
    }

    private void saveSuccess() {
        CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                .setStyle(CallBackDialog.Style.SUCCESS).setTitle("成功保存到相册.")
                .setAutoDismiss(1500).build();
        // An android Dialog is shown through VdsAgent.showDialog; any other CallBackDialog is
        // shown through its own show method.
        if (callBackDialog instanceof Dialog)
            VdsAgent.showDialog(callBackDialog);
        else
            callBackDialog.show();
    }

    private void saveFailed() {
        CallBackDialog callBackDialog = DialogBuilder.init().createDialog(context)
                .setStyle(CallBackDialog.Style.FAIL).setTitle("保存失败!")
                .setAutoDismiss(1500).build();
        if (callBackDialog instanceof Dialog)
            VdsAgent.showDialog(callBackDialog);
        else
            callBackDialog.show();
    }

    /**
     * The request, the file write and the result reporting all happen in one Rx chain. Within the
     * chain, failures reach saveFailed either as a null file or through the error callback, not as
     * an exception from this method.
     */
    public void downloadPic() throws IOException {

        Observable.just(url).map(url -> {
            Response response = null;
            final OkHttpClient client = new OkHttpClient();
            try {
                // A failed request is only logged; response stays null, so the map emits null,
                // which is reported as a failed save.
                response = client.newCall(new Request.Builder().url(url).build()).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null && response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                InputStream in = responseBody.byteStream();
                // A new file name is made from the current time in milliseconds with a .jpg
                // suffix, so repeated saves do not overwrite earlier ones.
                File file = new File(FileUtils.PIC, System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream bos = new FileOutputStream(file);
                    FileUtils.copy(in, bos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    responseBody.close();
                    return null;
                }
                return file;
            } else {
                // An error answer's body is not saved, so it is closed here.
                if (response != null) {
                    response.close();
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) {
                        saveFailed();
                        return;
                    }
                    scanFileAsync(file);
                    saveSuccess();
                }, throwable -> saveFailed());
    }

    /**
     * The scan broadcast carries a file Uri so that the saved image can be picked up by gallery
     * apps; a null file sends nothing.
     */
    private void scanFileAsync(File filePath) {
        if (filePath == null)
            return;
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(filePath));
        activity.get().sendBroadcast(scanIntent);
    }
}
