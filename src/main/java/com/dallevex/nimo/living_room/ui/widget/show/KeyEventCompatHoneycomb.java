package com.dallevex.nimo.living_room.ui.widget.show;

import android.annotation.TargetApi;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

/**
 * Implementation of key event API features that are new in Honeycomb.
 */
@TargetApi(11)
@RequiresApi(api = 11)
class KeyEventCompatHoneycomb {
    /**
     * Reached only through HoneycombKeyEventVersionImpl, which KeyEventCompat creates only when
     * SDK_INT >= 11.
     */
    public static int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }

    public static boolean metaStateHasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }

    public static boolean metaStateHasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }

    /**
     * Test if the control key is pressed.
     * 
     * @param event {@link KeyEvent} to test.
     * @return true if the control key is pressed.
     */
    public static boolean isCtrlPressed(KeyEvent event) {
        return event.isCtrlPressed();
    }
}
