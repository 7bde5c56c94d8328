/*
 * Unconditional strategy used for variant c. Each showGuide call posts the guide event and calls
 * GuideManager.saveGiftUdbid, with no balance or gift check.
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.event.LivingGiftGuideEvent;

public class ShowGiftGuide extends BaseGiftGuide {
    @Override
    void showGuide() {
        EventBusManager.post(new LivingGiftGuideEvent());
        GuideManager.getInstance().saveGiftUdbid();
    }
}
