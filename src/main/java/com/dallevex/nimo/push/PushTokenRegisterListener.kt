/*
 * Callback contract for a push token registration result with token or error.
 */
package com.dallevex.nimo.push

interface PushTokenRegisterListener {

    fun onRegisterResult(pushType: Int, resultCode: Int, token: String, errorMessage: String)

}
