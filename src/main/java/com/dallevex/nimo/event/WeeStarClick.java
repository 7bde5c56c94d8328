/*
 * Serializable click record with an isLand flag and a from value, which is meant to hold one of
 * the FROM_ constants (1 to 4).
 */
package com.dallevex.nimo.event;

import java.io.Serializable;

public class WeeStarClick implements Serializable {

    public static final int FROM_GIFT_PANNEL_ICON = 1;
    public static final int FROM_GIFT_PANNEL_TAB = 2;
    public static final int FROM_GAME = 3;
    public static final int FROM_SHOW = 4;

    public boolean isLand = false;

    /**
     * 0 is the default, but the constructor always overwrites it, and nothing checks that the
     * value matches a constant.
     */
    public int from = 0;

    public WeeStarClick(boolean isLand, int from) {
        this.isLand = isLand;
        this.from = from;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
