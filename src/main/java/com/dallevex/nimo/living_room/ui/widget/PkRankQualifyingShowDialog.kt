/*
 * Builds and runs the full-screen result dialog shown when a ranked PK ends, seen from the side of
 * the viewer identified by userId. createContentView binds the views, then reads
 * pkOverData.iResult against whether userId equals lFrom to pick the win, lose or draw layout. It
 * then fills in the viewer's rank badge, rank name and stars, and starts a countdown that closes
 * the dialog after ten seconds. canSendMessage is set only on the winning path. It decides both
 * whether the OK button posts a random "nice" barrage message and whether the button shows the
 * countdown or the "Nice" label.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.PKOver
import com.calnorel.wup.nimobase.PKRankInfo

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * @Description:排位赛pk结束弹窗
 */
class PkRankQualifyingShowDialog(mActivity:FragmentActivity,
                                 private val pkOverData:PKOver?,
                                 private val userId:Long,
                                 private val roomId:Long):BaseDialog(mActivity), View.OnClickListener{
    /**
     * Kept as a FragmentActivity because it serves image loading, runtime view creation and the
     * activity-scoped BarrageViewModel lookup in onClick.
     */
    private val activity = mActivity
    private lateinit var backgroundView:ImageView
    private lateinit var topView:ImageView
    private lateinit var levelBadgeView:ImageView
    private lateinit var levelNameView:TextView
    private lateinit var starNumLayout:FrameLayout
    private lateinit var starNumView:TextView
    private lateinit var starChangeView:TextView
    private lateinit var starLayout:LinearLayout
    private lateinit var headPanelView:RelativeLayout
    private lateinit var leftHeadView:ImageView
    private lateinit var centerLineView:ImageView
    private lateinit var rightHeadLayout:FrameLayout
    private lateinit var rightHeadView:ImageView
    private lateinit var rightMvpView:ImageView
    private lateinit var nameLayout:LinearLayout
    private lateinit var leftNameView:TextView
    private lateinit var rightNameView:TextView
    private lateinit var centerHeadView:ImageView
    private lateinit var centerNameView:TextView
    private lateinit var leftDimView:TextView
    private lateinit var rightDimView:TextView
    private lateinit var centerDimView:TextView
    private lateinit var resultTipsLayout:LinearLayout
    private lateinit var resultTipsView:TextView
    private lateinit var tipsView:TextView
    private lateinit var okView:TextView
    /**
     * Set in onSubscribe of the countdown, and disposed either by tick when the count reaches zero
     * or by cancelCountdown, which the dismiss listener calls.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Becomes true only when a state branch in createContentView calls showWinState. It is read
     * when the countdown starts and on every OK click.
     */
    private var canSendMessage = false
    companion object {
        private const val TAG = "PkRankQualifyingShowDialog"
        /**
         * The countdown emits this value down to 0 inclusive, so there are MAX_COUNTDOWN_SECONDS +
         * 1 emissions, one per second.
         */
        private const val MAX_COUNTDOWN_SECONDS = 10;
        /**
         * Lives in the companion object, so every instance of the dialog shares the same
         * generator.
         */
        private val random = RandomGenerator()
        /**
         * Shared by all instances and refilled by each instance's init block. Its size of 8 is the
         * exclusive upper bound for the index chosen in onClick.
         */
        private val niceMessages= arrayOfNulls<String>(8)
    }
    init {
        // Touching outside or pressing back cannot close the dialog, so it closes only through the
        // OK button or the countdown reaching zero.
        setCanceledOnTouchOutside(false).setCancelable(false).setDialogType(4).setFullScreen(true)
            .setBackgroundResource(R.color.black_transparency_65_percent)
        // The eight candidate messages are read from resources each time a dialog is constructed,
        // before any click can read them.
        niceMessages[0] = ResourceUtils.getString5(R.string.pk_random_result_nice1)
        niceMessages[1] = ResourceUtils.getString5(R.string.pk_random_result_nice2)
        niceMessages[2] = ResourceUtils.getString5(R.string.pk_random_result_nice3)
        niceMessages[3] = ResourceUtils.getString5(R.string.pk_random_result_nice4)
        niceMessages[4] = ResourceUtils.getString5(R.string.pk_random_result_nice5)
        niceMessages[5] = ResourceUtils.getString5(R.string.pk_random_result_nice6)
        niceMessages[6] = ResourceUtils.getString5(R.string.pk_random_result_nice7)
        niceMessages[7] = ResourceUtils.getString5(R.string.pk_random_result_nice8)
    }

    /**
     * Only the OK button is wired to this listener. A winner posts one random message to the
     * room's barrage before the dialog closes, and anyone else just closes it.
     */
    override fun onClick(v: View) {
        if (v.getId() == com.dallevex.nimo.living_room.R.id.txt_ok){
            if (canSendMessage) {
                // The guard below keeps the array access in bounds whatever value randomIntInRange
                // returns at its upper end.
                val index = random.randomIntInRange(0,niceMessages.size)
                if (index >= niceMessages.size) return
                val roomId = roomId
                // ViewModelProviders.of(activity) returns the ViewModel scoped to the host
                // activity, so the message goes through the same BarrageViewModel instance the
                // rest of that activity uses.
                val barrageViewModel =
                    ViewModelProviders.of(activity as FragmentActivity).get(
                        BarrageViewModel::class.java
                    )
                barrageViewModel.sendNormal(activity, niceMessages[index], roomId)
            }
            // Dismissing also fires the listener set in createContentView, which stops the
            // countdown so tick cannot dismiss a second time.
            this.dismiss()
        }
    }
    /**
     * The view lookups must finish before the state methods and bindRankData run, because those
     * write straight into the lateinit fields. Reading any of those fields earlier throws.
     */
    override protected fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(com.dallevex.nimo.living_room.R.layout.dialog_pk_result_rankmode, null)
        backgroundView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_bg)
        topView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_top)
        levelBadgeView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_level_badge)
        levelNameView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_level_name)
        starNumLayout = contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_star_num)
        starNumView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_star_num)
        starChangeView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_star_change_num)
        starLayout = contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_star)
        headPanelView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.rlt_head_panel)
        leftHeadView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_left_head)
        centerLineView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_center_line)
        rightHeadLayout = contentView.findViewById(com.dallevex.nimo.living_room.R.id.flt_right_head)
        rightHeadView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_right_head)
        rightMvpView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_right_head_mvp)
        nameLayout = contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_name)
        rightNameView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_right_name)
        leftNameView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_left_name)
        centerHeadView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_center_head)
        centerNameView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_center_name)
        leftDimView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_left_dim)
        rightDimView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_right_dim)
        centerDimView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_center_dim)
        resultTipsView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_result_tips)
        tipsView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_tips)
        resultTipsLayout = contentView.findViewById(com.dallevex.nimo.living_room.R.id.llt_result_tips)
        okView = contentView.findViewById(com.dallevex.nimo.living_room.R.id.txt_ok)
        // The dialog itself handles the OK click and branches on the view id in onClick.
        okView.setOnClickListener(this)
        // With a null pkOverData no layout or rank data is bound. The countdown still starts, and
        // because canSendMessage stays false the button shows "OK (Ns)".
        pkOverData?.let {
            // iResult is read from the lFrom side. For example, if iResult is 1 and the viewer is
            // not lFrom, the viewer's side won. Any value other than 0, 1 or 2 skips the state
            // layouts but still binds rank data.
            when(pkOverData.iResult) {
                0->{
                    //赢
                    if (userId == pkOverData.lFrom) {
                        showWinState()
                        canSendMessage = true
                    } else {
                        showLoseState()
                    }
                }
                1->{
                    //输
                    if (userId == pkOverData.lFrom) {
                        showLoseState()
                    } else {
                        showWinState()
                        canSendMessage = true
                    }
                }
                2->{
                    //平局
                    showDrawState()
                }
            }
            // Runs after the state method, so the rank name and stars land on views that already
            // carry the win, lose or draw backgrounds.
            bindRankData()
        }
        // Must come after the result branch so that canSendMessage already reflects whether the
        // viewer won. The value is captured once here and not re-read by later ticks.
        startCountdown(canSendMessage)
        // Ties the countdown's lifetime to the dialog, so a dismiss by OK click leaves no timer
        // running.
        setOnDismissListener { cancelCountdown() }
        return contentView
    }

    /**
     * Only called from inside the pkOverData null check, which is why the !! here cannot throw. It
     * picks the current and pre-match rank of the viewer's own side and then drives the badge,
     * name and star displays from that pair.
     */
    private fun bindRankData(){
        // The viewer's side is lFrom when the ids match, and otherwise the to side.
        val isFromId = userId == pkOverData!!.lFrom
        val rankInfo:PKRankInfo
        val originRankInfo:PKRankInfo
        if (isFromId) {
            rankInfo = pkOverData.tFromRank
            originRankInfo = pkOverData.tOriginFromRank
        } else {
            rankInfo = pkOverData.tToRank
            originRankInfo = pkOverData.tOriginToRank
        }
        //1、大徽章处理
        var bageUrl = rankInfo.sGradeIcon
        // When the grade icon changed, the badge first shows the old icon, and the success
        // callback then animates to the new one. When it did not change, the current icon is shown
        // once with no animation.
        if (!rankInfo.sGradeIcon.equals(originRankInfo.sGradeIcon)) {
            //变化前的图标，显示
            bageUrl = originRankInfo.sGradeIcon
        }
        // Loaded as a Bitmap rather than straight into the view, so that the callbacks can decide
        // whether a second, animated load should follow.
        val imgLoader = ImageLoadManager.getInstance().with(activity).url(bageUrl)
        imgLoader.asBitmap(object :RequestConfig.BitmapListener<Bitmap>{
            // Recycled bitmaps are skipped because setting one on an ImageView fails when it is
            // drawn. The icon comparison is repeated here so that the animation only runs on a
            // grade change.
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap!= null && !bitmap.isRecycled()) {
                    levelBadgeView.setImageBitmap(bitmap)
                }
                if (!rankInfo.sGradeIcon.equals(originRankInfo.sGradeIcon)) {
                    //变化后的图标，显示
                    loadLevelBadge(rankInfo.sGradeIcon)
                }
            }
            // On failure the animated load of the current icon runs whether or not the grade
            // changed, so the badge still ends up showing something.
            override  fun onFail(errorInfo: String, errorDrawable: Drawable) {
                loadLevelBadge(rankInfo.sGradeIcon)
            }
        })

    //2、段位处理
    //按系统语言取段位名，取不到时用1033
    var gravityName:String?= null
        // mRankName maps language codes to localized rank names. If the map is null, levelNameView
        // keeps its layout text.
        var rankNames = rankInfo.mRankName
        if(rankNames!=null){
            // The system LCID is tried first. If it has no entry or maps to an empty string, the
            // "1033" entry is used, and if that is also missing the text is set to null.
            var languageCode = LanguageUtil.getSystemLcid()
            gravityName = rankNames!!.get(languageCode)
            if (TextUtils.isEmpty(gravityName)) {
                gravityName = rankNames!!.get("1033")
            }
            // Set inside the null check, so a missing map leaves the name untouched rather than
            // blanking it.
            levelNameView.text = gravityName
        }

    //3、星星处理
    updateStars(rankInfo, originRankInfo)
}

    //显示星星及增减
    private fun updateStars(rankInfo: PKRankInfo,originRankInfo: PKRankInfo){
        // Clears views added by an earlier call so that stars and delta labels do not pile up. The
        // delta is the change in total stars, for example 12 now against 14 before gives -2.
        starLayout.removeAllViews()
        //星星增减量
        val starDelta = rankInfo.iTotalStar!! - originRankInfo.iTotalStar!!
        //显示星星还是数字
        if (rankInfo.iNextStageStar > 0 && rankInfo.iNowStar <= 6){
            starNumLayout.visibility = View.GONE
            starChangeView.visibility = View.GONE
            starLayout.visibility = View.VISIBLE
            //展示星星布局
            if (rankInfo.iNextStageStar > 0) {
               // Draws one icon per star of the stage. For example, iNextStageStar = 5 and
               // iNowStar = 3 gives three filled stars followed by two empty ones.
               for (i in 0 until rankInfo.iNextStageStar) {
                   val iv = ImageView(activity)
                   val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                   lp?.let{
                   // Only icons after the first get a start margin, so the row begins flush with
                   // its container.
                   if (i > 0) {
                       lp.marginStart = ResourceUtils.getDimensionPixelSize3(R.dimen.dp4)
                   }
                   }
                   iv.layoutParams = lp
                   iv.scaleType =ImageView.ScaleType.FIT_XY
                   // The index is zero-based, so the first iNowStar positions are filled.
                   if (i < rankInfo.iNowStar) {
                       iv.setImageResource(R.drawable.icon_rank_pk_result_star)
                   } else {
                       iv.setImageResource(R.drawable.icon_rank_pk_result_star_un)
                   }
                   starLayout.addView(iv)
               }
            }
            // The delta label is built at runtime and appended after the stars. It is added only
            // for a non-zero delta, so an unchanged total shows stars alone.
            val starDeltaView = TextView(activity)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = ResourceUtils.getDimensionPixelSize3(R.dimen.dp4)
            starDeltaView.layoutParams = lp
            starDeltaView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize3(R.dimen.dp2)
            starDeltaView.setTextColor(activity.getResources().getColor(R.color.common_text_white))
            // The sign is written by hand and the absolute value appended, so -2 renders as "-2"
            // and 3 renders as "+3", each with the matching up or down arrow drawn at the end of
            // the text.
            if (starDelta > 0) {
                CommonUtil.setDrawablesCompat(starDeltaView, 0, 0, R.drawable.icon_rank_pk_star_up, 0)
                starDeltaView.setText("+" + Math.abs(starDelta))
                starLayout.addView(starDeltaView)
            } else if (starDelta < 0) {
                CommonUtil.setDrawablesCompat(starDeltaView, 0, 0, R.drawable.icon_rank_pk_star_down, 0)
                starDeltaView.setText("-" + Math.abs(starDelta))
                starLayout.addView(starDeltaView)
            }

        } else {
            // Number mode hides the star row and shows the current star count, plus an arrowed
            // delta label that is hidden when the delta is 0.
            starLayout.visibility = View.GONE
            starNumLayout.visibility = View.VISIBLE
            starNumView.setText(rankInfo.iNowStar.toString())
            if (starDelta > 0) {
                // 星星增加
                CommonUtil.setDrawablesCompat(starChangeView, 0, 0, R.drawable.icon_rank_pk_star_up, 0)
                starChangeView.visibility = View.VISIBLE
                starChangeView.setText("+" + Math.abs(starDelta.toInt()))
            } else if (starDelta < 0) {
                CommonUtil.setDrawablesCompat(starChangeView, 0, 0, R.drawable.icon_rank_pk_star_down, 0)
                starChangeView.visibility = View.VISIBLE
                starChangeView.setText("-" + Math.abs(starDelta.toInt()))
            } else {
                starChangeView.visibility = View.GONE
            }
        }
    }

    /**
     * Swaps the badge image with a shrink-and-grow effect. The new icon is loaded while the badge
     * is nearly invisible, so the old image never visibly jumps to the new one.
     */
    private fun loadLevelBadge(singleShowUrl:String){
        var scaleUpDownAnimSet = AnimatorSet();
        // Both axes go from full size to zero and back to full size over the same duration, so the
        // badge flips in place.
        var scaleX = ObjectAnimator.ofFloat(levelBadgeView, "scaleX", 1f, 0.0f, 1f);
        var scaleY = ObjectAnimator.ofFloat(levelBadgeView, "scaleY", 1f, 0.0f, 1f);
        // The listener sits on scaleX only, because both animators share the same values and
        // timing.
        scaleX.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                val cur:Float = animation?.animatedValue as Float
                // The load is issued on every frame whose scale is at or below 0.2, which is the
                // stretch around the midpoint where the badge is smallest.
                if (cur <= 0.2f) {
                    val singleShowImageView = ImageLoadManager.getInstance().with(activity).url(singleShowUrl)
                    singleShowImageView.into(levelBadgeView)
                }
            }
        })
        scaleUpDownAnimSet.playTogether(scaleX,scaleY)
        // The 2000 ms duration covers the whole shrink-and-grow cycle played together by both
        // animators.
        scaleUpDownAnimSet.setDuration(2000L)
        scaleUpDownAnimSet.start()
    }
    //胜利
