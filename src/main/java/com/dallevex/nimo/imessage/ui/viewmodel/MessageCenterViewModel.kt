/*
 * Sends an edit of one message group's name, description and join type to the message-center
 * model. Both callbacks are empty, so callers see no outcome.
 */
package com.dallevex.nimo.imessage.ui.viewmodel

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl

class MessageCenterViewModel : BaseViewModel() {
    private val messageCenterModel: IMessageCenterModel = MessageCenterModelImpl()

    fun updateMsgGroupInfo(groupId: Long, groupName: String, groupDesc: String, joinGroupType: Int) {

        messageCenterModel.updateMsgGroupInfo2(groupId, groupName, groupDesc, joinGroupType).subscribeWithCallbacks(

            callback = { response ->  },

            errorCallback = { }
        )

    }

}
