/*
 * Shows the row for a user with no family. Its only interaction is a message link to a family home
 * page. The link's visibility and target come from the familyId property rather than the bound
 * item. That property must be assigned before bindData runs.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.libcommon.utils.Constant

class FamilyNoJoinViewHolder(view: View) : BaseViewHolder<WealthFamilyInfo>(view) {
    private val urlBuilder = JsUrlBuilder()
    private val tvMessage: TextView = view.findViewById(R.id.tv_message)!!

    /**
     * This starts empty, which keeps the message hidden until a caller sets a non-empty id before
     * binding.
     */
    var familyId: String = ""

    /**
     * The item is nullable and unused. Only familyId drives this bind.
     */
    override fun bindData(item: WealthFamilyInfo?, position: Int) {
        if (familyId.isEmpty()) {
            tvMessage.visibility = View.GONE
        }else {
            tvMessage.visibility = View.VISIBLE
        }

        tvMessage.setOnClickListener {
            // The lambda reads familyId when clicked, so a value changed after binding is the one
            // used in the URL.
            val builder = urlBuilder.startUrlWithCommonParams(Constant.FAMILY_HOME).appendParam("_familyId", familyId)
            builder.openWebPage(itemView.context, "")
            FamilyReporter.reportFamilyListClick()
        }
    }

}
