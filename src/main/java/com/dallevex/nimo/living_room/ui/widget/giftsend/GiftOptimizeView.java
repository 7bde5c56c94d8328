/*
 * Coordinates the gift combo panel: a send button, a countdown ring, an effects image, a
 * count-and-rank row, and a throw area that lives in another view tree. showItem and
 * showForNewStates record the item type, sub type and group. When the panel is visible they
 * refresh the children at once; otherwise they first scale the effects in and refresh when that
 * ends. refreshUi turns the group into a level that sizes the ring and picks the button and effect
 * art. When the countdown finishes, reset hides the panel and returns the children to their
 * starting state, and the listener hears open, close, cancel and recharge events along the way.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftCircleTimeFinishListener;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftThrowViewHelper;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

public class GiftOptimizeView extends FrameLayout {
    private final static String logTag = "GiftOptimizeView";

    private final static int dimenOffset = CommonApplication.getContext().getResources().getDimensionPixelOffset(2131166084);

    /**
     * Integer.MIN_VALUE means no item has been shown yet. Neither the same-item nor the
     * different-item branch runs for it, so the first item is taken as given.
     */
    private int itemType = Integer.MIN_VALUE;
    private int itemSubType = 1;
    /**
     * Current combo group. It feeds GiftOptimizeHelper.getDigitLevel and is also the number shown
     * in the level row; resetState puts it back to 1.
     */
    private int itemGroup = 1;

    //按钮监听事件
    private IGiftButtonActionListener actionListener;

    private GiftThrowView throwView;//投掷区
    private GiftButtonView sendButton;
    private GiftCircleTimeView circleTimeView;
    private GiftSpecialEffectsView effectsView;
    private GiftCountLevelView levelView;

    public GiftOptimizeView(Context context) {
        this(context, null, 0);
    }

    public GiftOptimizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftOptimizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Number drawables are loaded into a shared helper here and released in
        // onDetachedFromWindow.
        GiftNumberBitmapHelper.getInstance().loadDrawables(this.getContext());
        GiftOptimizeHelper.initFrameIntervals(context);
        GiftThrowViewHelper.recalculateFrameCount();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are looked up only after inflation, so every child field is null before
        // onFinishInflate. levelView is later used without a null check, so the layout must
        // contain it.
        bindViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void release() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Failures during release are caught and printed, so detaching always finishes.
        try {
            //释放动画资源
            GiftNumberBitmapHelper.getInstance().release();
            if (throwView != null) {
                throwView.onStateCleared();
            } else {
                LogUtil.log(logTag,"huehn onDetachedFromWindow null");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        effectsView = findViewById(R.id.view_gift_effect);
        sendButton = findViewById(R.id.view_gift_btn_send);
        circleTimeView = findViewById(R.id.view_send_gift_circle);
        levelView = findViewById(R.id.view_gift_level_hint);
    }

    /**
     * 绑定投掷区
     *
     * @param rootView
     */
    public void bindThrowView(View rootView, boolean isInMultiWindow) {
        // The throw area is searched in the given root, not in this view. With a null root, any
        // throw view found earlier is still repositioned.
        if (rootView != null) {
            throwView = rootView.findViewById(R.id.view_throw_gift_container);
        }
        if (throwView != null) {
            throwView.changeThrowPosition(isInMultiWindow);
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setIGiftButtonActionListener(IGiftButtonActionListener listener) {
        actionListener = listener;
        // Call this after inflation. Before onFinishInflate the button and ring are null, so only
        // actionListener would be stored.
        if (sendButton != null) {
            sendButton.setActionListener(listener);
        }
        if (circleTimeView != null) {
            circleTimeView.setFinishListener(new IGiftCircleTimeFinishListener() {
                @Override
                public void onCircleTimeFinish() {
                        KLog.info(logTag,"====time finish=====");
                        // A finished countdown ends the combo: the panel hides and all children
                        // return to their starting state.
                        GiftOptimizeView.this.reset();
                }
            });
        }
    }

    public void reset() {
        hideGift();
        resetState();
    }

    /**
     * itemType and itemSubType are left unchanged, so the next show for the same item still counts
     * as the same item.
     */
    private void resetState() {
        itemGroup = 1;
        if (circleTimeView != null) {
            // The offsets for level 0 shrink the ring back to its base size.
            circleTimeView.setSizeAndStroke(GiftOptimizeHelper.getLeftOffset(0),GiftOptimizeHelper.getRightOffset(0));
            circleTimeView.stopAndAnimate();
        }
        if (throwView != null) {
            throwView.resetViews();
        }
        if (sendButton != null) {
            sendButton.resetProp();
        }
        if (effectsView != null) {
            effectsView.showStaticFrame();
        }
        levelView.hide();
    }

    public boolean isShowing() {
        // INVISIBLE and GONE both count as not showing.
        return getVisibility() == View.VISIBLE;
    }

    public void setHidden(boolean hidden) {
        // With false, the throw area and effects are still hidden and the listener still hears a
        // cancel. Only true also hides and resets the level row and may animate the panel out.
        if (hidden) {
            hideGift();
        } else {
            if (this.throwView != null) {
                this.throwView.setVisibility(INVISIBLE);
            }
            if (this.effectsView != null) {
                this.effectsView.setVisibility(View.GONE);
                this.effectsView.setTag(null);
            }

            if (actionListener != null) {
                LogUtil.log("GiftOptimizeView","onHiddenChanged giftData 5 hide 1");
                actionListener.onCancelClick();
            }
        }
    }
    public void hideGift() {
        if (throwView != null) {
            throwView.setVisibility(INVISIBLE);
        }

        levelView.hideAndReset();

        // A visible panel scales out and reports cancel when that ends; a hidden panel reports
        // cancel at once. Either way a set listener hears the cancel.
        if (isShowing()) {
            this.animateHide();
        } else if (actionListener !=null) {
            LogUtil.log("GiftOptimizeView","onHiddenChanged giftData 5 hide 2");
            actionListener.onCancelClick();
        }
    }

    public void showGift(int type, int subType) {
        // prepareThrow runs first, so the countdown restarts, the effect for the current group's
        // level starts and the device vibrates before the throw animation plays.
        this.prepareThrow();
        this.startThrow(type, subType);
    }

    public void setThrowState(boolean isInMultiWindow) {
        if (throwView != null) {
            throwView.setInMultiWindow(isInMultiWindow);
        }
    }

    //播放投掷动画
    private void startThrow(int itemType, int itemSubType) {
        if (throwView != null) {
            throwView.setVisibility(View.VISIBLE);
            throwView.playThrowAnimation(itemType, itemSubType);
        }
    }

    private void prepareThrow() {
        if (circleTimeView != null) {
            circleTimeView.startCountdown();
        }

        int level = GiftOptimizeHelper.getDigitLevel(itemGroup);
        if (effectsView != null) {
            effectsView.startEffect(level);
        }
        GiftOptimizeHelper.vibrate(this.getContext());
    }

    public void showForNewStates(boolean hasInput, int type, int group, int subType, boolean showLevel) {
        // Same item: a new sub type or a group of 1 starts a fresh combo and hides the level row,
        // and a group smaller than the current one is dropped. Example: with group 10 shown, group
        // 3 returns here while group 12 goes on.
        if (this.itemType == type) {
            if (subType != this.itemSubType || group == 1) {
                this.levelView.hide();
            } else if (group < this.itemGroup) {
                return;
            }
        } else if (this.itemType != Integer.MIN_VALUE) {
            if (this.isShowing()) {
                return;
            }

            this.resetState();
        }

        this.itemSubType = subType;
        this.itemType = type;
        this.itemGroup = group;
        LogUtil.log(logTag,"GiftOptimizeView show showForNewStates isVisible : " + this.isShowing());
        if (this.isShowing()) {
            this.refreshUi(false, showLevel);
        } else {
            this.playVisibilityAnimation(hasInput, showLevel);
        }
    }

    //显示view逻辑+礼物连发初始化
    public void showItem(int items, int group, int subType, boolean showLevel) {
        // Same rules as showForNewStates, except that a smaller group for the same item is
        // accepted and the panel always opens with the input variant of the animation.
        if (itemType == items) {
            if (subType != itemSubType || group == 1) {
                KLog.debug(logTag,"====show: mItemType == itemType, %b,  %b=====");
                levelView.hide();
            }
        } else if (itemType != Integer.MIN_VALUE) {
            if (isShowing()) {
                return;
            }

            resetState();
        }
        itemSubType = subType;
        itemType = items;
        itemGroup = group;
        if (isShowing()) {
            refreshUi(false, showLevel);
        } else {
            playVisibilityAnimation(true ,showLevel);
            LogUtil.log(logTag,"GiftOptimizeView show isVisible : " + isShowing());
        }
    }

    private void playVisibilityAnimation(boolean hasInput, boolean showLevel) {
        LogUtil.log(logTag,"GiftOptimizeView show isVisible : " + hasInput);
        // The input variant opens the panel, restarts the countdown and throws when the scale
        // ends. The other variant only refreshes, with no countdown and no throw.
        if (hasInput) {
            GiftOptimizeHelper.scaleInFromBottomShort(effectsView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is set when the animation starts, so isShowing is already true
                    // for any calls made while it runs.
                    GiftOptimizeView.this.setVisibility(View.VISIBLE);
                    if (GiftOptimizeView.this.actionListener != null) {
                        GiftOptimizeView.this.actionListener.onPanelOpened();
                    }
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (GiftOptimizeView.this.effectsView != null) {
                        GiftOptimizeView.this.effectsView.setTag((Object)null);
                    }

                    if (GiftOptimizeView.this.circleTimeView != null) {
                        GiftOptimizeView.this.circleTimeView.startCountdown();
                    }
                    GiftOptimizeView.this.refreshUi(true,showLevel);
                }
            });
        } else {
            GiftOptimizeHelper.scaleInFromBottom(effectsView, 50, new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    GiftOptimizeView.this.setVisibility(View.VISIBLE);
                }

                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (effectsView != null) {
                        effectsView.setTag(null);
                    }
                    refreshUi(false,showLevel);
                }
            });
        }
    }

    private void animateHide() {
        // The recharge callback fires as the scale-out starts, and the cancel callback fires after
        // the panel is gone.
        GiftOptimizeHelper.scaleOutToBottom(effectsView, new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                GiftOptimizeView.this.setVisibility(View.GONE);
                if (effectsView != null) {
                    effectsView.setTag(null);
                }

                if (actionListener != null) {
                    LogUtil.log(logTag,"onHiddenChanged giftData 5 hide 3");
                    actionListener.onCancelClick();

                }
            }

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (actionListener != null) {
                    LogUtil.log(logTag,"onHiddenChanged giftData 5 hide 4");
                    actionListener.onRechargeClick();
                }
            }
        });
    }

    public GiftCircleTimeView getmProgressView() {
        return circleTimeView;
    }

    private void refreshUi(boolean startThrow, boolean showLevel) {
        // The level comes from the group and drives the button art, the effect image and the ring
        // size together.
        int level = GiftOptimizeHelper.getDigitLevel(itemGroup);
        LogUtil.log(logTag,"gift showReal level : " + level +"      mItemGroup : " + itemGroup);
        if (sendButton != null) {
            sendButton.updateProp(level, itemType);
        }

        if (effectsView != null) {
            effectsView.setImageSource(level);
        }

        if (circleTimeView != null) {
            circleTimeView.setSizeAndStroke(GiftOptimizeHelper.getLeftOffset(level),GiftOptimizeHelper.getRightOffset(level));
        }

        if (showLevel) {
            // The row is made visible before show so the number and icon update on a visible view.
            // Without showLevel the row is gone rather than invisible.
            if (levelView.getVisibility() != View.VISIBLE) {
                levelView.setVisibility(VISIBLE);
            }
            levelView.show(itemGroup, level);
        } else {
            levelView.setVisibility(GONE);
            levelView.stopAnimations();
        }

        // Only the opening animation with input passes true, so later refreshes do not replay the
        // throw.
        if (startThrow) {
            this.startThrow(this.itemType, this.itemSubType);
        }
        // onPanelClosed is sent after every refresh when a listener is set, whichever path called
        // it.
        if (actionListener != null) {
            actionListener.onPanelClosed();
        }
    }

    /**
     * Called on each send of a held combo: the countdown ring starts again, so the combo does not
     * run out while the button is held.
     */
    public void onPollTick() {
        if (circleTimeView != null) {
            circleTimeView.startCountdown();
        }
    }
}
