/*
 * Rebuilds a GiftCategory from the server's tab list, turning each tab's gift ids into laid-out
 * pages and remembering which room the build belongs to. The same category object is cleared and
 * refilled on each build, so anyone holding it sees the new contents.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftPageWrapper {
    private boolean hasFortuneGift = false;
    private final GiftCategory category = new GiftCategory();
    private long roomId;

    /**
     * Tabs with no ids, or whose ids resolve to no shown gift, add nothing, so tab pages and
     * indicators stay paired.
     */
    public void buildPages(HashMap<Integer, GiftItem> allGifts, HashMap<Integer, GiftItem> replaceGifts, ArrayList<GiftTab> tabs, long lastSelectGiftId, int lastSelectTabId, long roomId) {
        hasFortuneGift = false;
        category.clear();
        if (tabs != null && !tabs.isEmpty()) {
            final int count = tabs.size();
            for (int i = 0; i < count; i++) {
                GiftTab tabItem = tabs.get(i);
                ArrayList<Integer> giftIds = tabItem.getVGiftId();
                if (null == giftIds || giftIds.isEmpty()) {
                    continue;
                }
                ArrayList<GiftItem> gifts = new ArrayList<>();
                int giftCount = giftIds.size();
                for (int j = 0; j < giftCount; j++) {
                    Integer id = giftIds.get(j);
                    GiftItem item = null;
                    // Replacement gifts take precedence, ids found in neither map are skipped, and
                    // only items with iShowType 1 are kept.
                    if (replaceGifts.containsKey(id)) {
                        item = (GiftItem) replaceGifts.get(id).clone();
                    } else if (allGifts.containsKey(id)) {
                        item = (GiftItem) allGifts.get(id).clone();
                    }
                    if (null != item && item.iShowType == 1) {
                        // Sets hasFortuneGift when tGiftPlay.iPlay is 6; the switch is posted
                        // once, after all tabs are built.
                        if (item.tGiftPlay.iPlay == 6) {
                            hasFortuneGift = true;
                        }
                        //处理最近一次选择的礼物,将它放到第一项。
                        if (lastSelectGiftId == id && lastSelectTabId == tabItem.iTabId) {
                            // The long id is compared with the unboxed Integer. For example, ids
                            // 3, 7, 9 with last selection 7 in this tab give the order 7, 3, 9,
                            // while the same gift in another tab keeps its place.
                            gifts.add(0, item);
                            continue;
                        }
                        gifts.add(item);
                    }
                }
                if (!gifts.isEmpty()) {
                    // Each tab gets two layouts from transformRows, one for each boolean flag,
                    // before its indicator is added.
                    category.addTab(RowDataTransformHelper.getInstance().transformRows(gifts, true), true);
                    category.addTab(RowDataTransformHelper.getInstance().transformRows(gifts, false), false);
                    category.addTabIndicator(tabItem);
                }
            }

            if (hasFortuneGift) {
                NiMoMessageBus.getInstance().with("messagebus_living_fortune_float_switch", Boolean.class).post(true);
            }
        }
        // Set even when there are no tabs, so getCategory then returns the cleared category for
        // this room.
        this.roomId = roomId;
    }

    /**
     * Null for any other room id.
     */
    public GiftCategory getCategory(long roomId) {
        if (this.roomId == roomId) {
            return category;
        }
        return null;
    }

    public boolean hasFortuneGift() {
        return hasFortuneGift;
    }
}
