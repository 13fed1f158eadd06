/*
 * Builds a Glide load request whose option methods chain. Each one takes the builder's options
 * through getMutableOptions, applies one setting, stores the result back in requestOptions and
 * returns this same builder. Calls can come in any order, and for a setting such as priority or
 * override size the later call wins.
 */
package com.alnonia.masterzuo.abs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestBuilder<TranscodeType>} of Glide's generated API, with the options of
 * {@link RequestOptions} that the code chains onto a request (trimmed to those).
 *
 * <p>Generated code, do not modify.
 *
 * @see RequestBuilder<TranscodeType>
 * @see RequestOptions
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so only code in this package can create one; all four arguments pass
   * unchanged to RequestBuilder.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager ,transcodeClass, context);
  }

  /**
   * @see RequestOptions#priority(Priority)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    // Glide's getMutableOptions gives a copy while the builder still holds the request manager's
    // shared defaults, so those defaults stay untouched. Assigning the result back keeps the
    // builder on the changed options.
    this.requestOptions = getMutableOptions().priority(priority);
    return this;
  }

  /**
   * @see RequestOptions#placeholder(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    this.requestOptions = getMutableOptions().placeholder(drawable);
    return this;
  }

  /**
   * @see RequestOptions#error(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    this.requestOptions = getMutableOptions().error(drawable);
    return this;
  }

  /**
   * @see RequestOptions#error(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int id) {
    // Takes a drawable resource id instead of a Drawable; both overloads set what shows when the
    // load fails.
    this.requestOptions = getMutableOptions().error(id);
    return this;
  }

  /**
   * @see RequestOptions#override(int, int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Width and height are in pixels and replace the target's measured size as the size to load.
    this.requestOptions = getMutableOptions().override(width, height);
    return this;
  }

  /**
   * @see RequestOptions#centerCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    this.requestOptions = getMutableOptions().centerCrop();
    return this;
  }

  /**
   * @see RequestOptions#fitCenter()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    this.requestOptions = getMutableOptions().fitCenter();
    return this;
  }
}
