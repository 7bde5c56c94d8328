/*
 * Backs a charge screen. It loads charge packages through ChargeHelper into ChargeView and decides
 * whether the richer prompt should appear, using the login state, the user's mobile mask and a
 * stored flag. It also sets that flag once the prompt is shown, opens the bind-phone page by class
 * name, and sorts packages by diamond count in place.
 */
package com.dallevex.nimo.payments.ui.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.view.ChargeView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.payments.model.ChargeHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * presenter for charge
 *
 */
public class ChargePresenter extends AbsBasePresenter<ChargeView>{

    private ChargeHelper chargeHelper = new ChargeHelper();

    /**
     * load
     * @param chargeFrom
     * @param preferredLocale
     */
    public void loadChargePackages(String chargeFrom, String preferredLocale) {
        addDisposable(chargeHelper.getChargePkgs(chargeFrom, preferredLocale, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<ChargePkgBean>() {
                    @Override
                    public void accept(ChargePkgBean chargePkgBean) throws Exception {
                        handleChargePackages(chargePkgBean);
                    }

                    public void handleChargePackages(ChargePkgBean chargePkgBean) throws Exception{
                        if (getView() != null) {
                            getView().showChargePackages(chargePkgBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception{
                        if(getView() != null){
                            // Any error shows the code from RepositoryUtil.getErrorCode with one
                            // fixed message, whatever the cause.
                            getView().showChargeError(RepositoryUtil.getErrorCode(throwable), "load charge package failed or no charge package list!");
                        }
                    }
                }));
    }

    public boolean shouldShowRicher() {
        // noPhone is true when the user is logged out or has an empty mobileMask. The ||
        // short-circuits, so getUserInfo is not read for a logged-out user.
        boolean noPhone = (!UserMgr.getInstance().isLogin() || CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask));
        boolean pref =  SharedPreferenceManager.getBoolean(
                "payment_pref",
                "isShowRicher",
                false
        );

        // Here are three cases: a logged-in user with a mobile mask gets false, a logged-out user
        // with the flag unset gets true, and anyone gets false once markRicherShown has stored
        // true.
        return noPhone && !pref;
    }

    public void markRicherShown() {
        // This writes the same file and key that shouldShowRicher reads, so the prompt stays
        // suppressed until that preference is cleared.
        SharedPreferenceManager.putBoolean(
                "payment_pref",
                "isShowRicher",
                true
        );
    }

    public void openBindPhone(Context context) {
        // The bind-phone screen is opened by its class name through PageFly, not by a class
        // reference.
        PageFly.startPage(context, "com.dallevex.nimo.account.ui.BindPhoneActivity");
    }

    @NonNull
    public List<ChargePkgItemBean> sortPackages(@NonNull List<ChargePkgItemBean> packages) {
        // Sorts the given list in place by ascending diamond count and returns that same list.
        // With diamonds of 100 and 50, the difference is 50, so the 50 package ends up first.
        Collections.sort(packages, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareDiamonds((ChargePkgItemBean) o1, (ChargePkgItemBean) o2);
            }

            public int compareDiamonds(ChargePkgItemBean pkg1, ChargePkgItemBean pkg2) {
                // The long difference is narrowed to int before it is returned as the compare
                // result.
                return (int) (pkg1.getDiamond() - pkg2.getDiamond());
            }
        });

        return packages;
    }
}
