/*
 * Holds one process-wide list of pay chat options; it is null until setOptions stores a value.
 */
package com.dallevex.nimo.livingroom.manager

import com.calnorel.wup.paychat.PayChatOption

object PayChatOptionsManager {
    
    private var options: List<PayChatOption>? = null
    
    fun getOptions(): List<PayChatOption>? {
        return options
    }
    
    fun setOptions(options: List<PayChatOption>?) {
        this.options = options
    }
    
}
