/*
 * Downloads a new app package and hands it to the system installer while showing progress.
 * newInstance stores the url in the arguments, and onViewCreated starts the download once. An
 * Observable on the IO scheduler streams the response into masterzuo.apk in the cache directory
 * and emits whole percentages. Its subscriber runs on the main thread, updating the bar and text,
 * then calls install on completion or failed on error. onDestroyView unsubscribes, which stops the
 * copy loop at its next chunk, and nulls binding so late callbacks return early.
 */
package com.alnonia.masterzuo.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.abs.OSApp;
import com.alnonia.masterzuo.databinding.DialogUpdateBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 版本更新
 * Downloads the new release from the address the server gave (APP_LINK_PATH), shows how far it
 * got, and hands the file to the system's package installer. A failed download says so and the
 * dialog can be closed.
 */
public class UpdateDialog extends DialogFragment {

    private static final String TAG = "UpdateDialog";
    public static final String ARG_URL = "url";
    public static final String APK_NAME = "masterzuo.apk";

    private DialogUpdateBinding binding;
    /**
     * Non-null once a download has started, which keeps onViewCreated from starting a second one.
     */
    private Subscription download;
    /**
     * Fixed name in the cache directory, so each download overwrites the previous file.
     */
    private File apk;

    public static UpdateDialog newInstance(String url) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Only failed() makes the dialog cancelable, so it cannot be dismissed while the download
        // is running.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpdateBinding.inflate(inflater, container, false);
        binding.tvUpdateDialogTitle.setText("正在下载新版本");
        // A maximum of 100 matches the whole-percent values that showProgress receives.
        binding.pbUpdateDialogProgress.setMax(100);
        binding.pbUpdateDialogProgress.setProgress(0);
        binding.tvUpdateDialogContent.setText("0%");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (download == null) {
            // A fragment without arguments passes a null url; the error that follows reaches
            // failed through the RuntimeException catch.
            download(getArguments() == null ? null : getArguments().getString(ARG_URL));
        }
    }

    private void download(String url) {
        apk = new File(getContext().getCacheDir(), APK_NAME);
        download = Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                // The response is closed before the throw so its connection is released; a 404
                // reaches failed as "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length; then every percent below is
                // 0 until the final 100.
                long total = body.contentLength();
                long done = 0;
                int shown = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Checked before each write; after an unsubscribe the method returns
                        // without onCompleted, so install never runs on a partial file, and
                        // try-with-resources closes both streams.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        // Done multiplied by 100 is computed as a long, so large files do not
                        // overflow; for example, 1,000,000 of 2,000,000 bytes gives 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changed values are sent, so the main thread gets at most about 101
                        // updates, not one per 8 KB chunk.
                        if (percent != shown) {
                            shown = percent;
                            subscriber.onNext(percent);
                        }
                    }
                }
                // Sent even when the length was unknown, so the bar ends full before install.
                subscriber.onNext(100);
                subscriber.onCompleted();
            } catch (IOException | RuntimeException e) {
                subscriber.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, this::failed, this::install);
    }

    private void showProgress(int percent) {
        // binding is null after onDestroyView, so an update arriving late is dropped.
        if (binding == null) return;
        binding.pbUpdateDialogProgress.setProgress(percent);
        binding.tvUpdateDialogContent.setText(percent + "%");
    }

    private void failed(Throwable e) {
        Log.e(TAG, "download failed", e);
        if (binding == null) return;
        binding.tvUpdateDialogTitle.setText("下载失败");
        binding.tvUpdateDialogContent.setText("请检查网络后重试");
        // After a failure the user can dismiss the dialog.
        setCancelable(true);
    }

    /**
     * The downloaded file goes to the package installer through the app's FileProvider.
     */
    private void install() {
        Context context = getContext();
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, OSApp.FILE_PROVIDER, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apk.getParentFile().setExecutable(true, false);
            apk.setReadable(true, false);
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // The dialog closes only once the installer has started; if no app handles the intent,
            // failed shows the error instead.
            dismissAllowingStateLoss();
        } catch (ActivityNotFoundException e) {
            failed(e);
        }
    }

    @Override
    public void onDestroyView() {
        if (download != null) {
            // Unsubscribing before binding is cleared ends the copy loop and stops further
            // callbacks from touching the view.
            download.unsubscribe();
        }
        binding = null;
        super.onDestroyView();
    }
}
