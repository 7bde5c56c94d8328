/*
 * Drives a push-notification settings screen: it turns push switches on or off, optionally for one
 * anchor, fetches their current state, and pages through the followed-anchor list. Every Rx
 * subscription is registered through addDisposable, and each result goes to the view that was
 * attached when the call began. refreshFollowList reloads the whole follow list into anchorList
 * and shows its already-filled prefix. loadMoreFollowList then fills the next pageSize entries by
 * their ids and appends them. mHasLoadAnchorCount marks how much of anchorList is shown, and
 * mLoading stops the two list calls from overlapping.
 */
package com.dallevex.nimo.mine.ui.presenter

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.view.IPushSettingView
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.OnOrOffParam

import io.reactivex.functions.Consumer

class PushSettingPresenter : AbsBasePresenter<IPushSettingView>() {

    companion object {

        /**
         * Largest number of anchors requested by one loadMoreFollowList call.
         */
        const val pageSize = 40
    }

    private val pushSettingModel by lazy {
        PushSettingModel()
    }

    private val followListModel by lazy {
        FollowListModelImpl()
    }

    /**
     * Full follow list from the last refresh. Entries from mHasLoadAnchorCount onward are not
     * shown yet, and load-more fills them in place.
     */
    private val anchorList: MutableList<AnchorInfoBean> = mutableListOf()

    /**
     * Number of leading anchorList entries already handed to the view. Load-more stops once this
     * reaches anchorList.size.
     */
    private var mHasLoadAnchorCount = 0

    /**
     * True while a refresh or load-more request is pending. Both methods return early while it is
     * set, so load-more never slices anchorList while a refresh is rebuilding it.
     */
    private var mLoading = false

    fun updateNotificationSwitch(status: Int = 0,
                                 pushSwitchType: Int = 0,
                                 anchorId: Long = 0,
                                 position: Int) {

        // With no attached view there is nothing to report to, so no request is sent.
        val view = getView() ?: return


        val param = OnOrOffParam().apply {
            // anchorId is set only when it is positive. With the default 0, the param keeps its
            // own anchorId value.
            if (anchorId > 0) {
                this.anchorId = anchorId
            }
            baseParam = RepositoryUtil.buildBaseParam()
            this.status = status
            type = pushSwitchType
            setDeviceId(CommonViewUtil.getDeviceId(AppProvider.getContext()))

        }
        LogUtil.logFormat("dq-push-m", "--setNotificationOnOrOff-status=%s-pushSwitchType=%s", status, pushSwitchType)

        addDisposable(pushSettingModel.updateNotificationSwitch(param).subscribe(Consumer {
            LogUtil.log("du-push-m", "setNotificationOnOrOff ok")
            // Both outcomes pass back the sent param and the row position, together with a success
            // flag.
            view.updatePushSwitch(true, param, position)
        }, Consumer {
            LogUtil.logFormat("dq-push-m", "--onOrOff-error=%s", it)
            view.updatePushSwitch(false, param, position)
        }))

    }

    /**
     * 获取是否可以推送
     */
    fun fetchSwitchStatus() {

        val iview = getView() ?: return

        addDisposable(pushSettingModel.getSwitchStatus2().subscribe(Consumer {
            LogUtil.logFormat("dq-push-m", "--getSwitchStatus ok,%s", it)
            iview.updateAllStatus(it)
        }, Consumer {
            LogUtil.logFormat("dq-push-m", "--getSwitchStatus-throwable:%s", it)
            // A failure reaches the view as a null status rather than being dropped, so
            // updateAllStatus must handle null.
            iview.updateAllStatus(null)
        }))

    }


    fun refreshFollowList() {

        val view = getView() ?: return

        if (mLoading) {
            return
        }

        view.refreshList()

        // Cleared before the request, so anchorList stays empty until the response arrives.
        anchorList.clear()
        mLoading = true
        val request = RefreshFollowListRequest()
        addDisposable(followListModel.refreshFollowList2(true).subscribe(Consumer { refreshFollowListBean ->
            mLoading = false
            if (refreshFollowListBean?.data?.list != null) {
                anchorList.addAll(refreshFollowListBean.data.list)

                LogUtil.logFormat("dq-push-m", "--followAnchorList size=:%s", anchorList.size)
                // Counts isFillInfo entries anywhere in the list and then shows that many entries
                // from the front. This matches the filled entries only when they lead the list.
                // For example, 100 anchors with the first 20 filled shows indices 0..19 and leaves
                // 20..99 for load-more.
                var count = 0
                for (i in 0 until anchorList.size) {
                    if (anchorList[i].isFillInfo) {
                        count++
                    }
                }
                mHasLoadAnchorCount = count

                view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                LogUtil.logFormat("dq-push-m", "--mHasLoadAnchorCount size=:%s", mHasLoadAnchorCount)
                // subList is a view backed by anchorList, not a copy.
                view.setAnchorList(anchorList.subList(0, mHasLoadAnchorCount))
            } else {
                view.setAnchorList(null)
            }

            view.refreshList()

        }, Consumer {
            // On failure anchorList stays empty and the view receives null.
            LogUtil.logFormat("dq-push-m", "--getSwitchStatus-throwable:%s", it)
            view.setAnchorList(null)

            mLoading = false
            view.refreshList()

        }))
    }

