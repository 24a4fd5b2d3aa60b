package com.ixrera.xiaoyu.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp (and its typed
 * GlideRequests / GlideRequest classes) in this package from it.
 */
@GlideModule
public final class XiaoyuGlideModule extends AppGlideModule {
}
