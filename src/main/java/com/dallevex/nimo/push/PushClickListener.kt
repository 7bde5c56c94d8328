/*
 * Callback that receives a PushMessage when the user taps a push.
 */
package com.dallevex.nimo.push

interface PushClickListener {
    fun onPushClick(message: PushMessage)
}
