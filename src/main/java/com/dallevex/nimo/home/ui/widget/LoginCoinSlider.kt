/*
 * Briefly swaps a bottom tab's icon and title for a lottery image inflated into the tab, and shows
 * LoginCoinGuildPop above the tab. init builds one AnimatorSet that plays four scale animators in
 * sequence: shrink the tab icon and title, grow the lottery image, shrink it again after a delay,
 * then grow the tab back. scheduleShow starts the set and the popup after a delay. reset cancels
 * pending and running work and restores the tab.
 */
package com.dallevex.nimo.home.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.home.R
import com.dallevex.nimo.utils.CommonViewUtil

class LoginCoinSlider(private val bottomTab: TabLayout, var tabIndex: Int) {
    private var lotteryView: ImageView? = null
    private var animatorSet: AnimatorSet? = null
    private var guildPop: LoginCoinGuildPop? = null
    private val showRunnable = Runnable {
        animatorSet?.start()
        showPopup(bottomTab)
    }
    private val container: FrameLayout?
    private val titleView: TextView?

    init {
        val tab = bottomTab.getTabAt(tabIndex)
        val customView = tab?.customView
        val stub: ViewStub? = customView?.findViewById(R.id.login_coin_view_stub)
        container = customView?.findViewById<FrameLayout>(R.id.tab_item_icon_container)
        titleView = customView?.findViewById<TextView>(android.R.id.text1)
        // The ViewStub is inflated once per instance. If the stub is absent, lotteryView stays
        // null, and the lottery-side animators only hide the tab icon and title.
        lotteryView = stub?.inflate()?.findViewById(R.id.lottie_daily_lottery)
        var hideHomeTab = createScaleAnimator(container, titleView, lotteryView, 1f, 0f, true);
        var lotteryAnimatorShow = createScaleAnimator(container, titleView, lotteryView, 0f, 1f, false);
        var lotteryAnimatorHide = createScaleAnimator(container, titleView, lotteryView, 1f, 0f, false).also {
            it.startDelay = 7700
        }
        var homeTabAnimatorShow = createScaleAnimator(container, titleView, lotteryView, 0f, 1f, true);
        animatorSet = AnimatorSet().also {
            // Setting the duration on the set gives each child animator 150 ms. The third animator
            // keeps its 7700 ms start delay, so the lottery image stays fully shown for about that
            // long before shrinking.
            it.duration = 150
            it.playSequentially(hideHomeTab, lotteryAnimatorShow, lotteryAnimatorHide, homeTabAnimatorShow)
        }
    }

    /**
     * 延迟后播放切换动画并显示引导弹窗
     */
    fun scheduleShow() {
        // A lastShowTime below 3000 waits the remainder; for example, 1200 gives an 1800 ms delay.
        // A value of 3000 or more shows at once.
        val showDelay = LoginCoinSwitchManager.getInstance().lastShowTime.let {
            if (it < 3000) 3000 - it else 0L
        }

        bottomTab.postDelayed(showRunnable, showDelay)
    }

    /**
     * 取消动画并重置状态
     */
    fun reset() {
        // Removing the runnable first stops a pending show from restarting the animation after the
        // reset.
        bottomTab.removeCallbacks(showRunnable)
        animatorSet?.cancel()
        hideView(lotteryView)

        //动画被取消时最后变化的状态不确定,所以手动重置一下lottie和homeTab的状态
        applyScale(1f, container)
        applyScale(1f, titleView)
        setIconVisibility(View.VISIBLE)
    }

    private fun createScaleAnimator(container: FrameLayout?, titleView: TextView?, lotteryView: ImageView?, startScale: Float, endScale: Float, applyLayout: Boolean) = ValueAnimator.ofFloat(startScale, endScale).also {
        it.addUpdateListener {
            // The animated value is read through its string form to get a Float.
            val scale = it.animatedValue.toString().toFloat()
            // The tab-side animators scale the icon and title and keep the lottery image hidden.
            // The lottery-side animators scale the image and keep the icon and title invisible.
            if (applyLayout) {
                applyScale(scale, container)
                applyScale(scale, titleView)
                hideView(lotteryView)
            } else {
                applyScale(scale, lotteryView)
                setIconVisibility(View.INVISIBLE)
            }
        }
    }


    private fun applyScale(scale: Float, view: View?) {
        view?.apply {
            scaleX = scale
            scaleY = scale
            // Forcing visibility here is what brings back the icon and title that the lottery-side
            // animators hid.
            visibility = View.VISIBLE
        }
    }

    private fun showPopup(tabLayout: TabLayout) {
        tabLayout.getTabAt(tabIndex)?.customView?.also {
            // Requires the TabLayout's context to be an Activity, and shows nothing once it is
            // destroyed. Each call creates a new popup and replaces guildPop, so dismissPopup only
            // reaches the latest one.
            if(!CommonViewUtil.isActivityDestroyed(tabLayout.context as Activity)){
                guildPop = LoginCoinGuildPop(tabLayout.context)
                guildPop?.show(it)
            }

        }
    }

    fun dismissPopup() {
        guildPop?.also { it.dismiss() }
    }

    fun isLotteryVisible(): Boolean {
        return lotteryView != null && lotteryView!!.visibility == View.VISIBLE
    }

    private fun hideView(view: ImageView?) {
        view?.also { it.visibility = View.INVISIBLE }
    }

    private fun setIconVisibility(visible: Int) {
        container?.also { it.visibility = visible }
        titleView?.also { it.visibility = visible }
    }
}
