/*
 * Backs a RecyclerView feed of BusinessInformationFeedVo items. It picks one of five item views
 * from each item's postTypeList and gives every non-default view the source value last set through
 * setFrom. The list sits in one nullable field, reached through getItems/setItems and the feedList
 * property. The IPersonalDyAdapter methods edit that list in place and then notify RecyclerView;
 * removeItem and the update methods catch any Throwable, so a failed lookup leaves the display
 * unchanged. getItemViewType and onCreateViewHolder must agree on the codes 1, 2, 3 and 5, and any
 * other code gets a blank default holder.
 */
package com.dallevex.nimo.personal.view.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo

open abstract class BasePersonalDynamicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),IPersonalDyAdapter {
    companion object {
        const val TAG = "BasePersonalDynamicAdapter"
        const val SOURCE_PERSONAL_PAGE = 1
        const val SOURCE_FOLLOW_LIST = 2
        const val SOURCE_DISCOVER_COMMUNITIES = 3

        const val SOURCE_ENT_POST= 4


        /**
         * Maps a SOURCE_* code to its label; any other code, e.g. 0, yields "unKnow".
         */
        fun getSourceName(source :Int):String{
            return when(source){
                SOURCE_PERSONAL_PAGE -> "personal_page"
                SOURCE_FOLLOW_LIST -> "follow_list"
                SOURCE_DISCOVER_COMMUNITIES -> "discover_comunities"
                SOURCE_ENT_POST-> "ent_post"
                else -> return  "unKnow"
            }
        }
    }
    /**
     * Null is allowed and means no data: removeItem and the update methods then change nothing.
     */
    private  var items: MutableList<BusinessInformationFeedVo>? = mutableListOf()

    /**
     * Replaces only the reference and does not notify RecyclerView, so the caller must refresh the
     * display after it.
     */
    protected fun setItems(information: MutableList<BusinessInformationFeedVo>?) {
        this.items = information
    }

    protected fun getItems(): MutableList<BusinessInformationFeedVo>? {
        return this.items
    }

    /**
     * 位置1：个人车站； 位置2：关注列表; 位置3、 发现社区;
     */
    private var from: Int = 1

    /**
     * Read only in onCreateViewHolder, so views created before a call keep the old value.
     */
    fun setFrom(from: Int) {
        this.from = from
    }

    /**
     * Empties the list object in place, so a list passed to setItems is emptied for its owner too,
     * then redraws everything.
     */
    override fun clearData() {
        items?.clear()
        this.notifyDataSetChanged()
    }

    /**
     * The position is ignored and matching uses contentId alone; a null or empty id returns at
     * once, and only the first match is removed, e.g. ids [a, b, a] minus a give [b, a].
     */
    override fun removeItem(position: Int, contentId: String?) {
        val copy = items ?: return
        try {
            if (TextUtils.isEmpty(contentId)) return

            var removed = false
            val iterator = copy.iterator()
            // The removed flag stops the scan after the first match.
            while (iterator.hasNext() && !removed) {
                val item = iterator.next()
                if (item.informationFeedVo.contentId == contentId) {
                    iterator.remove()
                    removed = true
                }
            }
            if (removed) this.notifyDataSetChanged()
        } catch (ignore: Throwable) { }
    }

    /**
     * Updates only when the item at position still carries contentId, so a shifted list leaves
     * rows untouched; favor becomes 1 or 0 and likeCount is replaced, not incremented.
     */
    override fun updateLikeState(position:Int,contentId: String?, liked: Boolean, likeCount: Int) {

        try {
            if (contentId == null) return
            if (position >= 0 && position < itemCount) {
                val contentId_ = getItems()?.get(position)?.informationFeedVo?.contentId
                // A null stored id is compared as "", so only an empty contentId could match it.
                if ((contentId_?: "") == contentId) {
                    getItems()!![position].informationFeedVo.favor = if (liked) 1 else 0
                    getItems()!![position].informationFeedVo.likeCount = likeCount
                    this.notifyItemChanged(position)
                }
            }
        } catch (ignore: Throwable) { }
    }

    /**
     * Scans every item and keys on contentId or, when byContentId is false, on
     * videoContentVo.resourceId. Only the first match changes, and likeCount moves by one rather
     * than being set, e.g. 4 with favored true becomes favor 1 and count 5; repeating the call
     * counts again.
     */
    override fun updateFavorStatus(id: String?, byContentId: Boolean, favored: Boolean) {
        if (id == null) return

        try {
            getItems()?.forEachIndexed { index, businessInformationFeedVo ->
                var _id = ""
                if (byContentId) {
                    businessInformationFeedVo.informationFeedVo.contentId?.let {
                        _id=it
                    }
                }else{
                    businessInformationFeedVo.informationFeedVo.videoContentVo.resourceId?.let {
                        _id=it
                    }
                }
                if (_id == id) {
                    businessInformationFeedVo.informationFeedVo.favor = if (favored) { 1 } else { 0 }
                    if(favored){
                        businessInformationFeedVo.informationFeedVo.likeCount++
                    }else{
                        businessInformationFeedVo.informationFeedVo.likeCount--
                    }
                    this.notifyItemChanged(index)
                    // This is a non-local return from the inline forEachIndexed, so it ends the
                    // whole method after the first match.
                    return
                }
            }
        } catch (ignore: Throwable) { }
    }

