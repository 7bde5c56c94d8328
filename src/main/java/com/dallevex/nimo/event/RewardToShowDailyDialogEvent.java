package com.dallevex.nimo.event;

/**
 * Asks the room to open the daily reward chest dialog.
 */
public class RewardToShowDailyDialogEvent {
}
