/*
 * Holds one seat: user id, normalized rect edges, and slot index, built or parsed by
 * ClientSeiHelper.
 */
package com.dallevex.nimo.livingroom.utils.link;

public class SeatInfo {

    public long uid;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int position;

    public boolean isCompatible(SeatInfo seatInfo) {
        return true;
    }
}
