/*
 * Shows public gift banners through an effect view and places its container by margins that depend
 * on room type, orientation, gift panel and barrage state. Arguments for game room and landscape
 * banner are read in onCreate before the margin dimensions, which depend on them, are loaded.
 * initViews subscribes to the room view model and two message bus channels. Gift events arrive by
 * EventBus on the main thread, while numeric EventCenter codes update visibility flags that drive
 * the bottom margin and the view's visibility. The flags persist across events so that rotation
 * and later events can restore the right state.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerAnimEffectView
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftPublicBannerFragment : LivingRoomNoteAnimatorFragment<Any, AbsBasePresenter<Any>>() {

    companion object {

        @JvmField
        val TAG: String = GiftPublicBannerFragment::class.java.simpleName

        @JvmField
        val TAG_LAND: String = GiftPublicBannerFragment::class.java.simpleName + "_land"

        @JvmStatic
        fun newInstance(isGameRoom: Boolean, isLandGiftBanner: Boolean): GiftPublicBannerFragment {
            return GiftPublicBannerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isGameRoom", isGameRoom)
                    putBoolean("isLandGiftBanner", isLandGiftBanner)
                }
            }
        }
    }

    @BindView(R.id.gift_public_banner_effect_view)
    lateinit var giftPublicBannerEffectView: GiftBannerAnimEffectView

    /**
     * Pixel margins loaded only for the landscape banner; otherwise both stay 0.
     */
    private var normalBottomMargin = 0
    private var giftBottomMargin = 0
    private var isGiftPanelVisible = false
    private var isBarrageVisible = false
    private var isGameRoom = false
    private var isLandGiftBanner = false
    private lateinit var roomInfoViewModel: NiMoLivingRoomInfoViewModel
    private var isGiftPanelOpen = false
    private var hasExtraTopOffset = false
    /**
     * Starts at -1 so the first updateTopMargin call always applies a margin.
     */
    private var lastTopMargin = -1
    private var isBarrageChatOff = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadMarginDimens, which checks isLandGiftBanner.
        readArguments()
        loadMarginDimens()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureEffectView()
        // Portrait game rooms get their top margin as soon as the view exists.
        if (isGameRoom && !isLandscape) {
            updateTopMargin()
        }
    }

    private fun readArguments() {
        arguments?.run {
            isGameRoom = getBoolean("isGameRoom", false)
            isLandGiftBanner = getBoolean("isLandGiftBanner", false)
        }
    }

    private fun configureEffectView() {
        // Posting defers the flags until the view's message queue runs them, after it is attached.
        giftPublicBannerEffectView.post {
            giftPublicBannerEffectView.setStateFlags(isGameRoom, isLandGiftBanner)
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onNetStateChanged(state: Int) {}

    override fun getNoteType(): LivingNoteType? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun onNetConnected() {}

    override fun initViews() {
        activity?.let { activity ->
            roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel::class.java)
            // Every new non-null room hides the banner, so one room's banner does not carry into
            // the next.
            roomInfoViewModel.currentRoomLiveData.observe(this, Observer<RoomBean> { roomBean ->
                roomBean ?: return@Observer
                giftPublicBannerEffectView.setBannerVisible(false)
            })
        }
        // The gift panel state only moves the top margin in portrait game rooms.
        NiMoMessageBus.getInstance().getObservable("messagebus_gift_panel", Boolean::class.javaPrimitiveType!!).observe(this, Observer { isOpen ->
            if (!isGameRoom || isLandscape) {
                return@Observer
            }
            isGiftPanelOpen = isOpen
            updateTopMargin()
        })
        NiMoMessageBus.getInstance().getObservable("barrage_chat_mode_changed", Int::class.javaPrimitiveType!!).observe(this, Observer {
            // Any chat mode change, whatever its value, clears the off flag and shows the view; a
            // later 2009, 1040 or 1041 event can hide it again.
            isBarrageChatOff = false
            setEffectViewVisible(true)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublicGiftBanner(event: PublicGiftBannerEvent?) {
        if (isAdded && event != null) {
            giftPublicBannerEffectView.onGiftReceived(event)
        }
    }

    override fun onEventCenter(eventCenter: EventCenter<*>) {
        if (!isAdded) {
            return
        }
        val code = eventCenter.code
        if (code == 1045) {
            isGiftPanelVisible = eventCenter.data as Boolean
            // The raised margin is used if either the gift panel or the barrage is visible.
            updateBottomMargin(if (isGiftPanelVisible || isBarrageVisible) giftBottomMargin else normalBottomMargin)
        } else if (code == 1042) {
            isBarrageVisible = eventCenter.data as Boolean
            // Only barrage visibility picks the base, though updateBottomMargin adds more when
            // both are visible.
            updateBottomMargin(if (isBarrageVisible) giftBottomMargin else normalBottomMargin)
        } else if (!isLandscape || !isLandGiftBanner) {
            return
        } else if (code == 2009) {
            // The view is hidden when the matching area value from LandBarrageChatStatusHelper is
            // 0.
            isBarrageChatOff = LandBarrageChatStatusHelper.instance.barrageArea == 0
            setEffectViewVisible(!isBarrageChatOff)
        } else if (code == 1040) {
            isBarrageChatOff = LandBarrageChatStatusHelper.instance.chatBubbleArea == 0
            setEffectViewVisible(!isBarrageChatOff)
        } else if (code == 1041) {
            isBarrageChatOff = LandBarrageChatStatusHelper.instance.chatRoomArea == 0
            setEffectViewVisible(!isBarrageChatOff)
        }
    }

    private fun updateTopMargin() {
        val params = (giftPublicBannerEffectView.parent as View).layoutParams as RelativeLayout.LayoutParams
        val context = giftPublicBannerEffectView.context
        // Example: on a screen wider than 1920 px the default is 30 dp, otherwise 0. An open gift
        // panel uses this default; a closed one uses maxTop, which is 60 dp only when
        // hasExtraTopOffset is set.
        val defaultTop = if (DensityUtil.getScreenWidth(context) > 1920) 30 else 0
        val maxTop = if (hasExtraTopOffset) 60 else defaultTop
        val targetTop = DensityUtil.dp2px(context, (if (isGiftPanelOpen) defaultTop else maxTop).toFloat())
        // Leaves the layout params alone when the margin is unchanged, avoiding needless relayout.
        if (lastTopMargin != targetTop) {
            params.topMargin = targetTop
            (giftPublicBannerEffectView.parent as View).layoutParams = params
            lastTopMargin = targetTop
        }
    }

    private fun updateBottomMargin(baseMargin: Int) {
        // Does nothing when detached or in portrait.
        val ctx = context ?: return
        if (!isLandscape) {
            return
        }
        var targetMargin = baseMargin
        if (isGiftPanelVisible && isBarrageVisible) {
            // Example: with both the gift panel and the barrage visible, the margin is
            // giftBottomMargin plus 46 dp.
            targetMargin = giftBottomMargin + DensityUtil.dp2px(ctx, 46.0f)
        }
        val parent = giftPublicBannerEffectView.parent as View
        val params = parent.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = targetMargin
        parent.layoutParams = params
    }

    private fun loadMarginDimens() {
        val ctx = context ?: return
        if (isLandGiftBanner) {
            // Dimensions come as floats and are truncated to whole pixels.
            giftBottomMargin = ResourceUtils.getDimension(ctx, R.dimen.gift_tip_land_margin_bottom).toInt()
            normalBottomMargin = ResourceUtils.getDimension(ctx, R.dimen.gift_tip_land_margin_bottom_normal).toInt()
        }
    }

    private fun setEffectViewVisible(visible: Boolean) {
        giftPublicBannerEffectView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLoadingTargetView(): View? = null

    override fun getLayoutId(): Int = R.layout.fragment_gift_public_banner_layout

    /**
     * After rotation the landscape banner shows only in landscape and only if chat is not off. The
     * other instance shows only in portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        giftPublicBannerEffectView.setEnabledFlag(isLandscape)
        if (isLandGiftBanner) {
            if (isLandscape) {
                setEffectViewVisible(!isBarrageChatOff)
            } else {
                setEffectViewVisible(false)
            }
        } else {
            setEffectViewVisible(!isLandscape)
        }
    }
}
