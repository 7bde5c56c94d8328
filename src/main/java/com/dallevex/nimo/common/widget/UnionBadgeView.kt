/*
 * A compound badge that inflates its own layout and shows three parts: a badge icon loaded from a
 * URL, a background drawable chosen by level, and a level-name label. Each constructor runs
 * initView before any other call, so the three lateinit views are bound by the time setBadge fills
 * them.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.R
import huya.com.image.manager.ImageLoadManager

class UnionBadgeView: RelativeLayout {
    private lateinit var ivBackgroundView:ImageView
    private lateinit var ivBadgeView: ImageView
    private lateinit var tvLevelView: TextView


    constructor (context:Context):super(context){
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?):super(context,attrs){
        initView(context)
    }
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context){
        LayoutInflater.from(context).inflate(R.layout.layout_unicon_badge, this, true)
        ivBackgroundView = findViewById(R.id.iv_badge_bg)!!
        ivBadgeView = findViewById(R.id.iv_badge)!!
        tvLevelView  = findViewById(R.id.tv_level)!!
    }

    fun setBadge(level:Int,badgeLevelName:String,badgeUrl:String){
        // An empty URL skips loading, so the badge image keeps whatever it showed before.
        if (!TextUtils.isEmpty(badgeUrl)){
            ImageLoadManager.getInstance().with(context).url(badgeUrl).into(ivBadgeView)
        }
        // background drawables exist for levels 1..7 only
        val lv =if (level<1) "1"
        else if (level>7) "7"
        else "$level"
        // getIdentifier returns 0 when no drawable has that name. For example, level 9 clamps to
        // "7" and resolves bg_unicon_badge_level_7, while level 0 clamps to "1".
        val bgResId = resources.getIdentifier("bg_unicon_badge_level_$lv","drawable",context.packageName)
        if (bgResId>0){
            ivBackgroundView.setImageResource(bgResId)
        }else{
            ivBackgroundView.setImageResource(R.drawable.bg_unicon_badge_level_1)
        }
        tvLevelView.text = badgeLevelName
    }
}
