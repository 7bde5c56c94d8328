/*
 * Hosts the views of a multi-party link session as one FrameLayout: two full-size media
 * containers, plus one child view per seat. Each seat is a SeatInfo whose left/top/right/bottom
 * are fractions of this layout's size. setLinkUserList compares the new list with the cached seat
 * maps and rebuilds those maps. It then removes child views whose seat is gone, asks the Adapter
 * to create and bind views for new seats, and posts one layout refresh. Seats with uid > 0 are
 * keyed by uid and all others by position. Each seat view carries its SeatInfo as its tag, which
 * is how every scan below identifies it.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.dallevex.nimo.livingroom.utils.link.SeatInfo
import com.dallevex.nimo.utils.LogUtil

/**
 * 多方连麦的容器
 */
class MultiLinkContainerLayout : FrameLayout {

    /**
     * Backing field of mediaContainView; it is added first, so it sits under every other child,
     * and every child scan skips it.
     */
    private lateinit var anchorMediaContainView: FrameLayout
    /**
     * Second full-size container; once mySeatRect is set, the refresh moves and resizes it onto
     * the own seat's rectangle.
     */
    lateinit var myMediaContainView: FrameLayout
        private set
    private lateinit var inflater: LayoutInflater

    val mediaContainView: FrameLayout
        get() = anchorMediaContainView

    /**
     * 0 means no own seat is known; updateSeatMaps only matches when this is > 0.
     */
    private var mySeatUid: Long = 0
    /**
     * Fractional rectangle of the own seat; updateSeatMaps copies the matching SeatInfo's edges
     * into this same object, creating it if null.
     */
    private var mySeatRect: RectF? = null

    // view管理器
    var adapter: MultiLinkContainerLayout.Adapter? = null

    /**
     * Seat maps hold the current seat data; the two view maps below are scratch space, cleared
     * before and after each use in removeStaleViews and addMissingViews.
     */
    private val uidSeatMap: ArrayMap<Long, SeatInfo> = ArrayMap()
    private val posSeatMap: ArrayMap<Int, SeatInfo> = ArrayMap()
    private val posViewMap: ArrayMap<Int, View> = ArrayMap()
    private val uidViewMap: ArrayMap<Long, View> = ArrayMap()

    /**
     * One shared Runnable instance, so scheduleRefresh can cancel a pending run before posting and
     * several requests collapse into one refresh.
     */
    private val refreshTask = Runnable {
        refreshChildrenLayoutParams()
    }

    /**
     * 连麦view管理器
     */
    abstract class Adapter {

        /**
         * 按uid创建连麦view
         *
         * @param container 容器
         * @param uid       连麦成员uid
         * @return 连麦view
         */
        abstract fun createUidView(
            container: ViewGroup,
            inflater: LayoutInflater,
            uid: Long
        ): View?

        /**
         * 按位置创建连麦view
         *
         * @param container 容器
         * @param pos       麦位位置
         * @return 连麦view
         */
        abstract fun createPositionView(
            container: ViewGroup,
            inflater: LayoutInflater,
            pos: Int
        ): View?

        /**
         * 连麦view与数据绑定
         *
         * @param uid 连麦成员uid
         */
        abstract fun bindUidView(view: View, uid: Long)

        /**
         * 连麦view与数据绑定
         *
         * @param pos 成员位置
         */
        abstract fun bindPositionView(view: View, pos: Int)

        /**
         * 连麦view与数据解绑, 准备回收
         *
         * @param uid 连麦成员uid
         */
        abstract fun recycleUidView(view: View, uid: Long)

        /**
         * 连麦view与数据解绑, 准备回收
         *
         * @param pos 成员位置
         */
        abstract fun recyclePositionView(view: View, pos: Int)
    }

    constructor(context: Context) : super(context) {
        initMediaContainers()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initMediaContainers()
    }

