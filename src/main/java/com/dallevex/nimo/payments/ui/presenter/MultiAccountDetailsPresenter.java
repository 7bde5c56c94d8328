/*
 * Loads account details for a paging screen: charge journal entries, commission entries, an
 * account notice and a bonus list. Each is fetched through one AccountDetailsHelper and pushed to
 * the attached MultiAccountDetailsView. Every request's subscription is handed to addDisposable.
 * Every callback first checks getView(), so results that arrive with no view attached are dropped.
 * The charge, notice and bonus requests also pass the nationality string from PaymentUtils, while
 * the commission request passes only page and size.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.MultiAccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.functions.Consumer;

public class MultiAccountDetailsPresenter extends AbsBasePresenter<MultiAccountDetailsView> {

    /**
     * One helper instance serves every request this presenter makes.
     */
    private AccountDetailsHelper accountDetailsHelper = new AccountDetailsHelper();

    /**
     * Fetches one page of charge journal entries; the view receives the requested pageSize, not a
     * size taken from the response, alongside the returned journal list.
     */
    public void loadChargeDetails(final String beginDate, final int type, final int pageSize, final int pageNo, String orderNo) {
        addDisposable(accountDetailsHelper.getChargeAccountDetails(beginDate, type, pageSize, pageNo, orderNo, PaymentUtils.getNationalityOrNullString())
            .subscribe(new Consumer<ChargeDetailsDataBean>() {
                @Override
                public void accept(ChargeDetailsDataBean detailsDataBean) throws Exception {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showDetails(pageSize, detailsDataBean.getJournalList());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() != null) {
                        int errorCode = RepositoryUtil.getErrorCode(throwable);
                        // The error text embeds the numeric code, so code 404 yields the message
                        // failed:404.
                        getView().showError(errorCode, "failed:" + errorCode);
                    }
                }
            }));
    }

    public void loadCommissionDetails(final int page, final int pageSize) {
        addDisposable(accountDetailsHelper.getCommissionDetails(page, pageSize)
            .subscribe(new Consumer<CommissionDetailsDataBean>() {
                @Override
                public void accept(CommissionDetailsDataBean dataBean) throws Exception {
                    // A response with a null commission list is ignored entirely, so hideLoading
                    // is not called on that path; the page size given to the view is the limit
                    // from the response, not the pageSize argument.
                    if (getView() != null && dataBean.getCommissionDetailsBeans() != null) {
                        getView().hideLoading();
                        getView().showDetails(dataBean.getLimit(), dataBean.getCommissionDetailsBeans());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() != null) {
                        getView().showError(RepositoryUtil.getErrorCode(throwable), "load commission details failed!");
                    }
                }
            }));
    }

    /**
     * Only a success consumer is subscribed here, and a null notice leaves the view untouched.
     */
    public void loadAccountNotice(String lastShowId, String pageId) {
        addDisposable(accountDetailsHelper.getAccountNotice(lastShowId, pageId, PaymentUtils.getNationalityOrNullString()).subscribe(new Consumer<AccountNoticeDataBean>() {
            @Override
            public void accept(AccountNoticeDataBean dataBean) throws Exception {
                if (getView() != null && dataBean.getNotice() != null) {
                    getView().showNotice(dataBean.getNotice());
                }
            }
        }));
    }

    public void loadBonusList() {
        addDisposable(accountDetailsHelper.getBonus(PaymentUtils.getNationalityOrNullString()).subscribe(new Consumer<BonusListBean>() {
            @Override
            public void accept(BonusListBean bonusListBean) throws Exception {
                // Null or empty bonus lists are skipped, so showBonuses only ever receives a list
                // with at least one entry.
                if (getView() != null && bonusListBean.getBonus() != null
                        && bonusListBean.getBonus().size() > 0) {
                    getView().showBonuses(bonusListBean.getBonus());
                }
            }
        }));
    }
}
