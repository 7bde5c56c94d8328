/*
 * Loads the user's recent message sessions as contact rows and sends shared content to the
 * contacts the user picked. loadRecentContacts asks ShareModel for recent contacts, turns the
 * response into an ArrayList of ContactUser and posts it to contactsLiveData, or posts null on
 * error. shareToContacts serializes a MsgCommType into a Jce stream and batch-sends it. When the
 * response has iCode 0 it shows a success toast, sends any typed text to the same ids and posts
 * true to shareSuccess. Every subscription goes into disposables, which onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.taf.jce.JceOutputStream
import com.dallevex.nimo.R
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl
import com.dallevex.nimo.repository.share.model.ShareModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.msgcenterstruct.MsgCommType
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import com.calnorel.wup.nimobase.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable

class ShareRecentViewModel : ViewModel() {

    companion object {

        const val TAG = "ShareIMViewModel"
    }

    private var shareModel: ShareModel = ShareModel()

    val disposables = CompositeDisposable()
    val contactsLiveData = MutableLiveData<ArrayList<ContactUser>>()
    private val messageCenterModel: IMessageCenterModel = MessageCenterModelImpl()
    val shareSuccess = MutableLiveData<Boolean>()

    fun loadRecentContacts() {
        // No scheduler is set here, so callbacks run on whatever thread the model's observable
        // uses; postValue may be called off the main thread.
        disposables.add( shareModel.getRecentContacts2()
                .flatMap { wrapRecentContacts(it) }
                .subscribe({ postContacts(it) }, { postContactsError(it) }) )
    }

    /**
     * If toContactUsers returns null, Observable.just rejects it and flatMap routes the flow to
     * postContactsError, so observers see null in that case too.
     */
    private fun wrapRecentContacts(recentContactsRsp: RecentContactsRsp): ObservableSource<ArrayList<ContactUser>> {
        return Observable.just(recentContactsRsp.toContactUsers())
    }

    private fun postContacts(it: ArrayList<ContactUser>?) {
        contactsLiveData.postValue(it)
    }

    private fun postContactsError(throwable: Throwable) {
        // Null is the only failure signal observers get; the throwable is not kept.
        contactsLiveData.postValue(null)
    }

    /**
     * Copies into a new ArrayList because map yields a plain List while LiveData and batchSendMsg2
     * take ArrayList.
     */
    fun <T> List<T>.copyToArrayList(): ArrayList<T> {
        return ArrayList<T>(this)
    }

    /**
     * Each session becomes a ContactUser built from its picture, title and id and flagged as
     * recent. A null response or null vMsgSessions gives null, and an empty session list gives an
     * empty ArrayList.
     */
    private fun RecentContactsRsp?.toContactUsers(): ArrayList<ContactUser>? {
        return this?.vMsgSessions?.map {
            // session type 5 is a group chat
            ContactUser(it.sPic,
                    it.sTitle,
                    it.lId,
                    isFromRecent = true,
                    isGroup = it.iSessionType == 5)
        }?.copyToArrayList()
    }
    /**
     * Disposing cancels pending loads and sends, so no callback posts to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Does nothing when shareIMData is null. content is sent only after the share itself succeeds.
     */
    fun shareToContacts(content: String?, shareIMData: ShareIMDate?, contactIds: List<Long>?) {
        shareIMData?.let {
            val commType = MsgCommType()
            val dataType = it.eMsgDataType
            commType.setIActionType(it.iActionType)
            commType.setSAction(it.sAction)
            commType.setSPic(it.sPic)
            commType.setSBody(it.sBody)
            commType.setSTitle(it.sTitle)
            val user = UserInfo()
            user.setSAvatarUrl(it.userAvatarUrl)
            user.setSNickName(it.userName)
            commType.setTSrcUser(user)
            // Each corner caption is wrapped in a one-element list and keyed by its corner name.
            commType.setMSubscript(mapOf("LeftDown" to arrayListOf(it.bottomLeft),
                    "RightDown" to arrayListOf(it.bottomRight),
                    "LeftUp" to arrayListOf(it.topLeft),
                    "RightUp" to arrayListOf(it.topRight)))

            // The MsgCommType is written into a Jce stream, which supplies the payload for
            // batchSendMsg2.
            var jceStream = JceOutputStream()
            commType.writeTo(jceStream)
            val jceData = jceStream.b()
            // The current time in milliseconds serves as the traceId.
            val traceId = System.currentTimeMillis()
            // A null contactIds stays null here and is passed on as null.
            val ids = contactIds?.copyToArrayList()
            disposables.add( messageCenterModel.batchSendMsg2(
                    dataType,
                    jceData,
                    traceId,
                    ids).subscribe({
                when {
                    // A null response and any nonzero iCode both count as failure.
                    it == null || it.iCode != 0 -> ToastUtil.show(ResourceUtils.getString(R.string.share_message_12))
                    else -> {
                        ToastUtil.show(ResourceUtils.getString(R.string.share_message_11))
                        // A null content becomes an empty string, which sendMessage then skips.
                        sendMessage(content ?: "", ids)
                        shareSuccess.postValue(true)
                    }
                }
            }, {
                print(it.stackTrace)
                ToastUtil.show(ResourceUtils.getString(R.string.share_message_12))
            }) )
        }
    }

    /**
     * Skipped when the message is empty or ids is null. The message goes out with data type 0 and
     * action type 0, with the current user's avatar as head when user info exists. A success
     * result is ignored, and errors are only printed.
     */
    private fun sendMessage(message: String, ids: ArrayList<Long>?) {
        if (!TextUtils.isEmpty(message) && ids != null) {
            val commType = MsgCommType()
            commType.setSBody(message)
            commType.setIActionType(0)
            UserMgr.getInstance().userInfo?.let {
                commType.setSHead(it.avatarUrl)
            }
            var jceStream = JceOutputStream()
            commType.writeTo(jceStream)
            val jceData = jceStream.b()
            val traceId = System.currentTimeMillis()
            disposables.add( messageCenterModel.batchSendMsg2(0,
                    jceData,
                    traceId,
                    ids).subscribe({

            }, {
                print(it.stackTrace)
            }) )
        }
    }
}
