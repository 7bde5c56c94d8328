package com.dallevex.nimo.event;

/**
 * The first recharge of the one-diamond lottery succeeded (red-dot notice of module type 9).
 */
public class FirstRechargeOneDiamondLotteryEvent {
}
