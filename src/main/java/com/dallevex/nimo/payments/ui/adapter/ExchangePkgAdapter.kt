/*
 * Shows a list of ExchangePackageView items as rows with a source amount and a destination amount,
 * and each amount gets a left icon chosen from its currency code. onCreateViewHolder inflates
 * exchange_pkg_item into a PkgViewHolder. onBindViewHolder casts the holder back and fills it from
 * items, the list kept by BaseRcvAdapter. Taps on the source amount go to the base class's
 * onItemClickListener along with the bound item and position.
 */
package com.dallevex.nimo.payments.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.payments.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView

class ExchangePkgAdapter : BaseRcvAdapter<ExchangePackageView, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPkgViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createPkgViewHolder builds every holder, whatever the viewType.
        bindPkgViewHolder((holder as PkgViewHolder), position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createPkgViewHolder(viewGroup: ViewGroup, viewType: Int): PkgViewHolder {
        val context: Context = viewGroup.getContext()
        // Passing the parent with attachToRoot false lets the item root's layout params from XML
        // apply, and RecyclerView still attaches the row itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.exchange_pkg_item, viewGroup, false)
        return PkgViewHolder(view)
    }

    fun bindPkgViewHolder(pkgViewHolder: PkgViewHolder, position: Int) {
        // An out-of-range position yields null, and the run block below is skipped, so the holder
        // keeps whatever it showed last.
        val item: ExchangePackageView? = if (position < items.size) items[position] else null
        item?.run pkg@{
            pkgViewHolder.run {
                srcAmount.text = this@pkg.srcAmount.toString()
                targetAmount.text = this@pkg.destAmount.toString()

                // The icon goes in the left slot. Source currency codes other than these three clear
                // the icon here.
                when (this@pkg.srcCurrency) {
                    // 钻石
                    1002 -> {
                        // Only the left drawable is set, and the other three slots are cleared at
                        // the same time.
                        srcAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_diamond), null, null, null)
                    }
                    // 金币
                    1003 -> {
                        srcAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_coin), null, null, null)
                    }
                    // 筹码
                    3008 -> {
                        srcAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_chips), null, null, null)
                    }
                    else -> {
                        srcAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                }
                // The destination uses the same code-to-icon mapping. Unknown codes fall to else
                // and clear the icon, so a recycled row never keeps the icon of an earlier item.
                when (this@pkg.destCurrency) {
                    // 钻石
                    1002 -> {
                        targetAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_diamond), null, null, null)
                    }
                    // 金币
                    1003 -> {
                        targetAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_coin), null, null, null)
                    }
                    // 筹码
                    3008 -> {
                        targetAmount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_account_unit_chips), null, null, null)
                    }
                    else -> {
                        targetAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                }
                // The listener is replaced on every bind, so it carries this row's item and
                // position. Only the source amount view reacts, and a null onItemClickListener
                // makes the tap do nothing.
                srcAmount.setOnClickListener {
                    onItemClickListener?.onItemClick(srcAmount, this@pkg, position)
                }
            }
        }

    }

    /**
     * Both TextViews are looked up once per holder. The !! throws as soon as the holder is built
     * if the layout lacks either id.
     */
    class PkgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var targetAmount: TextView
        var srcAmount: TextView

        init {
            targetAmount = itemView.findViewById(R.id.tv_target_amount)!!;
            srcAmount = itemView.findViewById(R.id.tv_src_amount)!!;
        }
    }
}
