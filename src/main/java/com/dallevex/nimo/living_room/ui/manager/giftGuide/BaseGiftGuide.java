/*
 * Base for gift guide strategies; each subclass decides what showGuide does.
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

public abstract class BaseGiftGuide {
    abstract void showGuide();
}