    fun loadMoreFollowList() {

        val view = getView() ?: return

        if (!UserMgr.getInstance().isLogin()) {
            return
        }

        if (mLoading) {
            return
        }

        // Everything is already shown: with 60 anchors and a count of 60 there is nothing left, so
        // the footer is hidden.
        if (mHasLoadAnchorCount >= anchorList.size) {
            view.refreshList()
            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
            return
        }

        view.setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)

        val request = LoadMoreFollowListRequest()
        val subList: List<AnchorInfoBean>
        // Takes at most pageSize entries after the shown prefix. With 100 anchors and 20 shown, it
        // requests indices 20..59. With 90 shown, it requests the last 10.
        if (mHasLoadAnchorCount + pageSize >= anchorList.size) {
            subList = anchorList.subList(mHasLoadAnchorCount, anchorList.size)
        } else {
            subList = anchorList.subList(mHasLoadAnchorCount, mHasLoadAnchorCount + pageSize)
        }


        val ids = buildAnchorIdsString(subList)
        request.setIds(ids)
        // The captured sublist still views anchorList, so filling its items also updates
        // anchorList in place.
        val finalSubList = subList
        LogUtil.log("dq-push-m", "mHasLoadAnchorCount=${mHasLoadAnchorCount},load more ids= $ids")
        mLoading = true
        addDisposable(pushSettingModel.loadMoreFollowList(request).subscribe(Consumer { fillLoadMoreFollowListBean ->
            mLoading = false
            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
            // If the response has no room list, the count does not move, so the next load-more
            // requests the same page again.
            if (fillLoadMoreFollowListBean?.data?.liveRoomViewList != null) {

                val liveRoomView = fillLoadMoreFollowListBean.data.liveRoomViewList

                for (i in 0 until finalSubList.size) {
                    val infoBean = finalSubList[i]
                    // Each anchor is matched by id against the response. An anchor with no match
                    // keeps its old fields but is still counted and appended below.
                    for (j in 0 until liveRoomView.size) {
                        if (infoBean.anchorID == liveRoomView[j].anchorId) {
                            val liveRoomViewBean = liveRoomView[j]
                            infoBean.anchorImage = liveRoomViewBean.anchorAvatarUrl
                            infoBean.anchorName = liveRoomViewBean.anchorName
                            infoBean.roomName = liveRoomViewBean.roomTheme
                            infoBean.typeLabel = liveRoomViewBean.roomTypeName
                            infoBean.roomImage = liveRoomViewBean.roomScreenshots

                            break
                        }
                    }
                }

                // Advances by the requested page size, not by the number of matches, so a page
                // with missing anchors is not requested again.
                mHasLoadAnchorCount += finalSubList.size

                LogUtil.logFormat("dq-push-m", "--mHasLoadAnchorCount2 size=:%s", mHasLoadAnchorCount)

                view.appendAnchorList(finalSubList)

            }

            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
        }, Consumer {
            // On error the count does not move, so a later load-more retries the same page.
            mLoading = false
            view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
        }))
    }


    /**
     * 组装ids
     */

    private fun buildAnchorIdsString(subList: List<AnchorInfoBean>?): String {
        // Joins anchor ids with commas and no trailing separator, so ids 5, 8 and 13 give
        // "5,8,13". A null list returns an empty string.
        var roomIds = ""
        if (subList != null) {
            val builder = StringBuilder()
            for (i in 0 until subList.size) {
                val info = subList[i]
                if (i != subList.size - 1) {
                    builder.append(info.anchorID.toString() + ",")
                } else {
                    builder.append(info.anchorID.toString())
                }
            }
            roomIds = builder.toString()
        }
        return roomIds
    }

}
