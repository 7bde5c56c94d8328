/*
 * Holds room members for a list of LivingAudioPageMemberItemView rows, each full width and 50 dp
 * tall. setData replaces, appendData extends and removeMember deletes from the private members
 * list, and each then notifies the adapter. bindViewHolder hands a member to its row and routes
 * taps, together with the room id, to the listener given through setClickListener. Exceptions in
 * these methods are caught and dropped.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageMemberItemView
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.voiceroomclub.MemberInfo

/*
 * 成员列表 Adapter
 */
class LivingAudioPageMemberAdapter(private val context: Context,
                                   private val roomId: Long,
                                   private val anchorId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val members = arrayListOf<MemberInfo>()
    private val itemHeight = DensityUtil.dpToPx(context, 50f)
    private var listener: IClickListener? = null

    /**
     * Called on each row tap with the room id, the member's lUid, the bound position and the
     * member itself.
     */
    interface IClickListener {
        fun onMemberClick(roomId: Long, memberUid: Long, position: Int, info: MemberInfo)
    }

    class LivingAudioPageMemberHolder(itemView: LivingAudioPageMemberItemView) : RecyclerView.ViewHolder(itemView) {
        var memberView: LivingAudioPageMemberItemView =  itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createMemberHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as LivingAudioPageMemberHolder, position)
    }

    fun setClickListener(listener: IClickListener?) {
        this.listener = listener
    }

    /**
     * 更新列表
     */
    fun setData(list: MutableList<MemberInfo>?) {
        try {
            if (list != null) {
                members.clear()
                members.addAll(list)
                notifyDataSetChanged()
            }
        }catch (e: Throwable) {

        }
    }

    /**
     * 添加列表
     */
    fun appendData(list: MutableList<MemberInfo>?) {
        // A range insert is used only when rows existed and new ones arrived; otherwise the whole
        // list refreshes.
        try {
            if (list != null) {
                val start: Int = members.size
                val count = list.size
                members.addAll(list)
                if (start > 0 && count > 0) {
                    notifyItemRangeInserted(start, count)
                } else {
                    notifyDataSetChanged()
                }
            }
        }catch (e: Throwable) {

        }
    }

    /**
     * 移除成员
     */
    fun removeMember(position: Int, uid: Long) {
        // Matching is by lUid alone. Only the first member with that uid is removed, after which
        // the loop stops, and with no match nothing is notified.
        try {
            var removeFlag = false
            val iterator = members.iterator()
            while (iterator.hasNext() && !removeFlag) {
                val info = iterator.next()
                if (info != null && info.lUid == uid) {
                    iterator.remove()
                    removeFlag = true
                }
            }
            if (removeFlag) {
                notifyDataSetChanged()
            }
        }catch (e: Throwable) {
        }
    }

    fun createMemberHolder(parent: ViewGroup, viewType: Int): LivingAudioPageMemberHolder {
        val view = LivingAudioPageMemberItemView(parent.context)
        // If the new view already has layout params they are resized in place; otherwise
        // full-width params of itemHeight are set, so every row gets the same height.
        view.layoutParams?.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = itemHeight
        } ?: run {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        }
        return LivingAudioPageMemberHolder(view)
    }

    fun bindViewHolder(holder: LivingAudioPageMemberHolder, position: Int) {
        try {
            // Out-of-range positions leave the row unbound, so it keeps its previous content and
            // click listener.
            if (position >= 0 && position < members.size) {
                val info = members[position]
                // The listener field is read at click time, so a listener set or cleared after
                // binding still takes effect. The position passed is the one from bind time.
                holder.memberView.setOnClickListener {
                    listener?.onMemberClick(roomId, info.lUid, position, info)
                }
                holder.memberView.bindMemberInfo(info)
            }
        }catch (e: Throwable) {

        }
    }

    override fun getItemCount(): Int {
        return members.size
    }
}
