/*
 * Exposes the same RepositoryUtil request-parameter builders as BaseModel through a companion
 * object, so code outside a model can call them.
 */
package com.dallevex.nimo.helper

import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

open class CommonRequestParamsHelper {
    companion object {
        fun createRequestUserId(): UserId {
            return RepositoryUtil.buildUserId()
        }
        fun createBaseParam(): BaseParam {
            return RepositoryUtil.buildBaseParam()
        }
    }
}
