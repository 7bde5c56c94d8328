package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;

/**
 * The barrage view of the room's floating window (the small player over other pages).
 */
public class GLBarrageViewForFloating extends BaseGLBarrageView {

    public GLBarrageViewForFloating(Context context) {
        super(context);
    }

    public GLBarrageViewForFloating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.FLOATING_LIVING_ROOM;
    }
}
