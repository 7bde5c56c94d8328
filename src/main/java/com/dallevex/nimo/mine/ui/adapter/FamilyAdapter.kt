/*
 * Picks one of four row layouts for a family list. Position 0 shows the user's own family, either
 * joined or not joined. Position 1 can be an empty-list placeholder, and every later row is a
 * family entry. getItemViewType decides from whether sFamilyId is null or empty, and
 * onCreateViewHolder maps each type to a layout and holder. onBindViewHolder passes familyKeyword
 * to the not-joined holder before the base bind. getTopAvatars builds a short avatar list from
 * family members.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.room_list.ui.adapter.base.BaseRecycleViewAdapter
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.viewholder.FamilyHasJoinViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyListEmptyViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyListViewHolder
import com.dallevex.nimo.mine.ui.viewholder.FamilyNoJoinViewHolder
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo

import java.util.ArrayList

class FamilyAdapter(beans: List<WealthFamilyInfo>) : BaseRecycleViewAdapter<WealthFamilyInfo>() {

    /**
     * Copied into each FamilyNoJoinViewHolder at bind time, so a new value only shows once that
     * row rebinds.
     */
    var familyKeyword: String = ""

    /**
     * The given list becomes items as it is.
     */
    init {
        items = beans
    }

    /**
     * Position 0 is checked last, so it overrides the first assignment. For example, with empty
     * ids at positions 0 and 1, position 0 gives TYPE_NO_JOIN, position 1 gives TYPE_LIST_EMPTY,
     * and position 2 gives TYPE_LIST whatever its id.
     */
    override fun getItemViewType(i: Int): Int {
        var viewType: Int
        if (i == 1 && (items[1].sFamilyId.isNullOrEmpty())) {
            viewType = TYPE_LIST_EMPTY
        } else {
            viewType = TYPE_LIST
        }
        if (i == 0 && (!items[0].sFamilyId.isNullOrEmpty())) {
            viewType = TYPE_HAS_JOIN
        } else if (i == 0) {
            viewType = TYPE_NO_JOIN
        }
        return viewType;
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): BaseViewHolder<WealthFamilyInfo> {
        var viewHolder = when (i) {
            TYPE_HAS_JOIN -> {
                var view = inflateItemView(group, R.layout.item_my_family)
                FamilyHasJoinViewHolder(view)
            }
            TYPE_NO_JOIN -> {
                var view = inflateItemView(group, R.layout.item_my_family_empty)
                FamilyNoJoinViewHolder(view)
            }
            TYPE_LIST -> {
                var view = inflateItemView(group, R.layout.item_family_list)
                FamilyListViewHolder(view)
            }
            TYPE_LIST_EMPTY -> {
                var view = inflateItemView(group, R.layout.item_family_list_empty)
                FamilyListEmptyViewHolder(view)
            }
            else -> {
                var view = inflateItemView(group, R.layout.item_my_family_empty)
                FamilyNoJoinViewHolder(view)
            }
        }
        // The cast is unchecked and relies on every holder above being built for WealthFamilyInfo.
        return viewHolder as BaseViewHolder<WealthFamilyInfo>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        if (holder is FamilyNoJoinViewHolder){
            holder.familyId = familyKeyword
        }
        super.onBindViewHolder(holder, i)
    }

    companion object {
        const val TYPE_NO_JOIN = 0
        const val TYPE_HAS_JOIN = 1
        const val TYPE_LIST = 2
        const val TYPE_LIST_EMPTY = 3

        /**
         * Takes at most the first four members and inserts each at the front, so the order comes
         * out reversed. For example, members A, B, C, D, E give D, C, B, A. An empty list gives an
         * empty result.
         */
        fun getTopAvatars(list: ArrayList<WealthFamilyUserInfo>): ArrayList<String> {
            var avatars = ArrayList<String>()
            var count = list.size
            for (i in 0 until count) {
                if (i >= 4) {
                    break;
                }
                avatars.add(0, list.get(i).sUserAvatar)
            }
            return avatars;
        }
    }
}
