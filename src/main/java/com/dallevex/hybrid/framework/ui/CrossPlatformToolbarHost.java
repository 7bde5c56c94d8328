package com.dallevex.hybrid.framework.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The toolbar of a cross-platform page, which the page may restyle.
 */
public interface CrossPlatformToolbarHost {

    /**
     * The toolbar's view, put on top of the page.
     */
    @NonNull
    View getToolbarView();

    void applyStyle(@Nullable CrossPlatformToolbarStyle style);

    void setBackButtonStyle(boolean visible, @NonNull DayNightColor color);

    void setTitleStyle(@Nullable String title, @NonNull DayNightColor color);

    void setActionBarStyle(@NonNull DayNightColor color);

    void setShareButtonStyle(boolean visible, @NonNull DayNightColor color);
}
