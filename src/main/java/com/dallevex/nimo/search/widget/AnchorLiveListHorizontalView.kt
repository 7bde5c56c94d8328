/*
 * A FrameLayout that holds a horizontal list of search results, where each SearchRoomBean is bound
 * into an AnchorLiveHorizontalViewHolder. setData replaces the shared beans list and rebinds the
 * whole adapter. setViewType chooses which click and exposure reports the adapter sends, so it
 * needs to be set before binding. Tapping a room card sends the report and opens the living room
 * through SearchPageHelper with a preview picture and an action trace.
 */
package com.dallevex.nimo.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.repository.search.bean.BaseSearchBean
import com.dallevex.nimo.repository.search.bean.SearchRoomBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.viewholder.AnchorLiveHorizontalViewHolder
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

class AnchorLiveListHorizontalView : FrameLayout {
    /**
     * Backing list read directly by the inner adapter, which keeps no copy of its own.
     */
    private val beans = mutableListOf<BaseSearchBean>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var recommendAdapter: RecommendAdapter
    /**
     * Stays -1 until setViewType is called; the adapter reports only for 7 and 3.
     */
    private var viewType = -1

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Runs from every constructor so the lateinit RecyclerView and adapter exist before setData is
     * called.
     */
    private fun initViews() {
        recyclerView = RecyclerView(context)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recommendAdapter = RecommendAdapter()
        recyclerView.adapter = recommendAdapter
        val lpRecyclerView = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // marginStart follows layout direction, so this gap flips under right-to-left layouts.
        lpRecyclerView.marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.dp13_half).toInt()
        lpRecyclerView.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp10).toInt()
        addView(recyclerView, lpRecyclerView)
    }

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    fun setData(data: List<BaseSearchBean>) {
        beans.clear()
        beans.addAll(data)
        // Every item is rebound, with no diffing against the previous list.
        recommendAdapter.notifyDataSetChanged()
    }

    private inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val roomView = LayoutInflater.from(parent.context).inflate(com.dallevex.nimo.search.R.layout.anchor_live_list_horizontal_item, parent, false)
            return AnchorLiveHorizontalViewHolder(roomView)
        }

        override fun getItemCount(): Int = beans.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val roomHolder = holder as AnchorLiveHorizontalViewHolder
            val params = roomHolder.itemView.layoutParams as RecyclerView.LayoutParams
            var mActionTrace = "search_result_recommand"
            // Only the last card gets end spacing; every other card is given 0, which also clears
            // spacing left on a recycled holder that was last before.
            val endMargin = if (position == beans.size - 1) {

                ResourceUtils.getDimensionPixelSize(R.dimen.dp5).toInt()
            } else {
                0
            }
            // The end side is the right margin in left-to-right layouts and the left margin in
            // right-to-left ones.
            if (!CommonUtil.isRtlLayout()) {
                params.setMargins(0, 0, endMargin,  0)
            } else {
                params.setMargins(endMargin, 0, 0,  0)
            }
            val it = beans[position]
            // Beans that are not SearchRoomBean get no binding, click listener or exposure report.
            if (it is SearchRoomBean) {
                roomHolder.bindRoom(it)
                roomHolder.itemView.setOnClickListener { v->
                    val screenshots = it.roomScreenshotsArray
                    var picUrl = ""
                    // The picture is the second screenshot; with fewer than two screenshots,
                    // picUrl stays empty.
                    if (screenshots != null && screenshots.size >= 2) {
                        picUrl = screenshots[1]
                    }
                        // mActionTrace belongs to this bind call and is captured by the listener,
                        // so a game click changes only the trace that this card passes to
                        // openLivingRoom.
                        if (viewType == 7) {
                            val keyWord = SearchManager.getInstance().keyword
                            SearchDataReporter.reportAnchorClick(keyWord, position, it.anchorId)
                        } else if (viewType == 3) {
                            mActionTrace = "search_result_game"
                            SearchDataReporter.reportGameClick(position, it.gameId, it.anchorId)
                        }
                    SearchPageHelper.openLivingRoom(
                        v.context,
                        it.roomId,
                        it.anchorId,
                        it.roomType,
                        it.getmStreamPkg(),
                        it.businessType,
                        it.templateType,
                        picUrl,
                        mActionTrace,
                        true
                    )
                }
                // Sent on every bind of a room card for this type, so a card that is bound again
                // is reported again.
                if (viewType == 7) {
                    val keyWord = SearchManager.getInstance().keyword
                    SearchDataReporter.reportAnchorExpose(keyWord, position, it.anchorId)
                }
            }
        }
    }
}
