package com.dallevex.nimo.repository.living_room.bean;

/**
 * The anchor's replays for the game room's anchor tab: the replay tab of the anchor's videos.
 */
public class AnchorPlaybackRsp {
    public VideoTabBean data;

}
