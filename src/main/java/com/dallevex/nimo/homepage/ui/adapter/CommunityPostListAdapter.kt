/*
 * Shows a list of community posts inside a sectioned list by wrapping an inner PostListAdapter.
 * Item count, view types, view creation and binding are all forwarded to that inner adapter, and
 * its change notifications are relayed back out, so the outer list updates with it. Posts arrive
 * through replacePosts and appendPosts, which hand the inner adapter a click listener. That
 * listener branches on actionType and pageCode to reach the external IClickListener, to open
 * profile or hashtag pages, share dialogs or a bottom menu, and to send analytics. The share and
 * menu actions need context to be set to a BaseActivity first.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory
import com.dallevex.nimo.livingroom.view.IClickListener
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.libcommon.utils.Constant

/**
 * from is passed to the inner adapter once, and is also mapped through getSourceName as the source
 * in every analytics call and share link.
 */
class CommunityPostListAdapter(from: Int) : SectionDelegateAdapter<CommunityEntranceConfig>() {

    /**
     * Owns the post data; this adapter keeps no list of its own.
     */
    val postListAdapter = PostListAdapter()
    /**
     * Must be set from outside before clicks arrive. openMoreMenu and shareVideo do nothing unless
     * it is a BaseActivity, and openShareFragment's cast failure is swallowed by its runCatching.
     */
    var context: Context? = null

    init {
        postListAdapter.setFrom(from)
        // Inner positions are forwarded unchanged, so the inner adapter's positions are treated as
        // this adapter's positions.
        postListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }

