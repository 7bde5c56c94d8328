package com.dallevex.nimo.repository.living_room.bean;

import java.util.ArrayList;

/**
 * The video tabs of a room's anchor: one entry per tab, each with its first page of videos and
 * its page control. Null until the answer sets it.
 */
public class VideoTabListRsp {

    public ArrayList<VideoTabBean> recommendVideoListList;
}
