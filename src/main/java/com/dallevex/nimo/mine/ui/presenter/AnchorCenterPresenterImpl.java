/*
 * Fetches anchor-center data through IAnchorCenterModel and ISubscribeModel and pushes the results
 * into IAnchorCenterView. Each public method builds an RxJava request, subscribes with a success
 * consumer and an error consumer, and registers the subscription with addDisposable. Four of the
 * five methods read the view once at entry, skip the request when it is null, and then use that
 * captured reference in their callbacks; loadAnchorInfo instead re-reads getView() inside its
 * callback. refreshData also posts a JumpToLivingRoomEvent on the event bus in addition to
 * updating the view.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.event.JumpToLivingRoomEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.mine.bean.AnchorItemBean;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorCenterModelImpl;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class AnchorCenterPresenterImpl extends AbsAnchorCenterPresenter {

    /**
     * Created with the presenter and reused for every anchor-center request it sends.
     */
    private IAnchorCenterModel anchorCenterModel = new AnchorCenterModelImpl();
    /**
     * Used only by loadAnchorInfo to send a subscribe request.
     */
    private ISubscribeModel subscribeModel = new SubscribeModelImpl() ;
    /**
     * Requests the anchor item list. Only a non-null bean with a non-null inner list reaches
     * showCenterItems; failures are only logged, so the view receives nothing on error.
     */
    @Override
    public void loadAnchorCenter(){
        final IAnchorCenterView view = (IAnchorCenterView) getView();
        if (null != view){
            addDisposable(anchorCenterModel.getAnchorItem()
                    .subscribe(new Consumer<AnchorItemBean>() {
                        @Override
                        public void accept(AnchorItemBean centerList) throws Exception {
                            if (null != centerList && null != centerList.getAnchorItemBeanList()){
                                view.showCenterItems(centerList.getAnchorItemBeanList());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.d("AnchorCenterPresenterImpl", "getAnchorItem==>ERROR");
                        }
                    }));
        }
    }

    /**
     * Looks up the current user's live-room record in the app language. On code 200 with data, the
     * record's room id and anchor id are posted as a JumpToLivingRoomEvent and passed to
     * onPeriodLoaded with true; any other code produces no view call.
     */
    @Override
    public void refreshData() {

        final IAnchorCenterView view = (IAnchorCenterView)getView();
        if(null != view){
            long uid = UserMgr.getInstance().getUserId();
            String lang = LanguageUtil.getAppLanguage();
            addDisposable(anchorCenterModel.getLiveRoomRecord(uid, lang)
                    .subscribe(new Consumer<LiveRoomRecordResponse>() {
                        @Override
                        public void accept(LiveRoomRecordResponse response) throws Exception {
                            if(response.code == 200 && response.data != null) {

                                long anchorId = response.data.anchorId;
                                long roomId = response.data.id;
                                // The event is posted before the view callback runs, so bus
                                // subscribers get the ids even if onPeriodLoaded throws.
                                EventBusManager.post(new JumpToLivingRoomEvent(roomId, anchorId));
                                view.onPeriodLoaded(roomId, anchorId, true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are mapped to an ErrorCode and reported with the message and
                            // false, the flag position that the success path fills with true.
                            view.onOperationResult(ErrorCode.fromThrowable(throwable), throwable.getMessage(), false);
                        }
                    }));
        }
    }

    /**
     * Fetches the anchor level detail for the user id built by RepositoryUtil and shows it when it
     * is non-null; errors are only logged.
     */
    @Override
    public void fetchRecruitStatus() {
        final IAnchorCenterView view = (IAnchorCenterView) getView();
        if(null != view) {
            boolean isRelease = ABTestManager.getInstance().getSwitchValue( "taf_signal_gray_release") == 1;
            UserId userId = RepositoryUtil.buildUserId() ;
            addDisposable(anchorCenterModel.getAnchorLevelDetail(userId)
                    .subscribe(new Consumer<AnchorLevelDetailData>() {
                        @Override
                        public void accept(AnchorLevelDetailData anchorLevelDetailData) throws Exception {
                        if (anchorLevelDetailData != null) {
                            view.showLevelDetail(anchorLevelDetailData);
                        }
                     }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.d("AnchorLevelPresenterImpl", "getAnchorLevelDetail==>ERROR");
                        }
                    }));
        }
    }

    /**
     * Asks the model whether the union account in the request is signed. The contract is shown
     * only when the code is 200, data is present and the guild id is exactly 100001; for example,
     * code 200 with guild id 100002 goes to showDataError, and so does any thrown error.
     */
    @Override
    public void checkUnionAccount(CheckUnionAccountRequest request) {
        final IAnchorCenterView view = (IAnchorCenterView) getView();
        if(null != view) {
            addDisposable(anchorCenterModel.checkUnionAccountSign(request)
                    .subscribe(new Consumer<UserSignContractInfoRsp>() {
                        @Override
                        public void accept(UserSignContractInfoRsp sign) throws Exception {
                            if (sign.code == 200 && sign.data != null && sign.data.getGuildId() == 100001) {
                                view.showSignContract(sign.data);
                            } else {
                                view.showDataError();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showDataError();
                        }
                    }));
        }
    }

    /**
     * Sends without checking for a view first. It builds a SubscribeRequest carrying only the
     * anchor id and passes the whole response to showSubscribeStatus if a view is attached when
     * the response arrives.
     */
    @Override
    public void loadAnchorInfo(long anchorId) {
        SubscribeRequest request = new SubscribeRequest() ;
        request.setAnchorId(anchorId);
        addDisposable(subscribeModel.sendSubscribe(request)
                .subscribe(new Consumer<SubscribeStatusResponse>() {
                    @Override
                    public void accept(SubscribeStatusResponse subscribeStatusResponse) throws Exception {
                        // The view is read again here because it may have detached while the
                        // request was in flight.
                        if (getView() != null) {
                            getView().showSubscribeStatus(subscribeStatusResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("AnchorCenterPresenterImpl", "sendSubscribe==>ERROR");
                    }
                }));
    }
}
