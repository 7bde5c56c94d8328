/*
 * Shows a user's videos as one vertical list in which each tab gets its own section, with an
 * empty-state section placed above them all. newInstance packs the user fields into arguments, and
 * onCreate reads them back into a local PersonalUserInfoBean. initViews builds the host adapter,
 * and loadData, run on lazy load, requests videos and starts observing the activity-scoped
 * PersonalViewModel. Each aggregateVideos emission rebuilds the video sections, fills each from
 * its tab's data and switches the empty placeholder on or off. errorFlags feeds errorCode, which
 * retryOnDataError checks before it requests the list again.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalEmptyAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalVideoAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.utils.LogUtil

class PersonalVideoFragment : BaseFragmentKt() {

    private var recyclerView: RecyclerView? = null
    private var viewModel: PersonalViewModel? = null
    private var hostAdapter: HostAdapter? = null
    private var emptyAdapter: PersonalEmptyAdapter? = null
    /**
     * Holds one adapter per tab from the last non-empty emission, in the same order as
     * aggregateVideoLists, so adapter i is filled from list element i.
     */
    private var videoAdapters: MutableList<PersonalVideoAdapter?>? = ArrayList()

    private var userInfo: PersonalUserInfoBean? = null
    /**
     * Only ever incremented, so it caps retries over the fragment's whole life.
     */
    private var retryCount = 0
    /**
     * Holds the latest errorFlags value; it is cleared before each request and on updateUserInfo
     * so an old flag cannot trigger a retry.
     */
    private var errorCode = 0

    companion object{
        const val TAG = "PersonalVideoFragment"

        const val ARG_UDB_USER_ID = "personalUserUdbUserId"
        const val ARG_ROOM_ID = "personalUserRoomId"
        const val ARG_IS_FOLLOW = "personalUserIsFollow"
        const val ARG_TAB = "personalUserTab"

        /**
         * A null userInfo gives user id 0, room 0, not followed and tab "AboutPage"; onCreate
         * reads these same keys back.
         */
        fun newInstance(userInfo: PersonalUserInfoBean?): PersonalVideoFragment {
            val fragment = PersonalVideoFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_UDB_USER_ID, userInfo?.udbUserId ?: 0)
            bundle.putLong(ARG_ROOM_ID, userInfo?.roomId ?: 0)
            bundle.putBoolean(ARG_IS_FOLLOW, userInfo?.isFollow ?: false)
            bundle.putString(ARG_TAB, userInfo?.currentTabPosition ?: "AboutPage")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_video
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = PersonalUserInfoBean().apply {
                udbUserId = it.getLong(ARG_UDB_USER_ID)
                roomId = it.getLong(ARG_ROOM_ID)
                isFollow = it.getBoolean(ARG_IS_FOLLOW)
                currentTabPosition = it.getString(ARG_TAB, "AboutPage")
            }
        }
    }

    override fun initViews() {
        // Without a context the fragment is not attached, so setup is skipped and the view fields
        // stay null; later calls use safe calls on them.
        context?:return
        recyclerView = view?.findViewById(R.id.recyclerview)
        viewModel = ViewModelProviders.of(requireActivity())[PersonalViewModel::class.java]
        hostAdapter = HostAdapter()

        emptyAdapter = PersonalEmptyAdapter()
        // Added first, so the placeholder always sits above every video section added later.
        hostAdapter?.addSection(emptyAdapter!!)

        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = hostAdapter

        // Loading is shown only if the layout has loading_layout, and it is hidden on the first
        // aggregateVideos emission.
        if (getLoadingTargetView() != null) {
            showLoading()
        }
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun loadData() {
        super.loadData()
        LogUtil.debug("PersonalAboutFragment", "PersonalAboutFragment : onFirstUserVisible 2")
        // The request and observers are set up only here, so they run after initViews once the
        // lazy load fires.
        observeViewModel()
    }

    fun retryOnDataError(){
        LogUtil.debug(TAG, "PersonalActivity PersonalVideoFragment : needUpdate IS_DATA_ERROR : $errorCode, maxError : 16, retryCount : $retryCount")
        // Passes while retryCount is 0, 1 or 2, so at most three retries happen; hasFlag tests
        // errorCode against 16.
        if (PersonalActivity.hasFlag(errorCode, 16) && retryCount <= 2){
            retryCount++
            requestVideoList()
        }
    }

    private fun requestVideoList(){
        errorCode = 0
        // Without user info, id 0 is requested; the second argument 4 is passed as it stands.
        viewModel?.loadUserVideos(userInfo?.udbUserId ?: 0, 4)
    }

    fun updateUserInfo(newUserInfo: PersonalUserInfoBean?) {
        errorCode = 0
        // Nothing is copied if onCreate built no userInfo or newUserInfo is null, yet errorCode
        // has already been cleared.
        userInfo?.let {
            newUserInfo ?: return
            it.udbUserId = newUserInfo.udbUserId
            it.isFollow = newUserInfo.isFollow
            it.roomId = newUserInfo.roomId
            it.currentTabPosition = newUserInfo.currentTabPosition
            videoAdapters?.forEach{ videoAdapter ->
                videoAdapter?:return@forEach
                // Only adapters that already exist receive the new id; adapters created later get
                // it through their constructor.
                videoAdapter.setUdbId(userInfo?.udbUserId)
            }
        }
    }

    private fun observeViewModel() {
        // The request is sent before observing; LiveData gives a new observer its current value,
        // so an earlier result can render first.
        requestVideoList()

        viewModel?.aggregateVideos?.observe(this, Observer {
            if (getLoadingTargetView() != null) {
                hideLoading()
            }
            var isEmpty = true
            it?.aggregateVideoLists?.let { aggregatePersonalDataList ->
                if (aggregatePersonalDataList.size > 0){
                    if (null == videoAdapters)
                        videoAdapters = ArrayList()
                    videoAdapters?.let { adapters ->
                        try {
                            if (adapters.isNotEmpty()){
                                LogUtil.info(TAG, "${TAG} : initData remove size : ${adapters.size}")
                                // Old sections are removed before new ones are added, so the count
                                // matches: 3 old tabs and 2 new ones means 3 removed and 2 added.
                                adapters.forEachIndexed { index, curAdapter ->
                                    curAdapter?:return@forEachIndexed
                                    hostAdapter?.removeSection(curAdapter)
                                }
                                LogUtil.info(TAG, "${TAG} : initData remove")
                                videoAdapters?.clear()
                                hostAdapter?.notifyDataSetChanged()
                            }

                            // One adapter is created for every tab, including tabs with no videos;
                            // those tabs are cleared in the fill loop below.
                            repeat(aggregatePersonalDataList.size){
                                PersonalVideoAdapter(userInfo?.udbUserId ?: 0).apply {
                                    videoAdapters?.add(this)
                                    hostAdapter?.addSection(this)
                                }
                            }
                            LogUtil.info(TAG, "${TAG} : initData size : ${videoAdapters?.size?.toString() ?: "null"}")
                        }catch (t: Throwable){
                            LogUtil.info(TAG, "${TAG} : initData remove error")
                            t.printStackTrace()
                        }
                    }
                }
            }

            it?.let { personalData ->
                try {
                    it.aggregateVideoLists?.let { aggregatePersonalDataList ->
                        recyclerView?.visibility = View.VISIBLE
                        if (null == videoAdapters)
                            videoAdapters = ArrayList()
                        for (postion in 0 until  aggregatePersonalDataList.size){
                            // Guards the index, since the adapters may come from an earlier,
                            // shorter emission when this list could not rebuild them.
                            if (postion < (videoAdapters?.size ?: 0)){
                                val aggregatePersonalData = aggregatePersonalDataList[postion]
                                // A null entry or an empty liveVideoViewList clears that tab's
                                // section instead of filling it.
                                if (null == aggregatePersonalData || (aggregatePersonalData.liveVideoViewList?.size ?: 0) <= 0){
                                    LogUtil.info(TAG, "${TAG} : initData list not data")
                                    videoAdapters!![postion]?.clearAll()
                                }else{
                                    // A tab with videos marks the page as not empty, even if filling its adapter fails
                                    isEmpty = false
                                    videoAdapters?.let { adapters ->
                                        adapters[postion]?.setType(aggregatePersonalData.tabId)
                                        // Each section holds a single item, which is the whole tab
                                        // object.
                                        adapters[postion]?.replaceAll(mutableListOf(aggregatePersonalData))
                                        LogUtil.info(TAG, "${TAG} : initData tabId : ${aggregatePersonalData.tabId}, name: ${aggregatePersonalData.tabName}")
                                    }
                                }
                            }
                        }
                    }
                }catch (t: Throwable){
                    t.printStackTrace()
                    LogUtil.info(TAG, "${TAG} : initData error")
                }
            }

            // The placeholder gets one dummy item when no tab had videos; otherwise it is emptied.
            if (isEmpty){
                emptyAdapter?.replaceAll(mutableListOf("a"))
            }else{
                emptyAdapter?.clearAll()
            }
        })
        
        viewModel?.errorFlags?.observe(this, Observer {
            // The flags are only stored here; this fragment never calls retryOnDataError itself.
            errorCode = it
            LogUtil.debug(TAG, "${TAG} : initData IS_DATA_ERROR : $errorCode")
        })
    }
}
