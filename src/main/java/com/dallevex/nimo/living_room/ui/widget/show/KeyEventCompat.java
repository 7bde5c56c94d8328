package com.dallevex.nimo.living_room.ui.widget.show;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

/**
 * Helper for accessing features in {@link KeyEvent}.
 */
public final class KeyEventCompat {
    /**
     * Fallback used below SDK 11. It reproduces meta-state normalization in Java instead of
     * calling KeyEvent.
     */
    static class BaseKeyEventVersionImpl implements KeyEventVersionImpl {
        /**
         * Mask of the shift, alt and sym modifier bits.
         */
        private static final int META_ANY_MODIFIER = 0xf7;

        /**
         * Only shift, alt and sym bits survive normalization; every other meta bit is dropped.
         */
        private static final int META_MODIFIER_MASK = (KeyEvent.META_SHIFT_ON
                | KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON
                | KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON
                | KeyEvent.META_SYM_ON);

        public int normalizeMetaState(int metaState) {
            // A left or right shift implies the generic shift bit; the alt check below does the
            // same for alt.
            if ((metaState & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_SHIFT_ON;
            }
            if ((metaState & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_ALT_ON;
            }
            return metaState & META_MODIFIER_MASK;
        }

        public boolean metaStateHasModifiers(int metaState, int modifiers) {
            // Normalizes first, then strips the side bits the caller did not ask to distinguish,
            // before comparing for equality.
            metaState = normalizeMetaState(metaState) & META_ANY_MODIFIER;
            metaState = applyModifierMask(metaState, modifiers, KeyEvent.META_SHIFT_ON,
                    KeyEvent.META_SHIFT_LEFT_ON, KeyEvent.META_SHIFT_RIGHT_ON);
            metaState = applyModifierMask(metaState, modifiers, KeyEvent.META_ALT_ON,
                    KeyEvent.META_ALT_LEFT_ON, KeyEvent.META_ALT_RIGHT_ON);
            return metaState == modifiers;
        }

        public boolean metaStateHasNoModifiers(int metaState) {
            return (normalizeMetaState(metaState) & META_ANY_MODIFIER) == 0;
        }

        /**
         * If the generic modifier is requested, the side bits are cleared so either side matches.
         * If a side is requested, the generic bit is cleared so the exact side must match.
         * Requesting both throws IllegalArgumentException. Example: left shift normalizes to
         * SHIFT_ON | SHIFT_LEFT_ON. Asking for SHIFT_ON clears the side bit and leaves SHIFT_ON,
         * which matches.
         */
        private static int applyModifierMask(int metaState, int modifiers, int modifier,
                int leftModifier, int rightModifier) {
            boolean wantsModifier = (modifiers & modifier) != 0;
            boolean wantsModifierLeft = (modifiers & leftModifier) != 0;
            boolean wantsModifierRight = (modifiers & rightModifier) != 0;
            if (wantsModifier) {
                if (wantsModifierLeft || wantsModifierRight) {
                    throw new IllegalArgumentException("bad arguments");
                }
                return metaState & ~(leftModifier | rightModifier);
            }
            if (wantsModifierLeft || wantsModifierRight) {
                return metaState & ~modifier;
            }
            return metaState;
        }

        /**
         * Always false below SDK 11, whatever the event.
         */
        public boolean isCtrlPressed(KeyEvent event) {
            return false;
        }
    }

    /**
     * Delegates to the KeyEvent methods added in API 11 through KeyEventCompatHoneycomb.
     */
    static class HoneycombKeyEventVersionImpl extends BaseKeyEventVersionImpl {
        public int normalizeMetaState(int metaState) {
            return KeyEventCompatHoneycomb.normalizeMetaState(metaState);
        }

        public boolean metaStateHasModifiers(int metaState, int modifiers) {
            return KeyEventCompatHoneycomb.metaStateHasModifiers(metaState, modifiers);
        }

        public boolean metaStateHasNoModifiers(int metaState) {
            return KeyEventCompatHoneycomb.metaStateHasNoModifiers(metaState);
        }

        @Override
        public boolean isCtrlPressed(KeyEvent event) {
            return KeyEventCompatHoneycomb.isCtrlPressed(event);
        }
    }

    interface KeyEventVersionImpl {
        boolean metaStateHasModifiers(int metaState, int modifiers);

        boolean metaStateHasNoModifiers(int metaState);

        int normalizeMetaState(int metaState);

        boolean isCtrlPressed(KeyEvent event);
    }

    static {
        // The implementation is chosen once, when the class is initialized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombKeyEventVersionImpl();
        } else {
            IMPL = new BaseKeyEventVersionImpl();
        }
    }

