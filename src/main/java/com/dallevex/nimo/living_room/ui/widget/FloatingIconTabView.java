/*
 * Tab item showing a title, an icon taken from a resource or a URL, and either a numeric badge or
 * a red dot; every constructor inflates a layout resource into this ConstraintLayout and caches
 * the four child views by id.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import huya.com.image.manager.ImageLoadManager;

/**
 * 带图标和文字的控件
 */
public class FloatingIconTabView extends ConstraintLayout {

    private TextView titleView;
    private ImageView iconView;
    private View redDotView;
    private TextView badgeCountView;

    public FloatingIconTabView(Context context) {
        super(context);
        initView();
    }

    public FloatingIconTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatingIconTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), 2131493024, this);
        // These ids must exist in the inflated layout, because the setters use the cached views
        // without null checks.
        titleView = findViewById(2131296973);
        iconView = findViewById(2131296675);
        redDotView = findViewById(2131296835);
        badgeCountView = findViewById(2131296836);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 设置图标对应的资源ID
     */
    public void setIconResId(int resId) {
        // The resource is applied as iconView's background.
        iconView.setBackgroundResource(resId);
    }

    /**
     * 通过url来设置图标
     */
    public void setIconUrl(String url) {
        ImageLoadManager.getInstance().with(getContext())
                .url(url)
                .into(iconView);
    }

    /**
     * 为图标添加角标
     * @param visible 控制角标是否显示
     * @param count 大于0时以数字形式显示角标；否则以小红点形式显示角标
     */
    public void updateBadge(boolean visible, int count) {
        // At most one indicator shows: a positive count shows its number and hides the dot, so
        // (true, 3) shows "3"; zero or less shows the dot alone, and visible false hides both.
        if (count > 0) {
            badgeCountView.setText(String.valueOf(count));
            badgeCountView.setVisibility(visible ? VISIBLE : GONE);
            redDotView.setVisibility(GONE);
        } else {
            redDotView.setVisibility(visible ? VISIBLE : GONE);
            badgeCountView.setVisibility(GONE);
        }
    }
}
