/*
 * Backs the red/blue account details screen. It requests charge journal pages with totals,
 * commission pages and commission sums filtered by a DateSelectBean, an account notice and a bonus
 * list, and forwards each result to the attached RedBlueAccountDetailsView. All requests go
 * through a single AccountDetailsHelper, and each subscription is passed to addDisposable. Every
 * callback checks getView() first, so results are dropped when no view is attached. The charge,
 * notice and bonus calls add the nationality string from PaymentUtils.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.RedBlueAccountDetailsView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.functions.Consumer;

public class RedBlueDetailPresenter extends AbsBasePresenter<RedBlueAccountDetailsView> {

    private AccountDetailsHelper accountDetailsHelper = new AccountDetailsHelper();

    /**
     * The whole request bean goes to the helper, while only its page size is reused when the
     * results are shown.
     */
    public void loadChargeDetails(final ChargeAccountDetailsReqBean request) {
        addDisposable(accountDetailsHelper.getChargeAccountV4Details(request, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<ChargeDetailsV4DataBean>() {
                    @Override
                    public void accept(ChargeDetailsV4DataBean detailsDataBean) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            // A null request is tolerated here and reported as page size 0, while
                            // a non-null request passes its own page size; the total amount and
                            // the journal list both come from the response.
                            getView().showRedBlueDetails((request == null ? 0 : request.getPageSize()), detailsDataBean.getAmount(), detailsDataBean.getJournalList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            int errorCode = RepositoryUtil.getErrorCode(throwable);
                            // The code is repeated inside the text, so for example code 401 gives
                            // failed:401.
                            getView().showError(errorCode, "failed:" + errorCode);
                        }
                    }
                }));
    }

    /**
     * The commission list is passed to the view as returned, with no null check, and the page size
     * shown is the response limit rather than the pageSize argument.
     */
    public void loadCommissionDetails(final int pageSize, DateSelectBean dateSelectBean) {
        addDisposable(accountDetailsHelper.getCommissionDetailsV4(pageSize, dateSelectBean)
            .subscribe(new Consumer<CommissionDetailsDataBean>() {
                @Override
                public void accept(CommissionDetailsDataBean dataBean) throws Exception {
                    if (getView() != null) {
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
     * Fetches only the summed commission amount for the selected date range. It also hides
     * loading, so when it is called alongside loadCommissionDetails, whichever response arrives
     * first ends the loading state.
     */
    public void loadCommissionSummary(DateSelectBean dateSelectBean) {
        addDisposable(accountDetailsHelper.getCommissionSum(dateSelectBean)
                .subscribe(new Consumer<CommissionDetailsSumDataBean>() {
                    @Override
                    public void accept(CommissionDetailsSumDataBean dataBean) throws Exception {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showBalance(dataBean.getAmount());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            // Summary failures report the same message text as commission page
                            // failures.
                            getView().showError(RepositoryUtil.getErrorCode(throwable), "load commission details failed!");
                        }
                    }
                }));
    }

    public void loadAccountNotice(String lastShowId, String pageId) {
        addDisposable(accountDetailsHelper.getAccountNotice(lastShowId, pageId, PaymentUtils.getNationalityOrNullString()).subscribe(new Consumer<AccountNoticeDataBean>() {
            @Override
            public void accept(AccountNoticeDataBean dataBean) throws Exception {
                // A null notice is skipped; no error consumer is given for this request.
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
                // Bonuses reach the view only when the list is non-null and has at least one
                // entry.
                if (getView() != null && bonusListBean.getBonus() != null
                        && bonusListBean.getBonus().size() > 0) {
                    getView().showBonuses(bonusListBean.getBonus());
                }
            }
        }));
    }
}
