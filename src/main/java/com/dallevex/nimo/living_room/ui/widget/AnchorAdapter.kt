/*
 * Lists recommended anchors as rows with avatar, name, auth badge and a follow button, and reports
 * follow and avatar taps to an IFollowListener along with tracking events. Follow state is held
 * locally as a set of uids: onBindViewHolder styles each button from it, and addFollowed and
 * removeFollowed change it and rebind every row. The live flag and streamer uid set through
 * setLive, setStreamerUid or setStreamState are used only to tag the tracking events. setAnchors
 * replaces the list and empties the followed set, so follow state must be supplied after it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.repository.common.bean.FollowDataInfo
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager

class AnchorAdapter : RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder>() {

    interface IFollowListener {
        fun onFollowChanged(followInfo: FollowDataInfo)
        fun onAvatarClicked(roomView: LiveRoomView)
    }

    private var anchors = ArrayList<LiveRoomView>()
    /**
     * Held by reference: setFollowedUids keeps the caller's set, so later adds, removes and the
     * clear in setAnchors also change that set.
     */
    private var followedUids = mutableSetOf<Long>()
    private var followListener: IFollowListener? = null
    private var isLive = true
    private var streamerUid = 0L

    fun setFollowedUids(uids: MutableSet<Long>) {
        followedUids = uids
    }
    fun getFollowedUids(): MutableSet<Long> = followedUids

    fun setLive(live:Boolean){
        this.isLive = live
    }

    fun isLive() = isLive

    fun setStreamerUid(streamUid:Long){
        this.streamerUid = streamUid
    }

    fun getStreamerUid() = streamerUid

    fun setFollowListener(listener: IFollowListener?) {
        followListener = listener
    }
    fun getFollowListener() = followListener

    fun getAnchors(): java.util.ArrayList<LiveRoomView> = anchors

    fun setAnchors(value: java.util.ArrayList<LiveRoomView>){
        anchors.clear()
        // Empties the followed set even when it came from setFollowedUids; set follow state again
        // after this call.
        followedUids.clear()
        anchors.addAll(value)
        notifyDataSetChanged()
    }

    class AnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is asserted non-null, so the item layout must contain all four ids.
         */
        private val avatar: ImageView = itemView.findViewById(R.id.iv_anchor)!!
        private val authBadge: ImageView = itemView.findViewById(R.id.iv_anchor_auth)!!
        private val nameText: TextView = itemView.findViewById(R.id.tv_name)!!
        private val followText: TextView = itemView.findViewById(R.id.tv_follow)!!

        fun getAvatar() = avatar
        fun getAuthBadge() = authBadge
        fun getNameText() = nameText
        fun getFollowText() = followText
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AnchorViewHolder {
        // Inflating with a null parent means layout params declared on the item root are not
        // applied.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.follow_recommended_item_layout,null)
        return AnchorViewHolder(view)
    }


    override fun onBindViewHolder(anchorViewHolder: AnchorViewHolder, i: Int) {
        // Positions past the end of the list leave the holder unchanged.
        if(anchors.size - 1 >= i){
            val item = anchors.get(i)
            anchorViewHolder.getNameText().text = item.anchorName
            // Sets the purple border first; the else branch below replaces it with a gray one for
            // anchors in the followed set.
            anchorViewHolder.getFollowText().background = CornersDrawable(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_border_purple),1f.dpToPx(),4f.dpToPx().toFloat())
            // `followed` is true when the anchor is not in the followed set, which is when the
            // follow button is shown; the same value goes into FollowDataInfo and decides tracking
            // on click.
            var followed = !followedUids.contains(item.anchorId)
            if(followed){
                // The leading space is a placeholder that the image span over index 0 to 1
                // replaces with the 16 dp plus icon.
                val string = SpannableString(" " + ResourceUtils.getString(com.dallevex.nimo.R.string.follow))
                val drawable = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_follow_plus)
                drawable.setBounds(0,0,16f.dpToPx(),16f.dpToPx())
                string.setSpan(VerticalImageSpan(drawable),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                anchorViewHolder.getFollowText().setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_border_purple))
                anchorViewHolder.getFollowText().text = string
            }else {
                anchorViewHolder.getFollowText().background = CornersDrawable(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_borderbutton_gray),1f.dpToPx(),4f.dpToPx().toFloat())
                anchorViewHolder.getFollowText().setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_borderbutton_gray))
                anchorViewHolder.getFollowText().text = ResourceUtils.getString(com.dallevex.nimo.R.string.has_follow)
            }
            // The listener captures item, followed and the bind-time position i, and is replaced
            // on every rebind.
            anchorViewHolder.getFollowText().setOnClickListener{
                onFollowClick(item,followed,this,i,it)
            }
            anchorViewHolder.getAvatar().setOnClickListener{
                onAvatarClick(this,item,i,it)
            }
            // 头像
            if (TextUtils.isEmpty(item.anchorAvatarUrl)) {
                // Empty or null URLs show the circular placeholder directly; otherwise the loader
                // shows the same placeholder until the circle-cropped image arrives.
                anchorViewHolder.getAvatar().setImageDrawable(
                        ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                )
            } else {
                ImageLoadManager.getInstance().with(anchorViewHolder.getAvatar().context)
                        .asCircle()
                        .url(item.anchorAvatarUrl)
                        .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                        .into(anchorViewHolder.getAvatar())
            }

            // 认证标识
            if (item.authenticatedAnchorV2 != 1) {
                // Only a value of exactly 1 shows the badge; each bind sets visibility explicitly
                // because holders are recycled.
                anchorViewHolder.getAuthBadge().visibility = View.GONE
            } else {
                anchorViewHolder.getAuthBadge().visibility = View.VISIBLE
            }
        }
    }

    /**
     * Notifies the listener on every tap but tracks only taps where `followed` is true; the
     * followed set is not changed here, so the row only switches after addFollowed or
     * removeFollowed.
     */
    private fun onFollowClick(item:LiveRoomView,followed:Boolean,adapter: AnchorAdapter,position: Int,v:View){
        var followInfo = FollowDataInfo(item.anchorId, item.id, followed)
        adapter.getFollowListener()?.onFollowChanged(followInfo)
        if (!followed) return
        // Positions are reported one-based, so the first row is 1.
        adapter.trackFollowClick(position+1, item.anchorId)
    }

    private fun onAvatarClick(adapter: AnchorAdapter,item:LiveRoomView,position: Int,v:View){
        adapter.getFollowListener()?.onAvatarClicked(item)
        adapter.trackAvatarClick(position+1, item.anchorId)
    }


    override fun getItemCount(): Int =anchors.size

    /**
     * Both change methods rebind the whole list; removeFollowed skips that when the uid was
     * absent.
     */
    fun addFollowed(uid: Long) {
        followedUids.add(uid)
        notifyDataSetChanged()
    }

    fun removeFollowed(uid: Long) {
        if (followedUids.remove(uid)) {
            notifyDataSetChanged()
        }
    }

    private fun trackAvatarClick(buttonPos: Int, uid: Long) {
        // Both events share these four keys and differ only in event name.
        val track = mapOf<String, String>(
                Pair("type", if (isLive) "live" else "offlive"),
                Pair("streameruid", streamerUid.toString()),
                Pair("position", buttonPos.toString()),
                Pair("recommended_streameruid", uid.toString())
        )
        DataTrackerManager.getInstance().trackEvent("usr/click/bigstreamer_related_follow_recommend_avatar", track)
    }

    private fun trackFollowClick(buttonPos: Int, uid: Long) {
        val track = mapOf<String, String>(
                Pair("type", if (isLive) "live" else "offlive"),
                Pair("streameruid", streamerUid.toString()),
                Pair("position", buttonPos.toString()),
                Pair("recommended_streameruid", uid.toString())
        )
        DataTrackerManager.getInstance().trackEvent("usr/click/bigstreamer_related_follow_recommend", track)
    }

    fun setStreamState(live: Boolean, streamerUid: Long) {
        this.isLive = live
        this.streamerUid = streamerUid
    }
}
