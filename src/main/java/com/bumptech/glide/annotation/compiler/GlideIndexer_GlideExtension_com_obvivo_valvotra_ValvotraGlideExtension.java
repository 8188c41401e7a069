package com.bumptech.glide.annotation.compiler;

/**
 * Contains a list of indexed extensions.
 */
@Index(extensions = "com.obvivo.valvotra.ValvotraGlideExtension")
public class GlideIndexer_GlideExtension_com_obvivo_valvotra_ValvotraGlideExtension {}
