/*
 * Reports the touched index letter and when the touch ends.
 */
package com.dallevex.nimo.commons.views.widget;

/**
 * 字母栏更新监听器接口
 */

public interface OnTouchingLetterChangedListener {
    /**
     * 更新显示字母
     */
    void onLetterChanged(String letter);

    void onTouchUp();
}
