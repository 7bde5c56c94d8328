/*
 * Shows one paid chat message in two layouts inflated from the same resource, a normal row and a
 * special card, and fills both at the same time. applyStyle uses option.iStyle to choose which
 * layout is visible, writes the count into both price views, and posts the option colours so they
 * are applied on a later pass of the UI queue. One of the bind methods then fills in the content,
 * nickname, avatar and the tip or watermark area. bindPayChatDetail builds its text from a plain
 * string in one reused SpannableStringBuilder. bindRichText and bindBadgeRichText take ready-made
 * spans plus a RichText title whose images may load later. Nickname and avatar clicks all go to
 * onUserInfoClickListener.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.MaskFilterSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.formatSlowModeInterval
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionFilter
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.RichText
import com.calnorel.wup.paychat.PayChatOption

import huya.com.image.manager.ImageLoadManager

/**
 * The colour and indicator values set in applyOptionColors (contentColor, strokeColor, indicatorX,
 * indicatorXPercent) are inherited from LabelViewContainer. Every child view field is nullable,
 * and each update uses ?., so a layout without a given id skips that update without error.
 */
class PayChatDetailContainer : LabelViewContainer {

    /**
     * The colour logic lives here as a private extension on PayChatDetailContainer so it can reach
     * the private view fields. Its only caller in this class is the runnable that applyStyle
     * posts.
     */
    companion object {

        /**
         * 设置颜色等
         */
        private fun PayChatDetailContainer.applyOptionColors(
            option: PayChatOption,
            indicatorXPercent: Float?,
            indicatorX: Float?,
        ) {
            // Color.parseColor throws on an empty or unknown colour string, and runCatching
            // swallows the error. Assignments made before the failing parse stay in effect and the
            // rest are skipped. For example, a bad sTextColor keeps the new content colour, stroke
            // colour and indicator, but leaves every text colour unchanged.
            runCatching {
                contentColor = Color.parseColor(option.sTitleBgColor)
                strokeColor = Color.parseColor(option.sContentBgColor)
                // An absolute indicatorX takes priority over the percentage. If both are null, the
                // percentage falls back to 0f.
                if (indicatorX != null) {
                    this.indicatorX = indicatorX
                } else {
                    this.indicatorXPercent = indicatorXPercent ?: 0f
                }
                // The single text colour is applied only to the special layout's text views. The
                // normal layout's text views keep the colours from the layout resource.
                Color.parseColor(option.sTextColor).let {
                    specialNickNameView?.setTextColor(it)
                    specialDisplayTimeView?.setTextColor(it)
                    specialContentCountView?.setTextColor(it)
                    specialPriceView?.setTextColor(it)
                    specialContentTextView?.setTextColor(it)
                    // The content background uses sContentBgColor. The array passed to
                    // CornersDrawable holds 0, 0, dp8, dp8, so only its last two entries receive
                    // the dp8 dimension.
                    specialContentTextView?.background =
                        CornersDrawable(
                            Color.parseColor(option.sContentBgColor),
                            floatArrayOf(
                                0f,
                                0f,
                                ResourceUtils.getDimension(context, com.dallevex.nimo.R.dimen.dp8),
                                ResourceUtils.getDimension(context, com.dallevex.nimo.R.dimen.dp8)
                            )
                        )
                }
            }
        }
    }

    // region 用户点击回调

    var onUserInfoClickListener: (() -> Unit)? = null

    /**
     * All three click handlers ignore the clicked view and forward to the same listener. Nothing
     * happens while onUserInfoClickListener is null.
     */
    private fun onNormalNickNameClick(view: View) {
        onUserInfoClickListener?.invoke()
    }

    private fun onSpecialAvatarClick(view: View) {
        onUserInfoClickListener?.invoke()
    }

    private fun onSpecialNickNameClick(view: View) {
        onUserInfoClickListener?.invoke()
    }
    // endregion

    private val spannableStr by lazy(LazyThreadSafetyMode.NONE) { SpannableStringBuilder() }

