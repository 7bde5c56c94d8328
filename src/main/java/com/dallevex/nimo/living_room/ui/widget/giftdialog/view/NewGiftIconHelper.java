/*
 * Tracks, per gift, how many times its NEW badge has been shown, storing the count in the
 * "living_preference" store under a key built from the gift id and special id. The count stops at
 * 2. recordNewGiftShown increments it for new gifts, getShownCount reads it, and markGiftSeen
 * jumps straight to 2.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.List;
import java.util.Locale;

public class NewGiftIconHelper {

    private NewGiftIconHelper() {
    }

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class SingletonHolder {
        private static final NewGiftIconHelper INSTANCE = new NewGiftIconHelper();
    }

    /**
     * Skips null entries, gifts without bIsNew, and gifts already at 2. For example, a stored
     * count of 1 becomes 2, and after that the gift is skipped.
     */
    public void recordNewGiftShown(List<GiftItem> gifts) {
        if (gifts == null) {
            return;
        }
        for (int i = 0; i < gifts.size(); i++) {
            GiftItem gift = gifts.get(i);
            if (gift == null || !gift.bIsNew) {
                continue;
            }
            int shownCount = getShownCount(gift);
            if (shownCount >= 2) {
                continue;
            }
            String key = buildPreferenceKey(gift.getIGiftId(), gift.getISpecialId());
            shownCount = shownCount + 1;
            SharedPreferenceManager.putInt("living_preference", key, shownCount);
        }
    }

    /**
     * 获取显示次数
     *
     * @param gift 礼物信息
     * @return 显示第几次
     */
    public int getShownCount(GiftItem gift) {
        String key = buildPreferenceKey(gift.getIGiftId(), gift.getISpecialId());
        return SharedPreferenceManager.getInt("living_preference", key, 0);
    }


    public static NewGiftIconHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 标记该礼物已经全部显示过NEW标
     *
     * @param iGiftId 礼物id
     */
    public static void markGiftSeen(int iGiftId, int iSpecialId) {
        // 直接设置为2次达到数量要求
        SharedPreferenceManager.putInt("living_preference", buildPreferenceKey(iGiftId, iSpecialId), 2);
    }

    private static String buildPreferenceKey(int iGiftId, int iSpecialId) {
        // Locale.US keeps the digits ASCII on any device locale; gift 101 with special id 0 gives
        // "gift_new_101_0".
        return String.format(Locale.US, "gift_new_%d_%d", iGiftId, iSpecialId);
    }

}
