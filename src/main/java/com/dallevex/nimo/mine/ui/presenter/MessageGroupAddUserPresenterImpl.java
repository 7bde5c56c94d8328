/*
 * Invites a list of users into a message group and passes the server response to the view if one
 * is attached. Failures never reach the view; error code 814 is the only one that gives feedback,
 * a short toast.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupAddUserPresenterImpl extends AbsMessageGroupAddUserPresenter {
    private IMessageCenterModel model;
    public MessageGroupAddUserPresenterImpl() {
        model = new MessageCenterModelImpl();
    }

    @Override
    public void addUsers(long groupId, ArrayList<Long> userIds) {
        // The request starts without a view check; only the success callback checks.
        addDisposable(model.inviteUsersToMsgGroup(groupId, userIds)
                .subscribe(new Consumer<InviteUserJoinMsgGroupRsp>() {
                    @Override
                    public void accept(InviteUserJoinMsgGroupRsp inviteUserJoinMsgGroupRsp) throws Exception {
                        if(getView()!=null){
                            // The whole response is handed over, and the view reads the result
                            // from it.
                            getView().onInviteUsersResult(inviteUserJoinMsgGroupRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        // Only code 814 shows a toast. Every other error code is ignored without
                        // feedback.
                        switch (errorCode){
                            case 814:
                                ToastUtil.showShort(R.string.invite_join_group_max_user_tip);
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }
}
