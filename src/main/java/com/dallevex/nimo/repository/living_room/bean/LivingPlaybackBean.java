/*
 * A mutable holder of playback progress fields, all public and with no logic of its own.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingPlaybackBean {
    public int bufferPercentage;
    public int curr;
    public int duration;
    public boolean forceUpdate;
    public String timeFormat;

}