    /**
     * Like updateLikeState but also replaces commentCount; the outer bounds check runs outside the
     * try, the inner one repeats it.
     */
    override fun updateStats(position:Int,contentId: String?, liked: Boolean, likeCount: Int,commentCount: Int) {
        if (position >= 0 && position < itemCount) {
            try {
                if (contentId == null) return
                if (position >= 0 && position < itemCount) {
                    val contentId_ = getItems()?.get(position)?.informationFeedVo?.contentId

                    if ((contentId_?: "") == contentId) {
                        getItems()!![position].informationFeedVo.favor = if (liked) 1 else 0
                        getItems()!![position].informationFeedVo.likeCount = likeCount
                        getItems()!![position].informationFeedVo.commentCount = commentCount
                        this.notifyItemChanged(position)

                    }
                }
            } catch (ignore: Throwable) { }
        }
    }



    /**
     * Checks run in order, so [3] gives 1 (video), [2] gives 3 (image), exactly [1] gives 2
     * (text), and [3, 5] stays 1 because 3 wins before 5 is checked. [2, 3] or [1, 4] fall through
     * to -1 unless 5 is present, and a null list also gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val items = items
        // An out-of-range position gets RecyclerView's default type 0, which onCreateViewHolder
        // treats as the default view.
        if (items == null || position < 0 || position >= (getItems()?.size?: 0)) {
            return super.getItemViewType(position)
        }

        val item = items[position].informationFeedVo
        val typeList = item.postTypeList
        if (typeList != null) {
            if (typeList.contains(3) && !typeList.contains(2)) {
                // 视频条目
                return 1
            }
            if (typeList.contains(2) && !typeList.contains(3)) {
                // 图文
                return 3
            }
            // Only a list holding exactly one entry, 1, counts as plain text.
            if (typeList.size == 1 && typeList.get(0) == 1) {
                // 纯文本
                return 2
            }
        }
        if (typeList!= null && typeList.contains(5)){//非nimo视频
            return 5
        }

        return -1

    }

    /**
     * For codes 1, 2, 3 and 5 the new view is forced to full width and wrap-content height and
     * given the current from value; the default view gets neither.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        var layoutParams: ViewGroup.LayoutParams?
        return when (viewType) {
            1->{
                val videoView =PersonalDynamicVideoItemView(context)
                layoutParams = videoView.layoutParams
                // Existing params are edited in place; a fresh view usually has none, so new ones
                // are set.
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    videoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                videoView.setFrom(from)
                PersonalDynamicVideoViewHolder(videoView)
            }
            2->{
                val contentView = PersonalDynamicContentItemView(context)
                layoutParams = contentView.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                contentView.setFrom(from)
                PersonalDynamicContentViewHolder(contentView)
            }
            3->{
                val imageView = PersonalDynamicImageItemView(context)
                layoutParams = imageView.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                imageView.setFrom(from)
                PersonalDynamicImageViewHolder(imageView)
            }
            5->{
                val otherVideoView = PersonalDynamicOtherVideoItemView(context)
                layoutParams = otherVideoView.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    otherVideoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                otherVideoView.setFrom(from)
                PersonalDynamicOtherVideoViewHolder(otherVideoView)
            }
            else -> {
                val defaultView =PersonalDynamicDefaultView(context)
                PersonalDynamicDefaultViewHolder(defaultView)
            }
        }
    }


    /*************************** ViewHolder********************/
    class PersonalDynamicVideoViewHolder(itemLayout: PersonalDynamicVideoItemView) : RecyclerView.ViewHolder(itemLayout) {
        /**
         * Typed handle to the item view, so binding code can call its methods without casting
         * itemView.
         */
        var videoItemView = itemLayout
    }

    class PersonalDynamicContentViewHolder(itemLayout: PersonalDynamicContentItemView) : RecyclerView.ViewHolder(itemLayout) {
        var contentItemView = itemLayout
    }

    class PersonalDynamicImageViewHolder(itemLayout: PersonalDynamicImageItemView) : RecyclerView.ViewHolder(itemLayout) {
        var imageItemView = itemLayout
    }

    /**
     * Carries a blank view for types the adapter does not render.
     */
    class PersonalDynamicDefaultViewHolder(itemLayout: View) : RecyclerView.ViewHolder(itemLayout) {
    }


    class PersonalDynamicOtherVideoViewHolder(itemLayout: PersonalDynamicOtherVideoItemView) : RecyclerView.ViewHolder(itemLayout) {
        var otherVideoItemView = itemLayout
    }

    /**
     * The feed items, as subclasses read and replace them; the same list as getItems/setItems.
     */
    protected var feedList: MutableList<BusinessInformationFeedVo>?
        get() = items
        set(value) {
            // Like setItems, swaps only the reference and sends no change notification.
            items = value
        }
}
