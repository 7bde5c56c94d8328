/*
 * Keeps one cached flag saying whether the current user may use third-party payments.
 * refreshWhitelistStatus first reads the remote switch config and clears the flag unless its
 * status is 1; otherwise it asks UserAccountHelper and stores the answer when the call completes,
 * clearing it on error. Until that result arrives, isWhitelisted returns the previous value.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.model.UserAccountHelper;
import com.dallevex.nimo.utils.Singleton;

import io.reactivex.functions.Consumer;

public class ThirdChargeMgr {

    private static Singleton<ThirdChargeMgr, Void> instanceHolder = new Singleton<ThirdChargeMgr, Void>() {
        @Override
        protected ThirdChargeMgr newInstance(Void param) {
            return new ThirdChargeMgr();
        }
    };

    public static ThirdChargeMgr getInstance() {
        return instanceHolder.getInstance(null);
    }

    /**
     * Defaults to false and is written from the subscription callbacks, on whatever thread
     * checkWhiteListUser2 emits on.
     */
    private boolean whitelisted;
    private final UserAccountHelper userAccountHelper = new UserAccountHelper();

    private ThirdChargeMgr() {

    }

    public void refreshWhitelistStatus() {
        PaymentWhiteListBean whitelistConfigBean = SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
        if (whitelistConfigBean == null || whitelistConfigBean.getStatus() != 1) {
            whitelisted = false;
            return;
        }
        // The subscription is not kept, so it cannot be cancelled, and a slow earlier reply can
        // overwrite a newer one.
        userAccountHelper.checkWhiteListUser2()
                .subscribe(
                        new Consumer<WhiteListUserBean>() {
                            @Override
                            public void accept(WhiteListUserBean whiteListUserBean) throws Exception {
                                whitelisted = whiteListUserBean.isWhitelistedUser();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                whitelisted = false;
                            }
                        }
                );
    }

    /**
     * Makes isWhitelisted false at once without touching the server; a later refresh can set it
     * true again.
     */
    public void resetWhitelistStatus() {
        whitelisted = false;
    }

    public boolean isWhitelisted() {
        return whitelisted;
    }

}
