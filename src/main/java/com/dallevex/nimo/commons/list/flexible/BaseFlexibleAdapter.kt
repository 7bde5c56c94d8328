/*
 * Serves list rows stored as FlexibleBean entries, each carrying its own view type and untyped
 * data. Positions map directly into items. The bean's viewType is reported to RecyclerView, and
 * its data goes to the holder's bindData. On each bind the adapter sets itself as the holder's
 * click listener and passes clicks on to the optional IOnRecycleViewItemClickListener.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.list.IOnRecycleViewItemClickListener

/**
 * 列表适配器的统一基类，不使用泛型
 */
abstract class BaseFlexibleAdapter : RecyclerView.Adapter<FlexViewHolder>(), FlexViewHolder.ItemClickListenerFromViewHolder {
    /**
     * A null list counts as empty for getItemCount and getItemsSafe.
     */
    protected var items: MutableList<FlexibleBean>? = ArrayList()
    private var itemClickListener: IOnRecycleViewItemClickListener? = null

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_EMPTY = 11
        const val TYPE_LOADING = 12
        const val TYPE_ERROR = 13
    }

    fun hookBeforeBind() {

    }

    fun hookAfterBind() {
    }


    abstract fun <T> loadItems(results: List<T>)

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * A null list gives view type 0, which is TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int = items?.get(position)?.viewType ?: 0

    override fun onBindViewHolder(holder: FlexViewHolder, position: Int) {
        holder.setClickListener(this)
        // The listener is set again on every bind, because RecyclerView reuses holders across
        // positions.
        holder.bindData(items?.get(position)?.data, position)
    }

    open fun setItemClickListener(itemClickListener: IOnRecycleViewItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun onItemClick(view: View?, position: Int) {
        itemClickListener?.onItemClick(view, position)
    }

    fun inflateView(parent: ViewGroup, layoutId: Int): View {
        // attachToRoot is false, because RecyclerView attaches the returned view itself.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    fun getItemsSafe(): List<FlexibleBean> {
        return items ?: ArrayList()
    }

    fun getItemData(position: Int): Any {
        // When the list or the bean's data is null, a new plain Any is returned instead of null.
        return items?.get(position)?.data ?: Any()
    }
}
