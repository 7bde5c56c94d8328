/*
 * Bundles the values for a subscribe panel request: subscribed and vip flags, a subscribe count, a
 * period, a source and a tab type. Constructors set only the flags. Every other value stays 0
 * until its setter is called.
 */
package com.dallevex.nimo.event;

public class ShowSubscribeEvent {
    private boolean vip;
    private boolean subscribed;
    private int subscribeCount;
    private int period;

    /**
     * The first argument, named show, is stored as subscribed; no separate visibility flag exists.
     */
    public ShowSubscribeEvent(boolean show, boolean vip) {
        this.subscribed = show;
        this.vip = vip;
    }

    /**
     * Leaves both flags false and every number 0.
     */
    public ShowSubscribeEvent() {

    }

    /**
     * Maps show to subscribed in the same way; vip stays false.
     */
    public ShowSubscribeEvent(boolean show) {
        this.subscribed = show;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Where the subscribe panel was asked for (e.g. 5: the subscribe tip in chat); 0 unless set.
     */
    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Which subscribe panel tab to open (e.g. 2 from the locked emoticons); 0 unless set.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
