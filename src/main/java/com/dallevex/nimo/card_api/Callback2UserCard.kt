/*
 * Forwards user-card action callbacks to a delegate that is set later; until setDelegate runs,
 * onUserCardAction does nothing.
 */
package com.dallevex.nimo.card_api

/**
 * 跟userCard中的Callback对应起来，中间的桥梁
 */
class Callback2UserCard: UserCardCallback {

    private var delegate: UserCardCallback? = null

    fun setDelegate(cardCallback: UserCardCallback){
        delegate = cardCallback
    }

    override fun onUserCardAction() {
        delegate?.onUserCardAction()
    }
}
