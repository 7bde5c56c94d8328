/*
 * Adapter click callback; omitted uid and roomid default to 0, not null.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import android.view.View

interface IPersonalAdapterClickListener {
    fun onClick(view: View, position: Int, type: Int, value: String?, uid: Long? = 0, roomid: Long? = 0)
}
