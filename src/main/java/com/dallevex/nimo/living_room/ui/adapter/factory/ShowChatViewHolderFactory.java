/*
 * Builds and binds the rows of a living-room chat list. getViewType turns each message into a
 * view-type number through the base class's message map, createViewHolder inflates the layout and
 * holder class for that number, and bindViewHolder fills the holder, letting an optional decorator
 * act on it first. The room type given at construction picks between paired layouts for several
 * row kinds and sets one extra int argument passed to some holders. A view type with no branch
 * gets an empty holder, so unhandled messages still produce a row. The constructor also sets a
 * static flag on LivingRoomShowChatViewHolder, which every holder of that class shares.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.decorator.ChatViewDecorator;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomEmptyViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowAnchorViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGiftViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomLuckyGiftWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomManagerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSensitiveWordViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShareComboViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowChatViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFansLevelUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFavorViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowInterGiftViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowPickMeViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowRankUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSystemMsgViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowUserEnterViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSystemForbidViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomWinningViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomAnchorLevelUpViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowSpeakGuideViewHolder;
import com.dallevex.nimo.utils.LogUtil;

public class ShowChatViewHolderFactory extends ViewHolderFactory {

    private static final String TAG = "ShowChatViewHolderFactory";
    /**
     * Only compared against 3 in createViewHolder; any other value selects the show layouts and
     * arguments.
     */
    private int roomType;
    /**
     * Optional; while null, bindViewHolder binds the message without any decoration.
     */
    private ChatViewDecorator decorator;

    /**
     * Passes true to the base constructor, so resolveViewType takes its isVoiceRoom branch for
     * every chat message whatever roomType is. Such messages resolve to sensitive word, pick-me,
     * inter-gift or plain chat, and never to royal or pay chat.
     */
    public ShowChatViewHolderFactory(int roomType) {
        super(true);
        this.roomType = roomType;
        // Adds three message types that the base map lacks: 15 resolves to TYPE_FAVOR (13), 18 to
        // TYPE_FOLLOW_GUIDE (15) and 19 to TYPE_SPEAK_GUIDE (16).
        registerViewType(15, TYPE_FAVOR);
        registerViewType(18, TYPE_FOLLOW_GUIDE);
        registerViewType(19, TYPE_SPEAK_GUIDE);
        // The field is static, so the value read here applies to every
        // LivingRoomShowChatViewHolder, and each newly constructed factory overwrites it with the
        // current result.
        LivingRoomShowChatViewHolder.lightAnimEnabled = ABTestManager.getInstance().isRoyalLightShow();
    }

    @Override
    public int getViewType(LivingRoomMessageEvent message) {
        // Delegates to the shared resolver. For example, a message of type 2 with no
        // sensitive-word, pick-me or inter-gift flag falls through to the map and yields TYPE_CHAT
        // (1).
        return resolveViewType(message);
    }

    // Room type 3 is the voice room; it uses the voice layouts.
    @Override
    public BaseLivingRoomViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and every layout below is inflated with
        // attachToRoot false, so the view gets the parent's layout params while the list, not this
        // method, attaches it.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        LogUtil.d(TAG, "viewType: " + viewType);
        // Branches are tested in order against the base class's view-type constants, and the first
        // match returns.
        if (viewType == TYPE_GIFT) {
            // Gift rows share one layout in both room kinds; only this int argument changes, 3 in
            // a room of type 3 and 2 otherwise.
            int viewTypeId = roomType == 3 ? 3 : 2;
            return new LivingRoomGiftViewHolder(context, inflater.inflate(R.layout.living_public_gift_item,
                    parent, false), viewTypeId, false);
        } else if (viewType == TYPE_FOLLOW_ANCHOR) {
            if (roomType == 3) {
                return new LivingRoomFollowAnchorViewHolder(context, inflater.inflate(R.layout.living_public_follow_anchor_item_voice,
                        parent, false), 2);
            } else {
                return new LivingRoomFollowAnchorViewHolder(context, inflater.inflate(R.layout.living_public_follow_anchor_item_show,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_SYSTEM_MSG) {
            if (roomType == 3) {
                return new LivingRoomShowSystemMsgViewHolder(context, inflater.inflate(R.layout.living_public_voice_system_msg_item,
                        parent, false), 2);
            } else {
                return new LivingRoomShowSystemMsgViewHolder(context, inflater.inflate(R.layout.living_public_show_system_msg_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_SYSTEM_FORBID) {
            return new LivingRoomSystemForbidViewHolder(context, inflater.inflate(R.layout.living_public_system_forbid_item,
                    parent, false), 2);
        } else if (viewType == TYPE_RANK_UP) {
            return new LivingRoomShowRankUpViewHolder(context, inflater.inflate(R.layout.living_show_rank_up_item,
                    parent, false), 2);
        } else if (viewType == TYPE_RANK_UP_GUEST) {
            return new LivingRoomRankUpGuestViewHolder(context, inflater.inflate(R.layout.living_public_rank_up_msg_item,
                    parent, false), 2);
        } else if (viewType == TYPE_WINNING) {
            return new LivingRoomWinningViewHolder(context, inflater.inflate(R.layout.living_public_winning_msg_item,
                    parent, false), 2);
        } else if (viewType == TYPE_MANAGER) {
            return new LivingRoomManagerViewHolder(context, inflater.inflate(R.layout.living_public_room_manager_msg_item,
                    parent, false), 2);
        } else if (viewType == TYPE_SENSITIVE_WORD) {
            return new LivingRoomSensitiveWordViewHolder(context, inflater.inflate(R.layout.living_public_sensitive_word_item,
                    parent, false), 2);
        } else if (viewType == TYPE_FAVOR) {
            if (roomType == 3) {
                return new LivingRoomShowFavorViewHolder(context, inflater.inflate(R.layout.living_public_voice_favor_item,
                        parent, false), 2);
            } else {
                return new LivingRoomShowFavorViewHolder(context, inflater.inflate(R.layout.living_public_show_favor_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_USER_ENTER) {
            if (roomType == 3) {
                return new LivingRoomShowUserEnterViewHolder(context, inflater.inflate(R.layout.living_public_voice_normal_msg_item,
                        parent, false), 2);
            } else {
                return new LivingRoomShowUserEnterViewHolder(context, inflater.inflate(R.layout.living_public_show_normal_msg_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_FOLLOW_GUIDE) {
            return new livingRoomShowFollowGuideViewHolder(context, inflater.inflate(R.layout.living_show_follow_guide_item,
                    parent, false), 2);
        } else if (viewType == TYPE_SPEAK_GUIDE) {
            return new livingRoomShowSpeakGuideViewHolder(context, inflater.inflate(R.layout.living_show_speak_guide_item,
                    parent, false), 2);
        } else if (viewType == TYPE_ANCHOR_LEVEL_UP) {
            return new livingRoomAnchorLevelUpViewHolder(context, inflater.inflate(R.layout.living_show_anchor_level_up_item,
                    parent, false), 2);
        } else if (viewType == TYPE_BOX_GIFT_WINNER) {
            return new LivingRoomBoxGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_box_gift_winner,
                    parent, false), 2);
        } else if (viewType == TYPE_QUIZ_RECORD) {
            return new LivingRoomQuizRecordViewHolder(context, inflater.inflate(R.layout.living_public_quiz_record,
                    parent, false), 2);
        } else if (viewType == TYPE_QUIZ_WINNER) {
            return new LivingRoomQuizWinnerViewHolder(context, inflater.inflate(R.layout.living_public_quiz_winner,
                    parent, false), 2);
        } else if (viewType == TYPE_FANS_LEVEL_UP) {
            // Fan level-up rows reuse the system-message layouts and choose the voice or show one
            // the same way TYPE_SYSTEM_MSG does.
            if (roomType == 3) {
                return new LivingRoomShowFansLevelUpViewHolder(context, inflater.inflate(R.layout.living_public_voice_system_msg_item,
                        parent, false), 2);
            } else {
                return new LivingRoomShowFansLevelUpViewHolder(context, inflater.inflate(R.layout.living_public_show_system_msg_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_RES_ANCHOR_RANK_UP) {
            return new LivingRoomResAnchorRankUpViewHolder(context, inflater.inflate(R.layout.living_public_anchor_res_rankup,
                    parent, false), 2);
        } else if (viewType == TYPE_LUCKY_GIFT_WINNER) {
            return new LivingRoomLuckyGiftWinnerViewHolder(context, inflater.inflate(R.layout.living_public_lucky_gift_winner,
                    parent, false), 2);
        } else if (viewType == TYPE_PICK_ME) {
            if (roomType == 3) {
                return new LivingRoomShowPickMeViewHolder(context, inflater.inflate(R.layout.living_public_voice_pick_me_item,
                        parent, false), 2);
            } else {
                return new LivingRoomShowPickMeViewHolder(context, inflater.inflate(R.layout.living_public_show_pick_me_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_INTER_GIFT) {
            return new LivingRoomShowInterGiftViewHolder(context, inflater.inflate(R.layout.living_show_inter_gift_item,
                    parent, false), 2);
        } else if (viewType == TYPE_CHAT) {
            // Plain chat in a room of type 3 uses the voice layout and passes 3 instead of the 2
            // used everywhere else except gifts.
            if (roomType == 3) {
                return new LivingRoomShowChatViewHolder(context, inflater.inflate(R.layout.living_public_voice_chat_item,
                        parent, false), 3);
            } else {
                return new LivingRoomShowChatViewHolder(context, inflater.inflate(R.layout.living_public_show_chat_item,
                        parent, false), 2);
            }
        } else if (viewType == TYPE_AUTH) {
            return new LivingRoomAuthViewHolder(context, inflater.inflate(R.layout.living_show_auth_item,
                    parent, false), 2,false);
        }  else if(viewType == TYPE_SHARE_COMBO) {
            // Also passes the parent's right edge as it is at creation time; a parent that has not
            // been laid out yet reports 0.
            return new LivingRoomShareComboViewHolder(context, inflater.inflate(R.layout.living_show_share_combo_item,
                    parent, false), 2,false,parent.getRight());
        }

        // Fallback for every view type without a branch, including TYPE_DEFAULT, TYPE_ROOM_NOTICE,
        // TYPE_ROYAL_CHAT and TYPE_PAY_CHAT. For instance, message type 14 maps to
        // TYPE_ROOM_NOTICE (11), matches nothing above, and lands here.
        return new LivingRoomEmptyViewHolder(context, inflater.inflate(
                R.layout.nm_room_chat_block_view, parent, false), 2);
    }

    @Override
    public void bindViewHolder(BaseLivingRoomViewHolder holder, int position, LivingRoomMessageEvent message) {
        // A null holder is skipped silently; position is not used at all.
        if (holder != null) {
            // The decorator runs before bindMessage, so anything bindMessage sets on the same
            // views is applied after the decoration.
            if (decorator != null) {
                decorator.decorate(holder, message);
            }
            holder.bindMessage(message);
        }
    }

    /**
     * Passing null stops decoration; the change affects only binds made afterwards, not rows
     * already bound.
     */
    public void setDecorator(ChatViewDecorator decorator) {
        this.decorator = decorator;
    }
}
