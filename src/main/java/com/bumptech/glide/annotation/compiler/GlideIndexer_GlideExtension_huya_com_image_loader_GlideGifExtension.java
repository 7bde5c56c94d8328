/*
 * Empty public class with no fields, methods or constructors declared; only its package and name
 * are present.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_huya_com_image_loader_GlideGifExtension {
}
