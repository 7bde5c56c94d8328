/*
 * Subclasses BaseGLBarrageView and differs from it only in that getRenderType reports VIDEO_SHOW.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;

/**
 * The barrage view of the show room's video.
 */
public class GLBarrageViewForVideoShow extends BaseGLBarrageView {

    /**
     * Both constructors pass straight to the base view. The two-argument one is the form Android
     * uses to inflate a view from layout XML.
     */
    public GLBarrageViewForVideoShow(Context context) {
        super(context);
    }

    public GLBarrageViewForVideoShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.VIDEO_SHOW;
    }
}
