/*
 * A FrameLayout holding a square image view that shows one activity's picture as a circle. It is
 * the generic floating entrance and the fallback for unknown ids in FloatingLayoutFactory. The
 * image view is created in the constructor. bindActivity then fills it from an ActivityBean, picks
 * one of two backgrounds by the showBorder flag, and routes clicks on the whole layout to the
 * listener passed with the bean.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 *  普通活动页的悬浮窗
 *  只提供图片加载
 */

public class ActivityLayout extends FrameLayout {
    private ImageView imageView;
    protected OnItemClickListener itemClickListener;
    /**
     * 1 dp in pixels, computed once per instance from the application context; used as equal
     * padding on every side so the background shows around the image.
     */
    private int padding = DensityUtil.dpToPx(NiMoApplication.getContext(), 1);

    public ActivityLayout(@NonNull Context context) {
        this(context, null);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        // Width and height come from the same dimension, so the image area is square.
        LayoutParams layoutParams = new LayoutParams(context.getResources().getDimensionPixelSize(2131165926), context.getResources().getDimensionPixelSize(2131165926));
        imageView.setLayoutParams(layoutParams);
        // CENTER draws the loaded image centred without scaling it to the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 显示活动页
     */
    public void bindActivity(final ActivityBean bean, boolean showBorder, final OnItemClickListener onItemClickListener) {
        // bean must not be null, since getPicture is called before anything else.
        final String url = bean.getPicture();
        // Each bind makes both this layout and the image visible again, whatever state they were
        // left in.
        setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        setPadding(padding, padding, padding, padding);
        if (showBorder) {
            setBackgroundResource(2131231141);
        } else {
            setBackgroundResource(2131231145);
        }
        // An empty or null URL loads the fallback drawable directly; otherwise the same drawable
        // serves as placeholder while loading and as the error image.
        if (TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(getContext()).res(2131233140).asCircle().into(imageView);
        } else {
            ImageLoadManager.getInstance().with(getContext()).url(url).asCircle().error(2131233140).placeHolder(2131233140).into(imageView);
        }

        // Each bind replaces the click listener with one holding this bean and listener; a null
        // listener makes clicks do nothing.
        this.setOnClickListener(view -> dispatchClick(onItemClickListener, bean, view));
    }

    private static void dispatchClick(OnItemClickListener onItemClickListener, ActivityBean bean, View view) {
        if(onItemClickListener != null) {
            // The listener is used through its raw type here, so the bean is passed on without a
            // generic type check.
            onItemClickListener.onItemClick(view, bean);
        }
    }
    /**
     * 活动项点击事件回调
     */
    public interface OnItemClickListener<T> {

        /**
         * 活动item点击事件
         * @param gameBean
         */
        void onItemClick(View view, T gameBean);

    }
}
