/*
 * Maps animation progress to an eased value along a cubic Bézier curve whose end points are fixed
 * at (0,0) and (1,1) and whose two control points come from the constructor. getInterpolation
 * scans 4096 evenly spaced curve parameters for the first whose x coordinate reaches the input,
 * then returns the y coordinate at that parameter. lastIndex keeps the scan position between
 * calls, so a run with rising input resumes where it stopped; it is reset at input 0 and 1.
 */
package com.dallevex.nimo.mine.ui.personal.weiget;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.dallevex.nimo.utils.LogUtil;

public class PersonalAlbumInterpolator implements Interpolator {
    //采样
    private static final float SAMPLE_STEP = 1f / 4096;
    /**
     * Sample index where the previous scan stopped; a smaller input before a reset still starts
     * scanning here.
     */
    private int lastIndex = 0;
    private final PointF controlPoint1 = new PointF();
    private final PointF controlPoint2 = new PointF();

    /**
     * 获取一个三次贝塞尔动画插补器，这里用来控制相册动画效果
     *
     * @param x1 控制点 1 的 X 轴位置
     * @param y1 控制点 1 的 Y 轴位置
     * @param x2 控制点 2 的 X 轴位置
     * @param y2 控制点 2 的 Y 轴位置
     */
    public PersonalAlbumInterpolator(float x1, float y1, float x2, float y2) {
        controlPoint1.x = x1;
        controlPoint1.y = y1;
        controlPoint2.x = x2;
        controlPoint2.y = y2;
    }

    @Override
    public float getInterpolation(float input) {
        if (input == 0f) {
            lastIndex = 0;
        }
        // If no sample reaches the input, step keeps the last sample tried, 4095/4096.
        float step = input;
        for (int i = lastIndex; i < 4096; i++) {
            step = i * SAMPLE_STEP;
            if (bezier(step, controlPoint1.x, controlPoint2.x) >= input) {
                lastIndex = i;
                break;
            }
        }
        double value = bezier(step, controlPoint1.y, controlPoint2.y);
        if (input == 1f) {
            lastIndex = 0;
        }
        LogUtil.debug("PersonalAlbumInterpolator","PersonalAlbumInterpolator : getInterpolation value : " + value);
        return (float) value;
    }

    public static double bezier(double p, double p1, double p2) {
        // One coordinate of the curve: 3(1−p)²p·p1 + 3(1−p)p²·p2 + p³. For example, p=0.5, p1=0.25
        // and p2=0.75 give 0.09375 + 0.28125 + 0.125 = 0.5.
        return (1 - p) * (1 - p) * 3 * p * p1 + (1 - p) * 3 * (p * p) * p2 + p * p * p;
    }
}
