/*
 * Shows a notice card for an anchor's match: a rounded cover screenshot, the anchor avatar and a
 * tip sentence chosen by match status. It also logs a show event whenever data is bound. Assigning
 * matchRecommendView re-runs bindData, which fills the views and re-installs the cover click
 * handler. A click opens the match room through a confirm step and logs a click event.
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
import android.widget.TextView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.MatchRecommendView
import huya.com.image.manager.ImageLoadManager

class MatchLandNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,defStyleAttr) {
    private var rootView: View? = null
    private var coverImage: ImageView? = null
    private var contentText: TextView? = null
    /**
     * Every assignment, including the same or a null value, re-binds the views and replaces the
     * click listener.
     */
    var matchRecommendView: MatchRecommendView? = null
        set(value) {
            field = value
            bindData()
        }
    private var avatarView: AvatarView? = null

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated into this FrameLayout, so the lookups below search the inflated
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_match_land_notic, this)
        coverImage = rootView?.findViewById(R.id.img_cover)
        contentText = rootView?.findViewById(R.id.tv_content)
        avatarView = rootView?.findViewById(R.id.iv_avatar)
        // Property initializers run before init, so matchRecommendView is still null here: only
        // the click listener is installed, and no show event is logged.
        bindData()
    }

    private fun buildTipText(matchRecommendView: MatchRecommendView?): String{
        // The name comes from the room currently open in LivingRoomManager, not from
        // matchRecommendView; it falls back to an empty string when any link is null.
        val anchorName: String = LivingRoomManager.getInstance().roomProperty?.propertiesValue?.anchorName?:""

        var tipText = ""
        if (matchRecommendView == null) return tipText
        val match = matchRecommendView.matchAnchorInfo
        val title = match?.title?:""
        // a failed formatting leaves the tip empty
        runCatching {
            // With status 3, anchor name "A" and title "T", the tip is the playing template filled
            // with "A" and "T", followed by the cheer-up text. Status 2 with anchor info uses the
            // joined template and the check-match text. Any other status leaves the tip empty.
            if(matchRecommendView.matchStatus == 3){
                tipText = String.format(ResourceUtils.getString(R.string.match_tips_playing),anchorName, title) + ResourceUtils.getString(R.string.match_tips_cheer_up)
            }else if(matchRecommendView.matchStatus == 2 && null != matchRecommendView.matchAnchorInfo){
                tipText = String.format(ResourceUtils.getString(R.string.match_tips_joined),anchorName, title) + ResourceUtils.getString(R.string.match_tips_check_match)
            }
        }
        return tipText
    }

    private fun bindData() {
        // Without liveRoomView, the avatar, cover, text and show event are all skipped, and views
        // keep whatever an earlier bind put there.
        matchRecommendView?.liveRoomView?.let { it ->
            this.avatarView?.setAvatar(it.anchorAvatarUrl)
            coverImage?.let { img ->
                var coverUrl = ""
                // Each screenshot is scanned, so the last one whose key equals 2 sets the URL;
                // null entries are skipped by the safe call.
                it.roomScreenshots?.forEach { pic ->
                    if(pic?.screenshotKey == 2){
                        coverUrl = pic.url
                    }
                }

                // When no matching screenshot exists, no load is started and the image view keeps
                // its previous content.
                if (!TextUtils.isEmpty(coverUrl)) {
                    ImageLoadManager.getInstance().with(context).url(coverUrl)
                        .rectRoundCorner(NiMoApplication.getContext().resources.getDimension(R.dimen.dp6).toInt(), 1007)
                        .into(img)
                }
            }
            contentText?.let { tv ->
                runCatching {
                    // Exceptions from building or setting the text are swallowed, so a bad tip
                    // never stops the tracking below.
                    tv.text = buildTipText(matchRecommendView)
                }
            }

            matchRecommendView?.let { recommendView ->
                runCatching {
                    val map: MutableMap<String, String> = LinkedHashMap()
                    // Any status other than 3 is reported as "in", for example status 2 gives
                    // "in".
                    map["situation"] = if(recommendView.matchStatus == 3) "on" else "in"
                    // When matchAnchorInfo is missing, the event still fires with an empty uid.
                    map["uid"] = recommendView.matchAnchorInfo?.udbUserId?.toString() ?: ""
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/matchtip-card", map)
                }
            }
        }

        coverImage?.setOnClickListener { v ->
            if(matchRecommendView == null || matchRecommendView!!.matchStatus > 1){
                matchRecommendView?.matchAnchorInfo?.let {anchorInfo ->
                    val intent = Intent()
                    val bundle = Bundle()
                    // The activity is addressed by class-name string, so renaming or moving it
                    // breaks this navigation without a compile error.
                    intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                    bundle.putString("from", "follow")
                    bundle.putLong("roomId", anchorInfo.matchRoomId)
                    bundle.putLong("anchorId", anchorInfo.udbUserId)
                    intent.putExtras(bundle)

                    // The room change goes through the floating-video helper, not startActivity
                    // directly; the click event below is logged right after that call.
                    LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)

                    val map: MutableMap<String, String> = LinkedHashMap()
                    // Here the situation comes from the anchor info's own matchStatus, which can
                    // differ from the outer view's status used for the show event.
                    map["situation"] = if(anchorInfo.matchStatus == 3) "on" else "in"
                    map["uid"] = anchorInfo.udbUserId.toString()
                    map["matchuid"] = anchorInfo.matchRoomId.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/matchtip-card", map)
                }
            }
        }
    }
}
