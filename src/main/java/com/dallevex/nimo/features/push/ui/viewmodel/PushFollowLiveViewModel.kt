/*
 * Loads the user's followed anchors once and then fills in anchor details one page at a time.
 * loadFollowList fetches the whole follow list into allAnchorList and counts the entries already
 * marked isFillInfo. loadMoreFollowList takes the next slice of up to PAGE_SIZE entries after that
 * count and requests their details with a comma-joined id string. It writes the reply into those
 * same entry objects and advances hasLoadAnchorCount. loadFollowList should run first, because
 * every slice is cut from allAnchorList.
 */
package com.dallevex.nimo.features.push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.disposables.CompositeDisposable

class PushFollowLiveViewModel : ViewModel() {

    companion object {
        const val TAG = "PushFollowLiveViewModel"
        const val INDEX_NONE = -1
        const val INDEX_FIRST = 1
        const val PAGE_SIZE = 40
    }

    private val disposables = CompositeDisposable()
    /**
     * Carries only the latest filled batch, not a running total, and is null when a request fails
     * or the refresh returns no list.
     */
    val hasLoadedAnchorList = MutableLiveData<List<AnchorInfoBean>?>()
    val allAnchorList = MutableLiveData<List<AnchorInfoBean>>()
    /**
     * Number of entries of allAnchorList already filled, which is also where the next
     * loadMoreFollowList slice starts.
     */
    val hasLoadAnchorCount = MutableLiveData<Int?>()
    private val pushSettingModel by lazy {
        PushSettingModel()
    }
    private val followListModel by lazy {
        FollowListModelImpl()
    }

    /**
     * The ?: run branch runs when the response, its data or its list is null, because the nested
     * let chain then yields null. That branch publishes an empty list and a count of zero. Errors
     * reset the count and the batch but leave allAnchorList unchanged.
     */
    fun loadFollowList() {
        val disposable = followListModel.refreshFollowList2(true)
            .subscribe({ refreshList ->
                val followAnchorList = mutableListOf<AnchorInfoBean>()
                refreshList?.let {
                    refreshList.data?.let {
                        refreshList.data.list?.let {
                            followAnchorList.addAll(refreshList.data.list)
                            LogUtil.debugFormatted(
                                TAG,
                                "--followAnchorList size=:%s",
                                followAnchorList.size
                            )
                            // Counts every isFillInfo entry wherever it sits; subList below then
                            // treats the first count entries as loaded, e.g. 50 follows with 10
                            // filled gives subList(0, 10).
                            var count = 0
                            for (index in followAnchorList.indices) {
                                if (followAnchorList[index].isFillInfo) {
                                    count++
                                }
                            }
                            allAnchorList.value = followAnchorList
                            hasLoadAnchorCount.value = count
                            LogUtil.debugFormatted(
                                TAG,
                                "--mHasLoadAnchorCount size=:%s",
                                hasLoadAnchorCount.value
                            )
                            hasLoadedAnchorList.value = followAnchorList.subList(0, count)
                        }
                    }
                } ?: run {
                    allAnchorList.value = followAnchorList
                    hasLoadAnchorCount.value = 0
                    hasLoadedAnchorList.value = null
                }
            }, { throwable ->
                LogUtil.debugFormatted(TAG, "--getSwitchStatus-throwable:%s", throwable)
                hasLoadAnchorCount.value = 0
                hasLoadedAnchorList.value = null
            })
        disposables.add(disposable)
    }

    fun loadMoreFollowList() {
        // Working copy of the count; it reaches hasLoadAnchorCount only after a successful reply.
        var hasLoadCount = hasLoadAnchorCount.value ?: 0
        var needFillList: List<AnchorInfoBean>? = null
        val loadMoreFollowListRequest = LoadMoreFollowListRequest()
        // The rest of the list is taken when it fits in one page, otherwise a PAGE_SIZE window:
        // with 100 follows and 40 loaded, 80 < 100 gives subList(40, 80); with 80 loaded, 120 >=
        // 100 gives subList(80, 100). With no list loaded, needFillList stays null and ids is
        // empty.
        if (hasLoadCount + PAGE_SIZE >= (allAnchorList.value?.size ?: 0)) {
            allAnchorList.value?.let {
                needFillList = allAnchorList.value?.subList(
                    hasLoadCount,
                    allAnchorList.value?.size ?: 0
                )
            }
        } else {
            allAnchorList.value?.let {
                needFillList = allAnchorList
                    .value
                    ?.subList(
                        hasLoadCount,
                        hasLoadCount + PAGE_SIZE
                    )
            }
        }
        val ids: String = buildAnchorIdsString(needFillList)
        loadMoreFollowListRequest.setIds(ids)
        LogUtil.debug(
            TAG,
            "mHasLoadAnchorCount=" + hasLoadCount + ",load more ids= " + ids
        )

        val disposable = pushSettingModel.loadMoreFollowList(loadMoreFollowListRequest)
            ?.subscribe({ fillLoadMoreFollowListBean ->
                fillLoadMoreFollowListBean?.let {
                    fillLoadMoreFollowListBean.data?.let {

                        val liveRoomViewList = fillLoadMoreFollowListBean.data.liveRoomViewList
                        liveRoomViewList?.let {
                            // needFillList is a subList view, so setting fields on its entries
                            // changes the same objects held in allAnchorList. Each entry takes the
                            // first reply item with a matching anchor id; entries with no match
                            // keep their old values.
                            needFillList?.forEachIndexed { index, anchorInfoBean ->
                                for (i in liveRoomViewList.indices) {
                                    if (anchorInfoBean.anchorID == liveRoomViewList[i].anchorId) {
                                        anchorInfoBean.anchorImage =
                                            liveRoomViewList[i].anchorAvatarUrl
                                        anchorInfoBean.anchorName = liveRoomViewList[i].anchorName
                                        anchorInfoBean.roomName = liveRoomViewList[i].roomTheme
                                        anchorInfoBean.typeLabel = liveRoomViewList[i].roomTypeName
                                        anchorInfoBean.roomImage =
                                            liveRoomViewList[i].roomScreenshots
                                        break
                                    }
                                }
                            }

                            // The count advances by the whole slice, matched or not, so the next
                            // call starts after it.
                            hasLoadCount += needFillList?.size ?: 0
                            LogUtil.debugFormatted(
                                TAG,
                                "--mHasLoadAnchorCount2 size=:%s, needFillList size=:%s",
                                hasLoadCount,
                                needFillList?.size ?: 0
                            )
                            hasLoadAnchorCount.value = hasLoadCount

                            hasLoadedAnchorList.value = needFillList
                        }
                    }
                }

            }, {
                // Only the batch is cleared; hasLoadAnchorCount stays put, so a retry requests the
                // same slice.
                hasLoadedAnchorList.value = null
            })
        disposable?.let {
            disposables.add(disposable)
        }
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. 7, 9, 12 give "7,9,12"; a null or
     * empty list gives an empty string.
     */
    private fun buildAnchorIdsString(needFillList: List<AnchorInfoBean>?): String {
        var ids = ""
        needFillList?.let {
            val idStrBuilder: StringBuilder = StringBuilder()
            for (index in needFillList.indices) {
                val id: Long = needFillList[index].anchorID
                if (index != needFillList.size - 1) {
                    idStrBuilder.append(id).append(",")
                } else {
                    idStrBuilder.append(id)
                }
            }
            ids = idStrBuilder.toString()
        }
        return ids
    }

    /**
     * Disposes pending requests so no callback sets LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
