/*
 * Runs the push notification settings screen for an IPushSettingView: it reads every switch state,
 * turns one switch on or off (globally or for a single anchor), and pages details into the list of
 * followed anchors. refreshFollowList fetches the whole follow list into followAnchorList and
 * shows only the entries already marked isFillInfo. loadMoreFollowList then fills the following
 * entries, up to pageSize at a time, by asking for their room details. The two list methods share
 * loadedAnchorCount and isLoading, so a refresh has to run before any load-more can find work to
 * do. Every subscription is passed to addDisposable.
 */
package com.dallevex.nimo.features.push.ui.presenter

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.features.push.ui.view.IPushSettingView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.OnOrOffParam

class PushSettingPresenter : AbsBasePresenter<IPushSettingView>() {
    /**
     * Marks where the shown part of followAnchorList ends: entries before this index have been
     * shown, and the next load-more starts at this index.
     */
    private var loadedAnchorCount = 0
    private val pushSettingModel: PushSettingModel by lazy { PushSettingModel() }
    private val followListModel: FollowListModelImpl by lazy { FollowListModelImpl() }
    private val followAnchorList = mutableListOf<AnchorInfoBean>()
    /**
     * Stops refresh and load-more from overlapping. It is set before each request and cleared in
     * both the success and the error callback.
     */
    private var isLoading = false

    companion object {
        /**
         * The largest number of anchors whose details one load-more request fetches.
         */
        const val pageSize = 40
    }

    /**
     * The anchorId is set only when it is positive, so the default 0 leaves the request's own
     * value in place. The index is returned to the view untouched with the result, together with
     * the same request object.
     */
    fun setNotificationOnOrOff(status: Int = 0, type: Int = 0, anchorId: Long = 0, index: Int) {
        view?.let { view ->
            val request = OnOrOffParam().apply {
                if (anchorId > 0) {
                    this.anchorId = anchorId
                }
                baseParam = RepositoryUtil.buildBaseParam()
                this.status = status
                this.type = type
                deviceId = CommonUtil.getAndroidIdFromContext(AppProvider.getContext())
                LogUtil.debugFormatted("dq-push-m", "--setNotificationOnOrOff-status=%s-pushSwitchType=%s", status, type)
            }
            val subscription = pushSettingModel.updateNotificationSwitch(request)?.subscribe({
                LogUtil.debug("du-push-m", "setNotificationOnOrOff ok")
                view.onSetSwitchResult(true, request, index)
            }, {
                LogUtil.debugFormatted("dq-push-m", "--onOrOff-error=%s", it)
                view.onSetSwitchResult(false, request, index)
            })
            addDisposable(subscription)
        }
    }

    fun loadSwitchStatus() {
        view?.let { view ->
            val subscription = pushSettingModel.getSwitchStatus2().subscribe({
                LogUtil.debugFormatted("dq-push-m", "--getSwitchStatus ok,%s", it)
                view.updateAllStatus(it)
            }, {
                LogUtil.debugFormatted("dq-push-m", "--getSwitchStatus-throwable:%s", it)
                // On failure the view gets null rather than a status object.
                view.updateAllStatus(null)
            })
            addDisposable(subscription)
        }
    }

    fun refreshFollowList() {
        view?.let { view ->
            if (isLoading) {
                return
            }
            view.hideLoading3()
            // The list is emptied before the request, so after a failure or a null response it
            // stays empty.
            followAnchorList.clear()
            isLoading = true
            val subscription = followListModel.refreshFollowList2(true).subscribe({ data ->
                isLoading = false

                if (data?.data?.list != null) {
                    val showData = data.data.list
                    followAnchorList.addAll(showData)
                    LogUtil.debugFormatted("dq-push-m", "--followAnchorList size=:%s", followAnchorList.size)
                    // Counts the filled entries. For example, 100 follows with 30 marked
                    // isFillInfo gives loadedAnchorCount = 30 and shows subList(0, 30), which
                    // assumes the filled entries sit at the front.
                    var hasData = 0
                    followAnchorList.forEach {
                        if (it.isFillInfo) {
                            hasData++
                        }
                    }
                    loadedAnchorCount = hasData
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                    LogUtil.debugFormatted("dq-push-m", "--mHasLoadAnchorCount size=:%s", loadedAnchorCount)
                    view.showAnchorList(followAnchorList.subList(0, loadedAnchorCount))
                } else {
                    view.showAnchorList(null)
                }
                view.hideLoading3()
            }, {
                LogUtil.debugFormatted("dq-push-m", "--getSwitchStatus-throwable:%s", it)
                view.showAnchorList(null)
                isLoading = false
                view.hideLoading3()
            })
            addDisposable(subscription)
        }
    }

