package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;

/**
 * The barrage layer over the video of a living room (the room's barrage fragment); it draws with
 * the room's own barrage settings and lays out over the whole view, unlike the floating window's.
 */
public class GLBarrageViewForLiveRoom extends BaseGLBarrageView {

    public GLBarrageViewForLiveRoom(Context context) {
        super(context);
    }

    public GLBarrageViewForLiveRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.LIVING_ROOM;
    }
}
