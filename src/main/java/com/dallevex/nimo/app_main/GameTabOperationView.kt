/*
 * Builds a horizontal strip of operation entries and inserts it into the header of a
 * SnapPlayRecyclerView, right after a banner if there is one. Items may arrive through updateItems
 * before or after attachToHeader, because they are kept in a field and handed to the adapter once
 * it exists. OperationAdapter keeps its own copy, gives each row a cycling background and sends
 * clicks either to the in-app web browser or to a URI dispatch. OperationDecor spaces the entries
 * and OperationViewHolder fills each row.
 */
package com.dallevex.nimo.app_main

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.GameTabOperationItem

import huya.com.image.manager.ImageLoadManager

class GameTabOperationView(){
    private var adapter: OperationAdapter? = null
    private var items: List<GameTabOperationItem>? = null
    private var listView: RecyclerView? = null

    /**
     * Stores the list even when no adapter exists yet, so a later attachToHeader can replay it.
     * Visibility is only toggled once the strip is attached, and it is hidden for null or empty
     * input.
     */
    fun updateItems(result: List<GameTabOperationItem>?) {
        items = result
        adapter?.setItems(items)
        listView?.let {
            it.visibility = if (!items.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun attachToHeader(listView: SnapPlayRecyclerView) {
        // 查找banner，如果有，添加到banner之后，如果没有就添加到当前container的末尾
        val container = listView.headerContainer
        // The default position is the end of the container, and a banner found at i moves it to i
        // + 1. For example, children [A, Banner, B] give index 2, between Banner and B.
        var index = container.childCount
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is BannerViewContainer) {
                index = i + 1
                break
            }
        }

        val context = listView.getContext()
        val recycleView = createRecyclerView(context)
        val layoutManager = LinearLayoutManager(listView.getContext(), LinearLayoutManager.HORIZONTAL, false)
        recycleView.layoutManager = layoutManager
        recycleView.addItemDecoration(OperationDecor())

        adapter = OperationAdapter()

        items?.let {
            adapter?.setItems(it)
        }
        recycleView.adapter = adapter

        this.listView = recycleView
        // Index 0 only happens when the container has no children, and then the strip goes through
        // addHeaderView instead of a direct insert.
        if (index > 0) {
            container.addView(recycleView, index)
        } else {
            listView.addHeaderView(recycleView)
        }
    }

    /**
     * Full width with a fixed height of 70dp.
     */
    private fun createRecyclerView(context: Context): RecyclerView = RecyclerView(context).also { rv ->
        rv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 70f)
        )
    }


    class OperationDecor: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // The item matching state.itemCount - 1 gets 12dp on both sides, and every other item gets
            // 12dp on the left only. This way the spacing closes off after the final entry.
            if (pos == state.itemCount - 1) {
                outRect.set(DensityUtil.dpToPx(view.context, 12f), 0,
                        DensityUtil.dpToPx(view.context, 12f), 0)
            } else {
                outRect.set(DensityUtil.dpToPx(view.context, 12f), 0, 0, 0)
            }
        }
    }

    class OperationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Row backgrounds, chosen in order by position (see bindViewHolder).
         */
        private val iconResIds: List<Int> = listOf(
                com.dallevex.nimo.R.drawable.bg_community_entry1,
                com.dallevex.nimo.R.drawable.bg_community_entry2,
                com.dallevex.nimo.R.drawable.bg_community_entry3,
                com.dallevex.nimo.R.drawable.bg_community_entry4,
                com.dallevex.nimo.R.drawable.bg_community_entry5,
                com.dallevex.nimo.R.drawable.bg_community_entry6,
                com.dallevex.nimo.R.drawable.bg_community_entry7,
        )

        /**
         * The adapter's own copy, so later changes to the caller's list don't show until setItems
         * is called again.
         */
        private val items = mutableListOf<GameTabOperationItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createOperationViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                bindViewHolder(holder as OperationViewHolder, position)


        override fun getItemCount(): Int = items.size

        /**
         * Replaces the contents and reports the change in size as removals or insertions, plus a
         * change notice for the rows that overlap.
         */
        fun setItems(items: List<GameTabOperationItem>?) {
            val newItems = items
            // Null or empty input clears everything and reports every former row as removed.
            if (newItems.isNullOrEmpty()) {
                val oldCount = this.items.size
                this.items.clear()
                notifyItemRangeRemoved(0, oldCount)
                return
            }

            val oldCount = this.items.size
            this.items.clear(); this.items.addAll(newItems)

            // Example: 5 old and 3 new rows remove rows 3..4 and change rows 0..2. 2 old and 4 new
            // rows insert rows 2..3 and change rows 0..1.
            if (oldCount > newItems.size) {
                notifyItemRangeRemoved(newItems.size, oldCount - newItems.size)
                notifyItemRangeChanged(0, newItems.size)
            } else {
                notifyItemRangeInserted(oldCount, newItems.size - oldCount)
                notifyItemRangeChanged(0, oldCount);
            }
        }

        fun createOperationViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
            return OperationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.game_tab_operation_item_layout,
                            parent,
                            false)
            )
        }

        fun bindViewHolder(holder: OperationViewHolder, position: Int) {
            val data = items[position]
            // Backgrounds repeat every seven rows, so position 9 uses 9 % 7 = 2, the third
            // drawable.
            holder.bind(iconResIds[position % iconResIds.size], data)
            // The listener captures the item bound here, so it is set again on every bind and
            // follows recycled holders.
            holder.itemView.setOnClickListener { view -> handleItemClick(data, holder, view) }
        }

        private fun handleItemClick(data: GameTabOperationItem, holder: OperationViewHolder, view: View) {
            // jumpType 1 opens the in-app browser with the item title and the URL after common
            // parameters are appended. Any other value passes the raw URL to launchUri as a parsed
            // Uri.
            if (data.jumpType == 1) {
                val url = UrlUtil.appendCommonParams(data.url)
                PageDispatcher.Builder()
                        .setContext(holder.itemView.getContext())
                        .putString("url", url)
                        .putString("title", data.title)
                        .build()
                        .launchActivity(WebBrowserActivity::class.java)
            } else { // 其他jumpType按uri跳转
                PageDispatcher.Builder()
                        .setContext(holder.itemView.getContext())
                        .build()
                        .launchUri(Uri.parse(data.url))
            }
        }
    }

    class OperationViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Because of the !!, construction fails if the inflated layout lacks any of these three
         * ids.
         */
        private val itemLayout: ConstraintLayout = itemView.findViewById(R.id.op_item)!!
        private val imageView: ImageView = itemView.findViewById(R.id.op_img)!!
        private val titleView: TextView = itemView.findViewById(R.id.op_title)!!

        fun bind(bgResId: Int, data: GameTabOperationItem) {
            itemLayout.setBackgroundResource(bgResId)
            ImageLoadManager.getInstance().with(itemView.context)
                    .url(data.img)
                    .into(imageView)
            // A null title is shown as empty text.
            titleView.text = data.title ?: ""
        }
    }
}
