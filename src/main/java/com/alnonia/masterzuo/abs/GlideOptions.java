package com.alnonia.masterzuo.abs;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, in the type that Glide's generated API gives them: GlideRequests
 * keeps its defaults as GlideOptions. Trimmed to what the code calls (the options themselves are
 * RequestOptions').
 *
 * <p>Generated code, do not modify.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