            // A move is reported as a full refresh, not as a move.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Handed to the inner adapter with each batch of posts, so every bound post routes its clicks
     * here.
     */
    private val dynamicClickListener = object : IPersonalDynamicClick {
        override fun onClick(pageCode: Int, actionType: Int, vo: InformationFeedVo?, position: Int, point: PointF?, extras: HashMap<String?, String?>?) {
            if (vo == null) {
                return
            }
            // Covers the whole dispatch. A failure, such as authorId.toLong() on a non-numeric id,
            // is printed and the rest of that action is skipped.
            try {
                var resourceId = ""
                if (vo.videoContentVo != null && vo.videoContentVo.resourceId != null) {
                    resourceId = vo.videoContentVo.resourceId
                    // Strips a leading "v-" or "V-", e.g. "v-123" becomes "123"; "v-" alone
                    // (length 2) is kept as it is.
                    if (resourceId.length > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                        resourceId = resourceId.substring(2)
                    }
                }
                var hashTagId = ""
                var hashTagName: String? = ""
                if (vo.hashTagVo != null) {
                    hashTagId = vo.hashTagVo.hashTagId
                    hashTagName = vo.hashTagVo.hashTagName
                }
                when (actionType) {
                    1, 2,
                    3,
                                 11 -> {
                        // Page codes 100, 101 and 103 go to onFeedActionClick. Page code 102 goes
                        // to onFeedSubActionClick with 1 for action 11 and 0 otherwise. Any other
                        // page code makes no callback.
                        when (pageCode) {
                            100, 101, 103 -> clickListener?.onFeedActionClick(vo, position, actionType, pageCode)
                            102 -> {
                                var isHotComment = false
                                if (actionType == 11) {
                                    isHotComment = true
                                }
                                clickListener?.onFeedSubActionClick(vo, if (isHotComment) 1 else 0, position, actionType, pageCode)
                            }
                        }
                        // Of this group, only action 11 is reported.
                        if(actionType == 11 ) {
                            reportPostEvent("usr/click/comment/post_card", vo, pageCode = pageCode, from =BasePersonalDynamicAdapter.getSourceName(from),position = position )
                        }
                    }
                    4 -> {
                        if (isAbTestEnabled) {
                            clickListener?.onFeedTagsClick(vo, vo.pictures, position)
                        }
                    }
                    5 -> {
                        var authorId = 0L
                        // An empty authorId opens no profile, but the click is still reported with
                        // authorId 0. A non-empty, non-numeric id throws before the report is
                        // sent.
                        if (!TextUtils.isEmpty(vo.authorId)) {
                            authorId = vo.authorId.toLong()
                            PersonalUtil.openPersonal(context, authorId, PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal)
                        }
                        // The page type here is "2" only for page code 101; reportPostEvent
                        // instead maps 100 to "1" and every other code to "3".
                        PersonalDataReport.reportPostClick("usr/click/post_card", authorId, vo.contentId,
                                if (pageCode == 101) "2" else "1",
                                AppProvider.getProcessName(), resourceId, BasePersonalDynamicAdapter.getSourceName(from), vo.postSource,
                                hashTagId
                        )
                    }
                    6 -> {
                        val title = UrlUtil.urlEncode(hashTagName)
                        // Without hashTagVo, the id is empty and the title is built from an empty
                        // name.
                        val url = Constant.TAG_VIDEO_URL + "?" + "_tagId=" + hashTagId + "&_tagType=12&_title=" + title + "&_layout=1&_isImgPost=1"
                        val tagUrl = UrlUtil.appendCommonParams(url)
                        WebBrowserActivity.startPage(context, tagUrl, "")
                        PersonalDataReport.reportHashtagInfoAlt("usr/click/hashtag/post_card", hashTagId, hashTagName, vo.contentId, BasePersonalDynamicAdapter.getSourceName(from))
                    }
                   7 ->{
                       clickListener?.onFeedItemLongClick(vo, position, actionType, pageCode)
                   }
                    10 -> {
                        when (pageCode) {
                            100, 101, 103 -> {
                                // A null contentId gives an empty path segment, e.g.
                                // "<POST_DETAIL_LINK>/?from=...".
                                val targetUrl = "${Constant.POST_DETAIL_LINK}/${vo.contentId ?: ""}?from=${BasePersonalDynamicAdapter.getSourceName(from)}"
                                val finalTargetUrl = UrlUtil.appendCommonParams(targetUrl)
                                openShareFragment(vo, targetUrl = finalTargetUrl, shareType = 37, pageCode = pageCode)
                            }
                            // Share type 36 makes openShareFragment append the room and post
                            // parameters to this base URL.
                            102 -> openShareFragment(vo, Constant.USER_PAGER_ANCHOR_URL, 36, pageCode = pageCode)
                        }
                        // Sent for every page code, even one that opened no share dialog.
                        reportPostEvent("usr/click/share/post_card", vo, pageCode = pageCode, from =BasePersonalDynamicAdapter.getSourceName(from), position = position )
                    }
                    13 -> {
                        openMoreMenu(vo)
                    }
                    12 -> {
                        clickListener?.onFeedClick(vo,position,pageCode)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set through setClickListener. While it is null, actions 1–4, 7, 11 and 12 open nothing.
     */
    private var clickListener: IClickListener? = null

    fun setClickListener(listener: IClickListener?) {
        clickListener = listener
    }

    /**
     * Read once when the adapter is built, so later changes to the A/B flag do not reach action 4.
     */
    private var isAbTestEnabled = ABTestManager.getInstance().isPersonalImageViewer

    private fun openMoreMenu(vo: InformationFeedVo?) {
        // Shows nothing unless context is a BaseActivity and vo is non-null.
        if (context is BaseActivity<*, *> && vo != null) {

            val items = java.util.ArrayList<String>().apply {
                add(ResourceUtils.getString(R.string.user_profile_post_sharepost))
                add(ResourceUtils.getString(R.string.report))
            }
            val activity = context as BaseActivity<*, *>
            val dialog = CommonBottomDialog(activity)
            dialog.setItems(items)
            dialog.setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                override fun onItemSelected(clickItem: Int) {
                    // Index 0 matches the first item added above (share post). Every other index
                    // opens the report page.
                    when (clickItem) {
                        0 -> shareVideo(vo)
                        else -> {
                            val roomId = if(null != vo.videoContentVo) vo.videoContentVo.roomId else 0L
                            // Uses the video's anchorId when it is positive, and falls back to
                            // authorId otherwise.
                            val uid = if (vo.videoContentVo != null && vo.videoContentVo.anchorId > 0) vo.videoContentVo.anchorId.toString() else vo.authorId

                            JsUrlBuilder().startUrlWithCommonParams(Constant.NEW_REPORT)
                                    .appendParam(
                                            "reportedUid",
                                            uid
                                    ).appendParam("roomId", roomId.toString())
                                    .openWebPage(context, "")
                        }
                    }
                    // Runs after either choice, so the dialog closes once an item is picked.
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

    }

    /**
     * Shares a video post through the anchor page link. It needs video content and a BaseActivity
     * context, and it always uses portrait mode and share type 33.
     */
    private fun shareVideo(vo: InformationFeedVo?) {
        if (null == vo) return
        val videoContentVo = vo.videoContentVo
        if (null == videoContentVo || context !is BaseActivity<*, *>) {
            return
        }
        var landscape = false
        var shareType = 33

        val fragment = ShareDialogFragment.newInstance(true).apply {
            setLandscape(landscape)
            // The theme parameter is "2" in night mode and "1" otherwise. The resourceId is
            // appended raw, without the "v-" stripping done in onClick.
            setShareLink("${Constant.USER_PAGER_ANCHOR_URL}${videoContentVo.roomId}?_theme=${if (NightShiftManager.getInstance().isNightMode) "2" else "1"}" +
                    "&_lang=${LanguageUtil.getSystemLcid()}" +
                    "&_udbUserId=${vo.authorId}" +
                    "&_roomId=${videoContentVo.roomId}" +
                    "&_contentId=${vo.contentId}" +
                    "&_resourceid=${videoContentVo.resourceId}")
            setShareContent("${vo.authorNickName} on NimoTV")
            setShareType(shareType)
            // A null, empty or non-numeric authorId gives 0 here. This runs from the dialog callback,
            // outside onClick's catch.
            setPageId(vo.authorId?.toLongOrNull() ?: 0L)
            ShareContentBuilder.sourceId = vo.authorId?.toLongOrNull() ?: 0L
            ShareContentBuilder.anchorName = vo.authorNickName
            // Map the post's content types to the share post type
            var postType = -1
            // For example, [3] gives 1, [2] gives 3, [1] gives 2, [5] gives 5 and [3, 5] gives 1.
            // [2, 3] and [1, 4] match no branch and stay -1.
            if (vo.postTypeList != null && vo.postTypeList.contains(3) && !vo.postTypeList.contains(2)) {
                postType = 1
            } else if (vo.postTypeList != null && vo.postTypeList.contains(2) && !vo.postTypeList.contains(3)) {
                postType = 3
            } else if (vo.postTypeList != null && vo.postTypeList.size == 1 && vo.postTypeList[0] == 1) {
                postType = 2
            } else if (vo.postTypeList != null && vo.postTypeList.contains(5)) {
                postType = 5
            }
            // These ShareContentBuilder fields are set through the type itself, so each share
            // overwrites the values left by the previous one.
            ShareContentBuilder.postType = postType
        }
        (context as BaseActivity<*, *>).addFragmentWithoutId(fragment, ShareDialogFragment.TAG)
    }

    //分享
    private fun openShareFragment(vo: InformationFeedVo?, targetUrl: String?, shareType: Int?, pageCode: Int) {
        // A null targetUrl falls back to the anchor base URL, and a null shareType becomes 36 for
        // the share data. The room parameters below check the original shareType, so a null
        // shareType adds none of them.
        var targetUrl = targetUrl ?: Constant.USER_PAGER_ANCHOR_URL
        val shareTypeTemp = shareType ?: 36

        val fragment = ShareDialogFragment.newInstance(true)
        fragment?.let {
            // A non-numeric authorId or a context that is not a BaseActivity ends the block
            // silently, with no dialog. A null vo also shows nothing.
            runCatching {
                if (vo != null) {
                    val udbId = vo.authorId.toLong()

                    val shareUrl = StringBuffer(targetUrl)
                    // Only type 36 extends the URL. With no video content, the room id is 0, e.g.
                    // "<base>0?_theme=1&...&_roomId=0".
                    if (shareType != null && shareType == 36) {
                        val roomInfo = vo.videoContentVo
                        val roomId = roomInfo?.roomId ?: 0L
                        shareUrl.append(roomId)
                        shareUrl.append("?_theme=" + if (NightShiftManager.getInstance().isNightMode()) "2" else "1")
                        shareUrl.append("&_lang=" + LanguageUtil.getSystemLcid())
                        shareUrl.append("&_udbUserId=" + udbId)
                        shareUrl.append("&_roomId=" + roomId)
                        shareUrl.append("&_contentId=")
                        shareUrl.append(vo.contentId)
                        val videoContent = vo.videoContentVo
                        shareUrl.append("&_resourceid=" + videoContent?.resourceId)
                    }

                    it.setLandscape(false)
                    it.setShareLink(shareUrl.toString())
                    it.setShareContent("${vo.authorNickName ?: ""} on NimoTV")
                    it.setShareDate(ShareDataFactory().buildFeedShareData(shareTypeTemp, vo, shareUrl.toString()))
                    it.setShareType(shareTypeTemp)
                    it.setPageId(udbId)

                    ShareContentBuilder.sourceId = udbId
                    ShareContentBuilder.anchorName = vo.authorNickName ?: ""
                    // Here postType takes the page code, while shareVideo derives it from
                    // postTypeList.
                    ShareContentBuilder.postType = pageCode

                    (context as BaseActivity<*, *>).addFragmentWithoutId(
                            it,
                            ShareDialogFragment.TAG
                    )
                }
            }
        }
    }

    /**
     * Clears first, then appends. The inner adapter's notifications reach the outer list through
     * the observer set up in init.
     */
    fun replacePosts(posts: List<InformationFeedVo>?) {
        postListAdapter.clearData()
        postListAdapter.appendPosts(posts?.toMutableList(), dynamicClickListener)
    }

    fun removeItem(index: Int) {
        // The contentId is read before removal. An out-of-range index passes a null id.
        postListAdapter.removeItem(index, postListAdapter.posts?.getOrNull(index)?.informationFeedVo?.contentId)
    }


    fun appendPosts(posts: List<InformationFeedVo>?) {
        postListAdapter.appendPosts(posts?.toMutableList(), dynamicClickListener)
    }


    /**
     * Section item hooks go unused because onCreateViewHolder and onBindViewHolder are overridden
     * to delegate to the inner adapter.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, contentObject: CommunityEntranceConfig) {

    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val lm = LayoutInflater.from(parent.context)
        val view = lm.inflate(R.layout.layout_community_post_header, parent, false)
        return CommunityPostHeaderViewHolder(view)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?) {
    }

    /**
     * The footer holds a nested RecyclerView, exposed by CommunityPostListViewHolder.
     */
    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val lm = LayoutInflater.from(parent.context)
        val view = lm.inflate(R.layout.item_community_post_list, parent, false)
        return CommunityPostListViewHolder(view)
    }

    override fun bindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, data: Any?) {
    }

    /**
     * Bypasses the section base class, so every row comes from the inner adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return postListAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return postListAdapter.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return postListAdapter.itemCount
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        postListAdapter.onBindViewHolder(viewHolder, position)
    }

    /**
     * Inner view types 1 through 5 are reported to the base adapter as fixed; any other type is
     * not.
     */
    override fun isFixedViewType(type: Int): Boolean {
        return type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 5 ||
                type == 4
    }



    /**
     * Sends a post analytics event. The page type is "1" for page code 100, "2" for 101 and "3"
     * otherwise. Like events go through reportPostStatusChange with targetId, and all other events
     * through reportPostClickWithPosition. Failures, such as a non-numeric authorId, are swallowed
     * by runCatching.
     */
    fun reportPostEvent(
            eventId: String, vo: InformationFeedVo?, targetId: String? = "", pageCode: Int, from: String, position: Int? = 0) {
        if (vo == null) {
            return
        }
        runCatching {
            var pageType = "3"
            when (pageCode) {
                100 -> pageType = "1"
                101 -> pageType = "2"
            }
            var resourceId = vo?.videoContentVo?.resourceId ?: ""
            if (resourceId.length > 2
                    && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2)
            }
            if ("usr/click/like/post_card" == eventId) {
                PersonalDataReport.reportPostStatusChange(eventId, vo.authorId?.toLong() ?: 0L, vo.contentId ?: "", pageType, AppProvider.getProcessName(), resourceId, from, vo.postSource, targetId, vo.hashTagVo?.hashTagId, vo.tagIdList, "", position)
            } else {
                PersonalDataReport.reportPostClickWithPosition(eventId, vo.authorId?.toLong() ?: 0L, vo.contentId ?: "", pageType, AppProvider.getProcessName(), resourceId, from, vo.postSource, vo.hashTagVo?.hashTagId, vo.tagIdList, "", position)
            }
        }
    }
}
