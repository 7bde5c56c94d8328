/*
 * Holds one integer flag under show_exchange_diamond. It starts at 0, and initDefaultValue leaves
 * it unchanged.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExchangeDiamondSwitchBean() : IConfig(), Serializable{

    @SerializedName("show_exchange_diamond")
    var showExchangeDiamond = 0

    override fun initDefaultValue() {
    }

}
