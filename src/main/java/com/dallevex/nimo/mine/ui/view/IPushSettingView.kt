/*
 * Declares what a push-setting screen must support: replacing or appending a list of
 * AnchorInfoBean, setting load-more status, updating the overall switch state, showing error
 * toasts, flipping one anchor's push switch and refreshing the list.
 */
package com.dallevex.nimo.mine.ui.view

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.view.IBaseView
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.calnorel.wup.nimo_buss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

interface IPushSettingView : IBaseView {

    fun setAnchorList(list: List<AnchorInfoBean>?)

    fun appendAnchorList(list: List<AnchorInfoBean>?)

    fun setLoadMoreStatus(status: CommonLoaderMoreView.Status?)

    /**
     * The status defaults to null, so callers may pass nothing.
     */
    fun updateAllStatus(status: SwitchStatusView? = null)

    /**
     * The message defaults to an empty string, so callers may omit it.
     */
    fun toastError(msg: String? = "")

    /**
     * 开启/关闭推送设置
     */
    fun updatePushSwitch(isOn: Boolean, anchorId: OnOrOffParam, currentPostion: Int)

    fun refreshList()

}
