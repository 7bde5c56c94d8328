/*
 * Declares a single refresh hook that GiftFragment implements to redraw its panel.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

public interface FragmentLifecycle {
    void refresh();
}
