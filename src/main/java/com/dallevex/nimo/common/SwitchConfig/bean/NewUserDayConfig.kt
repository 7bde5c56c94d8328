/*
 * Holds a single count n. Both the initializer and initDefaultValue set it to 1.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewUserDayConfig : IConfig(), Serializable {

    @SerializedName("n")
    var n = 1

    override fun initDefaultValue() {
        n = 1
    }

}
