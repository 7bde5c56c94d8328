package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.LiveVideoView;

/**
 * A entity class for hold single live video data and it's position in UI.
 */

public class LiveVideoViewItem {
    /**
     * This pairs the video data with its list position, so a click handler gets both without a
     * lookup.
     */
    public LiveVideoView videoView;  // live video data.
    public int position;  // position of this live video item.
}
