/*
 * Builds grid rows that each carry a span size, and supplies a GridLayoutManager whose span lookup
 * reads that size from the row at each position. A row spans 1 column when items is null. The add
 * methods send no change notifications.
 */
package com.dallevex.nimo.commons.list.flexible

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 支持按ViewType及SpanSize添加数据项的网格适配器
 */
abstract class FlexGridAdapter : BaseFlexibleAdapter() {
    private var layoutManager: GridLayoutManager? = null
    /**
     * The manager is created once and cached, so later calls return the same instance and ignore
     * their context and spanCount arguments.
     */
    fun getLayoutManager(context: Context, spanCount: Int): GridLayoutManager? {
        if (layoutManager == null) {
            layoutManager = GridLayoutManager(context, spanCount)
            layoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return items?.get(position)?.spanSize ?: 1
                }
            }
        }
        return layoutManager
    }

    /**
     * This adds a row with no data, for example a divider or title that only needs its view type.
     */
    protected fun addSpanItem(type: Int, spanSize: Int) {
        items?.add(FlexibleBean(type, null, spanSize))
    }

    protected fun <T : Any> addSpanItems(type: Int, results: List<T>?, spanSize: Int) {
        results?.forEach { item ->
            items?.add(FlexibleBean(type, item, spanSize))
        }
    }
}
