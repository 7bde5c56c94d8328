/*
 * A card view for a recommended live room that shows the room's cover, anchor name, viewer count,
 * a title line and optional team and reason badges. Assigning data runs bindData at once, and
 * bindData reads the public fields name, associateType, recommendReason and teamName, so those
 * must be set before data. Tapping the card opens the room and sends a click event, and trackShow
 * sends a show event. Both events read position, hasSchedule and recommendReason, so those must be
 * assigned before either call.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.dipToPx
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

class OfflineRecommendRoomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,
        defStyleAttr) {

    private lateinit var ivCover: ImageView
    private lateinit var tvReasonTitle: TextView
    private lateinit var tvAnchor: TextView
    private lateinit var tvNum: TextView
    private lateinit var tvTeam: TextView
    private lateinit var tvReason: TextView
    var name: String? = null
    var associateType: Int = 0
    /**
     * 推荐原因
     */
    lateinit var recommendReason: String
    lateinit var position: String
    lateinit var teamName:String
    lateinit var hasSchedule: String

    init {
        initViews()
    }

    /**
     * Each assignment rebinds the whole card. If data is non-null while the lateinit
     * recommendReason is still unset, bindData throws UninitializedPropertyAccessException.
     */
    var data: LiveRoomView? = null
        set(value) {
            field = value
            bindData()
        }

    private fun initViews() {

        // Inflating with this view as the root attaches the layout, so the returned view is this
        // FrameLayout and the click listener covers the whole card.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recommend_room_notice, this)

        tvReasonTitle = view.findViewById(R.id.tv_reason_title)
        tvAnchor = view.findViewById(R.id.tv_anchor)
        tvNum = view.findViewById(R.id.tv_num)
        ivCover = view.findViewById(R.id.iv_cover)
        tvTeam = view.findViewById(R.id.tv_team)
        tvReason = view.findViewById(R.id.tv_reason)

        view.setOnClickListener {
            //跳转直播间
            data?.let {
                // The cast needs the view to be created with a FragmentActivity context, or it
                // throws ClassCastException on tap.
                GameRoomUtils.openNewGameLiveRoomDirectly(context as FragmentActivity, it)
                trackEvent(it, "usr/click/streamer_related_recommend_live")
            }
        }

        // The init block runs before data's initializer, so data is null here and this call binds
        // nothing.
        bindData()

    }

    private fun bindData() {

        // The cover comes from the first screenshot whose screenshotKey is 2. If there is none, or
        // its url is null or empty, the placeholder drawable is shown.
        data?.let { data ->
            val url = data.roomScreenshots?.firstOrNull { roomShot ->
                roomShot.screenshotKey == 2
            }?.url
            if (url.isNullOrEmpty()) {
                ivCover.setImageResource(R.drawable.place_holder_list)
            } else {
                ImageLoadManager.getInstance().with(context)
                        .url(url)
                        .rectRoundCorner(4f.dipToPx().toInt())
                        .into(ivCover)
            }

            tvAnchor.text = data.anchorName
            tvNum.text = NumberConvertUtil.formatCountWithSpacedK(data.viewerNum)
            // Both badges are hidden first so that rebinding with new data does not leave badges
            // from the previous room visible.
            tvTeam.visibility = View.GONE
            tvReason.visibility = View.GONE
            // A popular source overrides the other rules: it hides both badges and always ends
            // with the generic title set below.
            val isPopular = data.source== "popular"

            //主播推荐
            if (associateType == 1 || associateType == 2) {
                if (!name.isNullOrEmpty()) {
                    var title = ResourceUtils.getString5(R.string.bigstreamer_related_recommend)
                    //支持多语言
                    val start = title.indexOf("%1\$s")
                    title = String.format(title, name)
                    val ssb = SpannableString(title)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFFFF"))
                    ssb.setSpan(colorSpan, start, start + name!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReasonTitle.text = ssb
                } else {

                    var title = ResourceUtils.getString5(R.string.all_live_rcm)
                    tvReasonTitle.text = String.format(title)
                }

                //战队推荐
                if (associateType == 2 && !isPopular) {
                    // teamName is lateinit, so it must be set whenever associateType is 2 and the
                    // source is not popular.
                    tvTeam.text = teamName
                    val drawableS = CornersDrawable(ResourceUtils.getColor4(R.color.color_292929),
                            floatArrayOf(2f.dipToPx(), 2f, 2f, 2f.dipToPx()))
                    tvTeam.background = drawableS
                    tvTeam.visibility = View.VISIBLE
                }

            }

            //投放推荐
            if (!TextUtils.isEmpty(recommendReason) && !isPopular) {
                tvReason.text = recommendReason
                tvReason.visibility = View.VISIBLE
                val drawableS = CornersDrawable(ResourceUtils.getColor4(R.color.color_292929),
                        floatArrayOf(2f.dipToPx(), 2f, 2f, 2f.dipToPx()))
                tvReason.background = drawableS
            }

            //生成文本同实时热门
            if(isPopular){
                val title = ResourceUtils.getString5(R.string.all_live_rcm)
                tvReasonTitle.text =  String.format(title)
            }

        }
    }


    private fun trackEvent(liveRoomView: LiveRoomView, action: String) {

        // A popular source maps to "popular_fillin" for any associateType. Otherwise 1 maps to
        // "streamer_recommend", 2 maps to "esportsteam_recommend", and any other value maps to an
        // empty string.
        val source = if (liveRoomView.source == "popular") {
            "popular_fillin"
        } else {
            when (associateType) {
                1 -> {
                    "streamer_recommend"
                }
                2 -> {
                    "esportsteam_recommend"
                }
                else -> {
                    ""
                }
            }
        }

        //埋点
        val map = mapOf(
                "position" to position,
                "source" to source,
                "recommend_tag" to recommendReason,
                "streamer_schedule" to hasSchedule
        )
        // The action path and the four keyed values are sent as one event.
        DataTrackerManager.getInstance().trackEventWithoutExtra(action, map)
    }

    //显示埋点
    fun trackShow() {
        // When no room is bound, no show event is sent.
        data?.let {
            trackEvent(it, "sys/show/streamer_related_recommend_live")
        }
    }

}
