/*
 * Splits itemSpacing between neighbouring columns of a GridLayoutManager, so outer columns touch
 * the list edges and every gap between items equals the spacing. Vertical offsets are never set,
 * and other layout managers fall back to the default.
 */
package com.dallevex.nimo.commons.views.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.CommonUtil

class HomeTabListItemDecoration(private val itemSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = CommonUtil.isRtlLayout()
        val layoutManager = parent.layoutManager

        if (layoutManager != null && layoutManager is GridLayoutManager) {
            // 获取列数
            val spanCount = layoutManager.spanCount
            // 第几列 首尾需要对屏幕边界侧进行设置
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val pos = lp.spanIndex
            // 整个跨距不需要设置
            if (spanCount == lp.spanSize) {
                outRect.left = 0
                outRect.right = 0
                return
            }
            // In RTL, span index 0 sits at the right, so its inner side is the left; for example,
            // spacing 16 across 3 columns gives 8 on each inner side and a 16px gap.
            if (pos == 0) {
                if (isRtl) { // rtl
                    // 最右侧，item右边没有边距，item之间需要分配spacing
                    outRect.left = itemSpacing / 2
                    outRect.right = 0
                } else { // ltr
                    // 最左侧，item左边没有边距，item之间需要分配spacing
                    outRect.left = 0
                    outRect.right = itemSpacing / 2
                }
            } else if (pos == spanCount - 1) {
                if (isRtl) { // rtl
                    // 最左侧，item右边分配边距，左边没有边距
                    outRect.left = 0
                    outRect.right = itemSpacing / 2
                } else { // ltr
                    // 最右侧，item左边分配边距，右边没有边距
                    outRect.left = itemSpacing / 2
                    outRect.right = 0
                }
            } else {// 中间 两侧等分spacing
                // 间距的一半
                outRect.left = itemSpacing / 2
                outRect.right = itemSpacing / 2
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
