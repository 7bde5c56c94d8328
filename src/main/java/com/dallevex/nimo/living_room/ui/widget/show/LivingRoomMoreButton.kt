/*
 * Animates the room's "more" button between its default icon and a promoted icon, with a red dot
 * beside it. handleNoticePlay is the entry point: a non-null ActivityPosition is shown from its
 * iconUrl through Glide for 3000 ms. After that, resetRunnable calls handleNoticePlay again with
 * whatever position was stored in the meantime, or with null to go back to the default icon. Each
 * swap goes through animateIconChange, which shrinks the icon, swaps it and grows it back.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityPosition

class LivingRoomMoreButton @JvmOverloads constructor(context: Context, var attrs: AttributeSet? = null, var defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val moreIcon: ImageView
    private val redPointView: ImageView
    /**
     * Set when a change starts; cleared by resetRunnable, resetIcon, detaching, or the end of an
     * idle change's animation, so later calls are dropped until then.
     */
    private var isChangingStatus = false

    /**
     * Decides whether the grow-back animation clears isChangingStatus; it is true only for
     * STATUS_IDLE changes, because non-idle changes are cleared by resetRunnable instead. The
     * field is read when the animation ends, not when it starts.
     */
    private var clearOnAnimationEnd = false

    /**
     * Holds the latest position passed in, even when the call is dropped, so resetRunnable can
     * show it once the running change finishes.
     */
    private var activityPosition: ActivityPosition? = null

    private val resetRunnable = Runnable {
        // 动画时间到后，执行实际的清理/返回动画
        isChangingStatus = false
        handleNoticePlay(activityPosition)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.living_show_more_button, this)
        moreIcon = findViewById(R.id.imv_more)!!
        redPointView = findViewById(R.id.imv_more_red_point)!!
        moreIcon.setRoundCorners(ResourceUtils.getDimension(com.dallevex.nimo.R.dimen.dp18).toInt())
    }

    /**
     * Cancelling the animator skips its withEndAction callbacks, so the flag, red dot, scale and
     * icon are restored here by hand. The pending reset is removed as well.
     */
    fun resetIcon() {
        moreIcon.animate().cancel()
        isChangingStatus = false

        removeCallbacks(resetRunnable)
        setRedPointVisible(false)
        moreIcon.scaleX = 1f
        moreIcon.scaleY = 1f
        moreIcon.setImageResource(com.dallevex.nimo.R.drawable.living_audio_bottom_ic_more)
    }

    fun handleNoticePlay(activityPosition: ActivityPosition?) {
        LogUtil.debug(TAG, "handleNoticePlay called. title:${activityPosition?.title} isChangingStatus:${isChangingStatus} iconUrl:${activityPosition?.iconUrl}")
        // Stored before the busy check, so a call that arrives mid-change is not lost:
        // resetRunnable later passes it back in.
        this@LivingRoomMoreButton.activityPosition = activityPosition
        if(isChangingStatus){
            return
        }
        if (activityPosition != null) {
            showMoreNewFunctionAnimation(activityPosition.iconUrl, null,  true, STATUS_DISMISSED)
            // Cleared so that, when the reset fires, this same position is not shown again. The
            // default icon is shown unless a newer call stored another position first.
            this@LivingRoomMoreButton.activityPosition = null
        } else {
            showMoreNewFunctionAnimation(iconRes = com.dallevex.nimo.R.drawable.living_audio_bottom_ic_more, showRedPoint = true, targetStatus = STATUS_IDLE)
        }
    }

    @JvmOverloads
    fun showMoreNewFunctionAnimation(iconUrl: String? = null,iconRes: Int? = null,  showRedPoint : Boolean, targetStatus: Int = STATUS_IDLE){
        LogUtil.debug(TAG, "showMoreNewFunctionAnimation called: targetStatus=$targetStatus isChangingStatus=$isChangingStatus")
        if(isChangingStatus){
            return
        }
        isChangingStatus = true
        // Example: handleNoticePlay(position) starts a STATUS_DISMISSED change, so this is false.
        // The flag then stays set until resetRunnable runs at about 3000 ms, even though the
        // animation ends after about 300 ms.
        clearOnAnimationEnd = targetStatus == STATUS_IDLE
        if(iconUrl != null){
            Glide.with(context).asBitmap().load(iconUrl).fitCenter()
                .listener(object : RequestListener<Bitmap>{
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ) : Boolean {
                        post {
                            // Dropping the stored position makes the later reset fall back to the
                            // default icon instead of retrying this one.
                            activityPosition = null
                            animateIconChange(showRedPoint){
                                moreIcon.setImageResource(com.dallevex.nimo.R.drawable.living_audio_bottom_ic_more)
                            }
                        }
                        // Returning false lets Glide go on with its normal failure handling after
                        // this listener.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) : Boolean{
                        post {
                            animateIconChange(showRedPoint){
                                // A recycled bitmap is not set, which leaves the old icon in place
                                // during the grow-back.
                                if (resource != null && !resource.isRecycled) {
                                    moreIcon.setImageBitmap(resource)
                                }
                            }
                        }

                        return false
                    }
                }).submit()
        }else if(iconRes != null){
            animateIconChange(showRedPoint){
                moreIcon.setImageResource(iconRes)
            }
        }

        // Only non-idle changes schedule the reset. Idle changes are released at the end of their
        // own animation.
        if(targetStatus != STATUS_IDLE){
            postDelayed(resetRunnable, 3000)
        }
    }

    /**
     * Shrinks the icon to scale 0 over 100 ms, runs changeIconAction while it is invisible, then
     * grows it back to 1 over 200 ms. Only after that does it show or hide the red dot.
     */
    private fun animateIconChange(showRedPoint: Boolean, changeIconAction: () -> Unit) {
        moreIcon.animate()
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction {
                changeIconAction()

                moreIcon.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200)
                    .withEndAction {
                        LogUtil.debug(TAG, "endAnimation  isChangingStatus=$isChangingStatus")
                        setRedPointVisible(showRedPoint)
                        if (clearOnAnimationEnd) {
                            isChangingStatus = false
                        }
                    }
                    .start()
            }
            .setDuration(100)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    fun setRedPointVisible(visible: Boolean) {
        redPointView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling skips the pending end actions. The state is reset here so that a reattached
        // view starts at full scale and accepts new changes.
        moreIcon.animate().cancel()
        removeCallbacks(resetRunnable)
        moreIcon.scaleX = 1f
        moreIcon.scaleY = 1f
        isChangingStatus = false
    }

    companion object {
        const val TAG = "LivingRoomMoreButton"

        /**
         * The only shown distinction is idle versus not idle: any other value keeps the change
         * locked until the 3000 ms reset.
         */
        const val STATUS_IDLE = 0
        const val STATUS_NEW_FUNCTION = 1
        const val STATUS_DISMISSED = 2

        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
    }
}
