package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;

/**
 * Events posted by the barrage engine.
 */
public class BarrageEvent {

    /**
     * A plain text barrage holding a smiley, which the GL view does not draw; it is handed on
     * instead.
     */
    public static class BarrageWithFace {
        public final GunPowder powder;

        public BarrageWithFace(GunPowder powder) {
            this.powder = powder;
        }
    }
}
