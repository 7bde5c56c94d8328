/*
 * Shows a list of feed entries, each a BusinessInformationFeedVo wrapping an InformationFeedVo,
 * and hands the drawing of every row to a PersonalDynamicHelper. setData appends rather than
 * replaces, so repeated calls build up one growing list, and the listener it stores is passed to
 * the helper on every bind.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

class PersonalDynamicAdapter : BasePersonalDynamicAdapter() {

    private var clickListener : IPersonalDynamicClick?= null
    private var helper : PersonalDynamicHelper?  = PersonalDynamicHelper()

    init {
        feedList = arrayListOf()
    }

    /**
     * Example: with 10 rows shown and a list of 5 that holds 2 nulls, 3 wrapped items are appended
     * and rows 10 to 12 are announced as inserted. A first load, where oldSize is 0, redraws
     * everything instead. A null list still replaces the listener, and any exception inside is
     * swallowed.
     */
    fun setData(list : List<InformationFeedVo?>?,listener : IPersonalDynamicClick?){
        clickListener = listener
        if (list == null){
            return
        }
        runCatching {
            if (feedList == null){
                feedList = arrayListOf()
            }
            val oldSize = feedList?.size?:0
            val newSize = list.count { it != null }

            for (item in list) {
                item?:continue
                feedList?:continue
                feedList?.add(BusinessInformationFeedVo(item))
            }
            if (oldSize > 0 && newSize > 0){
                notifyItemRangeInserted(oldSize,newSize)
            }else{
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val informationVos = feedList
        if (informationVos != null) {
            runCatching {
                if (position >=0 && position < informationVos.size){
                    helper?.bindHolder(holder,position, informationVos[position], clickListener)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        val informationVoList = feedList
        LogUtil.debug("PersonalDynamicAdapter", "PersonalDynamicAdapter : getItemCount size : " + (informationVoList?.size?:0))
        return feedList?.size?:0
    }

}
