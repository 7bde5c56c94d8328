/*
 * Wraps a RecyclerView, which must be the first inflated child, and stacks a vertical LinearLayout
 * over it that a VipHelper fills with VIP notices. Scrolls and large data changes call
 * refreshSticky, which passes the first visible position to the helper when the adapter implements
 * ISticky. The same layout is the target of a one-time subscribe guide overlay, shown on a
 * subscribe-tip click event and hidden again on a hide event or when the helper finishes
 * dismissing. The removing flag, set by the helper's dismiss callbacks, blocks the guide while a
 * VIP notice is leaving. The view registers on the EventBus during init and unregisters on detach.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.event.ShowSubscribeEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 包裹 RecyclerView 的 FrameLayout，在其上方添加吸顶布局，用于展示 VIP 消息和订阅引导
 */
class StickyFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), StickyNoticeListener {
    /**
     * Assigned from child 0 in setupRecyclerView; null until inflation finishes.
     */
    private var recyclerView: RecyclerView? = null
    private var vipHelper: VipHelper? = null
    var mStickyLayout: LinearLayout? =null
    /**
     * Transparent by default; replaced by the first sticky_view styleable entry.
     */
    private var stickyBackgroundColor: Int = Color.parseColor("#00000000")
    /**
     * When false, onSubscribeTipClick ignores click events.
     */
    private var subscribeEnabled = true
    /**
     * Set on the first registration, after which no further observer is added.
     */
    var registerDataObserver: Boolean = false
    /**
     * True from onDismissStarted until onReset; showSubscribeTip will not show the guide during
     * that window.
     */
    var removing: Boolean = false
    private var guideManager: GuideManager? = null
    /**
     * A listener set before onFinishInflate is kept in the field and handed to the helper when it
     * is created.
     */
    var vipRunningListener: VipHelper.VipRunningListener? = null
        set(value) {
            field = value
            vipHelper?.setRunningListener(value)
        }


    init {
        initAttributes(context, attrs)
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Registers the @Subscribe methods below for main-thread delivery; onDetachedFromWindow
        // undoes this.
        EventBusManager.register(this)
        context.obtainStyledAttributes(attrs, R.styleable.sticky_view)
                .apply {

                    stickyBackgroundColor = getColor(0, 0x00000000)
                }
                .recycle()


    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The helper must exist before addStickyLayout, which gives it the sticky container.
        vipHelper = VipHelper().apply {
            setRunningListener(vipRunningListener)
            setDismissListener(object : VipHelper.DismissListener {
                override fun onDismissStarted() {
                    this@StickyFrameLayout.removing = true
                }

                override fun onDismissed() {
                    // When the helper has finished dismissing, any subscribe guide is taken down
                    // too.
                    showSubscribeTip(false)
                }

                override fun onReset() {
                    this@StickyFrameLayout.removing = false
                }

            })
        }

        setupRecyclerView()
        addStickyLayout()
    }

