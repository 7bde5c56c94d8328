/*
 * Shows the progress of one gift round as a title, the caller's own count, the remaining count, a
 * whole-number percent and a bar. The layout is inflated once in init, and the view references it
 * finds are kept for later updates. Taps on the click area are forwarded to funcListener, which
 * setListener can also set. In night mode the texts and the bar background get dark-theme colours
 * once, when the view is built. updateRound then fills the texts and bar from a RoundGiftInfo and
 * makes the view visible.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.supertreasureservant.RoundGiftInfo

class ElfTreasureProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var progressBar: TextRoundCornerProgressBar? = null
    private var ownNumView: TextView? = null
    private var restNumView: TextView? = null
    private var percentView: TextView? = null

    private var clickArea: View? = null
    var funcListener: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.living_room_elf_treasure_progress, this)
        titleView = findViewById(R.id.tv_elf_treasure_title)
        progressBar = findViewById(R.id.pb_fans)
        ownNumView = findViewById(R.id.tv_elf_treasure_pb)
        restNumView = findViewById(R.id.tv_elf_treasure_total_pb)
        percentView = findViewById(R.id.tv_elf_treasure_percent)
        clickArea = findViewById(R.id.flt_aer)
        // The lambda reads funcListener at tap time, so a listener set later through setListener
        // is still the one called.
        clickArea?.setOnClickListener {
            funcListener?.invoke()
        }

        // The night-mode check runs only once, in init, so a later theme switch does not recolour
        // a view that already exists.
        if (NightShiftManager.getInstance().isNightMode) {
            titleView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.dallevex.nimo.R.color.white_transparency_95_percent
                )
            )
            ownNumView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.dallevex.nimo.R.color.white_transparency_95_percent
                )
            )
            restNumView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.dallevex.nimo.R.color.white_transparency_95_percent
                )
            )
            progressBar?.setProgressBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.dallevex.nimo.R.color.color_0a090b
                )
            )
        }
    }

    fun updateRound(
        roundGiftInfo: RoundGiftInfo?,
        giftItem: GiftItem,
        switchVibrateLimitCount: Int
    ) {
        // A null round returns without changes, so the view keeps its current visibility and
        // texts.
        roundGiftInfo?.let {
            visibility = View.VISIBLE

            titleView?.text = "NO.${it.iRound}"
            ownNumView?.text = "ME:${it.iOwnNum}"
            restNumView?.text = "REST:${it.iRemainNum}"
            // The percent uses integer division and rounds down, while the bar uses float
            // division. For example, iTotalNum 7 and iRemainNum 2 give (7-2)*100/7 = 71, shown as
            // "71%", while the bar gets 71.43. A total of zero or less shows "0%" instead of
            // dividing by zero.
            percentView?.text =
                "${if (it.iTotalNum > 0) (it.iTotalNum - it.iRemainNum) * 100 / it.iTotalNum else 0}%"
            var progress = 0f
            if (roundGiftInfo.iTotalNum > 0) {
                progress =
                    (roundGiftInfo.iTotalNum - roundGiftInfo.iRemainNum) * 100f / roundGiftInfo.iTotalNum
            }
            progressBar?.progress = progress

            // The secondary progress is reset on each update, so only the primary fill is shown.
            progressBar?.secondaryProgress = 0f
        }
    }

    fun setListener(listener: (() -> Unit)?) {
        funcListener = listener
    }
}
