/*
 * Shows web pages in tabs. The first page is a royal page whose URL gets theme and language query
 * parameters. In three locales only, a second page is chosen by locale id. initViews binds the
 * MagicIndicator tab strip to the NiMoViewPager, builds the WebViewFragment list and hands it to
 * RoyalSVipAdapter. It then refreshes the navigator so the titles match the pages. onPageSelected
 * tracks currentTab and onDestroy saves it in shared preferences. The next launch restores it,
 * falling back to 0 when the stored index is out of range.
 */
package com.dallevex.nimo.mine.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.RoyalSVipAdapter
import com.dallevex.nimo.mine.ui.adapter.RoyalSVipTitleAdapter
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import huya.com.libcommon.utils.Constant

class RoyalSVipActivity : BaseActivityKt() {
    private var backImage: ImageView? = null
    private var tabIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null
    private var titleAdapter: RoyalSVipTitleAdapter? = null
    private var viewPager: NiMoViewPager? = null
    private var pagerAdapter: RoyalSVipAdapter? = null

    private var currentTab = 0
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_royal_svip
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        backImage = findViewById(R.id.back_img)
        tabIndicator = findViewById(R.id.tab)
        viewPager = findViewById(R.id.view_pager)
        viewPager?.setCanScroll(false)

        pagerAdapter = RoyalSVipAdapter(supportFragmentManager)
        viewPager?.setAdapter(pagerAdapter)
        viewPager?.let { ViewPagerHelper.bind(tabIndicator, it) }

        // The title adapter reads from the same pager and pager adapter, so it must be built after
        // both are set up.
        titleAdapter = RoyalSVipTitleAdapter(viewPager, pagerAdapter)
        commonNavigator = CommonNavigator(this)
        commonNavigator?.setSkimOver(false)
        commonNavigator?.setAdjustMode(true)
        commonNavigator?.setAdapter(titleAdapter)
        tabIndicator?.setNavigator(commonNavigator)

        // Theme is "2" in night mode and "1" otherwise. For example, night mode yields ROYAL_URL
        // followed by "?_theme=2&_lang=" and the system lcid.
        val param = "?_theme=" +
                (if (NightShiftManager.getInstance().isNightMode()) "2" else "1") + "&_lang=" + LanguageUtil.getSystemLcid()
        var fragment: WebViewFragment = WebViewFragment.newInstance(ROYAL_URL + param)
        fragments.add(fragment)
        // A second tab exists only when getSVipUrl returns non-null, so fragments holds one or two
        // pages.
        getSVipUrl()?.let {
            fragment = WebViewFragment.newInstance(it)
            fragments.add(fragment)
        }
        // The limit equals the page count, so the ViewPager keeps every page alive and neither web
        // page is rebuilt when switching tabs.
        viewPager?.setOffscreenPageLimit(fragments.size)
        pagerAdapter?.setFragments(fragments)
        // Called after setFragments so that the navigator builds its titles from the filled
        // adapter.
        commonNavigator?.notifyDataSetChanged()
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // currentTab changes only here. A restored nonzero tab reaches it through
            // setCurrentItem, and tab 0 already matches the initial value.
            override fun onPageSelected(position: Int) {
                currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Restores the tab saved by onDestroy. With only one page, a stored 1 fails the size check
        // and is reset to 0.
        var tabIndex = SharedPreferenceManager.getInt("preference_setting", "svip_tab_position", 0)
        if (tabIndex >= fragments.size || tabIndex < 0) {
            tabIndex = 0
        }
        viewPager?.setCurrentItem(tabIndex)

        backImage?.setOnClickListener { view -> onBackClick(this, view) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saved on every destroy, so the next launch opens on the last selected tab.
        SharedPreferenceManager.putInt("preference_setting", "svip_tab_position", currentTab)
    }

    companion object {
        const val TAG: String = "RoyalSVipActivity"

        private const val VIP_PRIVILEGE_URL: String = "https://articles.example/p/1066/VIPPrivilege.html"
        private const val VIP_INTRO_URL: String = "https://articles.example/p/1057/vip.html"
        private const val VIP_SHOP_URL: String = "https://articles.example/p/1055/vipshop.html"

        private val ROYAL_URL: String? = Constant.ROYAL_URL

        private fun onBackClick(activity: RoyalSVipActivity, view: View) {
            activity.finish()
        }

        fun isVipRegion(): Boolean {
            val locale = RegionProvider.getLocaleId()
            // True only for the three locale ids that getSVipUrl maps to a page.
            return "1066" == locale || "1055" == locale || "1057" == locale
        }

        fun getSVipUrl(): String? {
            var url: String? = null
            if (isVipRegion()) {
                // Each of the three locale ids maps to its own page. Any other locale leaves url
                // null, so no second tab is added.
                when (RegionProvider.getLocaleId()) {
                    "1066" -> url = VIP_PRIVILEGE_URL
                    "1055" -> url = VIP_SHOP_URL
                    "1057" -> url = VIP_INTRO_URL
                }
            }
            return url
        }
    }
}
