/*
 * Carries a followed flag together with a source string.
 */
package com.dallevex.nimo.event;

public class LivingAnchorFollowEvent {
    private boolean followed = false;
    /**
     * Stays empty with the one-argument constructor. The two-argument constructor stores whatever
     * it is given, null included.
     */
    private String source = "";

    public LivingAnchorFollowEvent(boolean followed) {
        this.followed = followed;
    }

    public LivingAnchorFollowEvent(boolean followed, String source) {
        this.followed = followed;
        this.source = source;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
