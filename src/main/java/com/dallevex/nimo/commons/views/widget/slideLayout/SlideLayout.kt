/*
 * Implements a vertical pager that keeps three child views (previous, current and next) stacked in
 * one FrameLayout and moves them with scrollTo offsets instead of relayout. Drags arrive in two
 * ways: direct touches, which onInterceptTouchEvent and GestureListener turn into a signed
 * scrollOffset, or unconsumed nested scroll from an inner scrolling child, which the
 * NestedScrollingParent2 callbacks feed into the same VerticalGesture.updateScrollPosition path.
 * On release or fling, startSettleAnimation uses the offset and velocity to either finish the
 * slide or snap back, drives a Scroller through a ValueAnimator, and on completion swaps view
 * roles and notifies the page listener. The paths share the State flags, scrollOffset and the
 * three view fields, so a slide moves from IDLE to SLIDE_* to FLING_* and back to IDLE. Scroll
 * this layout doesn't use is passed on to its own nested-scrolling parent.
 */
package com.dallevex.nimo.commons.views.widget.slideLayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Acts as a nested-scrolling parent, taking the leftover scroll of an inner list to drive a slide,
 * and as a nested-scrolling child, forwarding what it doesn't use to its own parent through
 * nestedScrollingHelper.
 */
class SlideLayout : FrameLayout, NestedScrollingChild2, NestedScrollingParent2 {
    companion object {
        const val DEBUG_ENABLED = false
        /**
         * Converted to pixels in slideDistance, which startSlide uses as its synthetic fling
         * velocity and shouldFinishSlide uses as the minimum fling speed.
         */
        const val SLIDE_DISTANCE_DP = 400
        /**
         * computeSlideDuration uses this as its upper bound, so every duration it returns falls
         * between 1 and 200 ms; it is also the default slideInterval.
         */
        const val MIN_SLIDE_DURATION = 200
        /**
         * Compared against raw scrollOffset pixels, not density-scaled: in checkOverScroll, a drag
         * past 350 px at a pinned edge fires the over-scroll listener instead of settling.
         */
        const val OVER_SCROLL_THRESHOLD = 350

        /**
         * Shared by every Scroller this class creates, so settle motion eases in and out.
         */
        private val INTERPOLATOR = AccelerateDecelerateInterpolator()

        // Maps a 0..1 ratio onto a small sine curve centred on 0.5
        private fun easeOutSine(input: Float): Float {
            // Used only by computeSlideDuration. An input of 0.5 yields 0, smaller inputs yield
            // negative values and larger ones positive, so the derived distance shrinks or grows
            // around half the height.
            return sin((input - 0.5) * 0.47123889803846897).toFloat()
        }
    }

    /**
     * Filled by ensureCenterView and ensurePrevNextViews. Outside overlay mode the three swap
     * roles in applySlideDirection after each completed slide, so a view held from here may later
     * occupy a different role.
     */
    var prevView: View? = null
    var centerView: View? = null
    var nextView: View? = null
    /**
     * refreshPages does nothing until this is set; updateScrollPosition and checkOverScroll read
     * it with !!.
     */
    private var adapter: SlideAdapter? = null
    private var pageChangeListener: OnPageChangeListener? = null
    private var overScrollListener: OnOverScrollListener? = null
    /**
     * Copied from adapter.isPrevEnabled() in refreshPages. When true, the center page stays still
     * and the incoming page slides over it, prev is added on top instead of beneath, and
     * applySlideDirection never swaps roles.
     */
    private var adapterOverlay: Boolean = false
    /**
     * Set when an inner child starts a nested touch scroll. The first unconsumed scroll after that
     * decides whether a slide begins, and then it is cleared.
     */
    private var isDragStarted: Boolean = false
    /**
     * While true, touch handling doesn't ask the parent to stop intercepting, because the
     * nested-scroll path is already moving the pages.
     */
    private var isNestedScrolling: Boolean = false
    /**
     * Filled in onTouchEvent from ACTION_DOWN to UP/CANCEL; its y velocity in pixels per second
     * becomes the fling velocity for handleFling.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * The running settle animation. startSettleAnimation cancels it before starting another, and
     * the cancelled one still runs its end listener once.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Touch-down coordinates. onScroll measures total displacement from here, so ddy is positive
     * when the finger has moved down.
     */
    private var touchStartY: Int = 0
    private var touchStartX: Int = 0
    /**
     * Current page displacement in pixels: 0 at rest, negative while moving toward next (finger
     * up), positive toward prev. applySlideDirection returns it to 0.
     */
    private var scrollOffset: Int = 0
    /**
     * Set only by startSlide, so a programmatic slide counts as moving in isMoving even though
     * scrollOffset is still 0.
     */
    private var isSliding: Boolean = false
    /**
     * Becomes true once a drag is judged horizontal; after that handleTouchEvent stops
     * intercepting and neither touch path re-checks the drag. Cleared on ACTION_DOWN in
     * handleTouchEvent.
     */
    private var isDragging: Boolean = false
    /**
     * Paging slop, so a drag must travel this far before it counts as vertical or horizontal.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledPagingTouchSlop
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)
    private val nestedParentHelper = NestedScrollingParentHelper(this)
    private val gestureListener = GestureListener()
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    private val verticalGesture = VerticalGesture()
    private val scrollAxis = View.SCROLL_AXIS_VERTICAL
    /**
     * Computes positions only; scrollAnimator pulls currY from it on each frame.
     */
    private val scroller = Scroller(context, INTERPOLATOR)
    /**
     * Holds one of the five State combinations; fromFlags throws for any other mix.
     */
    private var state = State.fromFlags(Mask.FLAG_IDLE)
    /**
     * Reused buffers for nested-scroll calls. In onScroll, nestedScrollOffset is passed in the
     * consumed slot, so after a pre-scroll it holds what the parent took.
     */
    private var nestedScrollOffset = IntArray(2)
    private var nestedScrollConsumed = IntArray(2)
    /**
     * 400 dp in pixels, for example 1200 px at density 3.
     */
    private val slideDistance: Float = SLIDE_DISTANCE_DP * context.resources.displayMetrics.density
    /**
     * When false, onInterceptTouchEvent skips the gesture logic, so children keep their touch
     * streams; touches that reach this view directly are still handled.
     */
    var canScroll = true

