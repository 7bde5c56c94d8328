/*
 * Requests one page of royal diamond detail records. It builds a WaterListReq from the caller's
 * cursor, page size and month range, runs the call on the io scheduler, and sends the detailList
 * with the requested page size to ChargeUpcomingView on the main thread. The cursor comes from the
 * caller each time, and nothing from the response is stored.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.ChargeUpcomingView;
import com.dallevex.nimo.repository.payments.api.AccountWupService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp;
import com.calnorel.wup.nimo_buss.WaterListReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChargeUpcomingPresenter extends AbsBasePresenter<ChargeUpcomingView> {

    public void loadUpcoming(int pageCursor, int pageSize, int lastMonths) {
        WaterListReq req = new WaterListReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setPageCursor(pageCursor);
        req.setPageSize(pageSize);
        req.setLastMonths(lastMonths);
        // Start and end time are always sent as 0, so only lastMonths and the cursor vary between
        // calls.
        req.setStartTime(0);
        req.setEndTime(0);

        NS.get(AccountWupService.class).queryRoyalDiamondDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoyalDiamondDetailRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to the base presenter at subscription time.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RoyalDiamondDetailRsp royalDiamondDetailRsp) {
                        handleResponse(royalDiamondDetailRsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error text is "failed:" followed by the exception message, so it
                        // reads "failed:null" when that message is null.
                        getView().showUpcomingError("failed:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(RoyalDiamondDetailRsp response){
                        // The view gets the requested page size alongside the list, and the
                        // response's own paging data is not read.
                        getView().showUpcomingCharges(pageSize, response.detailList);
                    }
                });
    }
}
