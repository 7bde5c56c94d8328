/*
 * Holds a single URL under the url key. It starts empty, and initDefaultValue does nothing.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 钻石充值url 配置项
 */

class DiamondRechargeUrl : IConfig(), Serializable {

    @SerializedName("url")
    var url = ""

    override fun initDefaultValue() {

    }

}
