/*
 * Shows one pay chat record in a dialog that covers the window with an overlay and cuts a hole
 * over an anchor rectangle, with a detail panel placed next to that hole. newInstance stores the
 * record, rectangle and corner radius in the fragment arguments, and the lazy properties read them
 * back. onViewCreated dismisses at once if the record or rectangle is missing. Otherwise it sets
 * the hole, and in landscape it places the panel on one half of the screen. About 100 ms later
 * showPayChat picks a binding from the record's fields and makes the panel visible.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.commons.views.widget.OverlayWithHoleView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRecord

class PayChatDisplayDialog : BaseDialogFragment()  {

    private var overlay: OverlayWithHoleView? = null
    private var detailContainer: PayChatDetailContainer? = null

    /**
     * Each lazy property reads its argument once, on first access, and keeps that value after
     * that.
     */
    private val mRect: Rect? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(INTENT_KEY_RECT)
    }

    private val mRadius: Float by lazy(LazyThreadSafetyMode.NONE) {
        // If the radius key was never stored, getFloat returns 0f, so the hole has square corners.
        arguments?.getFloat(INTENT_KEY_RADIUS) ?: 0f
    }

    private val mPayChatRecord: PayChatRecord? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(INTENT_KEY_RECORD)
    }

    /**
     * This is worked out again on every read from the current configuration, and it is false while
     * there is no context.
     */
    private val isLandscape: Boolean
        get() {
            val configuration = context?.resources?.configuration
            return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.living_pay_chat_display_dialog, container, false)
        val hole = view.findViewById<OverlayWithHoleView>(R.id.iv_hole)
        // A tap on the overlay view closes the dialog.
        hole.setOnClickListener { onHoleClick(it) }
        overlay = hole
        detailContainer = view.findViewById(R.id.pay_chat_detail_container)
        return view
    }

    private fun onHoleClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mPayChatRecord = mPayChatRecord
        // The rectangle is copied so that the landscape shifts below do not change the Rect held
        // by mRect.
        var rect = mRect?.let { Rect(it) }
        if (mPayChatRecord == null || rect == null) {
            dismissAllowingStateLoss()
            return
        }
        // The hole is set before any shift, so it uses screen coordinates, while the shifted rect
        // is used only to place the panel.
        overlay?.setHole(rect, mRadius)

        if (isLandscape) {
            detailContainer?.layoutParams?.width = (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
            val params = detailContainer?.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // in landscape the container takes half the screen, on the side of the anchor
                if (!CommonUtil.isRtlLayout()) {
                    // Left to right: with a 2000 px screen and an anchor at 1500..1700, 1500 is
                    // not below 1000 - 100 = 900. The panel is therefore pinned to the end (right)
                    // half, and the rect becomes 500..700, relative to the panel.
                    if (rect.left < CommonUtil.getScreenWidth(context) * 0.5f - rect.width() / 2) {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        rect.left = rect.left - (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                        rect.right = rect.right - (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                    }
                } else {
                    // Right to left, start is the right side: if the anchor's right edge is past
                    // the centre plus half its width, the panel is pinned to the start and the
                    // rect is shifted by half the screen.
                    if (rect.right > CommonUtil.getScreenWidth(context) * 0.5f + rect.width() / 2) {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        rect.left = rect.left - (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                        rect.right = rect.right - (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                    } else {
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

            }


        }

        // The rect passed here already holds any landscape shift.
        overlay?.postDelayed({
            showPayChat(mPayChatRecord, rect)
        }, 100L)

        detailContainer?.onUserInfoClickListener = {
            if (mPayChatRecord.lUid > 0) {
                if (mPayChatRecord.lUid != UserMgr.getInstance().udbUserId) {
                    LivingRoomUtil.canAtUser = true
                }
                EventBusManager.postIfSubscribed(EventCenter(10, mPayChatRecord.lUid))
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showPayChat(record: PayChatRecord, rect: Rect) {
        // If there are no options, or none matches the record's iType, the method returns without
        // making the panel visible.
        val view = detailContainer ?: return
        val options = PayChatOptionsManager.getOptions() ?: return //金额大小选项
        val option = options.firstOrNull { item -> item.iType == record.iType } ?: return
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The panel's top edge sits 3 dp below the anchor's bottom edge.
            this.topMargin = rect.bottom + ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp3)
        }
        // This is the anchor's centre in panel coordinates. In portrait the panel's left margin is
        // subtracted, for example 100..300 with a margin of 20 gives 180. In landscape the rect
        // was already shifted.
        val targetX: Float = if (isLandscape) {
            (rect.right + rect.left).toFloat() / 2
        } else {
            (rect.right + rect.left).toFloat() / 2 - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        }
        // This is true only when the extra value is exactly the string "true".
        val forbidden = record.mExtraData?.get("forbidden") == "true" //是否禁言
        view.applyStyle(option, indicatorX = targetX)
        // The first matching case wins, so a record with iRuleType 1 and iSource 2 takes the first
        // rich text branch and never reaches the badge branch.
        when {
            (record.iRuleType == 1 && record.iSource != 0 && record.tRichTextItem != null) ->

                view.bindRichText(
                    PushRichTextUtil.getInstance().parseRichText(record.tRichTextItem.tContent),
                    record.tRichTextItem.tTitle,
                    record.sNickName,
                    record.sAvatarUrl,
                    if (record.iSource == 1) DensityUtil.dpToPx(context, 20f)
                    else DensityUtil.dpToPx(context, 14f),
                    forbidden
                )
            (record.iSource == 2 && record.tRichTextItem != null) -> {
                // A missing level gives null and a value that cannot be parsed gives 0, and both
                // reach the binding as 0.
                var level: Int? = null
                try {
                    level = (record.mExtraData["level"])?.toInt()
                } catch (e: Exception) {
                    level = 0
                }

                // A missing name or icon is passed on as an empty string.
                val name = (record.mExtraData?.get("name")) ?: ""
                val icon = record.mExtraData?.get("icon") ?: ""
                // Here iSource is 2, so the size condition always gives 14 dp.
                view.bindBadgeRichText(
                    PushRichTextUtil.getInstance().parseRichText(record.tRichTextItem.tContent),
                    record.tRichTextItem.tTitle,
                    record.sNickName,
                    record.sAvatarUrl,
                    level ?: 0,
                    name,
                    icon,
                    if (record.iSource == 1) DensityUtil.dpToPx(context, 20f)
                    else DensityUtil.dpToPx(context, 14f),
                    forbidden
                )
            }
            (record.mExtraData != null && record.mExtraData.containsKey("content")) ->
                // 以流水为准
                view.bindPayChatDetail(
                    option, record.mExtraData["content"] ?: "",
                    nickName = record.sNickName, avatarUrl = record.sAvatarUrl, isShowTip = false, isStealth = forbidden
                )
            else ->
                view.bindPayChatDetail(
                    option, record.sContent,
                    nickName = record.sNickName, avatarUrl = record.sAvatarUrl, isShowTip = false, isStealth = forbidden)
        }

        view.visibility = View.VISIBLE
    }

    override fun setupWindow(window: Window?) {
        super.setupWindow(window)
        // The window fills the parent in both orientations but is full screen only in landscape.
        window?.applyWindowStyle(
            0f,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.MATCH_PARENT,
            fullScreen = isLandscape
        )
    }

    companion object {
        const val TAG = "PayChatDisplayDialog"

        const val INTENT_KEY_RECT = "intent_key_rect"
        const val INTENT_KEY_RADIUS = "intent_key_radius"
        const val INTENT_KEY_RECORD = "intent_key_record"

        @JvmStatic
        fun newInstance(
            record: PayChatRecord,//流水
            rect: Rect,  //锚点矩形
            radius: Float? = 0f  //圆角大小
        ): PayChatDisplayDialog = PayChatDisplayDialog().apply {
            arguments = Bundle().apply {
                putParcelable(INTENT_KEY_RECT, rect)
                putParcelable(INTENT_KEY_RECORD, record)
                radius?.let {
                    putFloat(INTENT_KEY_RADIUS, it)
                }
            }
        }
    }
}
