/*
 * Renders a paid chat notice into one detail container. bindMessage unwraps the event and hides
 * the container when the notice lacks a title or content. Otherwise it picks one of three binding
 * routes by iSource: source 0 notices with a "content" extra show plain text, source 2 shows badge
 * rich text built from extras, and all others show parsed rich text. The nickname click handler is
 * reattached on every bind.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.view.View
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.PayChatDetailContainer
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.paychat.PayChatRichTextNotice

class LivingRoomExpensivePayChatViewHolder(
    context: Context,
    itemView: View,
    viewType: Int
) : BaseLivingRoomViewHolder(context, itemView, viewType) {

    /**
     * Kept so the dp-to-pixel conversions for thumbnail sizes can use the constructing context.
     */
    val hostContext: Context = context

    // {{{ ------------------------------ UI ------------------------------

    private val mPayChatDetailContainer by lazy {
        itemView.findViewById<PayChatDetailContainer>(R.id.pay_chat_detail_container)
    }

    // }}} ------------------------------ UI ------------------------------

    override fun bindMessage(event: LivingRoomMessageEvent<*>?) {
        if (event == null) return
        val payChat = event.data as? PayChatRichTextNotice ?: return

        // Either field missing hides the whole item, so a recycled view never shows stale content
        // from an earlier notice.
        if (payChat.tRichTextItem?.tContent == null || payChat.tRichTextItem?.tTitle == null) {
            mPayChatDetailContainer.visibility = View.GONE
            return
        }
        mPayChatDetailContainer.visibility = View.VISIBLE

        val isManuallyHidden = "true" == payChat.mExtraData?.get("forbidden")
        // Stealth applies only when the "forbidden" extra is exactly "true" and iSource is 0;
        // every other source gets false.
        val isControlledByBackend = isManuallyHidden && (payChat.iSource == 0)

        mPayChatDetailContainer.applyStyle(payChat.tOption, 0f)

        // iSource 0 with plain text content in mExtraData
        if (payChat.iSource == 0 && payChat.mExtraData.containsKey(KEY_CONTENT)) {
            mPayChatDetailContainer.bindPayChatDetail(
                option = payChat.tOption,
                content = payChat.mExtraData.get(KEY_CONTENT) ?: "",
                maskBlur = isAtCurrentUser(payChat),
                nickName = payChat.sNickName,
                avatarUrl = payChat.sAvatarUrl,
                isStealth = isControlledByBackend
            )
        }
        // iSource 2 carries badge level, name and icon in mExtraData
        else if (payChat.iSource == 2) {
            // A missing level gives null and a non-numeric one such as "abc" throws and gives 0,
            // so both end as badge level 0; "5" gives 5.
            val level = try {
                payChat.mExtraData.get(KEY_LEVEL)?.toInt()
            } catch (e: Exception) {
                0
            }
            val badgeName = payChat.mExtraData.get(KEY_NAME) ?: ""
            val badgeIcon = payChat.mExtraData.get(KEY_ICON) ?: ""

            mPayChatDetailContainer.bindBadgeRichText(
                content = PushRichTextUtil.getInstance().parseRichText(payChat.tRichTextItem.tContent),
                title = payChat.tRichTextItem.tTitle,
                nickName = payChat.sNickName,
                avatarUrl = payChat.sAvatarUrl,

                badgeLevel = level ?: 0,

                richTextThumbSize = if (payChat.iSource == 1)
                    DensityUtil.dpToPx(hostContext , 20f) else DensityUtil.dpToPx(hostContext, 14f),
                isStealth = isControlledByBackend,
            )
        } else {
            // Reached for any source other than 2. Source 1 gets a 20dp thumbnail and the rest get
            // 14dp.
            mPayChatDetailContainer.bindRichText(
                content = PushRichTextUtil.getInstance().parseRichText(payChat.tRichTextItem.tContent),
                title = payChat.tRichTextItem.tTitle,
                nickName = payChat.sNickName,
                avatarUrl = payChat.sAvatarUrl,
                richTextThumbSize = if (payChat.iSource == 1)
                    DensityUtil.dpToPx(hostContext , 20f) else  DensityUtil.dpToPx(hostContext, 14f),
                isStealth = isControlledByBackend,
            )
        }

        // Reassigned on each bind so the click reports the uid of the notice currently shown.
        mPayChatDetailContainer.onUserInfoClickListener = {
            onNicknameClicked(payChat.lUid, 1, isShowMode())
        }
    }

    private fun isAtCurrentUser(payChat: PayChatRichTextNotice?): Boolean {
        // True only when some @-mentioned user's uid equals the logged-in user's id. A null notice
        // or mention list gives false, which leaves the content unblurred.
        return payChat?.vAtSomeone?.any { it.lUid == UserMgr.getInstance().getUdbUserId() } == true
    }

    /**
     * Keys read from the notice's mExtraData map.
     */
    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_LEVEL = "level"
        const val KEY_NAME = "name"
        const val KEY_ICON = "icon"
    }

}
