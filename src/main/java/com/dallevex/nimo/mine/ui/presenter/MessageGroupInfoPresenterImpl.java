/*
 * Loads a message group's info and member list, and lets the user leave the group. Each action
 * makes its own model call, and the response goes unchanged to the matching view method. Requests
 * start whether or not a view is attached, and each success callback checks for the view before
 * using it. Only loadGroupMembers handles failure, with a toast for error code 811.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupInfoPresenterImpl extends AbsMessageGroupInfoPresenter {
    private IMessageCenterModel model;
    public MessageGroupInfoPresenterImpl() {
        model = new MessageCenterModelImpl();
    }

    @Override
    public void loadGroupInfo(long groupId) {
        // Only the success path is handled: the whole info response is handed to showGroupInfo.
        addDisposable(model.getMsgGroupInfo2(groupId)
                .subscribe(new Consumer<GetMsgGroupInfoRsp>() {
                    @Override
                    public void accept(GetMsgGroupInfoRsp getMsgGroupInfoRsp) throws Exception {
                        if (getView() != null) {
                            getView().showGroupInfo(getMsgGroupInfoRsp);
                        }
                    }
                }));
    }

    @Override
    public void loadGroupMembers(long groupId) {
        // The member list response is passed on whole; the view reads the members from it.
        addDisposable(model.getMsgGroupMembers(groupId)
                .subscribe(new Consumer<GetMsgGroupMemberInfoListRsp>() {
                    @Override
                    public void accept(GetMsgGroupMemberInfoListRsp getMsgGroupMemberInfoListRsp) throws Exception {
                        if (getView() != null) {
                            getView().showGroupMembers(getMsgGroupMemberInfoListRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        switch (errorCode){
                            // Code 811 shows a toast. Every other failure code is ignored.
                            case 811:
                                ToastUtil.showShort(R.string.get_group_user_failed);
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    @Override
    public void exitGroup(long groupId) {
        // Leaves the group. onGroupExited receives the raw response and decides what follows.
        addDisposable(model.exitMsgGroup2(groupId)
                .subscribe(new Consumer<ExitMsgGroupRsp>() {
                    @Override
                    public void accept(ExitMsgGroupRsp exitMsgGroupRsp) throws Exception {
                        if(getView() != null){
                            getView().onGroupExited(exitMsgGroupRsp);
                        }
                    }
                }));
    }
}
