package com.dallevex.nimo.livingroom.floating.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.repository.home.bean.RoomBean;

/**
 * Opens a live room from anywhere: the room and its anchor, where the viewer came from, the
 * room's template (1 game, 2 show, 3 voice) and category, and the picture to show while it
 * loads. jump() also starts pulling the stream before the room screen is up.
 */
public class LivingRoomJumper {

    private final Context context;
    private final long roomId;
    private final long anchorId;
    private String from;
    private int templateType = 1;
    private long roomType;
    private String loadingPicUrl;
    private String streamPkg;

    public LivingRoomJumper(Context context, long roomId, long anchorId) {
        this.context = context;
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public LivingRoomJumper from(String from) {
        this.from = from;
        return this;
    }

    public LivingRoomJumper templateType(int templateType) {
        this.templateType = templateType;
        return this;
    }

    public LivingRoomJumper roomType(long roomType) {
        this.roomType = roomType;
        return this;
    }

    public LivingRoomJumper loadingPicUrl(String loadingPicUrl) {
        this.loadingPicUrl = loadingPicUrl;
        return this;
    }

    public LivingRoomJumper streamPkg(String streamPkg) {
        this.streamPkg = streamPkg;
        return this;
    }

    /**
     * The intent of the room screen with the room's extras.
     */
    public Intent buildIntent() {
        Intent intent = new Intent();
        LivingFloatingVideoUtil.setLivingRoomComponent(context, intent);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", templateType);
        bundle.putLong("room_type_list", roomType);
        if (loadingPicUrl != null) {
            bundle.putString("loading_pic_url", loadingPicUrl);
        }
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Opens the room and starts pulling its stream at once.
     */
    public void jump() {
        RoomBean room = new RoomBean();
        room.setId(roomId);
        room.setAnchorId(anchorId);
        room.setTemplateType(templateType);
        room.setRoomType(roomType);
        room.setmStreamPkg(streamPkg);
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, buildIntent(), room);
    }

    /**
     * Opens the room; the room screen pulls the stream itself.
     */
    public void jumpWithoutStream() {
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, buildIntent());
    }
}
