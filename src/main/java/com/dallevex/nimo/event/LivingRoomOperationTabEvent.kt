package com.dallevex.nimo.event

/**
 * A web page (an operation position of the living room) asked to switch to the operation tab of
 * that name.
 */
class LivingRoomOperationTabEvent(val tabName: String)