    /**
     * Inflation happens in this init block, which is declared before the normalView and
     * specialView initializers. Kotlin runs initializers in declaration order, so the included
     * layouts already exist when those findViewById calls run. If this block were moved below
     * them, both lookups would return null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.living_pay_chat_detail, this, true)
    }

    //region normal View
    private var normalNickNameView: TextView? = null
    private var normalContentView: TextView? = null
    private var normalContentCountView: TextView? = null
    private var normalWatermarkView: ImageView? = null
    private var normalPriceView: TextView? = null
    private var normalPriceIconView: ImageView? = null
    private var normalBadgeView: FansBadgeView? = null

    /**
     * Finds the include_normal subtree and stores its children in the fields above. Those fields
     * must be declared before this initializer, because a later "= null" initializer would
     * overwrite what apply assigns. Child ids are searched inside the include, which lets the same
     * ids exist in both layouts.
     */
    private val normalView: View? =
        findViewById<View>(R.id.include_normal)?.apply {
            normalNickNameView = findViewById<TextView>(R.id.tv_nick_name).apply {
                setOnClickListener { onNormalNickNameClick(it) }
            }
            normalContentView = findViewById(R.id.tv_content)
            normalContentCountView = findViewById(R.id.tv_content_count)
            normalWatermarkView = findViewById(R.id.iv_watermark)
            normalPriceView = findViewById(R.id.tv_pay_chat_price)
            normalPriceIconView = findViewById(R.id.iv_pay_chat_price)
            normalBadgeView = findViewById(R.id.fbv_view)
        }
    //endregion


    //region Special View
    private var specialContentTextView: TextView? = null
    private var specialAvatarView: ImageView? = null
    private var specialNickNameView: TextView? = null
    private var specialDisplayTimeView: TextView? = null
    private var specialPriceView: TextView? = null
    private var specialContentCountView: TextView? = null
    private var specialContentView: TextView? = null
    private var specialWatermarkView: ImageView? = null
    private var specialPriceIconView: ImageView? = null
    private var specialInfoGroup: Group? = null
    private var specialBadgeView: FansBadgeView? = null

