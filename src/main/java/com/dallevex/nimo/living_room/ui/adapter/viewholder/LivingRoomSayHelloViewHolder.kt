/*
 * Shows a say-hello line in the living-room chat and lets the viewer send a say-hello request to
 * the current anchor. bindMessage stores the MessageNotice and message id in fields, sets the
 * avatar and the message margin, builds the styled text through buildMessageText, wires the say-hi
 * button and logs a show event. buildMessageText and the click listeners read the stored notice,
 * so they only work after bindMessage has set it. A tap on the button goes to sendSayHello, which
 * calls SayHelloService on an IO thread and handles the reply on the main thread, logging success
 * through trackSayHelloSuccess.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingPublicAtEvent
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.widget.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.SayHelloService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.nimobase.UidNickName
import com.calnorel.wup.sayhellobase.SayHelloReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * 直播间say hello消息
 */
class LivingRoomSayHelloViewHolder(context: Context?, itemView: View, viewType: Int) : BaseLivingRoomViewHolder(context, itemView, viewType) {

    private val avatarView: AvatarView = itemView.findViewById(R.id.avatar)!!
    private val messageView: TextView = itemView.findViewById(R.id.tv_show_chat_msg)!!
    private val sayHiView: FrameLayout = itemView.findViewById(R.id.fl_say_hi)!!
    /**
     * The left margin from the inflated layout, read once at construction so it can be put back
     * when a recycled holder shows the avatar again after a bind that set the margin to 0.
     */
    private val messageLeftMargin: Int = (messageView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin

    /**
     * The notice of the message last bound; the click listeners read this field when tapped, not
     * when set, so they always act on the current message of a recycled holder.
     */
    private var notice: MessageNotice? = null
    /**
     * Passed to appendDecorations together with the notice when the prefix and suffix decorations
     * are built.
     */
    private var messageId: Long = 0

    /**
     * Runs once per holder, not on each bind.
     */
    init {
        CommonUtil.applyRtlLayout(itemView, true)
    }

    /**
     * Does nothing unless the event data is a MessageNotice with a non-null tUserInfo; in that
     * case the views keep what the previous bind left in them.
     */
    override fun bindMessage(messageEvent: LivingRoomMessageEvent<*>) {
        notice = messageEvent.data as? MessageNotice
        messageId = messageEvent.msgId
        notice?.let {
            if (it.tUserInfo != null) {
                // The hidden-avatar setting is read from LivingRoomChatWithAvatarViewHolder, so
                // this holder follows the same choice as the chat lines with avatars.
                if (LivingRoomChatWithAvatarViewHolder.isAvatarHidden()) {
                    avatarView.visibility = View.GONE
                    val layoutParams = messageView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = 0
                    // Assigning the params back makes the view lay itself out again with the new
                    // margin.
                    messageView.layoutParams = layoutParams
                    (messageView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
                } else {
                    // Both branches set the visibility and the margin, because a recycled holder
                    // may still carry the other mode.
                    avatarView.visibility = View.VISIBLE
                    val layoutParams = messageView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = messageLeftMargin
                    messageView.layoutParams = layoutParams
                    avatarView.setOnClickListener {
                        notice!!.let {
                            if (it.tUserInfo != null) {
                                BaseLivingRoomViewHolder.onNicknameClicked(it.tUserInfo.lUid, 1, isShowMode())
                            }
                        }
                    }
                    // A long press posts a LivingPublicAtEvent with the sender's uid and nickname,
                    // but only when the nickname is not empty; returning true consumes the long
                    // press.
                    avatarView.setOnLongClickListener {
                        notice!!.let {
                            if (it.tUserInfo != null) {
                                if (!TextUtils.isEmpty(it.tUserInfo.sNickName)) {
                                    val name = UidNickName(it.tUserInfo.lUid, it.tUserInfo.sNickName)
                                    EventBusManager.postIfSubscribed(LivingPublicAtEvent(name))
                                }
                            }
                        }
                        true
                    }
                    if (it.sAvatar != null) {
                        // The avatar box URL falls back to an empty string when the box or its URL
                        // is null. When sAvatar is null no load is made.
                        avatarView.loadAvatar(it.sAvatar, if (it.tAvatarBox == null) "" else if (it.tAvatarBox.sAvatarBoxUrl == null) "" else it.tAvatarBox.sAvatarBoxUrl)
                    }
                }
                // Fake bold is set on the paint, so it applies to the whole text, badges and
                // content included.
                messageView.paint.isFakeBoldText = true
                // The text is rebuilt on every bind from the stored notice.
                buildMessageText()

                sayHiView.setOnClickListener { sendSayHello() }

                // A show event with the notice content is logged each time a message is bound, not
                // once per message.
                var map: MutableMap<String, String> = HashMap()
                map.put("content", notice!!.sContent)
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/sayhi", map)
            }
        }

    }

    private fun buildMessageText() {
        notice!!.let {
            val content = it.sContent
            var nickName = truncateName(it.tUserInfo.sNickName)
            // An empty or null result becomes "", so the append and nickName.length below do not
            // fail.
            if (TextUtils.isEmpty(nickName)) {
                nickName = ""
            }
            val uid = it.tUserInfo.lUid
            val builder = SpannableStringBuilder("")
            val anchorId = LivingRoomManager.getInstance().anchorId
            // The badge is added only when the sender's uid equals the anchor id of the current
            // room.
            if (anchorId == it.tUserInfo.lUid) {
                appendAnchorBadge(builder)
            }

            if (it.vDecorationPrefix != null) {
                if (it.vDecorationPrefix.size > 0) {
                    appendDecorations(it, messageId, false, builder, messageView, null)
                }
            }

            // Start of the nickname, after any badge and prefix decorations. For example, if they
            // take 4 characters and the nickname is "Ann", the clickable range is 4 to 7; the
            // suffix decorations and ": " after it fall outside that range.
            val tsLenth = builder.length
            builder.append(nickName)

            if (it.vDecorationSuffix != null) {
                if (it.vDecorationSuffix.size > 0) {
                    appendDecorations(it, messageId, true, builder, messageView, null)
                }
            }

            builder.append(": ")
            // The span covers the nickname only, and uses that range and colour.
            appendClickableNickname(nickName, ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.color_ffb44a), uid, 1, builder, tsLenth, tsLenth + nickName.length)
            appendSelfNickName(builder)

            builder.append(" ").append(content)
            messageView.text = builder
            // Spans that react to taps or long presses only get touch events when the TextView has
            // a movement method.
            val longClickLinkMovementMethod = LongClickLinkMovementMethod.getInstance()
            messageView.movementMethod = longClickLinkMovementMethod
        }
    }

    fun appendSelfNickName(spannableString: SpannableStringBuilder) {
        if (UserMgr.getInstance().userInfo != null && !TextUtils.isEmpty(UserMgr.getInstance().userInfo.nickName)) {
            val content = "@" + UserMgr.getInstance().userInfo.nickName
            val start = spannableString.length
            val end = content.length
            spannableString.append(content)
            spannableString.setSpan(ForegroundColorSpan(ResourceUtils.getColor5(context, com.dallevex.nimo.R.color.common_text_diamond)), start, start + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Returns at once when the user is not logged in, before the click event is logged or a
     * request is sent.
     */
    private fun sendSayHello() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            return
        }

        var map: MutableMap<String, String> = HashMap()
        map.put("content", notice!!.sContent)
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/sayhi", map)

        val req = SayHelloReq()
        // The request targets whichever anchor LivingRoomManager holds when the button is tapped.
        req.lAnchorUID = LivingRoomManager.getInstance().anchorId
        req.tUser = RepositoryUtil.buildUserId()

        NS.get(SayHelloService::class.java)
                .sayHelloToAnchor(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Code 0 is logged as success and code 313 shows a toast with a string
                            // resource; any other code gets no feedback.
                            if (it.iCode == 0) {
                                trackSayHelloSuccess()
                                LogUtil.debug("LivingRoomSayHelloViewHolder", "say hello success")
                            } else if (it.iCode == 313) {
                                ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.sayhi_text2))
                            }
                        }, {
                    // A failed request, for example a network error, shows the generic error
                    // toast.
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.unknown_error_tips_text)
                }
                )
    }

    /**
     * Logs the success event with the badge state ("1" when a badge is worn, else "2"), token
     * state, room source, discovery source, session id and anchor uid, all read from the managers
     * when the event is logged.
     */
    private fun trackSayHelloSuccess() {
        var map: MutableMap<String, String> = HashMap()
        map.put("type", "sayhi")
        map.put("way", "game")
        map.put("fan", if (UserMgr.getInstance().getBadgeBean().wear) "1" else "2")
        map.put("effect", UserMgr.getInstance().getTokenState().toString() + "")
        val from = LivingRoomManager.getInstance().roomSource
        map.put("from", from)
        val dataSource = LivingRoomManager.getInstance().discoveryFrom
        map.put("datasource", dataSource)
        map.put("category_id", LivingRoomManager.getInstance().sessionId.toString() + "")
        map.put("stream_uid", LivingRoomManager.getInstance().anchorId.toString() + "")
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_talk_success", map)
    }
}
