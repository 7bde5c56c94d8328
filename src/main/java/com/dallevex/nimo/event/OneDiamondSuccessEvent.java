package com.dallevex.nimo.event;

/**
 * The one-diamond recharge offer was bought (red-dot notice of module type 3); the notice itself
 * is kept by RechargeOneDiamondViewModel.
 */
public class OneDiamondSuccessEvent {
}
