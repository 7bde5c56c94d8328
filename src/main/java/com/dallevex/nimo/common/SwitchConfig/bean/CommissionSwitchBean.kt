/*
 * Holds on/off flags and date strings for the commission page, commission withdrawal and blue gem,
 * with JSON keys given by Gson's SerializedName. initDefaultValue is empty, so the field
 * initializers are the only defaults.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommissionSwitchBean : IConfig(), Serializable {
    @SerializedName("close_commission_page")
    var closeCommissionPage = 0

    @SerializedName("close_commission_withdraw")
    var closeCommissionWithdraw = 0

    /**
     * Unlike its siblings this is a val, so Kotlin callers can only read it.
     */
    @SerializedName("show_commission_close_notify")
    val showCommissionCloseNotify = 1 // 1 show

    @SerializedName("close_commission_date")
    var closeCommissionDate = ""

    @SerializedName("close_bluegem")
    var closeBlueGem = 0

    @SerializedName("close_bluegem_date")
    var closeBlueGemDate = ""

    override fun initDefaultValue() {
    }
}