    /**
     * Assigned by the static block above. Java allows assigning a field that is declared textually
     * later.
     */
    static KeyEventVersionImpl IMPL;

    /**
     * Return the normalized meta key modifier state.
     * <p>
     * If the left or right alt key is pressed, then {@link KeyEvent#META_ALT_ON} is set to true.
     * If the left or right shift key is pressed, then {@link KeyEvent#META_SHIFT_ON} is set to
     * true.
     * </p>
     * 
     * @param metaState Original meta key pressed state.
     * @return A transformed state, as described above.
     */
    public static int normalizeMetaState(int metaState) {
        return IMPL.normalizeMetaState(metaState);
    }

    /**
     * Returns true if the specified <code>metaState</code> contains the <code>modifiers</code>.
     */
    public static boolean hasMetaModifiers(int metaState, int modifiers) {
        return IMPL.metaStateHasModifiers(metaState, modifiers);
    }

    /**
     * Returns true if no modifiers are set in the given meta state.
     * 
     * @param metaState Original meta key pressed state.
     * @return true if all modifiers are unset.
     */
    public static boolean hasNoMetaModifiers(int metaState) {
        return IMPL.metaStateHasNoModifiers(metaState);
    }

    /**
     * Returns true if the meta state of the event contains the <code>modifiers</code>.
     */
    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return IMPL.metaStateHasModifiers(event.getMetaState(), modifiers);
    }

    /**
     * Returns true if no modifiers are set in the meta state of the event.
     * 
     * @param event {@link KeyEvent} to test.
     * @return true if all modifiers are unset.
     */
    public static boolean hasNoModifiers(KeyEvent event) {
        return IMPL.metaStateHasNoModifiers(event.getMetaState());
    }

    /**
     * Starts tracking the given event.
     * 
     * @param event {@link KeyEvent} that was just handled.
     * @deprecated Use {@link KeyEvent#startTracking()} directly.
     */
    @Deprecated
    public static void startTracking(KeyEvent event) {
        event.startTracking();
    }

    /**
     * Returns true if this event is still being tracked from its initial down.
     * 
     * @param event {@link KeyEvent} to test.
     * @deprecated Use {@link KeyEvent#isTracking()} directly.
     */
    @Deprecated
    public static boolean isTracking(KeyEvent event) {
        return event.isTracking();
    }
    
    /**
     * Returns the key event dispatcher state of the given view.
     * 
     * @param view The view whose dispatcher state is returned.
     * @return A key dispatcher state object for the key event dispatch lifecycle.
     * @deprecated Use {@link View#getKeyDispatcherState()} directly.
     */
    @Deprecated
    public static Object getKeyDispatcherState(View view) {
        return view.getKeyDispatcherState();
    }
    
    /**
     * Dispatches the key event using the key event dispatcher state returned
     * by {@link #getKeyDispatcherState}.
     * 
     * @param event The key event to dispatch.
     * @param receiver The receiver of the callbacks.
     * @param state The state object returned by {@link #getKeyDispatcherState}.
     * @param target The target of the dispatch, for use in tracking.
     * @return The result returned by the first receiver's callback method.
     * @deprecated Use {@link KeyEvent#dispatch(KeyEvent.Callback, KeyEvent.DispatcherState, Object)} directly.
     */
    @Deprecated
    public static boolean dispatchKeyEvent(KeyEvent event,
            KeyEvent.Callback receiver, Object state, Object target) {
        return event.dispatch(receiver, (KeyEvent.DispatcherState)state, target);
    }
    
    /**
     * False on SDK below 11, whatever the event holds.
     */
    public static boolean isCtrlPressed(KeyEvent event) {
        return IMPL.isCtrlPressed(event);
    }

    private KeyEventCompat() {
    }
}
