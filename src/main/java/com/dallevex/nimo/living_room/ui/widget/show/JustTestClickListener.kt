/*
 * Each click enqueues a random score, 50 to 249 on the left view and 50 to 10049 otherwise;
 * enqueueScore animates it only when it beats the last score.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.view.View

import java.util.Random

/**
 * 测试方法，点击控件发起动画
 */
private class JustTestClickListener constructor(private val floatNumView: NiMoPkFloatNumView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (floatNumView.isLeft){
            floatNumView.enqueueScore((Random().nextInt(200) +50))
        }else{
            floatNumView.enqueueScore(Random().nextInt(10000) +50)
        }

    }
}
