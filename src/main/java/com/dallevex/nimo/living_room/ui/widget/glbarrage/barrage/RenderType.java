package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

/**
 * Where a barrage view draws: over the room's video, in the room's floating window, or over the
 * show room's video. GLBarrage lays barrages out differently in the floating window.
 */
public enum RenderType {
    LIVING_ROOM,
    FLOATING_LIVING_ROOM,
    VIDEO_SHOW
}
