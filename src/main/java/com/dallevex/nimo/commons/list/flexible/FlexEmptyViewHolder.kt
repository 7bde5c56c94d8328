/*
 * Holds a row whose bindData does nothing, leaving the inflated view unchanged.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.View

class FlexEmptyViewHolder(itemView: View) : FlexViewHolder(itemView) {
    override fun bindData(data: Any?, position: Int) {}

}
