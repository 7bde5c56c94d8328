/*
 * Wraps the message-center remote calls behind IMessageCenterModel. Most methods stamp a fresh
 * request with RepositoryUtil.buildUserId(), send it through the NS MsgCenterServiceNs proxy and
 * return the resulting Observable. Attachments use a Retrofit path: getS3PresignedUrl asks for a
 * presigned URL for an object key, and the three upload methods take such a URL as their target.
 * The three uploads differ only in where the bytes come from: a plain File path, a content Uri, or
 * a DocumentFile. The last two stream through MessageRequestBody. Every call builds its own
 * request, and the class keeps no state between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.api.MsgCenterService;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.AddUserToMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq;
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistReq;
import com.calnorel.wup.msgcenterstruct.CheckVIPAssistRsp;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.DelSessionRsp;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListReq;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgSendReq;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSessionReq;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import retrofit2.Response;

/**
 * Builds message-center requests and returns them as Observables. NS calls subscribe on the
 * Schedulers.io() scheduler and deliver on the Android main thread. The Retrofit presign and upload
 * calls set no observeOn, so their results arrive off the main thread.
 */
public class MessageCenterModelImpl implements IMessageCenterModel {

    @Override
    public Observable<MsgSessionRsp> getMsgSession2(long sessionId, String syncKey) {
        MsgSessionReq req = new MsgSessionReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLId(sessionId);
        req.setSSyncKey(syncKey);
        // The log line fires when the request is built, not when it is sent, because the returned
        // Observable does nothing until it is subscribed.
        LogUtil.debug("MessageCenterModelImpl", "NS getMsgSession");
        return NS.get(MsgCenterServiceNs.class)
                .getMsgSession(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MsgSendRsp> sendMsg2(long lRcvrUid, int iDataType, byte[] vData, long lClientMsgId,
                                          ArrayList<Long> vAtUids) {
        MsgSendReq req = new MsgSendReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLRcvrUid(lRcvrUid);
        req.setIDataType(iDataType);
        req.setVData(vData);
        // Both sendMsg2 and batchSendMsg2 pass the same constant 1 to setIReqVer, so a change to
        // one should be made to the other as well.
        req.setIReqVer(1);
        req.setLClientMsgId(lClientMsgId);
        req.setVAtUids(vAtUids);
        return NS.get(MsgCenterServiceNs.class)
                .sendMsg(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BatchSendMsgRsp> batchSendMsg2(int iDataType, byte[] vData,
                                                    long lClientMsgId, ArrayList<Long> vRcvrUids) {
        BatchSendMsgReq req = new BatchSendMsgReq();
        MsgSendReq msgSendReq = new MsgSendReq();
        msgSendReq.setTUserId(RepositoryUtil.buildUserId());
        // The inner request's receiver is set to 0 because the real recipients go in the outer
        // request's vRcvrUids list, set below. The inner request is otherwise built like
        // sendMsg2's, except that no vAtUids list is set.
        msgSendReq.setLRcvrUid(0L);
        msgSendReq.setIDataType(iDataType);
        msgSendReq.setVData(vData);
        msgSendReq.setIReqVer(1);
        msgSendReq.setLClientMsgId(lClientMsgId);
        req.setTMsgReq(msgSendReq);
        req.setVRcvrUids(vRcvrUids);
        return NS.get(MsgCenterServiceNs.class)
                .batchSendMsg(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<S3PresignedBean> getS3PresignedUrl(String objectKey) {
        S3PreSignedRequest request = new S3PreSignedRequest();
        request.setObjectKey(objectKey);
        // Only the object key goes into the request. The service's result is returned unmapped, so
        // error handling is left to the subscriber.
        return RetrofitManager.get(MsgCenterService.class).gentS3PreSignedUrlForImImg(request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> uploadMsgFileFromPath(String presignedUrl, String fileType, String filePath) {
        // RequestBody.create with a File does not read the file here. OkHttp opens it when it
        // writes the body, so a bad path fails during the upload and not when this method is
        // called.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),
                new File(filePath));
        return RetrofitManager.get(MsgCenterService.class)
                .uploadImImage(presignedUrl, body)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                        if (responseBodyResponse == null) {
                            // A null response is reported with the fixed code 59999, which cannot
                            // collide with a three-digit HTTP status.
                            throw new ServerException(59999);
                        }
                        // Only exactly 200 from code() counts as success. Any other value is passed
                        // on as the error code.
                        if (responseBodyResponse.code() != 200) {
                            throw new ServerException(responseBodyResponse.code());
                        }
                        // On success the response body is ignored and the presigned URL given as
                        // input is emitted. For example, a 200 reply for URL U emits U.
                        return presignedUrl;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> uploadMsgFileFromUri(String presignedUrl, String fileType, Uri fileUri) {
        // Streaming through MessageRequestBody needs no file path. Its constructor looks up the
        // size right here, on the caller's thread, before subscribeOn has any effect.
        RequestBody body = new MessageRequestBody(MediaType.parse("application/octet-stream")
                , fileUri);
        return RetrofitManager.get(MsgCenterService.class)
                .uploadImImage(presignedUrl, body)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                        if (responseBodyResponse == null) {
                            throw new ServerException(59999);
                        }
                        // This is the same check as uploadMsgFileFromPath. Anything but 200,
                        // including other 2xx codes, fails; for example, a 204 becomes
                        // ServerException(204).
                        if (responseBodyResponse.code() != 200) {
                            throw new ServerException(responseBodyResponse.code());
                        }
                        return presignedUrl;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> uploadMsgFileFromDocument(String presignedUrl, String fileType, DocumentFile file) {
        // file.length() is read on the caller's thread when the body is constructed, not at upload
        // time.
        RequestBody body = new MessageRequestBody(MediaType.parse("application/octet-stream"),
                file);
        return RetrofitManager.get(MsgCenterService.class)
                .uploadImImage(presignedUrl, body)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                        if (responseBodyResponse == null) {
                            throw new ServerException(59999);
                        }
                        if (responseBodyResponse.code() != 200) {
                            throw new ServerException(responseBodyResponse.code());
                        }
                        return presignedUrl;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Request body that streams from a content Uri. The length is read once when the body is
     * built, and contentLength() reports that value. The content must not change size between construction and
     * upload.
     */
    class MessageRequestBody extends RequestBody {
        /**
         * These fields are set once by a constructor. contentLength and contentType return them,
         * and writeTo reopens uri on each call.
         */
        MediaType mediaType;
        long length;
        Uri uri;

        MessageRequestBody(MediaType mediaType, Uri uri) {
            this.uri = uri;
            this.mediaType = mediaType;
            // The Uri is resolved through DocumentFile.fromSingleUri with the application context,
            // only to read its size once.
            this.length = DocumentFile.fromSingleUri(AppProvider.getContext(), uri).length();
        }

        MessageRequestBody(MediaType mediaType, DocumentFile file) {
            this.mediaType = mediaType;
            // Size and Uri come from the given DocumentFile. Both constructors therefore end with
            // the same uri and length pair, and writeTo behaves the same for either.
            this.length = file.length();
            this.uri = file.getUri();
        }

        @Override
        public long contentLength() throws IOException {
            return length;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            InputStream is = null;
            Source source = null;
            // Errors while streaming are passed on as IOException; the source and stream are closed either way.
            try {
                is = AppProvider.getContext().getContentResolver().openInputStream(uri);
                source = Okio.source(is);
                // writeAll copies until the source is exhausted, and the number of bytes written
                // is not compared with length here.
                sink.writeAll(source);
            } catch (Throwable e) {
                Util.closeQuietly(source);
                if (null != is)
                    is.close();
                // Non-IO throwables are wrapped so that the method keeps its IOException
                // signature. For example, a SecurityException from openInputStream becomes new
                // IOException(cause).
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
            Util.closeQuietly(source);
            if (null != is)
                is.close();
        }
    }

    @Override
    public Observable<GetMsgGroupInfoRsp> getMsgGroupInfo2(long groupId) {
        GetMsgGroupInfoReq req = new GetMsgGroupInfoReq(RepositoryUtil.buildUserId(),
                groupId, "");
        return NS.get(MsgCenterServiceNs.class)
                .getMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetMsgGroupMemberInfoListRsp> getMsgGroupMembers(long groupId) {
        GetMsgGroupMemberInfoListReq req = new GetMsgGroupMemberInfoListReq(RepositoryUtil.buildUserId(), groupId);
        return NS.get(MsgCenterServiceNs.class)
                .getMsgGroupMemberInfoList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ExitMsgGroupRsp> exitMsgGroup2(long groupId) {
        ExitMsgGroupReq req = new ExitMsgGroupReq(RepositoryUtil.buildUserId(), groupId);
        return NS.get(MsgCenterServiceNs.class)
                .exitMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CreateMsgGroupRsp> createMsgGroup2(String strGroupName, String strGroupDesc) {
        // The last two constructor fields are fixed to null and 0, so only the name and
        // description come from the caller.
        CreateMsgGroupReq req = new CreateMsgGroupReq(RepositoryUtil.buildUserId(), strGroupName,
                strGroupDesc, null, 0);
        return NS.get(MsgCenterServiceNs.class)
                .createMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UpdateMsgGroupInfoRsp> updateMsgGroupInfo2(long groupId, String name, String desc, int updateCover) {
        // updateCover is forwarded unchanged in the last position, after the name and description.
        UpdateMsgGroupInfoReq req = new UpdateMsgGroupInfoReq(RepositoryUtil.buildUserId(),
                groupId, name, desc, updateCover);
        return NS.get(MsgCenterServiceNs.class)
                .updateMsgGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RemoveMsgGroupMemberRsp> removeMsgGroupMembers(long groupId, ArrayList<Long> vMbrUid) {
        // The third field is fixed to 0L. The members to remove come only from vMbrUid.
        RemoveMsgGroupMemberReq req = new RemoveMsgGroupMemberReq(RepositoryUtil.buildUserId(),
                groupId, 0L, vMbrUid);
        return NS.get(MsgCenterServiceNs.class)
                .removeMsgGroupMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AddUserToMsgGroupRsp> addUsersToMsgGroup(long lGroupId, ArrayList<Long> vAddUids) {
        // The argument order differs from the invite request below: here the uid list comes before
        // the group id, while InviteUserJoinMsgGroupReq takes the group id first.
        AddUserToMsgGroupReq req = new AddUserToMsgGroupReq(RepositoryUtil.buildUserId(),
                vAddUids, lGroupId);
        return NS.get(MsgCenterServiceNs.class)
                .addUserToMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<InviteUserJoinMsgGroupRsp> inviteUsersToMsgGroup(long lGroupId, ArrayList<Long> vInvitedUid) {
        InviteUserJoinMsgGroupReq req = new InviteUserJoinMsgGroupReq(RepositoryUtil.buildUserId(),
                lGroupId, vInvitedUid);
        return NS.get(MsgCenterServiceNs.class)
                .inviteUserJoinMsgGroup(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DelSessionRsp> deleteSession(long sessionId) {
        // The static MsgCenterMgr.deleteSession builds an identical request and calls the same
        // delMsgSession, so changes to one should be mirrored in the other.
        DelSessionReq req = new DelSessionReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLSessionId(sessionId);
        return NS.get(MsgCenterServiceNs.class)
                .delMsgSession(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CheckVIPAssistRsp> checkVipAssist() {
        // The request carries only the current user id and takes no caller input.
        CheckVIPAssistReq req = new CheckVIPAssistReq(RepositoryUtil.buildUserId());
        return NS.get(MsgCenterServiceNs.class)
                .checkVIPAssist(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
