/*
 * Keeps the room's gift items by id, with a separate map of replacement gifts that take
 * precedence. It rebuilds the tab pages through GiftPageWrapper each time a response is applied.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 里面获取到的最终的 需要显示出来的 GiftItem的数据
 */
public class GiftList {
    private HashMap<Integer, GiftItem> allGifts = new HashMap<>();
    private HashMap<Integer, GiftItem> replaceGifts = new HashMap<>();
    private GiftPageWrapper pageWrapper = new GiftPageWrapper();

    /**
     * Clears and then refills, so a duplicate id keeps the last item; items must be non-null.
     */
    private void putGifts(List<GiftItem> items) {
        allGifts.clear();
        for (int i = 0; i < items.size(); i++) {
            GiftItem item = items.get(i);
            allGifts.put(item.iGiftId, item);
        }
    }

    private void putReplaceGifts(ArrayList<GiftItem> replaceItems) {
        replaceGifts.clear();

        if (replaceItems != null && replaceItems.size() > 0) {
            for (int i = 0; i < replaceItems.size(); i++) {
                // Keyed by getIGiftId, so later duplicates replace earlier ones.
                GiftItem item = (GiftItem) replaceItems.get(i).clone();
                replaceGifts.put(item.getIGiftId(), item);
            }
        }
    }

    public GiftCategory getGiftCategory(long roomId) {
        return pageWrapper.getCategory(roomId);
    }

    public boolean hasGifts() {
        return pageWrapper.hasFortuneGift();
    }

    /**
     * 获取礼物. 优先获取替换的礼物
     */
    public GiftItem getGiftItem(int giftId) {
        GiftItem giftItem = null;
        // A replacement with the same id wins over the base gift; the result is null when neither
        // map has the id.
        if (!replaceGifts.isEmpty()) {
            giftItem = replaceGifts.get(giftId);
        }
        return giftItem == null ? allGifts.get(Integer.valueOf(giftId)) : giftItem;
    }

    public void clearReplaceGifts() {
        replaceGifts.clear();
    }

    public void updateGiftList(GetGiftListByRoomRsp rsp) {
        // A missing or empty list keeps the previous gifts or replacements. Pages are still
        // rebuilt every time, with -1 standing for no remembered gift or tab.
        if (null != rsp.getVGiftItem() && !rsp.getVGiftItem().isEmpty()) {
            putGifts(rsp.getVGiftItem());
        }

        if (null != rsp.getVReplaceItem() && !rsp.getVReplaceItem().isEmpty()) {
            putReplaceGifts(rsp.getVReplaceItem());
        }

        //上次选择的礼物和tab从SP里读
        pageWrapper.buildPages(allGifts, replaceGifts, rsp.getVGiftTab(), getSelectedGiftId(), getSelectedTabId(), rsp.getLRoomId());
    }

    private long getSelectedGiftId() {
        return SharedPreferenceManager.getLong("living_preference", "messagebus_gift_select", -1L);
    }

    private int getSelectedTabId() {
        return SharedPreferenceManager.getInt("living_preference", "messagebus_gift_from_tabid_send", -1);
    }
}
