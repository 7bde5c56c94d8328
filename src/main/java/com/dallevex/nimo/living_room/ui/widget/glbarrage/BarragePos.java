/*
 * Three barrage position levels, each carrying the int that setBarragePos hands to the renderer's
 * setLineSpeed.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

public enum BarragePos {

    TOP(0),
    HALF(1),
    FULL(2);

    private int pos = 0;

    BarragePos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
