/*
 * Holds one coupon as a serializable bean. Every field is nullable and starts as null, so a value
 * missing from a parsed reply stays null instead of becoming zero. With no @SerializedName here,
 * each property's own name is its JSON key when Gson reads it inside CouponListBean.
 */
package com.dallevex.nimo.repository.payments.bean

import java.io.Serializable

/**
 * 优惠券
 */
class CouponBean : Serializable {
    var businessOrderId: String? = null
    var businessId: Int? = null
    var activityId: String? = null
    var id: String? = null
    var subActivityId: String? = null
    var reward: Double? = null
    var rewardAmount: Long? = null
    var channelPkgId: Long? = null
    var couponsType: Int? = null
    var couponsId: Long? = null
    var createTime: Long? = null
    var expiredTime: Long? = null
    var couponsStatusString: String? = null
    var couponsStatus: Int? = null
    var channelId: Int? = null
    var lowerLimit: Long? = null
    var upLimit: Long? = null
}
