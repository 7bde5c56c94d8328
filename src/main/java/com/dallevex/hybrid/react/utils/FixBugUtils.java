/*
 * Installs an exit shared-element callback on the activity so that, when the transition ends, the
 * drawable of every SimpleDraweeView shared element is made visible again.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class FixBugUtils {

    /**
     * 修复共享元素转场动画的问题
     */
    public static void fixSharedElementTransition(Activity activity) {
        ActivityCompat.setExitSharedElementCallback(activity, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots);
                // Checks that sharedElements is non-null and names is non-empty before looping. An
                // empty names list skips the loop even when views are present.
                if (sharedElements !=null && !names.isEmpty()) {
                    for (View sharedElement : sharedElements) {
                        // Only SimpleDraweeView elements are touched. setVisible(true, true) shows
                        // the drawable and asks it to restart.
                        if (sharedElement instanceof SimpleDraweeView) {
                            ((SimpleDraweeView)sharedElement).getDrawable().setVisible(true, true);
                        }
                    }
                }
            }
        });
    }
}
