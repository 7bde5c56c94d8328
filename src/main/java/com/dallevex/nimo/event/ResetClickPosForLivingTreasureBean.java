package com.dallevex.nimo.event;

/**
 * Posted once the reward animation of a clicked treasure box has been played, so that the shared
 * treasure bean's click position goes back to -1 and a later bind does not play it again.
 */
public class ResetClickPosForLivingTreasureBean {
}
