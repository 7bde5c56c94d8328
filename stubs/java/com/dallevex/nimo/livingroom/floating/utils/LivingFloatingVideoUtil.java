// Stand-in for com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil (living room
// part, still in pending/), with only the members the start path calls: the room is opened with
// the intent the caller built; no floating preview player runs here. Delete when the living-room
// part brings the real class back.
package com.dallevex.nimo.livingroom.floating.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.repository.home.bean.RoomBean;

public class LivingFloatingVideoUtil {

    public static void gotoLivingRoomWithBean(Context context, Intent intent, RoomBean bean) {
        open(context, intent);
    }

    public static void startLivingRoomWithBean(Context context, Intent intent, RoomBean bean) {
        open(context, intent);
    }

    public static void gotoLivingRoomWithConfirm(Context context, Intent intent) {
        open(context, intent);
    }

    /** Points the intent at the room screen. */
    public static void setLivingRoomComponent(Context context, Intent intent) {
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
    }

    private static void open(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
