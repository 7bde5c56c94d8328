/*
 * Requests lasting audio focus for the music stream with no focus listener, so a later loss of
 * focus is never reported back; exceptions are printed and ignored.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.media.AudioManager;

import com.dallevex.nimo.provider.AppProvider;

public class AudioFocusUtil {
    public static void requestFocus() {
        try {
            AudioManager audioManager = (AudioManager) AppProvider.getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
