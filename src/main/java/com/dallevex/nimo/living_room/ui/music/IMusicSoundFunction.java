/*
 * Volume contract with bounds; MusicSoundLayout uses 0 to 100.
 */
package com.dallevex.nimo.living_room.ui.music;

public interface IMusicSoundFunction extends IMusicBaseFunction {

    void setVolume(int volume);

    int getMinVolume();

    int getMaxVolume();

    int getVolume();
}
