/*
 * Removes a set of users from a message group through the message-center model and tells the
 * attached view the outcome. Unlike the sibling presenters, both outcomes reach the same view
 * callback: a response object on success and null on any failure, so the view must handle a null
 * argument.
 */
package com.dallevex.nimo.imessage.ui.presenter.impl;

import com.dallevex.nimo.imessage.ui.presenter.AbsMessageGroupMemberRemovePresenter;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @Description 移除群成员
 */
public class MessageGroupMemberRemovePresenterImpl extends AbsMessageGroupMemberRemovePresenter {

    private IMessageCenterModel model = new MessageCenterModelImpl();

    @Override
    public void removeMembers(long groupId, ArrayList<Long> removeUserList) {
        // The list is passed to the model as given; an empty list is not screened out here.
        addDisposable(model.removeMsgGroupMembers(groupId, removeUserList)
                .subscribe(new Consumer<RemoveMsgGroupMemberRsp>() {
                    @Override
                    public void accept(RemoveMsgGroupMemberRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onRemoveMsgGroupMemberResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 请求失败：以 null 告知界面，成员未被移除
                        if (getView() != null) {
                            getView().onRemoveMsgGroupMemberResult(null);
                        }
                    }
                }));
    }
}
