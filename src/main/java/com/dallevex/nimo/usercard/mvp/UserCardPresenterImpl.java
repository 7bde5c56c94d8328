/*
 * Runs follow, unfollow and relation-status requests for a user card and hands each outcome to the
 * attached IUserCardView or, for the status, to the event bus. Every subscription is passed to
 * addDisposable from the base presenter. The two follow-style methods read the view once when
 * called and send nothing if none is attached, while fetchRelationStatus checks for a view only
 * when the response arrives.
 */
package com.dallevex.nimo.usercard.mvp;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class UserCardPresenterImpl extends AbsBasePresenter<IUserCardView> {

    private static String TAG = "NimoAnchorDetailPresenterImpl";

    private final ILivingShowAnchorDetailModel anchorDetailModel;

    public UserCardPresenterImpl() {
        super();
        anchorDetailModel = new LivingShowAnchorModelImpl();
    }

    /**
     * Follows aid in roomId through LivingRoomUtil, then reports success with the whole result, or
     * failure with its response code. The callback uses the view captured at call time, not a
     * fresh getView().
     */
    public void loadUserCard(long aid, long roomId) {
        final IUserCardView view = getView();
        if (view != null) {
            addDisposable(LivingRoomUtil.followAnchorWithReport(aid,roomId, LivingRoomUtil.ContentType.LIVE,LivingRoomManager.getInstance().getNormalizedRoomSource(), new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult response) throws Exception {
                    if (response.isSuccess()) {
                        view.onFollowSuccess(response);
                    } else {
                        view.onFollowFailed(response.getResponseCode());
                    }
                }
            }));
        }

    }

    /**
     * Unfollows aid through LivingRoomUtil, with no room id, and maps the result to
     * onRelationSuccess or onRelationFailed; a failure carries no code.
     */
    public void loadUserCardInfo(long aid) {
        final IUserCardView view = getView();
        if (view != null) {
            addDisposable(LivingRoomUtil.unfollowAnchorWithReport(aid, LivingRoomUtil.ContentType.LIVE, LivingRoomManager.getInstance().getNormalizedRoomSource(), new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult response) throws Exception {
                    if (response.isSuccess()) {
                        view.onRelationSuccess(response);
                    } else {
                        view.onRelationFailed();
                    }
                }
            }));
        }

    }

    /**
     * Fetches the follow count and relationship for aid and posts them as a
     * RelationStatusAndCountEvent only for code 200 while a view is attached. Other codes and
     * errors are dropped. The error consumer is still needed, because RxJava reports a
     * subscription without one as OnErrorNotImplementedException.
     */
    public void fetchRelationStatus(long aid) {
        addDisposable(requestRelationOption(aid).subscribe(new Consumer<RelationOptionResponse>() {
            @Override
            public void accept(RelationOptionResponse response) throws Exception {
                if (getView() == null) {
                    return;
                }

                if (response.code == 200) {
                    EventBusManager.postIfSubscribed(new RelationStatusAndCountEvent(response.data.followCount, response.data.relationship));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 请求失败时不做处理
            }
        }));
    }

    /**
     * Public, so the raw relation response can also be subscribed to directly; fetchRelationStatus
     * builds on it.
     */
    public Observable<RelationOptionResponse> requestRelationOption(long targetUid) {
        return anchorDetailModel.getAnchorDetailInfo(targetUid);
    }


}
