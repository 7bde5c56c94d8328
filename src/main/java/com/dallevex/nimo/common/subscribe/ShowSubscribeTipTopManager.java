/*
 * Decides whether the top subscribe tip should be shown in the current live room, using two
 * comma-separated anchor id lists kept in shared preferences: rooms where the tip was shown and
 * rooms where its subscribe button was clicked. The mark methods append to these lists and
 * shouldShowTopTip reads them. The singleton keeps nothing in memory, so every read goes to the
 * preferences.
 */
package com.dallevex.nimo.common.subscribe;

import android.text.TextUtils;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class ShowSubscribeTipTopManager {

    private volatile static ShowSubscribeTipTopManager instance;

    private ShowSubscribeTipTopManager() {
    }

    public static ShowSubscribeTipTopManager getInstance() {
        if (instance == null) {
            synchronized (ShowSubscribeTipTopManager.class) {
                if (instance == null) {
                    instance = new ShowSubscribeTipTopManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录点击顶部的
     */
    public void markSubscribeButtonClicked(long anchorId) {
        // Appends without checking for duplicates, so repeated clicks on the same anchor add the
        // id again; the lookups still match on any copy.
        String roomsStr = getClickedSubscribeRooms();
        if (TextUtils.isEmpty(roomsStr)) {
            roomsStr = anchorId + "";
        } else {
            roomsStr = roomsStr + "," + anchorId;
        }
        saveClickedSubscribeRooms(roomsStr);
    }

    /**
     * 记录展示的
     */
    public void markTopTipShown(long anchorId) {
        String roomsStr = getTopTipRooms();
        if (TextUtils.isEmpty(roomsStr)) {
            roomsStr = anchorId + "";
        } else {
            roomsStr = roomsStr + "," + anchorId;
        }
        saveTopTipRooms(roomsStr);
    }

    /**
     * Comparisons use LivingRoomManager's current anchor id as a string, not the anchorId
     * argument. Example: clicked list 5,9, shown list 7, current anchor 7 finds no click match,
     * falls through to the shown-list check, matches 7 and returns false.
     */
    public boolean shouldShowTopTip(long anchorId) {
        String clickedRooms = getClickedSubscribeRooms();
        // With no clicks recorded only the shown list decides; the shown-list check further down
        // is reached only when clicks exist but none matches.
        if (TextUtils.isEmpty(clickedRooms)) {//没记录,肯定没点击过
            //检查顶部提示的记录
            String topRooms = getTopTipRooms();
            if (TextUtils.isEmpty(topRooms)) {//第一次调用,肯定没展示过
                return true;
            }else {
                String[] rooms = topRooms.split(",");
                for (int i = 0; i < rooms.length; i++) {
                    if (TextUtils.equals(LivingRoomManager.getInstance().getAnchorId() + "", rooms[i])) {
                        return false;
                    }
                }
                return true;
            }
        }else {
            String[] rooms = clickedRooms.split(",");
            for (int i = 0; i < rooms.length; i++) {
                if (TextUtils.equals(LivingRoomManager.getInstance().getAnchorId() + "", rooms[i])) {
                    return false;
                }
            }
        }

        //检查顶部提示的记录
        String topRooms = getTopTipRooms();
        if (TextUtils.isEmpty(topRooms)) {//没记录,肯定没展示过
            return true;
        }
        String[] rooms = topRooms.split(",");
        for (int i = 0; i < rooms.length; i++) {
            if (TextUtils.equals(LivingRoomManager.getInstance().getAnchorId() + "", rooms[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取点击过顶部订阅条订阅的房间
     */
    private String getClickedSubscribeRooms() {
        String rooms = "";
        // Both lists live in the same preference file under different keys, and an empty string
        // comes back when nothing has been stored.
        rooms = SharedPreferenceManager.get("user_show_subscribe_tip", "user_has_click_subscribe_buttom", "");
        return rooms;
    }

    /**
     * 获取展示过tip的房间
     */
    private String getTopTipRooms() {
        String rooms = "";
        rooms = SharedPreferenceManager.get("user_show_subscribe_tip", "user_show_subscribe_tip_top", "");
        return rooms;
    }

    /**
     * 保存展示过tip的房间
     */
    private void saveTopTipRooms(String roomsStr) {
        SharedPreferenceManager.put("user_show_subscribe_tip", "user_show_subscribe_tip_top", roomsStr);
    }

    /**
     * 保存点击过订阅按钮的房间
     */
    private void saveClickedSubscribeRooms(String roomsStr) {
        SharedPreferenceManager.put("user_show_subscribe_tip", "user_has_click_subscribe_buttom", roomsStr);
    }

}
