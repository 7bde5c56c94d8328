/*
 * Drives the anchor detail card. It loads the anchor's profile and follow relation together, sends
 * follow and unfollow requests through LivingRoomUtil, and fetches report reasons, badges and
 * royal level, passing each result to the attached card view. Every subscription is handed to
 * addDisposable, so the base presenter holds it. Each load or send method except
 * postRelationStatus returns without work when no view is attached. postRelationStatus does not
 * update the view; it posts a RelationStatusAndCountEvent on the event bus instead.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NimoAnchorDetailPresenterImpl extends AbsBasePresenter<INimoLivingShowAnchorDetailCardView> {

    private static String logTag = "NimoAnchorDetailPresenterImpl";

    /**
     * One model instance serves the profile, report reason, badge and royal-level requests; the
     * relation lookup goes through FollowMgr instead.
     */
    private final ILivingShowAnchorDetailModel anchorDetailModel = new LivingShowAnchorModelImpl();

    public void follow(final long anchorId, final long userId, final long roomId, final String from) {
        // Captured once, so the callback updates this view instance rather than whatever getView()
        // returns later.
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (null != view) {
            addDisposable(LivingRoomUtil.followAnchor(anchorId, userId, roomId, from, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // A successful result goes whole to showFollowResult; otherwise only its
                    // response code is passed, to showFollowerCount.
                    if (result.isSuccess()) {
                        view.showFollowResult(result);
                    } else {
                        view.showFollowerCount(result.getResponseCode());
                    }
                }
            }));
        }
    }

    public void followFromShare(final long anchorId, final long userId, final String from) {
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (null != view) {
            // Sends an unfollow request; unlike follow, no room id is passed.
            addDisposable(LivingRoomUtil.unfollowAnchor(anchorId, userId, from, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // A successful result goes to showUnfollowResult; any other outcome calls
                    // showFollowLoading.
                    if (result.isSuccess()) {
                        view.showUnfollowResult(result);
                    } else {
                        view.showFollowLoading();
                    }
                }
            }));
        }
    }

    /**
     * 同时加载主播资料和关注关系
     */
    public void loadAnchorDetail(long bindId) {
        // Shows loading, then waits for both the profile and the relation response, so the card is
        // drawn once with both parts.
        if (null != getView()) {
            getView().showLoading();
            // zip combines the first item of each source; if either request fails, the zipped
            // stream fails and the error consumer below runs.
            final Observable<LivingShowAnchorDetailInfoBean> beanObservable = Observable.zip(fetchUserPageInfo(bindId),
                    fetchRelationOption(bindId),
                    new BiFunction<UserPageUserInfoRsp, RelationOptionResponse, LivingShowAnchorDetailInfoBean>() {
                        @Override
                        public LivingShowAnchorDetailInfoBean apply(UserPageUserInfoRsp userPageUserInfoRsp, RelationOptionResponse relationOptionResponses) throws Exception {
                            // Both responses must carry code 200. Otherwise the zipper returns
                            // null, which RxJava 2 turns into an error, so the view gets
                            // hideLoading and an empty error message instead of a detail call.
                            if (200 == userPageUserInfoRsp.getCode() && 200 == relationOptionResponses.getCode()) {
                                LivingShowAnchorDetailInfoBean bean = new LivingShowAnchorDetailInfoBean();
                                // A missing data part is skipped rather than failing, so the bean
                                // can hold just one of the two parts, or neither.
                                if (userPageUserInfoRsp.getData() != null) {
                                    bean.setUserPageUserInfoBean(userPageUserInfoRsp.getData());
                                }

                                if (relationOptionResponses.data != null) {
                                    bean.setFollowOptionBean(relationOptionResponses.data);
                                }

                                return bean;
                            } else {
                                return null;
                            }
                        }
                    });
            // Both requests run on the io scheduler, and results come back on the Android main
            // thread, where the view can be touched.
            addDisposable(beanObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LivingShowAnchorDetailInfoBean>() {
                                   @Override
                                   public void accept(final LivingShowAnchorDetailInfoBean bean) throws Exception {
                                       // Checked again because the view may detach while the
                                       // requests are in flight.
                                       if (getView() != null) {
                                           getView().hideLoading();
                                           getView().showAnchorDetail(bean);
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Loading is hidden on failure too, so the spinner does not
                                    // stay up.
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        getView().showErrorMessage("");
                                    }

                                }
                            }));
        }
    }

    public void postRelationStatus(long bindId) {
        // No schedulers are set here, so the work runs on whatever threads FollowMgr's observable
        // uses.
        addDisposable(fetchRelationOption(bindId).subscribe(new Consumer<RelationOptionResponse>() {
            @Override
            public void accept(RelationOptionResponse relationOptionResponse) throws Exception {
                // Posts only while a view is attached and the code is 200; the event carries the
                // follow count and relationship from the response data.
                if (getView() != null && relationOptionResponse.code == 200) {
                    EventBusManager.post(new RelationStatusAndCountEvent(relationOptionResponse.data.followCount, relationOptionResponse.data.relationship));
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are dropped, so no event is posted and nothing is shown.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    public void loadReportReasons(ReportReasonRequest reportReasonRequest) {
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (null != view) {
            // Reasons come from getReportReason4 on the detail model.
            addDisposable(anchorDetailModel.getReportReason4(reportReasonRequest)
                    .subscribe(new Consumer<ReasonResponse>() {
                        @Override
                        public void accept(ReasonResponse reasonResponse) throws Exception {
                            // Reasons are shown only for code "200" with at least one entry; any
                            // other response calls hideFollowLoading.
                            if (reasonResponse.getCode().equals("200") && reasonResponse != null && reasonResponse.getData() != null && reasonResponse.getData().getReportReason() != null && reasonResponse.getData().getReportReason().size() > 0) {
                                view.showReportReasons(reasonResponse.getData().getReportReason());
                            } else {
                                view.hideFollowLoading();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On error the loading state is also cleared, then a toast shows the
                            // message with "onError" appended, e.g. "timeout" becomes
                            // "timeoutonError".
                            view.hideFollowLoading();
                            ToastUtil.showShort(throwable.getMessage() + "onError");
                        }
                    }));
        }
    }


    /**
     * 获取anchor的基本信息数据
     */
    private Observable<UserPageUserInfoRsp> fetchUserPageInfo(long bindId) {
        // Profile half of the zip in loadAnchorDetail.
        return anchorDetailModel.getUserPageUserInfo(bindId);
    }

    /**
     * 获取anchor以及当前用户的关注关系
     */
    public Observable<RelationOptionResponse> fetchRelationOption(long bindId) {
        // Shared by loadAnchorDetail, as the relation half of its zip, and by postRelationStatus.
        return FollowMgr.getRelationShipAndFanCount2(bindId);
    }

    public void loadUserBadges(long uid) {
        final INimoLivingShowAnchorDetailCardView detailView = getView();
        if (detailView == null) {
            return;
        }

        // The badge response goes to the captured view as is, with no code check.
        addDisposable(anchorDetailModel.getUserBadgeInfo2(uid)
            .subscribe(new Consumer<UserBadgeInfoRsp>() {
                @Override
                public void accept(UserBadgeInfoRsp rsp) throws Exception {
                    if (detailView != null) {
                        detailView.showUserBadge(rsp);
                    }
                }
            }));
    }

    public void loadRoyalLevel(long uid) {
        final INimoLivingShowAnchorDetailCardView view = getView();
        if (null == view) {
            return;
        }

        // Like the badges, the royal-level response is passed on without a code check.
        addDisposable(anchorDetailModel.getUserRoyalLevel2(uid).subscribe(new Consumer<UserRoyalLevelRsp>() {
            @Override
            public void accept(UserRoyalLevelRsp rsp) throws Exception {
                view.showRoyalLevel(rsp);
            }
        }));
    }
}