    /**
     * Must run before any other method, since every scan reads these lateinit fields; it is
     * public, and a second call adds another pair of containers with the fields pointing only at
     * the new pair.
     */
    fun initMediaContainers() {
        anchorMediaContainView = FrameLayout(context)
        myMediaContainView = FrameLayout(context)
        inflater = LayoutInflater.from(context)

        addView(anchorMediaContainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(myMediaContainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** 设置连麦信息 */
    fun setLinkUserList(userList: List<SeatInfo>) {

        LogUtil.e(TAG, "setLinkUserList ${userList.size}")

        // Skips all view work when nothing differs; a list with the same seats in another order
        // counts as unchanged because comparisons go by key.
        if (!hasLinkUsersChanged(userList)) {
            return
        }

        // 更新并分类seatInfo
        updateSeatMaps(userList)
        // 删除不使用的view
        removeStaleViews()
        // 创建并添加新的view
        addMissingViews()
        // 刷新布局
        scheduleRefresh()
    }

    /**
     * 清除所有麦上连麦数据
     */
    fun clearAllLinks() {

        LogUtil.e(TAG, "clearAllLinkViews")

        // With both maps emptied, removeStaleViews finds no key for any tagged child and so
        // recycles and removes every seat view.
        if (uidSeatMap.size > 0 || posSeatMap.size > 0) {

            uidSeatMap.clear()
            posSeatMap.clear()
            // 删除这些麦位对应的视图
            removeStaleViews()
            // 刷新布局
            scheduleRefresh()
        }
    }

    /**
     * Only stores the values; they take effect on the next updateSeatMaps or refresh, and the
     * caller's RectF itself is later overwritten by updateSeatMaps.
     */
    fun setMySeat(uid: Long, mySeat: RectF) {
        this.mySeatUid = uid
        this.mySeatRect = mySeat
    }

    /**
     * Returns true when the count differs, a key is unknown, or any edge differs. With duplicate
     * keys in the list the maps hold fewer entries than the list, e.g. two entries with uid 5
     * leave one map entry against a size of 2, so this keeps returning true.
     */
    private fun hasLinkUsersChanged(list: List<SeatInfo>): Boolean {

        // 检查列表大小是否一致
        if ((uidSeatMap.size + posSeatMap.size) != list.size) {
            return true
        }

        for (si in list) {
            // uid 0 or negative falls through to the position-keyed map.
            if (si.uid > 0) {
                // 有uid的连麦用户
                val osi = uidSeatMap[si.uid] ?: return true
                // 检查Seat信息是否变化
                if (osi.left != si.left || osi.top != si.top
                        || osi.right != si.right || osi.bottom != si.bottom) {
                    return true
                }
            } else {
                // 按位置区分的连麦用户
                val osi = posSeatMap[si.position] ?: return true
                // 检查Seat信息是否变化
                if (osi.left != si.left || osi.top != si.top
                        || osi.right != si.right || osi.bottom != si.bottom) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Rebuilds both maps from scratch; a later entry with the same key replaces an earlier one.
     */
    private fun updateSeatMaps(list: List<SeatInfo>) {

        uidSeatMap.clear()
        posSeatMap.clear()

        for (si in list) {
            if (mySeatUid > 0 && mySeatUid == si.uid) {

                val mySeat = mySeatRect ?: run {
                    RectF()
                            .apply {
                                mySeatRect = this
                            }
                }

                mySeat.left = si.left
                mySeat.top = si.top
                mySeat.right = si.right
                mySeat.bottom = si.bottom
            }

            if (si.uid > 0) {
                // 有uid的连麦用户
                uidSeatMap[si.uid] = si
            } else {
                // 按位置区分的连麦用户
                posSeatMap[si.position] = si
            }
        }
    }

    /**
     * Collects stale views in one pass and removes them in a second, because removing inside the
     * index loop would shift child indices and skip views.
     */
    private fun removeStaleViews() {

        posViewMap.clear()
        uidViewMap.clear()

        val cnt = childCount

        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView
                    || v == myMediaContainView) {
                continue
            }

            // Children without a SeatInfo tag are neither counted nor removed.
            val seatInfo = v.tag as? SeatInfo ?: continue
            if (seatInfo.uid > 0) {
                if (!uidSeatMap.containsKey(seatInfo.uid)) {
                    uidViewMap[seatInfo.uid] = v
                }
            } else {
                if (!posSeatMap.containsKey(seatInfo.position)) {
                    posViewMap[seatInfo.position] = v
                }
            }
        }

        // 把无用的UID view删除
        for (uid in uidViewMap.keys) {
            // With no adapter the view is still removed, just without the recycle callback.
            adapter?.recycleUidView(uidViewMap[uid]!!, uid)
            // Clearing the tag keeps any later scan from treating the detached view as a seat
            // view.
            uidViewMap[uid]!!.tag = null
            removeView(uidViewMap[uid])
        }

        // 把无用的非UID view删除
        for (pos in posViewMap.keys) {
            adapter?.recyclePositionView(posViewMap[pos]!!, pos)
            posViewMap[pos]!!.tag = null
            removeView(posViewMap[pos])
        }

        posViewMap.clear()
        uidViewMap.clear()
    }

    /**
     * Indexes the surviving seat views by key, then creates a view for each seat that has none; if
     * the adapter returns null, that seat stays without a view until a later call tries again.
     */
    private fun addMissingViews() {

        uidViewMap.clear()
        posViewMap.clear()

        val cnt = childCount

        // 根据已有View信息，缓存View
        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView || v == myMediaContainView) {
                continue
            }

            val seatInfo = v.tag as? SeatInfo ?: continue

            if (seatInfo.uid > 0) {
                uidViewMap[seatInfo.uid] = v
            } else {
                posViewMap[seatInfo.position] = v
            }
        }

        // 为每个uid对应麦位创建View
        for (uid in uidSeatMap.keys) {
            if (!uidViewMap.containsKey(uid)) {
                adapter?.createUidView(this, inflater, uid)?.also {
                    // 绑定数据
                    it.tag = uidSeatMap[uid]
                    adapter?.bindUidView(it, uid)
                    // Added without params, so FrameLayout's default params apply; they are
                    // MarginLayoutParams, which the refresh cast relies on.
                    addView(it)
                }
            }
        }

        for (pos in posSeatMap.keys) {
            if (!posViewMap.containsKey(pos)) {
                adapter?.createPositionView(this, inflater, pos)?.also {
                    // 绑定数据
                    it.tag = posSeatMap[pos]
                    adapter?.bindPositionView(it, pos)
                    addView(it)
                }
            }
        }

        uidViewMap.clear()
        posViewMap.clear()
    }

    /**
     * Turns fractions into pixels: with width 1000 and height 500, a seat of left 0.5, top 0.25,
     * right 1, bottom 0.75 gives margins 500 and 125. Its size comes out as (500 + 0.5) → 500 by
     * (250 + 0.5) → 250. Margins truncate, while sizes round to nearest.
     */
    private fun refreshChildrenLayoutParams() {

        LogUtil.e(TAG, "refreshChildrenLayoutParam width: $width ,height: $height")

        // Before the first layout the size is 0; onSizeChanged schedules the refresh again once a
        // real size exists.
        if (width == 0 || height == 0) {
            return
        }

        val cnt = childCount

        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView) {
                continue
            }
            if (v == myMediaContainView) {
                if (null != mySeatRect) {
                    // 自己连麦窗口
                    var mlp = v.layoutParams as MarginLayoutParams
                    val mySeat = mySeatRect!!
                    mlp.leftMargin = (mySeat.left * width).toInt()
                    mlp.topMargin = (mySeat.top * height).toInt()
                    mlp.width = ((mySeat.right - mySeat.left) * width + 0.5f).toInt()
                    mlp.height = ((mySeat.bottom - mySeat.top) * height + 0.5f).toInt()
                    myMediaContainView.layoutParams = mlp
                }
                continue
            }

            var currentSeatInfo: SeatInfo? = null

            val si = v.tag as? SeatInfo ?: continue
            if (si.uid > 0) {
                // 有uid的连麦view
                currentSeatInfo = uidSeatMap[si.uid]
            } else {
                // 按位置区分的连麦view
                currentSeatInfo = posSeatMap[si.position]
            }

            if (null == currentSeatInfo) {
                continue
            }

            // 更新新的Seat 信息
            v.tag = currentSeatInfo

            var mlp = v.layoutParams as MarginLayoutParams
            mlp.leftMargin = (currentSeatInfo.left * width).toInt()
            mlp.topMargin = (currentSeatInfo.top * height).toInt()
            mlp.width = ((currentSeatInfo.right - currentSeatInfo.left) * width + 0.5f).toInt()
            mlp.height = ((currentSeatInfo.bottom - currentSeatInfo.top) * height + 0.5f).toInt()
            // Reassigning layoutParams requests a new layout pass with the new margins and size.
            v.layoutParams = mlp
        }
    }

