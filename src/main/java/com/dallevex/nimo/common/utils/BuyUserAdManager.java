/*
 * Singleton that caches a string read from the home_preference store and turns it into an ad
 * placement id. getAdPlacementId reads only the cached field, so it returns 0 until getBuyNewAd
 * has loaded a non-empty value.
 */
package com.dallevex.nimo.common.utils;

import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class BuyUserAdManager {
    private String buyNewAd;

    private static class SingletonHolder {
        private static final BuyUserAdManager INSTANCE = new BuyUserAdManager();
    }

    public static BuyUserAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getBuyNewAd() {
        // Preferences are read only while the field is null. Once an empty value is cached as "",
        // it is never read again.
        if (buyNewAd == null) {
            buyNewAd = SharedPreferenceManager.getString("home_preference", "key_buy_new_ad", "");
        }
        if (TextUtils.isEmpty(buyNewAd)) {
            buyNewAd = "";
        }
        return buyNewAd;
    }

    public int getAdPlacementId() {
        int adType = 0;
        // Parts 0 to 4 are skipped. For "a_b_c_d_e_12_34_x-y", parts 5 and 6 are numeric and part
        // 7 holds '-', so adCount is 2.
        if (!TextUtils.isEmpty(buyNewAd)) {
            String[] split = buyNewAd.split("_");
            int adCount = 0;
            // count the numeric parts from index 5 up to the first part containing '-'
            for (int i = 5; i < split.length; i++) {
                String s = split[i];
                if (s.contains("-")) {
                    break;
                }
                if (isNumeric(s)) {
                    adCount++;
                }
            }
            boolean isTestEnv = BuildChannel.isTestEnv();
            // Zero or one numeric part picks one of two ids, chosen by the AB switch and the
            // environment. More parts give 1699 only when the group switch is on, and 0 otherwise.
            if (adCount <= 1) {
                if (ABTestManager.getInstance().isNewUserSingleAdNotGameFirst()) {
                    adType = isTestEnv ? 1710 : 11674;
                } else {
                    adType = isTestEnv ? 1711 : 11675;
                }
            } else if (ABTestManager.getInstance().isNewUserGroupAdNotPopup()) {
                adType = 1699;
            }
        }
        return adType;
    }

    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
