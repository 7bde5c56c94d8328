/*
 * Source-retained int constants choosing a surface view (0) or texture view (1).
 */
package com.dallevex.link.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RenderViewType {
    int TYPE_SURFACE_VIEW = 0;
    int TYPE_TEXTURE_VIEW = 1;
}
