/*
 * Wraps one NiMoAnimationView, inflated from anchor_anim_view, that plays asset animations picked
 * by a type code and an index. Each play makes the view visible. The listener hides it again when
 * the animation ends or is cancelled.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R

class NiMoAnchorAnimView : ConstraintLayout {

    private lateinit var animView: NiMoAnimationView

    /**
     * Delegates so initView runs exactly once for either constructor.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.anchor_anim_view, this)
        // The !! fails at construction if the layout has no view with id anim.
        animView = findViewById(R.id.anim)!!
        animView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Hiding here means a finished animation leaves no last frame on screen.
            override fun onAnimationEnd(animation: Animator?) {
                animView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                animView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
    }

    /**
     * Type 1 reads dice assets and type 2 boxing assets, with index choosing the folder. For
     * example, type 1 with index 3 loads anim/dice/App_dice_3/data.json and images from
     * anim/dice/App_dice_3/images/. Any other type does nothing and leaves visibility unchanged.
     */
    fun playTypedAnimation(type: Int, index: Int) {
        when(type) {
            // 骰子
            1 -> {
                animView.setAnimation("anim/dice/App_dice_${index}/" + "data.json")
                animView.setImageAssetsFolder("anim/dice/App_dice_$index/images/")
                animView.visibility = View.VISIBLE
                animView.playAnimation()
            }
            // 拳击
            2 -> {
                // For example, index 4 loads anim/boxing/App_4/data.json with images from
                // anim/boxing/App_4/images/.
                animView.setAnimation("anim/boxing/App_${index}/" + "data.json")
                animView.setImageAssetsFolder("anim/boxing/App_$index/images/")
                animView.visibility = View.VISIBLE
                animView.playAnimation()
            }
            else -> {

            }
        }
    }
}
