/*
 * Fold manager for notices of type 7. Their secondary pacing can come from RoomFollowMsgConfig,
 * and a notice counts as self-related when its payload's fan id equals the current user's uid.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.RoomFollowMsgConfig;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.TransDownAnchorPacketRsp;

public class FoldGameFollowMrg extends FoldBaseMrg {

    public FoldGameFollowMrg() {
        targetType = 7;
        RoomFollowMsgConfig config = SwitchManager.getInstance().getConfig(RoomFollowMsgConfig.class);
        if (config != null) {
            float duration = config.getDuration();
            if (duration > 0) {
                // The configured duration is in seconds: 1.5 becomes 1500 ms. A missing config or
                // a duration of zero or below keeps the 500 ms default.
                secondaryDelayMillis = ((int) (duration * 1000));
            }
        }
    }

    /**
     * The || short-circuits, so a target notice is never also offered to the gift path; false
     * means neither queue took the notice.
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

        if (object instanceof TransDownAnchorPacketRsp) {
            fansId = ((TransDownAnchorPacketRsp) object).getFanId();
        }

        long selfUid = UserMgr.getInstance().getUid();

        // fansId stays 0 for any other payload, and the > 0 check keeps a uid of 0 from matching
        // that default.
        return fansId > 0 && fansId == selfUid;
    }
}
