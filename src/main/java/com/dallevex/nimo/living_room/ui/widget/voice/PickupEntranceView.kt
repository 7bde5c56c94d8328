/*
 * A draggable floating entrance for the voice-room pickup feature, built on BaseTouchLayout, which
 * supplies the content view through getContentLayout and hands over the children in
 * onContentReady. onFinishInflate gets an activity-scoped PickupViewModel and wires the clicks.
 * Because every listener uses a safe call, they attach only if the children were already bound by
 * then. Setting pickupStatus rewrites the label text and the close icon. updateExpandStatus shows
 * or hides the close icon, text and divider for the host only, and schedules a single automatic
 * collapse. Touch down and up are also broadcast on the message bus.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout
import com.dallevex.nimo.living_room.ui.fragment.audio.CouplePairTipsDialog
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PickupEntranceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTouchLayout(context, attributeSet, defStyleAttr) {
    private var closeImage: ImageView? = null
    private var labelImage: ImageView? = null
    private var pickText: TextView? = null
    private var divider: View? = null
    /**
     * The same array is returned on every call; without a View parent it keeps its last values,
     * which start as zeros.
     */
    private val parentSize: IntArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }
    /**
     * Starts true, so the host's first updateExpandStatus shows the expanded state and schedules
     * the collapse.
     */
    private var isViewExpand = true
    private var viewModel: PickupViewModel? = null
    /**
     * Keeps the auto-collapse to one post per attachment; onDetachedFromWindow resets it.
     */
    private var hasPostedCollapse = false

    // Collapses the entrance a while after it was first shown expanded.
    private val collapseRunnable = Runnable {
        isViewExpand = false
        updateExpandStatus()
    }

    /**
     * Statuses 2 and 3 have their own label text. Status 2 also swaps the close icon and changes
     * what the close dialog asks and does; every other value falls back to the first label.
     */
    var pickupStatus = 0
        set(value) {
            field = value
            updatePickupStatusView()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val activity = context as? FragmentActivity
        if (activity != null) {
            // Scoping to the activity means any other user of PickupViewModel in the same activity
            // gets the same instance.
            viewModel = ViewModelProviders.of(activity).get(PickupViewModel::class.java)
        }
        labelImage?.setOnClickListener {
            // The host toggles between expanded and collapsed; anyone else gets the tips dialog
            // instead.
            if (LivingAudioManager.getInstance().isSelfHost()) {
                isViewExpand = !isViewExpand
                updateExpandStatus()
            } else {
                val fragmentActivity = context as? FragmentActivity
                if (fragmentActivity != null) {
                    CouplePairTipsDialog(fragmentActivity).show()
                }
            }
        }
        closeImage?.setOnClickListener {
            val fragmentActivity = context as? FragmentActivity
            // The dialog opens only for a live activity and while the close icon is not GONE, that
            // is, only in the host's expanded state.
            if (fragmentActivity != null && !CommonViewUtil.isActivityDestroyed(fragmentActivity)
                && closeImage?.visibility != View.GONE
            ) {
                val message = ResourceUtils.getString5(
                    if (pickupStatus == 2) R.string.voiceroom_pickup_returnpopups
                    else R.string.voiceroom_pickup_closepopups
                )
                CommonTextDialog(fragmentActivity)
                    .setPositiveText(ResourceUtils.getString5(R.string.voiceroom_pickup_popups_confirm))
                    .setNegativeText(ResourceUtils.getString5(R.string.voiceroom_pickup_popups_cancel))
                    .setMessage(message)
                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            // Status 2 confirms by calling controlPairingProgress2 with true; any
                            // other status calls controlPairingSwitch2 with 0.
                            if (pickupStatus == 2) {
                                viewModel?.controlPairingProgress2(LivingRoomManager.getInstance().anchorId, true)
                            } else {
                                viewModel?.controlPairingSwitch2(LivingRoomManager.getInstance().anchorId, 0)
                            }
                            dialog.dismiss()
                        }
                    })
                    .setCancelable(true)
                    .show()
            }
        }
        pickText?.setOnClickListener {
            // Unlike the dialog path, this passes only the anchor id to controlPairingProgress2.
            viewModel?.controlPairingProgress2(LivingRoomManager.getInstance().anchorId)
        }
    }

    private fun updatePickupStatusView() {
        pickText?.text = when (pickupStatus) {
            2 -> ResourceUtils.getString5(R.string.voiceroom_pickup_part2)
            3 -> ResourceUtils.getString5(R.string.voiceroom_pickup_part3)
            else -> ResourceUtils.getString5(R.string.voiceroom_pickup_part1)
        }
        if (pickupStatus == 2) {
            closeImage?.setImageResource(R.drawable.ic_pickup_back)
        } else {
            closeImage?.setImageResource(R.drawable.ic_close_five_star)
        }
    }

    fun updateExpandStatus() {
        LogUtil.debug(
            TAG,
            "updateExpandStatus called: isAtHost:" + LivingAudioManager.getInstance().isSelfHost() +
                " isViewExpand:" + isViewExpand
        )
        // Non-hosts always get the collapsed views, whatever isViewExpand holds.
        if (LivingAudioManager.getInstance().isSelfHost()) {
            if (isViewExpand) {
                closeImage?.visibility = View.VISIBLE
                pickText?.visibility = View.VISIBLE
                divider?.visibility = View.VISIBLE
                if (!hasPostedCollapse) {
                    // For example, the host's first expanded call hides the three views 2000 ms
                    // later through collapseRunnable; later toggles back to expanded post nothing,
                    // so they stay open.
                    postDelayed(collapseRunnable, 2000L)
                    hasPostedCollapse = true
                }
            } else {
                closeImage?.visibility = View.GONE
                pickText?.visibility = View.GONE
                divider?.visibility = View.GONE
            }
        } else {
            closeImage?.visibility = View.GONE
            pickText?.visibility = View.GONE
            divider?.visibility = View.GONE
        }
    }

    override fun getContentLayout(): View {
        return View.inflate(context, com.dallevex.nimo.living_room.R.layout.voice_pickup_entrance_view, null)
    }

    override fun onContentReady(view: View?) {
        closeImage = findViewById(com.dallevex.nimo.living_room.R.id.iv_close)
        labelImage = findViewById(com.dallevex.nimo.living_room.R.id.iv_label)
        pickText = findViewById(com.dallevex.nimo.living_room.R.id.tv_pick)
        divider = findViewById(com.dallevex.nimo.living_room.R.id.divider)
    }

    override fun getParentViewSize(): IntArray {
        // Without a View parent the array is left unchanged.
        if (parent != null && parent is View) {
            val view = parent as View
            parentSize[0] = view.measuredWidth
            parentSize[1] = view.measuredHeight
        }
        return parentSize
    }

    override fun isDraggable(): Boolean {
        // Dragging is enabled only when CommonUtil.isRtlLayout reports a right-to-left layout.
        return CommonUtil.isRtlLayout()
    }

    override fun getViewActions(): List<BaseTouchLayout.ViewAction> {
        val list = ArrayList<BaseTouchLayout.ViewAction>()
        list.add(BaseTouchLayout.ViewAction(closeImage, 0))
        list.add(BaseTouchLayout.ViewAction(pickText, 0))
        list.add(BaseTouchLayout.ViewAction(labelImage, 0))
        return list
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only DOWN, UP and CANCEL are reported on the bus; other actions post nothing.
        when (ev.action) {
            // DOWN posts true and UP or CANCEL posts false. The event is still passed to super
            // afterwards, so clicks and dragging proceed normally.
            MotionEvent.ACTION_DOWN -> NiMoMessageBus.getInstance()
                .with("messagebus_move_pickup_view", Boolean::class.javaPrimitiveType)
                .post(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> NiMoMessageBus.getInstance()
                .with("messagebus_move_pickup_view", Boolean::class.javaPrimitiveType)
                .post(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Removes a collapse still pending so it cannot run after detach, and clears the flag so a
        // reattached view can schedule one again.
        removeCallbacks(collapseRunnable)
        hasPostedCollapse = false
        super.onDetachedFromWindow()
    }

    override fun isSnapEnabled(): Boolean {
        return false
    }

    override fun getDirection(): Int {
        return 2
    }

    override fun isVerticalClamp(): Boolean {
        return true
    }

    companion object {
        const val TAG = "PickupEntranceView"
    }
}
