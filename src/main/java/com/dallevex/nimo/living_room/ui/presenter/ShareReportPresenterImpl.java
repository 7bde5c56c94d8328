/*
 * Backs the share-and-report view. reportShareResult follows the anchor and reportShareClick
 * unfollows it, both through LivingRoomUtil. On success, each one sets LivingRoomManager's
 * followed property and posts a LivingFollowStatusEvent. reportShareRecord sends a share record
 * through the share model, with the request path chosen by an A/B switch.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomShareReportModelImpl;
import com.calnorel.wup.nimobase.ReportShareReq;

import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

public class ShareReportPresenterImpl extends AbsShareReportPresenter {

    /**
     * Serves only the share record request.
     */
    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();

    @Override
    public void reportShareResult(final long roomId, long presenterId, long reportId) {
        if (getView() != null) {
            // A follow made tells the room's pages (the title bar shows it, the fan count grows),
            // as a follow on the login's return does. The view is checked again because the
            // callback may arrive after detach.
            addDisposable(LivingRoomUtil.followAnchor(roomId, presenterId, reportId, LivingRoomManager.getInstance().getRoomSource(), new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // Only a successful follow sets the flag and posts the event; the view's
                    // success call runs either way.
                    if (result.isSuccess()) {
                        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(true);
                        EventBusManager.post(new LivingFollowStatusEvent(true, roomId, result.getRelationShip()));
                    }
                    if(getView() != null) {
                        getView().showShareReportSuccess();
                    }
                }
            }));
        }
    }

    @Override
    public void reportShareClick(final long roomId, long presenterId) {
        if(getView() != null) {
            // The unfollow is sent with an empty from value.
            addDisposable(LivingRoomUtil.unfollowAnchor(roomId, presenterId, "", new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    // A successful unfollow clears the flag and posts an event without a
                    // relationship. Loading is hidden whatever the outcome, if a view is still
                    // attached.
                    if (result.isSuccess()) {
                        LivingRoomManager.getInstance().getFollowedProperty().setPropertiesValue(false);
                        EventBusManager.post(new LivingFollowStatusEvent(false, roomId));
                    }
                    if(getView() != null) {
                        getView().hideShareReportLoading();
                    }
                }
            }));
        }
    }

    @Override
    public void reportShareRecord(ReportShareReq req) {
        final ILivingShareReportView view = getView();
        if(view != null) {
            // The second argument is true only when the gray-release switch is on.
            addDisposable(shareReportModel.reportShare(req, isSignalGrayReleaseEnabled())
            .subscribe(new Consumer<TafNoReturnRsp>() {
                @Override
                public void accept(TafNoReturnRsp rsp) throws Exception {
                    // The raw response goes to the view, with no code check.
                    view.showShareReportResult(rsp);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The throwable is turned into an ErrorCode before the view sees it.
                    view.showShareReportError(ErrorCode.fromThrowable(throwable));
                }
            }));
        }
    }

    private boolean isSignalGrayReleaseEnabled(){
        // Only the value 1 enables it; any other value, such as 0, leaves it off.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }
}
