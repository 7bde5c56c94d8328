/*
 * Floating badge for a boss event, showing an icon and a stroked countdown text. updateBossGame
 * turns the server state into a millisecond value for setCountdownText. That method chooses
 * between a mm:ss style time, a blank or an end message, and the text size for each. setStyleType
 * sets the light or dark background, which is separate from the countdown.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp

class BossComingLayout : BaseFloatingLayout {


    /**
     * Lazy lookup, resolved on first use; inflateDefault uses it during construction, so it refers
     * to the inflated count_down view.
     */
    private val mCountdownTextView by lazy { findViewById<StorkeTextView>(com.dallevex.nimo.living_room.R.id.count_down) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        inflateDefault()
    }


    override fun getLandLayoutId(): Int {
        return com.dallevex.nimo.living_room.R.layout.elf_treasure_floating_layout
    }

    override fun getVerticalLayoutID(): Int {
        return com.dallevex.nimo.living_room.R.layout.elf_treasure_floating_layout
    }

    override fun inflateDefault() {
        super.inflateDefault()

        findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.imv_float).setImageResource(R.drawable.ic_living_room_boss_coming)
        // 文字描边
        mCountdownTextView?.setStroke("#591E85", "#591E85", "#FFFFFFFF", 2F, 5)
    }


    fun setStyleType(isDark: Boolean) {
        if (isDark) {
            setBackgroundResource(R.drawable.bg_living_float_black)
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white)
        }
    }


    fun updateBossGame(bossGameRsp : GetBossGameLeftTimeRsp ){

        // The text view is made visible before the text is set, so even the end message is shown.
        mCountdownTextView.visibility = View.VISIBLE
        // States 2 and 3 pass -1, which setCountdownText shows as the end message. Any other state
        // converts seconds to milliseconds, e.g. iLeftTime 90 becomes 90000.
        if (bossGameRsp.iState != 2 && bossGameRsp.iState !=3) {
            setCountdownText(bossGameRsp.iLeftTime* 1000L)
        } else {
            setCountdownText(-1)
        }
    }
    private fun showCountdownText(text: String, textSize: Float) {
        mCountdownTextView?.text = text
        mCountdownTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }

    fun setCountdownText(totalLeft: Long) {
        var text = TimeUtils.formatMinutesSeconds(totalLeft)
        // A positive remainder that still formats as "00:00" shows a blank instead of a zero time.
        if ("00:00" == text && totalLeft > 0) {
            text = ""
        }
        // Zero or negative values replace the time with the end string. These use size 8 dip,
        // while positive values use 9 dip.
        if (totalLeft <= 0) {
            text = ResourceUtils.getString(R.string.float_activity_end)
        }
        showCountdownText(text,if (totalLeft > 0) 9F else 8F)
    }

}
