/*
 * Shows a dismissible entry card whenever the activity-scoped VisitRoomViewModel reports a room
 * status whose iStatus is 1, and hides the root view for any other value. initViews binds the
 * layout's views and subscribes to the room-status LiveData. Each qualifying emission loads the
 * avatar, sets the nickname text, rebinds the card and close click handlers and sends a show
 * tracking event. The close button writes null back into that same LiveData, which re-enters the
 * observer and hides the card. applyStreamingLayout changes margins and alpha, and it relies on
 * initViews having bound the lateinit views first.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.checkroombase.CheckRoomStatus
import huya.com.image.manager.ImageLoadManager

/**
 * Runs with Any as its view type and no presenter, so all of its data comes from the shared
 * ViewModel and LivingRoomManager.
 */
class VisitRoomFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {
    companion object {
        const val TAG: String = "VisitRoomFragment"

        @JvmStatic
        fun  getInstance():VisitRoomFragment{
            return VisitRoomFragment()
        }
    }

    /**
     * Set by casting the root view in initViews; the cast throws if the layout root is not a
     * ConstraintLayout.
     */
    private var clContainer: ConstraintLayout? = null
    /**
     * The lateinit views are bound in initViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivAvatar: ImageView
    private lateinit var tvNickName: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView
    private lateinit var background: View
    private lateinit var animStreaming: NiMoAnimationView

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with every other caller in that
     * activity that asks for VisitRoomViewModel; it stays null until initViews runs.
     */
    private var viewModel: VisitRoomViewModel?=null

