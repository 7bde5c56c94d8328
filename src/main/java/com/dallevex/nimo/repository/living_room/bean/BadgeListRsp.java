/*
 * Maps a badge-list response envelope of code, message and data. Data carries the room badge
 * status, a ticket gift id, a fan gift value, two counts, the worn badge and the badge list. The
 * field names match the keys of the sample JSON exactly.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.entity.common.BadgeBean;

import java.util.List;

public class BadgeListRsp {

    /**
     * code : 0
     * message :
     * data : {"currentRoomBadgeStatus":1,"ticketGiftId":31385,"fanGift":1,"badgeCount":2,"totalCount":2,"list":[{"badgeId":12181,"badgeName":"acs","badgeDesc":"asds"},{"badgeId":12182,"badgeName":"ttt","badgeDesc":"ttt"}],"wearBadgeInfo":{"badgeId":12182,"badgeName":"ttt","badgeDesc":"ttt"}}
     */

    public int code;
    public String message;
    /**
     * Has no initializer, so it stays null unless something assigns it; check it before reading
     * nested fields.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * currentRoomBadgeStatus : 1     // -1:代表非粉丝群褡襻主播 0:未创建徽章 1: 草稿状态 2: 待审核 3: 审核通过 4: 审核不通过 5: normal
         * ticketGiftId : 31385
         * fanGift : 1
         * badgeCount : 2
         * totalCount : 2
         * list : [{"badgeId":12181,"badgeName":"acs","badgeDesc":"asds"},{"badgeId":12182,"badgeName":"ttt","badgeDesc":"ttt"}]
         * wearBadgeInfo : {"badgeId":12182,"badgeName":"ttt","badgeDesc":"ttt"}
         */

        public int currentRoomBadgeStatus;
        public int ticketGiftId;
        public int fanGift;
        public int badgeCount;
        public int totalCount;
        /**
         * wearBadgeInfo and the list entries share the BadgeBean type; in the sample the worn
         * badge, id 12182, also appears in the list.
         */
        public BadgeBean wearBadgeInfo;
        public List<BadgeBean> list;
    }
}
