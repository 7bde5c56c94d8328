/*
 * Singleton that supplies request identity values: the login IDs fall back to -1 when no user is
 * logged in, and the base param and user ID come from factories inherited from
 * CommonRequestParamsHelper.
 */
package com.dallevex.nimo.common.utils

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.helper.CommonRequestParamsHelper
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

object RequestParamsHelper : CommonRequestParamsHelper() {
    fun getLoginUid(): Long {
        // -1 marks a logged-out user, so callers must check for it before using the ID.
        return if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().udbUserId else -1L
    }

    fun getLoginId(): Long {
        return if (UserMgr.getInstance().isLoggedIn) UserMgr.getInstance().currentUdbUserId else -1L
    }

    fun getBaseParam(): BaseParam = createBaseParam()

    fun getUserIdentity(): UserId = createRequestUserId()

    fun getRegion() = RegionProvider.getRegion()
}
