/*
 * Receives arrived messages; pass-through ones also reach onPassThroughMessage.
 */
package com.dallevex.nimo.push

interface PushReceiveListener {
    fun onMessageReceived(message: PushMessage)

    fun onPassThroughMessage(message: PushMessage)
}
