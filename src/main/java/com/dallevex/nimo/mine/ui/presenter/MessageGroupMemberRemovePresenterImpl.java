/*
 * Removes the given users from a message group and forwards the server response to the view if one
 * is still attached; only the success path is handled.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MessageGroupMemberRemovePresenterImpl extends AbsMessageGroupMemberRemovePresenter {
    private IMessageCenterModel model;
    public MessageGroupMemberRemovePresenterImpl() {
        model = new MessageCenterModelImpl();
    }

    @Override
    public void removeMembers(long groupId, ArrayList<Long> userIds) {
        // The request starts without a view check, and the user id list goes to the model as
        // given.
        addDisposable(model.removeMsgGroupMembers(groupId, userIds)
                .subscribe(new Consumer<RemoveMsgGroupMemberRsp>() {
                    @Override
                    public void accept(RemoveMsgGroupMemberRsp removeMsgGroupMemberRsp) throws Exception {
                        if(getView() != null){
                            // The whole response is handed over, and the view reads the result
                            // from it.
                            getView().onMemberRemoved(removeMsgGroupMemberRsp);
                        }
                    }
                }));
    }
}
