/*
 * Shows a match notice card with a cover screenshot and a status-based tip, and logs show and
 * click events. Assigning matchRecommendView re-runs bindData, which fills the views and
 * re-installs the cover click handler. A click opens the match room through a confirm step and
 * logs two click events. The second event carries recommendReason and hasSchedule, so callers set
 * those before the card can be clicked or trackExposure is called.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.MatchRecommendView
import huya.com.image.manager.ImageLoadManager

class MatchNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,defStyleAttr) {

    private var rootView: View? = null
    private var rootLayout: RelativeLayout? = null
    private var coverImage: ImageView? = null
    private var contentText: TextView? = null
    /**
     * Each assignment re-binds the views and replaces the click listener, even when the value is
     * null or unchanged.
     */
    var matchRecommendView: MatchRecommendView? = null
        set(value) {
            field = value
            bindData()
        }
    private var extraFlag = 0

    // 主播是否有排期
    var hasSchedule: String = "false"

    /**
     * This is sent as "recommend_tag"; it stays empty unless a caller sets it.
     */
    var recommendReason: String = ""

    init {
        initViews()
    }

    private fun initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_match_notice, this)
        rootLayout = rootView?.findViewById(R.id.layout_root);
        coverImage = rootView?.findViewById(R.id.img_cover)
        contentText = rootView?.findViewById(R.id.tv_content)

        // matchRecommendView is still null at init time, so this call only installs the click
        // listener.
        bindData()
    }

    private fun buildTipText(matchRecommendView: MatchRecommendView?): String{
        // The anchor name comes from the room currently open, with an empty string as the
        // fallback.
        val anchorName: String = LivingRoomManager.getInstance().roomProperty?.propertiesValue?.anchorName?:""

        var tipText = ""
        if (matchRecommendView == null) return tipText
        val match = matchRecommendView.matchAnchorInfo
        val title = match?.title?:""
        // a failed formatting leaves the tip empty
        runCatching {
            // Status 3 gives the playing template plus the cheer-up text. Status 2 gives the
            // joined template plus the check-match text, but only when anchor info exists. Any
            // other status returns an empty string.
            if(matchRecommendView.matchStatus == 3){
                tipText = String.format(ResourceUtils.getString(R.string.match_tips_playing),anchorName, title) + ResourceUtils.getString(R.string.match_tips_cheer_up)
            }else if(matchRecommendView.matchStatus == 2 && null != matchRecommendView.matchAnchorInfo){
                tipText = String.format(ResourceUtils.getString(R.string.match_tips_joined),anchorName, title) + ResourceUtils.getString(R.string.match_tips_check_match)
            }
        }
        return tipText
    }

    private fun bindData() {
        // Without liveRoomView, the cover, the text and the show event are all skipped.
        matchRecommendView?.liveRoomView?.let { it ->
            coverImage?.let { img ->
                var coverUrl = ""
                // The last screenshot with key 2 wins, and null entries are ignored; unlike the
                // landscape card, no rounded corners are applied.
                it.roomScreenshots?.forEach { pic ->
                    if(pic?.screenshotKey == 2){
                        coverUrl = pic.url
                    }
                }

                // An empty URL starts no load, so the old image remains.
                if (!TextUtils.isEmpty(coverUrl)) {
                    ImageLoadManager.getInstance().with(context).url(coverUrl).into(img)
                }
            }
            contentText?.let { tv ->
                runCatching {
                    tv.text = buildTipText(matchRecommendView)
                }
            }

            matchRecommendView?.let { recommendView ->
                runCatching {
                    val map: MutableMap<String, String> = LinkedHashMap()
                    // Only status 3 maps to "on"; every other status, such as 2, maps to "in".
                    map["situation"] = if(recommendView.matchStatus == 3) "on" else "in"
                    map["uid"] = recommendView.matchAnchorInfo?.udbUserId?.toString() ?: ""

                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/matchtip-card", map)
                }
            }
        }

        coverImage?.setOnClickListener { v ->
            if(matchRecommendView != null && matchRecommendView!!.matchStatus > 1){
                matchRecommendView?.matchAnchorInfo?.let {anchorInfo ->
                    runCatching {
                        val intent = Intent()
                        val bundle = Bundle()
                        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                        bundle.putString("from", "follow")
                        bundle.putLong("roomId", anchorInfo.matchRoomId)
                        bundle.putLong("anchorId", anchorInfo.udbUserId)
                        intent.putExtras(bundle)

                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)

                        val map: MutableMap<String, String> = LinkedHashMap()
                        // The situation here uses the anchor info's matchStatus, not the outer
                        // view's status.
                        map["situation"] = if(anchorInfo.matchStatus == 3) "on" else "in"
                        map["uid"] = anchorInfo.udbUserId.toString()
                        // The "matchuid" field carries the room id, not a user id.
                        map["matchuid"] = anchorInfo.matchRoomId.toString()
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/matchtip-card", map)
                    }
                }

                //  点击事件统计
                trackEvent("usr/click/streamer_related_recommend_live")
            }
        }
    }

    /**
     *  埋点
     */
    private fun trackEvent(eventName : String) {
        // "position" and "source" are fixed, so every event from this card shares them and differs
        // only in name, tag and schedule.
        val map = mapOf(
            "position" to "1",
            "source" to "matchstreamer_recommend",

            // 信息流推荐标签
            "recommend_tag" to recommendReason,

            // 主播是否有排期
            "streamer_schedule" to hasSchedule
        )

        DataTrackerManager.getInstance().trackEventWithoutExtra(eventName, map)
    }

    /**
     * 曝光
     */
    fun trackExposure() {
        // This is not called inside the class; the owner decides when the card counts as exposed,
        // and each call logs one show event.
        trackEvent("sys/show/streamer_related_recommend_live")
    }


    fun setHeightSize(height: Int) {
    }
}
