/*
 * Shows a full-screen, undimmed dialog whose game, show and voice broadcast icons slide up on
 * start and slide back down before the dialog closes. The game and show icons hand off to the
 * anchor app through AnchorAppJumpUtil. The voice icon, or opening in voice mode, checks login and
 * then loads meeting info through BroadcastViewModel. Its LiveData results decide between entering
 * a living room, opening voice settings or beginning a meeting, and code 206 brings up a kick
 * prompt. Event bus messages about the streamer_assist feature install show download progress and
 * lock the game and show icons until it finishes.
 */
package com.dallevex.nimo.home.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.Feature
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.dynamicFeature.FeatureManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.commons.views.widget.CircleProgressView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.FeatureInstallStateEvent
import com.dallevex.nimo.home.ui.viewmodel.BroadcastViewModel
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import huya.com.network.api.ErrorCode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BroadcastMenuDialogFragment : SafeDialogFragment() {

    private lateinit var cltMenuContainer: ConstraintLayout
    private lateinit var ivClose: ImageView
    private lateinit var icBrVoice: ImageView
    private lateinit var icBrShow: ImageView
    private lateinit var icBrGame: ImageView
    private lateinit var tvBrVoice: TextView
    private lateinit var tvBrShow: TextView
    private lateinit var tvBrGame: TextView
    private lateinit var broadcastDownloadProgress: CircleProgressView
    private lateinit var loadingView: NiMoAnimationView

    /**
     * Final bottom margins, in pixels, that each icon reaches when the menu is fully expanded.
     * They are read from dimension resources in onCreateView, and both animations scale them by
     * the animated fraction.
     */
    private var gameMarginBottom = 0
    private var showMarginBottom = 0
    private var voiceMarginBottom = 0
    /**
     * Read from the AB test switch in onCreateView. It only decides whether expandMenu shows the
     * voice icon and label; voice mode in onViewCreated starts the voice flow without checking it.
     */
    private var voiceEnabled = false

    /**
     * Replaced from arguments in onCreate. onViewCreated and the kick dialog compare it only
     * against MODE_VOICE and MODE_GAME, so any other value behaves like game mode on open.
     */
    private var mode: Int? = MODE_GAME
    /**
     * newInstance never puts this key or liveEndUrl, so both keep their defaults unless a caller
     * adds them to the arguments itself. They are passed on to beginMeeting, the living room
     * bundle and the voice settings page.
     */
    private var fromLiveEnd = false
    private var liveEndUrl = ""

    private lateinit var viewModel: BroadcastViewModel

    companion object{
        private const val MODE_GAME = 0
        private const val MODE_VOICE = 1

        /**
         * Exposes the private constants so callers can pass a value that newInstance and
         * onViewCreated recognise.
         */
        fun getGameMode(): Int {
            return MODE_GAME
        }

        fun getVoiceMode() : Int {
            return MODE_VOICE
        }

        fun newInstance(mode: Int): BroadcastMenuDialogFragment {
            val dialog = BroadcastMenuDialogFragment()
            val data = Bundle()
            // Stored under the same "mode" key that onCreate reads back.
            data.putInt("mode", mode)
            dialog.arguments = data
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)

        // Bundle.getInt returns 0 for a missing key, which equals MODE_GAME, so the Elvis fallback
        // only matters when there are no arguments at all.
        mode = arguments?.getInt("mode") ?: MODE_GAME
        fromLiveEnd = arguments?.getBoolean("fromLiveEnd") ?: false
        liveEndUrl = arguments?.getString("liveEndUrl") ?: ""
    }


    override fun onStart() {
        super.onStart()
        // Stretches the window over the whole screen, anchors it to the top and removes the dim.
        // The attributes are assigned back so the window applies the changes.
        dialog?.window?.apply {
            attributes?.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.0f
            }
            setAttributes(attributes)
        }



        // onStart runs every time the fragment starts, so returning from another screen replays
        // the expand animation from zero margins.
        expandMenu()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Read before the view is built, so expandMenu, which runs later from onStart, sees the
        // current switch value.
        voiceEnabled = ABTestManager.getInstance().isVoiceBroadcastSwitch

        val view = inflater.inflate(com.dallevex.nimo.home.R.layout.anchor_broadcast_entrance_expand, container, false)
        cltMenuContainer = view.findViewById(com.dallevex.nimo.home.R.id.clt_menu_container)!!
        ivClose = view.findViewById(com.dallevex.nimo.home.R.id.iv_close)!!
        icBrVoice = view.findViewById(com.dallevex.nimo.home.R.id.ic_voice)!!
        icBrShow = view.findViewById(com.dallevex.nimo.home.R.id.ic_show)!!
        icBrGame = view.findViewById(com.dallevex.nimo.home.R.id.ic_game)!!
        tvBrVoice = view.findViewById(com.dallevex.nimo.home.R.id.tv_voice)!!
        tvBrShow = view.findViewById(com.dallevex.nimo.home.R.id.tv_show)!!
        tvBrGame = view.findViewById(com.dallevex.nimo.home.R.id.tv_game)!!
        broadcastDownloadProgress = view.findViewById(com.dallevex.nimo.home.R.id.progress_download)!!
        loadingView = view.findViewById(com.dallevex.nimo.home.R.id.common_loading_view)!!

        // Resolved once per view creation and shared by expandMenu and collapseMenu.
        gameMarginBottom = ResourceUtils.getDimensionPixelSize3(R.dimen.dp66)
        showMarginBottom = ResourceUtils.getDimensionPixelSize3(R.dimen.dp132)
        voiceMarginBottom = ResourceUtils.getDimensionPixelSize3(R.dimen.dp198)

        // Closing does not dismiss directly; collapseMenu dismisses at the end of its animation.
        ivClose.setOnClickListener { collapseMenu() }

        // room type: 1 = show, 0 = game
        icBrShow.setOnClickListener { openAnchorApp(1) }
        icBrGame.setOnClickListener { openAnchorApp(0) }

        icBrVoice.setOnClickListener {
            startBroadcast()
        }

        // The view model is scoped to this fragment, and each observer below uses the fragment as
        // its lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(BroadcastViewModel::class.java)
        viewModel.getLoadingLiveData().observe(this) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // A non-empty session ID means a session already exists, so its room is entered. Otherwise
        // iMeetingStatus 2 opens the voice settings page, and any other status requests a new
        // meeting whose answer arrives in the begin-meeting observer.
        viewModel.getMeetingInfoLiveData().observe(this) {
            if (it == null) {
                return@observe
            }

            if (!TextUtils.isEmpty(it.sSessionID)) {
                enterLivingRoom(it.lRoomID)
            } else {
                if (it.iMeetingStatus == 2) {
                    openVoiceSettings(fromLiveEnd, liveEndUrl)
                } else {
                    viewModel.beginMeeting(fromLiveEnd)
                }
            }
        }

        // A zero code with a response body enters the returned room. Code 206 opens the kick
        // prompt with the server's message, or with an empty one so the dialog's default text is
        // used. Any other code shows the server message, or a generic text carrying the code.
        viewModel.getBeginMeetingLiveData().observe(this) {
            if (it == null) {
                return@observe
            }

            if (it.iCode == 0 && it.tBeginLiveRsp != null) {
                enterLivingRoom(it.tBeginLiveRsp.lRoomId)
            } else if (it.iCode == 206) {
                // already streaming elsewhere: offer to kick the other session
                if (it.tBeginLiveRsp != null && !TextUtils.isEmpty(it.tBeginLiveRsp.sErrMsg)) {
                    showKickDialog(it.tBeginLiveRsp.sErrMsg)
                } else {
                    showKickDialog("")
                }
            } else {
                if (!TextUtils.isEmpty(it.sMessage)) {
                    ToastUtil.showShortText3(it.sMessage)
                } else {
                    ToastUtil.showShortText3("network failed: code:${it.iCode}")
                }
            }
        }

        // Thrown errors are mapped to a code, and 206 gets the same kick prompt as the response
        // path, always with the default text.
        viewModel.getErrorLiveData().observe(this) {
            val errorCode = ErrorCode.fromThrowable(it)
            if (errorCode == 206) {
                showKickDialog("")
            } else {
                ToastUtil.showShortText3("network failed: code:$errorCode")
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroy; install-progress events reach
        // onFeatureInstallStateEvent only while registered.
        EventBusManager.register(this)

        // Voice mode skips the menu and starts the voice flow straight away; every other mode
        // reveals the menu container.
        if (mode == MODE_VOICE) {
            startBroadcast()
        } else {
            cltMenuContainer.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        loadingView.visibility = View.VISIBLE
        loadingView.playAnimation()
    }

    private fun hideLoading() {
        loadingView.cancelAnimation()
        loadingView.visibility = View.GONE
    }

    /**
     * A null or empty message falls back to a fixed prompt. Cancel closes only the prompt in game
     * mode, leaving the menu usable, and otherwise also dismisses this fragment. Confirm calls
     * beginMeeting with true rather than fromLiveEnd, and the outcome comes back through the
     * begin-meeting observer.
     */
    private fun showKickDialog(msg: String?) {
        CommonTextDialog(activity)
            .setMessage(if (TextUtils.isEmpty(msg)) "you are streaming on another device,kick ? " else msg)
            .setNegativeText(ResourceUtils.getString(context, R.string.cancel))
            .setNegativeVisible(true)
            .setPositiveText(ResourceUtils.getString(context, R.string.voice_confirm))
            .setPositiveVisible(true)
            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    if (mode != MODE_GAME) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    viewModel.beginMeeting(true)
                    dialog.dismiss()
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * When streamer_assist is not installed, this logs a click event and leaves the menu open so
     * download progress can show on it. When it is installed, the menu collapses, which dismisses
     * the fragment. An active floating player is stopped before the anchor app opens, and the
     * jump's result code is reported. The cast requires the fragment to be attached to an
     * Activity.
     */
    private fun openAnchorApp(roomType: Int) {
        if (!FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name)) {
            DataTrackerManager.getInstance().onEvent("usr/click/streamtool", null)
        } else {
            collapseMenu()
        }

        if (LivingFloatingMediaManager.getInstance().isActive) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }

        val result = AnchorAppJumpUtil.openAnchorLiveForResult(context as Activity, roomType)
        HomeDataReport.reportGoLiveClick(result.resultCode)

    }

    /**
     * A logged-out user is sent to the login page for a result with request code 1003, and
     * pendingRequestCode is set to 2 first. A logged-in user has any floating player stopped, then
     * meeting info is loaded, and the result drives the meeting-info observer.
     */
    private fun  startBroadcast() {
        if (!UserMgr.getInstance().isLoggedIn) {
            AnchorAppJumpUtil.pendingRequestCode = 2
            val data = Bundle()
            data.putString("from", "home_anchor_live")
            PageFly.startPageForResultWithArgs(activity, "com.dallevex.nimo.account.ui.LoginActivity", data, 1003)
        } else {
            if (LivingFloatingMediaManager.getInstance().isActive) {
                LivingFloatingMediaManager.getInstance().stop(true)
            }
            viewModel.loadMeetingInfo()
        }
    }

    /**
     * The bundle names the current user as anchor and adds the web panel only when opened from a
     * live end with a non-empty URL. The room is opened through gotoLivingRoomWithConfirm, and
     * this fragment dismisses right after, whatever that call does. context!! throws if the
     * fragment is already detached.
     */
    private fun enterLivingRoom(roomId: Long) {
        val bundle = Bundle().apply {
            putLong("roomId", roomId)
            putLong("anchorId", UserMgr.getInstance().udbUserId)
            putInt("templateType", 3)
            putString("from", "voice_broad")

            if (fromLiveEnd && !TextUtils.isEmpty(liveEndUrl)) {
                putString("panel_web", liveEndUrl)
                putString("panel_web_view_type", "0")
            }
        }

        val intent = Intent()
        intent.setClassName(context!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(bundle)
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)
        dismissAllowingStateLoss()
    }

    /**
     * Forwards the live-end values unchanged to the settings page, closes the menu, then reports
     * the create click.
     */
    private fun openVoiceSettings(fromLiveEnd: Boolean, liveEndUrl: String) {
        val bundle = Bundle().apply {
            putBoolean("fromLiveEnd", fromLiveEnd)
            putString("liveEndUrl", liveEndUrl)
        }
        PageFly.startPageWithArgs(context, "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity", bundle)
        dismissAllowingStateLoss()
        HomeVoiceRoomReporter.reportCreateClick("party_enter")
    }

    /**
     * Only the game and show icons are locked during a download; the voice icon stays clickable.
     * They stay locked until hideDownloadProgress runs.
     */
    private fun showDownloadProgress(progress: Float) {
        icBrGame.isClickable = false
        icBrShow.isClickable = false
        broadcastDownloadProgress.setProgress(progress)
        broadcastDownloadProgress.setVisibility(View.VISIBLE)
    }

    /**
     * Called only for the installed state, so any other state leaves the icons locked once
     * progress has shown.
     */
    private fun hideDownloadProgress() {
        broadcastDownloadProgress.setVisibility(View.GONE)
        icBrGame.isClickable = true
        icBrShow.isClickable = true
    }

    /**
     * Each frame sets bottomMargin to the fraction times the target. For example, at fraction 0.5
     * with a 132-pixel target the margin is 66 pixels. Reassigning layoutParams is what triggers
     * the relayout. The close button is disabled from start until end or cancel, so a collapse
     * cannot begin mid-expand. The voice margin is animated even when the icon is hidden.
     */
    private fun expandMenu() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener {
            val per = it.animatedValue as Float
            (icBrGame.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * gameMarginBottom).toInt()
            }.also { param ->
                icBrGame.layoutParams = param
            }

            (icBrShow.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * showMarginBottom).toInt()
            }.also { param ->
                icBrShow.layoutParams = param
            }

            (icBrVoice.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * voiceMarginBottom).toInt()
            }.also { param ->
                icBrVoice.layoutParams = param
            }
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                ivClose.isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {
                ivClose.isClickable = true
            }

            override fun onAnimationStart(animation: Animator) {
                icBrGame.visibility = View.VISIBLE
                icBrShow.visibility = View.VISIBLE
                icBrVoice.visibility = if (voiceEnabled) View.VISIBLE else View.GONE

                tvBrGame.visibility = View.VISIBLE
                tvBrShow.visibility = View.VISIBLE
                tvBrVoice.visibility = if (voiceEnabled) View.VISIBLE else View.GONE

                ivClose.isClickable = false
            }

        })

        valueAnimator.start()
    }

    /**
     * Runs the same margin math from 1 down to 0. Labels vanish at the start, and the icons vanish
     * at the end. The fragment dismisses only after a completed run and only if the activity is
     * still alive. A cancelled run re-enables the close button but keeps the dialog open.
     */
    private fun collapseMenu() {
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator.addUpdateListener {
            val per = it.animatedValue as Float
            (icBrGame.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * gameMarginBottom).toInt()
            }.also { param ->
                icBrGame.layoutParams = param
            }

            (icBrShow.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * showMarginBottom).toInt()
            }.also { param ->
                icBrShow.layoutParams = param
            }

            (icBrVoice.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = (per * voiceMarginBottom).toInt()
            }.also { param ->
                icBrVoice.layoutParams = param
            }
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                ivClose.isClickable = true
                icBrGame.visibility = View.GONE
                icBrShow.visibility = View.GONE
                icBrVoice.visibility = View.GONE

                if (CommonViewUtil.isActivityAlive(activity)) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                ivClose.isClickable = true
            }

            override fun onAnimationStart(animation: Animator) {
                tvBrGame.visibility = View.GONE
                tvBrShow.visibility = View.GONE
                tvBrVoice.visibility = View.GONE
                ivClose.isClickable = false
            }

        })

        valueAnimator.start()
    }

    /**
     * Delivered on the main thread because the handlers touch views. Only events for
     * streamer_assist count, and states other than the two handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeatureInstallStateEvent(event: FeatureInstallStateEvent) {
        if (Feature.streamer_assist.name == event.featureName) {
            // 2: downloading, 5: installed
            if (event.state == 2) {
                showDownloadProgress(event.progress)
            } else if(event.state == 5) {
                hideDownloadProgress()
            }
        }
    }
}
