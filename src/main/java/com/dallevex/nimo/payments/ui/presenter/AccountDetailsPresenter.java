/*
 * Loads paged account statement entries and the account notice into an AccountDetailsView. For
 * account type "900" it sends a WaterListReq straight to AccountWupService and pages by a cursor
 * that the server returns, then converts each WaterItem into a ChargeDetailsBean. Every other
 * account type goes through AccountDetailsHelper with a page index and the user's nationality.
 * Each subscription is handed to addDisposable from the base presenter. Pages reach showDetails
 * together with the requested page size.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.view.AccountDetailsView;
import com.dallevex.nimo.repository.payments.api.AccountWupService;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.WaterItem;
import com.calnorel.wup.nimo_buss.WaterListReq;
import com.calnorel.wup.nimo_buss.WaterListRsp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter for account details
 */
public class AccountDetailsPresenter extends AbsBasePresenter<AccountDetailsView> {

    /**
     * This is the cursor for the "900" path. It is reset to 0 when page 0 is requested and
     * replaced by the response cursor after each page, so page 1 has to follow page 0's response
     * to use the right cursor.
     */
    private long pageCursor = 0;
    private AccountDetailsHelper detailsHelper = new AccountDetailsHelper();
    /**
     * just load details
     * @param pageIndex
     * @param pageSize
     * @param lastMonth
     */
    public void loadDetails(String accountType, int pageIndex, int pageSize, int lastMonth, String preferredLocale) {
        if("900".equals(accountType)){
            // Asking for page 0 restarts paging. Any other index only reuses whatever cursor the
            // last response left.
            if(pageIndex == 0){
                pageCursor = 0;
            }
            WaterListReq req = new WaterListReq();
            req.setBaseParam(RepositoryUtil.buildBaseParam());
            req.setPageCursor(pageCursor);
            req.setPageSize(pageSize);
            req.setLastMonths(lastMonth);
            req.setStartTime(0);
            req.setEndTime(0);

            // The request runs on the io scheduler, and every Observer callback below runs on the
            // Android main thread.
            NS.get(AccountWupService.class).queryChargeAccountDetails(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WaterListRsp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is handed to the base presenter as soon as the
                            // subscription starts.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(WaterListRsp waterListRsp) {
                            handleResponse(waterListRsp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failure reaches the view with code -1 and the exception message
                            // prefixed by "failed:".
                            getView().showError(-1,"failed:"+e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResponse(WaterListRsp response){
                            getView().hideLoading();
                            // toChargeDetails gives null for a null or empty list, so an empty
                            // page reaches showDetails as null.
                            getView().showDetails(pageSize, toChargeDetails(response.waterItemList));
                            // The cursor is updated only after the page is shown, and only on
                            // success, so an error leaves the old cursor in place.
                            pageCursor = response.getPageCursor();
                        }
                    });
        }else {
            // Errors on this path are turned into a code by RepositoryUtil.getErrorCode and shown
            // as "failed:" plus that code. Both callbacks skip the view when it is gone.
            addDisposable(detailsHelper.getChargeAccountDetails(accountType, pageIndex, pageSize, lastMonth, preferredLocale, PaymentUtils.getNationalityOrNullString())
                    .subscribe(new Consumer<ChargeDetailsDataBean>() {
                        @Override
                        public void accept(ChargeDetailsDataBean detailsDataBean) throws Exception {
                            handleDetails(detailsDataBean);
                        }

                        public void handleDetails(ChargeDetailsDataBean detailsDataBean) throws Exception{
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showDetails(pageSize, detailsDataBean.getJournalList());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception{
                            if (getView() != null) {
                                int code = RepositoryUtil.getErrorCode(throwable);
                                getView().showError(code, "failed:" + code);
                            }
                        }
                    }));
        }
    }

    /**
     * load notice
     * @param accountType
     * @param preferredLocale
     */
    public void loadNotice(String accountType, String preferredLocale) {
        // The notice is shown only when the view exists and the notice is non-null. Otherwise the
        // response is dropped.
        addDisposable(detailsHelper.getAccountNotice(accountType, preferredLocale, PaymentUtils.getNationalityOrNullString())
                .subscribe(new Consumer<AccountNoticeDataBean>() {
                    @Override
                    public void accept(AccountNoticeDataBean detailsNoticeDataBean) throws Exception {
                        handleNotice(detailsNoticeDataBean);
                    }

                    public void handleNotice(AccountNoticeDataBean detailsNoticeDataBean){
                        if (getView() != null && detailsNoticeDataBean.getNotice() != null) {
                            getView().showNotice(detailsNoticeDataBean.getNotice());
                        }
                    }
                }));
    }

    /**
     * Each WaterItem becomes a bean with account type "rdiamond", and its opTime is multiplied by
     * 1000, so 5 becomes 5000. With changeType 0, an amount of 30 gives debit "30" and credit "0".
     * Any other changeType puts the amount in credit and "0" in debit.
     */
    private ArrayList<ChargeDetailsBean> toChargeDetails(ArrayList<WaterItem> waterArray){
        if(waterArray != null && !waterArray.isEmpty()){
            ArrayList<ChargeDetailsBean> details = new ArrayList<>(waterArray.size());
            ChargeDetailsBean bean = null;
            for(WaterItem water:waterArray){
                bean = new ChargeDetailsBean();
                bean.setAccountType("rdiamond");
                bean.setDescription(water.getRemark());
                bean.setOpTime(water.getOpTime() * 1000);
                if(water.getChangeType() == 0){
                    bean.setDebit(String.valueOf(water.getAmount()));
                    bean.setCredit("0");
                } else {
                    bean.setDebit("0");
                    bean.setCredit(String.valueOf(water.getAmount()));
                }
                details.add(bean);
            }

            return details;
        }
        return null;
    }
}
