/*
 * Shows the action buttons on a user's profile page, switching between owner actions (post, album)
 * and visitor actions (message, follow) by comparing the profile's user id with the logged-in
 * user. The host page calls setActivity and setData; setData stores the profile bean and follow
 * flag, then reruns the visibility logic, which styles the follow button for visitors. Follow
 * state reaches the button three ways: requestFollow callbacks, EventBus LivingFollowStatusEvent
 * posts, and the LivingRoomManager followedProperty subscription; each, when it applies, sets
 * isFollow and redraws. The activity is held weakly, and actions that need it do nothing once it
 * is gone.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalUseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var view: View? = null
    var messageTextLayout: FrameLayout? = null
    var followTextLayout: FrameLayout? = null
    var postTextLayout: FrameLayout? = null
    var albumLayout: FrameLayout? = null
    var followText: TextView? = null
    /**
     * Cached follow state; it picks the click branch (unfollow dialog or follow request) and the
     * button style.
     */
    var isFollow = false
    private var disposable: Disposable? = null

    private var data: PersonalUserInfoBean? = null
    /**
     * Held weakly so this view does not keep the page alive; every navigation, login or dialog
     * step is skipped when the reference is null or cleared.
     */
    private var activityRef: WeakReference<PersonalActivity>? = null

    init {
        initViews()
    }

    /**
     * A null argument leaves any earlier reference in place.
     */
    fun setActivity(activity: PersonalActivity?) {
        activity?.let {
            activityRef = WeakReference(it)
        }
    }

    fun setData(data: PersonalUserInfoBean?) {
        this.data = data
        // A null bean resets the button to the not-following state.
        isFollow = data?.isFollow ?: false
        setLayoutVisibility()
    }
    
    /**
     * 更新布局可见性
     */
    private fun setLayoutVisibility() {
        // Owner check needs login, equal ids and a nonzero logged-in id, so a logged-in id of 0
        // never counts as owner. With data null, the safe-call yields null, the ids are unequal,
        // and the visitor branch runs.
        if (UserMgr.getInstance().isLoggedIn && data?.udbUserId == UserMgr.getInstance().udbUserId && UserMgr.getInstance().udbUserId != 0L) {
            albumLayout?.visibility = View.VISIBLE
            postTextLayout?.visibility = View.VISIBLE
            messageTextLayout?.visibility = View.GONE
            followTextLayout?.visibility = View.GONE
            // Reported in the owner branch every time visibility is recomputed, not only once.
            PersonalDataReport.reportUserRole("sys/pageshow/post/personal_page", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
        } else {
            albumLayout?.visibility = View.GONE
            postTextLayout?.visibility = View.GONE
            messageTextLayout?.visibility = View.VISIBLE
            followTextLayout?.visibility = View.VISIBLE
            // Only visitors see the follow button, so it is restyled only here.
            updateFollowText()
        }
    }

    private fun initViews() {
        view = inflate(context, R.layout.personal_use_layout, this)
        messageTextLayout = view?.findViewById(R.id.message_layout)
        followTextLayout = view?.findViewById(R.id.follow_layout)
        followText = view?.findViewById(R.id.use_follow_text)
        postTextLayout = view?.findViewById(R.id.edit_layout)
        albumLayout = view?.findViewById(R.id.album_layout)
        // Runs from init before setData, so data is still null and the visitor layout shows until
        // setData recomputes it.
        setLayoutVisibility()
        initListener()
    }

    private fun initListener() {
        messageTextLayout?.setOnClickListener {
            openMessageSession()
        }

        // Logged in: already following opens a confirmation, otherwise follows at once. Logged
        // out: a toast, then login is launched with follow-source extras.
        followTextLayout?.setOnClickListener {
            if (UserMgr.getInstance().isLoggedIn) {
                if (isFollow) {
                    showUnfollowDialog()
                } else {
                    requestFollow(true)
                }
            } else {
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
                activityRef?.get()?.let { activity ->
                    val bundle = Bundle()
                    bundle.putString("from", "follow_anchor")
                    bundle.putInt("businessType", 1)
                    LoginUtil.launchLogin(activity, 2029, bundle)
                }
            }
        }

        postTextLayout?.setOnClickListener {
            val intent = Intent(context, PersonalDynamicPostActivity::class.java)
            activityRef?.get()?.let { activity ->
                PersonalDataReport.reportRoleFrom("sys/pageshow/newpost", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, "personal_page")
                // Started through the host activity so the result is delivered to that activity,
                // not to this view.
                activity.startActivityForResult(intent, 2035)
                PersonalDataReport.reportUserRole("usr/click/post/personal_page", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
            }
        }

        albumLayout?.setOnClickListener {
            // Both configs default to 1, and the album opens only when both are 1; otherwise the
            // click does nothing. Missing data passes user id 0L.
            val albumCanSee = ABTestManager.getInstance().getIntConfig("album_can_see", 1)
            val albumSwitch = ABTestManager.getInstance().getIntConfig("personal_album", 1)
            if (albumSwitch == 1 && albumCanSee == 1) {
                PersonalAlbumActivity.start(context, data?.udbUserId ?: 0L, 0)
            }
        }

        // Created once, from init. Emissions are ignored while the activity is destroyed, when the
        // value is null, or before followText is bound.
        disposable = LivingRoomManager.getInstance().followedProperty.subscribe {
            if (!CommonViewUtil.isActivityDestroyed(activityRef?.get())) {
                if (it != null && followText != null) {
                    isFollow = it
                    updateFollowText()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        // Registration lets onLivingFollowStatus receive posted follow events while attached.
        EventBusManager.register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBusManager.unregister(this)
        // Stops followedProperty updates for this view.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Following: grey background, following text, no icon. Not following: filled background,
     * follow text, and a left icon with 2dp padding.
     */
    private fun updateFollowText() {
        if (isFollow) {
            followTextLayout?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.btn_ffc7c7c7_radius9)
            followText?.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_data_following)
            // The icon must be cleared explicitly because the other branch sets one on the same
            // TextView.
            followText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            followTextLayout?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.bg_622df7_8_radius)
            followText?.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.follow)
            followText?.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(com.dallevex.nimo.R.drawable.personal_follow), null, null, null)
            followText?.compoundDrawablePadding = DensityUtil.dpToPx(context, 2f)
        }
    }

    private fun showUnfollowDialog() {
        activityRef?.get()?.run {
            // Any exception while building or showing the dialog is caught and discarded.
            runCatching {
                if (!CommonViewUtil.isActivityDestroyed(this)) {
                    // The positive button ("never mind") only dismisses; the negative button
                    // performs the unfollow.
                    CommonTextDialog(this)
                            .setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.never_mind))
                            .setNegativeText(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow))
                            .setMessage(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow_dialog))
                            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                    dialog.dismiss()
                                    requestFollow(false)
                                    // The unfollow click is reported when chosen, before the
                                    // request result is known.
                                    PersonalDataReport.reportPageEvent("usr/click/porfile/unfollow", data?.udbUserId, UserMgr.getInstance().udbUserId)
                                }

                                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                    dialog.dismiss()
                                }

                            })
                            .show()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivingFollowStatus(followEvent: LivingFollowStatusEvent?) {
        // An event applies only while the activity is alive and its roomId equals the profile's
        // udbUserId; for example roomId 123 on profile 123 updates the button, and roomId 456 is
        // ignored.
        if (!CommonViewUtil.isActivityDestroyed(activityRef?.get()) && followEvent != null) {
            val anchorId = followEvent.roomId
            if (data != null && anchorId == data?.udbUserId) {
                isFollow = followEvent.followed
                updateFollowText()
            }

        }
    }

    /**
     * Reported before the login check, so clicks while logged out are counted too.
     */
    private fun openMessageSession() {
        PersonalDataReport.reportPageEvent("usr/click/porfile/message", data?.udbUserId, UserMgr.getInstance().udbUserId)
        if (UserMgr.getInstance().isLoggedIn) {
            val bundle = Bundle()
            // Missing data opens a session with id 0L.
            bundle.putLong("msgSessionLId", data?.udbUserId ?: 0L)
            bundle.putLong("msgId", 0)
            bundle.putString("from", "usercard")
            activityRef?.get()?.let { activity ->
                PageFly.startPageWithArgs(activity, "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle)
            }
        } else {
            ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "me_info")
            activityRef?.get()?.let { activity ->
                LoginUtil.launchLogin(activity, 2029, bundle)
            }
        }
    }

    /**
     * The parameter shadows the field: true follows, false unfollows. Nothing happens when data is
     * null. On success the result's anchorId is wrapped in a LivingFollowStatusEvent and passed to
     * onLivingFollowStatus, so the button changes only if that id matches the profile's udbUserId.
     * A failed or null result leaves the state unchanged.
     */
    fun requestFollow(isFollow: Boolean) {
        data?.let {
            if (isFollow) {
                LivingRoomUtil.followAnchorWithReport(it.udbUserId, it.roomId, LivingRoomUtil.ContentType.OTHER, "personal") { result ->
                    if (result?.isSuccess == true) {
                        // Update the follow button right away
                        onLivingFollowStatus(LivingFollowStatusEvent(true, result.anchorId))
                        // The follow report is sent only after a successful follow.
                        PersonalDataReport.reportPageEvent("usr/click/porfile/follow", data?.udbUserId, UserMgr.getInstance().udbUserId)
                    }
                }
            } else
                LivingRoomUtil.unfollowAnchorWithReport(it.udbUserId, LivingRoomUtil.ContentType.OTHER, "personal") { result ->
                    if (result?.isSuccess == true) {
                        // Update the follow button right away
                        onLivingFollowStatus(LivingFollowStatusEvent(false, result.anchorId))
                    }
                }
        }

    }
}