    /**
     * specialContentTextView and specialContentView both look up R.id.tv_content inside
     * include_special, so they point to the same TextView. Colours and background are set through
     * the first field and the text through the second.
     */
    private val specialView: View? =
        findViewById<View>(R.id.include_special)?.apply {
            specialContentTextView = findViewById<TextView>(R.id.tv_content)
            specialAvatarView = findViewById<ImageView>(R.id.iv_avatar).apply {
                setOnClickListener { onSpecialAvatarClick(it) }
            }
            specialNickNameView = findViewById<TextView>(R.id.tv_nick_name).apply {
                setOnClickListener { onSpecialNickNameClick(it) }
            }
            specialDisplayTimeView = findViewById(R.id.tv_display_time)
            specialPriceView = findViewById(R.id.tv_pay_chat_price)
            specialContentCountView = findViewById(R.id.tv_content_count)
            specialContentView = findViewById(R.id.tv_content)
            specialWatermarkView = findViewById(R.id.iv_watermark)
            specialPriceIconView = findViewById(R.id.iv_pay_chat_price)
            specialInfoGroup = findViewById(R.id.group_display_info)
            specialBadgeView = findViewById(R.id.fbv_view)
        }
    //endregion

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors chain into this one. Property initializers and the init block run
     * after the super call and before this empty body, whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
    }


    /**
     * @option Pay chat option
     *
     * @content Text to show
     *
     * @maskBlur Whether to highlight mentions of the current user, set to true if needed
     *
     * @nickName Optional username, if not specified, the current user's name is taken
     *
     * @avatarUrl Optional user portrait, if not specified, the current user's portrait is taken
     *
     * @isShowTip Whether to show the display time and content length
     *
     * @isStealth Whether to blur the content
     */
    fun bindPayChatDetail(
        option: PayChatOption,
        content: String,
        maskBlur: Boolean? = false,
        nickName: String? = UserMgr.getInstance().userInfo?.nickName,
        avatarUrl: String? = UserMgr.getInstance().userInfo?.avatarUrl,
        isShowTip: Boolean? = true,
        isStealth: Boolean = false,
    ) {
        // Stealth mode switches the content views to a software layer before any blur span is set
        // on their text. Nothing in this class sets the layer type back, so a view keeps software
        // rendering for later binds.
        if (isStealth) {
            specialContentView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            normalContentView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // buildExpressionText clears and refills one shared builder on each call, so the text is
        // rebuilt separately for each view. When maskBlur is true, the mention colour spans are
        // added on top of the expression and blur spans already in that builder.
        if (maskBlur == true) {
            specialContentView?.text = highlightMentions(buildExpressionText(content, isStealth))
            normalContentView?.text = highlightMentions(buildExpressionText(content, isStealth))
        } else {
            specialContentView?.text = buildExpressionText(content, isStealth)
            normalContentView?.text = buildExpressionText(content, isStealth)
        }

        specialPriceIconView?.visibility = View.VISIBLE
        normalPriceIconView?.visibility = View.VISIBLE

        // With tips on, the watermark is hidden and the display-time group and content count are
        // shown; with tips off it is the reverse. A null isShowTip counts as off. The count is the
        // content length over the option's limit: a 12-character message with iLengthLimit 50
        // shows "12/50". In the off branch the time and count texts are left unchanged.
        if (isShowTip == true) {
            specialWatermarkView?.visibility = View.GONE
            specialInfoGroup?.visibility = View.VISIBLE
            normalWatermarkView?.visibility = View.GONE
            normalContentCountView?.visibility = View.VISIBLE

            specialDisplayTimeView?.text = formatSlowModeInterval(option.iDurationS)
            normalContentCountView?.text = "${content.length}/${option.iLengthLimit}"
            specialContentCountView?.text = "${content.length}/${option.iLengthLimit}"
        } else {
            specialInfoGroup?.visibility = View.GONE
            specialWatermarkView?.visibility = View.VISIBLE
            normalWatermarkView?.visibility = View.VISIBLE
            normalContentCountView?.visibility = View.GONE
        }

        // The normal row adds a colon after the name ("name" becomes "name:"). A null nickName
        // clears both name views instead of keeping an earlier name.
        normalNickNameView?.text = if (nickName != null) "$nickName:" else null
        specialNickNameView?.text = nickName
        // A null or empty avatarUrl sets the placeholder right away. Otherwise the loader shows
        // the same placeholder while loading and on error, and draws the result as a circle.
        specialAvatarView?.let {
            val userInfo = UserMgr.getInstance().userInfo
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(it.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatarUrl)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .into(it)
            } else {
                it.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
            }
        }

    }


    /**
     * @content Content text, blurred in place when isStealth is true
     *
     * @title Rich text shown in the price position
     *
     * @nickName Optional username, if not specified, the current user's name is taken
     *
     * @avatarUrl Optional user portrait, if not specified, the current user's portrait is taken
     *
     * @richTextThumbSize Icon size for the title rich text
     */
    fun bindRichText(
        content: SpannableStringBuilder,
        title: RichText,
        nickName: String? = UserMgr.getInstance().userInfo?.nickName,
        avatarUrl: String? = UserMgr.getInstance().userInfo?.avatarUrl,
        richTextThumbSize: Int? = DensityUtil.dpToPx(context, 14f),
        isStealth: Boolean = false,
    ) {
        // Unlike bindPayChatDetail, this blurs the caller's own builder in place. The span covers
        // the whole current text and stays on the caller's object after this method returns.
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at position 0 join the blur, but not text
        // appended at the end.
        if (isStealth) {
            specialContentView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            normalContentView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            content.setSpan(
                MaskFilterSpan(BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)),
                0,
                content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        specialContentView?.text = content
        normalContentView?.text = content


        // If hasCachedImages reports the title ready, the title is parsed right away into both
        // price views. Otherwise a CallbackTextEffectTask is queued with richTextThumbSize (14dp
        // if null), and the parsed text is written when it finishes.
        val pushRichTextUtil = PushRichTextUtil.getInstance()
        if (pushRichTextUtil.hasCachedImages(title)) {
            specialPriceView?.text = pushRichTextUtil.parseRichText(title)
            normalPriceView?.text = pushRichTextUtil.parseRichText(title)
        } else {
            pushRichTextUtil.postTask(
                CallbackTextEffectTask(
                    title,
                    richTextThumbSize ?: DensityUtil.dpToPx(context, 14f),
                    object :
                        CallbackTextEffectTask.OnImageCacheComplete {
                        // The task can finish after the view has left the window. In that case the
                        // callback returns without touching the price views.
                        override fun onComplete() {
                            if (!isAttachedToWindow) return
                            specialPriceView?.text = PushRichTextUtil.getInstance().parseRichText(title)
                            normalPriceView?.text = PushRichTextUtil.getInstance().parseRichText(title)
                        }
                    }
                )
            )
        }

        // Rich-text mode hides the price icons, both content counts and the info group. The
        // special layout shows its watermark while the normal layout hides its own.
        specialPriceIconView?.visibility = View.GONE
        specialWatermarkView?.visibility = View.VISIBLE
        specialInfoGroup?.visibility = View.GONE
        normalWatermarkView?.visibility = View.GONE
        normalContentCountView?.visibility = View.GONE
        specialContentCountView?.visibility = View.GONE
        normalPriceIconView?.visibility = View.GONE

        normalNickNameView?.text = if (nickName != null) "$nickName:" else null
        specialNickNameView?.text = nickName

        specialAvatarView?.let {
            val userInfo = UserMgr.getInstance().userInfo
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().with(it.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(avatarUrl)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                    .into(it)
            } else {
                it.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
            }
        }

        // bindRichText 时隐藏粉丝牌
        normalBadgeView?.visibility = View.GONE
        specialBadgeView?.visibility = View.GONE
    }

    /**
     * 绑定带粉牌的 RichText 样式
     * 与 bindRichText 共用底层逻辑，但会额外通过 updateBadge 填充粉牌数据
     *
     * @param badgeLevel 粉牌等级
     * 其他参数同 bindRichText
     */
    fun bindBadgeRichText(
        content: SpannableStringBuilder,
        title: RichText,
        nickName: String? = UserMgr.getInstance().userInfo?.nickName,
        avatarUrl: String? = UserMgr.getInstance().userInfo?.avatarUrl,
        badgeLevel: Int,
        badgeBgColor: String? = "",
        risingBadgeBgColor: String? = "",
        richTextThumbSize: Int? = DensityUtil.dpToPx(context, 14f),
        isStealth: Boolean = false,
    ) {
        // All content, title, name and avatar work is delegated to bindRichText, which hides both
        // badges; they are shown again below. The order matters: showing or updating the badges
        // before this call would leave them hidden.
        bindRichText(
            content = content,
            title = title,
            nickName = nickName,
            avatarUrl = avatarUrl,
            richTextThumbSize = richTextThumbSize,
            isStealth = isStealth
        )

        // 复用 FansBadgeView.updateBadge 逻辑
        normalBadgeView?.visibility = View.VISIBLE
        specialBadgeView?.visibility = View.VISIBLE

        // The badge colours default to empty strings and are passed through unchanged. The last
        // argument is fixed at 1, the same value PayChatDisplayContainer passes.
        normalBadgeView?.updateBadge(badgeLevel, badgeBgColor, risingBadgeBgColor, 1)
        specialBadgeView?.updateBadge(
            badgeLevel,
            badgeBgColor,
            risingBadgeBgColor,
            1
        )
    }


    /**
     * Fills the shared builder with the content, expressions replaced, blurred when isSecret is true
     */
    private fun buildExpressionText(content: String, isSecret: Boolean): SpannableStringBuilder =
        spannableStr.apply {
            // The builder is shared by every call, so it must be cleared first. Without clear()
            // each bind would append to the previous message.
            clear()
            // Expression parsing is skipped while ExpressionManager has no emoticons loaded, and
            // the content then appears as plain text.
            if (ExpressionManager.getInstance().emoticons.size > 0) {
                append(ExpressionFilter.buildExpressionText(content,
                    ExpressionManager.getInstance().emoticons,
                    null))
            } else {
                append(content)
            }
            // The blur is added after appending, so it covers the expression spans as well. It
            // uses radius 10 with NORMAL style over the whole rebuilt text.
            if (isSecret) {
                setSpan(MaskFilterSpan(BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)),
                    0,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

    /**
     * 高亮内容中 @ 当前用户的部分
     */
    private fun highlightMentions(text: SpannableStringBuilder): SpannableStringBuilder {
        // The elvis return leaves the text unchanged when there is no user info or nickname. For
        // example, nickname "abc" gives the target "@abc". An empty nickname gives just "@", which
        // matches every @ sign.
        val targetUser =
            "@${UserMgr.getInstance().userInfo?.nickName ?: return text}" // 需要高亮的目标用户
        var index = 0
        var found: Int

        // Each search starts at index, which then moves past the match, so matches never overlap.
        // For "@abc hi @abc" with target "@abc", the loop colours 0..4 and then 8..12. It stops
        // because index equals the length, 12. Otherwise it stops when indexOf returns -1.
        do {
            found = text.toString().indexOf(targetUser, index) // 查找目标用户
            if (found >= 0) {
                val start = found
                val end = found + targetUser.length
                index = end
                // SPAN_EXCLUSIVE_INCLUSIVE lets the colour extend over text inserted right after a
                // mention, but not text inserted before it.
                text.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(context, com.dallevex.nimo.R.color.common_text_diamond))
                    , start
                    , end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                ) // 设置前景色为区别于其他用户的颜色
            }
        } while (found >= 0 && index < text.length)

        return text
    }

    /**
     * This only switches layouts and sets the count; content, names and tips come from the bind
     * methods. iStyle 1 shows the normal layout and hides the special one, and any other value
     * does the reverse. The colours are posted, so they land after this call returns, and a colour
     * parse failure inside them is swallowed.
     */
    fun applyStyle(
        option: PayChatOption,
        indicatorXPercent: Float? = 0f,
        indicatorX: Float? = null,
    ) {
        normalView?.visibility = if (option.iStyle == 1) View.VISIBLE else View.GONE
        specialView?.visibility = if (option.iStyle == 1) View.GONE else View.VISIBLE

        // bindRichText writes its title into these same price views, so whichever call runs last
        // decides what they show. An asynchronous title load arrives after both.
        normalPriceView?.text = "${option.iCount}"
        specialPriceView?.text = "${option.iCount}"
        post {
            applyOptionColors(option, indicatorXPercent, indicatorX)
        }
    }


}
