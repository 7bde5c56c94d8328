package com.dallevex.nimo.event;

/**
 * Posted when the first recharge offer page has shown successfully: the first recharge dialogs
 * close on it.
 */
public class FirstRechargeDialogEvent {
}
