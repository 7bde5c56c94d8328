/*
 * Feeds the base spacing decoration from one dimension: the bottom gets twice that size, the outer
 * edges get it once, and items get no inner gap.
 */
package com.dallevex.nimo.room_list.ui.adapter.decoration

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.decoration.BaseSpacingItemDecoration
import com.dallevex.nimo.utils.ResourceUtils

class LiveItemDecoration : BaseSpacingItemDecoration() {

    private val spacing = ResourceUtils.getDimensionPixelSize3(R.dimen.dp2_half)

    override fun bottomSpacing(): Int = spacing * 2

    override fun outerSpacing(): Int = spacing

    override fun innerSpacing(): Int = 0

}