    var slideInterval: Int = MIN_SLIDE_DURATION
    /**
     * Updated when a settle finishes on a new page.
     */
    var slideFinishTime = System.currentTimeMillis()

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    init {
        // Goes through the override below, so the child helper is the one enabled.
        isNestedScrollingEnabled = true
    }

    fun setAdapter(adapter: SlideAdapter) {
        this.adapter = adapter
    }

    fun setPageChangeListener(pageChangeListener: OnPageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }

    fun setOverScrollListener(overScrollListener: OnOverScrollListener) {
        this.overScrollListener = overScrollListener
    }

    /**
     * Reads overlay mode, creates any missing pages, puts pages at rest and clears the state, then
     * reports the current page with direction NONE. Views that already exist are kept.
     */
    fun refreshPages() {
        val adapter = adapter
        if (adapter != null) {
            adapterOverlay = adapter.isPrevEnabled()
            ensureCenterView()
            ensurePrevNextViews()
            gestureListener.reset()
            if (pageChangeListener != null) {
                pageChangeListener!!.onPageSelected(centerView!!, prevView!!, nextView!!, SlideDirection.NONE)
            }
        }
    }

    /**
     * At rest, parks prev one height above and next one height below the visible area. While
     * scrollOffset is nonzero, the positions set by updateScrollPosition are left alone.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (scrollOffset == 0) {
            prevView?.scrollTo(0, measuredHeight)
            nextView?.scrollTo(0, -measuredHeight)
        }
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * The nested-scrolling child methods below delegate to the helper, which tracks this view's
     * own nested-scrolling parent.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollingHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = nestedScrollingHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() = nestedScrollingHelper.stopNestedScroll()

    override fun stopNestedScroll(type: Int) = nestedScrollingHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(): Boolean = nestedScrollingHelper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int): Boolean = nestedScrollingHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?): Boolean = nestedScrollingHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow
    )

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int): Boolean = nestedScrollingHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type
    )

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean = nestedScrollingHelper.dispatchNestedPreScroll(
        dx,
        dy,
        consumed,
        offsetInWindow
    )

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean = nestedScrollingHelper.dispatchNestedPreScroll(
        dx,
        dy,
        consumed,
        offsetInWindow,
        type
    )

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Accepts only vertical, touch-type nested scrolls, and declines non-touch ones. On accept, it
     * also starts its own nested scroll upward so leftovers can be forwarded.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (type == ViewCompat.TYPE_TOUCH && axes and SCROLL_AXIS_VERTICAL != 0 && isNestedScrollingEnabled) {
            isDragStarted = true
            isNestedScrolling = true
            startNestedScroll(axes)
            return true
        }
        return false
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedParentHelper.onNestedScrollAccepted(child, target, axes)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Ends a nested drag. If a slide is active, it settles with zero velocity, so the choice to
     * finish or return rests on distance alone. A settle already running is left to finish;
     * otherwise state returns to IDLE.
     */
    override fun onStopNestedScroll(child: View) {
        if (state.satisfy(Mask.FLAG_SLIDING)) {
            gestureListener.startSettleAnimation(0f, 0f)
        } else if (!state.satisfy(Mask.FLAG_SETTLING)) {
            state = State.fromFlags(Mask.FLAG_IDLE)
        }
        isNestedScrolling = false
        isDragStarted = false
        stopNestedScroll()
        nestedParentHelper.onStopNestedScroll(child)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        onStopNestedScroll(target)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH)
    }

    /**
     * Receives scroll the inner child couldn't use. ddy adds the leftover to scrollOffset with the
     * sign flipped: at offset 0, dyUnconsumed 30 (inner list at its end, finger moving up) gives
     * ddy -30 and direction NEXT.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (centerView == null || dxUnconsumed == 0 && dyUnconsumed == 0) {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
            return
        }
        val ddx = -dxUnconsumed
        val ddy = scrollOffset - dyUnconsumed

        // Only the first leftover scroll of a nested drag may start a slide; later ones continue
        // the slide already chosen.
        if (isDragStarted) {
            isDragStarted = false

            val direction = verticalGesture.directionOf(ddy)
            val canSlide = verticalGesture.isIdleVerticalSwipe(ddx, ddy) || verticalGesture.canSlideTo(ddy)
            if (canSlide) {
                val flag = if (direction == SlideDirection.NEXT) Mask.FLAG_SLIDE_NEXT
                else Mask.FLAG_SLIDE_PREV
                state = State.fromFlags(flag, Mask.FLAG_SLIDING)
            }
        }


        // Without an active slide, the scroll goes upward unchanged, so an outer scroller still
        // sees it.
        if (state.satisfy(Mask.FLAG_SLIDING)) {
            verticalGesture.dispatchScroll(ddx, ddy, dxUnconsumed, dyUnconsumed, false)
        } else {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
    }

    /**
     * While a slide is active, the whole delta is consumed before the inner child sees it, so the
     * list stays put and moving back reverses the page instead. Example: offset -100 and dy -20
     * (finger down) give -80.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (state.satisfy(Mask.FLAG_SLIDING)) {
            val ddy = scrollOffset - dy

            verticalGesture.dispatchScroll(-dx, ddy, dx, dy, false)

            consumed[0] = dx
            consumed[1] = dy
        } else {
            dispatchNestedPreScroll(dx, dy, consumed, null, type)
        }
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * Intercepts a clear vertical drag, or any non-move event while a slide or settle is running.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return (canScroll && gestureListener.handleTouchEvent(ev)) || super.onInterceptTouchEvent(ev)
    }

    /**
     * Owns the velocity tracker and feeds events to gestureDetector, whose onScroll moves pages
     * and whose onFling settles them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(event)
                // Same horizontal/vertical classification as handleTouchEvent, for moves that
                // reach this view without passing through interception.
                if (!isDragging) {
                    val dy = abs(event.y.toInt() - touchStartY)
                    val dx = abs(event.x.toInt() - touchStartX)
                    isDragging = verticalGesture.isHorizontalDrag(dx, dy)
                    if (!isNestedScrolling && verticalGesture.isVerticalDrag(dx, dy)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return gestureDetector.onTouchEvent(event) || state.satisfy(Mask.FLAG_SETTLING) || super.onTouchEvent(event)
            }
            // On release, velocity is measured in pixels per second and only the y axis is used.
            // If handleFling settles or absorbs an over-scroll, the event ends here; otherwise it
            // still reaches gestureDetector below.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityY = velocityTracker?.yVelocity ?: 0f
                if (gestureListener.handleFling(0f, velocityY)) {
                    velocityTracker = null
                    return true
                }
                velocityTracker = null
            }
        }

        // Events are consumed while settling, so a touch can't reach super during the animation.
        return gestureDetector.onTouchEvent(event) || state.satisfy(Mask.FLAG_SETTLING) || super.onTouchEvent(event)
    }

    /**
     * Picks an animation length, where dy is the velocity and ddy the distance to travel. Example
     * with height 1000 and ddy 500: ratio 0.5, easeOutSine gives 0, distance 500. At velocity 4000
     * that is 125 ms times 4 = 500, capped to 200; at zero velocity it is (0.5 + 1) * 100 = 150.
     */
    private fun computeSlideDuration(dy: Float, height: Int, ddy: Int): Int {
        val halfHeight = height / 2
        val distanceRatio = min(1f, 1f * abs(ddy) / height)
        val distance = halfHeight + halfHeight * easeOutSine(distanceRatio)

        var duration: Int
        val velocity = abs(dy)
        if (velocity > 0) {
            val speedDistance = (distance / velocity * 1000.0f).roundToInt() * 4
            duration = speedDistance
        } else {
            duration = ((abs(ddy) / height.toFloat() + 1) * 100).toInt()
        }
        // Clamps to 1..MIN_SLIDE_DURATION, so Scroller never gets 0 ms and no settle is given more
        // than 200 ms.
        return max(min(duration, MIN_SLIDE_DURATION), 1)
    }

    /**
     * Slides one page without a touch, only from IDLE; it returns false otherwise or for NONE. It
     * fakes a fling of slideDistance px/s, which meets shouldFinishSlide's speed test exactly, so
     * the slide completes unless the adapter pins that side or takes over.
     */
    fun startSlide(direction: SlideDirection, ignoreAdapter: Boolean = false): Boolean {
        if (direction == SlideDirection.NONE || !state.satisfy(Mask.FLAG_IDLE)) {
            return false
        }

        startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        parent?.requestDisallowInterceptTouchEvent(true)

        val flag = if (direction == SlideDirection.PREV) Mask.FLAG_SLIDE_PREV else Mask.FLAG_SLIDE_NEXT
        // PREV gets a positive velocity and NEXT a negative one, matching the signs speedFit
        // expects.
        val dy = if (direction == SlideDirection.PREV) slideDistance else -slideDistance
        state = State.fromFlags(flag, Mask.FLAG_SLIDING)
        // Must be set before handleFling: with scrollOffset still 0, isMoving would otherwise
        // report no motion and no animation would start.
        isSliding = true

        gestureListener.handleFling(0f, dy, ignoreAdapter)

        return true
    }

    /**
     * Creates the current page once. removeAllViews runs first, so center is the only child and
     * later pages are stacked relative to it.
     */
    fun ensureCenterView() {
        val adapter = adapter ?: return
        if (centerView == null) {
            removeAllViews()
            centerView = adapter.createCurrentView(context, this)
            addView(centerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Lazily creates prev and next; called from refreshPages and on every scroll step. In overlay
     * mode prev is appended and draws above center; otherwise it is inserted at index 0 and draws
     * beneath. next is always appended last, so it draws on top.
     */
    fun ensurePrevNextViews() {
        val adapter = adapter ?: return
        if (prevView == null) {
            prevView = adapter.createPrevView(context, this)
            if (adapterOverlay) {
                addView(prevView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            } else {
                addView(prevView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            prevView!!.scrollTo(0, -height)
        }
        if (nextView == null) {
            nextView = adapter.createNextView(context, this)
            addView(nextView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            prevView!!.scrollTo(0, height)
            nextView!!.scrollTo(0, -height)
        }
    }

    /**
     * During a layout pass, adds through addViewInLayout, which doesn't request another layout.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (isInLayout) {
            addViewInLayout(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Bit flags combined into State: one for idle, one for each direction, and one each for the
     * drag and animation phases.
     */
    private object Mask {
        const val FLAG_IDLE = 1
        const val FLAG_SLIDE_NEXT = 1 shl 1
        const val FLAG_SLIDE_PREV = 1 shl 2
        const val FLAG_SLIDING = 1 shl 3
        const val FLAG_SETTLING = 1 shl 4
    }

    /**
     * The allowed flag combinations: idle, or a direction paired with either SLIDING (a drag moves
     * the pages) or SETTLING (the animation runs).
     */
    enum class State(val flag: Int) {
        IDLE(Mask.FLAG_IDLE),
        SLIDE_NEXT(Mask.FLAG_SLIDE_NEXT or Mask.FLAG_SLIDING),
        SLIDE_PREV(Mask.FLAG_SLIDE_PREV or Mask.FLAG_SLIDING),
        FLING_NEXT(Mask.FLAG_SLIDE_NEXT or Mask.FLAG_SETTLING),
        FLING_PREV(Mask.FLAG_SLIDE_PREV or Mask.FLAG_SETTLING);

        companion object {
            /**
             * ORs the flags and returns the member with exactly that value. For example,
             * FLAG_SLIDE_NEXT with FLAG_SLIDING is 2 or 8 = 10, which is SLIDE_NEXT; a mix with no
             * member makes first throw NoSuchElementException.
             */
            fun fromFlags(vararg mask: Int): State {
                val targetFlag = mask.fold(0) { acc, i -> acc or i }
                return values().first { it.flag == targetFlag }
            }
        }

        /**
         * True when every bit of flag is set: FLING_PREV satisfies FLAG_SETTLING and
         * FLAG_SLIDE_PREV, while IDLE satisfies neither.
         */
        fun satisfy(flag: Int): Boolean {
            return this.flag and flag == flag
        }
    }

    /**
     * Classifies drags and moves the pages, reading and writing the outer state, scrollOffset and
     * page fields.
     */
    private inner class VerticalGesture {
        /**
         * Needs more than the slop and over twice the horizontal travel: with slop 16 and dy 40,
         * dx 15 qualifies and dx 25 doesn't.
         */
        fun isVerticalDrag(dx: Int, dy: Int): Boolean {
            return dy > touchSlop && dy > dx * 2
        }

        /**
         * Mirror of the vertical test, so a drag between the two ratios is neither and is
         * rechecked on the next move.
         */
        fun isHorizontalDrag(dx: Int, dy: Int): Boolean {
            return dx > touchSlop && dy * 2 < dx
        }

        /**
         * A finger moved up (negative offset) means the next page; moved down means the previous
         * one.
         */
        fun directionOf(offset: Int): SlideDirection {
            return if (offset < 0) SlideDirection.NEXT
            else if (offset > 0) SlideDirection.PREV
            else SlideDirection.NONE
        }

        /**
         * Starts a slide only from IDLE, and only for steep drags where |dy| exceeds twice |dx|.
         */
        fun isIdleVerticalSwipe(dx: Int, dy: Int): Boolean {
            return state.satisfy(Mask.FLAG_IDLE) && abs(dy) > abs(dx * 2)
        }

        /**
         * Detects a drag that has crossed back over its start point while sliding, such as
         * SLIDE_PREV with offset -5. Callers then switch the state to the other direction.
         */
        fun canSlideTo(offset: Int): Boolean {
            return (state.satisfy(Mask.FLAG_SLIDE_PREV) && offset < 0) || (state.satisfy(Mask.FLAG_SLIDE_NEXT) && offset > 0)
        }

        /**
         * Moves the pages to offset, then reports the vertical delta to the parent as consumed and
         * the horizontal delta as left over.
         */
        fun dispatchScroll(dx: Int, offset: Int, dxUnconsumed: Int, dyUnconsumed: Int, ignoreOverScroll: Boolean): Boolean {
            updateScrollPosition(offset, ignoreOverScroll)
            return dispatchNestedScroll(0, dyUnconsumed, dxUnconsumed, 0, nestedScrollConsumed)
        }

        fun isMoving(offset: Int): Boolean {
            return offset != 0 || isSliding
        }

        /**
         * A side the adapter pins (isSlideEnabled for next, isLoopEnabled for prev) never
         * completes. Otherwise the slide completes on a fling of at least slideDistance px/s in
         * its direction, or on travel beyond a third of the height: with height 1200, offset -401
         * completes at any speed.
         */
        fun shouldFinishSlide(offset: Int, velocity: Float): Boolean {
            val slideEnabled = (state == State.SLIDE_NEXT && adapter?.isSlideEnabled() ?: false) ||
                (state == State.SLIDE_PREV && adapter?.isLoopEnabled() ?: false)
            if (slideEnabled) return false
            val speedEnough = abs(velocity) >= slideDistance
            val speedFit = (state == State.SLIDE_NEXT && velocity < 0) ||
                (state == State.SLIDE_PREV && velocity > 0)
            val scrollEnough = abs(offset) > height / 3
            return (speedEnough && speedFit) || scrollEnough
        }

        /**
         * Starts the Scroller and returns the duration used. A null dy starts nothing and returns
         * null, so startSettleAnimation skips the animation.
         */
        fun startScroll(startY: Int, dy: Int?, velocity: Float): Int? {
            var duration: Int? = null
            if (dy != null) {
                duration = computeSlideDuration(velocity, height, dy)
                scroller.startScroll(0, startY, 0, dy, duration)
            }
            return duration
        }

        /**
         * At a pinned edge, a drag past 350 px is reported to the listener as over-scroll, and
         * handleFling then resets to IDLE without animating. Example: with isLoopEnabled true,
         * offset 400 fires onOverScrollStart.
         */
        fun checkOverScroll(offset: Int): Boolean {
            return if (adapter!!.isLoopEnabled() && offset >= 0 && abs(offset) > OVER_SCROLL_THRESHOLD) {
                overScrollListener?.onOverScrollStart(); true
            } else if (adapter!!.isSlideEnabled() && offset <= 0 && abs(offset) > OVER_SCROLL_THRESHOLD) {
                overScrollListener?.onOverScrollEnd(); true
            } else {
                false
            }
        }

        /**
         * The single place that moves pages. If the adapter pins the side the offset points to,
         * pages stay at rest and the listener gets the offset as over-scroll. ignoreOverScroll
         * applies the pin to both signs and reports 0.
         */
        fun updateScrollPosition(offset: Int, ignoreOverScroll: Boolean) {
            ensurePrevNextViews()

            val loopEnabled = adapter!!.isLoopEnabled() && (offset >= 0 || ignoreOverScroll)
            val slideEnabled = adapter!!.isSlideEnabled() && (offset <= 0 || ignoreOverScroll)
            if (loopEnabled || slideEnabled) {
                (centerView?.scrollTo(0, 0))
                prevView?.scrollTo(0, height)
                nextView?.scrollTo(0, -height)
                when {
                    loopEnabled -> overScrollListener?.onOverScrollStartAt(if (ignoreOverScroll) 0 else offset)
                    slideEnabled -> overScrollListener?.onOverScrollEndAt(if (ignoreOverScroll) 0 else offset)
                }
            } else {
                // In overlay mode only the incoming page moves. With height 1000 and offset -300
                // in SLIDE_NEXT, next scrolls to -700, so its top sits 700 px down and covers the
                // lower 300 px of center.
                if (adapterOverlay) {
                    centerView?.scrollTo(0, 0)
                    if (state.satisfy(Mask.FLAG_SLIDE_NEXT)) {
                        prevView?.scrollTo(0, height)
                        nextView?.scrollTo(0, -(height + offset))
                    } else {
                        nextView?.scrollTo(0, -height)
                        prevView?.scrollTo(0, -(offset - height))
                    }
                } else {
                    // In normal mode all three move together, one height apart: offset -300 puts
                    // center's top at -300 and next's at 700.
                    centerView?.scrollTo(0, -offset)
                    nextView?.scrollTo(0, -offset - height)
                    prevView?.scrollTo(0, -offset + height)
                }
                // The fraction is signed, -0.3 in the example above. The direction comes from
                // state, so anything other than SLIDE_NEXT reports PREV.
                if (pageChangeListener != null) {
                    pageChangeListener!!.onPageScrolled(prevView!!, nextView!!, centerView!!,
                        if (state.satisfy(Mask.FLAG_SLIDE_NEXT)) SlideDirection.NEXT else SlideDirection.PREV, offset / height.toFloat(), offset)
                }
            }
            // Recorded even while an over-scroll holds the pages, so checkOverScroll and the
            // settle logic see the full drag distance.
            scrollOffset = offset
        }

        /**
         * During a settle, touch scroll can't move pages, so it is offered to the parent as
         * non-touch scroll. If the parent takes none, it is reported as dy consumed and dx
         * unconsumed.
         */
        fun dispatchScrollDelta(dx: Int, dy: Int) {
            val dispatched = dispatchNestedPreScroll(dx, dy, nestedScrollOffset, nestedScrollConsumed, ViewCompat.TYPE_NON_TOUCH)
            if (!dispatched) {
                dispatchNestedScroll(0, dy, dx, 0, nestedScrollConsumed, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

    /**
     * Turns gesture detector callbacks into slides and settles, and also handles interception and
     * state cleanup.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true keeps the detector sending the rest of this gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            touchStartY = e.y.toInt()
            touchStartX = e.x.toInt()
            startNestedScroll(scrollAxis)
            return true
        }

        /**
         * distanceX/Y are per-event deltas, while ddx/ddy are totals since touch-down. A settle in
         * progress absorbs the movement.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (state.satisfy(Mask.FLAG_SETTLING)) {
                verticalGesture.dispatchScrollDelta(distanceX.toInt(), distanceY.toInt())
                return true
            }
            if (centerView == null) return false

            var ddy = e2.y.toInt() - touchStartY
            var ddx = e2.x.toInt() - touchStartX
            val direction = verticalGesture.directionOf(ddy)
            val isVerticalSwipe = verticalGesture.isIdleVerticalSwipe(ddx, ddy)
            val canSlide = verticalGesture.canSlideTo(ddy)

            var dx = distanceX.toInt()
            var dy = distanceY.toInt()
            // The outer parent may take part of the movement first; what it took is removed from
            // both the delta and the total, so pages move only by the rest.
            val dispatched = dispatchNestedPreScroll(dx, dy, nestedScrollOffset, nestedScrollConsumed)
            if (dispatched) {
                dx -= nestedScrollOffset[0]
                dy -= nestedScrollOffset[1]
                ddx -= nestedScrollOffset[0]
                ddy -= nestedScrollOffset[1]
            }

            if (isVerticalSwipe) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Also runs mid-slide when the drag crosses its start point, switching SLIDE_PREV to
            // SLIDE_NEXT or back.
            if (isVerticalSwipe || canSlide) {
                val flag = if (direction == SlideDirection.NEXT) Mask.FLAG_SLIDE_NEXT
                    else Mask.FLAG_SLIDE_PREV
                state = State.fromFlags(flag, Mask.FLAG_SLIDING)
            }
            when {
                state.satisfy(Mask.FLAG_IDLE) -> {
                    return dispatchNestedScroll(nestedScrollOffset[0], nestedScrollOffset[1], dx, dy, nestedScrollConsumed)
                }
                state.satisfy(Mask.FLAG_SLIDING) -> {
                    // canSlide is passed as ignoreOverScroll, so on a direction switch the pinned
                    // check covers both signs for that step.
                    return verticalGesture.dispatchScroll(ddx, ddy, dx, dy, canSlide)
                }
            }

            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            handleFling(velocityX, velocityY)
            return true
        }

        /**
         * Called on release and by startSlide. With no active slide, it returns false and only
         * ends the nested scroll. Otherwise it checks for over-scroll, offers the fling to the
         * nested parent and starts the settle, resetting to IDLE if no animation starts.
         */
        fun handleFling(velocityX: Float, velocityY: Float, ignoreAdapter: Boolean = false): Boolean {
            if (!state.satisfy(Mask.FLAG_SLIDING)) {
                stopNestedScroll()
                return false
            }
            if (centerView == null) return resetScrollState()

            val y = scrollOffset
            val overScrolled = verticalGesture.checkOverScroll(y)
            if (overScrolled) {
                resetScrollState()
                return true
            }

            val isMoving = verticalGesture.isMoving(y)
            // If the parent takes the fling in pre-fling, the post-fling call is skipped; isMoving
            // tells the parent whether this view used the fling.
            if(!dispatchNestedPreFling(velocityX, velocityY)) {
                dispatchNestedFling(velocityX, velocityY, isMoving)
            }
            stopNestedScroll()

            if(startSettleAnimation(velocityX, velocityY, ignoreAdapter)) {
                return true
            } else {
                return resetScrollState()
            }
        }

        /**
         * Chooses the target offset: -height for a finished next slide, +height for prev, or 0 to
         * snap back. Example: height 1000 and y -450 in SLIDE_NEXT, finishing, give newDy -550, so
         * the scroller ends at -1000. When the adapter takes over, pages snap back to 0 and only
         * finalDirection records the intended direction.
         */
        fun startSettleAnimation(velocityX: Float, velocityY: Float, ignoreAdapter: Boolean = false): Boolean {
            if (centerView == null) return false

            val y = scrollOffset
            val height = height


            var adapterProcessed = false
            var newDy: Int? = null
            var direction = SlideDirection.NONE
            var finalDirection = SlideDirection.NONE
            // The adapter takes over the slide unless the caller asked to ignore it
            val handledByAdapter = !ignoreAdapter && adapter?.isNextEnabled() == true

            // Stays null with no motion, so a release at offset 0 without a programmatic slide
            // starts nothing and the caller resets.
            var duration: Int? = null
            if (verticalGesture.isMoving(y)) {
                val speedEnough = verticalGesture.shouldFinishSlide(y, velocityY)
                if (speedEnough) {
                    if (handledByAdapter) {
                        newDy = -y
                        direction = SlideDirection.NONE
                        finalDirection = when {
                            state == State.SLIDE_NEXT -> SlideDirection.NEXT
                            state == State.SLIDE_PREV -> SlideDirection.PREV
                            else -> SlideDirection.NONE
                        }
                        adapterProcessed = true
                    } else {
                        if (state == State.SLIDE_NEXT) {
                            direction = SlideDirection.NEXT
                            newDy = -y - height
                        } else if (state == State.SLIDE_PREV) {
                            direction = SlideDirection.PREV
                            newDy = height - y
                        }
                    }
                } else {
                    direction = SlideDirection.NONE
                    newDy = -y
                }
                duration = verticalGesture.startScroll(y, newDy, velocityY)
            }

            if (direction != null && duration != null) {
                scrollAnimator?.cancel()
                // The animator only supplies timing. Each frame reads the position from scroller,
                // which startScroll started with the same duration.
                scrollAnimator = ValueAnimator.ofFloat(1f).apply {
                    setDuration(duration.toLong())
                    addUpdateListener { animator ->
                        if (scroller.computeScrollOffset()) {
                            verticalGesture.updateScrollPosition(scroller.currY, false)
                        }
                    }
                    val finishAction = direction
                    val options = adapterProcessed
                    addListener(object : AnimatorListenerAdapter() {
                        // Cancel is routed into onAnimationEnd, and the animator also calls
                        // onAnimationEnd after a cancel; this flag makes the end work run once.
                        private var finished = false
                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationEnd(animation)
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            if (finished) return
                            finished = true
                            // Views swap roles before the state goes IDLE and before listeners
                            // run, so onPageSelected receives the new center.
                            applySlideDirection(finishAction)
                            state = State.fromFlags(Mask.FLAG_IDLE)
                            isSliding = false
                            // A completed slide records slideFinishTime and selects the new page.
                            // An adapter-handled slide only reports the intended direction, and a
                            // snap-back reports nothing.
                            if (finishAction != SlideDirection.NONE) {
                                slideFinishTime = System.currentTimeMillis()
                                pageChangeListener?.onPageSelected(centerView!!, prevView!!, nextView!!, finishAction)
                            } else if (options && finalDirection != SlideDirection.NONE) {
                                pageChangeListener?.onPageDirectionChanged(finalDirection)
                            }
                        }
                    });
                    start();
                }
                // Deselect fires when the animation starts, so listeners hear about the outgoing
                // page before the selection at the end.
                if (direction != SlideDirection.NONE) {
                    pageChangeListener?.onPageDeselected(centerView!!, prevView!!, nextView!!, direction)
                }
                // From here the gesture is settling: touch scroll goes to dispatchScrollDelta and
                // events are consumed until the end listener restores IDLE.
                val settleFlag = if (state.satisfy(Mask.FLAG_SLIDE_NEXT)) Mask.FLAG_SLIDE_NEXT
                    else Mask.FLAG_SLIDE_PREV
                state = State.fromFlags(settleFlag, Mask.FLAG_SETTLING)
                return true
            }
            return false
        }

        /**
         * Outside overlay mode, rotates the three references: after NEXT, the old next is center,
         * the old center is prev, and the old prev becomes next, ready for reuse. In both modes,
         * pages return to rest and scrollOffset to 0.
         */
        private fun applySlideDirection(direction: SlideDirection) {
            if (adapterOverlay) {
                (centerView?.scrollTo(0, 0))
                prevView?.scrollTo(0, height)
                nextView?.scrollTo(0, -height)
            } else {
                when(direction) {
                    SlideDirection.NEXT -> {
                        val temp = centerView
                        centerView = nextView
                        nextView = prevView
                        prevView = temp
                    }
                    SlideDirection.PREV -> {
                        val temp = centerView
                        centerView = prevView
                        prevView = nextView
                        nextView = temp
                    }
                    SlideDirection.NONE -> {
                        // do nothing
                    }
                }
                (centerView?.scrollTo(0, 0))
                prevView?.scrollTo(0, height)
                nextView?.scrollTo(0, -height)
            }
            scrollOffset = 0
        }

        /**
         * Returns false so handleFling can report that no settle was started.
         */
        private fun resetScrollState(): Boolean {
            state = State.fromFlags(Mask.FLAG_IDLE)
            isSliding = false
            return false
        }

        /**
         * Used by refreshPages to put pages at rest without swapping them and to clear the state.
         */
        fun reset() {
            applySlideDirection(SlideDirection.NONE)
            resetScrollState()
        }

        /**
         * Non-move events are intercepted while any slide or settle is active, so a new touch
         * during an animation goes to onTouchEvent instead of the children. A move is intercepted
         * only when it first becomes a clear vertical drag outside a nested scroll; once a drag is
         * judged horizontal, later moves are not intercepted.
         */
        fun handleTouchEvent(ev: MotionEvent): Boolean {
            val action = ev.action and MotionEvent.ACTION_MASK
            val intercept = action != MotionEvent.ACTION_MOVE && state != State.IDLE
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = ev.x.toInt()
                    touchStartY = ev.y.toInt()
                    isDragging = false
                    startNestedScroll(scrollAxis)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        return false
                    }
                    val dy = abs(ev.y.toInt() - touchStartY)
                    val dx = abs(ev.x.toInt() - touchStartX)
                    isDragging = verticalGesture.isHorizontalDrag(dx, dy)
                    if (!isNestedScrolling && verticalGesture.isVerticalDrag(dx, dy)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }
            return intercept
        }
    }
}
