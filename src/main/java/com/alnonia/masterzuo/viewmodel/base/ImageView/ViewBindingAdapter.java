package com.alnonia.masterzuo.viewmodel.base.ImageView;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alnonia.masterzuo.abs.GlideApp;

public final class ViewBindingAdapter {

    /**
     * Shows the picture at uri, with placeholder while it loads, when it fails and when uri is
     * null. "res:///<id>" names a picture of the app's own resources, so it is set directly;
     * anything else (http, file, content) is loaded with Glide.
     */
    @BindingAdapter(value = {"uri", "placeholderImageRes"}, requireAll = false)
    public static void loadImage(final ImageView imageView, Uri uri, Drawable placeholder) {
        if (imageView == null) {
            return;
        }
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            GlideApp.with(imageView).clear(imageView);
            imageView.setImageDrawable(placeholder);
            return;
        }
        if ("res".equals(uri.getScheme())) {
            GlideApp.with(imageView).clear(imageView);
            try {
                imageView.setImageResource(Integer.parseInt(uri.getLastPathSegment()));
            } catch (RuntimeException e) {
                // not a resource id of this app
                imageView.setImageDrawable(placeholder);
            }
            return;
        }
        GlideApp.with(imageView)
                .load(uri)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
