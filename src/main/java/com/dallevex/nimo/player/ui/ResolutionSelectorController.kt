/*
 * Slides a resolution list panel in and out along one edge of a container. The constructor
 * inflates the panel into the container, builds reusable show and hide animator sets, sizes the
 * panel and places it at the initial edge; layoutPos can move it later. show and hide copy fresh
 * translation values into those sets, mirrored for right-to-left layouts, and switch the
 * visibility of both panel and container. The list adapter is created on the first show, from a
 * list that setResolutions can fill at any time.
 */
package com.dallevex.nimo.player.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.player.MediaPlayer
import com.dallevex.nimo.player.R

/**
 * initialLayoutPos picks the start, end, top or bottom edge as 0 to 3; any other value throws
 * during construction.
 */
class ResolutionSelectorController(private val container: FrameLayout, @LayoutRes private val layoutResId: Int, private val initialLayoutPos: Int) {
    //region variables
    /**
     * 动画相关成员
     */
    private val showAnimator = AnimatorSet()

    private val hideAnimator = AnimatorSet()

    /**
     * Each show or hide copies values from a freshly built animator into these, so one set serves
     * every edge and size.
     */
    private val showSlide = ObjectAnimator()

    private val hideSlide = ObjectAnimator()

    /**
     * In pixels: the width for start and end edges, the height for top and bottom edges, and also
     * the slide distance.
     */
    private var controllerWidth = 0
    private var controllerHeight = 0
    /**
     * Inflating with the container as root attaches the layout to it, and the panel is then found
     * within the container's subtree.
     */
    private val resolutionUi: View = View.inflate(container.context, layoutResId, container).findViewById(R.id.resolution_selector_view)!!
    private val titleView: TextView = resolutionUi.findViewById(R.id.resolution_title)!!
    private val selectList: RecyclerView = resolutionUi.findViewById(R.id.resolution_select_list)!!
    private var adapter: ResolutionSelectAdapter? = null
    private var resolutions: MutableList<MediaPlayer.Resolution> = ArrayList()

    /**
     * ResolutionUi在container中的位置
     */
    var layoutPos = initialLayoutPos
        set(value) {
            // Setting the same edge does nothing. A new edge hides a visible panel at once,
            // without animation, and moves it; values outside 0 to 3 throw.
            if (field == value) {
                return
            }
            field = value
            applyLayoutParams(value)
        }

    //endregion

