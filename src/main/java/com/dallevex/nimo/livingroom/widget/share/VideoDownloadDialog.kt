/*
 * Shows a video download as a dialog that moves through waiting, downloading, success and fail
 * states, each with its own Lottie animation or progress ring. The download side drives it by
 * calling showWaitingState, then onProgress, and then onSuccess or onError, each of which updates
 * status. The animator listener reads status when the animation repeats or ends, to switch to the
 * progress ring or to report the result through listener. releaseAnimation detaches those
 * callbacks.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CircleProgressView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class VideoDownloadDialog constructor(activity: Activity, val title: String) : BaseDialog(activity),
        com.dallevex.nimo.network.download.DownloadListener {

    var progressView: CircleProgressView? = null
    var animationView: NiMoAnimationView? = null
    var titleView: TextView? = null
    var statusView: TextView? = null
    var closeView: ImageView? = null

    /**
     * Receives retry requests from taps in the FAIL state, and the final result once the success
     * or fail animation has ended.
     */
    var listener: DownloadListener? = null

    /**
     * Inflates the layout, keeps the child views and wires the retry, animator and close
     * callbacks; the fields stay null until this runs, which is why every later access uses ?.
     */
    override fun createContentView(activity: Activity?, inflater: LayoutInflater?): View {
        val view = inflater!!.inflate(R.layout.share_download_dialog, null)
        progressView = view.findViewById(R.id.progress)
        animationView = view.findViewById(R.id.animation_loading)
        titleView = view.findViewById(R.id.tv_title)
        statusView = view.findViewById(R.id.tv_status)
        closeView = view.findViewById(R.id.iv_close)

        titleView?.text = title

        // Taps on the animation only count as a retry while the FAIL animation or its state is
        // showing; in all other states they are ignored.
        animationView?.setOnClickListener {
            if (status == Status.FAIL) {
                listener?.onRetry()
            }
        }

        animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            // The waiting animation loops forever, so the switch to the progress ring happens on
            // the first repeat after onProgress has set DOWNLOADING. The current loop finishes
            // rather than being cut off.
            override fun onAnimationRepeat(animator: Animator) {
                LogUtil.debug("vivang", "onAnimationRepeat")
                if (status == Status.DOWNLOADING) {
                    animationView?.cancelAnimation()
                    animationView?.visibility = View.INVISIBLE
                    progressView?.visibility = View.VISIBLE
                    statusView?.setText(R.string.tiktok_share5)
                }
            }

            // The success and fail animations run with repeatCount 0, so they reach this end
            // callback after one pass, and the listener learns the result only after the animation
            // is over.
            override fun onAnimationEnd(animator: Animator) {
                LogUtil.debug("vivang", "onAnimationEnd")
                if (status == Status.SUCCESS) {
                    listener?.onComplete()
                } else if (status == Status.FAIL) {
                    listener?.onFailed()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                LogUtil.debug("vivang", "onAnimationCancel")
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })

        closeView?.setOnClickListener {
            dismiss()
        }

        return view
    }


    /**
     * Shared by the download callbacks and the animator listener; the listener's decisions depend
     * entirely on its value when each callback fires.
     */
    var status: Status = Status.WAITING

    /**
     * 等待下载中
     */
    fun showWaitingState() {
        status = Status.WAITING
        // INFINITE keeps the waiting loop repeating until onProgress moves the state to
        // DOWNLOADING.
        animationView?.repeatCount = ValueAnimator.INFINITE
        animationView?.setAnimation("anim/download_waiting/data.json")
        animationView?.playAnimation()
        statusView?.setText(R.string.share_to_fbreels_2)
        statusView?.setTextColor(ResourceUtils.getColor(R.color.common_text_level1))
    }

    /**
     * 下载进度
     */
    override fun onProgress(progress: Int) {
        LogUtil.debug("vivang", "onProgress")
        // Zero or negative progress leaves the dialog waiting; progress in SUCCESS or FAIL is
        // ignored.
        if (progress > 0) {
            if (status == Status.WAITING) {
                status = Status.DOWNLOADING
                statusView?.setText(R.string.share_to_fbreels_2)
                // Progress arrives as a percentage and the ring takes a fraction, e.g. 45 becomes
                // 0.45.
                progressView?.setProgress(progress.toFloat() / 100)
            } else if (status == Status.DOWNLOADING) {
                LogUtil.debug("vivang", "DOWNLOADING")
                progressView?.setProgress(progress.toFloat() / 100)
            }
        }
    }

    /**
     * 下载出错
     */
    override fun onError(code: Int) {
        LogUtil.debug("vivang", "onError")
        status = Status.FAIL
        statusView?.setText(R.string.tiktok_share7)
        statusView?.setTextColor(Color.parseColor("#F72D5C"))
        // Swaps the progress ring for the fail animation 100 ms later, on the view's message
        // queue.
        animationView?.postDelayed({
            progressView?.visibility = View.INVISIBLE
            animationView?.visibility = View.VISIBLE
            animationView?.cancelAnimation()
            // A single pass ensures onAnimationEnd runs and reports onFailed.
            animationView?.repeatCount = 0
            animationView?.setAnimation("anim/download_fail/data.json")
            animationView?.playAnimation()
        }, 100)
    }

    /**
     * 下载成功
     */
    override fun onSuccess() {
        LogUtil.debug("vivang", "onSuccess")
        status = Status.SUCCESS
        statusView?.setText(R.string.tiktok_share6)
        animationView?.postDelayed({
            progressView?.visibility = View.INVISIBLE
            animationView?.visibility = View.VISIBLE
            animationView?.cancelAnimation()
            animationView?.repeatCount = 0
            animationView?.setAnimation("anim/download_success/data.json")
            animationView?.playAnimation()
        }, 100)
    }

    /**
     * 清除动画监听并取消动画
     */
    fun releaseAnimation() {
        animationView?.removeAllAnimatorListeners()
        animationView?.cancelAnimation()
    }


    enum class Status {
        WAITING,
        DOWNLOADING,
        SUCCESS,
        FAIL
    }

    interface DownloadListener {
        fun onRetry()
        fun onComplete()
        fun onFailed()
    }
}
