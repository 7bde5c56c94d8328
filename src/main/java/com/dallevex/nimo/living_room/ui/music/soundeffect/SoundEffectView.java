/*
 * Floating sound-effect panel: a horizontal strip of five effect icons sits beside a sound button
 * and a close button, and the panel either collapses to the buttons or expands to full width. The
 * base touch layout drives dragging. onScroll collapses the panel and arms touchMoved, then
 * onDragging docks it to the left or right half and swaps between two mirrored button sets.
 * Expansion (initGestures) and collapse (refreshActions) each animate the layout width for 150 ms.
 * Expansion may first shift the view left to fit inside the parent, saving the old X so that
 * collapse can return to it.
 */
package com.dallevex.nimo.living_room.ui.music.soundeffect;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.adapter.SoundEffectAdapter;
import com.dallevex.nimo.living_room.ui.music.bean.SoundEffectInfo;
import com.dallevex.nimo.living_room.ui.music.manager.SoundEffectManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectView extends BaseTouchLayout {

    private ImageView hideBtn, closeBtn, soundEffectBtn;
    private ImageView leftHideBtn, closeLeftBtn, soundEffectLeftBtn;
    private RecyclerView effectList;
    private SoundEffectAdapter adapter;
    private View effectListLayout;
    /**
     * Reused buffer for the parent's measured width and height, refilled on each getParentViewSize
     * call.
     */
    private int[] parentSize = new int[2];
    /**
     * Full panel width; 0 means not yet known, which the layout listener and the posted RTL
     * runnable both check before filling it in.
     */
    private int expandedWidth = 0;
    /**
     * Collapsed width, the sound and close buttons plus their horizontal margins.
     */
    private int buttonsWidth = 0;
    /**
     * Set when savedTranslation[0] should be animated back to on the next collapse; a drag clears
     * it so a stale position is not restored.
     */
    private boolean translationPending = false;
    /**
     * Set by onScroll and consumed by onDragging, so docking happens at most once per scroll
     * event.
     */
    private boolean touchMoved = false;
    private float[] savedTranslation = new float[2];
    /**
     * Starts true; the sound button click reads it to choose between expanding and collapsing.
     */
    private boolean expanded = true;

    public SoundEffectView(Context context) {
        super(context);
    }

    public SoundEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getContentLayout() {
        return View.inflate(getContext(), R.layout.sound_effect_layout_view, null);
    }

    /**
     * Shows the start-side button set and moves the list's 6dp gap to its start margin. The
     * margins only change when the list's parent gives it RelativeLayout params; setLayoutParams
     * is called so the new margins are laid out.
     */
    private void showLeftMode() {
        hideBtn.setVisibility(GONE);
        closeBtn.setVisibility(GONE);
        soundEffectBtn.setVisibility(GONE);
        leftHideBtn.setVisibility(VISIBLE);
        closeLeftBtn.setVisibility(VISIBLE);
        soundEffectLeftBtn.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lp = effectListLayout.getLayoutParams();
        if (null != lp && lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) lp;
            relativeLayoutParams.setMarginStart((int) getResources().getDimension(com.dallevex.nimo.R.dimen.dp6));
            relativeLayoutParams.setMarginEnd(0);
            effectListLayout.setLayoutParams(lp);
        }
    }

    private void showRightMode() {
        hideBtn.setVisibility(VISIBLE);
        closeBtn.setVisibility(VISIBLE);
        soundEffectBtn.setVisibility(VISIBLE);
        leftHideBtn.setVisibility(GONE);
        closeLeftBtn.setVisibility(GONE);
        soundEffectLeftBtn.setVisibility(GONE);
        ViewGroup.LayoutParams lp = effectListLayout.getLayoutParams();
        if (null != lp && lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) lp;
            relativeLayoutParams.setMarginEnd((int) getResources().getDimension(com.dallevex.nimo.R.dimen.dp6));
            relativeLayoutParams.setMarginStart(0);
            effectListLayout.setLayoutParams(lp);
        }
    }

    /**
     * Clears any selected effect in the list; does nothing before onContentReady has created the
     * adapter.
     */
    public void initView() {
        if (null != adapter) {
            adapter.clearSelection();
        }
    }

    /**
     * In RTL layouts, docks the panel collapsed against the right edge. Posting defers the work
     * past the current frame, and unknown widths fall back to the dp324 and dp48 dimensions.
     * Example: screenWidth 1080 and buttonsWidth 144 give a target X of 936, which refreshActions
     * animates to while shrinking the width.
     */
    public void setInitLeftOrRight(boolean isRTLLayout) {
        if(isRTLLayout){
            post(new Runnable() {
                @Override
                public void run() {
                    if(expandedWidth <= 0){
                        expandedWidth = (int) getResources().getDimension(com.dallevex.nimo.R.dimen.dp324);
                    }
                    if(buttonsWidth <= 0){
                        buttonsWidth = (int) getResources().getDimension(com.dallevex.nimo.R.dimen.dp48);
                    }
                    savedTranslation[0] = screenWidth - buttonsWidth;
                    translationPending = true;
                    refreshActions();
                }
            });
        }
    }

    /**
     * Takes the full width from an explicit positive layout width, else the measured width, else
     * the dp324 dimension. The casts require both buttons to have RelativeLayout params, and
     * buttonsWidth sums each button's measured width with its start and end margins.
     */
    private void measureSizes() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        int width = 0;
        if (null != lp) {
            width = lp.width > 0 ? lp.width : getMeasuredWidth();
        } else {
            width = getMeasuredWidth();
        }
        expandedWidth =  width > 0 ? width : (int) getResources().getDimension(com.dallevex.nimo.R.dimen.dp324) ;

        int w = 0;
        RelativeLayout.LayoutParams layoutParams = null;
        if (null != soundEffectBtn) {
            layoutParams = (RelativeLayout.LayoutParams) soundEffectBtn.getLayoutParams();
            w = (layoutParams != null ? layoutParams.getMarginStart() : 0)
                    + (layoutParams != null ? layoutParams.getMarginEnd() : 0)
                    + soundEffectBtn.getMeasuredWidth();
            buttonsWidth = w;
        }
        if (null != closeBtn) {
            layoutParams = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
            w = (layoutParams != null ? layoutParams.getMarginStart() : 0)
                    + (layoutParams != null ? layoutParams.getMarginEnd() : 0)
                    + closeBtn.getMeasuredWidth();
            buttonsWidth += w;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sets the manager's moved flag for the duration of a gesture, true from the first finger
        // down and false again on lift.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SoundEffectManager.getInstance().setMoved(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            SoundEffectManager.getInstance().setMoved(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onContentReady(View contentView) {
        hideBtn = contentView.findViewById(R.id.soundeffect_hide_btn);
        soundEffectBtn = contentView.findViewById(R.id.soundeffect_btn);
        effectList = contentView.findViewById(R.id.soundeffect_recyclerview);
        effectListLayout = contentView.findViewById(R.id.effect_list_layout);
        closeBtn = contentView.findViewById(R.id.close_btn);


        leftHideBtn = contentView.findViewById(R.id.soundeffect_left_hide_btn);
        closeLeftBtn = contentView.findViewById(R.id.close_left_btn);
        soundEffectLeftBtn = contentView.findViewById(R.id.soundeffect_left_btn);

        // 初始化音效列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectList.setLayoutManager(layoutManager);
        List<SoundEffectInfo> effectItems = createEffectList();
        SoundEffectManager.getInstance().loadSoundEffects(effectItems);
        adapter = new SoundEffectAdapter(effectItems);
        effectList.setAdapter(adapter);
        effectList.addItemDecoration(new ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp6)));

        // 设置关闭按钮的点击事件
        View.OnClickListener closeClickListener = v -> {
            // 隐藏音效窗口
            SoundEffectManager.getInstance().setHidden(true);
            ToastUtil.showShortResource(com.dallevex.nimo.R.string.voiceroom_sound_effect_closed);
        };
        closeBtn.setOnClickListener(closeClickListener);
        closeLeftBtn.setOnClickListener(closeClickListener);

        // Toggles the panel: a collapsed panel expands, an expanded one collapses.
        View.OnClickListener soundBtnClickListener = v -> {
            if(!expanded){
                initGestures();
            }else{
                refreshActions();
            }
        };
        soundEffectBtn.setOnClickListener(soundBtnClickListener);
        soundEffectLeftBtn.setOnClickListener(soundBtnClickListener);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement runs only after the first layout pass; it is
                // skipped if the RTL runnable already set the widths.
                SoundEffectView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(expandedWidth <= 0){
                    measureSizes();
                }
            }
        });
    }

    @Override
    protected boolean interceptMove(MotionEvent ev, View view, PointF pointF) {
        boolean handled = false;
        if (view == effectList) {
            handled = true;
            int childCount = effectList.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = effectList.getChildAt(i);
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                float x = ev.getRawX() - location[0];
                float y = ev.getRawY() - location[1];
                if (x >= 0 && y >= 0 && x <= child.getMeasuredWidth() && y <= child.getMeasuredHeight()) {
                    child.performClick();
                }
            }

        }
        return handled;
    }

    /**
     * Each entry pairs an icon drawable with the relative path of its audio file; list order is
     * display order.
     */
    private List<SoundEffectInfo> createEffectList() {
        List<SoundEffectInfo> effectItems = new ArrayList<>();
        effectItems.add(new SoundEffectInfo(R.drawable.sound_boo_icon, "sound/effect/sound_boo.mp3"));
        effectItems.add(new SoundEffectInfo(R.drawable.sound_smirk_icon, "sound/effect/sound_smirk.mp3"));
        effectItems.add(new SoundEffectInfo(R.drawable.sound_crow_icon, "sound/effect/sound_crowcrow.mp3"));
        effectItems.add(new SoundEffectInfo(R.drawable.sound_cheer_icon, "sound/effect/sound_cheer.mp3"));
        effectItems.add(new SoundEffectInfo(R.drawable.sound_laugh_icon, "sound/effect/sound_laugh.mp3"));
        return effectItems;
    }

    @Override
    public int[] getParentViewSize() {
        // When the parent is not a View, the last stored values are returned, which are zeros if
        // none were ever read.
        if (null == parentSize) {
            parentSize = new int[2];
        }
        if (null != getParent() && getParent() instanceof View) {
            View parentView = (View) getParent();
            parentSize[0] = parentView.getMeasuredWidth();
            parentSize[1] = parentView.getMeasuredHeight();
        }
        return parentSize;
    }

    @Override
    protected void onDragging(MotionEvent event) {
        // Docking side is chosen by the raw touch X against half the screen width. The right half
        // switches to right mode and sets translationX to screenWidth; the left half switches to
        // left mode and sets it to 0.
        if (!touchMoved) return;
        touchMoved = false;
        if (event.getRawX() > screenWidth / 2) {
            showRightMode();
            setTranslationX(screenWidth);
        }else{
            showLeftMode();
            setTranslationX(0);
        }
    }

    @Override
    public boolean isSnapEnabled() {
        return false;
    }

    @Override
    public int getDirection() {
        return 0;
    }

    @Override
    public boolean isDraggable() {
        // Dragging is enabled only when CommonUtil.isRtlLayout() returns true.
        return CommonUtil.isRtlLayout();
    }

    @Override
    public List<ViewAction> getViewActions() {
        List<ViewAction> actionViews = new ArrayList<>();
        actionViews.add(new ViewAction(soundEffectBtn, 0));
        actionViews.add(new ViewAction(closeBtn, 0));
        actionViews.add(new ViewAction(closeLeftBtn, 0));
        actionViews.add(new ViewAction(effectList, 0));
        return actionViews;
    }

    @Override
    protected boolean isEdgeCheckEnabled() {
        return true;
    }

    /**
     * Returns the X the view must move to so the expanded width fits inside the parent, or 0 if no
     * shift is needed. Right edge = start margin + translationX + expandedWidth. Example: margin
     * 0, translationX 900, expandedWidth 324, parent 1080 gives right edge 1224 and overflow 144,
     * so 756 is returned. Layout params other than Frame or Relative leave the edge at 0, which
     * also returns 0.
     */
    private int getSnapOffset() {
        int translationX = 0;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            translationX = (int) (((FrameLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + expandedWidth);
        }else if(getLayoutParams() instanceof RelativeLayout.LayoutParams){
            translationX = (int) (((RelativeLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + expandedWidth);
        }
        if (translationX == 0) return 0;
        int offset = translationX - getParentWidth();
        if (offset > 0) {
            offset = (int) (getTranslationX() - offset);
        } else {
            offset = 0;
        }
        return offset;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        super.onScroll(e1, e2, distanceX, distanceY);
        translationPending = false;
        touchMoved = true;
        if(expanded){
            refreshActions();
        }
    }

    @Override
    protected float getExtraScrollOffset(MotionEvent e1, MotionEvent e2) {
        return e1.getX() - buttonsWidth / 2;
    }

    /**
     * Collapses the panel. The width animates from expandedWidth to buttonsWidth, and if a restore
     * is pending, X animates back to savedTranslation[0] at the same time; both animators run in
     * parallel for 150 ms. expanded turns false as soon as the animation starts, not when it ends.
     */
    public void refreshActions() {
        AnimatorSet animationSet = new AnimatorSet();
        if(translationPending){
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(getTranslationX(), savedTranslation[0]);
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    setX4View(SoundEffectView.this, animatedValue);
                }
            });
            animationSet.play(valueAnimator);
            translationPending = false;
        }

        // Each frame writes the width into the current layout params and reapplies them to force a
        // relayout.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(expandedWidth, buttonsWidth);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) animatedValue;
                    // 设置新的宽度
                    setLayoutParams(layoutParams);
                }
            }
        });
        animationSet.play(valueAnimator);

        animationSet.start();
        expanded = false;
    }

    /**
     * Expands the panel. If getSnapOffset reports an overflow, the current translation is saved
     * and a restore is armed so the next collapse returns the view there, while X animates to the
     * offset. At the same time the width grows from buttonsWidth to expandedWidth over 150 ms, and
     * expanded turns true immediately.
     */
    public void initGestures(){
        int offset = getSnapOffset();
        AnimatorSet animatorSet = new AnimatorSet();
        if(offset != 0){
            translationPending = true;
            ValueAnimator translationAnimator = ValueAnimator.ofFloat(getTranslationX(), offset);
            savedTranslation[0] = getTranslationX();
            savedTranslation[1] = getTranslationY();
            translationAnimator.setDuration(150);
            translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    setX4View(SoundEffectView.this, animatedValue);
                }
            });
            animatorSet.play(translationAnimator);
        }
        // Runs in parallel with the optional translation animator, resizing through the layout
        // params each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(buttonsWidth, expandedWidth);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) animatedValue;
                    // 设置新的宽度
                    setLayoutParams(layoutParams);
                }
            }
        });
        animatorSet.play(valueAnimator);
        animatorSet.start();
        expanded = true;
        KLog.info("MusicManager ->", "");
    }

    /**
     * Reflects the last requested state, which may still be animating.
     */
    public boolean isExpanded() {
        return expanded;
    }
}
