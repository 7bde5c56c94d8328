/*
 * Fold manager for notices of type 16. Their secondary pacing can come from RoomEnterMsgConfig,
 * and a notice counts as self-related when the entering user's id in a NewUserEnterRoomNotice
 * payload equals the current uid.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomEnterMsgConfig;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

public class FoldShowEnterRoomMrg extends FoldBaseMrg{

    public FoldShowEnterRoomMrg() {
        targetType = 16;
        RoomEnterMsgConfig roomEnterMsgConfig = SwitchManager.getInstance().getConfig(RoomEnterMsgConfig.class);
        if (roomEnterMsgConfig != null) {
            float duration = roomEnterMsgConfig.getDuration();
            if (duration > 0) {
                // Converts configured seconds to milliseconds, for example 2.5 to 2500; a null
                // config or a duration of zero or below leaves 500 ms.
                secondaryDelayMillis = ((int) (duration * 1000));
            }
        }
    }

    /**
     * Stops after the target path accepts the notice; gifts reach the primary queue only when the
     * target check fails.
     */
    @Override
    public boolean enqueueNotice(AbsNotice noticeBean) {
        //目标类型消息进入secondary queue，折叠礼物进入primary queue
        return enqueueTargetNotice(noticeBean) || enqueueGiftNotice(noticeBean);
    }

    /**
     * secondary 中自己相关的消息优先展示
     */
    @Override
    public boolean isRelevant(AbsNotice noticeBean) {
        return isSelfRelevant(noticeBean);
    }

    @Override
    public boolean isSelfRelevant(AbsNotice papayaNoticeRsp) {
        Object object = papayaNoticeRsp.getData();
        long fansId = 0;

        if (object instanceof NewUserEnterRoomNotice) {
            fansId = ((NewUserEnterRoomNotice) object).getLUserId();
        }

        long selfUid = UserMgr.getInstance().getUid();

        // Other payload types leave the id at 0, which never matches because of the positive-id
        // requirement.
        return fansId > 0 && fansId == selfUid;
    }
}
