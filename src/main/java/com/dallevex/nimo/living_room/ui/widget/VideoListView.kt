/*
 * Shows a titled, horizontally scrolling row of video cards for a room and opens a full video list
 * page when "more" is tapped. Inflation, view binding and adapter setup happen once in initView
 * from every constructor. setData stores the room, fills the shared videos list and passes it with
 * the tab id to VideoAdapter. The "more" click reads mRoom and the adapter's videoType, so setData
 * must run before that click can work.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.VideoAdapter
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.VideoTabBean
import com.dallevex.nimo.utils.CommonUtil
import huya.com.libcommon.utils.Constant

class VideoListView : FrameLayout {

    @BindView(R.id.txt_video_title)
    lateinit var txt_video_title: TextView

    @BindView(R.id.txt_video_more)
    lateinit var txt_video_more: TextView

    @BindView(R.id.rv_videos)
    lateinit var rv_videos: RecyclerView

    private lateinit var videoAdapter: VideoAdapter

    /**
     * Reused across setData calls and handed to the adapter as its list.
     */
    var videos = mutableListOf<DemandVideoInfoBean>()

    /**
     * Set only by setData, so tapping "more" before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRoom: RoomBean

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        var view = LayoutInflater.from(context).inflate(R.layout.video_list_layout, this)
        // Inflating with this as root returns this view, so the binding fills this view's own
        // fields.
        ButterKnife.bind(view)
        // In RTL layouts the "more" label gets a drawable on its left side instead.
        if (CommonUtil.isRtlLayout()) {
            CommonUtil.setDrawablesCompat(txt_video_more, com.dallevex.nimo.R.drawable.left_guide_click, 0, 0, 0)
        }
        // The "liveroom_recommend" tag is fixed for every row built by this view.
        videoAdapter = VideoAdapter(com.dallevex.nimo.R.layout.layout_video_card_small_item, "liveroom_recommend")
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_videos.layoutManager = linearLayoutManager
        rv_videos.adapter = videoAdapter
        txt_video_more.setOnClickListener {
            val map = HashMap<String, String>()
            map["roomid"] = mRoom.id.toString() + ""
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/room-videolist/more", map)
            // Tab id, URL-encoded title and a rank derived from the tab id go into the query, e.g.
            // tab 1 gives _tabId=1 and _rank=4.
            var url = StringBuilder().append(Constant.TAG_VIDEO_URL)
                .append("?_streamerId=")
                .append(mRoom.anchorId)
                .append("&_tabId=")
                .append(videoAdapter.videoType)
                .append("&_title=")
                .append(UrlUtil.urlEncode(txt_video_title.text.toString()))
                .append("&_rank=")
                .append(when (videoAdapter.videoType) {
                    3 ->3
                    1 ->4
                    else -> 2
                })
                .append("&_layout=0").toString()
            // Common parameters are appended before the page opens.
            WebBrowserActivity.startPage(context,UrlUtil.appendCommonParamsWithClang(url, false),"")
        }
    }

    fun setData(room: RoomBean, data: VideoTabBean) {
        mRoom = room
        txt_video_title.text = data.tabName
        // Clearing first makes each call replace the row's contents rather than append to them.
        videos.clear()
        videos.addAll(data.liveVideoViewList)
        // The tab id is stored on the adapter, and the "more" link reads it back from there.
        videoAdapter.videoType = data.tabId
        videoAdapter.videoList = videos
        videoAdapter.notifyDataSetChanged()
    }

}
