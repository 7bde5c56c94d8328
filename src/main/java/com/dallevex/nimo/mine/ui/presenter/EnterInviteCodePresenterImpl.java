/*
 * Handles two invite-code flows. bindInviteCode submits a code and reports either a reward or one
 * of a few bind failures to the view. verifyInviteCode checks an anchor invite code, stores the
 * returned draw page in AnchorInviteSwitchManager.superLotteryUrl and records a tracking event for
 * success or failure. The requesting flag makes verifyInviteCode drop calls while an earlier check
 * is pending, and both of its callbacks reset the flag. All subscriptions are registered through
 * addDisposable.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;
import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;
import com.dallevex.nimo.repository.mine.model.IEnterInviteCodeModel;
import com.dallevex.nimo.repository.mine.model.impl.EnterInviteCodeModelImpl;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EnterInviteCodePresenterImpl extends AbsEnterInviteCodePresenter {
    private IEnterInviteCodeModel model;
    // true while no anchor invite code request is in flight
    private boolean requesting = true;

    public EnterInviteCodePresenterImpl() {
        model = new EnterInviteCodeModelImpl();
    }

    @Override
    public void bindInviteCode(String code) {
        IEnterInviteCodeView view = getView();
        if (view != null) {
            // A final copy of the view, so the anonymous callbacks can refer to it.
            final IEnterInviteCodeView finalView = view;
            addDisposable(model.submitInviteCode(code).subscribe(new Consumer<InviteCodeResponse>(){
                @Override
                public void accept(InviteCodeResponse inviteCodeResponse) throws Exception {
                    // A reward is shown only when the code is 200, data is present and the award
                    // stage is exactly 1. User info is refreshed before the view is told.
                    if (inviteCodeResponse.code == 200
                            && inviteCodeResponse.getData() !=null
                            && inviteCodeResponse.getData().getAwardStage()==1){
                        LogUtil.log("EnterInviteCodePresenterImpl","inviteCodeResponse.code == 200");
                        UserMgr.getInstance().refreshUserInfo();
                        finalView.onRewardStatus(true, inviteCodeResponse.getData().getIntegral());
                    }else if (inviteCodeResponse.code == 10419 || inviteCodeResponse.code == 10407 || inviteCodeResponse.code == 10429) {
                        finalView.onBindResult(inviteCodeResponse.code,"error",false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // ErrorCode.fromThrowable turns the failure into the numeric code passed to
                    // the view.
                    finalView.onBindResult(ErrorCode.fromThrowable(throwable),"error",false);
                }
            }));
        }
    }

    @Override
    public void verifyInviteCode(String code) {
        // While a check is pending the flag is false, so repeat calls return here without sending
        // a second request.
        if (!requesting) {
            return;
        }
        // Cleared before the request starts, so taps that arrive before a callback runs are
        // ignored.
        requesting = false;
        final IEnterInviteCodeView view = getView();
        if (view != null) {
            addDisposable(model.checkAnchorInviteCode(code).subscribe(new Consumer<AnchorInviteCodeRsp>() {
                @Override
                public void accept(AnchorInviteCodeRsp anchorInviteCodeRsp) throws Exception {
                    // A 200 response whose draw page is an empty string counts as a failure and
                    // takes the else branch.
                    if (anchorInviteCodeRsp.getCode() == 200
                            && anchorInviteCodeRsp.getData() != null
                            && !anchorInviteCodeRsp.getData().getSuperDrawPage().equals("")) {
                        // The draw page is stored on the static field of AnchorInviteSwitchManager
                        // before the view is notified.
                        AnchorInviteSwitchManager.superLotteryUrl = anchorInviteCodeRsp.getData().getSuperDrawPage();
                        view.showInviteError();
                        trackResult("success");
                    } else{
                        // Failure is reported with code 1 and the same "error" text that the bind
                        // path uses.
                        view.onBindResult(1,"error",false);
                        trackResult("fail");

                    }
                    // Reset after either branch so the next verifyInviteCode call can send a
                    // request.
                    requesting = true;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.onBindResult(ErrorCode.fromThrowable(throwable), "error", false);
                    trackResult("fail");
                    // The error path also resets the flag; otherwise one failed request would
                    // block every later check.
                    requesting = true;

                }
            }));
        }
    }

    /**
     * Sends the "streamer_invite_codepage_click" event with a single "result" entry, either
     * "success" or "fail".
     */
    private void trackResult(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("result", result);
        DataTrackerManager.getInstance().onEvent("streamer_invite_codepage_click", params);
    }
}
