/*
 * Converts link-mic seat lists to and from a text seat string, picks the layout for the current
 * mode, and assigns render slots. assignRenderPositions sets each user's render slot.
 * getLayoutParams chooses a layout, and encodeSeats walks slots 0..len-1 to write
 * "#uid,left,top,right,bottom,index" entries. parseSeats reverses that format. Every method except
 * parseSeats and findUserByRenderPos is synchronized on the class, and all read LinkConfig's
 * shared static linkMode and seatOrderEnabled.
 */
package com.dallevex.nimo.livingroom.utils.link;

import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClientSeiHelper {
    private static final String SEAT_PREFIX = "#";
    private static final String SEAT_SEPARATOR = ":";

    /**
     * The string is split on ":" first, and only pieces starting with "#" are kept; each piece may
     * hold several seats. Example: "#5,0.0,0.0,0.5,1.0,0#0,0.5,0.0,1.0,1.0,1" yields uid 5 at
     * position 0 and uid 0 at position 1. Each seat must have six numeric comma-separated fields
     * (uid, four edges, position), or parsing throws.
     */
    public static ArrayList<SeatInfo> parseSeats(String seiStr) {
        String[] sei_str_split = seiStr.split(SEAT_SEPARATOR);
        ArrayList<SeatInfo> mSeatInfo = new ArrayList<>();
        for (String str : sei_str_split) {
            if (str.startsWith(SEAT_PREFIX)) {
                // Splitting on "#" produces an empty leading element, which the isEmpty check
                // skips.
                String[] split = str.split(SEAT_PREFIX);
                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        String[] data = s.split(",");
                        SeatInfo seatInfo = new SeatInfo();
                        seatInfo.uid = Long.parseLong(data[0]);
                        seatInfo.left = Float.parseFloat(data[1]);
                        seatInfo.top = Float.parseFloat(data[2]);
                        seatInfo.right = Float.parseFloat(data[3]);
                        seatInfo.bottom = Float.parseFloat(data[4]);
                        seatInfo.position = Integer.parseInt(data[5]);
                        mSeatInfo.add(seatInfo);
                    }
                }
            }
        }
        return mSeatInfo;
    }

    /**
     * Returns the first user whose render slot matches, or null when the slot is empty.
     */
    private static LinkUser findUserByRenderPos(List<LinkUser> users, int renderPos) {
        for (LinkUser linkUser : users) {
            if (linkUser.getRenderPos() == renderPos) {
                return linkUser;
            }
        }
        return null;
    }

    /**
     * SEVEN_SEATS and NORMAL ignore renderPos and use their cached layouts. In NINE_SEATS with
     * seat ordering off, renderPos picks the smallest grid that fits: up to 2 gives two seats, 3
     * gives three, 4 gives four, and 5 or 6 gives six. For example, 5 gives sixSeatLayout. Any
     * other case, including 7 or more, seat ordering on, or NONE, falls through to the nine-seat
     * grid.
     */
    public synchronized static LinkLayoutParams getLayoutParams(int renderPos) {
        if (LinkConfig.linkMode == AudienceLinkMode.SEVEN_SEATS){
            return LinkConfig.getSevenSeatLayout();
        } else if (LinkConfig.linkMode == AudienceLinkMode.NORMAL) {
            return LinkConfig.getThreeSeatLayout();
        } else {
            if (!LinkConfig.seatOrderEnabled && LinkConfig.linkMode == AudienceLinkMode.NINE_SEATS) {
                if (renderPos <= 2) {
                    return LinkConfig.twoSeatLayout;
                }
                if (renderPos == 3) {
                    return LinkConfig.threeSeatLayout;
                }
                if (renderPos == 4) {
                    return LinkConfig.fourSeatLayout;
                }
                if (renderPos == 5 || renderPos == 6) {
                    return LinkConfig.sixSeatLayout;
                }
            }
            return LinkConfig.nineSeatLayout;
        }
    }

    /**
     * The slot count comes from the mode in the fixed cases: 9 for NINE_SEATS with ordering, 7 for
     * SEVEN_SEATS, 3 for NORMAL. Otherwise it comes from the user count, matching getLayoutParams'
     * buckets when ordering is off: 2 or fewer gives 2, 3 or 4 keeps the count, 5 or 6 gives 6,
     * and 7 or more gives 9. With ordering on, the count is used as-is. Example: 5 users,
     * NINE_SEATS, ordering off gives 6 entries. params needs a rect for every slot below len.
     */
    public synchronized static String encodeSeats(List<LinkUser> users, LinkLayoutParams params) {
        StringBuilder builder = new StringBuilder();
        int len;
        if ((LinkConfig.linkMode == AudienceLinkMode.NINE_SEATS && LinkConfig.seatOrderEnabled) || (LinkConfig.linkMode == AudienceLinkMode.SEVEN_SEATS) || (LinkConfig.linkMode == AudienceLinkMode.NORMAL)) {
            len = LinkConfig.linkMode;
        } else if (users.size() <= 2 && !LinkConfig.seatOrderEnabled) {
            len = 2;
        } else if (users.size() < 5 || users.size() > 6 || LinkConfig.seatOrderEnabled) {
            len = users.size() < 7 || LinkConfig.seatOrderEnabled ? users.size() : 9;
        } else {
            len = 6;
        }

        for (int i = 0; i < len; i++) {
            LinkUser user = findUserByRenderPos(users, i);
            RectF rectF = params.getRect(i);
            builder.append(SEAT_PREFIX);
            // An empty slot is written with uid 0, so the string always has len entries.
            builder.append(user == null ? 0L : user.getUid());
            builder.append(",");
            builder.append(rectF.left);
            builder.append(",");
            builder.append(rectF.top);
            builder.append(",");
            builder.append(rectF.right);
            builder.append(",");
            builder.append(rectF.bottom);
            builder.append(",");
            // The slot index is written as the sixth field, which parseSeats reads back as
            // position.
            builder.append(i);
        }

        return builder.toString();
    }

    /**
     * In NINE_SEATS the caller's list is sorted in place by pos. With ordering off, render slots
     * are then compacted to 0..n-1, so pos 0, 2, 5 become slots 0, 1, 2. With ordering on, and in
     * other modes, the render slot equals pos, and the list is left unsorted in those other modes.
     */
    public synchronized static void assignRenderPositions(List<LinkUser> rtcUsers) {
        if (LinkConfig.linkMode == AudienceLinkMode.NINE_SEATS) {
            Collections.sort(rtcUsers, new Comparator<LinkUser>() {
                @Override
                public int compare(LinkUser user1, LinkUser user2) {
                    return user1.getPos() - user2.getPos();
                }
            });
            int i = 0;
            for (LinkUser user : rtcUsers) {
                if (!LinkConfig.seatOrderEnabled) {
                    user.setRenderPos(i);
                } else {
                    user.setRenderPos(user.getPos());
                }
                i++;
            }
        } else {
            for (LinkUser user : rtcUsers) {
                user.setRenderPos(user.getPos());
            }
        }
    }

    /**
     * Builds the NORMAL-mode seats with the same rects as LinkConfig.getThreeSeatLayout: pos 0
     * fills the frame, and pos 1 and 2 are small boxes stacked at the right edge. Users at any
     * other pos are skipped, and a null list gives an empty result.
     */
    public synchronized static ArrayList<SeatInfo> createNormalSeatInfos(List<LinkUser> rtcUsers) {
        ArrayList<SeatInfo> mSeatInfo = new ArrayList<>();
        if (rtcUsers == null) return mSeatInfo;
        for (LinkUser rtcUser : rtcUsers) {
            LogUtil.debug("AudienceLinkManager", "createNormalLinkSeatInfo: " + rtcUser.toString());
            SeatInfo seatInfo = new SeatInfo();
            if (rtcUser.getPos() == 0) {
                seatInfo.position = 0;
                seatInfo.left = 0;
                seatInfo.top = 0;
                seatInfo.right = 1;
                seatInfo.bottom = 1;
                seatInfo.uid = rtcUser.getUid();
                mSeatInfo.add(seatInfo);
            } else if (rtcUser.getPos() == 1) {
                seatInfo.position = 1;
                seatInfo.left = 0.68f;
                seatInfo.top = 0.202f;
                seatInfo.right = 1;
                seatInfo.bottom = 0.362f;
                seatInfo.uid = rtcUser.getUid();
                mSeatInfo.add(seatInfo);
            } else if (rtcUser.getPos() == 2) {
                seatInfo.position = 2;
                seatInfo.left = 0.68f;
                seatInfo.top = 0.362f;
                seatInfo.right = 1;
                seatInfo.bottom = 0.52199996f;
                seatInfo.uid = rtcUser.getUid();
                mSeatInfo.add(seatInfo);
            }
        }
        return mSeatInfo;
    }

    /**
     * Compares index by index using only uid and pos, so the same users in a different order count
     * as changed. Both lists null counts as unchanged; one null list, or a size difference, counts
     * as changed.
     */
    public synchronized static boolean hasSeatChanged(List<LinkUser> oldSeat, List<LinkUser> newSeat) {
        if (oldSeat == null && newSeat == null) return false;
        if (oldSeat == null) return true;
        if (newSeat == null) return true;
        if (newSeat.size() != oldSeat.size()) return true;
        for (int i = 0; i < oldSeat.size(); i++) {
            LinkUser oldSeatInfo = oldSeat.get(i);
            LinkUser newSeatInfo = newSeat.get(i);
            if ((oldSeatInfo.getUid() != newSeatInfo.getUid()) || oldSeatInfo.getPos() != newSeatInfo.getPos()) {
                return true;
            }
        }
        return false;
    }
}
