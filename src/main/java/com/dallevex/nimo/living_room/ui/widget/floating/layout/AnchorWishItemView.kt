/*
 * Shows one wish entry as a card: a progress bar with count text, a type icon, a finish or fail
 * status icon and a countdown. bindData compares the incoming ItemTallyRecord with the last bound
 * one and redraws only the status, progress or icon parts whose source fields changed, while the
 * countdown is refreshed on every call. The record is kept afterwards as the baseline for the next
 * comparison.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dallevex.nimo.common.widget.SpannedStringBuilder
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.itemtallybase.ItemTallyRecord

class AnchorWishItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var wishTitleText: TextView? = null
    private var wishTypeIcon: ImageView? = null
    private var wishStatusIcon: ImageView? = null
    private var wishStatusBg: View? = null
    private var countdownText: TextView? = null
    private var bgView: View? = null
    private var itemId: Int? = null
    /**
     * Last bound record, compared field by field in bindData; null until the first bind, so the
     * first bind draws every part.
     */
    private var boundRecord: ItemTallyRecord? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_item_layout, this)
        progressBar = findViewById(R.id.progress_bar)
        progressText = findViewById<TextView>(R.id.tv_progress)
        wishTitleText = findViewById<TextView>(R.id.tv_wish_title)
        wishTypeIcon = findViewById<ImageView>(R.id.iv_wish_type)
        wishStatusIcon = findViewById<ImageView>(R.id.iv_wish_status)
        wishStatusBg = findViewById<View>(R.id.view_wish_status_bg)
        countdownText = findViewById<TextView>(R.id.tv_show_wish_countdown)
        bgView = findViewById<View>(R.id.view_bg)
        // The font is loaded from assets each time a view is constructed and applied only to the
        // progress text.
        val font: Typeface = Typeface.createFromAsset(context.assets, "fonts/DIN-BlackItalic.otf")
        progressText?.typeface = font
        bgView?.setRoundCorners(DensityUtil.dpToPx(context, 4f))
        wishStatusBg?.setRoundCorners(DensityUtil.dpToPx(context, 4f))
    }

    fun bindData(record: ItemTallyRecord) {
        itemId = record.iItemID
        LogUtil.debug("AnchorWishItemView", "bindData: ${boundRecord?.iLeftTime} -- ${record.iLeftTime}")
        // Status redraws when mode, finish timestamp or end flag change: ended with a positive
        // timestamp means finished, ended without one means failed, otherwise in progress with
        // title and count shown.
        if (null == boundRecord || boundRecord!!.iMode != record.iMode || boundRecord!!.lFinishTimestamp != record.lFinishTimestamp || boundRecord!!.iIsEnd != record.iIsEnd) {
            val isFinish = record.lFinishTimestamp > 0 && record.iIsEnd == 1
            val isFail =  record.lFinishTimestamp <= 0 && record.iIsEnd == 1

            if (isFinish) {
                wishStatusIcon?.setImageResource(R.drawable.ic_show_wish_complete)
                progressBar?.progressDrawable  = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.progress_anchor_wish_onprogress)
                wishStatusBg?.visibility = View.VISIBLE
                wishStatusIcon?.visibility = View.VISIBLE
                progressText?.visibility = View.GONE
                wishTitleText?.visibility = View.GONE
                countdownText?.visibility = View.GONE
            } else if (isFail) {
                wishStatusIcon?.setImageResource(R.drawable.ic_show_wish_fail)
                progressBar?.progressDrawable  = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.progress_anchor_wish_fail)
                wishStatusIcon?.visibility = View.VISIBLE
                wishStatusBg?.visibility = View.GONE
                progressText?.visibility = View.GONE
                wishTitleText?.visibility = View.GONE
                countdownText?.visibility = View.GONE
            } else {
                progressBar?.progressDrawable  = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.progress_anchor_wish_onprogress)
                wishStatusBg?.visibility = View.GONE
                wishStatusIcon?.visibility = View.GONE
                progressText?.visibility = View.VISIBLE
                wishTitleText?.visibility = View.VISIBLE
            }
        }

        // Progress redraws when the mode or any of the three counts change.
        if (null == boundRecord || boundRecord!!.iMode != record.iMode || boundRecord!!.iItemTargetCount != record.iItemTargetCount || boundRecord!!.iItemInitialCount != record.iItemInitialCount || boundRecord!!.iItemCount != record.iItemCount){
            updateProgress(record)
        }

        if (null == boundRecord || boundRecord!!.iMode != record.iMode || !TextUtils.equals(boundRecord!!.sGiftIcon, record.sGiftIcon)) {
            wishTypeIcon?.let {
                // Mode 2 and mode 1 use fixed icons; any other mode loads sGiftIcon, falling back
                // to the heart icon while loading or on error.
                if (record.iMode == 2) {
                    it.setImageResource(R.drawable.ic_show_wish_diamond)
                } else if (record.iMode == 1) {
                    it.setImageResource(R.drawable.ic_show_wish_follow)
                } else {
                    Glide.with(context).load(record.sGiftIcon).placeholder(R.drawable.ic_show_wish_heart).error(R.drawable.ic_show_wish_heart).into(it)
                }
            }
        }

        val leftTime = record.iLeftTime
        // Runs on every call, after the status block, and decides countdown visibility: e.g. 45
        // seconds left shows "45s", while 0 or 301 hides it, even for a finished record.
        countdownText?.visibility = if (leftTime in 1..MAX_COUNTDOWN) View.VISIBLE else View.GONE
        countdownText?.text = "${record.iLeftTime}s"
        // Keeps the reference, so rebinding the same instance after changing its fields finds no
        // differences and only the countdown updates.
        boundRecord = record
    }

    /**
     * Mode 1 counts relative to the initial count: target 150, initial 100 and count 120 give max
     * 50, progress 20 and text "20/50"; other modes use the raw count and target.
     */
    fun updateProgress(record: ItemTallyRecord) {
        val max: Int
        val progress: Int
        if (record.iMode == 1){     // 1: 关注主播   2: 钻石
            max = record.iItemTargetCount - record.iItemInitialCount
            progress = record.iItemCount - record.iItemInitialCount
        } else {
            max = record.iItemTargetCount
            progress = record.iItemCount
        }
        progressBar?.max = max
        progressBar?.progress = progress

        // Builds "progress/max" with the two numbers in separate colors.
        val build = SpannedStringBuilder().setContext(context)
                .setTemplate("%1\$s/%2\$s")
                .setFirstText(progress.toString())
                .setFirstColor(com.dallevex.nimo.R.color.color_FFE226)
                .setSecondText(max.toString())
                .setSecondColor(com.dallevex.nimo.R.color.white)
                .setSegmentCount(2)
                .build()
        progressText?.text = build
        // Uses the raw counts even in mode 1: both above 9999, e.g. 12000 of 20000, shrink the
        // text to 8dp, otherwise it is 12dp.
        if(record.iItemCount > 9999 && record.iItemTargetCount > 9999) {
            progressText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        } else {
            progressText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    companion object {
        /**
         * Largest number of seconds left for which the countdown is shown.
         */
        const val MAX_COUNTDOWN = 300
    }

}
