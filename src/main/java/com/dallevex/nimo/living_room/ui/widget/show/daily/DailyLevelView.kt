/*
 * Shows the daily level task inside a rounded layout: a level label, an icon, a DailyProcessView
 * progress bar, a short "almost there" tip and a level-up banner with a sliding shine. The three
 * public update methods write the same label, icon and progress views. showGapTips also shows the
 * tip and posts a runnable that hides it after three seconds. updateLevel shows the banner and
 * starts an ObjectAnimator whose end or cancel listener hides the banner and splash layout again.
 * getStatus reads the current state back from view visibility, and onFragmentDestroy drops the
 * pending hide runnable and any running shine.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 *@desc 等级每日任务展示
 */
class DailyLevelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attributeSet,
    defStyleAttr
) {

    private var rootView: View? = null
    private var levelIcon: ImageView? = null
    private var levelLayout: ConstraintLayout? = null

    private var levelText: TextView? = null

    private var processView: DailyProcessView? = null

    private var updateText: MarqueeTextView? = null

    /**
     * Gap tip view. showGapTips acts only while this is GONE, and updateTextRunnable sets it back
     * to GONE.
     */
    private var preUpdateText: MarqueeTextView? = null
    private var splashLayout: FrameLayout? = null
    private var splashView: ImageView? = null
    /**
     * Shine animator. It is kept between level-ups so a running one can be found and cancelled.
     */
    private var slashAnimator: ObjectAnimator? = null

    /**
     * The shine slides from 0 to this distance on translationX, which is 60dp.
     */
    private val slashDistance: Float = ResourceUtils.getDimension(R.dimen.dp60)
    /**
     * Built once in initView and posted with a 3000 ms delay from showGapTips.
     */
    private var updateTextRunnable: Runnable? = null
    private var level: String? = ""
    private var displayMode: Int = 1

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout to this view, so each findViewById
        // below searches the inflated children.
        rootView = View.inflate(context, com.dallevex.nimo.living_room.R.layout.daily_level_layout, this)
        levelIcon = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.level_icon)
        levelLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.level_layout)
        levelText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.level_text)
        processView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.daily_process_view)
        updateText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.update_text)
        preUpdateText = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.pre_update_text)
        splashLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.splash_layout)
        splashView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.splash_view)

        // Rounds the level layout's corners with a 10dp radius, converted to pixels.
        levelLayout?.let {
            it.setRoundCorners(
                DensityUtil.dpToPx(
                    context,
                    10.toFloat()
                )
            )
        }
        // Gives the progress view a 60dp width in pixels.
        processView?.setParentWidth(DensityUtil.dpToPx(context, 60.toFloat()))

        // Hides the gap tip when the delay ends; a failure is logged instead of being thrown.
        updateTextRunnable = Runnable {
            LogUtil.info(TAG, "DailyLevelView : initView updateTextRunnable")
            runCatching {
                preUpdateText?.visibility = View.GONE
            }.onFailure {
                LogUtil.info(TAG, "DailyLevelView : updateTextRunnable error")
            }
        }
    }

    /**
     * 展示等级信息
     */
    fun setLevelFromRsp(nowLevel: String?, process: Float, icon: Drawable?, processBg: Drawable?) {
        LogUtil.debug(
            TAG,
            "DailyLevelView : setLevelFromRsp nowLevel: $nowLevel, process: $process"
        )
        level = nowLevel

        // A null level shows an empty label rather than the text "null".
        levelText?.apply {
            runCatching {
                text = nowLevel ?: ""
            }
        }
        // The background is replaced only when one is given, so a null processBg keeps the
        // previous one; progress is always set.
        processView?.apply {
            runCatching {
                processBg?.let { bg ->
                    setProcessBackground(bg)
                }
                setProgress(process)
            }
        }
        // A null icon leaves the current icon background in place.
        levelIcon?.apply {
            runCatching {
                icon?.let { ico ->
                    background = ico
                }
            }
        }
    }

    /**
     * 维持原状态，更新显示进度值
     */
    fun updateProcess(nowLevel: String?, process: Float, icon: Drawable?, processBg: Drawable?) {
        // Runs the same steps as setLevelFromRsp: stores the level, then sets the label, progress
        // background, progress and icon.
        LogUtil.debug(
            TAG,
            "DailyLevelView : updateProcess level: $nowLevel，" +
                    " process: $process"
        )

        level = nowLevel

        levelText?.apply {
            runCatching {
                text = nowLevel ?: ""
            }
        }
        processView?.apply {
            runCatching {
                processBg?.let { bg ->
                    setProcessBackground(bg)
                }
                setProgress(process)
            }
        }
        levelIcon?.apply {
            runCatching {
                icon?.let { ico ->
                    background = ico
                }
            }
        }
    }

    /**
     * 即将升级提示
     */
    fun showGapTips(
        nowLevel: String?,
        gap: Long,
        targetProcess: Float,
        icon: Drawable?,
        processBg: Drawable?
    ) {

        preUpdateText?.apply {
            // A tip already on screen, or a running level-up shine, blocks a new tip. Repeated
            // calls therefore do not restart the 3s timer or cover the banner.
            if (this.visibility == View.GONE && slashAnimator?.isRunning != true) {
                runCatching {
                    visibility = View.VISIBLE
                    context?.let { ctx ->
                        runCatching {
                            val sTips = ctx.getString(R.string.sunshine_task_willfinish_tips)
                            // The string resource is used as a format with gap as its one
                            // argument, so for example a gap of 5 puts 5 into the tip text.
                            val tips = String.format(sTips, gap)
                            text = tips
                        }
                    }
                    //延时3s隐藏即将升级的提示
                    postDelayed(updateTextRunnable, 3 * 1000)
                }
                // Progress moves to targetProcess only when the tip is shown. When the guard
                // fails, the bar is not touched.
                processView?.apply {
                    runCatching {
                        setProgress(targetProcess)
                    }
                }
            }


        }
    }

    /**
     * 升级处理
     */
    fun updateLevel(
        nowLevel: String?,
        process: Float,
        icon: Drawable?,
        processBg: Drawable?,
        splashBg: Drawable?
    ) {
        // A shine still running from an earlier level-up is cancelled and dropped, so the code
        // below builds a new one. cancel() calls the listener's onAnimationCancel and
        // onAnimationEnd, and both reset the views; resetViews then runs once more.
        slashAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                it.removeAllListeners()
                slashAnimator = null
                LogUtil.debug(
                    TAG,
                    "DailyLevelView : updateLevel has animator level: $nowLevel，" +
                            " process: $process"
                )
                resetViews()
            }
        }
        LogUtil.info(
            TAG,
            "DailyLevelView : updateLevel level: $nowLevel，" +
                    " process: $process"
        )

        level = nowLevel
        levelText?.apply {
            runCatching {
                text = nowLevel ?: ""
            }
        }
        processView?.apply {
            runCatching {
                processBg?.let { bg ->
                    setProcessBackground(bg)
                }
                setProgress(process)
            }
        }
        // Shows the level-up banner, with the new level put into the format string, or an empty
        // string if the level is null.
        updateText?.apply {
            runCatching {
                visibility = View.VISIBLE
                val sTips = context?.getString(R.string.sunshine_task_update)
                sTips?.let {
                    text = sTips.format(nowLevel ?: "")
                }

            }
        }
        levelIcon?.apply {
            runCatching {
                icon?.let { ico ->
                    background = ico
                }
            }
        }
        // A null splashBg keeps the splash layout's last background.
        splashBg?.apply {
            splashLayout?.background = this
        }

        // Level-up replaces any gap tip still on screen.
        preUpdateText?.apply {
            runCatching {
                visibility = View.GONE
            }
        }

        // Makes the splash layout and banner visible and runs the shine. The animator listener
        // later calls resetViews to hide them.
        doSlashAnimation()
    }

    private fun resetViews() {
        // Sets displayMode back to 1 and hides the banner and splash layout, so getStatus no
        // longer reports "update".
        displayMode = 1
        updateText?.let {
            it.visibility = View.GONE
        }
        splashLayout?.let {
            it.visibility = View.GONE
        }
    }

    private fun doSlashAnimation() {
        splashLayout?.visibility = View.VISIBLE
        updateText?.visibility = View.VISIBLE
        runCatching {
            // On API 23 and lower, every call builds and starts a new animator and returns early,
            // skipping the reuse branch below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                slashAnimator = createSlashAnimator()
                LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 0 android6")
                slashAnimator?.start()
                return
            }
            // On newer versions, an existing animator is restarted with its listener still
            // attached. One is built only when none is kept.
            if (slashAnimator == null) {
                slashAnimator = createSlashAnimator()
                LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 1")
                slashAnimator?.start()
            } else {
                LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 2")
                slashAnimator?.start()
            }
        }.onFailure {
            LogUtil.info(TAG, "DailyLevelView : doSlashAnimation error")
            it.printStackTrace()
        }
    }

    private fun createSlashAnimator(): ObjectAnimator {
        // Moves splashView from 0 to slashDistance over 1000 ms, slowing down toward the end.
        val animator = ObjectAnimator.ofFloat(
            splashView,
            "translationX", 0f, slashDistance
        )

        animator.duration = 1000L
        animator.interpolator = DecelerateInterpolator()

        splashView?.background = ResourceUtils.getDrawable(R.drawable.daily_shine)

        // A repeat count of 3 plays the slide 4 times, about 4 seconds in all, before
        // onAnimationEnd fires.
        animator.repeatCount = 3
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Ending or cancelling both hide the banner and splash layout, so the level-up state
            // never stays on screen after the shine.
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info(TAG, "DailyLevelView : onAnimationEnd reset")
                resetViews()
            }

            override fun onAnimationCancel(animation: Animator) {
                LogUtil.info(TAG, "DailyLevelView : onAnimationCancel reset")
                resetViews()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        return animator
    }

    /**
     * 获取当前状态，
     *
     * task 正常状态
     *
     * gaptips 剩余多少行升级提示
     *
     * update 已经升级状态
     */
    fun getStatus(): String {
        // The checks go in order of priority. A visible banner gives "update" even when the tip is
        // also visible, then "gaptips", then "task". An empty string is returned when the label is
        // hidden or missing.
        if (updateText?.visibility == View.VISIBLE)
            return "update"
        if (preUpdateText?.visibility == View.VISIBLE)
            return "gaptips"
        if (levelText?.visibility == View.VISIBLE)
            return "task"
        return ""
    }

    fun onFragmentDestroy() {
        // Calls removeCallbacks on this view for the hide runnable that showGapTips posted.
        updateTextRunnable?.apply {
            runCatching {
                removeCallbacks(this)
            }
        }

        LogUtil.info(TAG, "DailyLevelView : livingShowInfoFragmentDestroy")
        slashAnimator?.let {
            runCatching {
                // Only a running animator is cancelled here. Cancelling calls the listener, then
                // the listeners are removed, the reference is cleared and the views are reset.
                if (slashAnimator?.isRunning == true) {
                    slashAnimator?.cancel()
                    slashAnimator?.removeAllListeners()
                    slashAnimator = null
                    LogUtil.info(TAG, "DailyLevelView : livingShowInfoFragmentDestroy isRunning")
                    resetViews()
                }
            }
        }
    }

    companion object {
        const val TAG = "DailyLevelView"
    }

}
