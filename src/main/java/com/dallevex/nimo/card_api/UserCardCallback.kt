/*
 * Declares one callback with no arguments and no result, fired for a user-card action.
 */
package com.dallevex.nimo.card_api

interface UserCardCallback {
    fun onUserCardAction()
}