    /**
     * Must run after initViews, since the lateinit views are read here. Streaming sets
     * bottom margin 90 dp (minimum screen) or 20 dp, start 20 dp. Otherwise bottom is 40 dp or 10
     * dp, start 10 dp. Margins are skipped if the root is not created or its params are not
     * MarginLayoutParams.
     */
    fun applyStreamingLayout(isStreaming: Boolean, isMinimumScreen: Boolean) {
        val params: ViewGroup.MarginLayoutParams? = view?.layoutParams as? ViewGroup.MarginLayoutParams
        if (isStreaming) {
            params?.bottomMargin = if (isMinimumScreen) {
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp90)
            } else {
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp20)
            }
            params?.marginStart = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp20)
        } else {
            params?.bottomMargin = if (isMinimumScreen) {
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp40)
            } else {
                ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp10)
            }
            params?.marginStart = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp10)
        }
        // Only the streaming, non-minimum case dims the views to 0.8. For example, streaming on a
        // minimum screen uses the 90 dp bottom margin but keeps full opacity.
        ivAvatar.alpha = if (!isMinimumScreen && isStreaming) 0.8f else 1f
        tvNickName.alpha = if (!isMinimumScreen && isStreaming) 0.8f else 1f
        tvContent.alpha = if (!isMinimumScreen && isStreaming) 0.8f else 1f
        background.alpha = if (!isMinimumScreen && isStreaming) 0.8f else 1f
        animStreaming.alpha = if (!isMinimumScreen && isStreaming) 0.8f else 1f

        // The margins were changed on the existing params object, so a layout pass is requested to
        // apply them.
        view?.requestLayout()
    }

    /**
     * Only a true value is forwarded to LivingNoteVisible; false is logged and does nothing else
     * here, so this class hides the root only from the status observer.
     */
    override fun setVisibleAnimated(visible: Boolean, needAnimation: Boolean) {
        LogUtil.debug(TAG, "setNodeVisible:$visible")
        if (visible) {
            LivingNoteVisible.setFragmentVisible(visible, needAnimation, this, this)
        }
    }

    override fun getNoteType(): LivingNoteType {
        return LivingNoteType.Attach
    }
    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onNetStateChanged(state: Int) {
    }

    override fun onEventCenter(eventCenter: EventCenter<*>?) {
    }

    fun onReleaseResources() {
    }

    /**
     * With no presenter, the base class gets null, and the fragment relies on the ViewModel
     * observer instead.
     */
    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.living_game_visit_room;
    }

    fun shouldShowNote(): Boolean {
        return false
    }

    override fun initViews() {
        LogUtil.debug(TAG,"initViewsAndEvents");
        // The root view is assumed to be created here, and the following lookups use !! so that a
        // missing id fails at once.
        clContainer = view as ConstraintLayout
        ivAvatar = view!!.findViewById(R.id.iv_avatar)!!
        tvNickName = view!!.findViewById(R.id.tv_nickname)!!
        tvContent = view!!.findViewById(R.id.tv_content)!!
        ivClose = view!!.findViewById(R.id.iv_close)!!;
        background = view!!.findViewById(R.id.background)!!
        animStreaming = view!!.findViewById(R.id.anim_streaming)!!

        // activity!! throws if the fragment is not attached when initViews runs.
        viewModel = ViewModelProviders.of(activity!!).get(VisitRoomViewModel::class.java)

        // The fragment is the lifecycle owner, and the observer fires on every new value,
        // including the null written by the close button; only a non-null status with iStatus 1
        // takes the showing branch.
        viewModel?.getRoomStatus()?.observe(this) { checkRoomStatus: CheckRoomStatus? ->
            if (checkRoomStatus != null && checkRoomStatus.iStatus == 1) {
                LogUtil.debug(TAG, "正在查房")
                view?.visibility = View.VISIBLE

                // The avatar comes from the status's sAvatar, cropped to a circle.
                ImageLoadManager.getInstance().with(context)
                        .url(checkRoomStatus.sAvatar)
                        .asCircle()
                        .into(ivAvatar)

                // Prefers the current room's anchorName and falls back to the status's sNickName
                // when the room property, its value or anchorName is null.
                val roomBean = LivingRoomManager.getInstance().getRoomProperty()?.propertiesValue
                val anchorName = roomBean?.anchorName ?: checkRoomStatus.sNickName
                tvNickName.text = ResourceUtils.getFormattedString(com.dallevex.nimo.R.string.check_room_text1, anchorName)
                // Listeners are replaced on every emission, so a click uses the checkRoomStatus
                // and roomBean captured by the latest one.
                view?.setOnClickListener {
                    // Opens the floating living room for the status's room, anchor and template,
                    // tagged with the source "check_room".
                    GameRoomUtils.launchLivingRoomFloating(
                            context,
                            checkRoomStatus.lRoomID,
                            checkRoomStatus.lAnchorUID,
                            checkRoomStatus.iTemplateType,
                            "check_room",
                            "",
                            0L)
                    //usr/click/visit_entry
                    roomBean?.let {
                        // Tracking is skipped when no room property is loaded, while the launch
                        // above still happens.
                        trackVisitEvent(it.roomType,it.anchorId,checkRoomStatus.lAnchorUID,
                                "usr/click/visit_entry")
                    }
                }

                ivClose.setOnClickListener {
                    // Writing null re-runs the observer above, which takes the INVISIBLE branch;
                    // the close event is then tracked if room data exists.
                    viewModel?.getRoomStatus()?.setValue(null)
                    roomBean?.let {
                        trackVisitEvent(it.roomType,it.anchorId,checkRoomStatus.lAnchorUID,
                                "usr/click/visit_entry_close")
                    }
                }
                // The show event is sent on each qualifying emission, so a repeated status value
                // tracks another show.
                roomBean?.let {
                    trackVisitEvent(it.roomType,it.anchorId,checkRoomStatus.lAnchorUID,
                            "sys/show/visit_entry")
                }
            } else {
                // INVISIBLE keeps the card's layout space, unlike GONE.
                view?.visibility = View.INVISIBLE
                LogUtil.debug(TAG, "没在查房")
            }
        }
    }

    /**
     * Maps categoryId to category_id, anchorUid to uid and visitUid to visit_uid, each as a
     * decimal string; callers pass roomType, anchorId and the status's lAnchorUID in that order.
     */
    fun  trackVisitEvent(categoryId:Long, anchorUid:Long, visitUid:Long,eventId:String){
        val actMap:MutableMap<String,String> = HashMap()
        actMap["category_id"] = categoryId.toString()
        actMap["uid"] = anchorUid.toString()
        actMap["visit_uid"] = visitUid.toString()
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId,actMap)
    }
}
