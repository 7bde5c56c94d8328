/*
 * Pairs a view with its themeable attributes and reapplies them in list order when asked; the view
 * is held weakly so that a destroyed screen can be collected.
 */
package com.dallevex.libnightshift.model;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 一个需要夜间模式适配的 View 及其属性列表
 */
public class NightShiftTarget {

    private final WeakReference<View> viewRef;
    private final List<NightShiftAttr> attrs;

    public NightShiftTarget(View view, List<NightShiftAttr> attrs) {
        this.viewRef = new WeakReference<>(view);
        this.attrs = attrs;
    }

    public void apply() {
        View view = viewRef.get();
        // Once the view has been collected, or no list was given, apply does nothing.
        if (view == null || attrs == null) {
            return;
        }
        for (NightShiftAttr attr : attrs) {
            attr.apply(view);
        }
    }
}
