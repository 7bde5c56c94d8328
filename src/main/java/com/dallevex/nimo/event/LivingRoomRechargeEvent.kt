package com.dallevex.nimo.event

/**
 * A web page asked the living room to open its recharge page for the anchor, with the page's
 * order type.
 */
class LivingRoomRechargeEvent(val anchorId: String?, val orderType: String?)
