package com.obvivo.valvotra;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp, GlideRequests,
 * GlideRequest and GlideOptions in this package from it, with the options of
 * ValvotraGlideExtension added.
 */
@GlideModule
public final class ValvotraGlideModule extends AppGlideModule {
}
