/*
 * Builds the centre content of a confirmation dialog that shows a source amount being exchanged
 * into a target amount. Callers must set sourceAmount, targetAmount and unitType before
 * createCenterView runs, because it reads them once while inflating the view. Later changes to
 * these fields do not reach the shown text. unitType selects both the target icon and the tip
 * string.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.utils.ResourceUtils

class ExchangeConfirmDialog(activity: Activity?) : BaseCenterContentDialog(activity) {
    var sourceAmount: Int = 0
    var targetAmount: Long = (0)
    /**
     * The default 1003 selects the coin icon and coin tip; any other value falls into the chips
     * branch.
     */
    var unitType: Int = 1003

    override fun createCenterView(activity: Activity?, inflater: LayoutInflater?): View {
        // The inflater is forced non-null, so a null inflater throws here instead of returning a
        // view.
        val rootView: View = inflater!!.inflate(R.layout.dialog_exchange_confirm_content, null, false)
        val tvSrc: TextView = rootView.findViewById<TextView>(R.id.tv_src)!!
        val tvTarget: TextView = rootView.findViewById<TextView>(R.id.tv_target)!!
        val ivTargetUnit: ImageView = rootView.findViewById<ImageView>(R.id.iv_target_unit)!!
        val tvInfo: TextView = rootView.findViewById<TextView>(R.id.tv_info)!!

        // Show the source and target amounts
        tvSrc.setText(sourceAmount.toString())
        tvTarget.setText(targetAmount.toString())


        // Only exactly 1003 takes the coin branch; for example 1002 or 0 shows the chips icon with
        // the bean tip text.
        if (unitType == 1003) {
            ivTargetUnit.setImageResource(R.drawable.ic_account_unit_coin)
            tvInfo.setText(
                ResourceUtils.getFormattedString(
                    R.string.wallet_exchange_coin_tips,
                    sourceAmount.toString(),
                    targetAmount.toString()
                )
            )
        } else {
            ivTargetUnit.setImageResource(R.drawable.ic_account_unit_chips)
            tvInfo.setText(
                ResourceUtils.getFormattedString(
                    R.string.wallet_exchange_bean_tips,
                    sourceAmount.toString(),
                    targetAmount.toString()
                )
            )
        }
        return rootView
    }

}
