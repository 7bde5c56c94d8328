package com.dallevex.hybrid.react.debug.windows.menu;

/**
 * The menu of React debug buttons (reload, hot reload, remote debug, ...), each selectable.
 */
public interface IMenuWindow {

    /**
     * Shows the menu if hidden, hides it otherwise.
     */
    void toggleMenu();

    /**
     * Clears the selection of the button with that label.
     */
    void deselectButton(String name);

    void deselectAll();
}
