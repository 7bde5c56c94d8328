/*
 * Computes points on a quadratic Bezier curve for a property animator, blending the animated start
 * and end points with one fixed control point given at construction.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线动画运算器
 */
public class AnimationEvaluator implements TypeEvaluator {

    private final PointF controlPoint;

    public AnimationEvaluator(PointF controllPoint) {
        this.controlPoint = controllPoint;
    }

    /**
     * 计算贝塞尔曲线的点
     */
    public PointF bezierPoint(float t, PointF startValue, PointF endValue) {
        // Each call returns a new PointF. Example: t = 0.5, start x 0, control x 100, end x 0
        // gives 0.25·0 + 0.5·100 + 0.25·0 = 50.
        PointF point = new PointF();
        //二阶贝塞尔
        //B(t)=(1-t)^2*P0+2t*(1-t)*P1+t^2*P2
        point.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controlPoint.x + t * t * endValue.x;
        point.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controlPoint.y + t * t * endValue.y;
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // The animator's values must be PointF, otherwise the casts throw ClassCastException.
        return bezierPoint(fraction, (PointF) startValue, (PointF) endValue);
    }
}
