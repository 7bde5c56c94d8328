/*
 * Forwards a group-info edit (id, name, description, join type) to the message center model.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl

class MessageCenterViewModel : BaseViewModel() {

    private val messageCenterModel:IMessageCenterModel = MessageCenterModelImpl()

    /**
     * 修改群信息
     */
    fun updateMsgGroupInfo(groupId: Long, groupName: String, groupDesc: String, joinGroupType: Int) {
        // Both callbacks are empty, so success and failure leave no trace in this ViewModel.
        messageCenterModel.updateMsgGroupInfo2(groupId,groupName,groupDesc,joinGroupType).subscribeWithCallbacks({

            }, {

            })
    }
}
