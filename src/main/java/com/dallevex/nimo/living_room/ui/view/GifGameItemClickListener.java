/*
 * Callback that receives the VoiceRoomEmojiConfig the user selected.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

public interface GifGameItemClickListener {
    void onEmojiSelected(VoiceRoomEmojiConfig emojiConfig);
}
