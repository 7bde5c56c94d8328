/*
 * Supplies a two-page pager and the matching tab navigator pieces: position 0 shows the locally
 * added music list and position 1 the recommended list. Each tab's title view takes its text from
 * getPageTitle, so titles and pages stay aligned by index. A fresh line indicator with one fixed
 * style is built on each call to getIndicator.
 */
package com.dallevex.nimo.living_room.ui.music.adapter

import android.content.Context
import android.view.Gravity
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.dallevex.nimo.living_room.ui.music.fragments.LocalAddedMusicListFragment
import com.dallevex.nimo.living_room.ui.music.fragments.RecommendMusicListFragment
import com.dallevex.nimo.living_room.ui.music.util.NavigatorDataSource
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class MusicTabAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm),
    NavigatorDataSource {

    /**
     * Unselected and selected tabs use different text colours, and the text is the page title for
     * the same index.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        SimplePagerTitleView(context).apply {
            normalColor = ResourceUtils.getColor5(context, R.color.common_text_level2)
            selectedColor = ResourceUtils.getColor5(context, R.color.common_text_level1)
            textSize = 14f
            gravity = Gravity.START
            text = getPageTitle(index)
        }

    override fun getIndicator(context: Context): IPagerIndicator =
        LinePagerIndicator(context).apply {
            mode = 2
            // Sizes are given in dp, converted to pixels for the current screen density, then to
            // float as the indicator expects.
            lineHeight = DensityUtil.dpToPx(context, 4f).toFloat()
            lineWidth = DensityUtil.dpToPx(context, 16f).toFloat()
            roundRadius = DensityUtil.dpToPx(context, 2f).toFloat()
            startInterpolator = LinearInterpolator()
            endInterpolator = LinearInterpolator()
            setColors(ResourceUtils.getColor5(context, R.color.color_622DF7))
        }

    /**
     * A new fragment is built per call, and every position other than 0 gets the recommend list.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) LocalAddedMusicListFragment() else RecommendMusicListFragment()

    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) {
            ResourceUtils.getString5(R.string.voiceroom_user_info_voiceroom_mine)
        } else {
            ResourceUtils.getString5(R.string.voiceroom_room_music_recommend)
        }

    /**
     * Must stay equal to the number of pages that getItem and getPageTitle distinguish.
     */
    override fun getCount(): Int = 2
}
