package com.dallevex.nimo.event;

/**
 * A user who came from an ad campaign; the ad source names the campaign.
 */
public class AppFlyerBuyNewUserEvent {
    private final String adSource;

    public AppFlyerBuyNewUserEvent(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }
}
