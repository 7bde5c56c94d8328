package com.dallevex.hybrid.framework.ui;

import androidx.annotation.Nullable;

/**
 * How the toolbar of a cross-platform page starts: its title, whether the bar is hidden or
 * transparent, and whether the share button shows.
 */
public class CrossPlatformToolbarStyle {

    @Nullable
    public final String title;
    public final boolean hideBar;
    public final boolean barTranslucent;
    public final boolean hideShareButton;

    public CrossPlatformToolbarStyle(@Nullable String title, boolean hideBar, boolean barTranslucent,
                                     boolean hideShareButton) {
        this.title = title;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShareButton = hideShareButton;
    }
}
