/*
 * Builds a low-quality 540×960 cover replacer with alpha, blur and a background mask.
 * replaceCoverUrl constructs the same settings and applies them at once, so a mapped cover URL
 * ends in "/l1_w540_h960_a1_b10_mb0.50_ms0.40/img.static_webp".
 */
package com.dallevex.nimo.common.config.imageurlreplace;

public class ShowCoverConfig {

    public ImageRequestUrlReplaceImpl buildCoverReplacer() {
        return new ImageRequestUrlReplaceImpl()
                .setBlur(10)
                .setHeight(960)
                .setWidth(540)
                .setMaskBlur(0.5f)
                .setMaskSize(0.4f)
                .setHighQuality(false)
                .setAlpha(true);
    }
    public String replaceCoverUrl(String url) {
        return new ImageRequestUrlReplaceImpl()
                .setBlur(10)
                .setHeight(960)
                .setWidth(540)
                .setMaskBlur(0.5f)
                .setMaskSize(0.4f)
                .setHighQuality(false)
                .setAlpha(true).replace(url);
    }
}
