/*
 * Holds one URL under the url key. It starts as an empty string, and initDefaultValue leaves it
 * unchanged.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponsActivityConfig : IConfig(), Serializable {

    @SerializedName("url")
    var url = ""

    override fun initDefaultValue() {
    }
}
