/*
 * Serializable set of three flags that records whether the floating window's content area,
 * full-screen control or close control was pressed. All three start false and change only through
 * their setters.
 */
package com.dallevex.nimo.livingroom.floating.bean;

import java.io.Serializable;

public class LivingFloatInteractBean implements Serializable {
    private boolean floatingContentPress;
    private boolean floatingFullScreenPress;
    private boolean floatingClosePress;

    public boolean isFloatingContentPress() {
        return floatingContentPress;
    }

    public void setFloatingContentPress(boolean floatingContentPress) {
        this.floatingContentPress = floatingContentPress;
    }

    public boolean isFloatingFullScreenPress() {
        return floatingFullScreenPress;
    }

    public void setFloatingFullScreenPress(boolean floatingFullScreenPress) {
        this.floatingFullScreenPress = floatingFullScreenPress;
    }

    public boolean isFloatingClosePress() {
        return floatingClosePress;
    }

    public void setFloatingClosePress(boolean floatingClosePress) {
        this.floatingClosePress = floatingClosePress;
    }
}
