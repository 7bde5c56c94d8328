/*
 * Builds the voice-room chat view holders, picking a layout and a holder class for each view type.
 * View types come from the inherited getViewType. The holder returned here is later filled by the
 * inherited bindViewHolder, which applies any decorator before binding the message. Each branch
 * inflates its layout without attaching it and passes the context, the view and the constant 3 to
 * its holder. Any type that matches no branch falls back to an empty holder, so unknown types
 * still get a view.
 */
package com.dallevex.nimo.living_room.ui.adapter.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BlackCardNoticeViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingAudioAssemblyViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingChatBotViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomAuthViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomBoxGiftWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatWithAvatarViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomEmptyViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomFollowAnchorViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomGiftViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomLuckyGiftWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomManagerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizRecordViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomQuizWinnerViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomRankUpGuestViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomResAnchorRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSensitiveWordViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShakeChatViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShareComboViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFansLevelUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowFavorViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowInterGiftViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowLoveViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowPayChatViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowPickMeViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowRankUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSystemMsgViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowSystemNoticeViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowUserEnterViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomShowUserEnterViewInvitationHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomSystemForbidViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomVoiceGifGameViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomVoiceUpGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomWinningViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomAnchorLevelUpViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowFollowGuideViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.livingRoomShowSpeakGuideViewHolder

/**
 * Passing true selects the parent's primary constructor, so the parent's view-type registrations
 * and A/B flag setup run for every instance.
 */
class VoiceChatViewHolderFactory : DecorateChatViewHolderFactory(true) {

