/*
 * Requests one page of wealth families for the current user and country through FamilyService,
 * reshapes the result for display and publishes it in familyListLiveData. On page 0 the list gets
 * a leading slot for the user's own family (or an empty WealthFamilyInfo) and is padded to at
 * least two items, and the failure path posts two empty items. Response flags go into
 * companion-object fields, so every instance shares them and callers read them through the static
 * getters once a response has arrived.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.api.FamilyService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo

class FamilyViewModel : BaseViewModel() {

    /**
     * 家族列表
     */
    val familyListLiveData = MutableLiveData<List<WealthFamilyInfo>>()

    /**
     * 请求家族列表
     * @param iPage 页码
     */
    fun reqFamilyList(iPage: Int) {
        val req = GetWealthFamilyListReq()
        req.tUserId = RequestParamsHelper.getUserIdentity()
        req.iPageSize = PAGE_SIZE
        req.iPage = iPage
        req.sContentCountryCode = RegionProvider.getCountryCode()
        NS.get(FamilyService::class.java)
            .getWealthFamilyList(req)
            .subscribeWithCallbacks(
            {
                LogUtil.d("Tam.reqFamilyList", it?.toString())
                // A null response gives an empty list, skips the flag updates and the page-0 slot,
                // and that empty list is posted as-is.
                val list = it?.vWealthFamily ?: ArrayList()
                if (it != null) {
                    // 第一页时所属家族放在首位,没有则放一个空项
                    if (iPage == 0) {
                        if (it.tBelongedFamily != null) {
                            list.add(0, it.tBelongedFamily)
                        } else {
                            list.add(0, WealthFamilyInfo())
                        }
                    }
                    setHasNewApply(it.iFamilyNewApplyNum != 0)
                    LogUtil.d("Tam.iFamilyNewApplyNum", it.iFamilyNewApplyNum.toString())
                    // more == 0 means the server has no further pages; any other value leaves
                    // paging enabled.
                    setHasNoMore(it.more == 0)
                    setCanCreateFamily(it.iCreateFamilyAuth == 1)
                    LogUtil.d("Tam.iCreateFamilyAuth", "iCreateFamilyAuth: ${it.iCreateFamilyAuth} sApplyFamilyId:${it.sApplyFamilyId}")
                    setApplyFamilyId(it.sApplyFamilyId)
                }
                // 第一页只有一项时补一个空项
                if (list.size == 1 && iPage == 0) {
                    list.add(WealthFamilyInfo())
                }
                familyListLiveData.setValue(list)

            },
            {
                val list = ArrayList<WealthFamilyInfo>()
                list.add(WealthFamilyInfo())
                list.add(WealthFamilyInfo())
                familyListLiveData.setValue(list)
            })
    }

    companion object {
        /**
         * 每次请求的数量
         */
        const val PAGE_SIZE = 20

        /**
         * Shared static state: written only from reqFamilyList's success callback and kept until
         * the next non-null response from any instance.
         */
        private var hasNewApply: Boolean = false
        private var hasNoMore: Boolean = false
        private var canCreateFamily = false
        private var applyFamilyId: String = ""

        private fun setApplyFamilyId(familyId: String) {
            this.applyFamilyId = familyId
        }

        private fun setHasNewApply(hasNewApply: Boolean) {
            this.hasNewApply = hasNewApply
        }

        private fun setHasNoMore(hasNoMore: Boolean) {
            this.hasNoMore = hasNoMore
        }

        private fun setCanCreateFamily(canCreateFamily: Boolean) {
            this.canCreateFamily = canCreateFamily
        }

        fun isHasNewApply(): Boolean = hasNewApply
        fun isHasNoMore(): Boolean = hasNoMore
        fun isCanCreateFamily(): Boolean = canCreateFamily
        fun getApplyFamilyId(): String = applyFamilyId
    }
}
