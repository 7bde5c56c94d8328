/*
 * Holds a flag for showing closed tips, a flag for closing R-diamond recharge, and a close date
 * string. Recharge closing starts at 1 while closed tips start at 0, and initDefaultValue keeps
 * these initial values.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RDiamondSwitchBean : IConfig(), Serializable{


    @SerializedName("show_closed_tips")
    var showClosedTips = 0

    @SerializedName("close_r_diamond_recharge")
    var closeRDiamondRecharge = 1

    @SerializedName("close_date")
    var closeDate = ""

    override fun initDefaultValue() {
    }

}
