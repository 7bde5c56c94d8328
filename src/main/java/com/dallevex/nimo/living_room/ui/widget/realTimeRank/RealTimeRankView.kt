/*
 * A ConstraintLayout that shows a live rank badge and switches it between states taken from a
 * GiftRankBean: plain rank text, a scrolling text with the gap or a reminder, a countdown icon,
 * and a final result. Each show method stores the bean, clears any delayed callback through
 * cancelPendingTasks, sets which child views are visible, may change widths, and ends with
 * applyHighlight so the colours match the latest bean. showRankDistance and showRankRemind post
 * delayed calls back into the RealTimeRankHelper set by setRealRankHelper, which lets the helper
 * move the badge to its next state. widthResetPending links calls: showBeforeFinish and showResult
 * give rankText a fixed width, and a later showRankResult sets it back to WRAP_CONTENT.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import kotlin.math.abs

class RealTimeRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Nullable helper that the posted runnables call with a safe call, so a timer that fires
     * before a helper is set does nothing.
     */
    private var rankHelper: RealTimeRankHelper? = null


    private var rankBean: GiftRankBean? = null
    private var widthSetPending = false
    /**
     * Set to true when showBeforeFinish or showResult gives rankText the fixed width.
     * showRankResult checks it, restores WRAP_CONTENT once and clears it, so the width change is
     * undone only after it was applied.
     */
    private var widthResetPending = false

    /**
     * 125dp converted to pixels once, using the application context. It is the width given to the
     * scrolling text, and to rankText in the countdown and result states.
     */
    private var fixedWidth = DensityUtil.dpToPx(NiMoApplication.getContext(),125f)

    /**
     * Drawables are loaded once per view. showBeforeFinish picks between the two countdown images
     * by first place, and updateDownIcon picks among the white and No.1 up/down images.
     */
    private var countDownNo1Drawable: Drawable? =
        ResourceUtils.getDrawable4(R.drawable.real_time_count_down_no1)
    private var countDownDrawable: Drawable? =
        ResourceUtils.getDrawable4(R.drawable.real_time_count_down)
    private var whiteDownDrawable: Drawable? =
        ResourceUtils.getDrawable4(R.drawable.real_time_white_down)
    private var whiteUpDrawable: Drawable? = ResourceUtils.getDrawable4(R.drawable.real_time_white_up)
    private var no1DownDrawable: Drawable? = ResourceUtils.getDrawable4(R.drawable.real_time_no1_down)
    private var no1UpDrawable: Drawable? = ResourceUtils.getDrawable4(R.drawable.real_time_no1_up)


    private var rootView: View? = null //实时榜外层

    private var rankLayout: FrameLayout? = null //实时榜外层

    private var defaultBg: FrameLayout? = null

    private var rankText: TextView? = null

    private var rankTextMarquee: MarqueeTextView? = null

    private var rankStroke: FrameLayout? = null

    private var rankLevel: ImageView? = null

    private var rankIcon: ImageView? = null //实时榜图标

    private var panelIcon: ImageView? = null

    private var rankTimeImg: ImageView? = null


    init {
        // Passing this as root attaches the inflated layout as children, and inflate then returns
        // this view itself, so the findViewById calls below search this view's own children.
        rootView = View.inflate(context, com.dallevex.nimo.living_room.R.layout.real_time_rank_layout, this)
        rankLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_layout)
        defaultBg = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_default_bg)
        rankText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_text)
        rankTextMarquee = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_text_marquee)
        rankStroke = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_stroke)
        rankLevel = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_level)
        rankIcon = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_rank_icon)
        panelIcon = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.real_time_pannel_icon)
        rankTimeImg = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.rank_time_img)

    }

    //保存为字段，便于通过 removeCallbacks 移除
    private var countDownRunnable: Runnable? = Runnable { rankHelper?.refresh() }
    /**
     * Both runnables are kept in fields so that cancelPendingTasks passes the same instances to
     * removeCallbacks. This one asks the helper to move on after the reminder text has been shown.
     */
    private var remindRunnable: Runnable? = Runnable { rankHelper?.updateAfterTips() }

    fun setRealRankHelper(rankHelper: RealTimeRankHelper?) {
        this.rankHelper = rankHelper
    }

    /**
     * When the panel is hidden, the default background is hidden whatever the type is. When it is
     * showing, a countdown panel gets the purple rounded background, a top-5 panel gets the
     * translucent black background, and any other type hides it.
     */
    fun updatePanelBackground(isPanelShowing: Boolean, type: RealTimeRankHelper.Type?) {

        if (!isPanelShowing) {
            defaultBg?.visibility = View.GONE
        } else
            type?.let {
                runCatching {
                    when (type) {
                        is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {

                            defaultBg?.run {
                                visibility = View.VISIBLE
                                background =
                                    ResourceUtils.getDrawable4(R.drawable.bg_9068ff_2_radius_bg)
                            }

                        }
                        is RealTimeRankHelper.Type.RealTimeTop5Panel -> {

                            defaultBg?.run {
                                visibility = View.VISIBLE
                                background =
                                    ResourceUtils.getDrawable4(R.drawable.bg_80_black_2_top_bg)
                            }

                        }
                        else -> {
                            defaultBg?.visibility = View.GONE
                        }
                    }
                }
            }
    }


    /**
     * The bean is stored even when it is null, so a later updateDownIcon reads the null and falls
     * back to the white icons. A null bean changes nothing else on screen.
     */
    fun showRankResult(rankBean: GiftRankBean?) {
        this.rankBean = rankBean
        rankBean?.let {

            // Each view update is wrapped in its own runCatching, so an exception on one child is
            // swallowed and the later steps, including applyHighlight, still run.
            runCatching {
                cancelPendingTasks()

                rankText?.run {
                    runCatching {
                        visibility = View.VISIBLE
                    }
                }

                //取消面板icon的显示
                panelIcon?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                //取消秒icon的显示
                rankTimeImg?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }
                //取消跑马灯显示
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                rankText?.run {
                    runCatching {
                        // rankStatus 1 means the rank is shown as a number. For example,
                        // rankStatus=1 and rank=3 gives "No.3". Any other status shows the
                        // hour_rank_enter3 string instead.
                        if (it.rankStatus == 1) {
                            text = "No.${it.rank}"
                        } else {
                            text = ResourceUtils.getString4(R.string.hour_rank_enter3)
                        }

                        // This restores the width that showBeforeFinish or showResult fixed. The
                        // flag is cleared only when layoutParams exist, so the reset is tried
                        // again on the next call if they were missing.
                        if (widthResetPending) {
                            val params = layoutParams
                            if (params != null) {
                                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                widthResetPending = false
                                layoutParams = params
                            }
                        }
                    }
                }

                // First-place styling needs both conditions. For example, rank=1 with a rankStatus
                // other than 1 still gets the normal purple style.
                applyHighlight((it.rankStatus == 1 && it.rank == 1))
            }
        }
    }

    /**
     * Shows how far the user is from the place above, in the scrolling text, then asks the helper
     * to refresh after 5 seconds.
     */
    fun showRankDistance(rankBean: GiftRankBean?) {
        this.rankBean = rankBean
        rankBean?.let {

            runCatching {
                cancelPendingTasks()

                //取消秒的显示
                rankText?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                //取消秒icon的显示
                rankTimeImg?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                panelIcon?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                //显示跑马灯
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.VISIBLE

                        val ruleText = ResourceUtils.getString4(R.string.hour_rank_rule9)

                        // Trace: with rankStatus=1, rank=1 and distance=-200, enter1 is formatted
                        // with "200". With rank=4, enter2 is formatted with "4" and "200". abs
                        // keeps the shown gap positive whatever its sign. Any other status shows
                        // the rule9 text.
                        text = if (it.rankStatus == 1) {
                            if (it.rank == 1) {
                                ResourceUtils.getString4(R.string.hour_rank_enter1).formatSafely(
                                    abs(it.distance).toString()
                                )
                            } else {
                                ResourceUtils.getString4(R.string.hour_rank_enter2).formatSafely(
                                    it.rank.toString(),
                                    abs(it.distance).toString()
                                )
                            }
                        } else ruleText


                        // The scrolling text gets the fixed width so that it scrolls inside a
                        // bounded box instead of growing with the text.
                        layoutParams?.let { params ->
                            params.width = fixedWidth
                            widthSetPending = true
                            layoutParams = params
                        }
                    }
                }

                applyHighlight((it.rankStatus == 1 && it.rank == 1))
                // After 5 seconds the helper's refresh runs, unless another show call first
                // removes the callback through cancelPendingTasks.
                countDownRunnable?.let { postDelayed(it, 5_000L) }
            }
        }
    }


    /**
     * Shows the remind1 string in the scrolling text with the fixed width, then asks the helper
     * for updateAfterTips after 3 seconds.
     */
    fun showRankRemind(rankBean: GiftRankBean?) {
        this.rankBean = rankBean
        rankBean?.let {

            runCatching {
                cancelPendingTasks()

                //取消秒的显示
                rankText?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                //取消秒icon的显示
                rankTimeImg?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }
                //取消秒icon面板显示
                panelIcon?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                //显示跑马灯
                rankTextMarquee?.visibility = View.VISIBLE

                rankTextMarquee?.run {
                    runCatching {
                        text = ResourceUtils.getString4(R.string.hour_rank_remind1)

                        layoutParams?.let { params ->
                            params.width = fixedWidth
                            widthSetPending = true
                            layoutParams = params
                        }
                    }
                }

                applyHighlight(it.rankStatus == 1 && it.rank == 1)
                remindRunnable?.let { postDelayed(it, 3_000L) }
            }

        }
    }


    /**
     * The rank used here is the last bean stored by a show method, not a value passed in. A
     * first-place bean gets the No.1 arrow images and any other bean, including null, gets the
     * white ones. The down image is used while the panel is showing and the up image otherwise.
     * from is only written to the log.
     */
    fun updateDownIcon(isPanelShowing: Boolean, from: String?) {
        LogUtil.e(
            "RealTimeRankView",
            "RealTimeRankView : updateDownIcon isPanelShowing: $isPanelShowing, from: $from"
        )

        panelIcon?.run {
            runCatching {
                visibility = View.VISIBLE

                val isNo1 = rankBean?.rank == 1 && rankBean?.rankStatus == 1

                if (isNo1) {
                    if (isPanelShowing) background = no1DownDrawable
                    else background = no1UpDrawable
                } else {
                    if (isPanelShowing) background = whiteDownDrawable
                    else background = whiteUpDrawable
                }
            }
        }
    }

    /**
     * The countdown state. It always calls updateDownIcon with the panel marked as showing, so the
     * panel icon gets a down image. It then shows rankText next to the countdown icon and fixes
     * rankText's width, marking it for reset.
     */
    fun showBeforeFinish(rankBean: GiftRankBean?) {
        this.rankBean = rankBean
        rankBean?.let {

            runCatching {
                cancelPendingTasks()
                updateDownIcon(true, "showBeforeFinish")

                rankText?.run {
                    runCatching {
                        visibility = View.VISIBLE
                    }
                }

                //显示秒icon
                rankTimeImg?.run {
                    runCatching {
                        // The countdown image matches the badge: the No.1 variant only for
                        // rankStatus=1 with rank=1.
                        if (it.rankStatus == 1 && it.rank == 1) {
                            setImageDrawable(countDownNo1Drawable)
                        } else {
                            setImageDrawable(countDownDrawable)
                        }
                        visibility = View.VISIBLE
                    }
                }

                //如果有在显示字符信息，则取消显示
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }


                //防止显示了icon之后需要重置宽度
                rankText?.run {
                    runCatching {
                        layoutParams?.let {
                            it.width = fixedWidth
                            widthResetPending = true
                            layoutParams = it
                        }
                    }
                }
                applyHighlight((it.rankStatus == 1 && it.rank == 1))
            }
        }
    }

    /**
     * A null message clears the text. Visibility is left unchanged, so the text appears only if a
     * state method has made rankText visible.
     */
    fun setRankText(msg: String?) {
        rankText?.run {
            runCatching {
                text = msg ?: ""
            }
        }
    }

    /**
     * Changes only the text, keeping the current visibility, width and colours.
     */
    fun showWaiting() {
        rankText?.run {
            runCatching {
                text = ResourceUtils.getString4(R.string.hour_rank_waiting)
            }
        }
    }


    /**
     * The final result state. rankText gets the fixed width with the result1 string, and its reset
     * to WRAP_CONTENT is marked as pending.
     */
    fun showResult(rankBean: GiftRankBean?) {
        this.rankBean = rankBean
        rankBean?.let {

            runCatching {
                cancelPendingTasks()

                rankText?.run {
                    runCatching {
                        visibility = View.VISIBLE

                        layoutParams?.let { params ->
                            params.width = fixedWidth
                            widthResetPending = true
                            layoutParams = params
                        }
                        text = ResourceUtils.getString4(R.string.hour_rank_result1)
                    }
                }

                //取消秒icon的显示
                rankTimeImg?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                // Unlike updateDownIcon, this always uses the white down image, even when the bean
                // is in first place.
                panelIcon?.run {
                    runCatching {
                        visibility = View.VISIBLE
                        background = whiteDownDrawable
                    }
                }

                //取消跑马灯
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }

                applyHighlight((it.rankStatus == 1 && it.rank == 1))

            }
        }
    }

    /**
     * 排名第一时的高亮样式
     */
    private fun applyHighlight(isRank0: Boolean) {
        // true sets the first-place look: the level image and stroke are shown, the background is
        // the yellow gradient and both texts are purple. false hides the level and stroke, uses
        // the purple gradient and sets white text. Every show method ends here, so the styling
        // follows the most recent bean.
        if (isRank0) {
            rankLevel?.visibility = View.VISIBLE
            rankStroke?.visibility = View.VISIBLE
            rankLayout?.background = ResourceUtils.getDrawable4(R.drawable.bg_ffee55_to_ffc700)
            rankText?.setTextColor(ResourceUtils.getColor4(R.color.color_6D48FF))
            rankTextMarquee?.setTextColor(ResourceUtils.getColor4(R.color.color_6D48FF))
        } else {
            rankLevel?.visibility = View.GONE
            rankStroke?.visibility = View.GONE
            rankLayout?.background = ResourceUtils.getDrawable4(R.drawable.bg_6d48ff_to_8a60ff)
            rankText?.setTextColor(ResourceUtils.getColor4(R.color.white))
            rankTextMarquee?.setTextColor(ResourceUtils.getColor4(R.color.white))
        }
    }


    // ------------------ 取消任务 ------------------
    private fun cancelPendingTasks() {
        // Every show method calls this first, so at most one of the two delayed callbacks is
        // pending at a time. The scrolling text is hidden here and only made visible again by the
        // distance and remind states.
        countDownRunnable?.let { runnable ->
            runCatching {
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }
                removeCallbacks(runnable)
            }
        }

        remindRunnable?.let { runnable ->
            runCatching {
                rankTextMarquee?.run {
                    runCatching {
                        visibility = View.GONE
                    }
                }
                removeCallbacks(runnable)
            }
        }
    }

    /**
     * Public entry point for outside callers to drop both delayed callbacks. Any exception is
     * printed rather than passed back to the caller.
     */
    fun cancelPendingTasksSafely() {
        runCatching {
            cancelPendingTasks()
        }.onFailure {
            it.printStackTrace()
        }
    }


}
