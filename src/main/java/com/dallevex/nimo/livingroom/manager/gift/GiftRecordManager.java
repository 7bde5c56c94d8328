/*
 * Keeps the list of paid gifts the logged-in user receives in a voice room, with a running total
 * value, and tells registered listeners about each change. onGiftReceived filters incoming
 * broadcasts, builds a GiftRecordItem and hands it to addOrMergeRecord. That method either raises
 * the combo of an existing record, found by sender, item type and item count, or appends a new
 * record after evicting the oldest when the list is full. itemsByKey and keysByItem are updated
 * together so that eviction can also drop the lookup key. A change of room id, seen by
 * resetForRoom, onRoomChange or ensureRoom, clears everything and fires the cleared and total
 * callbacks.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GiftRecordManager {

    /**
     * Fallback merge window, used when the combo countdown gives zero or less.
     */
    private static final long DEFAULT_MERGE_WINDOW_MS = 20L * 1000;
    /**
     * Fallback cap on the number of records, used when the AB test value is zero or less.
     */
    private static final int DEFAULT_MAX_SIZE = 1000;
    /**
     * Key made of sender uid, item type and item count, so sends of the same gift with a different
     * per-send count become separate records.
     */
    private static final String RECORD_KEY_FORMAT = "%s_%s_%d";

    private int maxSize;
    private long mergeWindowMs;

    private static class SingletonHolder {
        private static final GiftRecordManager INSTANCE = new GiftRecordManager();
    }

    private long totalPrice = 0;
    /**
     * Records in arrival order; index 0 is the oldest and is the one evicted first.
     */
    private List<GiftRecordItem> records = null;

    /**
     * Latest record for each key; a new combo broadcast looks here for the record it may merge
     * into.
     */
    private Map<String, GiftRecordItem> itemsByKey = null;
    /**
     * Reverse of itemsByKey, used on eviction to find which key to drop.
     */
    private Map<GiftRecordItem, String> keysByItem = null;

    /**
     * Room the current records belong to; it stays 0 until a room is first set.
     */
    private long roomId = 0;

    private List<RecordDataChangeListener> listeners = null;


    public GiftRecordManager() {
        maxSize = ABTestManager.getInstance().getIntConfig("audio_gift_record_max_size", 0);
        if(maxSize <= 0){
            maxSize = DEFAULT_MAX_SIZE;
        }

        // The combo countdown is multiplied by 1000 to give milliseconds, so a countdown of 15
        // gives a 15000 ms window.
        mergeWindowMs = GiftDataListManager.getInstance().getComboCountDown() * 1000;
        if (mergeWindowMs <= 0) {
            mergeWindowMs = DEFAULT_MERGE_WINDOW_MS;
        }

        itemsByKey = new HashMap<>();
        keysByItem = new HashMap<>();
        records = new ArrayList<>();
        listeners = new ArrayList<>();
    }

    public static GiftRecordManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Clears the records only when the room differs from the current one, then adopts the new room
     * id.
     */
    public void resetForRoom(long roomId, String url) {
        if (roomId != this.roomId) {
            this.clear();
        }

        this.roomId = roomId;
    }

    /**
     * 切换房间时调用
     */
    public void onRoomChange(long roomId) {
        LogUtil.d("tmr", "onRoomChange:"+roomId);

        if (roomId != this.roomId) {
            this.clear();
        }

        this.roomId = roomId;
    }

    public void reset() {
        this.clear();
    }

    /**
     * Records only packets with pay type 1002 addressed to the logged-in user, and only in a voice
     * room (template 3) while voice is active.
     */
    public synchronized void onGiftReceived(ChatGiftBean extra) {
        if (null == extra || extra.getPacket() == null) {
            return;
        }

        // Gifts are ignored in any room whose template type is not 3, for guests, and while voice
        // is not active.
        if (LivingRoomManager.getInstance().getTemplateType() != 3) {
            return;
        }

        if (!UserMgr.getInstance().isLoggedIn()) {
            return;
        }

        if (!LivingAudioManager.getInstance().isVoiceActive()) {
            return;
        }

        if (extra.getPacket().getIPayType() == 1002 && extra.getPacket().getLRecipientId() == UserMgr.getInstance().getUdbUserId()) {

            // Runs before the item is built, so records from a previous room are cleared before
            // this gift is added.
            ensureRoom();

            SendItemSubBroadcastPacket subBroadcastPacket = extra.getPacket();

            // build  GiftRecordItem
            GiftRecordItem giftRecordItem = new GiftRecordItem();
            giftRecordItem.setItemPrice(subBroadcastPacket.getFItemPrice());// 2.单价
            giftRecordItem.setComboScore(subBroadcastPacket.getIComboScore());// 3.连送个数
            giftRecordItem.setSenderNickname(subBroadcastPacket.getSSenderNick());//4,送礼人昵称
            giftRecordItem.setItemCount(subBroadcastPacket.getIItemCount());//5,当前礼物送出数量
            giftRecordItem.setCurTime(System.currentTimeMillis());// 6.时间
            giftRecordItem.setGiftIconPath(extra.getExtraInfo());// 7.礼物图标位址
            // Total is price times count times combo score, truncated to long; for example price
            // 2.5, count 1 and combo 3 give 7.
            giftRecordItem.setTotalPrice((long) (subBroadcastPacket.getFItemPrice() * subBroadcastPacket
                    .getIItemCount() * subBroadcastPacket.getIComboScore()));// 设置总价

            // Locale.US keeps the digits in the key the same whatever the device locale is.
            String key = String.format(Locale.US, RECORD_KEY_FORMAT, subBroadcastPacket.getLSenderUid(), subBroadcastPacket.getIItemType(), subBroadcastPacket.getIItemCount());
            addOrMergeRecord(giftRecordItem, key);
        }
    }

    /**
     * Synchronized like onGiftReceived; listeners get onCleared first and then onTotalChanged with
     * 0.
     */
    public synchronized void clear() {
        itemsByKey.clear();
        keysByItem.clear();
        records.clear();
        totalPrice = 0;

        notifyCleared();
        notifyTotalChanged();
    }

    /**
     * Called only from onGiftReceived, so it runs under that method's lock.
     */
    private void addOrMergeRecord(GiftRecordItem item, String key) {
        boolean isInsert = true;

        if (itemsByKey.containsKey(key)) {
            //同一个送礼人,同类型礼物,同一排序数,只在 20 秒（可配）内累计,每超过20秒就开始新排序数统计
            GiftRecordItem virtualRecord = itemsByKey.get(key);
            // A merge needs a higher combo score and arrival within mergeWindowMs of the record's
            // last update; otherwise a new record is added and replaces the lookup entry for the
            // key.
            if (virtualRecord != null
                    && virtualRecord.getComboScore() < item.getComboScore()
                    && (item.getCurTime() - virtualRecord.getCurTime() < mergeWindowMs)) {
                isInsert = false;

                // Only the extra combos are added to the total: price 10, count 1 and combo rising
                // from 3 to 5 add 10 * 1 * 2 = 20.
                totalPrice += virtualRecord.getItemPrice() * virtualRecord.getItemCount() * (item.getComboScore() - virtualRecord.getComboScore());

                // Refreshing the time restarts the window, so a combo keeps merging as long as
                // each step arrives within the window of the step before it.
                virtualRecord.setCurTime(item.getCurTime());// 收到广播的时间
                virtualRecord.setComboScore(item.getComboScore());

                virtualRecord.setTotalPrice((long) (item.getItemPrice() * item.getItemCount() * item.getComboScore()));

                notifyItemChanged(virtualRecord);
            }
        }

        if (isInsert) {
            totalPrice += item.getTotalPrice();

            evictOldest();

            itemsByKey.put(key, item);
            keysByItem.put(item, key);
            records.add(item);

            notifyRecordAdded();
        }

        // Total listeners are told on every call, whether the gift was merged or inserted.
        notifyTotalChanged();
    }

    /**
     * Runs before the add, so with maxSize 1000 the list holds at most 1000 records afterwards.
     */
    private void evictOldest() {
        if (records.size() >= maxSize) {
            // When full, the item at index 0 is dropped together with its key mappings.
            GiftRecordItem oldestItem = records.get(0);

            records.remove(0);
            if (keysByItem.containsKey(oldestItem)) {
                String key = keysByItem.get(oldestItem);
                if (key != null) {
                    itemsByKey.remove(key);
                }
                keysByItem.remove(oldestItem);
            }
        }
    }

    /**
     * Compares by reference, searching from the newest end; returns -1 when the record is no
     * longer in the list.
     */
    private int indexOf(GiftRecordItem item) {
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i) == item)
                return i;
        }

        return -1;
    }

    /**
     * Every callback runs on the thread that changed the data, while this manager's lock is held.
     */
    public interface RecordDataChangeListener {
        void onItemChanged(int index);

        void onTotalChanged(long totalPrice);

        void onRecordAdded();

        void onCleared();
    }

    /**
     * Clears first if the room has changed, then returns the live list itself rather than a copy.
     */
    public List<GiftRecordItem> getRecords() {
        ensureRoom();

        return records;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    /**
     * Compares against the room that LivingRoomManager reports and clears on mismatch, so records
     * do not carry over a room switch even when onRoomChange is not called.
     */
    private void ensureRoom() {
        if (LivingRoomManager.getInstance().getRoomId() != roomId) {
            roomId = LivingRoomManager.getInstance().getRoomId();
            clear();
        }
    }

    private void notifyItemChanged(GiftRecordItem item) {
        for (RecordDataChangeListener listener : listeners) {
            listener.onItemChanged(indexOf(item));
        }
    }

    private void notifyRecordAdded() {
        for (RecordDataChangeListener listener : listeners) {
            listener.onRecordAdded();
        }
    }

    private void notifyTotalChanged() {
        for (RecordDataChangeListener listener : listeners) {
            listener.onTotalChanged(totalPrice);
        }
    }

    private void notifyCleared() {
        for (RecordDataChangeListener listener : listeners) {
            listener.onCleared();
        }
    }

    /**
     * A listener that is already registered is not added a second time.
     */
    public synchronized void addListener(RecordDataChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(RecordDataChangeListener listener) {
        listeners.remove(listener);
    }

}
