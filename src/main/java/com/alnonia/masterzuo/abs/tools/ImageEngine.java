/*
 * Plugs Glide into Matisse's image loading so the picker draws its grid thumbnails and previews
 * through the app's GlideApp. Thumbnails are square, cropped and shown with a placeholder. Full
 * images fit inside the requested size and load at high priority. Animated GIFs are reported as
 * supported.
 */
package com.alnonia.masterzuo.abs.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.alnonia.masterzuo.abs.GlideApp;

public class ImageEngine implements com.zhihu.matisse.engine.ImageEngine {
	@Override
	public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
		// Both dimensions use resize, and centerCrop fills that square, so every grid cell has the
		// same size.
		GlideApp.with(context).load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
	}

	@Override
	public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
		GlideApp.with(context).load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
	}

	@Override
	public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
		// fitCenter scales the image to fit within resizeX by resizeY without cropping.
		GlideApp.with(context).load(uri).override(resizeX, resizeY).priority(Priority.HIGH).fitCenter().into(imageView);
	}

	@Override
	public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
		// No fitCenter here, so the scaling is left to Glide and the ImageView.
		GlideApp.with(context).load(uri).override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
	}

	@Override
	public boolean supportAnimatedGif() {
		// Returning true tells Matisse it may hand GIFs to loadGifImage.
		return true;
	}
}
