/*
 * Callback for a push registration outcome: a token on success, a message on failure.
 */
package com.dallevex.nimo.push

interface RegisterResultCallback {

    fun onRegisterSuccess(pushType: Int, token: String)

    fun onRegisterFailure(pushType: Int, message: String)
}
