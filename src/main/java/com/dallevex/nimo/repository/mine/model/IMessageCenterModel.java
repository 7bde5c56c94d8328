/*
 * Reactive contract for messaging: sending to one or many receivers, pulling a session from a sync
 * key, deleting sessions, managing group chats and their members, and uploading message files.
 * Every call returns an RxJava Observable. The upload methods each take a presigned URL, which
 * getS3PresignedUrl supplies as an S3PresignedBean for an object key. They also take a file type
 * string and the file itself.
 */
package com.dallevex.nimo.repository.mine.model;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * @Description MessageReceiveContract.Model
 */
public interface IMessageCenterModel {
    /**
     * 发送消息
     */
    Observable<MsgSendRsp> sendMsg2(long lRcvrUid, int iDataType, byte[] vData, long lClientMsgId, ArrayList<Long> vAtUids);

    /**
     * 拉取会话具体信息
     */
    Observable<MsgSessionRsp> getMsgSession2(long sessionId, String syncKey);

    /**
     * 批量点对点发送消息至一个或多个receiver
     */
    Observable<BatchSendMsgRsp> batchSendMsg2(int iDataType, byte[] vData, long lClientMsgId, ArrayList<Long> vRcvrUids);

    /**
     * 删除会话
     */
    Observable<DelSessionRsp> deleteSession(long sessionId);

    /**
     * 创建群聊天
     */
    Observable<CreateMsgGroupRsp> createMsgGroup2(String strGroupName, String strGroupDesc);

    /**
     * 获取群聊天信息
     */
    Observable<GetMsgGroupInfoRsp> getMsgGroupInfo2(long lGroupID);

    /**
     * 获取群成员信息列表
     */
    Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMembers(long lGroupID);

    /**
     * 添加群成员
     */
    Observable<AddUserToMsgGroupRsp> addUsersToMsgGroup(long lGroupID, ArrayList<Long> userIDs);

    /**
     * 邀请群成员
     */
    Observable<InviteUserJoinMsgGroupRsp> inviteUsersToMsgGroup(long lGroupID, ArrayList<Long> invitedUserIDs);

    /**
     * 退出群
     */
    Observable<ExitMsgGroupRsp> exitMsgGroup2(long lGroupID);

    /**
     * 更新群信息
     */
    Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo2(long lGroupID, String sGroupName, String sGroupAvatorUrl,
                                                          int iUpdateType);

    /**
     * Takes the group id and a list of user ids, the same argument shapes as addUsersToMsgGroup
     * and inviteUsersToMsgGroup.
     */
    Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMembers(long lGroupID, ArrayList<Long> userIDs);

    /**
     * Takes only the object key.
     */
    Observable<S3PresignedBean> getS3PresignedUrl(String objectKey);

    /**
     * The three upload methods differ only in the file source: a content Uri, a file-system path
     * or a DocumentFile. fileType is passed as a String, not a number.
     */
    Observable<String> uploadMsgFileFromUri(String presignedUrl, String fileType, Uri fileUri);

    /**
     * Use this variant when only a file-system path is at hand; for a content Uri use
     * uploadMsgFileFromUri instead.
     */
    Observable<String> uploadMsgFileFromPath(String presignedUrl, String fileType, String filePath);

    /**
     * Takes an androidx DocumentFile, which can stand for a file reached through the Storage
     * Access Framework without a plain path.
     */
    Observable<String> uploadMsgFileFromDocument(String presignedUrl, String fileType, DocumentFile file);

    /**
     * Has no parameters; the emitted CheckVIPAssistRsp carries the whole answer.
     */
    Observable<CheckVIPAssistRsp> checkVipAssist();
}
