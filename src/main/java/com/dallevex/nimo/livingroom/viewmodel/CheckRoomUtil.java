/*
 * Static checks that compare an id with the room the app is currently in, as held by the living
 * room and media session managers.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ToastUtil;

public class CheckRoomUtil {

    static final String roomIdSwitchKey = "checkRoomIdSwitch";
    /**
     * @return true Check success
     */
    public static boolean checkRoomIdSwitch(RoomBean bean) {
        // The check is on when the A/B config is missing (default 1). It fails, with a toast, only
        // for a non-null bean whose id differs from the media line id; a null bean passes.
        if (1 == ABTestManager.getInstance().getIntConfig(roomIdSwitchKey, 1)
            && null != bean
            && LivingMediaSessionManager.getInstance().getLineId() != bean.getId()) {
            ToastUtil.showShortResource(R.string.gift_consume_failed);
            return false;
        }
        return true;
    }

    public static boolean isNotCurrentLiveRoom(long udbId) {
        return LivingRoomManager.getInstance().getAnchorId() != udbId;
    }

    public static boolean isNotCurrentMediaRoom(long roomId) {
        return LivingRoomManager.getInstance().getRoomId() != roomId;
    }
}
