/*
 * Feeds a RecyclerView on the home page with live-room cards and special cards. setData replaces
 * the card list and updateData appends to it, and both keep only card types 1, 4 and 5; setData
 * can also replace a separate banner list and resets the current banner page index.
 * getItemViewType chooses a view type from the card type, the first live room's templateType, or
 * the first localRedirect's type; onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder dispatches on the holder's class to a bind method. Bind methods fill views,
 * attach clicks that forward to the registered OnItemViewClickListener, and send exposure reports
 * through HomeDataReport. Banner paging goes through one shared AdBannerHelper, which is
 * re-pointed at the holder being bound before each refresh.
 */
package com.dallevex.nimo.home.ui.newhome

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.home.R as HomeR
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.common.widget.tagview.NewAITagLayout
import com.dallevex.nimo.common.widget.tagview.NewEventTagLayout
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setRoundCornersWithOffset
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityLabelView
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager

import java.util.ArrayList
import java.util.HashMap

/**
 * 类功能描述:
 * 直播卡片的适配器
 */
class HomeNewRecyclerViewAdapter(private var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives room, cover and card clicks from every bind method; while it is null, clicks are
     * dropped.
     */
    private var itemViewClickListener: OnItemViewClickListener? = null

    /**
     * Held only for the getter and the two setters below.
     */
    private var gameGridScrollListener: OnGameGridScrollListener? = null

    // 卡片数据
    private val cards = ArrayList<Card>()

    // banner数据
    private val banners = ArrayList<BaseBannerBean>()

    /**
     * Read once from the application resources. Used as the corner radius of live cards, and
     * halved for the event tag corners. Example: if dp12 resolves to 36 px, covers get 36 px
     * corners and event tags get 18 px.
     */
    private val cardMargin: Int =
        NiMoApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()

    // AI标签圆角
    private val bannerSpacing: Float = NiMoApplication.getContext().resources.getDimension(R.dimen.dp3)

    /**
     * Captured once at construction, so anchor-name gravity and AI tag corners use the direction
     * at that time; the event tag corner choice asks CommonUtil again on each bind.
     */
    private val isRtl = CommonUtil.isRtlLayout()

    /**
     * Separate URL rewriters for the screenshots of show cards and game cards, each passed to
     * ImageLoadManager for its own card kind.
     */
    private var showImageUrlReplace = ImageRequestUrlReplaceImpl()
    private var gameImageUrlReplace = ImageRequestUrlReplaceImpl()

    /**
     * Used only for voice-room seat avatar images; the init block below sizes it to 30 by 30.
     */
    private var bannerImageUrlReplace: ImageRequestUrlReplaceImpl? = ImageRequestUrlReplaceImpl()

    /**
     * Property initializers and init blocks run in declaration order, so bannerImageUrlReplace
     * already exists when this block chains the size setters.
     */
    init {
        bannerImageUrlReplace?.setWidth(30)?.setHeight(30)
    }

    /**
     * Needs a non-null context at construction, because the !! throws a NullPointerException
     * otherwise. One helper serves every banner holder, and updateBannerItem re-targets it on each
     * bind.
     */
    private var adBannerHelper: AdBannerHelper = AdBannerHelper(context!!)

    // 当前banner index
    private var bannerIndex = 0

    /**
     * Writes the same field as setOnItemViewClickListener, so the last call of either one wins.
     */
    fun setItemViewClickListener(clickListener: OnItemViewClickListener?) {
        itemViewClickListener = clickListener
    }

    fun getItemViewClickListener(): OnItemViewClickListener? {
        return itemViewClickListener
    }

    /**
     * Writes the same field as setOnGameGridScrollListener, but also accepts null so the listener
     * can be cleared.
     */
    fun setGameGridScrollListener(listener: OnGameGridScrollListener?) {
        gameGridScrollListener = listener
    }

    fun getGameGridScrollListener(): OnGameGridScrollListener? {
        return gameGridScrollListener
    }

    /**
     * Empties only the card list; banners and bannerIndex keep their values until the next
     * setData.
     */
    fun clearData() {
        cards.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces all cards with the supported ones from the response. If the response or its card
     * list is null, nothing changes, not even the banners. Example: cards of types 1, 3 and 4 plus
     * a null card leave only the type-1 and type-4 cards.
     */
    fun setData(data: GetFeedHomeData?) {
        data?.getGetFeedHomeListRsp()?.dataList?.cardList?.let { cardList ->
            cards.clear()
            val filterList = ArrayList<Card>().also {
                for (card in cardList) {
                    // A null card falls back to VIEW_TYPE_EMPTY, which isSupportedCardType
                    // rejects, so null entries never reach cards.
                    if (isSupportedCardType(card?.cardType ?: VIEW_TYPE_EMPTY)) {
                        it.add(card)
                    }
                }
            }
            cards.addAll(filterList)
            // Set when the first card has type 4 and its first redirect carries at least one
            // banner view; the result goes to the log line below.
            var hasBanner = false
            if (cards.size > 0) {
                val card1 = cards[0]
                if (card1 != null && card1.localRedirect != null && card1.localRedirect.size > 0) {
                    val lr1 = card1.localRedirect[0]
                    if (lr1 != null && card1.cardType == 4 &&
                        lr1.bannerViewList != null && lr1.bannerViewList.size > 0
                    ) {
                        hasBanner = true
                    }
                }
            }
            LogUtil.info(
                TAG,
                "HomeNewRecyclerViewAdapter : setData size: ${cards.size}, hasBanner: $hasBanner"
            )
            // A null banner list leaves the previous banners in place, while a non-null one, even
            // an empty one, replaces them.
            val bannerList = data.getBannerList()
            if (bannerList != null) {
                banners.clear()
                banners.addAll(bannerList)
                LogUtil.info(TAG, "HomeNewRecyclerViewAdapter : setData banner size: ${banners.size}")
            }
            // Resetting to 0 makes the next banner bind start at the first page, because
            // updateBannerItem passes bannerIndex to updateAllBanner.
            bannerIndex = 0
            notifyDataSetChanged()
        }
    }

    /**
     * Appends another page of cards and notifies only the inserted range, so existing holders are
     * not rebound. Example: with 10 cards held and a page of 6 in which 2 are unsupported, 4 items
     * are inserted starting at position 10.
     */
    fun updateData(data: GetFeedHomeData?) {
        data?.getGetFeedHomeListRsp()?.dataList?.cardList?.let { cardList ->
            val positionStart = cards.size
            val itemCount = cardList.size
            if (itemCount > 0) {
                val filterList = ArrayList<Card>().also {
                    for (card in cardList) {
                        if (isSupportedCardType(card?.cardType ?: VIEW_TYPE_EMPTY)) {
                            it.add(card)
                        }
                    }
                }
                // If every card in the page is filtered out, nothing is added and nothing is
                // notified.
                if (!filterList.isNullOrEmpty()) {
                    cards.addAll(filterList)
                    if (itemCount > 0) {
                        // The logged itemCount is the unfiltered page size; the count passed to
                        // the notify call is filterList.size.
                        LogUtil.info(
                            TAG,
                            "HomeNewRecyclerViewAdapter updateData positionStart: $positionStart, itemCount: $itemCount"
                        )
                        // positionStart was read before addAll, so it equals the index of the
                        // first new card.
                        notifyItemRangeInserted(positionStart, filterList.size)
                    }
                } else {
                    LogUtil.info(
                        TAG,
                        "HomeNewRecyclerViewAdapter updateData filterList is null or empty"
                    )
                }
            } else {
                LogUtil.info(TAG, "HomeNewRecyclerViewAdapter updateData itemCount is 0")
            }
        }
    }

    /**
     * Hands the ad banners and their index list to AdBannerHelper with 0 as the third argument; no
     * notify is sent from here.
     */
    fun setAdData(adBannerList: List<BaseBannerBean>?, indexList: List<Int>?) {
        LogUtil.info(
            TAG, "HomeNewRecyclerViewAdapter : adBannerList size: ${adBannerList?.size}"
        )
        adBannerHelper.showAdBannerData(adBannerList, indexList, 0)
    }

    /**
     * Type 1 is a live card: it becomes a game card when its first room has templateType 1,
     * otherwise a show card. Type 4 is a special card, chosen by its first redirect type: 4 is
     * banner, 5, 6 or 7 is activity, 2 is new star, 1 is ranking. Every other case, including card
     * type 5 and a type-1 card without rooms, yields VIEW_TYPE_EMPTY. Example: type 4 with
     * redirect type 6 gives VIEW_TYPE_ACTIVITY.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < cards.size) {
            cards.get(position)?.let { card ->
                when (card.cardType) {
                    1 -> {
                        val liveRoomViewList = card.liveRoomView
                        if (liveRoomViewList != null && liveRoomViewList.size > 0) {
                            val roomView = liveRoomViewList.getOrNull(0)
                            if (roomView != null && roomView.templateType == 1) {
                                return VIEW_TYPE_GAME
                            } else {
                                return VIEW_TYPE_SHOW
                            }
                        } else {
                            return VIEW_TYPE_EMPTY
                        }
                    }

                    4 -> {
                        if (card.localRedirect != null && card.localRedirect.size > 0) {
                            // The size check above keeps get(0) in range; a null first entry falls
                            // back to the empty view.
                            val localRedirectData = card.localRedirect?.get(0) ?: return VIEW_TYPE_EMPTY
                            // 按跳转类型区分卡片样式
                            if (localRedirectData.type == 4) {
                                return VIEW_TYPE_BANNER
                            }
                            else if (localRedirectData.type == 5 ||
                                localRedirectData.type == 6 ||
                                localRedirectData.type == 7) {
                                return VIEW_TYPE_ACTIVITY
                            }
                            else if (localRedirectData.type == 2) {
                                return VIEW_TYPE_NEW_STAR
                            }
                            else if (localRedirectData.type == 1) {
                                return VIEW_TYPE_RANKING
                            }
                            return VIEW_TYPE_EMPTY
                        } else {
                            return VIEW_TYPE_EMPTY
                        }
                    }

                    else -> {
                        return VIEW_TYPE_EMPTY
                    }
                }
            }
        }
        // Reached for an out-of-range position or a null card. RecyclerView.Adapter's default
        // returns 0, which matches none of the constants and goes to the else branch of
        // onCreateViewHolder.
        return super.getItemViewType(position)
    }

    /**
     * New-star and ranking cards inflate the same layout. Only the holder class differs, and
     * bindRankCard uses that class to pick the background and the report type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SHOW -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_show_item_layout, parent, false)
                LiveShowViewHolder(itemView)
            }

            VIEW_TYPE_GAME -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_game_item_layout, parent, false)
                LiveGameViewHolder(itemView)
            }

            VIEW_TYPE_NEW_STAR -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_ranking_item_layout, parent, false)
                NewStarViewHolder(itemView)
            }

            VIEW_TYPE_RANKING -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_ranking_item_layout, parent, false)
                LiveRankingViewHolder(itemView)
            }

            VIEW_TYPE_ACTIVITY -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_activity_item_layout, parent, false)
                LiveActivityViewHolder(itemView)
            }

            VIEW_TYPE_BANNER -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_banner_layout, parent, false)
                BannerViewHolder(itemView)
            }

            VIEW_TYPE_EMPTY -> {
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_empty_layout, parent, false)
                EmptyViewHolder(itemView)
            }

            else -> {
                // Any view type not listed above inflates the empty layout.
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(HomeR.layout.home_new_empty_layout, parent, false)
                LiveShowViewHolder(itemView)
            }
        }
    }

    /**
     * Dispatches on the holder's class, not the view type, so each holder class maps to one bind
     * method. runCatching is inline, so the returns inside it leave onBindViewHolder; any
     * exception a bind throws is printed and swallowed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        runCatching {
            // Positions outside the current list and null cards leave the holder untouched.
            if (position < 0 || position >= cards.size) return
            if (cards[position] == null) return
            val card = cards[position]
            when (holder) {
                is LiveShowViewHolder -> {
                    bindLiveShow(position, holder, card)
                }

                is LiveGameViewHolder -> {
                    bindLiveGame(position, holder, card)
                }

                is NewStarViewHolder -> {
                    bindRankCard(position, holder, card)
                }

                is LiveRankingViewHolder -> {
                    bindRankCard(position, holder, card)
                }

                is BannerViewHolder -> {
                    updateBannerItem(position, holder, card)
                }

                is LiveActivityViewHolder -> {
                    bindActivityCard(position, holder, card)
                }

                is EmptyViewHolder -> {
                    // do nothing
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Fills a show card from its first live room: corners, screenshot, title, viewer count, anchor
     * info, top tags, voice-room seats and an exposure report. Returns early when the context is
     * null or the card has no rooms.
     */
    private fun bindLiveShow(
        position: Int,
        viewHolder: LiveShowViewHolder,
        card: Card?
    ) {
        if (card == null || context == null) return
        if ((card.liveRoomView?.size ?: 0) <= 0) return
        val roomInfo = card.liveRoomView?.getOrNull(0) ?: return
        runCatching {
            // The content, cover and default cover share the cardMargin radius; the mask uses the
            // offset variant with the same value.
            viewHolder.contentLayout?.setRoundCorners(cardMargin)
            viewHolder.cover?.setRoundCorners(cardMargin)
            viewHolder.defaultCover?.setRoundCorners(cardMargin)
            viewHolder.mask?.setRoundCornersWithOffset(cardMargin)

            // LivingRoomUtil derives the screenshot URL, and showImageUrlReplace rewrites it
            // before the image loads.
            val screenshotUrl = LivingRoomUtil.getLiveRoomScreenshotUrl(roomInfo)
            ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(showImageUrlReplace)
                .url(screenshotUrl)
                .into(viewHolder.cover)
            viewHolder.roomName?.setText(roomInfo.roomTheme ?: "")

            viewHolder.viewerCount?.text =
                NumberConvertUtil.formatCountWithSpacedK(roomInfo.getViewerNum())

            // Gravity follows isRtl, which was fixed when the adapter was built.
            viewHolder.anchorNameText?.setGravity(if (isRtl) Gravity.RIGHT else Gravity.LEFT)
            viewHolder.anchorNameText?.setText(roomInfo.anchorName)
            viewHolder.avatarView?.setAvatar(roomInfo.anchorAvatarUrl)
            viewHolder.tagNameText?.setText(roomInfo.roomTypeName)
            // The room-type tag and the whole card take different routes: the tag calls
            // onRoomClick with the room only, and the card calls onRoomViewClick with the view and
            // position.
            viewHolder.tagNameText?.setOnClickListener {
                onShowRoomClick(roomInfo, it)
            }
            viewHolder.contentLayout?.setOnClickListener {
                onShowCoverClick(position, roomInfo, it)
            }

            // 顶部标签 或 右上角标签 展示处理
            if (hasActivityLabel(roomInfo.activityLabelView) ||
                !TextUtils.isEmpty(roomInfo.superscriptText) ||
                roomInfo.microPKStatus == 1
            ) {
                // The event tag wins over the AI tag when the room has an activity label,
                // superscript text or microPKStatus 1, and only one of the two layouts is visible
                // at a time.
                viewHolder.aiTagLayout?.visibility = View.GONE
                viewHolder.eventTagLayout?.visibility = View.VISIBLE
                // clear() resets the layout first, because a recycled holder may still carry an
                // earlier room's tag. setCorners gets half of cardMargin and chooses 1005 or 1006
                // by the current layout direction.
                viewHolder.eventTagLayout?.clear()
                    ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                    ?.applyTag(
                        roomInfo.superscriptText,
                        roomInfo.superscriptType,
                        roomInfo.microPKStatus == 1
                    )
                    ?.setCorners(
                        cardMargin / 2,
                        if (!CommonUtil.isRtlLayout()) 1005 else 1006
                    )
                    ?.setActivityLabel(roomInfo.activityLabelView)
                    ?.refreshView()
            } else if (roomInfo.getCoverLabels() != null && roomInfo.coverLabels.size > 0 &&
                "B" == roomInfo.coverLabels[0].labelType
            ) {
                // AI标签
                viewHolder.eventTagLayout?.visibility = View.GONE
                // Shown only when the first cover label has labelType "B"; the single non-zero
                // radius moves to a different argument position between LTR and RTL.
                viewHolder.aiTagLayout?.visibility = View.VISIBLE
                viewHolder.aiTagLayout?.setAiLabel(roomInfo.coverLabels[0])
                if (!isRtl) {
                    viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, 0f, bannerSpacing)
                } else {
                    viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, bannerSpacing, 0f)
                }
            } else {
                // Both tag layouts are hidden so a recycled holder does not keep a previous room's
                // tag.
                viewHolder.eventTagLayout?.visibility = View.GONE
                viewHolder.aiTagLayout?.visibility = View.GONE
            }

            //语音房麦位布局展示
            if (roomInfo.meetingInfo != null &&
                roomInfo.meetingInfo.vSeat != null && roomInfo.meetingInfo.vSeat.size > 0
            ) {
                // The cast needs the empty-seat view to sit in a RelativeLayout; its marginStart
                // is set after the loop from the number of avatars.
                val layoutParams = viewHolder.emptySeatLayout?.layoutParams as RelativeLayout.LayoutParams
                var avatarCount = 0
                var emptySeatCount = 0
                // Walks the seats, counting loaded avatars and empty seats. Seats without user
                // info are skipped, an empty seat is one with status 0, and only seats with a
                // non-empty avatar URL get an image.
                for (i in roomInfo.meetingInfo.vSeat.indices) {
                    val livingRoomSeatInfo = roomInfo.meetingInfo.vSeat[i]

                    // 跳过没有用户信息的麦位
                    if (livingRoomSeatInfo == null ||
                        livingRoomSeatInfo.getTUserInfo() == null
                    ) {
                        continue
                    }
                    // 0号麦位替换为主播麦位
                    if (i == 0 && roomInfo.meetingInfo.tHostSeat != null) {
                        // When seat 0 has user info and a host seat exists, seat 0 is replaced by
                        // the host seat inside roomInfo itself. The swap therefore stays in cards,
                        // and the lines below read the host seat at index i.
                        roomInfo.meetingInfo.vSeat.removeAt(0)
                        roomInfo.meetingInfo.vSeat.add(
                            0,
                            roomInfo.meetingInfo.tHostSeat
                        )
                    }
                    // Checked again because seat i may now be the host seat, whose user info can
                    // differ from the seat it replaced.
                    if (roomInfo.meetingInfo.vSeat[i].getTUserInfo() == null) {
                        continue
                    }
                    if (roomInfo.meetingInfo.vSeat[i].getISeatStatus() == 0) {
                        emptySeatCount++
                    }
                    if (TextUtils.isEmpty(roomInfo.meetingInfo.vSeat[i].getTUserInfo().sAvatar)) {
                        continue
                    }
                    // The first two avatars fill the first two images, and every later avatar goes
                    // to the third image, so with four avatars the fourth replaces the third.
                    val avatarColumn: ImageView? = if (avatarCount == 0) {
                        viewHolder.avatarOneImage
                    } else if (avatarCount == 1) {
                        viewHolder.avatarTwoImage
                    } else {
                        viewHolder.avatarThreeImage
                    }
                    ImageLoadManager.getInstance()
                        .with(context)
                        .setAnimationType(3)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .imageRequestUrlReplace(bannerImageUrlReplace)
                        .url(roomInfo.meetingInfo.vSeat[i].getTUserInfo().sAvatar)
                        .into(avatarColumn)

                    // avatarCount stops at 3, the number of avatar slots.
                    if (avatarCount < 3) {
                        avatarCount++
                    }
                }
                // 展示麦位头像和空麦数量
                viewHolder.audioSeatLayout?.visibility = View.VISIBLE
                // Each avatar frame shows only when at least that many avatars were loaded.
                // Example: avatarCount 2 shows frames one and two and hides frame three.
                viewHolder.shapeAvatarThree?.visibility = if (avatarCount > 2) View.VISIBLE else View.GONE
                viewHolder.shapeAvatarTwo?.visibility = if (avatarCount > 1) View.VISIBLE else View.GONE
                viewHolder.shapeAvatarOne?.visibility = if (avatarCount > 0) View.VISIBLE else View.GONE
                // Places the empty-seat badge after the avatars at dp8 × (3 × avatarCount + 1).
                // Example: with dp8 at 8 px and 2 avatars, marginStart is 8 × 7 = 56 px; with no
                // avatars it is 8 px.
                layoutParams.marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.dp8) * (avatarCount * 3 + 1)
                viewHolder.seatCountText?.text = "" + emptySeatCount
                // The badge is hidden when no seat with user info has status 0.
                if (emptySeatCount == 0) {
                    viewHolder.emptySeatLayout?.visibility = View.GONE
                } else {
                    viewHolder.emptySeatLayout?.visibility = View.VISIBLE
                }
            } else {
                // Rooms without seats hide the whole seat area, so a recycled holder shows no old
                // seats.
                viewHolder.audioSeatLayout?.visibility = View.GONE
            }

            // 曝光上报
            val profileMap = HashMap<String, String>()
            // Sent on every bind, so a card scrolled back into view is reported again. anchorId
            // and roomType become strings, and a null strategy or source becomes an empty string.
            profileMap["recommenduser_id"] = roomInfo.anchorId.toString() + ""
            profileMap["category_id"] = roomInfo.roomType.toString() + ""
            profileMap["strategy"] = roomInfo.strategy ?: ""
            profileMap["datasource"] = roomInfo.source ?: ""
            HomeDataReport.trackFromPosition(
                "sys/pageshow/live/view",
                "new_home",
                position,
                profileMap
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Follows bindLiveShow for game cards, loading the screenshot through gameImageUrlReplace and
     * with no voice-room seat section. Here microPKStatus alone does not select the event tag,
     * though the PK flag is still passed to applyTag.
     */
    private fun bindLiveGame(
        position: Int,
        viewHolder: LiveGameViewHolder,
        card: Card?
    ) {
        if (card == null || context == null) return
        if ((card.liveRoomView?.size ?: 0) <= 0) return
        val roomInfo = card.liveRoomView?.getOrNull(0) ?: return
        runCatching {
            viewHolder.contentLayout?.setRoundCorners(cardMargin)
            viewHolder.cover?.setRoundCorners(cardMargin)
            viewHolder.defaultCover?.setRoundCorners(cardMargin)
            viewHolder.mask?.setRoundCornersWithOffset(cardMargin)

            val screenshotUrl = LivingRoomUtil.getLiveRoomScreenshotUrl(roomInfo)
            ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(gameImageUrlReplace)
                .url(screenshotUrl)
                .into(viewHolder.cover)
            viewHolder.roomName?.setText(roomInfo.roomTheme ?: "")

            viewHolder.viewerCount?.text =
                NumberConvertUtil.formatCountWithSpacedK(roomInfo.getViewerNum())

            viewHolder.anchorNameText?.setGravity(if (isRtl) Gravity.RIGHT else Gravity.LEFT)
            viewHolder.anchorNameText?.setText(roomInfo.anchorName)
            viewHolder.avatarView?.setAvatar(roomInfo.anchorAvatarUrl)
            viewHolder.tagNameText?.setText(roomInfo.roomTypeName)
            viewHolder.tagNameText?.setOnClickListener {
                onGameRoomClick(roomInfo, it)
            }
            viewHolder.contentLayout?.setOnClickListener {
                onGameCoverClick(position, roomInfo, it)
            }

            // 顶部标签 或 右上角标签 展示处理
            if (hasActivityLabel(roomInfo.activityLabelView) ||
                !TextUtils.isEmpty(roomInfo.superscriptText)
            ) {
                // The event tag is chosen by an activity label or superscript text only.
                viewHolder.eventTagLayout?.visibility = View.VISIBLE
                viewHolder.aiTagLayout?.visibility = View.GONE
                viewHolder.eventTagLayout?.clear()
                    ?.setImageScaleType(ImageView.ScaleType.FIT_START)
                    ?.applyTag(
                        roomInfo.superscriptText,
                        roomInfo.superscriptType,
                        roomInfo.microPKStatus == 1
                    )
                    ?.setCorners(
                        cardMargin / 2,
                        if (!CommonUtil.isRtlLayout()) 1005 else 1006
                    )
                    ?.setActivityLabel(roomInfo.activityLabelView)
                    ?.refreshView()
            } else if (roomInfo.getCoverLabels() != null && roomInfo.coverLabels.size > 0 &&
                "B" == roomInfo.coverLabels[0].labelType
            ) {
                // AI标签
                viewHolder.eventTagLayout?.visibility = View.GONE
                // Uses the same first-label "B" rule and the same direction-dependent corner as
                // the show card.
                viewHolder.aiTagLayout?.visibility = View.VISIBLE
                viewHolder.aiTagLayout?.setAiLabel(roomInfo.coverLabels[0])
                if (!isRtl) {
                    viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, 0f, bannerSpacing)
                } else {
                    viewHolder.aiTagLayout?.setCornerRadii(0f, 0f, bannerSpacing, 0f)
                }
            } else {
                // Both tag layouts are hidden, for the same recycling reason as in the show card.
                viewHolder.eventTagLayout?.visibility = View.GONE
                viewHolder.aiTagLayout?.visibility = View.GONE
            }

            // 曝光上报
            val profileMap = HashMap<String, String>()
            // Sends the same exposure event and fields as the show card.
            profileMap["recommenduser_id"] = roomInfo.anchorId.toString() + ""
            profileMap["category_id"] = roomInfo.roomType.toString() + ""
            profileMap["strategy"] = roomInfo.strategy ?: ""
            profileMap["datasource"] = roomInfo.source ?: ""
            HomeDataReport.trackFromPosition(
                "sys/pageshow/live/view",
                "new_home",
                position,
                profileMap
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * True for a non-null label with a non-empty image URL or non-empty text. && binds tighter
     * than ||, so either part alone is enough. Example: a null image URL with text "New" gives
     * true.
     */
    private fun hasActivityLabel(activityLabelView: ActivityLabelView?): Boolean {
        return activityLabelView != null &&
                (activityLabelView.getImageUrl() != null &&
                !TextUtils.isEmpty(activityLabelView.getImageUrl()) ||
                !TextUtils.isEmpty(activityLabelView.getText()))
    }

    /**
     * Binds ranking and new-star cards. The holder class decides the background, the report type
     * and the later click type. Then up to three avatars from the first redirect's topLiveRoom are
     * shown, each with its own border colour, and any entries after the third are ignored.
     */
    private fun bindRankCard(
        position: Int,
        viewHolder: LiveBaseRankViewHolder,
        card: Card?
    ) {
        if (card == null || context == null) return
        // The exposure report here and the click report share this map, so both carry the same
        // type value.
        val profileMap = HashMap<String, String>()
        if (viewHolder is LiveRankingViewHolder) {
            profileMap["type"] = "popularity"
            viewHolder.cover?.background = context?.resources?.getDrawable(R.drawable.home_new_ranking_bg, null)
            HomeDataReport.trackFromPosition(
                "sys/pageshow/special_card/view",
                "new_home",
                position,
                profileMap
            )
        }
        else if (viewHolder is NewStarViewHolder) {
            profileMap["type"] = "new"
            viewHolder.cover?.background = context?.resources?.getDrawable(R.drawable.home_new_star_bg, null)
            HomeDataReport.trackFromPosition(
                "sys/pageshow/special_card/view",
                "new_home",
                position,
                profileMap
            )
        }
        // All three frames are hidden first so a recycled holder shows only this card's avatars;
        // bindTopAvatar makes each frame it uses visible again.
        viewHolder.avatarViewFirstLayout?.visibility = View.GONE
        viewHolder.avatarViewSecondLayout?.visibility = View.GONE
        viewHolder.avatarViewThirdLayout?.visibility = View.GONE
        // Without redirects the method returns before the click handler below is set.
        if ((card.localRedirect?.size ?: 0) <= 0) return
        val localRedirectData = card.localRedirect?.get(0)
        if (localRedirectData != null && localRedirectData.topLiveRoom != null &&
            localRedirectData.topLiveRoom.size > 0) {
            for ((index, roomView) in localRedirectData.topLiveRoom.withIndex()) {
                if (index == 0) {
                    bindTopAvatar(
                        viewHolder.avatarViewFirstLayout,
                        viewHolder.avatarViewFirst,
                        R.color.color_f2bb07,
                        roomView?.anchorAvatarUrl ?: ""
                    )
                } else if (index == 1) {
                    bindTopAvatar(
                        viewHolder.avatarViewSecondLayout,
                        viewHolder.avatarViewSecond,
                        R.color.color_c2e4f3,
                        roomView?.anchorAvatarUrl ?: ""
                    )
                } else if (index == 2) {
                    bindTopAvatar(
                        viewHolder.avatarViewThirdLayout,
                        viewHolder.avatarViewThird,
                        R.color.color_de4600,
                        roomView?.anchorAvatarUrl ?: ""
                    )
                }
            }
        }
        // The click uses the position and card captured at bind time.
        viewHolder.contentLayout?.setOnClickListener {
            onRankCardClick(viewHolder, position, card, profileMap, it)
        }
    }

    /**
     * Sends click type 5 for ranking and 4 for new star, each with an empty tag, followed by the
     * click report with the profileMap from the bind.
     */
    private fun onRankCardClick(
        viewHolder: LiveBaseRankViewHolder,
        position: Int,
        card: Card,
        profileMap: HashMap<String, String>,
        view: View
    ) {
        if (viewHolder is LiveRankingViewHolder) {
            itemViewClickListener?.onCardClick(5, "", position, card)
            HomeDataReport.trackFromPosition(
                "usr/click/special_card/click",
                "new_home",
                position,
                profileMap
            )
        }
        else if (viewHolder is NewStarViewHolder) {
            itemViewClickListener?.onCardClick(4, "", position, card)
            HomeDataReport.trackFromPosition(
                "usr/click/special_card/click",
                "new_home",
                position,
                profileMap
            )
        }
    }

    /**
     * Makes the frame visible, sets a border using the colour resource and R.dimen.dp1, then loads
     * the avatar. Callers pass an empty string in place of a null URL.
     */
    private fun bindTopAvatar(
        container: FrameLayout?,
        avatarView: AvatarView?,
        colorId: Int,
        avatarUrl: String?
    ) {
        container?.visibility = View.VISIBLE
        avatarView?.setBorderColorAndWidth(colorId, R.dimen.dp1)
        avatarView?.setAvatar(avatarUrl)
    }

    /**
     * Points the shared AdBannerHelper at this holder's container, hands it the current banners,
     * and refreshes every page from bannerIndex, so a rebound banner resumes on the page last
     * selected.
     */
    private fun updateBannerItem(
        position: Int,
        viewHolder: BannerViewHolder,
        card: Card?
    ) {
        if (card == null || context == null) return
        LogUtil.debug(
            TAG, "HomeNewRecyclerViewAdapter : updateBannerItem position: $position"
        )
        viewHolder.bannerView?.let { bannerView ->
            runCatching {
                val data = ArrayList<BaseBannerBean>()
                data.addAll(banners)
                adBannerHelper.setBannerContainer(bannerView)
                adBannerHelper.setBannerList(banners)
                adBannerHelper.updateAllBanner(banners, true, bannerIndex)

                // Adds the page listener once per holder. Without the flag, each rebind of a
                // recycled banner holder would add another listener and repeat every report.
                if (!viewHolder.pageChangeListenerAdded) {
                viewHolder.pageChangeListenerAdded = true
                bannerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Turns the pager position into a banner index with modulo. Example: 3 banners
                    // and position 7 give index 1. The index is stored in bannerIndex, an ad
                    // impression is reported if AdBannerHelper has an ad there, and three banner
                    // reports use the container's data. If the holder's view is null, one report
                    // uses the adapter's banners instead. A size of 0 skips all of this.
                    override fun onPageSelected(position: Int) {
                        runCatching {
                            val bannerSize = bannerView.getBannerSize()
                            if (bannerSize > 0) {
                                bannerIndex = position % bannerSize
                                adBannerHelper.getAdAt(bannerIndex)?.let { ad ->
                                    adBannerHelper.reportAdShow(ad, bannerIndex)
                                }
                                viewHolder.bannerView?.let {
                                    HomeDataReport.reportBannerPageShow(
                                        "new_home",
                                        bannerIndex,
                                        it.getBannerData()
                                    )
                                    HomeDataReport.reportBannerShow(
                                        bannerIndex,
                                        it.getBannerData()
                                    )
                                    HomeDataReport.reportHomeBannerShow(
                                        bannerIndex,
                                        it.getBannerData()
                                    )
                                } ?: run {
                                    HomeDataReport.reportHomeBannerShow(
                                        bannerIndex,
                                        banners
                                    )
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Picks the background, report type and click handler from the first redirect type: 5 is top,
     * 7 is family, 6 is activity. getItemViewType gives this holder only when localRedirect is
     * non-empty, which keeps get(0) in range.
     */
    private fun bindActivityCard(
        position: Int,
        viewHolder: LiveActivityViewHolder,
        card: Card?
    ) {
        if (card == null || context == null) return
        val localRedirectData = card.localRedirect?.get(0)
        val type = localRedirectData?.type
        val profileMap = HashMap<String, String>()
        if (type != null && type == 5) {
            viewHolder.contentLayout?.background = ResourceUtils.getDrawable4(R.drawable.home_new_top)
            profileMap["type"] = "top"
            viewHolder.contentLayout?.setOnClickListener {
                onTopClick(position, card, profileMap, it)
            }
            HomeDataReport.trackFromPosition(
                "sys/pageshow/special_card/view",
                "new_home",
                position,
                profileMap
            )
        } else if (type != null && type == 7) {
            viewHolder.contentLayout?.background = ResourceUtils.getDrawable4(R.drawable.home_new_family)
            profileMap["type"] = "family"
            viewHolder.contentLayout?.setOnClickListener {
                onFamilyClick(position, card, profileMap, it)
            }
            HomeDataReport.trackFromPosition(
                "sys/pageshow/special_card/view",
                "new_home",
                position,
                profileMap
            )
        } else if (type != null && type == 6) {
            viewHolder.contentLayout?.background = ResourceUtils.getDrawable4(R.drawable.home_new_activity)
            profileMap["type"] = "activity"
            viewHolder.contentLayout?.setOnClickListener {
                onActivityClick(position, card, profileMap, it)
            }
            HomeDataReport.trackFromPosition(
                "sys/pageshow/special_card/view",
                "new_home",
                position,
                profileMap
            )
        } else {
            // Other types send no exposure report. Their texts are blanked, and a no-op click
            // replaces any handler left on a recycled holder.
            viewHolder.titleText?.text = ""
            viewHolder.contentText?.text = ""
            viewHolder.contentLayout?.setOnClickListener {
                onEmptyClick(it)
            }
        }
    }

    /**
     * Counts cards only; banners live inside the banner card and add no items.
     */
    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Example: type 4 is kept, while type 3 and VIEW_TYPE_EMPTY are dropped. Type 5 passes here,
     * but getItemViewType renders it with the empty layout.
     */
    private fun isSupportedCardType(cardType: Int): Boolean {
        return cardType in arrayOf(1, 4, 5)
    }

    /**
     * Writes the same field as setItemViewClickListener.
     */
    fun setOnItemViewClickListener(listener: OnItemViewClickListener?) {
        itemViewClickListener = listener
    }

    /**
     * Writes the same field as setGameGridScrollListener, but takes only a non-null listener.
     */
    fun setOnGameGridScrollListener(mOnGameGridScrollListener: OnGameGridScrollListener) {
        gameGridScrollListener = mOnGameGridScrollListener
    }

    /**
     * A tag click passes only the room, without position or view.
     */
    private fun onShowRoomClick(roomInfo: LiveRoomView, view: View?) {
        itemViewClickListener?.onRoomClick(roomInfo)
    }

    /**
     * A card click passes the clicked view, the position captured at bind time and the room.
     */
    private fun onShowCoverClick(position: Int, roomInfo: LiveRoomView, view: View?) {
        itemViewClickListener?.onRoomViewClick(view!!, position, roomInfo)
    }

    private fun onGameRoomClick(roomInfo: LiveRoomView, view: View?) {
        itemViewClickListener?.onRoomClick(roomInfo)
    }

    private fun onGameCoverClick(position: Int, roomInfo: LiveRoomView, view: View?) {
        itemViewClickListener?.onRoomViewClick(view!!, position, roomInfo)
    }

    /**
     * Top, family and activity clicks all use type 6 and are told apart by the tag string; each
     * then sends the click report with its profileMap.
     */
    private fun onTopClick(position: Int, card: Card, profileMap: HashMap<String, String>, v: View?) {
        itemViewClickListener?.onCardClick(
            6,
            "top",
            position,
            card
        )
        HomeDataReport.trackFromPosition(
            "usr/click/special_card/click",
            "new_home",
            position,
            profileMap
        )
    }

    private fun onFamilyClick(position: Int, card: Card, profileMap: HashMap<String, String>, v: View?) {
        itemViewClickListener?.onCardClick(
            6,
            "family",
            position,
            card
        )
        HomeDataReport.trackFromPosition(
            "usr/click/special_card/click",
            "new_home",
            position,
            profileMap
        )
    }

    private fun onActivityClick(position: Int, card: Card, profileMap: HashMap<String, String>, v: View?) {
        itemViewClickListener?.onCardClick(
            6,
            "activity",
            position,
            card
        )
        HomeDataReport.trackFromPosition(
            "usr/click/special_card/click",
            "new_home",
            position,
            profileMap
        )
    }

    /**
     * Set for activity cards with an unmatched redirect type, so the previous handler on a
     * recycled holder is replaced.
     */
    private fun onEmptyClick(v: View?) {
        // do nothing
    }

    /**
     * Holder shared by ranking and new-star cards, which inflate the same layout. Each view is
     * looked up once when the holder is built and is null if the layout lacks that id.
     */
    open class LiveBaseRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ViewGroup? = itemView.findViewById(HomeR.id.content_layout) // 卡片的内容
        var cover: ImageView? = itemView.findViewById(HomeR.id.cover) // 封面图

        var avatarViewFirst: AvatarView? = itemView.findViewById(HomeR.id.avatar_view_first)
        var avatarViewSecond: AvatarView? = itemView.findViewById(HomeR.id.avatar_view_second)
        var avatarViewThird: AvatarView? = itemView.findViewById(HomeR.id.avatar_view_third)
        var avatarViewFirstLayout: FrameLayout? = itemView.findViewById(HomeR.id.avatar_view_first_layout)
        var avatarViewSecondLayout: FrameLayout? = itemView.findViewById(HomeR.id.avatar_view_second_layout)
        var avatarViewThirdLayout: FrameLayout? = itemView.findViewById(HomeR.id.avatar_view_third_layout)
    }

    /**
     * A separate class so that binding and click handling can tell new-star cards from ranking
     * cards by type.
     */
    class NewStarViewHolder(itemView: View) : LiveBaseRankViewHolder(itemView)

    class LiveRankingViewHolder(itemView: View) : LiveBaseRankViewHolder(itemView)

    /**
     * View lookups for show cards, including the voice-room seat area, its three avatar slots and
     * the empty-seat badge.
     */
    class LiveShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ViewGroup? = itemView.findViewById(HomeR.id.content_layout) // 卡片的内容
        var cover: ImageView? = itemView.findViewById(HomeR.id.cover) // 封面图
        var defaultCover: ImageView? = itemView.findViewById(HomeR.id.default_cover) // 默认封面图
        var mask: View? = itemView.findViewById(HomeR.id.mask) // 卡片的遮罩(用于显示封面中的文字, 比如房间名, 观众数等)
        var roomName: TextView? = itemView.findViewById(HomeR.id.room_name) // 房间名称
        var viewerCountIcon: ImageView? = itemView.findViewById(HomeR.id.viewer_count_icon) // 观众数量标志
        var viewerCount: TextView? = itemView.findViewById(HomeR.id.viewer_count) // 观众数量

        var eventTagLayout: NewEventTagLayout? = itemView.findViewById(HomeR.id.etl_event_tag) // 左上角/右上角 活动标签
        var labelImage: ImageView? = itemView.findViewById(HomeR.id.imv_label)
        var aiTagLayout: NewAITagLayout? = itemView.findViewById(HomeR.id.tv_ai_tag) // AI打的标签
        var avatarView: AvatarView? = itemView.findViewById(HomeR.id.avatar_view)

        var anchorNameText: TextView? = itemView.findViewById(HomeR.id.anchor_name_text) // 主播名
        var tagNameText: TextView? = itemView.findViewById(HomeR.id.tag_name) // 房间tag


        //语音房麦位
        var audioSeatLayout: ViewGroup? = itemView.findViewById(HomeR.id.home_new_audio_seat_layout) // 语音房盒子

        var shapeAvatarOne: NiMoShapeView? = itemView.findViewById(HomeR.id.shape_avatar_one) // 第一个头像
        var shapeAvatarTwo: NiMoShapeView? = itemView.findViewById(HomeR.id.shape_avatar_two) // 第二个头像
        var shapeAvatarThree: NiMoShapeView? = itemView.findViewById(HomeR.id.shape_avatar_three) // 第三个头像
        var avatarOneImage: ImageView? = itemView.findViewById(HomeR.id.iv_avatar_one) //头像1
        var avatarTwoImage: ImageView? = itemView.findViewById(HomeR.id.iv_avatar_two) //头像2
        var avatarThreeImage: ImageView? = itemView.findViewById(HomeR.id.iv_avatar_three) //头像3
        var emptySeatLayout: View? = itemView.findViewById(HomeR.id.lay_empty_seat) // 展示空麦模块
        /**
         * Looked up inside emptySeatLayout, so it is null whenever that view is missing.
         */
        var seatCountText: TextView? = emptySeatLayout?.findViewById(HomeR.id.tv_seat_count) // 空麦数量
    }

    class LiveActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ViewGroup? = itemView.findViewById(HomeR.id.content_layout) // 卡片的内容
        var titleText: TextView? = itemView.findViewById(HomeR.id.title_text) // 标题
        var contentText: TextView? = itemView.findViewById(HomeR.id.content_text) // 内容
    }

    /**
     * Holds the same card views as the show holder, without the voice-room seat views.
     */
    class LiveGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ViewGroup? = itemView.findViewById(HomeR.id.content_layout) // 卡片的内容
        var cover: ImageView? = itemView.findViewById(HomeR.id.cover) // 封面图
        var defaultCover: ImageView? = itemView.findViewById(HomeR.id.default_cover) // 默认封面图
        var mask: View? = itemView.findViewById(HomeR.id.mask) // 卡片的遮罩(用于显示封面中的文字, 比如房间名, 观众数等)
        var roomName: TextView? = itemView.findViewById(HomeR.id.room_name) // 房间名称
        var viewerCountIcon: ImageView? = itemView.findViewById(HomeR.id.viewer_count_icon) // 观众数量标志
        var viewerCount: TextView? = itemView.findViewById(HomeR.id.viewer_count) // 观众数量

        var eventTagLayout: NewEventTagLayout? = itemView.findViewById(HomeR.id.etl_event_tag) // 左上角/右上角 活动标签
        var labelImage: ImageView? = itemView.findViewById(HomeR.id.imv_label)
        var aiTagLayout: NewAITagLayout? = itemView.findViewById(HomeR.id.tv_ai_tag) // AI打的标签
        var avatarView: AvatarView? = itemView.findViewById(HomeR.id.avatar_view)

        var anchorNameText: TextView? = itemView.findViewById(HomeR.id.anchor_name_text) // 主播名
        var tagNameText: TextView? = itemView.findViewById(HomeR.id.tag_name) // 房间tag

    }

    /**
     * pageChangeListenerAdded belongs to the holder, so each holder gets one page listener however
     * often it is rebound.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerView: BannerViewContainer? = itemView.findViewById(HomeR.id.banner_view)
        var pageChangeListenerAdded = false
    }

    /**
     * Used for empty and unmatched cards; onBindViewHolder binds no data to it.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ViewGroup? = itemView.findViewById(HomeR.id.content_layout) // 卡片的内容
        var textView: TextView? = itemView.findViewById(HomeR.id.text)
    }

    /**
     * Has the same signature as OnItemViewClickListener.onCardClick.
     */
    interface IOnClickListener {
        fun onCardClick(type: Int, tag: String, position: Int, card: Card?)
    }

    /**
     * onCardClick receives 4 for new star, 5 for ranking, and 6 with the tag "top", "family" or
     * "activity" for activity cards.
     */
    interface OnItemViewClickListener {
        fun onRoomViewClick(v: View, position: Int, roomInfo: LiveRoomView?)
        fun onCardClick(type: Int, tag: String, position: Int, card: Card?)
        fun onRoomClick(roomInfo: LiveRoomView?)
    }

    interface OnGameGridScrollListener {
        fun onGridScrollStart()
        fun onGridScrollEnd()
    }

    companion object {
        const val TAG = "HomeNewRecyclerViewAdapter"
        /**
         * VIEW_TYPE_EMPTY also serves as the card type given to null cards during filtering; both
         * large values stay apart from the small view types and from the supported card types 1, 4
         * and 5.
         */
        const val VIEW_TYPE_EMPTY = 0x20000000
        const val VIEW_TYPE_BANNER = 0x1fffffff
        const val VIEW_TYPE_SHOW = 1
        const val VIEW_TYPE_GAME = 2
        const val VIEW_TYPE_NEW_STAR = 4
        const val VIEW_TYPE_RANKING = 5
        const val VIEW_TYPE_ACTIVITY = 6
    }
}
