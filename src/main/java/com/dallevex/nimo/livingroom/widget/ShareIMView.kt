/*
 * Horizontal strip of share targets backed by a ShareImAdapter. Every constructor inflates
 * share_im_layout and sets up the RecyclerView. The public methods pass callbacks and contact data
 * to the adapter or read its selection back.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.entity.common.ContactUser

class ShareIMView : FrameLayout {

    private var adapter: ShareImAdapter? = null

    constructor(context: Context) : super(context) {
        setupRecycler(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setupRecycler(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        setupRecycler(context)
    }

    private fun setupRecycler(context: Context) {

        val viewGroup = LayoutInflater.from(context).inflate(R.layout.share_im_layout, this, true)
        val recyclerView = viewGroup.findViewById<LinearLayout>(R.id.llt_root)!!.findViewById<RecyclerView>(R.id.rcv_im)!!
        adapter = ShareImAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Adds 10dp spacing between items.
        recyclerView.addItemDecoration(CommonItemDecoration(10f.dpToPx(), 10f.dpToPx(), 0, 0))
    }

    fun setFlyToContactClick(click: (contacts: ArrayList<ContactUser>, model: String) -> Boolean) {
        adapter?.flyToContactClick = click
    }

    fun setSelectClick(click: (size: Int) -> Boolean) {
        adapter?.selectClick = click
    }

    fun setUserList(data: ArrayList<ContactUser>) {
        adapter?.setUserList(data)
    }

    fun clearSelection() {
        adapter?.clearSelected()
    }

    /**
     * Ids come back in the order the contacts were selected. The adapter is created in every
     * constructor, so a non-null list is returned in practice.
     */
    fun getSelectedIds(): List<Long>? {
        return adapter?.selectedContacts?.map { it.lId }
    }
}
