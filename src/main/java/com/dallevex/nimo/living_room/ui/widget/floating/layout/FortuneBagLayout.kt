/*
 * Lottery box built on BoxGiftLayout. updateLottery chooses how to show progress from the lottery
 * type: type 1 shows a progress bar, and status 2 adds a short wobble of the icon. Any other type
 * shows a countdown instead. Each update reloads the icon from its URL into boxIcon.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimolottery.LotteryInfo
import huya.com.image.manager.ImageLoadManager

class FortuneBagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BoxGiftLayout(context, attrs, defStyle){

    override fun getDescription(): String {
        return "Draw"
    }

    override fun styleCountDown() {
        countDownView.setStroke("#36322E", "#36322E", "#FFFFFFFF", 2F, 5)
    }

    override fun inflateDefault() {
        super.inflateDefault()
        loadingBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.color_472D37))
    }

    fun updateLottery(vInfo: LotteryInfo) {

        //类型 1 显示进度，其他类型显示倒计时
        if (vInfo.lotteryType == 1) {
            // For progress-type lotteries, status 2 plays the wobble on every update that carries
            // it.
            if (vInfo.lotteryStatus == 2) {
                startRotateAnimation()
            }
            updateProgress(vInfo.curNum,vInfo.targetNum)
        } else {
            setCountDownText(vInfo.countdown)
        }


        // Reloads the icon on every call, whichever branch ran above.
        ImageLoadManager.getInstance().with(context).url(vInfo.icon).into(boxIcon)

    }

    private fun startRotateAnimation() {
        if (boxIcon == null) return

        // Single 300 ms pass from -30 to 30 degrees around the icon's centre; without fillAfter
        // the icon returns to its resting angle afterwards.
        val rotateLeft = RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateLeft.duration = 300
        boxIcon.startAnimation(rotateLeft)
    }

    private fun updateProgress(curNum:Long,targetNum:Long) {
        // Clears any countdown before showing progress, so the two displays do not overlap.
        clearCountDown()
        // A target of 0 or less hides the bar. Otherwise, for example, curNum 3 and targetNum 10
        // show the bar 3/10 full.
        if (targetNum > 0) {
            conditionProgressBar.visibility = View.VISIBLE
            conditionProgressBar.progress = curNum.toInt()
            conditionProgressBar.max = targetNum.toInt()
        } else {
            conditionProgressBar.visibility = View.GONE
        }
    }
}
