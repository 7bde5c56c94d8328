/*
 * A follow button whose look is picked once at creation and whose state is switched later by
 * setStatus. initView reads the style and starting state from XML attributes, inflates one of four
 * layouts, and sends a click to the IFollowListener according to the current state. setStatus then
 * updates the state, the plus icon, the label and the background, and sets the text colour for the
 * four known styles. The starting state from attributes only sets followState. The visuals stay as
 * the layout defines them until setStatus runs.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.R
import com.dallevex.nimo.utils.ResourceUtils

class FollowText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val TAG = "FollowText"
        const val STYLE_GAME_INFO = 1
        //情况二，放在横屏上方
        const val STYLE_LAND_TOP = 2
        //情况三，放在公屏上方
        const val STYLE_PUBLIC_LAND = 3
        //情况四，放在弹窗
        const val STYLE_DIALOG = 4

        //未关注
        const val STATE_UNFOLLOWED = 0
        //已关注
        const val STATE_FOLLOWED = 1
    }

    /**
     * Chosen only in initView; setStatus reads it to pick backgrounds and colours, while the
     * inflated layout cannot change afterwards.
     */
    private var style = STYLE_GAME_INFO
    private var followState = STATE_UNFOLLOWED
    private var contentView : View? = null
    private var followLayout : ViewGroup? = null
    private var followAddImage : ImageView? = null
    private var followTextView : TextView? = null

    /**
     * Resolved once at construction; used by the game-info style, and the unfollowed colour is
     * also used by the public-land style.
     */
    private var followedTextColor : Int = ResourceUtils.getColor4(R.color.color_c7c7c7)
    private var unfollowedTextColor : Int = ResourceUtils.getColor4(R.color.color_622DF7)

    init {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Views built without attributes use the game-info style and start unfollowed.
        if(attrs == null){
            style = 1
            followState = STATE_UNFOLLOWED
        }else{
            try{
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.followText
                ).apply {
                    // Indexes 1 and 0 are positions in the followText styleable array; a missing
                    // value falls back to the game-info style and the unfollowed state.
                    style = getInt(1, STYLE_GAME_INFO)
                    followState = getInt(0, STATE_UNFOLLOWED)
                    recycle()
                }
            }catch (e: Throwable){}
        }

        // Each branch inflates into this view; an unknown style value falls back to the game-info
        // layout.
        contentView = when(style){
            STYLE_GAME_INFO ->{
                inflate(context, com.dallevex.nimo.living_room.R.layout.follow_text_game_info, this)
            }
            STYLE_LAND_TOP ->{
                inflate(context,com.dallevex.nimo.living_room.R.layout.follow_text_game_land_top,this)
            }
            STYLE_PUBLIC_LAND ->{
                inflate(context,com.dallevex.nimo.living_room.R.layout.follow_text_game_public_land,this)
            }
            STYLE_DIALOG ->{
                inflate(context,com.dallevex.nimo.living_room.R.layout.follow_text_game_dialog,this)
            }
            else ->{
                inflate(context, com.dallevex.nimo.living_room.R.layout.follow_text_game_info, this)
            }
        }
        // All four layouts are searched with the same three ids; a layout lacking one leaves that
        // field null, and the null-checked calls below skip it.
        followLayout = contentView?.findViewById<ViewGroup>(com.dallevex.nimo.living_room.R.id.follow_layout)
        followAddImage = contentView?.findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.follow_add_image)
        followTextView = contentView?.findViewById<TextView>(com.dallevex.nimo.living_room.R.id.follow_text)


        followLayout?.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                // A click only reports the request, follow when unfollowed and unfollow when
                // followed; followState itself stays unchanged until setStatus is called.
                if(followState == STATE_UNFOLLOWED){
                    listener?.onFollow()
                }else if(followState == STATE_FOLLOWED){
                    listener?.onUnfollow()
                }
            }
        })

    }

    /**
     * Stays null until setListener is called, so clicks before that do nothing.
     */
    private var listener : IFollowListener? = null

    interface IFollowListener {
        fun onFollow()
        fun onUnfollow()
    }

    /**
     * Example: setStatus(true) on a land-top button sets STATE_FOLLOWED, hides the plus icon,
     * shows the has_follow string, applies bg_follow_10_ffffff and uses color_999999 for the text.
     */
    fun setStatus(isFollow : Boolean){
        followState = if(isFollow){
            STATE_FOLLOWED
        }else{
            STATE_UNFOLLOWED
        }

        followAddImage?.visibility = if(isFollow){
            View.GONE
        }else{
            View.VISIBLE
        }

        followTextView?.text = if(isFollow){
            ResourceUtils.string(R.string.has_follow)
        }else{
            ResourceUtils.string(R.string.follow)
        }

        when(style){
            STYLE_GAME_INFO ->{
                followLayout?.background = if(isFollow){
                    ResourceUtils.drawable4(R.drawable.bg_follow_text_e5e5e5)
                }else{
                    ResourceUtils.drawable4(R.drawable.bg_follow_text_622df7)
                }
                followTextView?.setTextColor(if(isFollow){
                    followedTextColor
                }else{
                    unfollowedTextColor
                })
            }
            STYLE_LAND_TOP ->{
                followLayout?.background = if(isFollow){
                    ResourceUtils.drawable4(R.drawable.bg_follow_10_ffffff)
                }else{
                    ResourceUtils.drawable4(R.drawable.bg_follow_4_622df7)
                }
                followTextView?.setTextColor(if(isFollow){
                    ResourceUtils.getColor4(R.color.color_999999)
                }else{
                    ResourceUtils.getColor4(R.color.white)
                })
            }
            STYLE_PUBLIC_LAND ->{
                followLayout?.background = if(isFollow){
                    ResourceUtils.drawable4(R.drawable.bg_follow_bfbfbf)
                }else{
                    ResourceUtils.drawable4(R.drawable.bg_follow_ffffff)
                }
                followTextView?.setTextColor(if(isFollow){
                    ResourceUtils.getColor4(R.color.color_666666)
                }else{
                    unfollowedTextColor
                })
            }
            STYLE_DIALOG ->{
                followLayout?.background = if(isFollow){
                    ResourceUtils.drawable4(R.drawable.bg_follow_e5e5e5)
                }else{
                    ResourceUtils.drawable4(R.drawable.bg_follow_4_622df7)
                }
                followTextView?.setTextColor(if(isFollow){
                    ResourceUtils.getColor4(R.color.color_999999)
                }else{
                    ResourceUtils.getColor4(R.color.white)
                })
            }
            else ->{
                followLayout?.background = if(isFollow){
                    ResourceUtils.drawable4(R.drawable.bg_follow_text_e5e5e5)
                }else{
                    ResourceUtils.drawable4(R.drawable.bg_follow_text_622df7)
                }
            }
        }
    }

    fun setListener(listener: IFollowListener?){
        this.listener = listener
    }

    /**
     * GONE removes the view from layout space; state, style and listener are left untouched.
     */
    fun hide(){
        this.visibility = View.GONE
    }
}
