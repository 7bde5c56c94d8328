package com.dallevex.nimo.event;

/**
 * Asks the room to open the one-diamond recharge offer (posted when the server says the viewer may take it).
 */
public class OneDiamondDialogEvent {
}
