/*
 * Mutable event with an integer tag type (the companion defines constants 1 to 4) and a nullable
 * tag name and value.
 */
package com.dallevex.nimo.event

class PersonalVideoTagEvent (var tagType: Int, var tagName: String?, var tagValue: String?) {

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TAG = "PersonalVideoTagEvent"
    }
}
