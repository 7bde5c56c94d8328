/*
 * View contract for the follow list screen. Both show methods accept a null response, so
 * implementations must tolerate it.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

interface IPersonalFollowListView {
    fun getFollowListActivity(): PersonalFollowListActivity
    fun showFollowList(rsp: GetAnchorFollowOrFanListRsp?)
    fun showFanList(rsp: GetAnchorFollowOrFanListRsp?)
}
