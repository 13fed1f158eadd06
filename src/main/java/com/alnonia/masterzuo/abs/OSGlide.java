/*
 * Extends Glide's AppGlideModule without overriding any configuration hooks.
 */
package com.alnonia.masterzuo.abs;

import com.bumptech.glide.module.AppGlideModule;

public class OSGlide extends AppGlideModule {
}
