package com.dallevex.nimo.event;

/**
 * A coupon was received on the recharge page, so the recharge screens reload their coupons.
 */
public class CouponReceiveEvent {
}
