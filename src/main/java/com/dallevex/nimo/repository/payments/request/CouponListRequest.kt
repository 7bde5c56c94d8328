/*
 * Builds the coupon-list request parameters by adding a businessId to the ones PaymentBaseRequest
 * puts.
 */
package com.dallevex.nimo.repository.payments.request

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest

/**
 * 获取优惠券列表接口
 */
class CouponListRequest : PaymentBaseRequest {
    var businessId: String? = null

    @JvmOverloads
    constructor(businessId: String? = null) {
        this.businessId = businessId
    }

    override fun putParams(params: MutableMap<String, Any?>) {
        // The base parameters go in first, so a businessId key here replaces any the base put. A
        // null businessId is still added, as a null entry.
        super.putParams(params)

        params["businessId"] = businessId
    }
}
