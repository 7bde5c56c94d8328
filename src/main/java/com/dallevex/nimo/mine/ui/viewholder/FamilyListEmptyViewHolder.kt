/*
 * Displays its inflated layout with no binding work. bindData accepts a null item and ignores both
 * of its arguments.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo

class FamilyListEmptyViewHolder(view: View) : BaseViewHolder<WealthFamilyInfo>(view) {
    override fun bindData(item: WealthFamilyInfo?, position: Int) {
    }
}
