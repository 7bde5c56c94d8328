/*
 * Hosts two ranking tabs in a ViewPager, each a PersonalAtRankSubFragment given the same user and
 * room ids but a different FROM_KEY value. newInstance packs the ids into arguments, and initViews
 * reads them back, builds the pager adapter and wires the tab strip. A click listener is held here
 * and passed to each sub-page whose own listener is still null. That hand-off happens in
 * initViews, in setClickListener and each time a page is selected. setClickListener may run before
 * initViews: pagerAdapter is then null and its loop finds no page.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.app.Activity
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.smarttablayout.SmartTabLayout
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItemAdapter
import com.dallevex.nimo.commons.views.widget.smarttablayout.v4.FragmentPagerItems
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonalAtRankFragment : BaseFragmentKt() {

    /**
     * Ids passed to both sub-pages; they stay 0 until initViews reads the arguments.
     */
    private var udbUserId : Long = 0
    private var roomId : Long = 0

    private var tabLayout : SmartTabLayout? = null
    private var viewPager : ViewPager? = null

    private var pagerAdapter : FragmentPagerItemAdapter? = null

    /**
     * Listener passed down to sub-pages. It is only copied into a page whose own listener is null,
     * so a page keeps the first listener it receives.
     */
    private var clickListener:PersonalAtDialog.IOnClickListener? = null


    companion object{
        const val TAG = "PersonalAtRankFragment"
        const val UDB_USER_ID_KEY = "udbUserId"
        const val ROOM_ID_KEY = "roomId"

        /**
         * Puts both ids in the arguments; initViews falls back to the logged-in user's values only
         * when a key is absent.
         */
        fun newInstance (udbUserId:Long, roomId:Long ) : PersonalAtRankFragment {
            val args = Bundle()
            args.putLong(UDB_USER_ID_KEY, udbUserId)
            args.putLong(ROOM_ID_KEY, roomId)
            val fragment = PersonalAtRankFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.personal_at_rank_fragment
    }

    override fun initViews() {
        // Skips all setup when the hosting activity is already destroyed, so the views, adapter
        // and page listener stay unset.
        if(CommonViewUtil.isActivityDestroyed(context as Activity?)){
            return
        }
        arguments?.apply {
            // Missing keys default to the current user's udbId and, for the room, to the user's
            // uid.
            udbUserId = getLong(UDB_USER_ID_KEY, UserMgr.getInstance().udbId)
            roomId = getLong(ROOM_ID_KEY, UserMgr.getInstance().uid)
        }

        tabLayout = view?.findViewById(R.id.tabView_rank_fan)
        viewPager = view?.findViewById(R.id.viewpager)

        // The two page bundles carry the same ids and differ only in FROM_KEY, which picks the
        // request each sub-page makes: FROM_DEFAULT on the first tab, FROM_ALTERNATE on the
        // second.
        val argsLeft = Bundle()
        val argsRight = Bundle()
        argsLeft.putLong(PersonalAtRankSubFragment.UDB_USER_ID_KEY, udbUserId)
        argsLeft.putLong(PersonalAtRankSubFragment.ROOM_ID_KEY, roomId)
        argsLeft.putInt(PersonalAtRankSubFragment.FROM_KEY, PersonalAtRankSubFragment.FROM_DEFAULT)

        argsRight.putLong(PersonalAtRankSubFragment.UDB_USER_ID_KEY, udbUserId)
        argsRight.putLong(PersonalAtRankSubFragment.ROOM_ID_KEY, roomId)
        argsRight.putInt(PersonalAtRankSubFragment.FROM_KEY, PersonalAtRankSubFragment.FROM_ALTERNATE)
        // Uses the child fragment manager so the pages live inside this fragment; tab titles come
        // from string resources in the order the pages are added.
        pagerAdapter = FragmentPagerItemAdapter(childFragmentManager,
                FragmentPagerItems.with(context)
                        .add(ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard2), PersonalAtRankSubFragment::class.java,argsLeft)
                        .add(ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard1), PersonalAtRankSubFragment::class.java,argsRight)
                        .create())

        viewPager?.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive, so neither is rebuilt and re-requested when the
        // user switches tabs.
        viewPager?.offscreenPageLimit = 2
        // Opens on the second tab, the FROM_ALTERNATE page.
        viewPager?.currentItem = 1
        tabLayout?.setViewPager(viewPager)

        // Inside apply, clickListener is the page's own property, so only a page with no listener
        // is given this fragment's listener.
        for(i in 0..(pagerAdapter?.count ?: 0)){
            (pagerAdapter?.getPage(i))?.apply {
                if(this is PersonalAtRankSubFragment){
                    if(clickListener == null){
                        clickListener = this@PersonalAtRankFragment.clickListener
                    }
                }
            }
        }

        // onPageSelected(p0) repeats the listener hand-off for page p0, so a page created after initViews still
        // gets the host's listener.
        viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // The bounds check keeps getPage within the adapter's pages.
                if(p0 >= 0 && p0 < (pagerAdapter?.count ?: 0)){
                    (pagerAdapter?.getPage(p0))?.apply {
                        if(this is PersonalAtRankSubFragment){
                            if(clickListener == null){
                                clickListener = this@PersonalAtRankFragment.clickListener
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Stores the listener, then pushes it into pages that already exist; the page's setter
     * forwards it to its list adapter if that adapter is built.
     */
    fun setClickListener(listener: PersonalAtDialog.IOnClickListener?) {
        clickListener = listener
        for(i in 0..(pagerAdapter?.count ?: 0)){
            (pagerAdapter?.getPage(i))?.apply {
                if(this is PersonalAtRankSubFragment){
                    if(clickListener == null){
                        clickListener = listener
                    }
                }
            }
        }
    }
}
