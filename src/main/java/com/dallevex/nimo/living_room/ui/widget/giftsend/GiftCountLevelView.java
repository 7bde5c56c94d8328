/*
 * Pairs the combo count view with a rank icon and shows both for a gift combo. show sets the level
 * first, which picks the icon and the bottom margin, then passes the number to the combo view and
 * makes the row visible. currentLevel remembers the last level, so the icon only slides in when
 * the level changes. hideAndReset forgets the level along with the combo count, while hide keeps
 * it.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 礼物连发数字和级别图标view
 */

public class GiftCountLevelView extends LinearLayout {
    private ImageView levelImage;

    private GiftCountComboView comboView;

    /**
     * 是否已经初始化view
     */
    private boolean inited = true;

    /**
     * -1 matches no level, so the first show after construction or after hideAndReset always
     * animates the icon.
     */
    private int currentLevel = -1;

    public GiftCountLevelView(Context context) {
        this(context, null);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCountLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化view
     */
    private void init(Context context) {
        inited = true;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_gift_count_level_layout, this, true);

        bindViews(context);
    }

    private void bindViews(Context context) {
        comboView = findViewById(R.id.view_gift_send_count);
        levelImage = findViewById(R.id.view_gift_send_iv_level);

        // The row starts gone and only appears through show or when a caller sets it visible.
        setVisibility(GONE);
    }

    private void setLevel(int level) {
        boolean needAni = level != currentLevel;
        if (level != currentLevel) {
            currentLevel = level;
        }

        // The cast assumes the parent is a FrameLayout; any other parent type throws here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)getLayoutParams();
        // Levels 0 and 1 each have their own icon and margin; every other value, negatives
        // included, gets the third icon.
        if (level == 0) {
            applyBottomMargin(R.dimen.view_gift_count_level_marginBottom_level_0, lp);
            updateLevelImage(R.drawable.icon_b, needAni);
        } else if (level == 1) {
            applyBottomMargin(R.dimen.view_gift_count_level_marginBottom_level_1, lp);
            updateLevelImage(R.drawable.icon_a, needAni);
        } else {
            applyBottomMargin(R.dimen.view_gift_count_level_marginBottom_level_2, lp);
            updateLevelImage(R.drawable.icon_s, needAni);
        }
    }

    private void updateLevelImage(int resId, boolean needAni) {
        stopAnimations();
        if (levelImage != null) {
            levelImage.setImageResource(resId);
            if (needAni) {
                levelImage.clearAnimation();
                // 级别图标从下方平移进入
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DensityUtil.dpToPx(getContext(), 100), 0);
                translateAnimation.setDuration(300);
                levelImage.setAnimation(translateAnimation);
            }
        }
    }

    private void applyBottomMargin(int marginBottomDimId, FrameLayout.LayoutParams lp) {
        int marginBottom = getResources().getDimensionPixelSize(marginBottomDimId);
        // setLayoutParams runs only when the margin changes, so repeated shows at one level do not
        // request a new layout.
        if (marginBottom != lp.bottomMargin) {
            lp.bottomMargin = marginBottom;
            setLayoutParams(lp);
        }
    }

    /**
     * 展示礼物连发的数字和级别图标
     * @param number
     * @param level
     */
    public void show(int number, int level) {
        setLevel(level);
        comboView.setNumbers(number);
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏礼物连发数字和级别图标
     */
    public void hide() {
        // INVISIBLE keeps the row's space. The level is kept too, so showing the same level again
        // will not animate the icon.
        setVisibility(INVISIBLE);
        if (comboView != null) {
            comboView.clearCount();
        }
    }

    /**
     * 隐藏并重置状态
     */
    public void hideAndReset() {
        setVisibility(INVISIBLE);
        // The level is cleared only when the combo view exists.
        if (comboView != null) {
            comboView.reset();
            currentLevel = -1;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    public void stopAnimations() {

    }
}
