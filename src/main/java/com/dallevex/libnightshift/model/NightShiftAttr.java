/*
 * Holds one themeable view attribute (name, resource id, resource type) and re-reads that resource
 * to set it on a view again after a mode switch.
 */
package com.dallevex.libnightshift.model;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 一个需要夜间模式适配的属性：属性名 + 引用的资源 id，切换模式后重新读取资源并设置到 View 上
 */
public class NightShiftAttr {

    public static final String ATTR_BACKGROUND = "background";
    public static final String ATTR_TEXT_COLOR = "textColor";
    public static final String ATTR_SRC = "src";

    public final String attrName;
    public final int resId;
    /**
     * 资源类型，例如 color、drawable、mipmap
     */
    public final String resType;

    public NightShiftAttr(String attrName, int resId, String resType) {
        this.attrName = attrName;
        this.resId = resId;
        this.resType = resType;
    }

    /**
     * 用 View 当前 Context 的资源重新读取，夜间模式下即为 night 资源
     */
    public void apply(View view) {
        if (view == null) {
            return;
        }
        Resources res = view.getContext().getResources();
        try {
            // Names other than the three constants, textColor on a view that is not a TextView,
            // and src on a view that is not an ImageView all fall through and change nothing.
            if (ATTR_BACKGROUND.equals(attrName)) {
                // A color resource is set as a plain background color; any other type, such as
                // drawable or mipmap, is loaded as a Drawable.
                if ("color".equals(resType)) {
                    view.setBackgroundColor(res.getColor(resId, view.getContext().getTheme()));
                } else {
                    view.setBackground(res.getDrawable(resId, view.getContext().getTheme()));
                }
            } else if (ATTR_TEXT_COLOR.equals(attrName) && view instanceof TextView) {
                // Read as a ColorStateList so that state-dependent text colors are kept.
                ColorStateList colors = res.getColorStateList(resId, view.getContext().getTheme());
                ((TextView) view).setTextColor(colors);
            } else if (ATTR_SRC.equals(attrName) && view instanceof ImageView) {
                Drawable drawable = res.getDrawable(resId, view.getContext().getTheme());
                ((ImageView) view).setImageDrawable(drawable);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource only prints a stack trace and leaves the view's previous value in
            // place.
            e.printStackTrace();
        }
    }
}
