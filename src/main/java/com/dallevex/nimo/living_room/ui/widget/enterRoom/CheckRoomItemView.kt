/*
 * Shows an animated enter-room banner for one user notice inside a host ViewGroup. The constructor
 * inflates the item, binds its views and uses the RTL flags to decide which side it slides in
 * from. setNoticeInfo fills in the avatar, badge, name and text, sizes the alpha-video view and
 * loads the Lottie resource; it also rebuilds the AnimatorSet through startSlideAnimation.
 * onMessageEvent runs setNoticeInfo and then starts that set, whose listener reports show,
 * onEffectFinished or onEffectSkipped to the IEnterRoom listener. setNoticeInfo and the player's
 * onReady hand video playback between them through mp4Path, isPrepare and pendingPlay.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.event.EnterRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.widget.animation.IAnimationListener
import com.dallevex.nimo.living_room.ui.widget.animation.NiMoAwesomeAnimationView
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.living_room.ui.widget.animation.AnimationSetting
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.SystemUI

class CheckRoomItemView(viewGroup: ViewGroup, notice: NoRankUserEnterRoomNotice, applyRtl: Boolean) {

    private var vipIvAvatar: ImageView? = null
    private var vipIvBadge: ImageView? = null
    private var vipLottieView: PathLottieView? = null
    private var vipVisaEnterRoot: ViewGroup? = null
    private var vipTvNameInfo: TextView? = null
    private var vipTvContent: TextView? = null
    /**
     * Small overshoot, in pixels, that the banner drifts to before it slides out; set to 30dp in
     * initView.
     */
    private var slideOffset: Int = 0
    /**
     * Distance the banner travels off screen when it slides out, taken from the dp194 dimension.
     */
    private var slideWidth: Int = 0
    /**
     * Rebuilt for every notice by startSlideAnimation and null until the first call, so start()
     * may only run after setNoticeInfo.
     */
    private var animatorSet: AnimatorSet? = null
    private var itemView: ViewGroup? = null
    private var screenWidth: Int = 0
    private var enterRoomListener: IEnterRoom? = null
    /**
     * True while a video path is waiting for the player's onReady. It is cleared when playback
     * starts and when the slide set ends or is cancelled, so a late onReady does not play video
     * for a hidden banner.
     */
    private var pendingPlay: Boolean = false
    private var mp4Path: String? = null
    /**
     * Set by the first onReady and never reset here, so later notices play their video right away.
     */
    private var isPrepare: Boolean = false
    private var context: Context? = null
    private var animView: NiMoAwesomeAnimationView? = null
    // True in RTL layout: the item enters from the left and its animations are mirrored
    private var isSlideLeft: Boolean = false

    fun getEnterRoomListener(): IEnterRoom? {
        return enterRoomListener
    }

    fun setEnterRoomListener(enterRoomListener: IEnterRoom?) {
        this.enterRoomListener = enterRoomListener
    }

    fun setPendingPlay(pendingPlay: Boolean) {
        this.pendingPlay = pendingPlay
    }

    fun isPendingPlay(): Boolean {
        return pendingPlay
    }

    init {
        initView(viewGroup, notice, applyRtl)
    }

    private fun initView(group: ViewGroup, notice: NoRankUserEnterRoomNotice, applyRtl: Boolean) {
        context = group.context
        // Inflated with a null root, so the layout's own root layout_ attributes are ignored and
        // addView supplies default layout params.
        itemView = LayoutInflater.from(context)!!.inflate(R.layout.enter_room_check_room_item, null, false) as ViewGroup
        group.addView(itemView)

        vipLottieView = itemView!!.findViewById(R.id.vip_enter_room_lottie_view)
        vipVisaEnterRoot = itemView!!.findViewById(R.id.vip_enter_room_root)
        vipIvAvatar = itemView!!.findViewById(R.id.vip_iv_avatar)
        vipIvBadge = itemView!!.findViewById(R.id.vip_iv_badge)
        vipTvNameInfo = itemView!!.findViewById(R.id.vip_tv_name_info)
        vipTvContent = itemView!!.findViewById(R.id.vip_tv_content)
        animView = itemView!!.findViewById(R.id.vip_aws_anim_view)

        // The badge stays hidden until a notice carries a decoration URL.
        vipIvBadge?.setVisibility(View.GONE)

        // Screen width
        screenWidth = SystemUI.getScreenWidth(context)

        // Slide distance values
        slideOffset = DensityUtil.dpToPx(itemView!!.context, 30f)
        slideWidth = itemView!!.resources.getDimension(com.dallevex.nimo.R.dimen.dp194).toInt()

        vipLottieView?.setFillAfter(true) // Freeze at last frame

        animView?.setAnimationListener(object : IAnimationListener {

            override fun onReady() {
                isPrepare = true
                // Plays only a video that setNoticeInfo deferred. pendingPlay is cleared first so
                // the same path cannot be started twice.
                if (isPendingPlay() && animView != null && !TextUtils.isEmpty(mp4Path)) {
                    setPendingPlay(false)
                    animView?.setVideoPath(mp4Path)
                    animView?.playAnimation()
                    com.dallevex.nimo.utils.LogUtil.e("CheckRoomItemView", "vip mp4 onReady")
                }
            }

            override fun onStart() {
            }

            override fun onEnd() {
            }

            override fun onCancel() {
            }

            override fun onRepeat() {
            }

            override fun onError() {
            }
        })

        if (!applyRtl) {
            CommonUtil.applyRtlLayout(itemView, false)
        }

        // The banner moves leftward only when the caller allows RTL and the context is RTL. A Y
        // rotation of 180 mirrors the Lottie and video views to match.
        isSlideLeft = applyRtl && CommonUtil.isRtlContext(context)
        vipLottieView?.setRotationY(if (isSlideLeft) 180f else 0f)
        animView?.setRotationY(if (isSlideLeft) 180f else 0f)
    }

    /**
     * Changes only rotation and the isSlideLeft flag. Slide direction is read when
     * startSlideAnimation builds the set, so this must run before setNoticeInfo to affect the next
     * banner.
     */
    fun updateRotation(isSlideLeft: Boolean) {
        if (!isSlideLeft) {
            CommonUtil.applyRtlLayout(itemView, false)
        }
        this.isSlideLeft = isSlideLeft && CommonUtil.isRtlContext(context)
        vipLottieView!!.setRotationY(if (this.isSlideLeft) 180f else 0f)
        animView!!.setRotationY(if (this.isSlideLeft) 180f else 0f)
    }

    fun onMessageEvent(messageEvent: EnterRoomMessageEvent<*>) {

        // The context must be an Activity (or null) for this cast; nothing is shown once the
        // Activity is destroyed.
        if (CommonViewUtil.isActivityDestroyed(context as Activity?)) {
            return
        }
        val notice = messageEvent.data as NoRankUserEnterRoomNotice
        setNoticeInfo(notice)
        // setNoticeInfo has just rebuilt animatorSet, which is why the non-null assertion holds
        // here.
        animatorSet!!.start()
    }

    /**
     * Start slide animation: slide in -> hold -> slide out
     * @param startTime seconds to hold the item before sliding out
     */
    fun startSlideAnimation(startTime: Int) {

        // Example with startTime 3 in LTR: slide in from screenWidth to 0 in 500ms, wait 3000ms,
        // drift to 30dp in 250ms, then leave to -slideWidth in 125ms, 3875ms in total. In RTL
        // every sign is flipped.
        val startSlideIn = ObjectAnimator.ofFloat(vipVisaEnterRoot, "translationX", if (isSlideLeft) -screenWidth.toFloat() else screenWidth.toFloat(), 0f)
        startSlideIn.setDuration(500)

        val startHold = ObjectAnimator.ofFloat(vipVisaEnterRoot, "translationX", 0f, if (isSlideLeft) -slideOffset.toFloat() else slideOffset.toFloat())
        // In a sequential set this delay counts from the end of the slide-in, so it is the time
        // the banner rests fully visible.
        startHold.setStartDelay(startTime * 1000L)
        startHold.setDuration(250)

        val startSlideOut = ObjectAnimator.ofFloat(vipVisaEnterRoot, "translationX", if (isSlideLeft) -slideOffset.toFloat() else slideOffset.toFloat(), if (isSlideLeft) slideWidth.toFloat() else -slideWidth.toFloat())
        startSlideOut.setDuration(125)

        animatorSet = AnimatorSet()
        animatorSet!!.playSequentially(startSlideIn, startHold, startSlideOut)

        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The banner is made visible only when the set starts, and it is hidden again on
                // end or cancel.
                vipVisaEnterRoot?.setVisibility(View.VISIBLE)
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.show()
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                vipLottieView!!.cancelAnimation()
                animView?.stopAnimation()
                vipVisaEnterRoot?.setVisibility(View.GONE)
                setPendingPlay(false)

                // Detaching the listener keeps this finished set from delivering any more
                // callbacks to this item.
                animatorSet!!.removeAllListeners()
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.onEffectFinished()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                vipVisaEnterRoot?.setVisibility(View.GONE)
                vipLottieView!!.cancelAnimation()
                animView?.stopAnimation()
                setPendingPlay(false)

                // Animator.cancel() delivers onAnimationCancel and then onAnimationEnd. Removing
                // the listeners here means a cancelled banner reports only onEffectSkipped and
                // never onEffectFinished.
                animatorSet!!.removeAllListeners()
                if (getEnterRoomListener() != null) {
                    getEnterRoomListener()!!.onEffectSkipped()
                }
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    fun setNoticeInfo(notice: NoRankUserEnterRoomNotice) {
        //set animation data
        val startTime = notice.iEffectShowTime
        startSlideAnimation(startTime)

        val avatarUrl = notice.sAvatarUrl
        val nickName = notice.sNick
        // The nickname is a default that a matching mText entry may overwrite below.
        vipTvNameInfo!!.setText(nickName)

        // Level type 1 gets a 282dp square video frame placed 93dp from the start edge. Level type
        // 0 gets a 220dp frame 165dp in, with a 30dp bottom offset. Any other type keeps the
        // previous notice's layout.
        if (notice.iLevelType == 1) {
            val size = DensityUtil.dpToPx(context, 282f)
            val margin = DensityUtil.dpToPx(context, 93f)
            val animLp = animView?.getLayoutParams()
            if (animLp is ViewGroup.MarginLayoutParams) {
                // RTL: mirror horizontal margins for animation view
                animLp.setMargins(if (isSlideLeft) 0 else margin, 0, if (isSlideLeft) margin else 0, 0)
                animView?.setFrameRange(size, size)
                animView?.setOffsets(0, 0, 0, 0)
            }
        } else if (notice.iLevelType == 0) {
            val size = DensityUtil.dpToPx(context, 220f)
            val margin = DensityUtil.dpToPx(context, 165f)
            val animLp = animView?.getLayoutParams()
            if (animLp is ViewGroup.MarginLayoutParams) {
                // RTL: mirror horizontal margins for animation view
                animLp.setMargins(if (isSlideLeft) 0 else margin, 0, if (isSlideLeft) margin else 0, 0)
                animView?.setFrameRange(size, size)
                val padding = DensityUtil.dpToPx(context, 30f)
                animView?.setOffsets(0, 0, 0, padding)
            }
        }

        if (AnimationSetting.getInstance().canUseAlphaVideo()) {
            // The video is started or deferred before the file check. A missing file is only
            // logged and reported, and it does not block the call.
            mp4Path = GiftEffectResourceMgr.getInstance().getResourcePath(notice.sAdrMP4Url)
            if (!TextUtils.isEmpty(mp4Path)) {
                // Before the player reports preparation, playback is deferred through pendingPlay
                // and started from onReady instead.
                if (isPrepare) {
                    pendingPlay = false
                    animView?.setVideoPath(mp4Path)
                    animView?.playAnimation()
                } else {
                    pendingPlay = true
                }
                com.dallevex.nimo.utils.LogUtil.e("CheckRoomItemView", "vip mp4 path:" + mp4Path + ",isPrepare:" + isPrepare)
                if (!FileUtil.isFileExists(mp4Path)) {
                    com.dallevex.nimo.utils.LogUtil.d("CheckRoomItemView", "vip mp4 resource not exist:" + mp4Path)
                    GiftFeedbackHelper.logEnterEffectNotFound(
                        notice.iEffectType,
                        notice.sAdrMP4Url,
                        notice.lRoomId
                    )
                }
            } else {
                com.dallevex.nimo.utils.LogUtil.e("CheckRoomItemView", "vip mp4 resource is null")
                // Cleared so a later onReady cannot replay the previous notice's
                // video.
                mp4Path = ""
            }
        } else {
            com.dallevex.nimo.utils.LogUtil.e("CheckRoomItemView", "setInfoContent validateMP4:false")
        }


        if (!CommonUtil.isNullOrEmpty(avatarUrl)) {
            ImageLoadManager.getInstance().with(context).asCircle()
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .url(avatarUrl)
                .into(vipIvAvatar)
        }

        // Only the first decoration URL is shown, and only if it is non-empty.
        if (notice.vDecorationUrl != null && notice.vDecorationUrl.size > 0 && !CommonUtil.isNullOrEmpty(notice.vDecorationUrl[0])) {
            ImageLoadManager.getInstance().with(context).url(notice.vDecorationUrl[0]).into(vipIvBadge)
            vipIvBadge?.setVisibility(View.VISIBLE)
        } else {
            vipIvBadge?.setVisibility(View.GONE)
        }

        val mapContent = notice.mText

        // Only entries keyed "1033" or the system LCID are applied. A "1033" entry is applied when
        // reached, and the system-LCID entry stops the loop once applied. Either way, the
        // system-language text wins whatever order the map yields.
        if (!mapContent.isEmpty()) {
            for ((key, value) in mapContent) {

                val systemLcid = LanguageUtil.getSystemLcid()
                if ("1033" != key && !key.equals(systemLcid, ignoreCase = true)) {
                    continue
                }

                // Index 0 of the list sets the name line and index 1 the content line; later items
                // are walked but ignored. An empty list has end -1 and changes nothing.
                val end = value.size - 1
                var count = 0
                if (end >= 0) {
                    do {
                        var index = count
                        count++
                        if (index == 0) {
                            vipTvNameInfo?.setText(value[index])
                        }
                        if (index == 1) {
                            vipTvContent?.setText(value[index])
                        }
                    } while (count <= end)
                }

                if (key.equals(systemLcid, ignoreCase = true)) {
                    break
                }
            }
        }

        val sourceUrl = notice.sVerticalUrlApp
        if (!CommonUtil.isNullOrEmpty(sourceUrl)) {
            val path = GiftEffectResourceMgr.getInstance().getAnimationPath(sourceUrl)
            // If the downloaded Lottie files are present, the fallback background is cleared and
            // they are loaded. Otherwise the default background is shown and the missing resource
            // is reported.
            if (path.isFileExist()) {
                vipLottieView!!.setBackgroundResource(0)
                vipLottieView!!.setResource(path.json, path.imagesFolder)
                LogUtil.e("CheckRoomItemView", "is lottieView File Exist=true")
            } else {
                LogUtil.d("CheckRoomItemView", "is lottieView File Exist=false, set default bg, sourceUrl:$sourceUrl")
                vipLottieView!!.setBackgroundResource(com.dallevex.nimo.R.drawable.check_room_default_bg)
                GiftFeedbackHelper.logEnterEffectNotFound(
                    notice.iEffectType,
                    sourceUrl,
                    notice.lRoomId
                )
            }
        } else {
            LogUtil.d("CheckRoomItemView", "is lottieView sourceUrl is empty, set default bg")
            vipLottieView!!.setBackgroundResource(com.dallevex.nimo.R.drawable.check_room_default_bg)
        }
    }

    fun cancelAnimation() {
        animatorSet?.let {
            // cancel() reaches onAnimationCancel, which hides the item and reports onEffectSkipped.
            if(it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * Does the same as setEnterRoomListener and swaps the receiver of show and finish callbacks.
     */
    fun replaceEnterRoomListener(enterRoomListener: IEnterRoom?) {
        this.enterRoomListener = enterRoomListener
    }

    /**
     * Frees only the video player; the slide set and the Lottie view are left as they are.
     */
    fun stopAnimation(){
        animView?.releaseAnimation()
    }
}
