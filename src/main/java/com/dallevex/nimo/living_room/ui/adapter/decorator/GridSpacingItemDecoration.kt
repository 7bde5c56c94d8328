/*
 * Sets left, right and bottom offsets for grid cells and swaps left and right spacing by parity.
 * When the adapter reports a recommend, empty or placeholder type, the position is recorded in the
 * shared SpacingHelper and later items have their parity shifted. Results therefore depend on that
 * state and on the order of getItemOffsets calls.
 */
package com.dallevex.nimo.living_room.ui.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.living_room.ui.adapter.VideoAdapter
import com.dallevex.nimo.utils.ResourceUtils

/**
 *
 * @description 为item设置左右边距
 */
class GridSpacingItemDecoration(private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, bean:SpacingHelper,private val leftSpacing: Int, private val rightSpacing: Int) : RecyclerView.ItemDecoration() {
    val spacingHelper: SpacingHelper

    init {
        spacingHelper = bean

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        var adapterPosition = parent.getChildAdapterPosition(view)
        // A null adapter yields type 0, so no item is treated as special.
        when (this.adapter?.getItemViewType(adapterPosition) ?: 0) {
            VideoAdapter.VIEW_TYPE_RECOMMEND,
            VideoAdapter.VIEW_TYPE_EMPTY,
            VideoAdapter.VIEW_TYPE_PLACEHOLDER -> {
                // A special view is recorded only when it lies past the last recorded index. After
                // reset, a special view at position 4 sets count to 1, afterCount to 1 and
                // recordIndex to 4.
                if (spacingHelper.recordIndex > adapterPosition) {
                    //此事情况只出现在空态的时， 推荐视图在底部（猜你想看视图在左边， 空态在右边 占满时）
                    //如果是这样 则不对 recordIndex进行赋值
                } else if (spacingHelper.recordIndex == adapterPosition) {
                    //重复调用 getItemOffsets 时 不申明变量
                } else {
                    //获取到特殊视图的序号
                    spacingHelper.count++
                    spacingHelper.afterCount += if (adapterPosition % 2 == 0) 1 else 0
                    spacingHelper.recordIndex = adapterPosition
                }
            }
        }
        // Continuing that example, item 5 becomes 6 and gets leftSpacing on the left. Item 3 adds
        // beforeCount 0 and stays odd, so its spacing is mirrored, and item 4 itself is not
        // shifted.
        if (adapterPosition > spacingHelper.recordIndex) {
            //当item序号>特殊布局的序号时 判断加上之后的特殊偏移
            adapterPosition += spacingHelper.afterCount
        } else if (adapterPosition < spacingHelper.recordIndex) {
            adapterPosition += spacingHelper.beforeCount
        }
        outRect.left = if (isEven(adapterPosition)) leftSpacing else rightSpacing
        outRect.right = if (isEven(adapterPosition)) rightSpacing else leftSpacing
        outRect.bottom = ResourceUtils.getDimensionPixelSize3(R.dimen.dp8)
        spacingHelper.beforeIndex = adapterPosition
    }

    /**
     * 是否偶数 用于判断值显示在左边还是右边
     */
    private fun isEven(number: Int): Boolean {
        return number % 2 == 0
    }

    /**
     * 重置
     */
    fun reset() {
        // Setting recordIndex to -1 lets a special view at position 0 be recorded again.
        spacingHelper.recordIndex = -1
        spacingHelper.beforeIndex = 0
        spacingHelper.beforeCount = 0
        spacingHelper.afterCount = 0
    }
}
