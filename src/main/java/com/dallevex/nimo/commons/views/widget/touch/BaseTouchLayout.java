/*
 * A FrameLayout base that hosts a content view from getContentLayout and lets the user drag the
 * whole layout by changing its translation, with per-axis limits, an optional top/bottom screen
 * band check and an animated pull back inside the parent on release. dispatchTouchEvent checks the
 * registered ViewActions first: a press on a type 2 view sends the gesture to normal child
 * dispatch, and a quick release over a type 0 view clicks it. Otherwise events go to onTouchEvent,
 * where a GestureDetectorCompat around MoveGesture drives onDown and onScroll, and ACTION_UP calls
 * onUp. Parent size and action lists are filled once, on the first global layout. The abstract
 * hooks are called from the constructor, so they run before subclass field initializers.
 */
package com.dallevex.nimo.commons.views.widget.touch;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.dallevex.nimo.commons.views.widget.movescale.MoveGesture;
import com.dallevex.nimo.commons.views.widget.movescale.MoveListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTouchLayout extends FrameLayout implements ITouchViewListener {
    /**
     * Values getDirection may return; initView maps them to horizontalEnabled and verticalEnabled,
     * and any other value enables neither axis.
     */
    public static final int DIRECTION_BOTH = 0;
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;
    /*Size zone*/
    protected int screenHeight;
    protected int screenWidth;
    /*parent size*/
    private int[] parentSize = new int[]{0,0};
    /**
     * Copied from parentSize only when it is valid; snapToEdge and the vertical clamp use them,
     * and they stay 0 until the first layout pass.
     */
    private int parentWidth;
    private int parentHeight;

    /*Content view*/
    private View contentView;

    /*Gesture zone*/
    private MoveListener moveListener;
    /**
     * Built in initGestures around MoveGesture, with long press detection switched off.
     */
    private GestureDetectorCompat gestureDetector;
    private MoveGesture moveGesture;

    /*Touch listener zone*/
    private TouchViewListenerAdapter listenerAdapter;
    private ITouchViewListener touchListener;

    /*Direction DIRECTION_BOTH:both, DIRECTION_HORIZONTAL:horizontal, DIRECTION_VERTICAL:vertical.*/
    private int direction = DIRECTION_BOTH;
    private boolean horizontalEnabled;
    private boolean verticalEnabled;

    /*Move zone*/
    private List<ViewAction> actions;
    private List<ViewAction> clickActions;
    private List<ViewAction> touchDownActions;

    /*Move zone*/
    private boolean snapEnabled;
    private boolean edgeCheck;
    /**
     * Wall-clock time of the last ACTION_DOWN; a release less than 200 ms later counts as a tap on
     * a click action.
     */
    private long touchDownTime = 0;
    /**
     * Scratch objects reused by hitTest and created lazily, so touch handling allocates nothing
     * per event.
     */
    private float[] tempPoint;
    private PointF localPoint;
    /**
     * Decided on each ACTION_DOWN and kept for the whole gesture: true routes events to this
     * layout's onTouchEvent, false lets normal dispatch reach the children.
     */
    private boolean consumeTouch = true;
    /**
     * Set by any ACTION_MOVE and cleared on down and when a click action is tapped; onUp calls
     * onDragging only while it is true.
     */
    protected boolean moving = false;

    public BaseTouchLayout(Context context) {
        super(context);
        initView();
    }

    public BaseTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor: the content view is created and added first, then direction and
     * flags are read, then sizes, gestures and lists are set up, and onContentReady comes last so
     * the subclass sees a built layout.
     */
    private void initView(){
        contentView = getContentLayout();
        addView(contentView);

        this.direction = getDirection();
        if(direction == DIRECTION_BOTH || direction == DIRECTION_HORIZONTAL){
            horizontalEnabled = true;
        }

        if(direction == DIRECTION_BOTH || direction == DIRECTION_VERTICAL){
            verticalEnabled = true;
        }

        screenHeight = CommonUtil.getScreenHeight(getContext());
        screenWidth = CommonUtil.getScreenWidth(getContext());

        edgeCheck = isEdgeCheckEnabled();
        snapEnabled = isSnapEnabled();

        getParentSize();
        initGestures();
        // refreshActions clears and refills the lists after the first layout, so actions added
        // through addAction before then are dropped.
        actions = new ArrayList<>();

        onContentReady(contentView);
    }


    /**
     * get Parent size.
     */
    private void getParentSize(){
        // Waits for the first global layout, when sizes are known, and unregisters itself so it
        // runs once; later parent resizes are not picked up.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                parentSize = getParentViewSize();
                if(parentSize == null || parentSize.length != 2){
                    parentSize = new int[]{0,0};
                } else {
                    parentWidth = parentSize[0];
                    parentHeight = parentSize[1];
                }

                // Rebuilds the lists from getViewActions, replacing anything registered earlier.
                refreshActions();
            }
        });
    }

    /**
     * get Parent width
     * @return
     */
    public int getParentWidth(){
        // Returns 0 until the first layout pass has filled parentSize.
        return parentSize != null && parentSize.length > 1 ? parentSize[0]: 0;
    }

    /**
     * get Parent height
     * @return
     */
    public int getParentHeight(){
        return parentSize != null && parentSize.length > 1 ? parentSize[1]: 0;
    }

    /**
     * Clears all three lists and re-registers each getViewActions result through addAction, so
     * null actions and actions without a view are skipped and types are sorted again.
     */
    private void refreshActions(){
        if(actions == null){
            actions = new ArrayList<>();
        }
        if(clickActions == null){
            clickActions = new ArrayList<>();
        }
        if(touchDownActions == null){
            touchDownActions = new ArrayList<>();
        }

        actions.clear();
        clickActions.clear();
        touchDownActions.clear();

        for (ViewAction action : getViewActions()){
            addAction(action);
        }
    }

    /**
     * Instantiate gesture
     */
    private void initGestures(){
        // Forwards down and scroll to this layout's own onDown and onScroll and returns true so
        // the detector keeps delivering the gesture.
        moveListener = new MoveListener() {
            @Override
            protected boolean onDown(MotionEvent event) {
                BaseTouchLayout.this.onDown(event);
                return true;
            }

            @Override
            protected void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            protected boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                BaseTouchLayout.this.onScroll(downEvent, moveEvent, distanceX, distanceY);
                return true;
            }
        };
        moveGesture = new MoveGesture(moveListener);
        gestureDetector = new GestureDetectorCompat(getContext(), moveGesture);
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Compares the unmasked action, so multi-touch pointer actions match no case and only go
        // through the routing below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moving = false;

                consumeTouch = true;
                // A press over any type 2 view switches this gesture to child dispatch; the loop
                // stops at the first hit.
                for (ViewAction viewAction : touchDownActions) {
                    if(viewAction != null && viewAction.getView() != null && hitTest(ev.getX(), ev.getY(), viewAction.getView(), getLocalPoint())) {
                        consumeTouch = false;
                        LogUtil.debugWithDefaultTag("jdoe touch down : " + viewAction.getView());
                        break;
                    }
                }


                touchDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                moving = true;
                break;

            // A release is a tap when it lands on a type 0 view less than 200 ms after the down,
            // however far the finger moved; every matching view is clicked, not only the first.
            // Example: down at 1000 ms, up at 1150 ms over the view gives 150 < 200, so
            // performClick runs unless interceptMove returns true.
            case MotionEvent.ACTION_UP:
                long upActionTime = System.currentTimeMillis();
                for (ViewAction viewAction : clickActions) {
                    if(viewAction != null && viewAction.getView() != null && hitTest(ev.getX(), ev.getY(), viewAction.getView(), getLocalPoint())
                            && upActionTime - touchDownTime < 200) {
                        LogUtil.debugWithDefaultTag("jdoe touch up : " + viewAction.getView());
                        moving = false;
                        if(!interceptMove(ev, viewAction.getView(), getLocalPoint())){
                            viewAction.getView().performClick();
                        }
                    }
                }
                break;
        }

        // After a press on a type 2 view, the whole gesture goes through FrameLayout dispatch and
        // this layout's drag logic is skipped.
        if(!consumeTouch){
            return super.dispatchTouchEvent(ev);
        }

        // Otherwise events bypass the children completely; views inside get clicks only through
        // the click actions above.
        return onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP is kept from the detector and goes to onUp; every other action, ACTION_CANCEL
        // included, goes to the detector, so a cancelled drag gets no onUp and no snap.
        boolean moveReleased = event.getAction() == MotionEvent.ACTION_UP;
        if(gestureDetector != null && !moveReleased){
            return gestureDetector.onTouchEvent(event);
        } else if(moveReleased){
            onUp(event);
            return true;
        } else {
            ToastUtil.showShortText3("touch event");
        }
        return true;
    }

    /**
     * add touch view action
     * @param action
     */
    public void addAction(ViewAction action){
        // Ignores null actions and actions without a view; an action added twice is stored twice
        // and clicked twice per tap.
        if(action == null || action.getView() == null){
            return;
        }
        if(actions == null){
            actions = new ArrayList<>();
        }
        if(clickActions == null){
            clickActions = new ArrayList<>();
        }
        if(touchDownActions == null){
            touchDownActions = new ArrayList<>();
        }

        actions.add(action);

        // type 0: clicked on touch up
        if(action.getType() == 0){
            clickActions.add(action);
        }

        // type 2: receives the touch stream itself when pressed
        if(action.getType() == 2){
            touchDownActions.add(action);
        }
    }

    /**
     * For View objects the listed names map to the platform View property constants; any other
     * name or object falls back to Property.of, which looks the property up by reflection and
     * throws if none matches the given type. The branch is chosen by object, not by the view later
     * passed to set.
     */
    public static Property createProperty(Object object, String propertyString, Class<?> clazz){
        if(object instanceof View){
            switch (propertyString) {
                case "alpha":
                    return View.ALPHA;
                case "translationX":
                    return View.TRANSLATION_X;
                case "translationY":
                    return View.TRANSLATION_Y;
                case "scaleX":
                    return View.SCALE_X;
                case "scaleY":
                    return View.SCALE_Y;
                case "rotation":
                    return View.ROTATION;
                case "x":
                    return View.X;
                case "y":
                    return View.Y;
                case "translationZ":
                    return View.TRANSLATION_Z;
            }
        }

        return Property.of(object.getClass(), clazz, propertyString);
    }

    @Override
    public void onDown(MotionEvent event) {
        if(touchListener != null){
            touchListener.onDown(event);
        }
        if(listenerAdapter != null) {
            listenerAdapter.onDown(event);
        }
    }

    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // Coordinates are local to this layout, which moves with the finger, so end minus start is
        // the step since the last event. Example: down at local x 50, finger moves 10 px right,
        // local x is 60, translation grows by 10; the layout now sits under the finger, so a
        // further 5 px gives local 55 and adds 5.
        float leftMargin;
        float topMargin;
        float startX = downEvent.getX();
        float endX = moveEvent.getX();
        float startY = downEvent.getY();
        float endY = moveEvent.getY();

        float rawEndY = moveEvent.getRawY();

        // With edge check on, a finger within 200 px of the screen top or 100 px of its bottom
        // cancels the vertical step; horizontal movement continues. Example: screenHeight 2000 and
        // rawY 1950 give 2050 >= 2000, so endY becomes startY.
        if(edgeCheck && (rawEndY <= 200 || (rawEndY + 100) >= screenHeight)){
            endY =  startY;
        }

        leftMargin = endX - startX + getExtraScrollOffset(downEvent, moveEvent);
        topMargin = endY - startY;

        // isDraggable is asked on every step, so dragging can be switched on or off mid-gesture.
        if(horizontalEnabled && isDraggable()){
            LogUtil.debugWithDefaultTag("jdoe move diffX : " + leftMargin);
            setX4View(this, getTranslationX() + leftMargin);
        }

        if(verticalEnabled && isDraggable()){
            LogUtil.debugWithDefaultTag("jdoe move diffY : " + topMargin + " currentY:" + endY + " downY:" + startY + " getY:" + this.getY());
            // A step is dropped and Y pinned at 0 when at or above the top and moving up, or
            // pinned at parentHeight minus measured height when at or below that limit and moving
            // down; other steps apply unchecked. Example: parentHeight 1000, height 200, y 790,
            // step +30 reaches 820, and the next downward step pins it to 800.
            if(isVerticalClamp()){
                if(this.getY() <= 0  && topMargin < 0){
                    setY(0);
                } else if(this.getY() >= parentHeight - this.getMeasuredHeight() && topMargin > 0){
                    setY(parentHeight - this.getMeasuredHeight());
                } else {
                    setY4View(this, getTranslationY() + topMargin);
                }
            } else {
                setY4View(this, getTranslationY() + topMargin);
            }
        }

        if(touchListener != null){
            touchListener.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }

        if(listenerAdapter != null) {
            listenerAdapter.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }
    }

    @Override
    public void onUp(MotionEvent event) {
        if(moving){
            onDragging(event);
        }

        if(!snapEnabled){
            snapToEdge();
        }

        if(touchListener != null){
            touchListener.onUp(event);
        }
        if(listenerAdapter != null) {
            listenerAdapter.onUp(event);
        }
    }

    /**
     * View is dragging.
     * @param event
     */
    protected void onDragging(MotionEvent event){ }

    /**
     * get Offset.
     * @param downEvent
     * @param moveEvent
     * @return
     */
    protected float getExtraScrollOffset(MotionEvent downEvent, MotionEvent moveEvent){
        // Added to each horizontal step in onScroll, never to vertical ones; default 0.
        return 0f;
    }

    /**
     * change X coordinate value for view
     * @param target
     * @param propertyValues
     */
    public void setX4View(View target, float propertyValues){
        if(target == null){
            return;
        }
        // this is a View, so the lookup resolves to View.TRANSLATION_X, which is then applied to
        // target; the value is an absolute translation, not a step.
        createProperty(this, "translationX", Float.class).set(target, propertyValues);
    }

    /**
     * change Y coordinate value for view
     * @param target
     * @param propertyValues
     */
    public void setY4View(View target, float propertyValues){
        if(target == null){
            return;
        }
        createProperty(this, "translationY", Float.class).set(target, propertyValues);
    }

    /**
     * view snap to edge
     */
    protected void snapToEdge(){
        float toXValue = getTranslationX();
        float toYValue = getTranslationY();
        boolean snapX = false;
        boolean snapY = false;
        // getX is left plus translation, so the first test is the right edge past the parent and
        // the second is x below 0. Example: parentWidth 1080, width 200, left 0, translationX 950
        // give 1150 > 1080, so toXValue = 880; a view wider than its parent always takes the first
        // branch.
        if(horizontalEnabled) {
            if (getX() + getMeasuredWidth() > parentWidth) {
                toXValue = parentWidth - getMeasuredWidth() - getLeft();
                snapX = true;
            } else if (getX() + getMeasuredWidth() < getMeasuredWidth()) {
                toXValue = 0 - getLeft();
                snapX = true;
            }
        }

        // Same rule on the vertical axis against parentHeight and top.
        if(verticalEnabled) {
            if (getY() + getMeasuredHeight() > parentHeight) {
                toYValue = parentHeight - getMeasuredHeight() - getTop();
                snapY = true;
            } else if (getY() + getMeasuredHeight() < getMeasuredHeight()) {
                toYValue = 0 - getTop();
                snapY = true;
            }
        }

        // Both axes animate even if only one overshot; the other goes from its value to itself.
        if(snapX || snapY){
            animateTo(this, getTranslationX(), toXValue, getTranslationY(), toYValue);
        }
    }

    /**
     * animate to edge
     * @param view
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     */
    private void animateTo(View view, float fromX, float toX, float fromY, float toY) {
        // Two 150 ms animators run together, each writing an absolute translation on every frame
        // through createProperty.
        final ValueAnimator animationX = ValueAnimator.ofFloat(fromX, toX);
        final ValueAnimator animationY = ValueAnimator.ofFloat(fromY, toY);
        AnimatorSet animatorSet = new AnimatorSet();
        animationX.setDuration(150);
        animationY.setDuration(150);
        animationX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                BaseTouchLayout.createProperty(view, "translationX", Float.class).
                        set(view, value);
            }
        });

        animationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                BaseTouchLayout.createProperty(view, "translationY", Float.class).
                        set(view, value);
            }
        });
        animatorSet.playTogether(animationX, animationY);
        animatorSet.start();
    }

    /**
     * set TouchViewListenerAdapter
     * @param listenerAdapter
     */
    public void setTouchViewListenerAdapter(TouchViewListenerAdapter listenerAdapter) {
        // Optional; a new adapter replaces the previous one.
        this.listenerAdapter = listenerAdapter;
    }

    /**
     * set iTouchViewListener
     * @param iTouchViewListener
     */
    public void setiTouchViewListener(ITouchViewListener iTouchViewListener) {
        this.touchListener = iTouchViewListener;
    }

    /**
     * is intercept touch event.
     * @param ev
     * @param target
     * @param outPoint
     * @return
     */
    protected boolean interceptMove(MotionEvent ev, View target, PointF outPoint) {
        // Asked before each tap click; returning true suppresses performClick for that view, and
        // outPoint holds the tap in that view's local coordinates.
        return false;
    }

    /**
     * match target view
     * @param x
     * @param y
     * @param target
     * @param outPoint
     * @return
     */
    protected boolean hitTest(float x, float y, View target, PointF outPoint) {
        // Maps (x, y) from this layout's coordinates into target's by adding its scroll and
        // subtracting its left and top, which matches only when those are relative to this layout.
        // Example: x 120, left 100, scrollX 0 give local 20. outPoint is written only on a hit.
        float[] temp = getTempPoint();
        temp[0] = x;
        temp[1] = y;

        offsetPointToView(temp, target);

        final boolean isInView = isPointInView(target, temp[0], temp[1]);
        if (isInView && outPoint != null) {
            outPoint.set(temp[0], temp[1]);
        }
        return isInView;
    }

    /**
     * match view is or not exist
     * @param view
     * @param localX
     * @param localY
     * @return
     */
    private final boolean isPointInView(View view, float localX, float localY) {
        if (view == null) {
            return false;
        }

        return isPointInViewWithSlop(view, localX, localY, 0f);
    }

    /**
     * match view is or not exist
     * @param view
     * @param localX
     * @param localY
     * @param slop
     * @return
     */
    private boolean isPointInViewWithSlop(View view, float localX, float localY, float slop){
        // Half-open bounds 0 <= x < width, with width from right minus left, widened by slop on
        // every side; isPointInView, the only caller, passes 0.
        if (localX >= -slop && localY >= -slop && localX < ((view.getRight() - view.getLeft()) + slop) &&
                localY < ((view.getBottom() - view.getTop()) + slop)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * offset point to view
     * @param point
     * @param view
     */
    public void offsetPointToView(float[] point, View view){
        // Changes point in place; a second call offsets it again.
        point[0] += view.getScrollX() - view.getLeft();
        point[1] += view.getScrollY() - view.getTop();
    }

    private PointF getLocalPoint(){
        // One PointF shared by every hit test, so interceptMove sees the point of the latest
        // successful hitTest.
        if(localPoint == null){
            localPoint = new PointF();
        }
        return localPoint;
    }

    private float[] getTempPoint() {
        if (tempPoint == null) {
            tempPoint = new float[2];
        }

        return tempPoint;
    }

    /**
     * view is draggable.
     * @return
     */
    public abstract boolean isDraggable();

    /**
     * limit view draggable direction.
     * @return
     */
    public abstract int getDirection();

    /**
     * get view action. include touch down、up.
     * @return
     */
    public abstract List<ViewAction> getViewActions();

    /**
     * called with the content view once it has been added.
     * @param contentView
     */
    public abstract void onContentReady(View contentView);

    /**
     * is vertical view is clamp parent view. It may not cut off
     * @return
     */
    protected boolean isVerticalClamp(){
        // Returning true turns on the top and bottom pinning in onScroll; read on every step.
        return false;
    }

    /**
     * when false, the view is moved back inside the parent on release.
     * @return
     */
    public abstract boolean isSnapEnabled();

    /**
     * is enable edge check?
     * @return
     */
    protected boolean isEdgeCheckEnabled(){
        // Read once in initView; the default leaves the screen band check off.
        return false;
    }

    /**
     * get content layout
     * @return
     */
    public abstract View getContentLayout();

    /**
     * Called once, after the first global layout; it must return {width, height}, and null or any
     * other length counts as {0,0}.
     */
    public abstract int[] getParentViewSize();

    /**
     * Pairs a view with a routing type: 0 makes it tappable through the click list, 2 sends
     * presses on it to child dispatch. The type is read only when the action is added, so changing
     * it later does not move it between lists; the view is read at each touch.
     */
    public static class ViewAction{
        private View view;
        private int type;

        public ViewAction(View view, int type) {
            this.view = view;
            this.type = type;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * No-op implementation so callers override only the callbacks they need; it is held apart from
     * touchListener and called after it.
     */
    public static class TouchViewListenerAdapter implements ITouchViewListener{
        @Override
        public void onDown(MotionEvent event) { }

        @Override
        public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) { }

        @Override
        public void onUp(MotionEvent event) { }

    }
}
