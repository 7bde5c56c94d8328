/*
 * Loads lottery data for the living room through a LotteryModel and turns each answer into view
 * calls. It covers the entry for the current event, the past and listed events, the result of one
 * event, and participant counts. Each query is a single request whose subscription goes to
 * addDisposable. Every callback reads getView() again, so nothing is shown once the view is gone.
 * The entry and result queries show a loading state first and hide it on both outcomes, while the
 * list queries show an empty view or an error code instead. Participant counts are matched against
 * the room id held by LivingRoomManager.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.model.impl.LotteryModel;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class LotteryPresenter extends AbsLotteryPresenter {

    /**
     * Shared by every query of this presenter.
     */
    LotteryModel lotteryModel = new LotteryModel();

    @Override
    public void queryLotteryEventFront(QueryLotteryEventFrontReq request) {

        // Captured only to gate the request and start loading; the callbacks below call getView()
        // again.
        final ILivingLotteryView iLivingLotteryView = getView();
        if (iLivingLotteryView != null) {
            iLivingLotteryView.showLoading();
            addDisposable(lotteryModel
                    .queryLotteryEventFront(request)
                    .subscribe(
                            new Consumer<QueryLotteryEventFrontRsp>() {
                                @Override
                                public void accept(QueryLotteryEventFrontRsp response) throws Exception {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        // A null response, a non-zero iErrCode or a missing tData
                                        // hides the entry.
                                        if (response == null || response.iErrCode != 0 || response.tData == null) {
                                            getView().hideLotteryEntry();
                                        } else {
                                            // Only event types 1 to 4 show an entry. A valid
                                            // response with type 5, for example, hides the loading
                                            // state but neither shows nor hides the entry, so the
                                            // entry stays as it was.
                                            if (response.tData.iEventType == 1
                                                    || response.tData.iEventType == 2
                                                    || response.tData.iEventType == 3
                                                    || response.tData.iEventType == 4) {
                                                getView().showLotteryEntry(response);
                                            }
                                        }

                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        // Any stream error hides the entry, the same as a rejected
                                        // response.
                                        getView().hideLotteryEntry();
                                    }
                                }
                            }));
        }

    }

    /**
     * Returns true only when the raw config value is exactly 1; any other value gives false.
     */
    private boolean isGrayReleaseEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;//灰度发布标记，值为1的时候才会开启走灰度发布的逻辑
    }

    @Override
    public void queryLotteryEventBack(QueryLotteryEventBackReq request) {
        // Without a view the request is not sent.
        if (getView() == null) {
            return;
        }
        addDisposable(lotteryModel
                .queryLotteryEventBack(request)
                .subscribe(
                        new Consumer<QueryLotteryEventBackRsp>() {
                            @Override
                            public void accept(QueryLotteryEventBackRsp response) throws Exception {
                                if (getView() != null) {
                                    // A null vData or an empty list shows the empty view with
                                    // string resource 2131755210. A list of two events, for
                                    // example, goes to showLotteryEvents unchanged.
                                    if (response.vData == null || response.vData.size() <= 0) {
                                        getView().showEmptyView(ResourceUtils.getString(2131755210));
                                    } else {
                                        getView().showLotteryEvents(response.vData);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (getView() != null) {
                                    // The error code derived from the throwable is concatenated
                                    // with an empty string, so the view receives the code as text
                                    // rather than the exception's message.
                                    getView().showErrorMessage(ErrorCode.fromThrowable(throwable) + "");
                                }
                            }
                        }));
    }

    /**
     * Uses the same view handling as queryLotteryEventBack, but sends the event-list request
     * instead.
     */
    @Override
    public void queryLotteryEventList(QueryLotteryEventListReq request) {
        if (getView() == null) {
            return;
        }

        addDisposable(lotteryModel
                .queryLotteryEventList(request)
                .subscribe(
                        new Consumer<QueryLotteryEventListRsp>() {
                            @Override
                            public void accept(QueryLotteryEventListRsp response) throws Exception {
                                if (getView() != null) {
                                    if (response.vData == null || response.vData.size() <= 0) {
                                        getView().showEmptyView(ResourceUtils.getString(2131755210));
                                    } else {
                                        getView().showLotteryEvents(response.vData);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (getView() != null) {
                                    getView().showErrorMessage(ErrorCode.fromThrowable(throwable) + "");
                                }
                            }
                        }));
    }

    @Override
    public void queryEventResult(QueryEventResultReq request) {
        final ILivingLotteryView iLivingLotteryView = getView();
        if (iLivingLotteryView != null) {
            // Loading is shown before the request and hidden in both callbacks whenever a view is
            // still attached.
            iLivingLotteryView.showLoading();
            addDisposable(lotteryModel
                    .queryEventResult(request)
                    .subscribe(
                            new Consumer<QueryEventResultRsp>() {
                                @Override
                                public void accept(QueryEventResultRsp response) throws Exception {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        // A null response or a non-zero iErrCode shows the lottery
                                        // dialog in place of a result, and a stream error below
                                        // does the same.
                                        if (response == null || response.iErrCode != 0) {
                                            getView().showLotteryDialog();
                                        } else {
                                            getView().showEventResult(response);
                                        }
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        getView().showLotteryDialog();
                                    }
                                }
                            }));
        }
    }

    @Override
    public void queryParticipantCount(QueryParticipantCountReq request) {
        // No loading state is used here, and a failure dismisses the lottery dialog rather than
        // showing a message.
        final ILivingLotteryView iLivingLotteryView = getView();
        if (iLivingLotteryView != null) {
            // The request goes through queryParticipantCount2.
            addDisposable(lotteryModel
                    .queryParticipantCount2(request)
                    .subscribe(
                            new Consumer<QueryParticipantCountRsp>() {
                                @Override
                                public void accept(QueryParticipantCountRsp response) throws Exception {
                                    // A null response or a null vCounts leaves the view untouched.
                                    if (getView() != null && response != null && response.vCounts != null) {
                                        for (int i = 0; i < response.vCounts.size(); i++) {
                                            // Each non-null entry whose lRoomId equals the current
                                            // room id triggers showCountdown with its lCount. For
                                            // counts room 5 → 10 and room 9 → 42 while in room 9,
                                            // the view receives 42. Several matching entries call
                                            // the view once each, in list order.
                                            if (response.vCounts.get(i) != null && response.vCounts.get(i).lRoomId == LivingRoomManager.getInstance().getRoomId())
                                                getView().showCountdown(response.vCounts.get(i).lCount);
                                        }

                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() != null) {
                                        // Errors close the lottery dialog without showing any
                                        // message.
                                        getView().dismissLotteryDialog();
                                    }
                                }
                            }));
        }
    }
}
