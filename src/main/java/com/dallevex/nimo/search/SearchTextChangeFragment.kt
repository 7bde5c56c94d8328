/*
 * Shows a vertical list of search suggestions for the text being typed, fed by a SearchViewModel
 * shared across the hosting activity. initViews creates the AssociationAdapter, attaches it to the
 * RecyclerView, and then subscribes to searchResult. Each result is checked against
 * SearchManager's current input word, then pushed into the adapter or dropped. Hiding the fragment
 * resets the adapter's word and rows, so nothing from the previous query is left when the fragment
 * is shown again.
 */
package com.dallevex.nimo.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.AssociationAdapter
import com.dallevex.nimo.search.viewmodel.SearchViewModel
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp

class SearchTextChangeFragment : BaseFragmentKt() {
    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView
    private lateinit var mSearchViewModel: SearchViewModel
    /**
     * Nullable because it is only created in initViews; the safe calls below make adapter updates
     * no-ops before that.
     */
    private var adapter: AssociationAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = SearchTextChangeFragment()

        const val TAG = "SearchTextChangeFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.search_fragment_text_change
    }

    override fun initViews() {
        adapter = AssociationAdapter()
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@SearchTextChangeFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@SearchTextChangeFragment.adapter
        }



        // Scoping to requireActivity returns the same view model instance that other fragments of
        // this activity use, so results they trigger reach this list; requireActivity throws if
        // the fragment is not attached.
        mSearchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)

        // A result for an older word, for example "ab" arriving after the input became "abc", is
        // discarded rather than kept for later.
        mSearchViewModel.searchResult.observe(this, Observer<SearchCompleteRsp> { result ->
            if (result.anchors.size + result.hots.size == 0) {
                // A result with no anchors and no hot words empties the list when it belongs to
                // the word currently being searched.
                if (result.searchWord == SearchManager.getInstance().getInputWord()) {
                    // The word is set before the data change so that the rebind triggered by
                    // notifyDataSetChanged passes the matching word to the view holders for click
                    // and exposure reporting.
                    adapter?.searchWord = result.searchWord
                    adapter?.clearData()
                }
                return@Observer
            }
            val searchWord = result.searchWord
            // Only show suggestions that still match the word currently being searched
            if (searchWord == SearchManager.getInstance().getInputWord()) {
                adapter?.searchWord = result.searchWord
                adapter?.updateData(result.anchors, result.hots)
            }
        })

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding resets the list; showing the fragment again leaves it empty until the next
        // result arrives.
        if (hidden) {
            adapter?.searchWord = ""
            adapter?.clearData()
        }
    }

}
