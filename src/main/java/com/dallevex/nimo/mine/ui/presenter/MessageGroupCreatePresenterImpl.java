/*
 * Creates a message group or updates a group's name and notice, passing each server response to
 * the view when one is attached. Requests start whether or not a view exists. A createGroup
 * failure surfaces only as a toast for error code 813, and updateGroupInfo handles success only.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.functions.Consumer;

public class MessageGroupCreatePresenterImpl extends AbsMessageGroupCreatePresenter {
    private IMessageCenterModel model;
    public MessageGroupCreatePresenterImpl() {
        model = new MessageCenterModelImpl();
    }

    @Override
    public void createGroup(String groupName, String groupNotice) {
        // The request starts without a view check; the success callback checks before using the
        // view.
        addDisposable(model.createMsgGroup2(groupName, groupNotice)
                .subscribe(new Consumer<CreateMsgGroupRsp>() {
                    @Override
                    public void accept(CreateMsgGroupRsp createMsgGroupRsp) throws Exception {
                        if(getView() != null){
                            getView().onGroupCreated(createMsgGroupRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        // Only code 813 shows a toast. Other failures give no feedback.
                        switch (errorCode){
                            case 813:
                                ToastUtil.showShort(R.string.create_group_max_user_reached);
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    @Override
    public void updateGroupInfo(long groupId, String groupName, String groupNotice) {
        // Sends the group id with the new name and notice. The response goes unchanged to
        // onGroupInfoUpdated.
        addDisposable(model.updateMsgGroupInfo2(groupId, groupName, groupNotice, 0)
                .subscribe(new Consumer<UpdateMsgGroupInfoRsp>() {
                    @Override
                    public void accept(UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp) throws Exception {
                        if(getView() != null){
                            getView().onGroupInfoUpdated(updateMsgGroupInfoRsp);
                        }
                    }
                }));
    }
}
