/*
 * Callback contract for a push token bind result, keyed by push type.
 */
package com.dallevex.nimo.push

interface PushTokenBinderListener {

    fun onBindResult(pushType: Int, resultCode: Int, result: String, message: String)

}
