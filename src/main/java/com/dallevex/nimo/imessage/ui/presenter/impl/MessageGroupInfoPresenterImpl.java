/*
 * Backs a group-info screen with three independent requests through the message-center model:
 * loading the group's details, loading its member list, and leaving the group. Each method
 * subscribes, registers the subscription with addDisposable, and forwards the reply to the view
 * only if one is still attached. The methods share no state beyond the model field.
 */
package com.dallevex.nimo.imessage.ui.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.imessage.ui.presenter.AbsMessageGroupInfoPresenter;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

/**
 * @Description 群信息
 */
public class MessageGroupInfoPresenterImpl extends AbsMessageGroupInfoPresenter {

    private IMessageCenterModel model = new MessageCenterModelImpl();

    @Override
    public void fetchGroupInfo(long groupId) {
        // No error consumer is given, so a failed load never reaches the view.
        addDisposable(model.getMsgGroupInfo2(groupId)
                .subscribe(new Consumer<GetMsgGroupInfoRsp>() {
                    @Override
                    public void accept(GetMsgGroupInfoRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onGetMsgGroupInfoResult(result);
                        }
                    }
                }));
    }

    @Override
    public void muteGroup(long groupId) {
        // Although it is named for muting, this method only requests the group's member list and
        // hands it to onGetMsgGroupMemberInfoListResult.
        addDisposable(model.getMsgGroupMembers(groupId)
                .subscribe(new Consumer<GetMsgGroupMemberInfoListRsp>() {
                    @Override
                    public void accept(GetMsgGroupMemberInfoListRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onGetMsgGroupMemberInfoListResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error code 811 shows a toast; any other failure is silently dropped.
                        if (ErrorCode.fromThrowable(throwable) == 811) {
                            ToastUtil.showShortResource2(R.string.groupchat_notice_removed_self);
                        }
                    }
                }));
    }

    @Override
    public void deleteGroup(long groupId) {
        // Leaving the group reports only success to the view, because no error consumer is passed.
        addDisposable(model.exitMsgGroup2(groupId)
                .subscribe(new Consumer<ExitMsgGroupRsp>() {
                    @Override
                    public void accept(ExitMsgGroupRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onExitMsgGroupResult(result);
                        }
                    }
                }));
    }
}
