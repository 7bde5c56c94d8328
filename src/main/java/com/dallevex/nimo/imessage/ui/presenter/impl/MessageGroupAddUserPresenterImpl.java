/*
 * Invites a list of users into an existing message group through the message-center model and
 * passes the server reply to the attached view. The request runs as an RxJava stream, and its
 * subscription is registered through addDisposable from the base presenter.
 */
package com.dallevex.nimo.imessage.ui.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.imessage.ui.presenter.AbsMessageGroupAddUserPresenter;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @Description 新增群成员
 */
public class MessageGroupAddUserPresenterImpl extends AbsMessageGroupAddUserPresenter {

    /**
     * Each presenter instance builds its own model, so no model is shared with or injected from
     * other presenters.
     */
    private IMessageCenterModel model = new MessageCenterModelImpl();

    @Override
    public void addMembers(long groupId, ArrayList<Long> groupMemberList) {
        addDisposable(model.inviteUsersToMsgGroup(groupId, groupMemberList)
                .subscribe(new Consumer<InviteUserJoinMsgGroupRsp>() {
                    @Override
                    public void accept(InviteUserJoinMsgGroupRsp result) throws Exception {
                        // The view is checked inside the callback because the reply arrives later,
                        // and the view may have been detached by then.
                        if (getView() != null) {
                            getView().onInviteUserJoinResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only error code 814 shows a toast; any other failure is dropped, and the
                        // view is not told.
                        if (ErrorCode.fromThrowable(throwable) == 814) {
                            ToastUtil.showShortResource2(R.string.manager_addfail_text);
                        }
                    }
                }));
    }

}
