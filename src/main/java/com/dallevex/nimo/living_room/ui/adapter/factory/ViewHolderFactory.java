/*
 * Base for chat-list view-holder factories: fixes the view-type numbers, maps incoming message
 * types to them, and leaves holder creation and binding to subclasses. resolveViewType first
 * handles message types 11 and 2, whose view type depends on the message's data. It then looks the
 * type up in viewTypeMap and falls back to TYPE_DEFAULT. Subclasses add to the map through
 * registerViewType from their constructors, after this constructor has filled it.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory;

import android.view.ViewGroup;

import com.dallevex.nimo.entity.common.TransDownRankUpRsp;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewHolderFactory {

    /**
     * View-type numbers; all are instance constants except TYPE_ROYAL_CHAT, and no two share a
     * value.
     */
    public final int TYPE_DEFAULT = 0;
    public final int TYPE_CHAT = 1;
    public final int TYPE_GIFT = 2;
    public final int TYPE_FOLLOW_ANCHOR = 3;
    public final int TYPE_SYSTEM_MSG = 4;
    public final int TYPE_SYSTEM_FORBID = 5;
    public final int TYPE_RANK_UP = 7;
    public final int TYPE_RANK_UP_GUEST = 8;
    public final int TYPE_WINNING = 9;
    public final int TYPE_MANAGER = 10;
    public final int TYPE_ROOM_NOTICE = 11;
    public final int TYPE_SENSITIVE_WORD = 12;
    public final int TYPE_FAVOR = 13;
    public final int TYPE_USER_ENTER = 14;
    public final int TYPE_FOLLOW_GUIDE = 15;
    public final int TYPE_SPEAK_GUIDE = 16;
    public final int TYPE_ANCHOR_LEVEL_UP = 17;
    public final int TYPE_BOX_GIFT_WINNER = 18;
    public final int TYPE_QUIZ_RECORD = 19;
    public final int TYPE_QUIZ_WINNER = 20;
    public final int TYPE_FANS_LEVEL_UP = 21;
    public final int TYPE_RES_ANCHOR_RANK_UP = 22;
    public final int TYPE_LUCKY_GIFT_WINNER = 23;
    public static final int TYPE_ROYAL_CHAT = 24;
    public final int TYPE_PICK_ME = 25;
    public final int TYPE_UNUSED_26 = 26;
    public final int TYPE_AUTH = 27;
    public final int TYPE_SHARE_COMBO = 28;
    public final int TYPE_UNUSED_29 = 29;
    public final int TYPE_INTER_GIFT = 30;
    public final int TYPE_PAY_CHAT = 31;
    // Message type -> view type
    protected Map<Integer, Integer> viewTypeMap;
    /**
     * Set once by the subclass through the constructor; when true, chat messages skip the pay-chat
     * and royal-chat checks in resolveViewType.
     */
    protected boolean isVoiceRoom;

    protected ViewHolderFactory(boolean isVoiceRoom) {
        viewTypeMap = new HashMap<>();
        this.isVoiceRoom = isVoiceRoom;
        // Several message types share a view type: 1, 17, 27 and 34 all render as TYPE_SYSTEM_MSG.
        viewTypeMap.put(3, TYPE_GIFT);
        viewTypeMap.put(2, TYPE_CHAT);
        viewTypeMap.put(7, TYPE_FOLLOW_ANCHOR);
        viewTypeMap.put(1, TYPE_SYSTEM_MSG);
        viewTypeMap.put(17, TYPE_SYSTEM_MSG);
        viewTypeMap.put(27, TYPE_SYSTEM_MSG);
        viewTypeMap.put(34, TYPE_SYSTEM_MSG);
        viewTypeMap.put(8, TYPE_SYSTEM_FORBID);
        viewTypeMap.put(12, TYPE_WINNING);
        viewTypeMap.put(13, TYPE_MANAGER);
        viewTypeMap.put(14, TYPE_ROOM_NOTICE);
        viewTypeMap.put(16, TYPE_USER_ENTER);
        viewTypeMap.put(20, TYPE_ANCHOR_LEVEL_UP);
        viewTypeMap.put(21, TYPE_BOX_GIFT_WINNER);
        viewTypeMap.put(22, TYPE_QUIZ_RECORD);
        viewTypeMap.put(23, TYPE_QUIZ_WINNER);
        viewTypeMap.put(24, TYPE_FANS_LEVEL_UP);
        viewTypeMap.put(25, TYPE_RES_ANCHOR_RANK_UP);
        viewTypeMap.put(31, TYPE_AUTH);
        viewTypeMap.put(32, TYPE_SHARE_COMBO);
    }

    /**
     * For message types 11 and 2 the data must be non-null and of the class it is cast to;
     * otherwise the cast or the field read throws.
     */
    protected int resolveViewType(LivingRoomMessageEvent m) {
        int messageType = m.type;
        Object data = m.getData();
        // Type 11 never reaches the map: a rank-up payload whose type is 0 gives TYPE_RANK_UP, and
        // any other value gives TYPE_RANK_UP_GUEST.
        if (messageType == 11) {
            if (((TransDownRankUpRsp) data).getType() == 0) {
                return TYPE_RANK_UP;
            } else {
                return TYPE_RANK_UP_GUEST;
            }
        } else if (messageType == 2) {
            MessageNotice notice = (MessageNotice) data;

            // Sensitive-word detection is checked first and wins in both room kinds.
            if (notice.bFindSWord) {
                return TYPE_SENSITIVE_WORD;
            } else if (isVoiceRoom) {
                if (notice.bIsPickMe) {
                    return TYPE_PICK_ME;
                }

                if (LivingTempUtil.isInterGift(notice.tMessageBussInfo)) {
                    return TYPE_INTER_GIFT;
                }
            } else {
                // Order matters here: pay chat wins over a mention of the current user, which wins
                // over royal level, pick-me and inter-gift.
                if (notice.tMessageBussInfo != null && notice.tMessageBussInfo.iIsPayChat == 1) {
                    return TYPE_PAY_CHAT;
                }
                // A mention of the current user rewrites the notice's royal level to -99, so later
                // readers of this same notice see that value; the row still resolves to
                // TYPE_ROYAL_CHAT.
                if (isAtCurrentUser(notice)) {
                    notice.iRoyalLevel = -99;
                    return TYPE_ROYAL_CHAT;
                }
                if (notice.iRoyalLevel > 0) {
                    return TYPE_ROYAL_CHAT;
                }

                if (notice.bIsPickMe) {
                    return TYPE_PICK_ME;
                }

                if (LivingTempUtil.isInterGift(notice.tMessageBussInfo)) {
                    return TYPE_INTER_GIFT;
                }
            }
        }

        // Chat messages that match none of the checks above end up here, where message type 2 maps
        // to TYPE_CHAT.
        if (viewTypeMap != null && viewTypeMap.containsKey(messageType)) {
            return viewTypeMap.get(messageType);
        }

        return TYPE_DEFAULT;
    }

    private boolean isAtCurrentUser(MessageNotice notice) {
        if (notice.vAtSomeone != null
                && notice.sContent != null
                && UserMgr.getInstance().getUserInfo() != null
                && notice.sContent.contains("@" + UserMgr.getInstance().getUserInfo().nickName)) {
            for (UidNickName uidNickName : notice.vAtSomeone) {
                if (uidNickName.lUid == UserMgr.getInstance().getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces any existing mapping for the same message type; the map exists from the base
     * constructor on, so subclass constructors may call this.
     */
    protected void registerViewType(int messageType, int viewType) {
        viewTypeMap.put(messageType, viewType);
    }

    public abstract int getViewType(LivingRoomMessageEvent message);

    public abstract BaseLivingRoomViewHolder createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent message);

    /** View types of the voice room chat list only. */
    public final int TYPE_CHAT_BOT = 32;
    /**
     * Like TYPE_CHAT_BOT, these continue after TYPE_PAY_CHAT (31), so they collide with no earlier
     * view type.
     */
    public final int TYPE_VOICE_UP_GUIDE = 33;
    public final int TYPE_CHAT_WITH_AVATAR = 34;
    public final int TYPE_VOICE_GIF_GAME = 35;
    public final int TYPE_SYSTEM_NOTICE = 36;
}
