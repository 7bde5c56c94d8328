package com.dallevex.hybrid.react.ui.impl;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;

/**
 * The toolbar of a React host screen as its launch intent asks: "title" (or the page's
 * "rntitle"), "hideBar", "barTranslucent" and "hideShareButton".
 */
public final class OAKReactToolbarStyle extends CrossPlatformToolbarStyle {

    private OAKReactToolbarStyle(@Nullable String title, boolean hideBar, boolean barTranslucent,
                                 boolean hideShareButton) {
        super(title, hideBar, barTranslucent, hideShareButton);
    }

    @Nullable
    public static CrossPlatformToolbarStyle fromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        String title = intent.getStringExtra("title");
        if (title == null) {
            title = intent.getStringExtra("rntitle");
        }
        return new OAKReactToolbarStyle(title,
                intent.getBooleanExtra("hideBar", false),
                intent.getBooleanExtra("barTranslucent", false),
                intent.getBooleanExtra("hideShareButton", false));
    }
}