    /**
     * The if/else chain is checked from the top and the first matching type wins. The named TYPE_
     * constants are tested before the raw numbers 38 to 44, so if a constant ever shared one of
     * those values, the numbered branch below would not be reached.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int): BaseLivingRoomViewHolder  {
        // Throws NullPointerException when parent is null, even though the signature allows null.
        // The parent also supplies the context that every holder receives.
        val context = parent!!.context
        // One inflater built from the parent's context serves all branches, so theme attributes in
        // every layout resolve against that context.
        val inflater = LayoutInflater.from(context)
        if (viewType == TYPE_GIFT) {
            // Passing parent with attachToRoot false lets the layout's own layout params apply
            // while leaving it to the list to attach the view.
            val view = inflater.inflate(R.layout.living_public_gift_item_voice, parent, false)
            // The gift holder, like the auth and share-combo holders, takes one more argument
            // beyond the common context, view and 3.
            return LivingRoomGiftViewHolder(context, view, 3, false)
        } else if (viewType == TYPE_FOLLOW_ANCHOR) {//关注主播
            val view = inflater.inflate(R.layout.living_public_follow_anchor_item_voice, parent, false)
            return LivingRoomFollowAnchorViewHolder(context, view, 3)
        } else if (viewType == TYPE_SYSTEM_MSG) {
            val view = inflater.inflate(R.layout.living_public_voice_system_msg_item, parent, false)
            return LivingRoomShowSystemMsgViewHolder(context, view, 3)
        } else if (viewType == TYPE_CHAT_BOT) {//聊天机器人
            val view = inflater.inflate(R.layout.living_public_voice_chat_bot_item, parent, false)
            return LivingChatBotViewHolder(context, view, 3)
        } else if (viewType == TYPE_SYSTEM_FORBID) {//禁言
            val view = inflater.inflate(R.layout.living_public_voice_system_forbid_item, parent, false)
            return LivingRoomSystemForbidViewHolder(context, view, 3)
        } else if (viewType == TYPE_RANK_UP) {
            //上榜
            val view = inflater.inflate(R.layout.living_show_rank_up_item, parent, false)
            // This branch uses a layout from the living_show_ set, not a voice-specific one. So do
            // the follow guide, speak guide, inter gift and share combo branches, and types 38 and
            // 44 use living_public_show_ layouts.
            return LivingRoomShowRankUpViewHolder(context, view, 3)
        } else if (viewType == TYPE_RANK_UP_GUEST) {
            //排名上升
            val view = inflater.inflate(R.layout.living_public_voice_rank_up_msg_item, parent, false)
            return LivingRoomRankUpGuestViewHolder(context, view, 3)
        } else if (viewType == TYPE_WINNING) {
            //中奖
            val view = inflater.inflate(R.layout.living_public_voice_winning_msg_item, parent, false)
            return LivingRoomWinningViewHolder(context, view, 3)
        } else if (viewType == TYPE_MANAGER) {
            //管理员
            val view = inflater.inflate(R.layout.living_public_voice_room_manager_msg_item, parent, false)
            return LivingRoomManagerViewHolder(context, view, 3)
        } else if (viewType == TYPE_SENSITIVE_WORD) {
            //敏感词
            val view = inflater.inflate(R.layout.living_public_voice_sensitive_word_item, parent, false)
            return LivingRoomSensitiveWordViewHolder(context, view, 3)
        } else if (viewType == TYPE_FAVOR) {
            val view = inflater.inflate(R.layout.living_public_voice_favor_item, parent, false)
            return LivingRoomShowFavorViewHolder(context, view, 3)
        } else if (viewType == TYPE_CHAT) {
            val view = inflater.inflate(R.layout.living_public_voice_normal_msg_item, parent, false)
            // Plain chat messages are bound by LivingRoomShowUserEnterViewHolder on the normal
            // voice message layout.
            return LivingRoomShowUserEnterViewHolder(context, view, 3)
        } else if (viewType == TYPE_FOLLOW_GUIDE) {
            val view = inflater.inflate(R.layout.living_show_follow_guide_item, parent, false)
            return livingRoomShowFollowGuideViewHolder(context, view, 3)
        } else if (viewType == TYPE_SPEAK_GUIDE) {
            val view = inflater.inflate(R.layout.living_show_speak_guide_item, parent, false)
            return livingRoomShowSpeakGuideViewHolder(context, view, 3)
        } else if (viewType == TYPE_VOICE_UP_GUIDE) {
            // TYPE_VOICE_UP_GUIDE is one of the types the parent registers in its init block. Here
            // it gets its own voice-up guide layout.
            val view = inflater.inflate(R.layout.living_voice_up_guide_item, parent, false)
            return LivingRoomVoiceUpGuideViewHolder(context, view, 3)
        } else if (viewType == TYPE_ANCHOR_LEVEL_UP) {
            val view = inflater.inflate(R.layout.living_voice_anchor_level_up_item, parent, false)
            return livingRoomAnchorLevelUpViewHolder(context, view, 3)
        } else if (viewType == TYPE_BOX_GIFT_WINNER) {
            val view = inflater.inflate(R.layout.living_public_voice_box_gift_winner, parent, false)
            return LivingRoomBoxGiftWinnerViewHolder(context, view, 3)
        } else if (viewType == TYPE_QUIZ_RECORD) {
            val view = inflater.inflate(R.layout.living_public_voice_quiz_record, parent, false)
            return LivingRoomQuizRecordViewHolder(context, view, 3)
        } else if (viewType == TYPE_QUIZ_WINNER) {
            val view = inflater.inflate(R.layout.living_public_voice_quiz_winner, parent, false)
            return LivingRoomQuizWinnerViewHolder(context, view, 3)
        } else if (viewType == TYPE_FANS_LEVEL_UP) {
            // Fans level-up messages inflate the same system message layout as the TYPE_SYSTEM_MSG
            // branch, and only the holder class differs, so a change to that layout affects both.
            val view = inflater.inflate(R.layout.living_public_voice_system_msg_item, parent, false)
            return LivingRoomShowFansLevelUpViewHolder(context, view, 3)
        } else if (viewType == TYPE_RES_ANCHOR_RANK_UP) {
            val view = inflater.inflate(R.layout.living_public_voice_anchor_res_rankup, parent, false)
            return LivingRoomResAnchorRankUpViewHolder(context, view, 3)
        } else if (viewType == TYPE_LUCKY_GIFT_WINNER) {
            val view = inflater.inflate(R.layout.living_public_voice_lucky_gift_winner, parent, false)
            return LivingRoomLuckyGiftWinnerViewHolder(context, view, 3)
        } else if (viewType == TYPE_PICK_ME) {
            val view = inflater.inflate(R.layout.living_public_voice_pick_me_item, parent, false)
            return LivingRoomShowPickMeViewHolder(context, view, 3)
        } else if (viewType == TYPE_INTER_GIFT) {
            val view = inflater.inflate(R.layout.living_show_inter_gift_item, parent, false)
            return LivingRoomShowInterGiftViewHolder(context, view, 3)
        } else if (viewType == TYPE_CHAT_WITH_AVATAR) {
            val view = inflater.inflate(R.layout.living_public_voice_chat_item, parent, false)
            // This holder's avatar visibility is a class-wide setting, which the parent factory
            // sets through setAvatarHidden from an A/B switch when it is constructed.
            return LivingRoomChatWithAvatarViewHolder(context,view, 3)
        } else if (viewType == TYPE_VOICE_GIF_GAME) {
            val view = inflater.inflate(R.layout.living_public_voice_gif_game_item, parent, false)
            return LivingRoomVoiceGifGameViewHolder(context, view, 3)
        }else if (viewType == TYPE_AUTH) {
            val view = inflater.inflate(R.layout.living_voice_auth_item, parent, false)
            return LivingRoomAuthViewHolder(context, view, 3, false)
        }else if (viewType == TYPE_SHARE_COMBO) {
            val view = inflater.inflate(R.layout.living_show_share_combo_item, parent, false)
            // parent.right is read only once, when the holder is created. A parent that has not
            // been laid out yet reports 0, and a reused holder keeps its original value even if
            // the parent later resizes.
            return LivingRoomShareComboViewHolder(context, view, 3, false,parent.right)
        }else if (viewType == TYPE_SYSTEM_NOTICE) {
            // System notices share the normal message layout with the TYPE_CHAT branch but
            // bind through their own holder class.
            val view = inflater.inflate(R.layout.living_public_voice_normal_msg_item, parent, false)
            return LivingRoomShowSystemNoticeViewHolder(context, view, 3)
        }
        else if (viewType == 41) {
            val view = inflater.inflate(R.layout.living_audio_assembly_msg_item, parent, false)
            return LivingAudioAssemblyViewHolder(context, view, 3)
        } else if (viewType == 39) {
            val view = inflater.inflate(R.layout.living_public_black_card_notice_item, parent, false)
            return BlackCardNoticeViewHolder(context, view, 3)
        } else if (viewType == 38) {
            val view = inflater.inflate(R.layout.living_public_show_normal_msg_item, parent, false)
            // Type 38 inflates the show room's normal message layout, not the voice one used for
            // TYPE_CHAT.
            return LivingRoomShowPayChatViewHolder(context, view, 3)
        } else if (viewType == 42) {
            val view = inflater.inflate(R.layout.living_public_voice_shake_item, parent, false)
            return LivingRoomShakeChatViewHolder(context, view, 3)
        } else if (viewType == 43) {
            val view = inflater.inflate(R.layout.living_public_voice_invitation_msg_item, parent, false)
            return LivingRoomShowUserEnterViewInvitationHolder(context, view,3)
        } else if (viewType == 44) {
            val view = inflater.inflate(R.layout.living_public_show_love_msg_item, parent, false)
            return LivingRoomShowLoveViewHolder(context, view,3)
        } else {
            // Any view type not matched above, including a type added to the base class without a
            // branch here, gets an empty holder on the block-view layout instead of throwing.
            val view = inflater.inflate(R.layout.nm_room_chat_block_view, parent, false)
            return LivingRoomEmptyViewHolder(context, view, 3)
        }
    }

}
