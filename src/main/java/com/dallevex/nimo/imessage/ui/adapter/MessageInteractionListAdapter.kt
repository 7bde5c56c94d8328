/*
 * Shows a list of interaction messages in a RecyclerView and routes taps on each row to a
 * listener. The adapter owns msgList. Its replace, prepend, append, session-merge and clear
 * methods each change that list and then send the matching notify call. onBindViewHolder fills the
 * parts every row shares: avatar, name, time, unread dot, decoration, level and label. It then
 * picks the follow binder or the reply binder on the holder from the message's iMsgType. Those
 * binders set the quick button, install click handlers that call
 * OnMessageInteractionClickListener, and record tracking events. msgSession should be set before
 * binding, because it drives the unread dot and the jump ids.
 */
package com.dallevex.nimo.imessage.ui.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.utils.MessageJumpHelper
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.mine.bean.MsgDataItem
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.msgcenterstruct.MsgCommType
import com.calnorel.wup.msgcenterstruct.MsgItem
import com.calnorel.wup.msgcenterstruct.MsgSession
import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uses a single view type. Each row is a MessageInteractionViewHolder, and its content depends
 * only on the MsgDataItem at that position.
 */
class MessageInteractionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that adapter positions index directly. Change it only through the methods
     * below, so RecyclerView receives a notify call that matches each change.
     */
    private val msgList: ArrayList<MsgDataItem> = arrayListOf()
    /**
     * Uses the device's default locale. It is handed to TimeUtils.formatChatTime on every bind.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
    /**
     * Captured once when the adapter is built, so every row's time is formatted against this same
     * instant rather than the bind time.
     */
    private val today = Date()

    /**
     * Read during binding for iNewMsgCount and passed on to the holder binders. When it is null,
     * the unread dot is left as it was and the jump ids fall back to -1.
     */
    var msgSession: MsgSession? = null
    /**
     * Nullable, so every click is a no-op until a listener is assigned.
     */
    var listener: OnMessageInteractionClickListener? = null

    /**
     * viewType is ignored because every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_interaction_item, parent, false)
        return MessageInteractionViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding stops without touching any view when msgItem is null or msgDataType is not a
        // MsgCommType.
        val msgDataItem = msgList[position]
        val item = msgDataItem.msgItem ?: return
        val commentType = (msgDataItem.msgDataType as? MsgCommType) ?: return
        val senderInfo = commentType.tSrcUser
        val senderAttribute = commentType.tSrcUserAttribute
        val msgType = commentType.iMsgType
        // The cast always holds, because onCreateViewHolder only ever creates this holder type.
        holder as MessageInteractionViewHolder

        holder.avatarView.run {
            // A missing sender or missing URLs become empty strings instead of null.
            loadAvatar(
                senderInfo?.sAvatarUrl ?: "",
                senderInfo?.sAvatarBoxUrl ?: ""
            )
        }
        holder.nameView.run {
            text = senderInfo?.sNickName
        }

        // An empty formatted time hides the date view; otherwise it is shown with the text.
        val time = TimeUtils.formatChatTime(today, item.lTime, dateFormat)
        if (CommonUtil.isNullOrEmpty(time)) {
            holder.dateView.visibility = View.GONE
        } else {
            holder.dateView.visibility = View.VISIBLE
            holder.dateView.run {
                text = time
            }
        }
        // New messages sit at the top, so the dot marks the first iNewMsgCount positions. With
        // iNewMsgCount = 3, rows 0, 1 and 2 show the dot and row 3 onward hide it.
        msgSession?.run {
            //小红点，是否新消息时的标记
            holder.unreadHotView.visibility =
                if (position < iNewMsgCount) View.VISIBLE else View.GONE
        }

        // The whole block runs inside runCatching, so a value that is not a number (for example
        // "royalLevel" = "abc") throws at toInt. The remaining steps are skipped silently, and
        // views not yet set keep their earlier state.
        commentType.mBizData?.run {
            kotlin.runCatching {
                val captain = get("royalLevel")
                // Stays 0 when the key is absent or empty, which sends control to the branch that
                // hides the decoration.
                var level = 0
                if (!TextUtils.isEmpty(captain)) {
                    level = captain!!.toInt()
                }
                if (level > 0) {
                    // Caps the level at 5. Pooled bitmaps are keyed "NobleVIP_1" to "NobleVIP_5",
                    // and the fallback indexes getNobleIconUrls() with the same 1..5 value.
                    if (level > 5) {
                        level = 5
                    }
                    // A pooled bitmap is reused only if it still exists and has not been recycled;
                    // otherwise the icon is fetched by URL as a circle.
                    var bitmap: Bitmap? =
                        BitmapPoolUtil.getInstance()
                            .getBitmap("NobleVIP_$level")
                    if (bitmap != null && !bitmap.isRecycled()) {
                        holder.vipDecorationView.setImageBitmap(bitmap)
                    } else {
                        val url =
                            NobleVipStyleUtil.getNobleIconUrls()[level]
                        ImageLoadManager.getInstance()
                            .with(holder.itemView.context).url(url)
                            .asCircle()
                            .into(holder.vipDecorationView)
                    }
                    holder.vipDecorationView.visibility = View.VISIBLE
                } else {
                    holder.vipDecorationView.visibility = View.GONE
                }
                // Parsed the same way as the level above. Any positive value shows
                // NiMoUserLevelView and passes it the number; zero or a missing key hides it.
                var userLevel = get("userLevel")
                var lv = 0
                if (!TextUtils.isEmpty(userLevel)) {
                    lv = userLevel!!.toInt()
                }
                if (lv > 0) {
                    holder.userLevelView.visibility = View.VISIBLE
                    holder.userLevelView.updateLevel(lv)
                } else {
                    holder.userLevelView.visibility = View.GONE
                }
            }
        } ?: run {
            // This branch runs only when mBizData is null, because run returns the non-null Result
            // from runCatching. Both badges are then hidden.
            holder.vipDecorationView.visibility = View.GONE
            holder.userLevelView.visibility = View.GONE
        }
        // The author label takes precedence. When iIsAuthor and iIsFollowing are both 1, only the
        // author text is shown.
        if (senderAttribute != null && senderAttribute.iIsAuthor == 1) {
            holder.userLabelView.visibility = View.VISIBLE
            holder.userLabelView.text = holder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_18)
        } else if (senderAttribute != null && senderAttribute.iIsFollowing == 1) {
            holder.userLabelView.visibility = View.VISIBLE
            holder.userLabelView.text = holder.itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_17)
        } else {
            holder.userLabelView.visibility = View.GONE
        }
        // The name's max width is the screen width minus a fixed 180dp, minus the width of each
        // badge that is visible. For example, on a 1080px screen at density 3, 1080 − 540 = 540.
        // With the decoration (60) and the level (81) visible it drops to 399. This step reads
        // visibilities, so it must run after the badge steps above.
        var nameSize = CommonUtil.getScreenWidth(NiMoApplication.getContext()) - ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp180)
        if(holder.vipDecorationView.visibility == View.VISIBLE){
            nameSize -= ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp20)
        }
        if(holder.userLevelView.visibility == View.VISIBLE){
            nameSize -= ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp27)
        }
        if(holder.userLabelView.visibility == View.VISIBLE){
            nameSize -= ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp50)
        }
        holder.nameView.maxWidth = nameSize
        // Types 274 and 275 take the follow binder, and the listed reply/like types take the reply
        // binder. Any other type calls neither, so its label, content and quick button are not set
        // here.
        when (msgType) {
            274, 275 -> {
                // 关注类消息
                holder.bindFollowButton(msgSession, item, commentType, this.listener)
            }
            177,
            265,
            272,
            251,
            252,
            253,
            254,
            276 -> {
                // 回复、点赞类消息
                holder.bindReplyButton(msgSession, item, commentType, this.listener)
            }
        }
        // Re-installed on every bind so that the handler captures this row's sender and not the
        // sender of a recycled row.
        holder.avatarView.setOnClickListener { _ ->
            listener?.onUserClick(senderInfo.lUserId)
        }

        holder.nameView.setOnClickListener { _ ->
            listener?.onUserClick(senderInfo.lUserId)
        }
    }

    override fun getItemCount() = msgList.size

    /**
     * 页面replace数据
     */
    fun replaceItems(items: ArrayList<MsgDataItem>) {
        // Full reset. The whole list is replaced and redrawn.
        msgList.clear()
        msgList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 数据添加到头部
     */
    fun prependItems(msgDataItems: ArrayList<MsgDataItem>) {
        // New items go in at index 0, and the notified range is 0 to their count, so existing rows
        // shift down. Items prepended this way are the ones the unread dot counts from the top.
        val insert = msgDataItems.size
        msgList.addAll(0, msgDataItems)
        notifyItemRangeInserted(0, insert)
    }

    /**
     * 添加指定的消息
     *
     * @param msgDataItems msgDataItems
     */
    fun appendItems(msgDataItems: ArrayList<MsgDataItem>) {
        // The insert range starts at the old size, which is read before addAll.
        val start = msgList.size
        val insert = msgDataItems.size
        msgList.addAll(msgDataItems)
        notifyItemRangeInserted(start, insert)
    }

    /**
     * The parameter shadows the adapter's msgSession property, and this method does not assign
     * that property. Each MsgItem is wrapped through MsgDataItem.write and the results are
     * prepended in their session order. A null or empty vMsgItem inserts nothing and falls back to
     * notifyDataSetChanged.
     */
    fun addSessionMessages(msgSession: MsgSession) {
        val newMsgList = arrayListOf<MsgDataItem>()
        msgSession.vMsgItem?.apply {
            for (i in 0 until size) {
                val msgItem = this[i]
                MsgDataItem().apply {
                    write(msgItem)
                    newMsgList.add(this)
                }
            }
        }
        val count = newMsgList.size
        msgList.addAll(0, newMsgList)
        if (count > 0) {
            notifyItemRangeInserted(0, count)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        msgList.clear()
        notifyDataSetChanged()
    }

    /**
     * 查找源消息id对应的位置，找不到返回-1
     */
    fun indexOfSrcMsgId(srcMsgId: Long): Int {
        // Returns -1 at once for a non-positive id or an empty list. Otherwise it scans linearly,
        // and with duplicate ids the first match wins.
        if (srcMsgId > 0L && msgList.size > 0) {
            for (i in 0 until msgList.size) {
                if (msgList[i].msgItem.lSrcMsgId == srcMsgId) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 更新指定用户的关注状态并刷新对应的item
     */
    fun updateFollowState(userId: Long, iIsFollowSrc: Int) {
        // Changes iIsFollowSrc in place on every row whose sender matches, so duplicate senders
        // all update. Each matching row is rebound through notifyItemChanged, even when
        // tSrcUserAttribute is null and nothing was written.
        val size = msgList.size
        for (i in 0 until size) {
            val msgDataItem = msgList[i]
            if (msgDataItem.msgItem == null) {
                continue
            }
            val commType = msgDataItem.msgDataType as? MsgCommType ?: continue
            if (commType.tSrcUser?.lUserId == userId) {
                commType.tSrcUserAttribute?.iIsFollowSrc = iIsFollowSrc
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Callbacks from row taps. onFollowClick and onUnfollowClick come from the follow binder,
     * onReplyClick and onUserNameClick from the reply binder, and onUserClick from the avatar and
     * name.
     */
    interface OnMessageInteractionClickListener {
        /**
         * 关注userId
         * @param userId 对方id
         */
        fun onFollowClick(msgId: Long, userId: Long)

        /**
         * 取消关注userId
         *
         * @param userId 对方id
         */
        fun onUnfollowClick(msgId: Long, userId: Long)

        /**
         * 回复按钮点击事件
         *
         * @param targetAvatarUrl 对方的头像
         * @param targetNick 对方nickName
         * @param actionUrl url
         */
        fun onReplyClick(
            targetAvatarUrl: String,
            targetNick: String,
            actionUrl: String,
            targetVideoType: Int
        )

        /**
         * Called from the reply binder's quick button when the message type left commentType at
         * -1.
         */
        fun onUserNameClick(userId: Long)

        fun onUserClick(userId: Long)
    }

    /**
     * All child views are looked up once at creation and held for reuse across binds.
     */
    class MessageInteractionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!
        val unreadHotView: TextView = itemView.findViewById(R.id.tv_unread_hot)!!
        val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        val vipDecorationView: ImageView = itemView.findViewById(R.id.imv_vip_decoration)!!
        val userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)!!
        val userLabelView: TextView = itemView.findViewById(R.id.tv_user_label)!!
        val dateView: TextView = itemView.findViewById(R.id.tv_date)!!
        val messageLabelView: TextView = itemView.findViewById(R.id.tv_message_label)!!
        val messageTitleView: TextView = itemView.findViewById(R.id.tv_message_title)!!
        val coverPictureView: ImageView = itemView.findViewById(R.id.iv_cover_picture)!!
        val videoIconView: ImageView = itemView.findViewById(R.id.iv_video)!!
        val messageContentView: TextView = itemView.findViewById(R.id.tv_message_content_text)!!
        val quickBtnLayout: RelativeLayout = itemView.findViewById(R.id.rlt_quick_btn_layout)!!
        val quickBtnIcon: ImageView = itemView.findViewById(R.id.iv_quick_btn)!!
        val quickBtnLabel: TextView = itemView.findViewById(R.id.tv_quick_btn_label)!!

        /**
         * 关注类消息：按钮显示“关注”或“已关注”状态。
         */
        fun bindFollowButton(
            msgSession: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?
        ) {
            // Only 274 and 275 reach this method, so the else branch covers 275.
            messageLabelView.text = if (msgCommType.iMsgType == 274) {
                itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_5)
            } else {
                itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_6)
            }
            quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_follow)
            val msgUserAttribute = msgCommType.tSrcUserAttribute
            // A null attribute counts as not following, which gives the follow style and label.
            if (msgUserAttribute != null && msgUserAttribute.iIsFollowSrc == 1) {
                quickBtnLayout.background =
                    itemView.context.getDrawable(com.dallevex.nimo.R.drawable.bg_imessage_quick_btn_common_radius12)
                quickBtnLabel.text = itemView.context.getString(com.dallevex.nimo.R.string.app_usercard_followed)
            } else {
                quickBtnLayout.background =
                    itemView.context.getDrawable(com.dallevex.nimo.R.drawable.bg_imessage_quick_btn_follow_radius12)
                quickBtnLabel.text = itemView.context.getString(com.dallevex.nimo.R.string.app_usercard_follow)
            }
            // The follow state is read when the button is tapped, not when it is bound. After
            // updateFollowState changes iIsFollowSrc, the same handler fires the other callback.
            // The tracked "result" records which action fired.
            quickBtnLayout.setOnClickListener { _ ->
                val trackEvent = HashMap<String, String>()
                if (msgUserAttribute.iIsFollowSrc == 1) {
                    listener?.onUnfollowClick(
                        msgItem.lMsgId,
                        msgCommType.tSrcUser.lUserId
                    )
                    trackEvent["result"] = "unfollow"
                } else {
                    listener?.onFollowClick(
                        msgItem.lMsgId,
                        msgCommType.tSrcUser.lUserId
                    )
                    trackEvent["result"] = "follow"
                }
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "usr/click/message_followers_followbutton",
                    trackEvent
                )
            }
            // Follow rows hide the title and the video icon. They also clear the row click,
            // dropping any detail-jump handler that bindReplyButton left on a recycled holder.
            messageTitleView.visibility = View.GONE
            videoIconView.visibility = View.GONE
            quickBtnLayout.visibility = View.VISIBLE
            itemView.setOnClickListener(null)
        }

        /**
         * 处理“回复”、“点赞”类型的消息
         */
        fun bindReplyButton(
            msgSession: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?
        ) {
            // Stays -1 unless a case sets it to 1 or 3. The value is passed to onReplyClick as
            // targetVideoType, and -1 sends the quick button to onUserNameClick instead.
            var commentType = -1
            val msgType = msgCommType.iMsgType
            val senderInfo = msgCommType.tSrcUser
            // The 177, 265, 272 and 251 cases always show a reply button. The 252, 253, 254 and
            // 276 cases leave the icon and visibility to bindLikeState.
            when (msgType) {
                177 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_8)
                    quickBtnLabel.text = itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_10)
                    quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_comment_reply)
                    commentType = 1
                    quickBtnLayout.visibility = View.VISIBLE
                }
                265 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_9)
                    quickBtnLabel.text = itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_10)
                    quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_comment_reply)
                    commentType = 1
                    quickBtnLayout.visibility = View.VISIBLE
                }
                272 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_15)
                    quickBtnLabel.text = itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_10)
                    quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_comment_reply)
                    commentType = 3
                    quickBtnLayout.visibility = View.VISIBLE
                }
                251 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_7)
                    quickBtnLabel.text = itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_10)
                    quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_comment_reply)
                    commentType = 3
                    quickBtnLayout.visibility = View.VISIBLE
                }
                252 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_12)
                    quickBtnLabel.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_14)
                    bindLikeState(msgCommType)
                }
                253 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_13)
                    quickBtnLabel.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_14)
                    bindLikeState(msgCommType)
                }
                254 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_11)
                    quickBtnLabel.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_14)
                    bindLikeState(msgCommType)
                }
                276 -> {
                    messageLabelView.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_11)
                    quickBtnLabel.text =
                        itemView.context.resources.getString(com.dallevex.nimo.R.string.im_interact_14)
                    bindLikeState(msgCommType)
                }
            }
            // Always the common background here, which overwrites the follow style a recycled
            // holder may still carry.
            quickBtnLayout.background =
                    itemView.context.getDrawable(com.dallevex.nimo.R.drawable.bg_imessage_quick_btn_common_radius12)
            // A null map becomes empty, so each lookup below returns null instead of failing.
            val bizData = msgCommType.mBizData ?: emptyMap<String, String>()
            val sPic = msgCommType.sPic
            // A non-empty picture switches the row to image mode. The video icon appears only when
            // "isVideoPic" is "1"; a missing key counts as "0".
            if (sPic.isNotEmpty()) {
                videoIconView.visibility =
                    if (bizData["isVideoPic"] ?: "0" == "1") View.VISIBLE else View.GONE
                // Loads the picture with URL replacement, a placeholder and 4dp rounded corners.
                ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .imageRequestUrlReplace(
                        ImageRequestUrlReplaceImpl.getInstance() as ImageRequestUrlReplace)
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp4))
                    .url(msgCommType.sPic)
                    .into(coverPictureView)
                messageContentView.visibility = View.GONE
                coverPictureView.visibility = View.VISIBLE
            } else {
                // Text mode. A missing "previewContent" sets null text, which shows as empty.
                videoIconView.visibility = View.GONE
                messageContentView.text = bizData["previewContent"]
                messageContentView.visibility = View.VISIBLE
                coverPictureView.visibility = View.GONE
            }
            // The title line is shown only when "sourceContent" exists in the map.
            if (bizData["sourceContent"] == null) {
                messageTitleView.visibility = View.GONE
            } else {
                messageTitleView.visibility = View.VISIBLE
                messageTitleView.text = bizData["sourceContent"]
            }
            // Reply types pass the sender's avatar and nick (empty when the sender is null),
            // sAction and commentType to onReplyClick. Like types call onUserNameClick with the
            // sender id. Both paths then record the reply-button event.
            quickBtnLayout.setOnClickListener { _ ->
                if (commentType != -1) {
                    LogUtil.error(
                        "MessageSessionViewModel",
                        "action :" + msgCommType.sAction + " commentType:" + commentType
                    )
                    listener?.onReplyClick(
                        senderInfo?.sAvatarUrl ?: "",
                        senderInfo?.sNickName ?: "",
                        msgCommType.sAction,
                        commentType
                    )
                } else {
                    listener?.onUserNameClick(msgCommType.tSrcUser.lUserId)
                }
                trackReplyClick(msgType)
            }
            // The row tap passes session id, session type (both -1 when msgSession is null),
            // message id and the comm data to MessageJumpHelper, then records the detail event.
            itemView.setOnClickListener { v ->
                MessageJumpHelper.Builder(v.context)
                    .setMsgId(msgSession?.lId ?: -1)
                    .setMsgType(msgSession?.iSessionType ?: -1)
                    .setContentId(msgItem.lMsgId)
                    .setMsgComm(msgCommType)
                    .jump()
                trackDetailClick(msgType)
            }
        }

        /**
         * Hides the quick button when the sender is the logged-in user, compared by udbUserId;
         * otherwise it shows the like icon.
         */
        private fun bindLikeState(msgCommType: MsgCommType) {
            if (msgCommType.tSrcUser.lUserId != UserMgr.getInstance().udbUserId) {
                quickBtnIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_imessage_like_msg)
                quickBtnLayout.visibility = View.VISIBLE
            } else {
                quickBtnLayout.visibility = View.GONE
            }
        }

        /**
         * Maps each reply/like type to an event key and a "type" parameter. 272 sends the key with
         * no parameter.
         */
        fun trackReplyClick(msgType: Int) {
            val map = HashMap<String, String>()
            var key = ""
            when (msgType) {
                253 -> {
                    key = "usr/click/message_like_chatbutton"
                    map["type"] = "video"
                }
                254 -> {
                    key = "usr/click/message_like_chatbutton"
                    map["type"] = "comment"
                }
                177 -> {
                    key = "usr/click/message_comment_replybutton"
                    map["type"] = "video"
                }
                265 -> {
                    key = "usr/click/message_comment_replybutton"
                    map["type"] = "comment"
                }
                251 -> {
                    key = "usr/click/message_comment_replybutton"
                    map["type"] = "post"
                }
                252 -> {
                    key = "usr/click/message_like_chatbutton"
                    map["type"] = "post"
                }
                272 -> {
                    key = "usr/click/message_at_replybutton"
                }
                276 -> {
                    key = "usr/click/message_like_chatbutton"
                    map["type"] = "comment"
                }
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(key, map)
        }

        /**
         * Mirrors trackReplyClick for taps on the row body. It is called only from the row click
         * set in bindReplyButton.
         */
        fun trackDetailClick(msgType: Int) {
            val map = HashMap<String, String>()
            var key = ""
            when (msgType) {
                253 -> {
                    key = "usr/click/message_like_detail"
                    map["type"] = "video"
                }
                254 -> {
                    key = "usr/click/message_like_detail"
                    map["type"] = "video"
                }
                177 -> {
                    key = "usr/click/message_comment_detail"
                    map["type"] = "video"
                }
                265 -> {
                    key = "usr/click/message_comment_detail"
                    map["type"] = "comment"
                }
                251 -> {
                    key = "usr/click/message_comment_detail"
                    map["type"] = "post"
                }
                252 -> {
                    key = "usr/click/message_like_detail"
                    map["type"] = "post"
                }
                272 -> {
                    key = "usr/click/message_at_detail"
                }
                276 -> {
                    key = "usr/click/message_like_detail"
                    map["type"] = "comment"
                }
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(key, map)
        }
    }
}
