/*
 * Static helpers for the link-mic code: they find seats and users by uid, merge push data into
 * LinkUser objects, and compare user lists. findSeatStat and fillUserInfo serve LinkSessionMgr's
 * push handling. The list and user helpers read or change the caller's own objects in place.
 */
package com.dallevex.link.utils;

import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.link.common.session.jce.LinkMicUserInfo;
import com.dallevex.link.common.session.utils.JceUtils;

import java.util.List;
import java.util.Map;

public class LinkHelper {
    /**
     * 通过自己的uid查找自己的位置信息
     *
     * @param uid    自己的uid
     * @param notify seat 信息
     * @return seat状态信息
     */
    public static LinkMicSessionSeatStat findSeatStat(long uid, LinkMicSessionStatNotify notify) {
        // The first seat whose lUid matches is returned; null entries are skipped, but vSeats
        // itself must be non-null.
        for (int i = 0; i < notify.vSeats.size(); i++) {
            LinkMicSessionSeatStat stat = notify.vSeats.get(i);
            if (stat != null && stat.lUid == uid) {
                return stat;
            }
        }
        return null;
    }

    /**
     * 通过uid查找用户信息
     *
     * @param uid       可以是观众/主播
     */
    public static LinkUser findUser(List<LinkUser> userLists, long uid) {
        // Linear scan returning the first match; a null or empty list gives null, and the elements
        // must be non-null.
        if (userLists != null && userLists.size() > 0) {
            for (LinkUser temUser : userLists) {
                if (temUser.getUid() == uid) {
                    return temUser;
                }
            }
        }
        return null;
    }


    /**
     * 通过uid删除用户列表中对应的用户
     */
    public static LinkUser removeUser(List<LinkUser> userLists, long uid) {

        if (userLists != null && userLists.size() > 0) {
            for (int i = 0; i < userLists.size(); i++) {
                LinkUser linkUser = userLists.get(i);
                if (linkUser.getUid() == uid) {
                    // Removes by index, so only the first matching user goes and later duplicates
                    // stay.
                    return userLists.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * 更新用户对应的连麦信息（如流名称、横竖屏、宽高等信息）
     *
     * @return true 有变化（如流名称、宽高改变)。false无变化
     */
    public static boolean updateUser(LinkUser user, int pos, Map<String, String> extra, StringBuilder sb) {
        if (extra != null) {
            // Snapshot of the three fields that count as a change; updates to nickname, pos or
            // orientation never make the result true.
            String noupdate = user.getStreamName() + "," + user.getVideoWidth() + "," + user.getVideoHeight();

            // Overwritten even when the key is absent, which sets the stream name to null.
            user.setStreamName(extra.get("stream_name"));
            if (extra.get("video_width") != null) {
                // Width and height keep their old values when the key is missing, but a present,
                // unparsable value becomes 0.
                user.setVideoWidth(parseIntOrDefault(extra.get("video_width"), 0));
            }
            if (extra.get("video_height") != null) {
                user.setVideoHeight(parseIntOrDefault(extra.get("video_height"), 0));
            }
            // A missing value, or any text other than "true" in any letter case, gives false.
            user.setLangScape(Boolean.parseBoolean(extra.get("is_landscape")));

            user.setNickName(extra.get("user_nick"));
            user.setPos(pos);
            if (null != sb) {
                sb.append(",{uid=")
                        .append(user.getUid())
                        .append(",width=")
                        .append(user.getVideoWidth())
                        .append(",height=")
                        .append(user.getVideoHeight())
                        .append(",streamName=")
                        .append(user.getStreamName())
                        .append(",pos=")
                        .append(pos).append("}");
            }

            String newStr = user.getStreamName() + "," + user.getVideoWidth() + "," + user.getVideoHeight() ;

            // Example: before "s1,640,360"; extra with stream_name "s1" and video_width "720"
            // gives "s1,720,360", so the result is true.
            return !newStr.equals(noupdate);
        } else {
            return false;
        }
    }

    public static LinkUser fillUserInfo(LinkUser user, byte[] vServerData) {
        // A decode failure leaves the user unchanged; the result is never null, since a fresh
        // LinkUser is created when none is passed.
        LinkMicUserInfo linkMicUserInfo = JceUtils.decodeStruct(vServerData, new LinkMicUserInfo());
        if (user == null) {
            user = new LinkUser();
        }
         if (linkMicUserInfo != null) {
            user.setUid(linkMicUserInfo.lUID);
            user.setRoomID(linkMicUserInfo.lRoomID);
            user.setGender(linkMicUserInfo.iGender);
            user.setAvatar(linkMicUserInfo.sAvatar);
            user.setNickName(linkMicUserInfo.sNickName);
            user.setCountryCode(linkMicUserInfo.sCountryCode);
            user.setDeviceType(linkMicUserInfo.iDeviceType);
            user.setRoyalLevel(linkMicUserInfo.iRoyalLevel);
            user.setCallingCode(linkMicUserInfo.iCallingCode);
            user.setFollowCnt(linkMicUserInfo.lFollowCnt);
            user.pkRankInfo = linkMicUserInfo.tPKRankInfo;

        }
        return user;
    }

    /**
     * 判断两次用户列表是否有变化
     *
     * @param oldList 界面显示的用户列表数据
     * @param newList 最新的用户列表数据
     * @return true 用户列表有变化, false 无变化
     */
    public static boolean isUserListChanged(List<LinkUser> oldList, List<LinkUser> newList) {
        // Both null count as unchanged and one null as changed; otherwise sizes are compared, then
        // each position's toString() text, so the same users in another order count as changed.
        if (oldList == null && newList == null) {
            return false;
        } else if (oldList != null && newList != null) {
            if (oldList.size() != newList.size()) {
                return true;
            }
            for (int i = 0; i < oldList.size(); i++) {
                String old = oldList.get(i).toString();
                String newStr = newList.get(i).toString();
                if (!old.equals(newStr)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    public static int parseIntOrDefault(String strNumber, int nDefaultValue) {
        int nResult = nDefaultValue;

        // A null or empty string returns the default without attempting a parse.
        if (TextUtils.isEmpty(strNumber)) {
            return nResult;
        }

        try {
            nResult = Integer.parseInt(strNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nResult;
    }

}
