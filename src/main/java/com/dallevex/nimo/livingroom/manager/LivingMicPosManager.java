/*
 * Keeps, for each room id, the on-screen rectangles of two linked microphone slots, each slot
 * holding a layout rect plus a v rect and an a rect. One lazily created instance builds a default
 * two-slot set once. updateMicPos starts from copyDefaultInfo, overwrites slots from a server box
 * list and stores the result under the room id. getRoomRects reads that entry and removeRoomRects
 * drops it. The map is a plain HashMap shared by every caller of the instance.
 */
package com.dallevex.nimo.livingroom.manager;

import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;
import com.calnorel.wup.nimobase.ShowMicBox;
import com.calnorel.wup.nimobase.ShowMicRect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingMicPosManager {

    /**
     * Latest rect set per room id. A room with no entry here gets null from getRoomRects, not the
     * defaults.
     */
    private Map<Long, LinkMicPosRectsInfo> rectsByRoom;
    private static LivingMicPosManager instance;
    /**
     * Built once in the constructor and never put in the map. updateMicPos edits the result of
     * copyDefaultInfo rather than this object.
     */
    private LinkMicPosRectsInfo defaultInfo;

    private LivingMicPosManager() {
        rectsByRoom = new HashMap();
        defaultInfo = createDefaultInfo();
    }

    /**
     * The lock is taken only while instance is still null, so later calls return without
     * synchronizing.
     */
    public static LivingMicPosManager getInstance() {
        if (instance == null) {
            synchronized (LivingMicPosManager.class) {
                if (instance == null) {
                    instance = new LivingMicPosManager();
                }
            }
        }
        return instance;
    }


    /**
     * Box list entries are used only when the list holds at least two of them. With a null, empty
     * or one-entry list, the room is stored with the unchanged defaults. Entries past index 1 are
     * ignored. A null entry at index 0 or 1 keeps that slot's default. Each call replaces the
     * room's previous entry as a whole.
     */
    public void updateMicPos(long roomId, List<ShowMicBox> showMicBox) {
        LinkMicPosRectsInfo linkMicPosRectsInfo = copyDefaultInfo();
        if (showMicBox != null && showMicBox.size() > 1) {
            ShowMicBox micBox = showMicBox.get(0);
            if (null != micBox) {
                LinkMicPosRectsInfo.LinkMicPosRects firstRect = buildRects(micBox);
                linkMicPosRectsInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, firstRect);
            }
            micBox = showMicBox.get(1);
            if (null != micBox) {
                LinkMicPosRectsInfo.LinkMicPosRects secondRect = buildRects(micBox);
                linkMicPosRectsInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, secondRect);
            }
        }
        putRoomRects(roomId, linkMicPosRectsInfo);

    }

    /**
     * Each server rect is copied field by field: tRectTop goes to the layout rect, tRectV to v and
     * tRectA to a. A null server rect leaves that part unset instead of falling back to the
     * default. Because the whole slot is replaced, a box with tRectV null yields a slot with no v
     * rect at all.
     */
    private LinkMicPosRectsInfo.LinkMicPosRects buildRects(ShowMicBox showMicBox) {
        LinkMicPosRectsInfo.LinkMicPosRects rects = new LinkMicPosRectsInfo.LinkMicPosRects();
        if (showMicBox.tRectTop != null) {
            LinkMicPosRectsInfo.LinkMicItemPosRect layoutRects = new LinkMicPosRectsInfo.LinkMicItemPosRect(showMicBox.tRectTop.fX,
                    showMicBox.tRectTop.fY, showMicBox.tRectTop.fW, showMicBox.tRectTop.fH);
            rects.setLayoutRect(layoutRects);
        }

        if (showMicBox.tRectV != null) {
            LinkMicPosRectsInfo.LinkMicItemPosRect vRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(showMicBox.tRectV.fX,
                    showMicBox.tRectV.fY, showMicBox.tRectV.fW, showMicBox.tRectV.fH);
            rects.setvRect(vRect);
        }

        if (showMicBox.tRectA != null) {
            LinkMicPosRectsInfo.LinkMicItemPosRect aRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(showMicBox.tRectA.fX,
                    showMicBox.tRectA.fY, showMicBox.tRectA.fW, showMicBox.tRectA.fH);
            rects.setaRect(aRect);
        }

        return rects;
    }

    public LinkMicPosRectsInfo copyDefaultInfo() {
        return defaultInfo.copyLinkMicPosRectsInfo();
    }


    /**
     * Returns null for a room that never got an update or was removed.
     */
    public LinkMicPosRectsInfo getRoomRects(long roomId) {
        LinkMicPosRectsInfo rects = null;
        if (rectsByRoom.containsKey(roomId)) {
            rects = rectsByRoom.get(roomId);
        }
        return rects;
    }

    private void putRoomRects(long roomId, LinkMicPosRectsInfo rects) {
        rectsByRoom.put(roomId, rects);
    }

    /**
     * Unknown room ids are ignored.
     */
    public void removeRoomRects(long roomId) {
        if (rectsByRoom.containsKey(roomId)) {
            rectsByRoom.remove(roomId);
        }
    }


    /**
     * 两个主体的默认位置配置。
     */
    private LinkMicPosRectsInfo createDefaultInfo() {
        // Both slots are always present in the template, keyed LIVING_FIRST_MIC and
        // LIVING_SECOND_MIC.
        LinkMicPosRectsInfo defaultInfo = new LinkMicPosRectsInfo();
        defaultInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, createFirstMicRects());
        defaultInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, createSecondMicRects());
        return defaultInfo;
    }

    /**
     * 第一个主体的默认位置
     *
     * @return 返回包含主体显示位置的包裹容器。
     */
    private LinkMicPosRectsInfo.LinkMicPosRects createFirstMicRects() {
        LinkMicPosRectsInfo.LinkMicPosRects firstMicRects = new LinkMicPosRectsInfo.LinkMicPosRects();
        //主体布局位置。
        LinkMicPosRectsInfo.LinkMicItemPosRect layoutRects = new LinkMicPosRectsInfo.LinkMicItemPosRect(0.0213f, 0.3374f, -1, 0.1232f);
        // Layout at x 0.0213 and y 0.3374 with height 0.1232.
        firstMicRects.setLayoutRect(layoutRects);

        LinkMicPosRectsInfo.LinkMicItemPosRect vRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0f, 0, 1f, 1f);
        // The v rect spans the full unit area from (0,0) to (1,1).
        firstMicRects.setvRect(vRect);

        LinkMicPosRectsInfo.LinkMicItemPosRect aRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0.6f, 0.4f, 0.4f);
        // The a rect is 0.4 by 0.4 at y 0.6, so its bottom edge reaches 0.6 + 0.4 = 1.0.
        firstMicRects.setaRect(aRect);
        return firstMicRects;
    }

    /**
     * 第二个主体的默认位置
     *
     * @return 返回包含主体显示位置的包裹容器。
     */
    private LinkMicPosRectsInfo.LinkMicPosRects createSecondMicRects() {
        LinkMicPosRectsInfo.LinkMicPosRects secondMicRects = new LinkMicPosRectsInfo.LinkMicPosRects();
        //主体布局位置。
        LinkMicPosRectsInfo.LinkMicItemPosRect layoutRects = new LinkMicPosRectsInfo.LinkMicItemPosRect(0.0213f, 0.4729f, -1, 0.1232f);
        // Only y differs from the first slot: 0.4729 - 0.3374 = 0.1355. That exceeds the height
        // 0.1232, so the two layout rects leave a 0.0123 gap.
        secondMicRects.setLayoutRect(layoutRects);

        LinkMicPosRectsInfo.LinkMicItemPosRect vRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0f, 0f, 1f, 1f);
        secondMicRects.setvRect(vRect);

        LinkMicPosRectsInfo.LinkMicItemPosRect aRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0, 0.4f, 0.4f);
        // Unlike the first slot, the a rect sits at (0,0) rather than y 0.6.
        secondMicRects.setaRect(aRect);
        return secondMicRects;

    }

}
