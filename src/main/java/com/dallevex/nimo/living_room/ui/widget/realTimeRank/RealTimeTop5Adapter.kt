/*
 * Holds a list of SimpleAnchorRankBean rows plus one GiftRankBean and binds each row into an
 * inflated real_time_top5_item_layout view. updateData replaces the list contents and triggers a
 * full rebind. onCreateViewHolder and onBindViewHolder simply delegate to createItemViewHolder and
 * bindItem. Clicks go through the companion helpers to the listener from setClickListener: the
 * avatar reports that row's anchor, and the rest of the row reports the stored GiftRankBean. The
 * listener and giftRankBean are read at tap time, so later calls to setClickListener or updateData
 * also affect rows already bound.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.ResourceUtils

import java.util.Locale

class RealTimeTop5Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Avatar tap: a row whose liveStatus equals 1 goes to onAnchorChanged, and any other value
         * goes to onAnchorClicked. Both pass the RealTimeTop5Panel type and the tapped bean, and
         * nothing happens while no listener is set.
         */
        private fun onItemClick(bean: SimpleAnchorRankBean, adapter: RealTimeTop5Adapter, view: View?) {
            if (bean.liveStatus == 1) {
                adapter.clickListener?.onAnchorChanged(RealTimeRankHelper.Type.RealTimeTop5Panel, bean)
            } else {
                adapter.clickListener?.onAnchorClicked(RealTimeRankHelper.Type.RealTimeTop5Panel, bean)
            }
        }

        /**
         * Row tap: passes the adapter's giftRankBean as it is at the moment of the tap, so it
         * reflects the latest updateData call rather than the one in force at bind time.
         */
        private fun onPanelClick(adapter: RealTimeTop5Adapter, view: View?) {
            adapter.clickListener?.onTypeClicked(RealTimeRankHelper.Type.RealTimeTop5Panel, adapter.giftRankBean)
        }
    }

    /**
     * Starts as an empty mutable list and is only changed in place by updateData, so getItemCount
     * reports whatever rows it last copied.
     */
    private var anchorList: MutableList<SimpleAnchorRankBean>? = mutableListOf()
    /**
     * Replaced on every updateData call, even when the list argument is null.
     */
    private var giftRankBean: GiftRankBean? = null
    private var clickListener: RealTimeRankHelper.IClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only source of holders, and viewType
        // is never used to vary them.
        bindItem(holder as RealTimeTopItemViewHolder,position)
    }

    /**
     * A null list keeps the previous rows and posts no change notification, yet still replaces
     * giftRankBean. Otherwise the rows are copied into anchorList, so a 3-item list after a 5-item
     * one leaves exactly 3 rows. notifyDataSetChanged then rebinds everything, and any exception
     * during the copy or notify is swallowed.
     */
    fun updateData(list: ArrayList<SimpleAnchorRankBean>?, bean: GiftRankBean?) {
        giftRankBean = bean
        list?.let {
            try {
                anchorList?.clear()
                anchorList?.addAll(it)
                notifyDataSetChanged()
            } catch (ignored: Throwable) {
            }
        }
    }

    fun setClickListener(listener: RealTimeRankHelper.IClickListener?) {
        clickListener = listener
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): RealTimeTopItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.real_time_top5_item_layout, parent, false)
        return RealTimeTopItemViewHolder(itemView)
    }

    /**
     * Fills one row from anchorList[position]. Every view it touches is set on both branches
     * (shown or gone, text color and ring) because a recycled holder keeps whatever its previous
     * row left. Exceptions, including an out-of-range position, are swallowed, leaving the holder
     * half-updated.
     */
    fun bindItem(holder: RealTimeTopItemViewHolder, position: Int) {
        anchorList?.let {
            try {
                it[position]?.let { bean ->
                    try {
                        holder.numText?.text = "${bean.rank.toString() ?: "0"}"
                        holder.nameText?.text = "${bean.nickName ?: ""}"
                        // Prints the score with no decimals using English digits whatever the
                        // device locale, e.g. 1234.6 becomes "1235".
                        holder.rankCoinText?.text = String.format(Locale.ENGLISH, "%.0f", bean.score)
                        // The three online indicators are always shown or hidden together,
                        // following liveStatus == 1.
                        if (bean.liveStatus == 1) {
                            holder.onlineAnim?.visibility = View.VISIBLE
                            holder.onlineView?.visibility = View.VISIBLE
                            holder.onlineStroke?.visibility = View.VISIBLE
                        } else {
                            holder.onlineAnim?.visibility = View.GONE
                            holder.onlineView?.visibility = View.GONE
                            holder.onlineStroke?.visibility = View.GONE
                        }
                        holder.avatarView?.apply {
                            this.loadAvatar("${bean.avatarUrl ?: ""}", "${bean.avatarBoxUrl ?: ""}")
                            // Listeners are reassigned on every bind so a recycled holder reports
                            // its current bean, not the one it was first bound with.
                            this.setOnClickListener{onItemClick(bean,this@RealTimeTop5Adapter,it)}
                        }
                        holder.itemView.setOnClickListener {
                            onPanelClick(this@RealTimeTop5Adapter,it)
                        }
                        when {
                            bean.rank == 1L -> {
                                holder.numText?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_FDCB0A))
                                if (bean.liveStatus != 1) {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_fdcb0a_1_ring)
                                } else {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background =
                                        ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_white_1_ring)
                                }
                            }
                            bean.rank == 2L -> {
                                holder.numText?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_9AD5FF))
                                if (bean.liveStatus != 1) {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_9ad5ff_1_ring)
                                } else {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background =
                                        ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_white_1_ring)
                                }
                            }
                            bean.rank == 3L -> {
                                holder.numText?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_EFBD9B))
                                if (bean.liveStatus != 1) {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_efbd9b_1_ring)
                                } else {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background =
                                        ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_white_1_ring)
                                }
                            }
                            else -> {
                                holder.numText?.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.white))
                                if (bean.liveStatus != 1) {
                                    holder.onlineStroke2?.visibility = View.GONE
                                } else {
                                    holder.onlineStroke2?.visibility = View.VISIBLE
                                    holder.onlineStroke2?.background =
                                        ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_white_1_ring)
                                }
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero when anchorList is null, otherwise its current size.
        return if (anchorList == null) 0 else anchorList?.size!!
    }

    /**
     * Looks up every child view once at creation. Each field is nullable, so an id missing from
     * the layout leaves that field null and bindItem skips it through safe calls.
     */
    class RealTimeTopItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numText: TextView? = itemView.findViewById(R.id.num_text)
        var avatarView: AvatarView? = itemView.findViewById(R.id.avatar_view)
        var onlineAnim: FrameLayout? = itemView.findViewById(R.id.online_anim)
        var onlineView: NiMoAnimationView? = itemView.findViewById(R.id.online_view)
        var onlineStroke: FrameLayout? = itemView.findViewById(R.id.online_stroke)
        var onlineStroke2: FrameLayout? = itemView.findViewById(R.id.online_stroke2)
        var nameText: TextView? = itemView.findViewById(R.id.name_text)
        var rankCoinText: TextView? = itemView.findViewById(R.id.rank_coin_text)
    }
}