    private fun setupRecyclerView() {
        // The cast throws ClassCastException unless the first child is a RecyclerView.
        val realView = getChildAt(0) as RecyclerView
        realView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls skip the refresh; downward and zero-delta scrolls update the
                // sticky view.
                if (dy < 0) {
                    return
                }
                refreshSticky()
            }
        })
        this.recyclerView = realView

    }

    fun refreshSticky() {
       // Swallows all exceptions, including the one updateSticky throws when called before
       // inflation finishes.
       try {
           updateSticky()
       } catch (e: Exception) {
           e.printStackTrace()
       }
    }

    private fun updateSticky() {
        if (vipHelper == null || recyclerView == null) throw RuntimeException("StickyHelper can not be null")

        val adapter = recyclerView?.adapter
        val layoutManager = recyclerView?.layoutManager
        // Nothing to bind for a missing adapter, a missing layout manager or an empty list.
        if (adapter == null || layoutManager == null || adapter.itemCount <= 0) {
            return
        }

        val stickyAdapter = adapter!!

        // Only ISticky adapters get a data observer or a sticky binding.
        if (stickyAdapter !is ISticky) {
            return
        }
        registerAdapterDataObserver(adapter)

        // May be -1 when the layout manager is of another type.
        var first = getFirstVisibleItem()
        vipHelper!!.bindAdapter(adapter, first)
    }

    private fun registerAdapterDataObserver(adapter: RecyclerView.Adapter<*>) {
        if (!registerDataObserver) {
            registerDataObserver = true
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // A full onChanged triggers a refresh only when the adapter holds 300 or more
                    // items; range notifications are not handled here.
                    if (adapter.itemCount < 300) {
                        return
                    }
                    refreshSticky()
                }

            })
        }
    }


    private fun addStickyLayout() {

        val realLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        mStickyLayout = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(stickyBackgroundColor)
            layoutParams = realLayoutParams
        }

        // Being added last, the sticky layout is drawn above the RecyclerView at the frame's top.
        super.addView(mStickyLayout, realLayoutParams)

        vipHelper?.container = mStickyLayout
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels helper work before the view leaves the window, then stops receiving bus events.
        releaseHelper()
        EventBusManager.unregister(this)
    }

    fun releaseHelper() {
        vipHelper?.cancelAll()
    }

    override fun scrollBy(x: Int, y: Int) {
        // let returns Unit, so scroll is non-null whenever recyclerView exists; the frame scrolls
        // itself only before setupRecyclerView has run.
        var scroll = recyclerView?.let {
            it.scrollBy(x, y)
        }
        if (scroll == null) {
            super.scrollBy(x, y)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        var scroll = recyclerView?.let {
            it.scrollTo(x, y)
        }
        if (scroll == null) {
            super.scrollTo(x, y)
        }
    }

    private fun getFirstVisibleItem(): Int {
        var firstVisibleItemPosition = -1
        recyclerView?.let {
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of
            // it.
            when (it.getLayoutManager()) {
                is GridLayoutManager -> {
                    firstVisibleItemPosition = (it.getLayoutManager() as GridLayoutManager).findFirstVisibleItemPosition()
                }
                is LinearLayoutManager -> {
                    firstVisibleItemPosition = (it.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    val array = IntArray((it.getLayoutManager() as StaggeredGridLayoutManager).spanCount)
                    (it.getLayoutManager() as StaggeredGridLayoutManager).findFirstVisibleItemPositions(array)
                    // Takes the first span's position, e.g. positions [4, 3] across two spans give
                    // 4.
                    firstVisibleItemPosition = array.firstOrNull() ?: 0
                }

            }
        }
        return firstVisibleItemPosition
    }

    /*
       围绕 VIP 的操作集中到 VipHelper，这个类只负责通知。
     */

    override fun onNoticeEvent(event: LivingRoomMessageEvent<*>?) {
        vipHelper?.handleEvent(event)
    }


    /**
     * 是否响应订阅点击
     */
    override fun setSubscribeEnabled(enabled: Boolean) {
        this.subscribeEnabled = enabled

    }


    fun showSubscribeTip(show: Boolean) {
        LogUtil.log(TAG, "showTopViewFollowGuide==>call")
        // Showing requires show to be true and no dismissal in progress; every other call
        // dismisses the current guide in the else branch.
        if (show && !removing) {   // 正在移除时不展示
            val userShowSubscribe = SharedPreferenceManager.readValue("user_show_subscribe_tip", "user_show_subscribe_tip", false)
            val loginState = UserMgr.getInstance().isLogin()
            if (loginState) {
                // The preference is written true at 480 once the guide is shown, so a logged-in
                // user sees it only once.
                if (!userShowSubscribe) {
                    val subscribeType = LivingRoomManager.getInstance().subscribeStatusProperty.propertiesValue as Int
                    val fansLevel = LivingRoomManager.getInstance().fansLevelProperty.propertiesValue as Int
                    if (subscribeType > 0 && fansLevel >= 0) {
                        val properties: MutableMap<String?, String?> = HashMap()
                        // Tracking maps type 3 to "vip", and type 2 to "novip" below fans level 8
                        // or "fans" from 8 upward, e.g. type 2, level 5 gives "novip"; other
                        // positive types are tracked with no type.
                        when (subscribeType) {
                            3 -> {
                                properties["type"] = "vip"
                            }
                            2 -> if (fansLevel < 8) {
                                properties["type"] = "novip"
                            } else {
                                properties["type"] = "fans"
                            }
                        }
                        DataTrackerManager.getInstance().trackEvent(LivingConstant.SUBSCRIBE_TIP_SHOW, properties)
                    }

                    // The guide highlights the sticky layout and uses its generated id for
                    // gravity.
                    mStickyLayout?.let { targetView ->
                        val builder = GuideBuilder()
                                .setTargetView(targetView)
                                .setAlpha(128)
                                .setLayoutGravity(targetView.id)
                                .setExpand(false)
                                .setNoStroke(true)
                                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                                    override fun onShown() {

                                    }

                                    override fun onDismiss(type: Int) {
                                        LivingRoomManager.getInstance().setSubscribeTipShowing(false)
                                    }
                                })
                        //自定义的组件
                        builder.addComponent(SubscribeTipComponent().apply {
                            // Every tap dismisses the guide; any type other than 0 also posts a
                            // ShowSubscribeEvent with source 5.
                            setListener { type ->
                                if (type == 0) {
                                    guideManager?.dismiss(2)
                                } else {
                                    guideManager?.dismiss(2)

                                    val subscribeEvent = ShowSubscribeEvent(true)
                                    subscribeEvent.setSource(5)
                                    EventBusManager.post(subscribeEvent)

                                }
                            }

                        })

                        guideManager = builder.createGuide()
                        guideManager?.setCancelable(true)
                        // The context must be an Activity, or the cast throws.
                        guideManager?.show(context as Activity)


                        // Marked as showing here; the guide's onDismiss callback clears the flag.
                        LivingRoomManager.getInstance().setSubscribeTipShowing(true)
                        SharedPreferenceManager.writeValue("user_show_subscribe_tip", "user_show_subscribe_tip", true)
                    }
                }
            }
        } else {
            guideManager?.dismiss(2)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFullScreen(event: HideSubcribeTipEvent?) {
       // Dismisses only when a guide is currently showing.
       if(guideManager?.isShowing()  == true){
           guideManager?.dismiss(2)
       }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeTipClick(event: SubscribeTipClickEvent?) {

        if (!subscribeEnabled) return

        // These casts throw if either property value is not an Int.
        val subscribeType = LivingRoomManager.getInstance().subscribeStatusProperty.propertiesValue as Int
        val fansLevel = LivingRoomManager.getInstance().fansLevelProperty.propertiesValue as Int

        if (subscribeType > 0 && fansLevel >= 0) {
            val properties: MutableMap<String?, String?> = HashMap()
            when (subscribeType) {
                3 -> {
                    properties["type"] = "vip"
                }
                2 -> if (fansLevel < 8) {
                    properties["type"] = "novip"
                } else {
                    properties["type"] = "fans"
                }
            }
            DataTrackerManager.getInstance().trackEvent(LivingConstant.SUBSCRIBE_TIP_CLICK, properties)

        }

        // After tracking the click, it tries to show the guide, subject to the checks in
        // showSubscribeTip.
        showSubscribeTip(true)

    }

    fun setStickyVisibility(visibility: Int){
        mStickyLayout?.let {
            it.visibility = visibility
        }
    }



    companion object {
        private const val TAG = "StickyFrameLayout"


    }
}
