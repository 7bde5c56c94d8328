/*
 * Holds the preference file name "music" and key strings for music volume, play mode and two
 * first-show tip flags.
 */
package com.dallevex.nimo.living_room.ui.music.util;

public interface PreferenceKey {
    String MUSIC_PREF_NAME = "music";
    String KEY_MUSIC_VOLUME = "music_volume";
    String KEY_MUSIC_PLAY_MODE = "music_play_mode";
    String KEY_FIRST_SHOW_MUSIC_TIP = "first_show_music_tip";
    String KEY_FIRST_VOICE_ROOM_SHOW_MUSIC_TIP = "first_voice_room_show_music_tip";
}
