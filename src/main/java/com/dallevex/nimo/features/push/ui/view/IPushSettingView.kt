package com.dallevex.nimo.features.push.ui.view

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.view.IBaseView
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

interface IPushSettingView : IBaseView {
    /**
     * set switch status for menu switch status
     */
    fun updateAllStatus(switch: SwitchStatusView?=null)

    /**
     * show accurate push list
     */
    fun showAnchorList(data: MutableList<AnchorInfoBean>?)

    /***
     * hide3 progressBar,loading animation or empty page
     */
    fun hideLoading3()

    /**
     * set on or off
     */
    fun onSetSwitchResult(isOk: Boolean, param: OnOrOffParam, index: Int)

    /**
     * refresh list for loadMore callback
     */
    fun updateFilledAnchors(filledAnchors: MutableList<AnchorInfoBean>?)

    /**
     * set load-more callback
     */
    fun setLoadMoreStatus(status: CommonLoaderMoreView.Status)

    /**
     * toast error message in UI
     */
    fun toastError(errMsg: String = "")
}
