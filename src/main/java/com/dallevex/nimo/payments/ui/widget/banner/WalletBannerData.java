/*
 * Wraps one WalletBanner so it can travel through the banner adapter as IBannerData;
 * WalletBannerAdapter loads its appPicUrl, and a null banner leaves the placeholder showing.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.calnorel.wup.nimo_buss.WalletBanner;

public class WalletBannerData implements IBannerData {
    private WalletBanner banner;
    public WalletBannerData(WalletBanner banner) {
        this.banner = banner;
    }

    public WalletBanner getBanner() {
        return banner;
    }

    public void setBanner(WalletBanner banner) {
        this.banner = banner;
    }
}
