/*
 * Shows a PK's state in a live room: a countdown with a time progress bar, a gift progress layout,
 * and the other streamer's name with a follow button. Callers push state through showPkSummary,
 * showPkStart, showPkOver and updatePresenter. When the fragment has no context yet, each of these
 * stores its data so that initViews can replay it once the views are bound. startCountdown runs an
 * RxJava timer whose ticks go to showTime. Gift data from those calls and from EventBus events
 * passes through bindGifts to the progress layout. The live-status stream switches the margins
 * through updateMargins.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingShowPkEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel
import com.dallevex.nimo.living_room.ui.widget.pk.LivingShowPkFrameLayout
import com.dallevex.nimo.living_room.ui.widget.pk.PKProgressView
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.PKGift
import com.calnorel.wup.nimobase.PKOver
import com.calnorel.wup.nimobase.PKStart
import com.calnorel.wup.nimobase.PKSummaryRsp
import com.calnorel.wup.nimobase.PresenterInfo
import com.calnorel.wup.nimobase.SyncPKGifts

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivingGamePkProgressFragment : LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>() {

    @BindView(R.id.ln_follow)
    lateinit var lnFollow: LinearLayout

    @BindView(R.id.root)
    lateinit var root: ConstraintLayout

    @BindView(R.id.iv_pk)
    lateinit var ivPk: ImageView

    @BindView(R.id.pk_progress)
    lateinit var pkProgress: LivingShowPkFrameLayout

    @BindView(R.id.ten_seconds_cd)
    lateinit var animTenCountDown: NiMoAnimationView

    @BindView(R.id.bg_countdown)
    lateinit var bgCountDown: View

    @BindView(R.id.pk_time_progress)
    lateinit var pkTimeProgress: PKProgressView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.txt_right_anchor_name)
    lateinit var tvPkUserName: TextView

    @BindView(R.id.txt_right_follow)
    lateinit var btnFollow: TextView

    /**
     * Total length of the running countdown; showTime divides by it to get the progress fraction,
     * so it must be set before the first tick.
     */
    var durationSeconds = 0
    /**
     * Last value from the live-status stream (null is read as false); selects the larger margins
     * in updateMargins.
     */
    var compactLayout: Boolean = false

    /**
     * Uid of the own side; bindGifts compares each gift's lUid with it to split gifts into
     * selfGift and opponentGift.
     */
    var presenterUid = 0L
    var presenterInfo: PresenterInfo? = null
    var topViewModel: LivingShowTopViewModel? = null
    /**
     * Set in onSubscribe of the current timer; disposed on restart, on completion, when showTime
     * reaches zero and in onDestroyView.
     */
    var countdownDisposable: Disposable? = null

    /**
     * Not cleared by resetPkState, so a bindGifts call with null gifts passes the last stored
     * gifts to the progress layout.
     */
    private var selfGift: PKGift? = null
    private var opponentGift: PKGift? = null
    /**
     * Pending state for initViews. resetPkState clears all three before any show call stores one,
     * so at most one of them is set at a time.
     */
    private var summaryRsp: PKSummaryRsp? = null
    private var pkStartInfo: PKStart? = null
    private var pkOverInfo: PKOver? = null

    /**
     * Read from the application context when the fragment is constructed, so the pixel values do
     * not depend on the fragment being attached.
     */
    private val smallMargin = NiMoApplication.getContext().resources.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp4)
    private val mediumMargin = NiMoApplication.getContext().resources.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp8)
    private val largeMargin = NiMoApplication.getContext().resources.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp20)
    private val wideMargin = NiMoApplication.getContext().resources.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp37)
    private val bottomMargin = NiMoApplication.getContext().resources.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp17)

    override fun getLayoutId(): Int {
        return R.layout.living_game_pk_progress_land
    }

    override fun onNetStateChanged(status: Int) {

    }

    override fun onEventCenter(event: EventCenter<*>) {

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initListeners() {

    }

    /**
     * Replays the PK state that a show call stored before the views existed. It checks the summary
     * first, then the start, then the over state. For a finished summary it counts the result
     * time; otherwise it counts the rest of the duration.
     */
    override fun initViews() {
        val summary = summaryRsp
        if (summary != null) {
            val presents = summary.presents
            setPkViewsVisible(true)
            startCountdown(if (summary.isOver) summary.iShowResultRestSeconds else summary.iDurationRestSeconds, false)
            bindGifts(presents, summary.pk?.lPKID ?: -1)
        } else if (pkStartInfo != null) {
            setPkViewsVisible(true)
            bindGifts(null, pkStartInfo?.pk?.lPKID ?: -1)
            startCountdown(pkStartInfo?.pk?.iDuration ?: 0, false)
        } else if (pkOverInfo != null) {
            setPkViewsVisible(true)
            startCountdown(pkOverInfo!!.iShowResultSeconds, false)
        }
        // Hides the ten-second animation whether it finishes or is cancelled, so it never stays on
        // screen after playing.
        animTenCountDown.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animTenCountDown.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                animTenCountDown.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        // topViewModel is created only here; updatePresenter and the follow click dereference it
        // with !!, so they rely on initViews having run.
        topViewModel = ViewModelProviders.of(this).get(LivingShowTopViewModel::class.java)

        // Fills in the opponent when updatePresenter stored it before the views existed. The
        // follow button stays visible only while the user does not follow that presenter.
        presenterInfo?.run {
            tvPkUserName.text = sName
            topViewModel!!.getFollowOption(lPresenterId).observe(this@LivingGamePkProgressFragment) { data ->
                btnFollow.visibility = if (data.isFollow) View.GONE else View.VISIBLE
            }
        }

        // Opens the other streamer's room, passing its room and anchor ids as extras, through a
        // confirm step. It does nothing while there is no presenter or no activity.
        tvPkUserName.setOnClickListener {
            if (presenterInfo == null || activity == null) {
                return@setOnClickListener
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("pk_enter_otherstreamer", null)
            val intent = Intent(activity, LivingRoomActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("roomId", presenterInfo!!.lRoomId)
            bundle.putLong("anchorId", presenterInfo!!.lPresenterId)
            bundle.putString("from", "pk_to_other")
            bundle.putInt("templateType", 2)
            bundle.putInt("businessType", 2)
            intent.putExtras(bundle)
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(activity, intent)
        }

        // A logged-in user follows the presenter; only a non-null successful result hides the
        // button and shows the success toast. Otherwise the user is asked to log in first and the
        // login screen is launched with request code 4001.
        btnFollow.setOnClickListener {
            if (UserMgr.getInstance().isLoggedIn) {
                presenterInfo?.let {
                    topViewModel!!.followStarShow(it.lPresenterId, UserMgr.getInstance().userId, it.lRoomId).observe(this@LivingGamePkProgressFragment) { result ->
                        if (result != null && result.isSuccess) {
                            btnFollow.visibility = View.GONE
                            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.streamer_profile_follow_success)
                        }
                    }
                }
            }else{
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
                val bundle = Bundle()
                bundle.putInt("templateType", 1)
                bundle.putInt("businessType", 1)
                bundle.putString("from", "game")
                LoginUtil.launchLogin(activity, 4001, bundle)
            }
        }

        // Each live-status emission re-applies the margins; the subscription is passed to
        // addDisposable together with the fragment's other subscriptions.
        addDisposable(LivingRoomManager.getInstance().getLiveStatusProperty().subscribe {
            compactLayout = it ?: false
            updateMargins()
        })
    }

    /**
     * Compact layout: the follow row gets largeMargin top and right, and the progress bar gets
     * bottomMargin below and wideMargin on both sides. Otherwise they get smallMargin and
     * mediumMargin. Any exception, such as params of another layout type, is printed and the
     * margins are left as they were.
     */
    private fun updateMargins() {
        try {
            val clp = lnFollow.layoutParams as ConstraintLayout.LayoutParams
            if (compactLayout) {
                clp.topMargin = largeMargin
                clp.rightMargin = largeMargin

            } else {
                clp.topMargin = smallMargin
                clp.rightMargin = smallMargin
            }
            // Assigning the params back is what makes the view request a new layout with the
            // changed margins.
            lnFollow.layoutParams = clp
            val progressLayoutParams = pkProgress.layoutParams as ConstraintLayout.LayoutParams
            if (compactLayout) {
                progressLayoutParams.bottomMargin = bottomMargin
                progressLayoutParams.rightMargin = wideMargin
                progressLayoutParams.leftMargin = wideMargin
            } else {
                progressLayoutParams.bottomMargin = mediumMargin
                progressLayoutParams.rightMargin = mediumMargin
                progressLayoutParams.leftMargin = mediumMargin
            }
            pkProgress.layoutParams = progressLayoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Clears the old state first. Without a context it only keeps the summary for initViews; with
     * one it shows the views, counts down the remaining seconds and binds the summary's gifts,
     * using -1 when there is no PK id.
     */
    fun showPkSummary(presenterUid: Long, summary: PKSummaryRsp) {
        resetPkState()
        this.presenterUid = presenterUid

        context ?: let {
            summaryRsp = summary
            return
        }

        setPkViewsVisible(true)
        startCountdown(if (summary.isOver) summary.iShowResultRestSeconds else summary.iDurationRestSeconds, false)
        bindGifts(summary.presents, summary.pk?.lPKID ?: -1)
    }

    /**
     * Same flow as showPkSummary. The gift layout gets null gifts and the PK id, and the countdown
     * runs the full iDuration, or 0 when the pk is missing.
     */
    fun showPkStart(presenterUid: Long, pkStartInfo: PKStart) {
        resetPkState()
        this.presenterUid = presenterUid

        context ?: let {
            this.pkStartInfo = pkStartInfo
            return
        }

        setPkViewsVisible(true)
        bindGifts(null, pkStartInfo.pk?.lPKID ?: -1)
        startCountdown(pkStartInfo.pk?.iDuration ?: 0, false)
    }

    /**
     * A null argument is ignored without touching the current state. Otherwise it counts down the
     * result-display time and stops and hides any running ten-second animation.
     */
    fun showPkOver(pkOverInfo: PKOver?) {
        pkOverInfo ?: return
        resetPkState()

        context ?: let {
            this.pkOverInfo = pkOverInfo
            return
        }

        setPkViewsVisible(true)
        startCountdown(pkOverInfo.iShowResultSeconds, false)

        if (animTenCountDown.isAnimating) animTenCountDown.cancelAnimation()
        animTenCountDown.visibility = View.GONE

    }

    /**
     * The presenter is stored even without a context, so initViews can show its name and follow
     * state later.
     */
    fun updatePresenter(presenterInfo: PresenterInfo?) {
        presenterInfo ?: return
        this.presenterInfo = presenterInfo
        context ?: let {
            this.presenterInfo = presenterInfo
            return
        }
        tvPkUserName.text = presenterInfo.sName
        topViewModel!!.getFollowOption(presenterInfo.lPresenterId).observe(this@LivingGamePkProgressFragment) { data ->
            btnFollow.visibility = if (data.isFollow) View.GONE else View.VISIBLE
        }
    }

    fun setPkViewsVisible(show: Boolean) {
        // Without a context the views may not be bound yet, so it does nothing.
        context ?: return
        pkProgress.visibility = if (show) View.VISIBLE else View.GONE
        bgCountDown.visibility = if (show) View.VISIBLE else View.GONE
        tvTime.visibility = if (show) View.VISIBLE else View.GONE
        pkTimeProgress.visibility = if (show) View.VISIBLE else View.GONE
        ivPk.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun resetPkState() {
        pkStartInfo = null
        pkOverInfo = null
        summaryRsp = null
        setPkViewsVisible(false)
    }

    /**
     * Cancels any running timer before starting a new one, so only one timer writes to tvTime at a
     * time. When showAnim is set, a request that arrives while the animation is playing is
     * ignored.
     */
    fun startCountdown(duration: Int, showAnim: Boolean) {
        if (showAnim && animTenCountDown.isAnimating) return
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
        durationSeconds = duration
        if (showAnim) {
            animTenCountDown.visibility = View.VISIBLE
            animTenCountDown.playAnimation()
        }

        // Resets the bar before the first tick arrives, which comes at once because the initial
        // delay is 0.
        pkTimeProgress.setProgress(0f)

        // Emits the remaining seconds, from duration down to 0, once per second
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((duration + 1).toLong())
                .map { aLong -> (duration - aLong) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Once take has emitted duration + 1 values the stream completes and releases
                    // its disposable here.
                    override fun onComplete() {
                        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                            countdownDisposable!!.dispose()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        countdownDisposable = d
                    }

                    // Each value is the number of seconds left; for duration 3 the values are 3,
                    // 2, 1 and 0.
                    override fun onNext(aLong: Long) {
                        showTime(aLong)
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Formats the seconds left as zero-padded mm:ss; 125 gives min 2 and second 5, shown as
     * "02:05". Minutes are not wrapped at 60.
     */
    private fun showTime(time: Long) {
        val min = time / 60
        val second = time % 60
        val minStr = StringBuilder()
        val secondStr = StringBuilder()
        minStr.append(if (min < 10) "0" else "").append(min)
        secondStr.append(if (second < 10) "0" else "").append(second)
        tvTime.text = minStr.append(":").append(secondStr)

        // The bar shows the fraction left: 30 of 60 seconds gives 0.5. At 0 it is hidden. When
        // durationSeconds is 0 the bar is not touched, which avoids dividing by zero.
        if (durationSeconds > 0) {
            val p = 1f * time / durationSeconds
            pkTimeProgress.setProgress(p)
            pkTimeProgress.visibility = if (p > 0) View.VISIBLE else View.GONE
        }

        // At zero the timer is disposed straight away, without waiting for onComplete.
        if (time == 0L) {
            countdownDisposable!!.dispose()
        }
    }

    /**
     * Gifts whose lUid equals presenterUid become selfGift; any other gift becomes opponentGift,
     * and when there are several the last one wins. When gifts is null the stored gifts are kept,
     * and the flag passed to updatePk is true.
     */
    private fun bindGifts(gifts: SyncPKGifts?, pkId: Long) {
        val showGiftBar = gifts == null
        if (!showGiftBar) {
            for (gift in gifts!!.vGifts) {
                if (gift.lUid == presenterUid) selfGift = gift else opponentGift = gift
            }
        }
        pkProgress.updatePk(showGiftBar, selfGift, opponentGift, pkId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(pkEvent: LivingShowPkEvent<*>?) {

        // Events that arrive before the fragment is added, or that are null, are dropped, since
        // bindGifts touches the bound views.
        if (!isAdded || pkEvent == null) return
        when (pkEvent.code) {
            // Only this code is handled, and only when its data is SyncPKGifts; the gifts are
            // bound with PK id -1.
            9733 -> {
                if (pkEvent.data is SyncPKGifts){
                    bindGifts(pkEvent.data as SyncPKGifts, -1L)
                }

            }

        }
    }

    /**
     * Disposing the timer stops ticks that would otherwise write to tvTime and the bar after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        if (animTenCountDown.isAnimating) {
            animTenCountDown.cancelAnimation()
            animTenCountDown.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        val TAG = "LivingGamePkProgressFragment"
    }
}
