/*
 * Callback for follow and subscribe taps, raised by the search user view holder.
 */
package com.dallevex.nimo.search.adapter.viewholder

import com.dallevex.nimo.repository.search.bean.SearchUserBean

interface OnUserClickListener {
    fun onFollowChanged(followAction: Boolean, user: SearchUserBean, position: Int)
    fun onSubscribeChanged(followAction: Boolean, udbUserId: Long, scheduleTime: Long)
}
