package com.obvivo.valvotra;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;
import com.obvivo.valvotra.ui.CircleCropBorder;

/**
 * Request options shared by the app's image loads. Each becomes a method of the generated
 * GlideRequest and GlideOptions.
 */
@GlideExtension
public final class ValvotraGlideExtension {

    private ValvotraGlideExtension() { }

    /**
     * Crops the avatar to a circle.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> roundedAvatar(@NonNull BaseRequestOptions<?> options) {
        return options.circleCrop();
    }

    /**
     * Crops the avatar to a circle inside a ring of the given colour and width in pixels.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> roundedAvatarBorder(@NonNull BaseRequestOptions<?> options,
                                                          @ColorInt int borderColor, int borderWidth) {
        return options.transform(new CircleCropBorder(borderColor, borderWidth));
    }

    /**
     * Fills the preview frame; the document placeholder shows while loading and when the file is
     * no image.
     */
    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> documentPreview(@NonNull BaseRequestOptions<?> options) {
        return options.centerCrop()
                .placeholder(R.drawable.placeholder_doc)
                .error(R.drawable.placeholder_doc);
    }
}
