/*
 * Pairs a nullable privacy type code with a name; FollowList's code is 12.
 */
package com.dallevex.nimo.mine.ui.bean

open class PrivacyDataBean(var typeCode: Int?, var typeName: String?) {
    sealed class Type(val  value: Int) {
        object FollowList : Type(12)
    }
}
