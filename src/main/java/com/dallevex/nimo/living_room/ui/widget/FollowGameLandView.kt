/*
 * Builds a landscape follow prompt by inflating a layout into this frame and keeping its avatar,
 * inner FollowText and close button. Callers push the avatar URL, follow state and close listener
 * through the setters. They reach the inner FollowText through getFollowText to attach its follow
 * callbacks.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 横屏
 * 关注入口
 */
class FollowGameLandView : FrameLayout {

    companion object {
        const val TAG = "FollowGameLandView"
    }

    private var inflatedView: View? = null
    private var tipsLayout: View? = null
    private var avatarView: AvatarView? = null
    private var followText : FollowText? = null
    private var closeView: FrameLayout? = null
    private var clickListener : View.OnClickListener? = null
    private var url : String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0): super (context, attrs, defStyleAttr) {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // The layout is inflated with this view as parent, so the findViewById lookups below
        // search the inflated children.
        inflatedView = inflate(context, R.layout.follow_tips_layout, this)
        tipsLayout = findViewById<View>(R.id.follow_tips_layout)
        avatarView = findViewById<AvatarView>(R.id.head_img)
        followText = findViewById<FollowText>(R.id.follow_text_view)
        closeView = findViewById<FrameLayout>(R.id.close)

        // In a right-to-left layout the tips container gets a different background drawable;
        // otherwise the layout's own background stays.
        if(CommonUtil.isRtlLayout()){
            tipsLayout?.background = ResourceUtils.drawable4(com.dallevex.nimo.R.drawable.bg_follow_land_622df7)
        }
    }

    fun setUrl(url: String?) {
        // A null URL is ignored, so the avatar keeps whatever image it showed before.
        url?.let {
            avatarView?.setAvatar(it)
        }

    }

    fun setStatus(isFollow : Boolean){
        followText?.setStatus(isFollow)
    }

    fun setListener(listener: View.OnClickListener?){
        this.clickListener = listener
        // Only the close button gets the listener, and passing null leaves any earlier listener on
        // it in place.
        listener?.let {
            closeView?.setOnClickListener(it)
        }
    }

    fun getFollowText() = followText
}
