/*
 * Builds a grid that starts with one header row of type 0, followed by the given list as type-11
 * recommend rows; onCreateViewHolder creates RecommendViewHolder for 11 and an empty header holder
 * for any other type.
 */
package com.dallevex.nimo.search.adapter

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.flexible.FlexEmptyViewHolder
import com.dallevex.nimo.commons.list.flexible.FlexGridAdapter
import com.dallevex.nimo.commons.list.flexible.FlexViewHolder
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.adapter.viewholder.RecommendViewHolder

class RecommendUserAdapter: FlexGridAdapter() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType:Int): FlexViewHolder {
        return when(viewType) {
            // 11 must match the type used in loadItems.
            11 -> RecommendViewHolder(inflateView(viewGroup, R.layout.item_search_recommend))
            else -> FlexEmptyViewHolder(inflateView(viewGroup, R.layout.item_recommend_header))
        }
    }

    override fun <T> loadItems(list: List<T>) {
        addSpanItem(0, 2)
        // Unchecked cast; elements are passed through without a type check.
        addSpanItems(11, list as List<Any>, 1)
    }

}
