/*
 * Drives the user account screen. It checks whether the user is whitelisted, loads purchasable
 * charge packages, orders package items by diamond count, and decides whether to prompt for
 * binding a phone number. Network results arrive through subscriptions passed to addDisposable and
 * are delivered to the UserAccountView only when getView() is non-null. The prompt decision and
 * its shown flag share one stored preference key, so markRicherPromptShown must run after a prompt
 * is shown for shouldShowRicherPrompt to turn false.
 */
package com.dallevex.nimo.payments.ui.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.view.UserAccountView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;
import com.dallevex.nimo.repository.payments.model.ChargeHelper;
import com.dallevex.nimo.repository.payments.model.UserAccountHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserAccountPresenter extends AbsBasePresenter<UserAccountView> {

    private UserAccountHelper userAccountHelper = new UserAccountHelper();
    private ChargeHelper chargeHelper = new ChargeHelper();

    public void loadWhitelistStatus() {
        addDisposable(userAccountHelper.checkWhiteListUser2().subscribe(new Consumer<WhiteListUserBean>() {
            @Override
            public void accept(WhiteListUserBean whiteListUserBean) throws Exception {
                if (getView() != null) {
                    // The whitelist result is fed straight into setLoading, and a failed check
                    // falls back to false.
                    getView().setLoading(whiteListUserBean.isWhitelistedUser());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        }));
    }

    public void loadChargePackages(String lastShowId, String pageId) {
        // Loading is shown before subscribing and is hidden on both the success and the error
        // paths.
        if (getView() != null) {
            getView().showLoading();
        }
        addDisposable(chargeHelper.getChargePkgs(lastShowId, pageId, PaymentUtils.getNationalityOrNullString()).subscribe(new Consumer<ChargePkgBean>() {
            @Override
            public void accept(ChargePkgBean chargePkgBean) throws Exception {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPackage(chargePkgBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showAccountError(RepositoryUtil.getErrorCode(throwable), "load charge package failed or no charge package list!");
                }
            }
        }));
    }

    /**
     * Sorts the caller's list in place by ascending diamond count and returns that same list; for
     * diamonds 100 and 60 the difference 40 is positive, so the item with 60 moves first.
     */
    public List<ChargePkgItemBean> sortChargePackages(@NonNull List<ChargePkgItemBean> beanList) {
        Collections.sort(beanList, new Comparator<ChargePkgItemBean>() {
            @Override
            public int compare(ChargePkgItemBean o1, ChargePkgItemBean o2) {
                return (int) (o1.getDiamond() - o2.getDiamond());
            }
        });
        return beanList;
    }

    public boolean shouldShowRicherPrompt() {
        // The prompt counts as needed when the user is logged out or has an empty mobile mask;
        // getUserInfo is read only once isLogged is true, thanks to short-circuit evaluation.
        boolean isNotBindPhone = (!UserMgr.getInstance().isLogged() || CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask));
        boolean isShow = SharedPreferenceManager.getBoolean("payment_pref", "isShowRicher", false);
        return isNotBindPhone && !isShow;
    }

    public void markRicherPromptShown() {
        SharedPreferenceManager.putBoolean("payment_pref", "isShowRicher", true);
    }

    public void openBindPhone(final Context context) {
        PageFly.startPage(context, "com.dallevex.nimo.account.ui.BindPhoneActivity");
    }
}