    /**
     * Posting defers the refresh to a later turn of the view's message queue, after views added in
     * the same call are attached.
     */
    private fun scheduleRefresh() {
        removeCallbacks(refreshTask)
        post(refreshTask)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtil.e(TAG, "onSizeChanged")
        scheduleRefresh()
    }

    /**
     * Linear scan by tag; a uid of 0 or less can match a position-keyed view whose uid equals it.
     */
    fun findViewByUid(uid: Long): View? {
        val cnt = childCount
        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView || v == myMediaContainView) {
                continue
            }
            val si = v.tag as? SeatInfo ?: continue
            if (si.uid == uid) {
                return v
            }
        }

        return null
    }

    /**
     * Matches only position-keyed views, those with uid <= 0.
     */
    fun findViewByPosition(position: Int): View? {
        val cnt = childCount
        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView || v == myMediaContainView) {
                continue
            }
            val si = v.tag as? SeatInfo ?: continue
            if (si.uid <= 0 && si.position == position) {
                return v
            }
        }

        return null
    }

    /**
     * Calls the adapter's bind again for every tagged seat view without creating or removing any;
     * position views with a negative position are skipped.
     */
    fun rebindChildViews() {

        val cnt = childCount
        for (i in 0..cnt - 1) {
            val v = getChildAt(i)
            if (v == anchorMediaContainView || v == myMediaContainView) {
                continue
            }
            val si = v.tag as? SeatInfo ?: continue
            if (si.uid > 0) {
                adapter?.bindUidView(v, si.uid)
            } else if (si.position >= 0) {
                adapter?.bindPositionView(v, si.position)
            }
        }
    }

    companion object {

        private const val TAG = "MultiLinkContainerLayout"
    }
}
