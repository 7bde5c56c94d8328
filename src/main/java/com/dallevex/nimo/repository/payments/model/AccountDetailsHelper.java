/*
 * Wraps each account-detail endpoint of AccountDetailsService in an Observable of its payload.
 * Each method packs its arguments into a request object, calls the service, and flatMaps the
 * BaseBean envelope through RepositoryUtil.unwrapResponse into a single value. Most requests are
 * sent as getKeyType() plus encode(), sometimes with an access token or user id as a separate
 * argument; the three commission calls send buildCommonParams() instead. The service field is the
 * only shared state, and each call builds its own request, so the methods can be called in any
 * order and more than once.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.AccountDetailsService;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;
import com.dallevex.nimo.repository.payments.bean.DateSelectBean;
import com.dallevex.nimo.repository.payments.request.AccountNoticeRequest;
import com.dallevex.nimo.repository.payments.request.BlueGemWhiteRequest;
import com.dallevex.nimo.repository.payments.request.BonusRequest;
import com.dallevex.nimo.repository.payments.request.ChargeAccountDetailsRequest;
import com.dallevex.nimo.repository.payments.request.ChargeAccountV4DetailsRequest;
import com.dallevex.nimo.repository.payments.request.CommissionDetailsRequest;
import com.dallevex.nimo.repository.payments.request.CommissionDetailsV4Request;
import com.dallevex.nimo.repository.payments.request.CommissionSumRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AccountDetailsHelper {

    /**
     * Obtained once when the helper is constructed and reused by every method, so one instance
     * sends all its calls through this same service object.
     */
    private AccountDetailsService accountDetailsService = RetrofitManager.get(AccountDetailsService.class);

    /**
     * countryId, status, currentPage and totalPage go into the request body together with userId,
     * unchecked. accessToken travels beside the encoded body as a separate service argument rather
     * than inside it.
     */
    public Observable<ChargeDetailsDataBean> getChargeAccountDetails(String countryId, int status, int currentPage, int totalPage, String userId, String accessToken) {
        ChargeAccountDetailsRequest request = new ChargeAccountDetailsRequest(countryId, status, currentPage, totalPage, userId);
        // subscribeOn(Schedulers.io()) applies to the upstream call, and observeOn comes last, so
        // onNext and onError run on the main thread. Operators a caller appends also run there.
        return accountDetailsService.loadChargeAccountDetails(request.getKeyType(), request.encode(), accessToken).flatMap(new Function<BaseBean<ChargeDetailsDataBean>, ObservableSource<ChargeDetailsDataBean>>() {
            @Override
            public ObservableSource<ChargeDetailsDataBean> apply(BaseBean<ChargeDetailsDataBean> rsp) throws Exception {
                // Whatever unwrapResponse returns is emitted once and then the stream completes.
                // An exception it throws reaches the subscriber as onError instead. A null return
                // makes Observable.just throw NullPointerException, which flatMap also turns into
                // onError.
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as getChargeAccountDetails, but the filter fields arrive already packed in a
     * ChargeAccountDetailsReqBean. The access token is still passed to the service separately from
     * the bean.
     */
    public Observable<ChargeDetailsV4DataBean> getChargeAccountV4Details(ChargeAccountDetailsReqBean bean,String accessToken) {
        ChargeAccountV4DetailsRequest request = new ChargeAccountV4DetailsRequest(bean);
        return accountDetailsService.loadChargeAccountV4Details(request.getKeyType(), request.encode(), accessToken).flatMap(new Function<BaseBean<ChargeDetailsV4DataBean>, ObservableSource<ChargeDetailsV4DataBean>>() {
            @Override
            public ObservableSource<ChargeDetailsV4DataBean> apply(BaseBean<ChargeDetailsV4DataBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and sends no token or user id. The request is built empty, and only its
     * key type and encoding go to loadBlueWhite.
     */
    public Observable<BlueWhiteDataBean> getBlueWhite() {
        BlueGemWhiteRequest request = new BlueGemWhiteRequest();
        return accountDetailsService.loadBlueWhite(request.getKeyType(),request.encode()).flatMap(new Function<BaseBean<BlueWhiteDataBean>, ObservableSource<BlueWhiteDataBean>>() {
            @Override
            public ObservableSource<BlueWhiteDataBean> apply(BaseBean<BlueWhiteDataBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same loadCommissionAccountDetails endpoint and CommissionDetailsDataBean result as
     * getCommissionDetails; only the request differs. Here it is a calendarType plus the selected
     * dates, where getCommissionDetails sends a page number and size.
     */
    public Observable<CommissionDetailsDataBean> getCommissionDetailsV4(int calendarType, DateSelectBean dateInfo) {
        CommissionDetailsV4Request request = new CommissionDetailsV4Request(calendarType, dateInfo);
        return accountDetailsService.loadCommissionAccountDetails(request.buildCommonParams()).flatMap(new Function<BaseBean<CommissionDetailsDataBean>, ObservableSource<CommissionDetailsDataBean>>() {
            @Override
            public ObservableSource<CommissionDetailsDataBean> apply(BaseBean<CommissionDetailsDataBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads totals through loadCommissionAccountSumDetails for the dates in dateInfo. Unlike
     * getCommissionDetailsV4 it takes no calendarType, only the dates.
     */
    public Observable<CommissionDetailsSumDataBean> getCommissionSum(DateSelectBean dateInfo) {
        CommissionSumRequest request = new CommissionSumRequest(dateInfo);
        return accountDetailsService.loadCommissionAccountSumDetails(request.buildCommonParams()).flatMap(new Function<BaseBean<CommissionDetailsSumDataBean>, ObservableSource<CommissionDetailsSumDataBean>>() {
            @Override
            public ObservableSource<CommissionDetailsSumDataBean> apply(BaseBean<CommissionDetailsSumDataBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged variant. pageNo and pageSize reach CommissionDetailsRequest with no range check in
     * this method.
     */
    public Observable<CommissionDetailsDataBean> getCommissionDetails(int pageNo, int pageSize) {
        CommissionDetailsRequest request = new CommissionDetailsRequest(pageNo, pageSize);
        return accountDetailsService.loadCommissionAccountDetails(request.buildCommonParams()).flatMap(new Function<BaseBean<CommissionDetailsDataBean>, ObservableSource<CommissionDetailsDataBean>>() {
            @Override
            public ObservableSource<CommissionDetailsDataBean> apply(BaseBean<CommissionDetailsDataBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only countryId and locale are encoded into the request. userId is handed to getAccountNotice
     * as its own argument, outside the encoded body.
     */
    public Observable<AccountNoticeDataBean> getAccountNotice(String countryId, String locale, String userId) {
        AccountNoticeRequest request = new AccountNoticeRequest(countryId, locale);
        return accountDetailsService.getAccountNotice(request.getKeyType(),request.encode(), userId)
                .flatMap(new Function<BaseBean<AccountNoticeDataBean>, ObservableSource<AccountNoticeDataBean>>() {
                    @Override
                    public ObservableSource<AccountNoticeDataBean> apply(BaseBean<AccountNoticeDataBean> rsp) throws Exception {
                        return Observable.just(RepositoryUtil.unwrapResponse(rsp));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * BonusRequest is built with no arguments, so the only caller-supplied value sent is userId,
     * passed beside the encoded body.
     */
    public Observable<BonusListBean> getBonus(String userId) {
        BonusRequest request = new BonusRequest();
        return accountDetailsService.queryBonus(request.getKeyType(),request.encode(), userId).flatMap(new Function<BaseBean<BonusListBean>, ObservableSource<BonusListBean>>() {
            @Override
            public ObservableSource<BonusListBean> apply(BaseBean<BonusListBean> rsp) throws Exception {
                return Observable.just(RepositoryUtil.unwrapResponse(rsp));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
