/*
 * Shows a selectable list of assembly options, each styled by its id (0, 1 or 2), and reports
 * which ones are chosen. setData replaces the private items list and appendData extends it.
 * bindViewHolder paints each row and toggles the item's isSelected flag on tap. getSelectedIds and
 * getSelectedCountTotal then read that flag across all items. Exceptions in these methods are
 * caught and dropped, so a failure leaves the list or a row as it stood when the exception
 * occurred.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyItemBean

/**
 * 集结号列表适配器
 */
class LivingAudioAssemblyAdapter(private val context: Context,
                                       private val roomId: Long,
                                       private val anchorId: Long) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared by every method; the isSelected flags on its items are the only record
     * of the user's choice.
     */
    private val items = mutableListOf<AudioAssemblyItemBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as LivingAudioAssemblyViewHolder, position)
    }

    /**
     * 更新列表
     */
    fun setData(list: MutableList<AudioAssemblyItemBean>?) {
        // A null list is ignored and keeps the current items, while an empty list clears them.
        try {
            if (list != null) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }catch (e: Throwable) {

        }
    }

    /**
     * 添加列表
     */
    fun appendData(list: MutableList<AudioAssemblyItemBean>?) {
        try {
            if (list != null) {
                // Inserts are animated only when rows already existed and new ones arrived. For
                // example, 10 existing plus 5 new notifies a range with start 10 and count 5. An
                // empty adapter beforehand, or no new items, triggers a full refresh instead.
                val start: Int = items.size
                val count = list.size
                items.addAll(list)
                if (start > 0 && count > 0) {
                    notifyItemRangeInserted(start, count)
                } else {
                    notifyDataSetChanged()
                }
            }
        }catch (e: Throwable) {

        }
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): LivingAudioAssemblyViewHolder {
        return LivingAudioAssemblyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.living_audio_assembly_item, parent, false))
    }

    fun bindViewHolder(holder: LivingAudioAssemblyViewHolder, position: Int) {
        try {
            // The index is clamped to the range 0..items.size before the lookup.
            val pos = position.coerceAtLeast(0).coerceAtMost(items.size)
            val item = items[pos]
            holder.contentText?.text = "${item.content}(${item.count})"
            // Ids other than 0, 1 and 2 get no styling here, so a recycled row keeps the colours
            // and backgrounds from whatever it showed before.
            when(item.id) {
                0 -> {
                    // 好友集结
                    holder.contentLayout?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_assembly_friend_bg)
                    holder.contentText?.setTextColor(context.resources.getColor(com.dallevex.nimo.R.color.color_8161FE))
                    holder.iconImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_friend_icon)
                    holder.selectImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_friend_select)
                    holder.selectLayout?.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_assembly_8161fe)
                }
                1 -> {
                    // 粉丝集结
                    holder.contentLayout?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_assembly_fans_bg)
                    holder.contentText?.setTextColor(context.resources.getColor(com.dallevex.nimo.R.color.color_EB52B3))
                    holder.iconImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_fans_icon)
                    holder.selectImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_fans_select)
                    holder.selectLayout?.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_assembly_eb52b3)
                }
                2 -> {
                    // 家族集结
                    holder.contentLayout?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_assembly_family_bg)
                    holder.contentText?.setTextColor(context.resources.getColor(com.dallevex.nimo.R.color.color_349AE2))
                    holder.iconImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_family_icon)
                    holder.selectImg?.setBackgroundResource(com.dallevex.nimo.R.drawable.living_assembly_family_select)
                    holder.selectLayout?.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_assembly_349ae2)
                }
            }
            // Both selection marks follow isSelected, so a selected row shows the check image and
            // the tinted frame together.
            holder.selectImg?.visibility = if(item.isSelected) View.VISIBLE else View.GONE
            holder.selectLayout?.visibility = if(item.isSelected) View.VISIBLE else View.GONE
            // A tap flips the flag on the item at the position captured at bind time and rebinds
            // only that row. The two getters below read this flag later.
            holder.itemView.setOnClickListener(View.OnClickListener {
                val clicked = items[position.coerceAtLeast(0).coerceAtMost(items.size)]
                clicked.isSelected = !clicked.isSelected
                notifyItemChanged(position)
            })
        }catch (e: Throwable) {

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns ids in list order, one per selected item, so an id repeats if several selected items
     * carry it. No selection gives an empty list.
     */
    fun getSelectedIds(): ArrayList<Int> {
        val res = arrayListOf<Int>()
        try {
            for (item in items) {
                if (item.isSelected) {
                    res.add(item.id)
                }
            }
        } catch (e: Throwable) {

        }
        return res
    }

    /**
     * Sums the count of the selected items; for example, selected counts 3 and 7 give 10. On any
     * exception the total is reset to 0 rather than returning a partial sum.
     */
    fun getSelectedCountTotal(): Long {
        var total = 0L
        try {
            for (item in items) {
                if (item.isSelected) {
                    total += item.count
                }
            }
        } catch (e: Throwable) {
            total = 0L
        }
        return total
    }

    /**
     * Views are looked up once per holder. Each is nullable, and binding skips any view missing
     * from the layout through ?. calls.
     */
    class LivingAudioAssemblyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: ConstraintLayout? = itemView.findViewById(R.id.content_layout)
        var contentText: TextView? = itemView.findViewById(R.id.content_text)
        var iconImg: ImageView? =  itemView.findViewById(R.id.icon_img)
        var selectLayout: FrameLayout? = itemView.findViewById(R.id.select_layout)
        var selectImg: ImageView? =  itemView.findViewById(R.id.select_img)
    }
}
