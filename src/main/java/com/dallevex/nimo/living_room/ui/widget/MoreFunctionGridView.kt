/*
 * Renders a grid of MoreFunctionBean cells, each with a title, icon, notice badge and red dot.
 * setData stores the list, applies the shared column count and installs a fresh ItemAdapter. That
 * adapter reads functionArray on every call rather than holding a copy. Inflated cells are reused
 * through a ViewHolder kept in each view's tag.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dallevex.nimo.living_room.R

class MoreFunctionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GridView(context, attrs, defStyleAttr) {
    /**
     * The adapter reads this live, and assigning it directly does not notify the grid; only
     * setData installs a new adapter.
     */
    var functionArray: List<MoreFunctionBean>? = null

    /**
     * 设置功能项数据
     * @param giftArray 功能项列表
     */
    fun setData(giftArray: List<MoreFunctionBean>) {
        functionArray = giftArray
        // The column count is read from the companion value at this moment, so a later change to
        // defaultColumnCount only applies on the next setData call.
        numColumns = defaultColumnCount
        adapter = ItemAdapter()
    }

    inner class ItemAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView: View? = convertView
            var viewHolder: ViewHolder
            // On first use a cell is inflated and its child views are cached in the tag; a
            // recycled cell takes the cached holder and skips the lookups.
            if (convertView == null) {
                convertView =
                    LayoutInflater.from(context).inflate(
                        R.layout.more_function_view_item_layout,
                        parent,
                        false
                    )
                viewHolder = ViewHolder()
                viewHolder.titleView = convertView.findViewById(R.id.function_item_desc)
                viewHolder.noticeCountView =
                    convertView.findViewById(R.id.function_item_notice_count)
                viewHolder.imageView = convertView.findViewById(R.id.function_item_image)
                viewHolder.redPointView = convertView.findViewById(R.id.function_item_red_point)
                viewHolder.containerView = convertView.findViewById(R.id.function_item_container)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }

            val item = if (functionArray != null) functionArray!![position] else null
            if (item != null) {
                if (viewHolder.titleView != null) {
                    viewHolder.titleView!!.text = item.title
                }
                if (viewHolder.imageView != null) {
                    viewHolder.imageView!!.setImageResource(item.imageResourceId)
                }
                if (viewHolder.noticeCountView != null) {
                    viewHolder.noticeCountView!!.text = item.getNoticeCount()
                }
                // The badge is hidden when the count text is empty, that is, when noticeNumber is
                // 0 or less; a count of 120 shows as 99+.
                if (viewHolder.noticeCountView != null) {
                    viewHolder.noticeCountView!!.visibility =
                        if (TextUtils.isEmpty(item.getNoticeCount())) GONE else VISIBLE
                }
                if (viewHolder.redPointView != null) {
                    viewHolder.redPointView!!.visibility =
                        if (item.showNoticeRedPoint) VISIBLE else GONE
                }
                // Clickable items get the A1 title color and the rest get A7; this only changes
                // the color and does not block clicks in this adapter.
                if (viewHolder.titleView != null) {
                    viewHolder.titleView!!.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (item.isItemClickable)
                                com.dallevex.nimo.living_room.R.color.A1
                            else
                                com.dallevex.nimo.living_room.R.color.A7
                        )
                    )
                }
            }
            return convertView!!
        }

        override fun getItem(position: Int): Any? {
            return if (functionArray != null) functionArray!![position] else null
        }

        override fun getCount(): Int {
            return functionArray?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class ViewHolder {
            var titleView: TextView? = null
            var noticeCountView: TextView? = null
            var imageView: ImageView? = null
            var redPointView: ImageView? = null
            var containerView: ViewGroup? = null
        }
    }

    companion object {
        /**
         * This is a companion field, so one value is shared by every grid and Java can write it as
         * a static field; PAGE_SIZE is a fixed constant and does not follow changes to it.
         */
        @JvmField
        var defaultColumnCount: Int = 4

        /**
         * Function items on one page of the more panel: two rows of the default four columns.
         */
        const val PAGE_SIZE: Int = 8
    }
}
