/*
 * Holds the coupon reply as two nullable lists of CouponBean, active and inactive, which Gson
 * reads from the keys activeList and inactiveList.
 */
package com.dallevex.nimo.repository.payments.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 优惠券列表数据，多个列表
 */
class CouponListBean : Serializable {
    private val serialVersionUID = -8715639003784665893L

    @SerializedName(value = "activeList")
    var activeList: List<CouponBean>? = null

    @SerializedName(value = "inactiveList")
    var inactiveList: List<CouponBean>? = null
}
