/*
 * Shows a row of overlapping avatar views inside the lay_root RelativeLayout of an inflated
 * layout. Callers set the border, size and spacing fields and fill avatarList and, optionally,
 * crownList, then call refreshAvatars, which discards the old children and rebuilds one AvatarView
 * per URL. Changing a field or a list has no visible effect until refreshAvatars runs again.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.dallevex.nimo.R

/**
 * 显示头像view
 */
class AvatarGroup : RelativeLayout {
    private var contentView: View
    private var layRoot: RelativeLayout

    // 外圈颜色
    var outSideBorderColor: Int = 0
    // 外圈边线宽度
    var outSideBorderWidth: Int = 0
    // 头像的显示大小
    var avatarSize: Int = 0
    // 头像显示间隔大小
    var marginStart: Int = 0

    constructor(context: Context) : super(context) {
        contentView = inflate(context, R.layout.layout_avatar_group, this)
        layRoot = contentView.findViewById(R.id.lay_root)!!
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        contentView = inflate(context, R.layout.layout_avatar_group, this)
        layRoot = contentView.findViewById(R.id.lay_root)!!
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        contentView = inflate(context, R.layout.layout_avatar_group, this)
        layRoot = contentView.findViewById(R.id.lay_root)!!
        initAttributes(context, attrs)
    }

    var avatarList: ArrayList<String> = ArrayList()
    var crownList: ArrayList<String> = ArrayList()
    /**
     * 刷新头像列表显示
     * 1.先清空列表
     * 2.按照列表显示头像（考虑头像覆盖间隔的问题）
     *  头像列表中的第一个放在第叠放顺序的最后面
     *  头像列表中的头像从第一个到最后一个依次可显示大小为avatarSize + marginStart
     */
    fun refreshAvatars() {
        if (layRoot.childCount != 0) {
            layRoot.removeAllViews()
        }
        // With an empty avatarList, lastIndex is -1, so the range 0..-1 is empty and the group is
        // left with no children.
        val lastIndex = avatarList.size - 1
        for (index in 0..lastIndex) {
            val avatarView = AvatarView(context)
            avatarView.avatarSize = avatarSize
            avatarView.setBorderColorAndWidth(outSideBorderColor, outSideBorderWidth)
            val avatarUrl = avatarList[index]
            // Crown URLs are used only when both lists have the same length; any mismatch gives
            // every avatar an empty crown URL.
            val crownUrl = if (crownList.size != avatarList.size) "" else crownList[index]
            avatarView.loadAvatar(avatarUrl, crownUrl)
            layRoot.addView(avatarView)
            val params = avatarView.layoutParams as RelativeLayout.LayoutParams
            // Offsets run in reverse order: with 3 avatars, avatarSize 40 and marginStart 10,
            // index 0 gets 100, index 1 gets 50 and index 2 gets 0. The first avatar therefore
            // sits farthest from the start edge, and because it was added first it is drawn
            // beneath the later ones.
            params.marginStart = (avatarSize + marginStart) * (lastIndex - index)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
    }
}
