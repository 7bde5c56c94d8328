/*
 * Shows one titled block of a user's videos as a two-column grid with a show-more link. A caller
 * feeds it through setUdbId and setmDetailList, and loadMoreH5 later builds the show-more page URL
 * from the stored user id, the tab id and the shown title. Taps on grid items come back through
 * the adapter's click listener. A card tap opens either a live room or the author's page through
 * PersonalUtil, and a play request starts DemandPlayerActivity through playPersonalVideo.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalVideoItemAdapter
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalVideoClickListener
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AggregateVideoList
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.utils.Constant

/**
 * The adapter receives type once, in initView, so changing the type property afterwards does not
 * reach the adapter.
 */
class PersonalVideoView @JvmOverloads constructor(type: Int? = 0, context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * The adapter keeps the value it got at construction, but playPersonalVideo reads this
     * property again to build the player source tag.
     */
    var type: Int? = 0
    private var titleText: TextView? = null
    private var showMoreText: TextView? = null
    var view: View? = null
    private var recyclerView: RecyclerView? = null
    private var mAdapter: PersonalVideoItemAdapter? = null
    /**
     * Created on the first non-null list and reused after that, so the adapter is handed the same
     * list instance on every update.
     */
    private var videoList: MutableList<LiveVideoView>? = null
    /**
     * setUdbId maps null to 0, so loadMoreH5 always writes a number into the URL.
     */
    private var udbId: Long? = 0L;
    /**
     * Overwritten by each setmDetailList call, even one whose list is null, and read by
     * loadMoreH5.
     */
    private var tabId: Int = 0

    companion object {
        const val TAG = "PersonalVideoView"
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4;
    }

    /**
     * type must be assigned before initView runs, because initView passes it to the adapter.
     */
    init {
        this.type = type
        initView()
    }

    private fun initView() {
        // Inflating with this view as the root attaches the layout, so the findViewById calls
        // below find its children.
        view = View.inflate(context, R.layout.personal_video_view, this)
        titleText = findViewById(R.id.title_text)
        showMoreText = findViewById(R.id.show_more_text)
        recyclerView = findViewById(R.id.recyclerview)

        mAdapter = PersonalVideoItemAdapter(type, context)

        val layoutManager = GridLayoutManager(context, 2);
        recyclerView?.layoutManager = layoutManager

        val itemDecoration = CommonItemDecoration(DensityUtil.dpToPx(context, 0f),
                DensityUtil.dpToPx(context, 2.5f),
                DensityUtil.dpToPx(context, 0f),
                DensityUtil.dpToPx(context, 10f))

        recyclerView?.addItemDecoration(itemDecoration)
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scroll container.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = mAdapter

        mAdapter?.setClickListener(object : IPersonalVideoClickListener {
            override fun onVideoSelect(videoData: LiveVideoView) {
                val liveRoomInfo = videoData.authorLiveRoomInfo
                // A live room opens only when the room info exists, liveStreamStatus is 1, and
                // both ids are positive. Any other case, including a null room, falls back to the
                // author's page.
                if (liveRoomInfo != null && liveRoomInfo.liveStreamStatus == 1
                        && liveRoomInfo.id > 0 && liveRoomInfo.anchorId > 0) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(context, liveRoomInfo.anchorId, liveRoomInfo.id, liveRoomInfo.templateType, "videocard_videolist")
                } else {
                    PersonalUtil.openPersonal(context, videoData.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
                }
            }

            override fun onVideoPlay(position: Int, data: StartPersonalPlayer) {
                // The position is ignored, and only the player data is used.
                playPersonalVideo(data)
            }
        })

        showMoreText?.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_video_showmore)

        // loadMoreH5 reads udbId, tabId and the title at click time, so the link reflects the
        // latest setUdbId and setmDetailList calls.
        showMoreText?.setOnClickListener { loadMoreH5() }
    }

    fun setUdbId(udbId: Long?) {
        this.udbId = udbId ?: 0L
    }

    /**
     * A null group or a null inner list leaves the grid, the title and the link unchanged, and
     * only tabId is updated.
     */
    fun setmDetailList(aggregateVideoList: AggregateVideoList?) {
        tabId = aggregateVideoList?.tabId ?: 0
        if (aggregateVideoList != null && aggregateVideoList.liveVideoViewList != null) {
            if (videoList == null) {
                videoList = ArrayList()
            }
            // The list is cleared and refilled rather than replaced, so the adapter keeps the same
            // list instance.
            videoList!!.clear()
            videoList!!.addAll(aggregateVideoList.liveVideoViewList)
            mAdapter?.updateVideos(videoList)
            if (titleText != null) {
                // An empty list hides both the title and the show-more link. A non-empty list
                // shows them, and a null tabName is shown as empty text.
                if (videoList!!.size > 0) {
                    titleText!!.visibility = View.VISIBLE
                    titleText!!.text = aggregateVideoList.tabName ?: ""
                    showMoreText?.visibility = View.VISIBLE
                } else {
                    titleText!!.visibility = View.GONE
                    showMoreText?.visibility = View.GONE
                }
            }
        }
    }

    fun loadMoreH5() {
        // The title is URL-encoded, and _rank is 3 only when tabId is 3. For example, tabId 1
        // gives _rank=2 and tabId 3 gives _rank=3.
        val urlOfVideoType = Constant.TAG_VIDEO_URL +
                "?_streamerId=" + udbId.toString() +
                "&_tabId=" + tabId +
                "&_title=" + UrlUtil.urlEncode(titleText?.text?.toString()) +
                "&_rank=" + (if (tabId != 3) 2 else 3) +
                "&_layout=0";

        // Common parameters are added to the built URL before it opens in WebBrowserActivity.
        val url = UrlUtil.appendCommonParamsWithClang(urlOfVideoType, false)
        WebBrowserActivity.startPage(context, url, "")
        LogUtil.e(TAG, "PersonalVideoView : loadMoreH5 url : $url")
    }

    /**
     * Null data does nothing.
     */
    fun playPersonalVideo(data: StartPersonalPlayer?) {
        data?.let {
            // runCatching drops any exception from the numeric conversions or the start call, so a
            // failed play is silent. The player starts from the application context rather than
            // the view's context. Its source tag is "personal_" plus type, for example personal_2,
            // or personal_null when type is null.
            runCatching {
                DemandPlayerActivity.startWithCdn(
                        NiMoApplication.getContext(),
                        it.videoUrl,
                        it.resourceId,
                        it.title,
                        it.businessType.toInt(),
                        it.cdnFlag.toInt(),
                        it.videoResolution,
                        it.roomId,
                        it.anchorId,
                        "personal_" + type);
            }
        };
    }
}
