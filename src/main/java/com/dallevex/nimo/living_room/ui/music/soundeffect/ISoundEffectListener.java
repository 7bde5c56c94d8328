/*
 * Callback for when a sound effect ends, identified by a name.
 */
package com.dallevex.nimo.living_room.ui.music.soundeffect;

public interface ISoundEffectListener {

    void onSoundEffectEnd(String name);
}
