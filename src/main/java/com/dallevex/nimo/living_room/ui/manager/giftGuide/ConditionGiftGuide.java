/*
 * Shows the gift guide only when the user's diamond balance is zero and the room has gifts. It
 * does so by posting a LivingGiftGuideEvent and then calling GuideManager.saveGiftUdbid.
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.event.LivingGiftGuideEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;

/**
 * A组：
 *
 * 有礼物的房间：钻石数量为0，才展示新手引导。
 * 无礼物房间：不展示新手引导。
 */
public class ConditionGiftGuide extends BaseGiftGuide {

    @Override
    void showGuide() {
        // Both conditions must hold. A balance of 5 with gifts, or a balance of 0 without gifts,
        // does nothing.
        if(BalanceManager.getInstance().getDiamond() == 0 && GiftDataListManager.getInstance().hasGifts()) {
            EventBusManager.post(new LivingGiftGuideEvent());
            GuideManager.getInstance().saveGiftUdbid();
        }
    }
}
