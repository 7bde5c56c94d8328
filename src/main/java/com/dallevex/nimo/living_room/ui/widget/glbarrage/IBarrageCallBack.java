package com.dallevex.nimo.living_room.ui.widget.glbarrage;

/**
 * Told by the GL barrage view when its barrage can no longer keep up (the scroll speed reached its
 * limit); the room's barrage fragment passes it on as a barrage event.
 */
public interface IBarrageCallBack {

    void onSpeedExceeded(Boolean exceeded);
}
