/*
 * Computes chat-list item spacing: a top gap between rows, an edge gap above the first row and
 * below the last, and, when a column count is given, left and right offsets that split the gaps
 * evenly across columns. Hidden items and TableLayout rows get no vertical spacing.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import android.graphics.Rect
import android.view.View
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.CommonApplication

/**
 * 直播间弹幕消息列表item间距管理器
 *
 * @property spacing 列表item间距
 * @property spanCount 列表列数
 * @property includeEdge 列表item是否包含边缘间距
 *
 */
class GameChatItemDecoration(private val spacing: Int,
                             /**
                              * 列数
                              */
                             private val spanCount: Int, includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * 无列数限制标志
         */
        private const val NO_SPAN_LIMIT = Integer.MAX_VALUE
    }

    private var includeEdge: Boolean = true
    /**
     * Top gap for the first row when includeEdge is true: 10dp, converted once at construction.
     */
    private val edgeSpacing: Int

    init {
        edgeSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 10f)
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spacing
        // Rows tagged with the Int 24 get half the normal top gap.
        if (view.tag is Int && view.tag == 24) {
            outRect.top = spacing / 2
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // Runs after the tag check, so a first-row item gets the edge gap or 0 even if it is
        // tagged.
        if (isFirstRow(itemPosition)) {
            outRect.top = if (includeEdge) edgeSpacing else 0
        }
        if (isLastRow(itemPosition, itemCount)) {
            // item bottom
            outRect.bottom = if (includeEdge) 5 else 0
        }
        // 左右间距
        if (spanCount != NO_SPAN_LIMIT) {
            // Each column's left plus right equals left. For example, with spacing 12 and
            // spanCount 3, left is 8, and columns 0, 1 and 2 get 0/8, 4/4 and 8/0.
            val left = (spanCount - 1) * spacing * 1f / spanCount
            outRect.left = (itemPosition % spanCount * (spacing - left)).toInt()
            outRect.right = (left - itemPosition % spanCount * (spacing - left)).toInt()
        }

        val visibility = view.visibility
        // Only top and bottom are cleared here; left and right offsets stay.
        if (view is TableLayout || visibility == View.GONE ||
            visibility == View.INVISIBLE) {
            outRect.top = 0
            outRect.bottom = 0
            LogUtil.log("dq-chat", "chat item height 0")
        }
    }

    //是否是第一行
    private fun isFirstRow(itemPosition: Int): Boolean {
        return itemPosition < spanCount
    }

    //是否是最后一行
    private fun isLastRow(itemPosition: Int, itemCount: Int): Boolean {
        return itemCount - itemPosition <= spanCount
    }
}
