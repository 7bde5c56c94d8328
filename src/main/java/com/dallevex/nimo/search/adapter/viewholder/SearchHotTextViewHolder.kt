/*
 * Shows one hot-word suggestion. On click it sets that text as SearchManager's keyword with source
 * type 3 and reports the suggestion click and the search method. Each bind reports an exposure
 * with the anchor flag false and user id -1.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.utils.SearchDataReporter

class SearchHotTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView = itemView.findViewById<TextView>(R.id.tv_user)!!

    fun bind(searchWord: String, text: String, i: Int) {

        textView.setText(text)
        itemView.setOnClickListener {
            // Setting the keyword with source type 3 hands the chosen suggestion back to
            // SearchManager as the new search.
            SearchManager.getInstance().setKeyword(text)
            SearchManager.getInstance().setSourceType(3)

            //关联词列表关键词点击
            SearchDataReporter.reportSuggestClick(searchWord, false, text, -1, i)
            SearchDataReporter.reportSearchMethod("suggest",text)
        }
        SearchDataReporter.reportSuggestExposure(searchWord, false, text, -1, i)
    }

    companion object {
        const val LAYOUT_ID = R.layout.search_association_text_item
    }
}
