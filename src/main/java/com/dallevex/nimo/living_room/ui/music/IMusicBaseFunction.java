/*
 * Common base for the music contracts: only visibility.
 */
package com.dallevex.nimo.living_room.ui.music;

public interface IMusicBaseFunction {

    boolean isVisible();
}
