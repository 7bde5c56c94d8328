/*
 * Empty public class with no fields, methods or constructors declared; only its package and name
 * are present.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_huya_com_image_util_https_ImageOkHttpGlideModule {
}
