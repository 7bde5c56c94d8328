/*
 * Turns a profile-card response and a photo list into a profile header: avatar with frame,
 * nickname, copyable ID, badges, a four-cell stats grid and a photo carousel. The layout is
 * inflated into this view and ButterKnife binds the child fields during construction, so every
 * public method can rely on them. The host pushes data in with setUserIds, bindUserInfo,
 * updateAlbum and onFollowEvent. Taps go back out through onHeaderViewClickListener, and the
 * more-dialog callbacks are turned into ACTION_TYPE codes. The album code keeps albumBanners,
 * albumBannerContainer and albumPosition as state across calls; the container is created on the
 * first non-empty album and dropped when the album becomes empty.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.Constant
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.VipIdView
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.fillTemplate
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalInfoAdapter
import com.dallevex.nimo.mine.ui.personal.banner.PersonalAlumBannerContainer
import com.dallevex.nimo.mine.ui.personal.banner.PersonalAlumBannerData
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMoreDialog
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPresenterImpl
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.PersonalDynamicImageView
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.image.manager.ImageLoadManager

/**
 * Header of the personal profile: avatar, user info and photo album.
 */
class PersonalHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val TAG = "PersonalHeaderView"

        /**
         * Codes passed to onMoreAction: the more-dialog callbacks send 1 for share, 2 for report,
         * 3 for block and 4 for unblock, and the more_layout click sends a literal 0.
         */
        const val ACTION_TYPE_0 = 0
        const val ACTION_TYPE_1 = 1
        const val ACTION_TYPE_2 = 2
        const val ACTION_TYPE_3 = 3
        const val ACTION_TYPE_4 = 4

        const val DESIGN_WIDTH = 375
    }

    lateinit var headerLayout: View

    @BindView(R.id.iv_header_layout)
    lateinit var albumLayout: ViewGroup

    @BindView(R.id.avatar_layout)
    lateinit var avatarLayout: ConstraintLayout

    @BindView(R.id.iv_avatar)
    lateinit var avatarView: AvatarView

    @BindView(R.id.tv_authed_anchor)
    lateinit var tvAuthedAnchor: TextView

    @BindView(R.id.tv_anchor_rank)
    lateinit var tvAnchorRank: TextView

    @BindView(R.id.imv_anchor_rank)
    lateinit var imvAnchorRank: ImageView

    @BindView(R.id.tv_nick_name)
    lateinit var tvNickName: TextView

    @BindView(R.id.viv_id)
    lateinit var layId: VipIdView

    @BindView(R.id.iv_copy)
    lateinit var ivCopyId: ImageView

    @BindView(R.id.iv_sex)
    lateinit var ivSex: ImageView

    @BindView(R.id.iv_country)
    lateinit var ivCountry: ImageView

    @BindView(R.id.tv_clan)
    lateinit var tvClan: TextView

    @BindView(R.id.rv_info)
    lateinit var infoRecyclerView: RecyclerView

    @BindView(R.id.shadow_layout)
    lateinit var shadowLayout: FrameLayout

    @BindView(R.id.user_level_view)
    lateinit var userLevelView: NiMoUserLevelView

    /**
     * Backs the four-column stats grid; the order of its items is fixed (fans, following,
     * diamonds, wealth), and onFollowEvent relies on that order.
     */
    private var infoAdapter: PersonalInfoAdapter? = null
    /**
     * Created lazily by updateBannerContainer on the first non-empty album, and removed and set
     * back to null by updateAlbum when the album becomes empty.
     */
    private var albumBannerContainer: PersonalAlumBannerContainer? = null
    var onHeaderViewClickListener: OnHeaderViewClickListener? = null
    var onMoreClickListener: PersonalMoreDialog.IMoreClickListener? = null

    /**
     * Profile owner's UDB id. It is compared with the logged-in id to tell the owner's own profile
     * apart, and is sent with every report and to the more dialog.
     */
    private var udbId: Long? = 0
    /**
     * Used only to build the user-level page URL, and only when it is greater than 0.
     */
    private var nimoId: Long? = 0
    /**
     * Index of the current carousel page as mapped by the adapter, updated in onPageSelected and
     * sent with album clicks. It counts in the reordered list given to the container, so after a
     * move-to-front it can differ from the index in albumBanners.
     */
    private var albumPosition: Int? = 0
    /**
     * Latest album in server order, with null photos dropped; reordering always works on copies,
     * so this list keeps its order.
     */
    private var albumBanners: ArrayList<IBannerData> = ArrayList()
    /**
     * Last level received from a type-7 privilege entry, kept for callers to read.
     */
    var userLevelData: Int = 0

    /**
     * Visibility switches for the follower and following details. They start true, and
     * bindUserInfo changes one only when its key is present in the switch config.
     */
    var followerOpen = true
    var followingOpen = true
    /**
     * Block states handed to the more dialog when showMoreDialog builds it.
     */
    var iBlockedByClickedUid: Boolean = false
    var iBlockedClickedUid: Boolean = false

    init {
        initView()
    }

    /**
     * Nulls become 0. Until this is called, the album click check treats the profile as someone
     * else's unless the logged-in id is also 0.
     */
    fun setUserIds(udbId: Long?, nimoId: Long?) {
        this.udbId = udbId ?: 0L
        this.nimoId = nimoId ?: 0L
    }

    /**
     * Runs from init, so the bound fields and the adapter exist before any public method is
     * called; the grid's 4 spans match the four info items.
     */
    private fun initView() {
        headerLayout = View.inflate(context, R.layout.personal_header_layout, this)
        ButterKnife.bind(headerLayout)

        infoAdapter = PersonalInfoAdapter()
        infoRecyclerView.layoutManager = GridLayoutManager(context, 4)
        infoRecyclerView.adapter = infoAdapter

        bindClickListeners()
        fillDefaultInfoItems()
    }

    private fun bindClickListeners() {
        ivCopyId.setOnClickListener(this)
        tvClan.setOnClickListener(this)
        avatarView.setOnClickListener(this)
        albumLayout.setOnClickListener {
            // other users' empty albums are not clickable
            if (udbId != UserMgr.getInstance().udbUserId && albumBanners.size <= 0) {
                return@setOnClickListener
            }
            // Position 0 and the report value -1 mark a tap on the album area itself rather than
            // on a carousel page; on the owner's profile this still fires when there are no
            // photos.
            onHeaderViewClickListener?.onAlbumClick(albumLayout, 0)
            PersonalDataReport.reportPageEventWithExtraAlt("usr/click/porfile/album", udbId, UserMgr.getInstance().udbUserId, "imageposition" to "-1")
        }
        // Default dialog listener that turns each action into an ACTION_TYPE code; onItemClick
        // does nothing. The field is public, and showMoreDialog passes whatever it holds at call
        // time.
        onMoreClickListener = object : PersonalMoreDialog.IMoreClickListener {
            override fun onItemClick(position: Int?) {
            }

            override fun onShare() {
                onHeaderViewClickListener?.onMoreAction(ACTION_TYPE_1)
            }

            override fun onReport() {
                onHeaderViewClickListener?.onMoreAction(ACTION_TYPE_2)
            }

            override fun onBlock() {
                onHeaderViewClickListener?.onMoreAction(ACTION_TYPE_3)
            }

            override fun onUnblock() {
                onHeaderViewClickListener?.onMoreAction(ACTION_TYPE_4)
            }
        }
        userLevelView.setOnClickListener(this)
    }

    /**
     * Placeholder stats shown before any response arrives, with both detail switches open; the
     * diamonds cell shows the icon_nodisplay drawable instead of a number.
     */
    private fun fillDefaultInfoItems() {
        val items = mutableListOf(
            PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_fans), "0"),
            PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_following), "0"),
            PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_daimonds), com.dallevex.nimo.R.drawable.icon_nodisplay),
            PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_wealth), "0")
        )
        infoAdapter?.setData(true, true, items)
    }

    /**
     * Source 3 or 4 forces the carousel adapter to be rebuilt. The whole body runs in runCatching
     * on albumLayout, and failures are only printed. Example: [null, A, B] gives two banners, and
     * the top-flagged one is moved first in the copy sent to the container; a null or empty list
     * removes the container and hides the shadow.
     */
    fun updateAlbum(source: Int? = 0, albums: List<PhotoInfo>?) {
        albumLayout.runCatching {
            albumBanners.clear()

            albums?.apply {
                // If conversion throws partway, the entries already added are kept and the rest of
                // the method still runs.
                kotlin.runCatching {
                    this.forEach {
                        if (it == null) {
                            return@forEach
                        }
                        albumBanners.add(
                            PersonalAlumBannerData(
                                it.approvalStatus,
                                it.wetherTop,
                                it.photoUrl,
                                it.order
                            )
                        )
                    }
                }
            }

            if (albumBanners.size <= 0) {
                albumBannerContainer?.runCatching {
                    albumLayout.removeView(albumBannerContainer)
                    albumBannerContainer = null
                }
                shadowLayout.visibility = View.GONE
            } else {
                // Sent on as rebuildAdapter, which makes updateBannerContainer call setBanners
                // even when the banner count has not changed.
                val returnToProfile = source == 4 || source == 3
                updateBannerContainer(albumBanners, true, false, returnToProfile)
                PersonalDataReport.reportPageEventWithExtraAlt("sys/pageshow/porfile/album", udbId, UserMgr.getInstance().udbUserId, "images" to albumBanners.size.toString())
            }
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Works on a copy of albums. The first call builds the container using albumLayout's measured
     * width at that moment. Later calls reload when the count differs or rebuildAdapter is set;
     * with the same count, only updateOnly reloads. Example: an existing 3-banner carousel and a
     * new 3-item list from updateAlbum with source 0 leave the carousel untouched.
     */
    private fun updateBannerContainer(
        albums: List<IBannerData>?,
        fastLoading: Boolean,
        updateOnly: Boolean,
        rebuildAdapter: Boolean
    ) {
        if (albums == null) {
            return
        }

        val banners = ArrayList<IBannerData>()
        banners.addAll(albums)
        if (fastLoading) {
            // An empty url makes moveBannerToFront choose the first banner whose height is 1
            // instead of matching by url.
            moveBannerToFront(banners, "")
        }

        // Any exception while building or refreshing the container is caught and dropped without
        // being logged.
        albumLayout.runCatching<ViewGroup, Unit> {
            if (albumBannerContainer == null) {
                albumBannerContainer = PersonalAlumBannerContainer(
                    albumLayout.context,
                    albumLayout.measuredWidth
                )

                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                albumBannerContainer?.layoutParams = layoutParams
                albumBannerContainer?.setIndicator(
                    ContextCompat.getDrawable(
                        albumLayout.context,
                        com.dallevex.nimo.R.drawable.home_banner_indicator
                    )
                )
                albumBannerContainer?.setIndicatorPosition(1)
                // Banners are set before the container is attached, and auto-play starts only if
                // at least one banner exists.
                albumBannerContainer?.setBanners(banners, true)
                albumLayout.visibility = View.VISIBLE
                shadowLayout.visibility = VISIBLE
                albumLayout.addView(albumBannerContainer, layoutParams)
                albumBannerContainer?.setAutoPlay(banners.size > 0)
                // Reports the page kept in albumPosition, falling back to 0 in the report when it
                // is null.
                albumBannerContainer?.setListener {
                    onHeaderViewClickListener?.onAlbumClick(
                        albumBannerContainer,
                        albumPosition
                    )
                    PersonalDataReport.reportPageEventWithExtraAlt("usr/click/porfile/album", udbId, UserMgr.getInstance().udbUserId, "imageposition" to "${albumPosition ?: 0}")
                }
                albumBannerContainer?.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        albumBannerContainer?.runCatching {
                            // Turns the pager position into an index in the banner list through
                            // the adapter, using 0 when there is no adapter.
                            albumPosition = baseBannerAdapter?.getRealPosition(position) ?: 0
                        }?.onFailure { it.printStackTrace() }
                    }
                })

            } else {
                if (banners.size != (albumBannerContainer?.listSize ?: 0) || rebuildAdapter) {
                    albumBannerContainer?.setBanners(banners, true)
                    albumBannerContainer?.setAutoPlay(banners.size > 0)
                } else {
                    if (updateOnly) {
                        albumBannerContainer?.setBanners(banners, true)
                    }
                }
            }
        }
    }

    // Moves the matching banner (by url, or the top-flagged one when no url is given) to the front
    private fun moveBannerToFront(banners: MutableList<IBannerData>, localUrl: String?) {
        runCatching {
            var target: PersonalAlumBannerData? = null
            var index = 0

            // The isNotEmpty check keeps the do-while from reading index 0 of an empty list. Only
            // the first match moves, entries of other banner types are skipped, and with no match
            // the list stays as it was.
            if (banners.isNotEmpty()) {
                do {
                    val bannerData = banners[index++]
                    if (bannerData is PersonalAlumBannerData) {
                        // Example: urls [a, b, c] with localUrl "c" become [c, a, b]; with an
                        // empty localUrl, the first banner whose height is 1 moves to the front.
                        if (if (TextUtils.isEmpty(localUrl)) bannerData.height == 1 else localUrl == bannerData.getUrl()) {
                            target = bannerData
                            break
                        }
                    }
                } while (index < banners.size)
            }

            if (target != null) {
                banners.remove(target)
                banners.add(0, target)
            }
        }
    }

    /**
     * A null or empty url does nothing. Otherwise a copy of albumBanners is reordered by url, with
     * fastLoading off so the height rule is not applied, and updateOnly forces a reload even when
     * the count is unchanged.
     */
    fun prioritizeAlbumBanner(localUrl: String?) {
        runCatching {
            if (!TextUtils.isEmpty(localUrl)) {
                val banners = ArrayList<IBannerData>()
                banners.addAll(albumBanners)
                moveBannerToFront(banners, localUrl)
                updateBannerContainer(banners, false, true, false)
            }
        }
    }

    /**
     * The margin is applied only when the params are ConstraintLayout.LayoutParams, but the avatar
     * block is made visible in every case.
     */
    fun setAvatarMarginTop(top: Int) {
        avatarLayout.runCatching {
            val layoutParams = this.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = top
            }
            this.visibility = VISIBLE
        }
    }

    /**
     * A null response does nothing. A null tClickedInfo still fills the grid, using the zero
     * defaults below. Any exception stops the update, including the setData call at the end, and
     * is swallowed without being logged.
     */
    fun bindUserInfo(
            persenter: PersonalPresenterImpl<IPersonalView>?,
            userInfoRsp: GetUserInfoCardRsp?
    ) {
        userInfoRsp?.apply {
            runCatching {
                val clickedUserInfo = this.tClickedInfo
                val items = ArrayList<PersonalInfoAdapter.InfoItem>()
                // Zero defaults, formatted the same way as real counts, for when tClickedInfo is
                // absent.
                var wealthLevel = NumberConvertUtil.formatCountWithSpacedK(0L)
                var followingCount = NumberConvertUtil.formatCountWithSpacedK(0L)
                var worthLevel = "0"

                clickedUserInfo?.apply {
                    // The avatar frame url starts from the clicked info; tAvatarBox replaces it
                    // when present and blanks it when iScene is 1 and Constant.enabledFlag is
                    // false. Nothing is loaded unless the avatar url is non-empty.
                    if (!sAvatarUrl.isNullOrEmpty()) {
                        var avatarBoxUrl = this.sDynamicAvatarBoxUrl
                        this.tAvatarBox?.apply {
                            avatarBoxUrl = this.sDynamicAvatarBoxUrl
                            if (this.iScene == 1 && !Constant.enabledFlag) {
                                avatarBoxUrl = ""
                            }
                        }

                        setAvatar(this.sAvatarUrl, avatarBoxUrl)
                    }
                    setViewNickName(this.sNickName)
                    // A personalized id switches to the VIP id display. The view's tag gets
                    // whichever id is shown, and the copy button copies that tag.
                    bindUserId(this, !TextUtils.isEmpty(this.sPersonalizedId))
                    if (this.iAuthenticated == 1) {
                        tvAuthedAnchor.visibility = VISIBLE
                    } else {
                        tvAuthedAnchor.visibility = GONE
                    }

                    setViewSex(this.iSex)
                    ivCountry.setImageResource(AreaCodeUtil.getFlagResIdByRegion(this.sCountryCode))

                    if (this.sClanName.isNullOrEmpty()) {
                        tvClan.visibility = GONE
                    } else {
                        tvClan.visibility = VISIBLE
                        tvClan.text = this.sClanName
                    }
                    // Type 4 sets the anchor rank, type 5 the wealth cell and type 7 the user
                    // level. For type 4, the rank text is always set, but the icon is loaded and
                    // the rank made visible only when ANCHOR_LEVEL_ICON is present; return@forEach
                    // skips just that entry.
                    val privilegeInfos = userInfoRsp.vPrivilegeInfo
                    privilegeInfos?.forEach {
                        if (it.iType == 4) {
                            tvAnchorRank.text = it.lValue.toString()
                            it.mExtraData?.apply {
                                if(!this.containsKey("ANCHOR_LEVEL_ICON")){
                                    return@forEach;
                                }
                                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                    .url(this.get("ANCHOR_LEVEL_ICON")).into(imvAnchorRank);
                                tvAnchorRank.visibility = View.VISIBLE
                            }
                        } else if (it.iType == 5) {
                            worthLevel = NumberConvertUtil.formatCountLowerSuffix(it.lValue)
                        } else if (it.iType == 7) {
                            setUserLevel(it.lValue.toInt())
                        }
                    }

                    // The fans cell shows iFollowers through the variable wealthLevel, and the
                    // wealth cell shows the type-5 value in worthLevel.
                    followingCount = NumberConvertUtil.formatCountWithSpacedK(this.iFollowing.toLong())
                    wealthLevel = NumberConvertUtil.formatCountWithSpacedK(this.iFollowers.toLong())
                    infoAdapter?.setUserInfo(this.lUDBId, this.lNimoId,this.sNickName)
                }

                items.add(PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_fans), wealthLevel))
                items.add(PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_following), followingCount))
                items.add(
                    PersonalInfoAdapter.InfoItem(
                        context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_daimonds),
                        com.dallevex.nimo.R.drawable.icon_nodisplay
                    )
                )
                items.add(PersonalInfoAdapter.InfoItem(context.resources.getString(com.dallevex.nimo.R.string.user_profile_data_wealth), worthLevel))
                // A present key opens its detail only when the value is exactly 1. A missing key
                // or a failure keeps the previous switch value.
                userInfoRsp.mSwitchConfig?.apply {
                    runCatching {
                        if (this.containsKey("FOLLOWERS_DETAIL")) {
                            followerOpen = this["FOLLOWERS_DETAIL"] == 1
                        }

                        if (this.containsKey("FOLLOWING_DETAIL")) {
                            followingOpen = this["FOLLOWING_DETAIL"] == 1
                        }
                    }
                }
                infoAdapter?.setData(followerOpen, followingOpen, items)
            }
        }
    }

    /**
     * Copies the adapter's current items and writes the raw, unformatted follower and following
     * numbers into cells 0 and 1. It needs more than 2 items, which the four-item layout always
     * has after init.
     */
    fun onFollowEvent(event: PersonalFollowEvent?) {
        event?.apply followEvent@{
            val items = ArrayList<PersonalInfoAdapter.InfoItem>()
            infoAdapter?.items?.apply {
                runCatching {
                    items.addAll(this)
                    if (items.size > 2) {
                        items[0].text = this@followEvent.followerNum.toString()
                        items[1].text = this@followEvent.followingNum.toString()
                    }
                    infoAdapter?.setData(followerOpen, followingOpen, items)
                }
            }
        }
    }

    /**
     * A null or empty url leaves the current avatar as it is.
     */
    fun setAvatar(url: String?, avatarBoxUrl: String) {
        if (url.isNullOrEmpty()) {
            return
        }
        avatarView.loadAvatar(url, avatarBoxUrl)
    }

    fun setViewNickName(nickName: String) {
        tvNickName.text = nickName
    }

    private fun bindUserId(clickedUserInfo: ClickedUserInfo, hasPersonalizedId: Boolean) {
        runCatching {
            if (!hasPersonalizedId) {
                layId.setNormalId(clickedUserInfo.lNimoId)
                layId.tvId.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_white_slightly))
                layId.tag = clickedUserInfo.lNimoId.toString()
            } else {
                layId.setVipId(clickedUserInfo.sPersonalizedId, clickedUserInfo.iPersonalizedLevel)
                layId.tag = clickedUserInfo.sPersonalizedId
            }
        }
    }

    /**
     * 1 shows male and 2 female; 0 and any other value show the other icon.
     */
    fun setViewSex(sex: Int) {
        when (sex) {
            0 -> ivSex.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_other)

            1 -> ivSex.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_male)

            2 -> ivSex.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_female)

            else -> ivSex.setImageResource(com.dallevex.nimo.R.drawable.ic_sex_other)
        }
    }

    private fun setUserLevel(level: Int) {
        userLevelView.updateLevel(level)
        userLevelData = level
    }

    /**
     * Dispatches the clicks registered in bindClickListeners. The avatar passes its screen
     * location, and the clan text is handed on as a plain view click.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_avatar -> {
                runCatching {
                    onHeaderViewClickListener?.onAvatarClick(PersonalDynamicImageView.locationOf(avatarView))
                }.onFailure { it.printStackTrace() }
            }
            // The toast and report fire whenever the tag is non-null, even if its string is empty
            // and nothing was copied.
            R.id.iv_copy -> if (layId.tag != null) {
                val tag = layId.tag.toString()
                if (tag.isNotEmpty()) {
                    CommonUtil.copyToClipboard(view.context, tag)
                }
                ToastUtil.showShortText3(ResourceUtils.getString5(com.dallevex.nimo.R.string.user_profile_toast_idcopied))
                PersonalDataReport.reportPageEvent("usr/click/porfile/copyid", udbId, UserMgr.getInstance().udbUserId)
            }
            R.id.more_layout -> onHeaderViewClickListener?.onMoreAction(0)
            R.id.tv_clan -> onHeaderViewClickListener?.onViewClick(view)
            R.id.user_level_view -> {
                //跳转用户等级web,需要带上参数NiMoId(没有udbId参数)
                if ((nimoId ?: 0L) > 0) {
                    val bundle = Bundle()
                    // Fills the [NiMoId] placeholder in the level-detail URL template with nimoId
                    // before opening the web page.
                    bundle.putString("url", huya.com.libcommon.utils.Constant.USER_LEVEL_DETAIL_URL.fillTemplate(mapOf("[NiMoId]" to nimoId.toString())))
                    PageFly.startPageWithArgs(context, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
                }
            }
        }
    }

    /**
     * Does nothing until a carousel container exists; exceptions from start or stop are caught and
     * dropped.
     */
    fun setAutoPlayBanner(playBanner: Boolean) {
        albumBannerContainer?.run {
            kotlin.runCatching {
                if (playBanner) {
                    this.startAutoPlay()
                } else {
                    this.stopAutoPlay()
                }
            }
        }
    }

    /**
     * A null manager does nothing. The dialog is built with the current udbId and block flags, so
     * set those first, and its actions come back through onMoreClickListener.
     */
    fun showMoreDialog(fragmentManager: FragmentManager?, tag: String?) {
        fragmentManager?.apply {
            runCatching {
                PersonalMoreDialog.newInstance(udbId, iBlockedByClickedUid, iBlockedClickedUid)
                    .show(onMoreClickListener, this, tag)
            }
        }
    }

    /**
     * Set by the host. onMoreAction receives ACTION_TYPE codes, and onAlbumClick receives either
     * albumLayout with position 0 or the carousel with albumPosition.
     */
    interface OnHeaderViewClickListener {
        fun onMoreAction(action: Int)
        fun onAvatarClick(v: PointF?)
        fun onViewClick(view:View)
        fun onAlbumClick(container: ViewGroup?, position: Int?)
    }
}
