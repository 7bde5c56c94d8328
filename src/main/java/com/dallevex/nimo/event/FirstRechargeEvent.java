package com.dallevex.nimo.event;

/**
 * The common first recharge succeeded (red-dot notice of module type 7).
 */
public class FirstRechargeEvent {
}