private fun showWinState(){
        //背景
        backgroundView.setImageResource(R.drawable.icon_rank_pk_result_bg_win)
    //标题
        topView.setImageResource(R.drawable.icon_rank_pk_win)
        //段位
        levelNameView.setBackgroundResource(R.drawable.icon_rank_pk_level_name_bg_win)
        //星数
        starNumLayout.setBackgroundResource(R.drawable.icon_rank_pk_result_flag_win)
        // The win layout uses the gold star-count color and widens the head panel so that it fits
        // two avatars and a connecting line.
        starNumView.setTextColor(Color.parseColor("#ffeb9a"))
    //头像
        headPanelView.setBackgroundResource(R.drawable.bg_rank_pk_head_panel_win)
        // LayoutParams are changed in place without requestLayout. This takes effect because the
        // method runs from createContentView before the view is returned for layout.
        var lp = headPanelView.layoutParams as RelativeLayout.LayoutParams
        lp?.let{
            lp.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp205)
        }
       //左边头像 赢的一方
        leftHeadView.setBackgroundResource(R.drawable.icon_rank_pk_win_head)
        leftHeadView.visibility = View.VISIBLE
        // The winner's avatar is enlarged to 70 dp, with a negative end margin that pulls the
        // connecting line and the MVP avatar toward it.
        var headLp = leftHeadView.layoutParams as RelativeLayout.LayoutParams
        headLp?.let {
            headLp?.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp70)
            headLp?.height = ResourceUtils.getDimensionPixelSize3(R.dimen.dp70)
            headLp.marginStart = ResourceUtils.getDimensionPixelSize3(R.dimen.dp14)
            headLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp7)
            headLp.marginEnd = ResourceUtils.getDimensionPixelSize3(R.dimen.n_dp6)
        }
         leftHeadView.setPadding(ResourceUtils.getDimensionPixelSize3(R.dimen.dp14_half),
           ResourceUtils.getDimensionPixelSize3(R.dimen.dp14_half),
            ResourceUtils.getDimensionPixelSize3(R.dimen.dp14_half),
            ResourceUtils.getDimensionPixelSize3(R.dimen.dp14_half))

       // The left avatar is always the viewer's own side: the to side when userId is not lFrom,
       // and the from side otherwise.
       val headUrl = if(userId != pkOverData!!.lFrom) pkOverData.tToInfo?.sAvatarUrl else pkOverData.tFromInfo.sAvatarUrl
        var headLoader = ImageLoadManager.getInstance().with(activity).url(headUrl)
        headLoader = headLoader.asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
        headLoader.into(leftHeadView)
        centerLineView.setImageResource(R.drawable.icon_rank_pk_result_line)
        var lineLp = centerLineView.getLayoutParams() as RelativeLayout.LayoutParams;
        lineLp?.let {
            lineLp.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp49)
            lineLp.height = ResourceUtils.getDimensionPixelSize3(R.dimen.dp16)
            lineLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp34)
            lineLp.marginStart = 0
            lineLp.marginEnd = 0
            lineLp.bottomMargin = 0
        }
        centerLineView.visibility = View.VISIBLE
        //右边头像 mvp
        rightHeadView.setBackgroundResource(R.drawable.icon_rank_pk_mvp_head)
        rightHeadView.visibility = View.VISIBLE
        rightMvpView.visibility = View.VISIBLE

        // The MVP on the right comes from the first entry of vTop3Fans. When the list is empty or
        // that entry has no fan or user, the URL and name stay empty strings and the loader's
        // placeholder is shown.
        var top3Fans = pkOverData?.vTop3Fans
        var rightHeadUrl = ""
        var mvpName = ""
        if (top3Fans != null && top3Fans.size > 0 && top3Fans?.get(0)?.fan != null
            && top3Fans?.get(0)?.fan?.user != null) {
            rightHeadUrl = top3Fans?.get(0)?.fan?.user?.sAvatarUrl.toString()
            mvpName = top3Fans?.get(0)?.fan?.user?.sNickName.toString()
        }

        var rightHeadLoader = ImageLoadManager.getInstance().with(activity).url(rightHeadUrl)
        rightHeadLoader = rightHeadLoader.asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
        rightHeadLoader.into(rightHeadView)
        //头像下昵称
        nameLayout.visibility = View.VISIBLE
        // Uses the same side choice as the avatar, so the name under the left head matches its
        // picture.
        val leftName=if(userId != pkOverData!!.lFrom) pkOverData.tToInfo?.sNickName else pkOverData.tFromInfo?.sNickName
        leftNameView.setText(leftName)
        rightNameView.setText(mvpName)
        //中间头像
        centerHeadView.visibility = View.GONE
        centerNameView.visibility = View.GONE
        //礼物数
        leftDimView.visibility = View.GONE
        rightDimView.visibility = View.GONE
        centerDimView.visibility = View.VISIBLE
        // Only the viewer's own side's gift total is shown, in the centered label. The left and
        // right labels are hidden in this layout.
        val centerDim = if(userId == pkOverData!!.lFrom) pkOverData.lFromGiftSum.toString()
        else pkOverData.lToGiftSum.toString()
        centerDimView.setText(centerDim)
        centerDimView.setTextColor(Color.parseColor("#ffffff"))
       // ok按钮及tips
        val okLp = okView.layoutParams as RelativeLayout.LayoutParams;
        // A 60 dp top margin leaves room for the bonus tip row. The else branch below shrinks it
        // to 24 dp when no tip is shown.
        okLp?.let{
            okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp60)
        }
        // The bonus row appears only when the viewer's own side earned extra stars. For example,
        // iToExtraAddStar = 2 for a viewer on the to side fills the formatted tip with "2" and
        // shows "+2".
        if (userId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
            //自己是from方时的额外增星
            resultTipsLayout.setVisibility(View.VISIBLE)
            tipsView.setText(
                String.format(
                    ResourceUtils.getString5(R.string.pk_bonnus1),
                    pkOverData.iFromExtraAddStar.toString() + ""
                )
            )
            resultTipsView.setText("+" + pkOverData.iFromExtraAddStar)
        } else if (userId != pkOverData.lFrom && pkOverData.iToExtraAddStar > 0) {
            //自己是to方时的额外增星
            resultTipsLayout.setVisibility(View.VISIBLE)
            tipsView.setText(
                String.format(
                    ResourceUtils.getString5(R.string.pk_bonnus1),
                    pkOverData.iToExtraAddStar.toString() + ""
                )
            )
            resultTipsView.setText("+" + pkOverData.iToExtraAddStar)
        } else {
            okLp?.let{
                okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp24)
            }
            resultTipsLayout.setVisibility(View.GONE)
        }
        // The countdown skips its label update for winners, so this "Nice" text stays on the
        // button until the dialog closes.
        okView.setText("Nice")
    }
    //失败