    fun loadMoreFollowList() {
        view?.let { view ->
            if (UserMgr.getInstance().isLoggedIn && !isLoading) {
                // Every fetched entry has already been shown, so no request is sent.
                if (loadedAnchorCount >= followAnchorList.size) {
                    view.hideLoading3()
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                    return
                }
                view.setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)
                val moreRequestParam = LoadMoreFollowListRequest()
                var needFillList: MutableList<AnchorInfoBean>
                // Takes the next page, cut off at the end of the list. With 100 entries and
                // loadedAnchorCount 80, 80+40 >= 100 gives subList(80, 100), which is 20 items.
                // With loadedAnchorCount 30 it gives subList(30, 70).
                needFillList = if (loadedAnchorCount + pageSize >= followAnchorList.size) {
                    followAnchorList.subList(loadedAnchorCount, followAnchorList.size)
                } else
                    followAnchorList.subList(loadedAnchorCount, loadedAnchorCount + pageSize)
                val ids = joinAnchorIds(needFillList)
                moreRequestParam.ids = ids
                LogUtil.debug("dq-push-m", "mHasLoadAnchorCount=" + loadedAnchorCount + ",load more ids= " + ids)
                isLoading = true
                val subscription = pushSettingModel.loadMoreFollowList(moreRequestParam)?.subscribe({ data ->
                    isLoading = false
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                    if (data?.data?.liveRoomViewList != null) {
                        val reList = data.data.liveRoomViewList
                        // Matches each pending bean to the returned rooms by anchor ID and copies
                        // the first match into that same bean. A bean with no match keeps its old
                        // fields.
                        for (index in needFillList.indices) {
                            val anchorInfoBean = needFillList[index]
                            for (i in reList.indices) {
                                if (anchorInfoBean.anchorID == reList[i].anchorId) {
                                    val roomBean = reList[i]
                                    anchorInfoBean.anchorImage = roomBean.anchorAvatarUrl
                                    anchorInfoBean.anchorName = roomBean.anchorName
                                    anchorInfoBean.roomName = roomBean.roomTheme
                                    anchorInfoBean.typeLabel = roomBean.roomTypeName
                                    anchorInfoBean.roomImage = roomBean.roomScreenshots
                                    break
                                }
                            }
                        }
                        // Moves forward by the whole page, matched or not. If liveRoomViewList was
                        // null the count stays where it was, so the next load-more asks for the
                        // same page again.
                        loadedAnchorCount += needFillList.size
                        LogUtil.debugFormatted("dq-push-m", "--mHasLoadAnchorCount2 size=:%s", loadedAnchorCount)
                        view.updateFilledAnchors(needFillList)
                    }
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                }, {
                    isLoading = false
                    view.setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                })
                addDisposable(subscription)
            }
        }
    }

    /**
     * Builds a comma-separated list of IDs with no trailing comma, for example 5, 9, 12 gives
     * "5,9,12". A null list gives an empty string, and the method never actually returns null.
     */
    private fun joinAnchorIds(anchorList: List<AnchorInfoBean>?): String? {
        var anchorIds = ""
        anchorList?.let {
            val builder = StringBuilder()
            var count = 0
            while (count < anchorList.size) {
                val item = anchorList[count]
                val anchorId = item.anchorID
                if (count != anchorList.size - 1) {
                    builder.append("$anchorId,")
                } else {
                    builder.append(anchorId)
                }
                count++
            }
            anchorIds = builder.toString()
        }
        return anchorIds
    }

}
