package com.dallevex.nimo.repository.home.bean;

import com.calnorel.wup.adxserver.Ad;

/**
 * 首页轮播里的广告项（code 为 2），携带所属广告位 id 与广告本身
 */
public class AdBannerBean extends BaseBannerBean {
    private String slotId;
    private Ad ad;

    public AdBannerBean(String slotId, Ad ad) {
        this.slotId = slotId;
        this.ad = ad;
    }

    public String getSlotId() {
        return slotId;
    }

    public Ad getAd() {
        return ad;
    }

    /**
     * The impression round the ad was placed in; 0 until a round is set.
     */
    private int impressionId;

    public int getImpressionId() {
        return impressionId;
    }

    public void setImpressionId(int impressionId) {
        this.impressionId = impressionId;
    }
}
