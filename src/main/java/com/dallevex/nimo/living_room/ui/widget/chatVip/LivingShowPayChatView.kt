/*
 * Shows one pay-chat marquee row with an avatar, a nickname and a content line, filled from either
 * a plain message notice or a pay-chat rich-text notice. Instances are reused through a shared
 * pool of up to 5 views: callers obtain a view, bind it, show it and then recycle it. When a
 * rich-text item's images are not yet cached, the content is parsed later in a callback, and
 * pendingRichText records which item that callback may still write.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pools

import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.animation.WebpSetting
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.appendExpressions
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.paychat.PayChatRichTextNotice

import huya.com.image.manager.ImageLoadManager

/**
 * 说明：付费聊天-单条样式
 */
class LivingShowPayChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up on first use, which only works after the init block has inflated
     * the layout into this view; the NONE lazy mode relies on all access coming from the UI
     * thread.
     */
    private val imvAvatar: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.imv_avatar) }
    private val tvNickName: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_nick_name) }
    private val tvContent: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_content) }
    private val contentContainer: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(R.id.content_container) }

    /**
     * Holds the rich-text item whose image-cache callback this view is still waiting for; each
     * bind clears it, so a late callback from an earlier bind no longer matches.
     */
    private var pendingRichText: Any? = null

    companion object {
        /**
         * The pool keeps at most 5 released views, and a release beyond that simply drops the
         * view; releasing an instance that is already pooled throws IllegalStateException.
         */
        private val pool = Pools.SynchronizedPool<LivingShowPayChatView>(5)
        fun obtain(context: Context): LivingShowPayChatView {
            // A pooled view keeps the nickname, content and avatar of its last bind, so callers
            // must bind again before showing it.
            // A pooled view created for another context is dropped and a new one is made.
            val pooled = pool.acquire()
            return if (pooled != null && pooled.context === context) pooled else LivingShowPayChatView(context)
        }

        /**
         * The sticky layout removes the view from its parent before calling this, so a pooled view
         * carries no parent into its next use.
         */
        fun recycle(chatView: LivingShowPayChatView) {
            pool.release(chatView)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.living_show_pay_chat_item_layout, this, true)
        // Caps the content width at 94% of the screen; for example, a 1080 px screen gives (1080 *
        // 0.94).toInt() = 1015 px.
        contentContainer.maxWidth = (CommonUtil.getScreenWidth(context) * 0.94f).toInt()
    }


    /**
     * 绑定普通消息通知
     */
    fun bindMessageNotice(notice: MessageNotice?) {
        // With a null notice the nickname and content are set to null instead of keeping the
        // values from the previous bind.
        tvNickName.text = notice?.tUserInfo?.sNickName
        pendingRichText = null
        // Expression markup becomes spans only when WebP is enabled and the content is non-empty;
        // otherwise the raw string is shown as is.
        if (WebpSetting.getInstance().isWebpEnabled() && notice?.sContent?.isNotEmpty() == true) {
            // appendExpressions writes the content into this builder, with its expressions
            // converted, sized against tvContent.
            val spannableString = SpannableStringBuilder()
            (notice?.sContent ?: "").appendExpressions(
                spannableString,
                0,
                0,
                tvContent,
                18
            )
            tvContent.text = spannableString
        } else {
            tvContent.text = notice?.sContent
        }
        ImageLoadManager.getInstance().with(context)
            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle).url(notice?.sAvatar)
            .asCircle()
            .into(imvAvatar)
    }

    /**
     * 绑定付费聊天富文本消息
     * iSource为0且携带content时按表情文本解析，否则使用富文本内容
     */
    fun bindRichTextNotice(notice: PayChatRichTextNotice?) {
        tvNickName.text = notice?.sNickName
        // Cleared before any branch, so a pending callback from a previous rich-text bind cannot
        // overwrite this bind's content.
        pendingRichText = null
        // Only a notice with iSource 0 that carries a "content" extra is rendered as expression
        // text; every other notice uses its rich-text item.
        val isBobble = (
            notice != null
                && notice.iSource == 0
                && notice.mExtraData?.containsKey("content") == true
            )
        if (WebpSetting.getInstance().isWebpEnabled() && isBobble) {
            val spannable = SpannableStringBuilder()
            val content = notice?.mExtraData?.get("content") ?: ""
            content.appendExpressions(spannable, 0, 0, tvContent, 18)
            tvContent.text = spannable
        } else {
            // If the notice has no rich-text content, tvContent keeps whatever text the previous
            // bind left.
            notice?.tRichTextItem?.tContent?.let { tItem ->
                if (PushRichTextUtil.getInstance().hasCachedImages(tItem)) {
                    // All images are already cached, so the rich text is parsed and shown right
                    // away.
                    tvContent.text = PushRichTextUtil.getInstance().parseRichText(tItem)
                } else {
                    // Text size is 14 dp in pixels; on a density of 3 that is 42 px.
                    val textSize =
                        DensityUtil.dpToPx(context, 14f)
                    // Set before the task is posted, so the completion check below matches this
                    // item.
                    pendingRichText = tItem
                    PushRichTextUtil.getInstance().postTask(CallbackTextEffectTask(tItem, textSize, object : CallbackTextEffectTask.OnImageCacheComplete {
                        override fun onComplete() {
                            // The callback may arrive after detach or rebind; only an attached
                            // view still bound to this item is updated.
                            if (isAttachedToWindow && pendingRichText === tItem)
                                tvContent.text = PushRichTextUtil.getInstance().parseRichText(tItem)
                        }
                    }))
                }
            }
        }
        // The avatar always loads, whichever content branch ran, with a circular crop and a
        // circular placeholder.
        ImageLoadManager.getInstance().with(context)
            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle).url(notice?.sAvatarUrl)
            .asCircle()
            .into(imvAvatar)
    }
}
