/*
 * Sends a RecyclerView holder to the binder for its concrete type, so an adapter can bind every
 * personal-feed row through one call. bindHolder tests the holder against five holder types and
 * passes the position, feed item and click listener on to that holder's item view. A holder of any
 * other type is left untouched. Each per-type binder skips a null holder or item view and catches
 * its own Throwable. bindHolder also catches around the dispatch, so an error while binding one
 * row does not leave bindHolder.
 */
package com.dallevex.nimo.personal.view.base

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicContentViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicDefaultViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicImageViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicOtherVideoViewHolder
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter.PersonalDynamicVideoViewHolder

class PersonalDynamicHelper {

    fun bindHolder (holder: RecyclerView.ViewHolder, position: Int, data: BusinessInformationFeedVo, click: IPersonalDynamicClick?) {
        try {
            when (holder) {
                is PersonalDynamicDefaultViewHolder -> {
                    bindDefaultHolder(holder, position, click)
                }
                is PersonalDynamicVideoViewHolder -> {
                    bindVideoHolder(holder, data, position, click)
                }
                is PersonalDynamicContentViewHolder -> {
                    bindContentHolder(holder, data, position, click)
                }
                is PersonalDynamicImageViewHolder -> {
                    bindImageHolder(holder, data, position, click)
                }
                is PersonalDynamicOtherVideoViewHolder -> {
                    bindOtherVideoHolder(holder, data, position, click)
                }
            }
        }catch (e: Throwable){
        }
    }

    /**
     * Video rows call bind, while the content, image and other-video rows call bindData, because
     * those are the method names their item views expose.
     */
    private fun bindVideoHolder(holder: PersonalDynamicVideoViewHolder?, vo: BusinessInformationFeedVo?, position: Int, click: IPersonalDynamicClick?) {
        holder?.videoItemView?.run {
            try {
                bind(position, vo, click)
            }catch (e: Throwable){
            }
        }
    }

    private fun bindContentHolder(holder: PersonalDynamicContentViewHolder?, vo: BusinessInformationFeedVo?, position: Int, click: IPersonalDynamicClick?) {
        holder?.contentItemView?.run {
            try {
                bindData(position, vo, click)
            }catch (e: Throwable){
            }
        }
    }

    private fun bindImageHolder(holder: PersonalDynamicImageViewHolder?, vo: BusinessInformationFeedVo?, position: Int, click: IPersonalDynamicClick?) {
        holder?.imageItemView?.run {
            try {
                bindData(position, vo, click)
            }catch (e: Throwable){
            }
        }
    }

    private fun bindOtherVideoHolder(holder: PersonalDynamicOtherVideoViewHolder?, vo: BusinessInformationFeedVo?, position: Int, click: IPersonalDynamicClick?) {
        holder?.otherVideoItemView?.run {
            try {
                bindData(position, vo, click)
            }catch (e: Throwable){
            }
        }
    }

    /**
     * Has an empty body, so binding a default placeholder row changes nothing in it.
     */
    private fun bindDefaultHolder(holder: PersonalDynamicDefaultViewHolder?, position: Int, click: IPersonalDynamicClick?) {

    }
}
