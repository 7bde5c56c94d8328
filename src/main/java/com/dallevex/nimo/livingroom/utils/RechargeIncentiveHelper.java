/*
 * Decides whether the first-charge incentive panel is shown or hidden by combining a server
 * response with three per-user values kept in the living_preference store: charged, closed, and
 * the time of the last close. The values are cached in fields, loaded in the constructor and again
 * by reloadPreferences, and each setter updates the cache and the store together. Keys end in the
 * current udb user id, so after the user changes, reloadPreferences must run before the cache
 * matches that user.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;

/**
 * 充值激励 Helper
 */
public class RechargeIncentiveHelper {

    private boolean hasCharged = false;

    private boolean hasClosed = false;

    private long lastCloseTime = -1;

    public RechargeIncentiveHelper() {

        reloadPreferences();
    }

    public boolean getHasCharged () {
        return hasCharged;
    }

    public void reloadPreferences() {
        hasCharged = SharedPreferenceManager.getBoolean("living_preference",
                "incentive_has_charge" + UserMgr.getInstance().getUdbUserId(),
                false);
        hasClosed = SharedPreferenceManager.getBoolean("living_preference",
                "incentive_has_close" + UserMgr.getInstance().getUdbUserId(),
                false);
        lastCloseTime = SharedPreferenceManager.getLong("living_preference",
                "incentive_last_close_time" + UserMgr.getInstance().getUdbUserId(),
                -1L);
    }

    /**
     *  显示 激励浮层 的条件
     * 1.未过期（未激活或仍在有效期内）。
     * 2.未充值。
     * 3.关闭过时，仅在剩余时间不超过第二次提示时机且当天未关闭过时显示。
     */
    public boolean shouldShowIncentive(FirstChargeActiveRsp active) {
        if (active == null) {
            return false;
        }

        if (active.code != 0) {
            return false;
        }

        // Passes when time is left, or when activateTime is 0 even if timeDifference is not
        // positive.
        if (!((active.timeDifference > 0) || active.activateTime == 0)) {
            return false;
        }

        if (hasCharged) {
            return false;
        }

        if (hasClosed) {
            // Example: with showSecondTipsPpportunity 3600 the limit is 3,600,000; a
            // timeDifference of 1,800,000 passes, and the panel shows again only if the last close
            // was not today.
            if (active.timeDifference <= (active.showSecondTipsPpportunity * 1000)) {
                if (lastCloseTime == -1 || !TimeUtils.isToday(lastCloseTime)) {
                    return true;
                }
            }
        } else {
            return true;
        }

        // Closed but too far from the limit, or closed earlier today, leaves the panel hidden.
        return false;
    }

    /**
     * 隐藏 激励浮层 的条件
     * 1.激活状态为「过期」。
     * 2.当前时间 > 充值截止时间。
     * 3.首充福利支付成功。
     */
    public boolean shouldHideIncentive(FirstChargeActiveRsp active) {
        // Show and hide are not exact opposites: a panel closed today is neither shown by
        // shouldShowIncentive nor hidden by these checks.
        if (active == null) {
            return true;
        }

        if ((active.activateTime != 0) && (active.timeDifference <= 0)) {
            return true;
        }

        // endTime is compared with System.currentTimeMillis, so it is read as epoch milliseconds;
        // 0 skips this check.
        if ((active.endTime != 0) && (System.currentTimeMillis() > active.endTime)) {
            return true;
        }

        return hasCharged;
    }

    public void setHasCharged(boolean has) {
        hasCharged = has;
        SharedPreferenceManager.putBoolean("living_preference",
                "incentive_has_charge" + UserMgr.getInstance().getUdbUserId(),
                has);
    }

    public void setHasClosed(boolean has) {
        hasClosed = has;
        SharedPreferenceManager.putBoolean("living_preference",
                "incentive_has_close" + UserMgr.getInstance().getUdbUserId(),
                has);
        // The close time is stamped with the current time even when has is false.
        SharedPreferenceManager.putLong("living_preference",
                "incentive_last_close_time" + UserMgr.getInstance().getUdbUserId(),
                System.currentTimeMillis());
    }

    /**
     * Whether the user has closed the incentive panel (the cached per-user flag).
     */
    public boolean isClosed() {
        return hasClosed;
    }
}
