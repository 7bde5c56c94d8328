/*
 * Plain data holders for live-room events: gift sends, raffles, treasure and system notices,
 * lottery marquees, and noble and guard notices. Most extend the member-less EmptyGamePacket, so
 * any of them can be handled as that one type; LotteryMarqueItem and MessageBoardGiftItemSuccess
 * do not. Fields are mostly public and mutable, and MessageBoardGiftItemSuccess is built by
 * copying a SendItemSuccess.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.utils;

import java.util.ArrayList;

public final class GamePacket {

    /**
     * Has no members; it only gives the packet classes a common type.
     */
    public static class EmptyGamePacket {

    }

    /**
     * requestType is inherited by SendItemSuccess and starts at 0.
     */
    public static class BaseGamePacketReq extends EmptyGamePacket {
        public int requestType;
    }

    public static class RafflePacket extends EmptyGamePacket {
        public String raffleId;

        public RafflePacket(String raffleId) {
            this.raffleId = raffleId;
        }
    }

    public enum DisplayType {
        /**
         * 无显示
         */
        NONE, /// 无显示
        /**
         * 跑马灯显示
         */
        MARQUEE, /// 跑马灯显示
        /**
         * 顶部滚动条显示
         */
        INSIDE_BANNER, /// 顶部滚动条显示
        /**
         * 跑马灯+顶部滚动条显示
         */
        BROADCAST_BANNER,

    }

    public static class TreasurePacket extends EmptyGamePacket {
        public String title;
        public String content;

        public TreasurePacket(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    public static class SystemNotice extends EmptyGamePacket {
        public String title;
        public String message;

        public SystemNotice(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    /**
     * for barrage
     */
    public static class SendItemSuccess extends BaseGamePacketReq {
        public int giftType;                               /*礼物Id*/
        public String giftName;
        public int giftCount;                           /*赠送礼物个数*/
        public long senderUid;                          /*赠送人Uid*/
        public long receiverUid;                        /*赠送的主播Uid*/
        public String senderName;                               /*赠送人名字*/
        public int comboCount;                            /*连击数*/
        public int comboLevel;
        public int giftStatus;                          /*礼物状态*/
        public int priceLevel;                            /*倍数*/
        public int rewardCount;
        public String receiverName;                       /*接收者昵称*/
        public int giftLevel;                         /*礼物等级*/
        public String message;                           /*文本信息*/
        public long timestamp;                        /*时间戳*/
        public int sourceType;                         /*来源类型*/
        public DisplayType displayType;                           /*显示类型*/
        public boolean isSilent;                                   /*是否静默礼物*/
        public boolean isHidden;                                 /*是否隐藏的礼物*/
        public int extraValue;                         /*扩展值*/
        public boolean isAnonymous = false;        //是否是匿名
        public boolean isAutoSend = false;          // 是否是自动发送礼物
        public boolean isVisible = true;           // 是否是显示的礼物
        public int extraCount = 0;                      // 额外增加的礼物个数
    }

    public static class LotteryMarque extends EmptyGamePacket {
        /**
         * Keeps the list passed in rather than a copy, so later changes to that list show through.
         */
        public ArrayList<LotteryMarqueItem> items;

        public LotteryMarque(ArrayList<LotteryMarqueItem> items) {
            this.items = items;
        }
    }


    public static class LotteryMarqueItem {
        public String userName;
        public String prizeName;

        public LotteryMarqueItem(String userName, String prizeName) {
            this.userName = userName;
            this.prizeName = prizeName;
        }
    }

    public static class NobleNotice extends EmptyGamePacket {

        /**
         * Not final: assigning it changes both the default level of later instances and what
         * hasLevel treats as no level.
         */
        public static int NO_LEVEL = -1;

        public String presenterName;
        public String userName;
        public long uid;

        public int level = NO_LEVEL;

        /**
         * True when level holds anything other than NO_LEVEL, including 0.
         */
        public boolean hasLevel() {
            return !(level == NO_LEVEL);
        }
    }

    public static class GuardNoticeInfo extends EmptyGamePacket {
        /**
         * Package-private; code outside this package reads it through getNotice.
         */
        GuardNotice notice;

        public GuardNoticeInfo(GuardNotice notice) {
            this.notice = notice;
        }

        public GuardNotice getNotice() {
            return notice;
        }
    }

    /**
     * Adds presenterName2, userName2 and uid2 beside the inherited presenterName, userName and
     * uid; the two sets are separate fields.
     */
    public static final class GuardNotice extends NobleNotice {

        /**
         * Starts at NO_LEVEL, apart from the inherited level field.
         */
        public int guardLevel = NO_LEVEL;
        public int month;
        public int lastLevel;
        public int nobleLevel;

        public String presenterName2;
        public String userName2;
        public long uid2;

        public long pid;

        public boolean showAsMarquee;
        public boolean showAsBarrage;

        /**
         * lastLevel 0 counts as new, so guardLevel 2 with lastLevel 0 is both new and upgraded.
         */
        public boolean isNewGuard() {
            return lastLevel == 0;
        }

        public boolean isUpgraded() {
            return guardLevel > lastLevel;
        }

        @Override
        public String toString() {
            // The labels presenterName, mUserName and uid print presenterName2, userName2 and
            // uid2; level and the inherited names are left out.
            return "GuardNotice{" +
                    "guardLevel=" + guardLevel +
                    ", presenterName='" + presenterName2 + '\'' +
                    ", mUserName='" + userName2 + '\'' +
                    ", mMonth=" + month +
                    ", uid=" + uid2 +
                    ", pid=" + pid +
                    ", mLastLevel=" + lastLevel +
                    ", mNobelLevel=" + nobleLevel +
                    ", showAsMarquee=" + showAsMarquee +
                    ", showAsBarrage=" + showAsBarrage +
                    '}';
        }
    }

    /**
     * 用于消息面板
     */
    public static final class MessageBoardGiftItemSuccess {
        public int giftType;
        public String giftName;
        public int giftCount;
        public long senderUid;
        public long receiverUid;
        public String senderName;
        public int comboCount;
        public int comboLevel;
        public int giftStatus;
        public int priceLevel;
        public int rewardCount;
        public String receiverName;
        public int giftLevel;
        public String message;
        public long timestamp;
        public int sourceType;
        public DisplayType displayType;
        public boolean isSilent;
        public boolean isAnonymous = false;
        public boolean isAutoSend = false;
        /**
         * An int here, unlike the boolean in SendItemSuccess; the constructor fills it from
         * extraValue.
         */
        public int isHidden;

        public boolean isVisible = true;

        public int extraCount = 0;

        /**
         * Copies field by field from a SendItemSuccess; strings and displayType are shared
         * references, and requestType and the source's boolean isHidden are not carried over.
         */
        public MessageBoardGiftItemSuccess(SendItemSuccess giftItemSuccess) {
            giftType = giftItemSuccess.giftType;
            giftName = giftItemSuccess.giftName;
            giftCount = giftItemSuccess.giftCount;
            senderUid = giftItemSuccess.senderUid;
            receiverUid = giftItemSuccess.receiverUid;
            senderName = giftItemSuccess.senderName;
            comboCount = giftItemSuccess.comboCount;
            comboLevel = giftItemSuccess.comboLevel;
            giftStatus = giftItemSuccess.giftStatus;
            priceLevel = giftItemSuccess.priceLevel;
            rewardCount = giftItemSuccess.rewardCount;
            receiverName = giftItemSuccess.receiverName;
            giftLevel = giftItemSuccess.giftLevel;
            message = giftItemSuccess.message;
            timestamp = giftItemSuccess.timestamp;
            sourceType = giftItemSuccess.sourceType;
            displayType = giftItemSuccess.displayType;
            isSilent = giftItemSuccess.isSilent;
            isAnonymous = giftItemSuccess.isAnonymous;
            isAutoSend = giftItemSuccess.isAutoSend;
            isVisible = giftItemSuccess.isVisible;
            extraCount = giftItemSuccess.extraCount;
            isHidden = giftItemSuccess.extraValue;
        }
    }
}
