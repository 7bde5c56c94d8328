/*
 * Holds two fixed colors and picks one by theme.
 */
package com.dallevex.hybrid.framework.ui;

import androidx.annotation.ColorInt;

/**
 * A color for the day theme and one for the night theme.
 */
public final class DayNightColor {

    @ColorInt
    private final int dayColor;
    @ColorInt
    private final int nightColor;

    public DayNightColor(@ColorInt int dayColor, @ColorInt int nightColor) {
        this.dayColor = dayColor;
        this.nightColor = nightColor;
    }

    @ColorInt
    public int getDayColor() {
        return dayColor;
    }

    @ColorInt
    public int getNightColor() {
        return nightColor;
    }

    /**
     * The caller passes the theme: getColor(true) gives the night color, getColor(false) the day
     * color.
     */
    @ColorInt
    public int getColor(boolean night) {
        return night ? nightColor : dayColor;
    }
}
