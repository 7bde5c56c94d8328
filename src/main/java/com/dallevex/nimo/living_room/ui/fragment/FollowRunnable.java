/*
 * Holds a tag, an optional animation name, a start time and a duration, along with shared tag and
 * timing constants. Its run method has an empty body, so an instance only carries these values.
 */
package com.dallevex.nimo.living_room.ui.fragment;

public class FollowRunnable implements Runnable {
    public final static String ANIM_TAG        = "AnimTag";
    public final static String TAG_TIME_5_MIN  = "time5min";
    public final static String TAG_TIME_10_MIN = "time10min";
    /**
     * Delays in milliseconds: 5,000 and 8,000.
     */
    public final static long   DELAY_5_SEC     = 5000;
    public final static long   DELAY_8_SEC     = 8000;
    /**
     * 1000 × 60 × 5 = 300,000 ms; the int product fits without overflow before it is widened to
     * long.
     */
    public final static long   DURATION_5_MIN  = 1000 * 60 * 5;
    /**
     * 1000 × 60 × 10 = 600,000 ms, which also fits in an int before widening.
     */
    public final static long   DURATION_10_MIN = 1000 * 60 * 10;

    /**
     * 标识
     */
    private String tag = "";
    /**
     * Empty until setAnimName is called; the setter does no null check.
     */
    private String animName = "";
    /**
     * 开始展示时间
     */
    private long   startTime;
    /**
     * 持续时间
     */
    private long   duration;

    /**
     * Tag and duration are fixed here; only startTime can change later, through setStartTime.
     */
    public FollowRunnable(String animationTag, long startTime, long duration) {
        this.tag = animationTag;
        this.startTime = startTime;
        this.duration = duration;
    }


    public String getAnimName() {
        return animName;
    }

    public void setAnimName(String animName) {
        this.animName = animName;
    }

    public String getTag() {
        return tag;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void run() {

    }
}