    init {
        showAnimator.duration = 300L
        showSlide.target = resolutionUi
        showAnimator.play(showSlide)
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // Both views become visible as the slide in starts, while the hide set makes them GONE
            // only after the slide out ends.
            override fun onAnimationStart(animator: Animator) {
                resolutionUi.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        hideAnimator.duration = 300L
        hideSlide.target = resolutionUi
        hideAnimator.play(hideSlide)
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                resolutionUi.visibility = View.GONE
                container.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // Sizes are set before applyLayoutParams reads them; until then both are 0.
        setControllerSize(300, 500)
        applyLayoutParams(layoutPos)
    }

    //region methods
    /**
     * 显示分辨率选择ui
     */
    fun show() {
        // Starts only when the panel is hidden and no show is running, using values built for the
        // current edge and size.
        if (!isShowing && !showAnimator.isRunning) {
            // 显示
            showSlide.setValues(*(createShowAnimator() as ObjectAnimator).values)
            showAnimator.start()
        }

        if (adapter == null) {
            val selectAdapter = ResolutionSelectAdapter()
            adapter = selectAdapter
            selectAdapter.setResolutions(resolutions)
            selectList.layoutManager = LinearLayoutManager(container.context)
            selectList.adapter = selectAdapter
        }
    }

    /**
     * 隐藏分辨率选择ui
     */
    fun hide() {
        if (isShowing && !hideAnimator.isRunning) {
            // 隐藏
            hideSlide.setValues(*(createHideAnimator() as ObjectAnimator).values)
            hideAnimator.start()
        }
    }

    private fun hideResolutionUi() {
        if (isShowing) {
            resolutionUi.visibility = View.GONE
        }
    }

    /**
     * 是否显示了分辨率选择ui
     */
    val isShowing: Boolean
        get() = container.visibility == View.VISIBLE && resolutionUi.visibility == View.VISIBLE

    /**
     * 设置ResolutionUi的尺寸
     * @param controllerWidthInHorizontal ResolutionUi横屏的宽度
     * @param controllerHeightInVertical ResolutionUi竖屏的高度
     */
    fun setControllerSize(controllerWidthInHorizontal: Int, controllerHeightInVertical: Int) {
        // Non-positive sizes throw. Only the dimension the current edge uses is written now, for
        // example width 300 for edges 0 and 1; the other is kept for a later edge change and for
        // slide distances.
        if (controllerWidthInHorizontal <= 0 || controllerHeightInVertical <= 0) {
            throw IllegalArgumentException("controllerWidthInHorizontal or controllerHeightInVertical can't be equals or less than 0")
        }
        controllerWidth = controllerWidthInHorizontal
        controllerHeight = controllerHeightInVertical
        val layoutParams = resolutionUi.layoutParams
        when (layoutPos) {
            0, 1 -> {
                layoutParams.width = controllerWidth
                resolutionUi.layoutParams = layoutParams
            }

            2, 3 -> {
                layoutParams.height = controllerHeight
                resolutionUi.layoutParams = layoutParams
            }

            else -> {}
        }
    }

    /**
     * A null list clears the stored items. Once the adapter exists it copies the new contents;
     * before that, they wait for the first show.
     */
    fun setResolutions(list: List<MediaPlayer.Resolution>?) {
        resolutions.clear()
        if (list != null) {
            resolutions.addAll(list)
        }
        adapter?.setResolutions(resolutions)
    }

    /**
     * 应用ResolutionUi的布局位置参数
     */
    private fun applyLayoutParams(pos: Int) {
        // After this the panel stays hidden until show slides it in at the new edge.
        if (isShowing) {
            hideResolutionUi()
        }
        // Edges 0 and 1 span the full height at a fixed width, and edges 2 and 3 span the full
        // width at a fixed height; assigning the params back triggers a new layout.
        val params = resolutionUi.layoutParams as FrameLayout.LayoutParams
        when (pos) {
            0 -> {
                params.apply {
                    width = controllerWidth
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.START
                }

            }

            1 -> {
                params.apply {
                    width = controllerWidth
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.END
                }
            }

            2 -> {
                params.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = controllerHeight
                    gravity = Gravity.TOP
                }
            }

            3 -> {
                params.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = controllerHeight
                    gravity = Gravity.BOTTOM
                }
            }

            else -> throw IllegalArgumentException("not support layout pos")
        }
        resolutionUi.layoutParams = params
    }

    /**
     * 创建显示分辨率选择ui的动画
     */
    private fun createShowAnimator(): Animator {
        // Slides from one panel size beyond the edge to rest; for example, the start edge with
        // width 300 moves translationX from -300 to 0.
        return when (resolveLayoutPosition()) {
            0 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationX",
                    -controllerWidth.toFloat(),
                    0f
                )
            }

            1 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationX",
                    controllerWidth.toFloat(),
                    0f
                )
            }

            2 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationY",
                    -controllerHeight.toFloat(),
                    0f
                )
            }

            3 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationY",
                    controllerHeight.toFloat(),
                    0f
                )
            }

            else -> throw IllegalArgumentException("not support layoutPos: $layoutPos")
        }
    }

    /**
     * 创建隐藏分辨率选择ui的动画
     */
    private fun createHideAnimator(): Animator {
        // The reverse of createShowAnimator; for example, the bottom edge with height 500 moves
        // translationY from 0 to 500.
        return when (resolveLayoutPosition()) {
            0 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationX",
                    0f,
                    -controllerWidth.toFloat()
                )
            }

            1 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationX",
                    0f,
                    controllerWidth.toFloat()
                )
            }

            2 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationY",
                    0f,
                    -controllerHeight.toFloat()
                )
            }

            3 -> {
                ObjectAnimator.ofFloat(
                    resolutionUi,
                    "translationY",
                    0f,
                    controllerHeight.toFloat()
                )
            }

            else -> throw IllegalArgumentException("not support layoutPos: $layoutPos")
        }
    }

    /**
     * 依据Rtl指定的视图方向，对ResolutionUi的起始位置做调整
     */
    private fun resolveLayoutPosition(): Int {
        // START and END gravity follow the layout direction but translationX does not, so in
        // right-to-left layouts edges 0 and 1 swap slide directions; top and bottom are unchanged.
        val layoutDirection = container.layoutDirection
        var pos: Int = layoutPos
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            when (pos) {
                0 -> pos = 1

                1 -> pos = 0
            }
        }
        return pos
    }
    //endregion
}
