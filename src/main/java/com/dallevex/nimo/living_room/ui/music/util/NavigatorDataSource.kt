/*
 * Contract a pager adapter implements to supply a navigator with its title count, the title view
 * for each index, and its indicator.
 */
package com.dallevex.nimo.living_room.ui.music.util

import android.content.Context
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView

interface NavigatorDataSource {

    fun getCount(): Int

    fun getTitleView(context: Context, index: Int): IPagerTitleView

    fun getIndicator(context: Context): IPagerIndicator

}
