/*
 * Holds two nullable integer lists for common and clip share ordering, both null until assigned.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import java.io.Serializable

class ShareOrderConfig : IConfig(), Serializable {
    var commonShareOrder: MutableList<Int>? = null
    var clipShareOrder: MutableList<Int>? = null


    override fun initDefaultValue() {

    }

}
