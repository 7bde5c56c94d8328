package com.dallevex.nimo.livingroom.floating.utils;

/**
 * The kind of room being watched, which decides the layout of the floating window: a game room,
 * a show room, a show room in a PK, or a voice room.
 */
public enum LivingRoomType {
    GAME_ROOM,
    SHOW_ROOM,
    PK_ROOM,
    VOICE_ROOM
}