private fun showLoseState(){
    //背景
    backgroundView.setImageResource(R.drawable.icon_rank_pk_result_bg_lose)
    //标题
    topView.setImageResource(R.drawable.icon_rank_pk_lose)
    //段位
    levelNameView.setBackgroundResource(R.drawable.icon_rank_pk_level_name_bg_lose)
    //星数
    starNumLayout.setBackgroundResource(R.drawable.icon_rank_pk_result_flag_lose)
    starNumView.setTextColor(Color.parseColor("#ffffff"))
    //头像
    headPanelView.setBackgroundResource(R.drawable.bg_rank_pk_head_panel_lose)
    // The narrower 142 dp panel holds only the single centered avatar that the following lines
    // switch on.
    val lp = headPanelView.layoutParams as RelativeLayout.LayoutParams
   lp?.let{
       lp.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp142)
   }
    // The loser layout hides the two-avatar row, the line, the MVP badge and the names, because
    // the centered avatar and name replace them.
    leftHeadView.visibility = View.GONE
    centerLineView.visibility = View.GONE
    rightHeadView.visibility = View.GONE
    rightMvpView.visibility = View.GONE
    nameLayout.visibility = View.GONE
    //中间头像
    centerHeadView.visibility = View.VISIBLE
    // The centered avatar uses the same side choice as the win layout, so it always shows the
    // viewer's own side.
    val centerheadLoader =ImageLoadManager.getInstance().with(activity).
            url(if(userId != pkOverData!!.lFrom) pkOverData.tToInfo?.sAvatarUrl else pkOverData.tFromInfo.sAvatarUrl).asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
    centerheadLoader.into(centerHeadView)
    centerNameView.visibility = View.VISIBLE
    val centerName=if(userId != pkOverData.lFrom) pkOverData.tToInfo?.sNickName else pkOverData.tFromInfo?.sNickName
    centerNameView.setText(centerName)
    //礼物数
    leftDimView.visibility = View.GONE
    rightDimView.visibility = View.GONE
    centerDimView.visibility = View.VISIBLE
    // Shows the viewer's own side's gift total. The appended empty string leaves the value
    // unchanged.
    val centerDim = if(userId == pkOverData.lFrom) pkOverData.lFromGiftSum.toString() else pkOverData.lToGiftSum.toString()
    centerDimView.setText(centerDim + "")
    centerDimView.setTextColor(Color.parseColor("#ffffff"))
    //ok按钮及tips
    val okLp = okView.layoutParams as RelativeLayout.LayoutParams
    okLp?.let{
        okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp60)
    }
    // The same bonus rule as the win layout applies, and the OK margin drops to 24 dp when there
    // is no tip.
    if(userId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
        //自己是from方时的额外增星
        resultTipsLayout.visibility = View.VISIBLE
        tipsView.text = String.format(
            ResourceUtils.getString5(R.string.pk_bonnus1),
            pkOverData.iFromExtraAddStar.toString() + ""
        )
        resultTipsView.text = "+" + pkOverData.iFromExtraAddStar
    } else if (userId != pkOverData.lFrom && pkOverData.iToExtraAddStar > 0){
        //自己是to方时的额外增星
        resultTipsLayout.visibility = View.VISIBLE
        tipsView.text = String.format(
            ResourceUtils.getString5(R.string.pk_bonnus1),
            pkOverData.iToExtraAddStar.toString() + ""
        )
        resultTipsView.text = "+" + pkOverData.iToExtraAddStar
    } else {
        resultTipsLayout.visibility = View.GONE
        okLp?.let{
            okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp24)
        }
    }
}
    /**
     * The draw layout shows both sides on equal footing: the viewer's own side on the left and the
     * opponent on the right, each with its own gift total, and no MVP.
     */
    private fun showDrawState(){
        //背景
        backgroundView.setImageResource(R.drawable.icon_rank_pk_result_bg_draw)
        //标题
        topView.setImageResource(R.drawable.icon_rank_pk_draw)
        //段位
        levelNameView.setBackgroundResource(R.drawable.icon_rank_pk_level_name_bg_draw)
        //星数
        starNumLayout.setBackgroundResource(R.drawable.icon_rank_pk_result_flag_draw)
        starNumView.setTextColor(Color.parseColor("#ffffff"))
        //头像
        headPanelView.setBackgroundResource(R.drawable.bg_rank_pk_head_panel_draw)
        // Uses the same 205 dp width as the win layout because two avatars are shown, but with
        // smaller 57 dp heads and a different center icon.
        val lp = headPanelView.getLayoutParams() as RelativeLayout.LayoutParams
        lp?.let{
            lp.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp205)
        }
        //左边头像
        leftHeadView.setBackgroundResource(R.drawable.icon_rank_pk_draw_head)
        leftHeadView.visibility = View.VISIBLE
        val headLp = leftHeadView.getLayoutParams() as RelativeLayout.LayoutParams
        headLp?.let {
            headLp?.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp57)
            headLp?.height = ResourceUtils.getDimensionPixelSize3(R.dimen.dp57)
            headLp.marginStart = ResourceUtils.getDimensionPixelSize3(R.dimen.dp20)
            headLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp14)
            headLp.marginEnd = 0
        }
        leftHeadView.setPadding(
            ResourceUtils.getDimensionPixelSize3(R.dimen.dp8), ResourceUtils.getDimensionPixelSize3(R.dimen.dp8),
            ResourceUtils.getDimensionPixelSize3(R.dimen.dp8), ResourceUtils.getDimensionPixelSize3(R.dimen.dp8)
        )
        // The left slot takes the viewer's own side, using the same rule as the other layouts.
        val leftHeadUrl = if(userId != pkOverData!!.lFrom) pkOverData.tToInfo?.sAvatarUrl else pkOverData.tFromInfo.sAvatarUrl
        val leftHeadLoader = ImageLoadManager.getInstance().with(activity).url(leftHeadUrl).asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
        leftHeadLoader.into(leftHeadView)
        centerLineView.setImageResource(R.drawable.icon_pk_qualifying)
        val lineLp = centerLineView.getLayoutParams() as RelativeLayout.LayoutParams
        lineLp?.let {
            lineLp.width = ResourceUtils.getDimensionPixelSize3(R.dimen.dp27)
            lineLp.height = ResourceUtils.getDimensionPixelSize3(R.dimen.dp24)
            lineLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp31)
            lineLp.marginStart = ResourceUtils.getDimensionPixelSize3(R.dimen.dp10)
            lineLp.marginEnd = ResourceUtils.getDimensionPixelSize3(R.dimen.dp10)
            lineLp.bottomMargin = 0
        }
        centerLineView.setVisibility(View.VISIBLE)
        //右边
        rightHeadView.setBackgroundResource(R.drawable.icon_rank_pk_draw_head)
        rightHeadView.setVisibility(View.VISIBLE)
        rightMvpView.setVisibility(View.GONE)
        // The choice is mirrored from the left slot, so the right avatar is always the opponent's
        // side.
        val rightHeadUrl = if(userId != pkOverData.lFrom) pkOverData.tFromInfo?.sAvatarUrl else pkOverData.tToInfo.sAvatarUrl
        val rightHeadLoader = ImageLoadManager.getInstance().with(activity).url(
            rightHeadUrl ).asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
        rightHeadLoader.into(rightHeadView)
        //头像下昵称
        nameLayout.setVisibility(View.VISIBLE)
        val leftNickName = if(userId != pkOverData.lFrom) pkOverData.tToInfo?.sNickName else pkOverData?.tFromInfo?.sNickName
        leftNameView.setText(leftNickName)
        val rightNickName =  if(userId != pkOverData.lFrom) pkOverData.tFromInfo?.sNickName else pkOverData.tToInfo.sNickName
        rightNameView.setText(rightNickName)
        //中间头像
        centerHeadView.setVisibility(View.GONE)
        centerNameView.setVisibility(View.GONE)
        //礼物数
        leftDimView.setVisibility(View.VISIBLE)
        // The left total belongs to the viewer's own side, for example lFromGiftSum when userId
        // equals lFrom.
        val fanGiftSum = if(userId == pkOverData.lFrom) pkOverData.lFromGiftSum.toString() else pkOverData.lToGiftSum.toString()
        leftDimView.setText(fanGiftSum)
        rightDimView.setVisibility(View.VISIBLE)
        // The right total belongs to the opponent, so the two labels always sit under the matching
        // avatars.
        val upGiftSum = if(userId == pkOverData.lFrom) pkOverData.lToGiftSum.toString() else pkOverData.lFromGiftSum.toString()
        rightDimView.setText(upGiftSum)
        centerDimView.visibility = View.GONE

        //ok按钮及tips
        val okLp = okView.layoutParams as RelativeLayout.LayoutParams
        okLp?.let{
            okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp60)
        }
        // The same extra-star tip and OK margin rules apply as in the win and lose layouts.
        if(userId == pkOverData.lFrom && pkOverData.iFromExtraAddStar > 0) {
            //自己是from方时的额外增星
            resultTipsLayout.visibility = View.VISIBLE
            tipsView.text = String.format(
                ResourceUtils.getString5(R.string.pk_bonnus1),
                pkOverData.iFromExtraAddStar.toString() + ""
            )
            resultTipsView.text = "+" + pkOverData.iFromExtraAddStar
        } else if (userId != pkOverData.lFrom && pkOverData.iToExtraAddStar > 0){
            //自己是to方时的额外增星
            resultTipsLayout.visibility = View.VISIBLE
            tipsView.text = String.format(
                ResourceUtils.getString5(R.string.pk_bonnus1),
                pkOverData.iToExtraAddStar.toString() + ""
            )
            resultTipsView.text = "+" + pkOverData.iToExtraAddStar
        } else {
            resultTipsLayout.visibility = View.GONE
            okLp?.let{
                okLp.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp24)
            }
        }
    }

    /**
     * Any earlier countdown is disposed first so that two timers never drive the same button.
     * hasShowMessage is fixed for the whole run.
     */
    private fun startCountdown(hasShowMessage: Boolean) {
        cancelCountdown()
        // The first emission arrives at once, and take(11) stops after elapsed value 10. The map
        // turns elapsed seconds into remaining ones, and observeOn moves ticks to the main thread
        // so that they can touch views and dismiss.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((MAX_COUNTDOWN_SECONDS + 1).toLong())
            .map { second -> toRemainingSeconds(second) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<Long>{
                // By completion tick has already disposed the subscription at zero, so this call
                // normally returns early.
                override fun onComplete() {
                cancelCountdown()
                }

                // Storing the disposable here, before any onNext arrives, lets the zero tick and
                // the dismiss listener cancel the stream.
                override fun onSubscribe(d: Disposable) {
                    countdownDisposable = d
                }

                // Delivers the remaining seconds, counting 10 down to 0.
                override fun onNext(t: Long) {
                    tick(t, hasShowMessage)
                }

                // Errors are ignored, which leaves the dialog open until OK is pressed.
                override fun onError(e: Throwable) {
                }
            })
    }
    /**
     * Non-winners see the remaining time on the button, for example "OK (7s)". Winners keep the
     * "Nice" label set by showWinState.
     */
    private fun tick(second: Long, hasShowMessage: Boolean) {
        if (!hasShowMessage) {
            okView.text = "OK (" + second + "s)"
        }
        // At zero the stream is disposed before dismiss, so no further tick runs. Dismissing then
        // calls cancelCountdown, which finds the stream already disposed.
        if (second == 0L) {
            countdownDisposable?.dispose()
            this.dismiss()
        }
    }
    /**
     * Converts the elapsed count into a remaining one. For example, elapsed 0 gives 10 and elapsed
     * 10 gives 0, which triggers the dismiss in tick.
     */
    private fun toRemainingSeconds(elapsedSeconds: Long): Long {
        return MAX_COUNTDOWN_SECONDS - elapsedSeconds
    }
    /**
     * Does nothing when no countdown has subscribed yet or the current one is already disposed, so
     * it can be called repeatedly, including from onComplete and the dismiss listener.
     */
    private fun cancelCountdown() {
        if (countdownDisposable == null || countdownDisposable?.isDisposed()!!) return
        countdownDisposable?.dispose()
    }
}
