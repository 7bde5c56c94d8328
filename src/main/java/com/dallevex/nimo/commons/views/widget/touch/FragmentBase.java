package com.dallevex.nimo.commons.views.widget.touch;

import android.content.Context;
import android.view.View;

/**
 * 定义fragment基础方法
 */
public interface FragmentBase {

    /**
     * 当前fragment实现显示部分的view
     */
    View getView();

    /**
     * 当前fragment所在活动
     */
    Context getContext();
}
