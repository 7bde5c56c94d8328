package com.dallevex.nimo.repository.living_room.bean;

public class LivingPlaybackBean {
    public int bufferPercentage;
    public String curr;
    public String duration;
    public String forceUpdate;
    public String timeFormat;

}
