/*
 * Maps a center type code to the arranger that builds that list: TYPE_VIP and TYPE_STRANGER get
 * their own, and any other value, TYPE_ALL included, falls back to the all-messages one. Each
 * create call returns a new instance.
 */
package com.dallevex.nimo.imessage.ui.adapter.center

import com.dallevex.nimo.imessage.ui.adapter.center.impl.AllMessageCenterAdapterDaoImpl
import com.dallevex.nimo.imessage.ui.adapter.center.impl.StrangerMessageCenterAdapterDaoImpl
import com.dallevex.nimo.imessage.ui.adapter.center.impl.VipMessageCenterAdapterDaoImpl

class CenterAdapterDaoFactory {

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_STRANGER = 1
        const val TYPE_VIP = 2

        fun create(type: Int): ICenterAdapterDao {
            return when (type) {
                TYPE_VIP -> {
                    VipMessageCenterAdapterDaoImpl()
                }
                TYPE_STRANGER -> {
                    StrangerMessageCenterAdapterDaoImpl()
                }
                else -> AllMessageCenterAdapterDaoImpl()
            }
        }
    }
}
