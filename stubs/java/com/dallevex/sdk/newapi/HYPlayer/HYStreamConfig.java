// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine can't run here. It lets the app's code run: the base of a player's stream
// settings (live and VOD streams extend it).
package com.dallevex.sdk.newapi.HYPlayer;

public abstract class HYStreamConfig {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
