/*
 * Creates a new message group, or edits an existing group's name and brief, through the
 * message-center model and passes each server reply to the attached view. The two createGroup
 * overloads differ only by the leading group id: without it a group is created, and with it the
 * group's info is updated.
 */
package com.dallevex.nimo.imessage.ui.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.imessage.ui.presenter.AbsMessageGroupCreatePresenter;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

/**
 * @Description 新建群
 */
public class MessageGroupCreatePresenterImpl extends AbsMessageGroupCreatePresenter {

    private IMessageCenterModel model = new MessageCenterModelImpl();

    @Override
    public void createGroup(String name, String brief) {
        addDisposable(model.createMsgGroup2(name, brief)
                .subscribe(new Consumer<CreateMsgGroupRsp>() {
                    @Override
                    public void accept(CreateMsgGroupRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onCreateMsgGroupResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only error code 813 triggers a toast; other creation failures reach no
                        // callback on the view.
                        if (ErrorCode.fromThrowable(throwable) == 813) {
                            ToastUtil.showShortResource2(R.string.common_message_cantcreatemore);
                        }
                    }
                }));
    }

    @Override
    public void createGroup(long groupId, String name, String brief) {
        // This overload updates rather than creates, sending a fixed 0 as the fourth argument;
        // with no error consumer given, the view only ever hears of success.
        addDisposable(model.updateMsgGroupInfo2(groupId, name, brief, 0)
                .subscribe(new Consumer<UpdateMsgGroupInfoRsp>() {
                    @Override
                    public void accept(UpdateMsgGroupInfoRsp result) throws Exception {
                        if (getView() != null) {
                            getView().onUpdateMsgGroupInfoResult(result);
                        }
                    }
                }));
    }
}
