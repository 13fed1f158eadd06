// Stand-in for Matisse (com.zhihu.android:matisse), which is not served by Maven Central. Written
// from the app's callers. The real library is an in-app image picker; this stand-in hands the pick
// to the system picker (Intent.ACTION_GET_CONTENT for the chosen MIME types, several items when
// more than one may be chosen) and reads the picked Uris back from its result.
// ImageEngine is how the real picker loads its thumbnails and previews; the app gives one that uses
// Glide. The system picker draws its own, so the stand-in keeps it without calling it.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
