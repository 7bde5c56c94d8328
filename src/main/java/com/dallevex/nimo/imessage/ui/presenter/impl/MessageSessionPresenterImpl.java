/*
 * Drives a chat session screen. It sends text and picture messages and reports each outcome to the
 * view and to two tracking events. It loads a page of session messages from the server, with the
 * local greenDAO cache as a fallback, and it also loads group info, user info cards and follow
 * state. Message sends end in onMsgSendResult or onMsgSendError, which share the same reason-code
 * mapping. The cache is written only by saveSession, after a server fetch made without a sync key.
 * It is read only by loadSessionFromDb when that fetch fails. Most subscriptions are registered
 * through addDisposable from the base presenter.
 */
package com.dallevex.nimo.imessage.ui.presenter.impl;

import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.baseapi.util.LogUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.picselector.SelectorTools;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.imessage.ui.presenter.AbsMessageSessionPresenter;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.view.IMessageSessionView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.MsgCenterMgr;
import com.dallevex.nimo.usercard.mvvm.UserCardModel;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.libdatabase.bean.MsgSessionBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.MsgSessionBeanDao;
import huya.com.network.api.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds no per-session state of its own: every call takes its session or receiver ids as
 * arguments, and the view is re-read through getView() inside callbacks.
 */
public class MessageSessionPresenterImpl extends AbsMessageSessionPresenter {

    private static final String logTag = "MsgSessionPresenterImpl";
    /**
     * Serves message sending, session paging, group info, the S3 presigned URL request and the
     * file upload.
     */
    private IMessageCenterModel messageCenterModel;
    /**
     * Local cache of sessions keyed by LId; saveSession writes it with insertOrReplace and
     * loadSessionFromDb queries it.
     */
    private MsgSessionBeanDao msgSessionBeanDao;
    /**
     * Used only by clearSession to fetch the user info card.
     */
    private UserCardModel userCardModel;

    /**
     * Builds all collaborators eagerly; the DAO comes from the shared DataBaseManager session at
     * construction time.
     */
    public MessageSessionPresenterImpl() {
        messageCenterModel = new MessageCenterModelImpl();
        msgSessionBeanDao = DataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao();
        userCardModel = new UserCardModel();
    }

    /**
     * 发送消息
     */
    @Override
    public void sendMessage(final long receiverUid, final int msgType, final byte[] content, final long clientMsgId, final ArrayList<Long> receiverUids) {
        // When no view is attached, nothing is sent and no tracking event is emitted.
        final IMessageSessionView view = getView();
        if (view != null) {
            // The model's response goes to onMsgSendResult tagged "text"; any error goes to
            // onMsgSendError with the same arguments.
            addDisposable(messageCenterModel.sendMsg2(receiverUid, msgType, content, clientMsgId, receiverUids)
                    .subscribe(new Consumer<MsgSendRsp>() {
                        @Override
                        public void accept(MsgSendRsp msgSendRsp) throws Exception {
                            onMsgSendResult(receiverUid, msgType, content, clientMsgId, msgSendRsp, receiverUids, "text");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onMsgSendError(receiverUid, msgType, content, clientMsgId, receiverUids, throwable);
                        }
                    }));
        }
    }

    /**
     * Builds two tracking maps. The map named map always feeds "message_page_send" with a result
     * and, on failure, a reason. The dataMap feeds "usr/click/send/chatsession_mymessages" and is
     * only emitted when a response arrived. On failure the view gets the receiver, type, content,
     * clientMsgId and error text, so it can match the failed message by clientMsgId.
     */
    private void onMsgSendResult(long receiverUid, int msgType, byte[] content, long clientMsgId, MsgSendRsp msgSendRsp, ArrayList<Long> receiverUids, String type) {
        Map<String, String> map = new HashMap<>();
        if (msgSendRsp != null) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("type_", type);
            // The shared static Constant.counter picks the source label: 1 gives "channel", 2
            // gives "me", and any other value gives "other".
            if (Constant.counter == 1) {
                dataMap.put("source_", "channel");
            } else if (Constant.counter == 2) {
                dataMap.put("source_", "me");
            } else {
                dataMap.put("source_", "other");
            }
            dataMap.put("receiver_", String.valueOf(receiverUid));
            dataMap.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));
            com.dallevex.nimo.utils.LogUtil.debug(logTag, "===================MsgSendRsp:" + msgSendRsp.lClientMsgId);
            // Only iCode 0 counts as success, and only success records result_ as "1".
            if (msgSendRsp.iCode == 0) {
                //发送成功
                map.put("result", "success");
                dataMap.put("result_", "1");
            } else {
                map.put("result", "fail");
                // Server codes map to reason labels. 801 gives "2", 802 gives "3", 803 or 804 give
                // "4", and any other non-zero code gives "1". For example, iCode 802 yields result
                // "fail", reason "3" and result_ "802".
                if (msgSendRsp.iCode == 801) {
                    map.put("reason", "2");
                } else if (msgSendRsp.iCode == 802) {
                    map.put("reason", "3");
                } else if (msgSendRsp.iCode == 804 || msgSendRsp.iCode == 803) {
                    map.put("reason", "4");
                } else {
                    map.put("reason", "1");
                }
                if (getView() != null) {
                    // The server's sErrMsg is shown as the failure text rather than a local
                    // string.
                    getView().onSessionMessageReceived(receiverUid, msgType, content, clientMsgId, msgSendRsp.sErrMsg, receiverUids);
                }
                dataMap.put("result_", String.valueOf(msgSendRsp.iCode));
                com.dallevex.nimo.utils.LogUtil.infoFormatted(logTag, "consumerSend call --> sendMsgFailed, rsp.iCode=%d, lRcvrUid=%d", msgSendRsp.iCode, receiverUid);
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/send/chatsession_mymessages", dataMap);
        } else {
            // A null response counts as a failure with reason "1" and the generic network error
            // text; no chatsession event is emitted on this path.
            map.put("result", "fail");
            map.put("reason", "1");
            ((IMessageSessionView) getView()).onSessionMessageReceived(receiverUid, msgType, content, clientMsgId, ResourceUtils.getString(R.string.app_message_neterror), receiverUids);
            com.dallevex.nimo.utils.LogUtil.infoFormatted(logTag, "consumerSend call --> sendMsgFailed, app_message_neterror, lRcvrUid=%d", receiverUid);
        }
        // Emitted on every path of this method, success or failure.
        DataTrackerManager.getInstance().trackEventWithoutExtra("message_page_send", map);
    }

    /**
     * Turns a thrown error into a code with ErrorCode.fromThrowable and uses the same reason
     * labels as onMsgSendResult. It adds one more case: 811 gives reason "5" with the
     * removed-from-group text. Both tracking events are always emitted, and the chatsession event
     * carries the raw error code as result_.
     */
    private void onMsgSendError(long receiverUid, int msgType, byte[] content, long clientMsgId, ArrayList<Long> receiverUids, Throwable throwable) {
        int errorType = ErrorCode.fromThrowable(throwable);
        Map<String, String> map = new HashMap<>();
        map.put("result", "fail");
        // The reason and the view callback are only set when a view is attached; otherwise
        // "message_page_send" carries just result "fail".
        if (getView() != null) {
            String errorMsg = null;
            if (errorType == 801) {
                errorMsg = ResourceUtils.getString(R.string.app_message_newsfail);
                map.put("reason", "2");
            } else if (errorType == 802) {
                errorMsg = ResourceUtils.getString(R.string.app_message_sensitive);
                map.put("reason", "3");
            } else if (errorType == 804 || errorType == 803) {
                errorMsg = ResourceUtils.getString(R.string.app_message_neterror);
                map.put("reason", "4");
            } else if (errorType == 811) {
                errorMsg = ResourceUtils.getString(R.string.groupchat_notice_removed_self);
                map.put("reason", "5");
            } else {
                errorMsg = ResourceUtils.getString(R.string.app_message_neterror);
                map.put("reason", "1");
            }
            ((IMessageSessionView) getView()).onSessionMessageReceived(receiverUid, msgType, content, clientMsgId, errorMsg, receiverUids);
            com.dallevex.nimo.utils.LogUtil.infoFormatted(logTag, "errorSend call --> sendMsgFailed, errorType=%d, lRcvrUid=%d", errorType, receiverUid);
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("message_page_send", map);
        Map<String, String> dataMap = new HashMap<>();
        // Same source-label rule as in onMsgSendResult, driven by Constant.counter.
        if (Constant.counter == 1) {
            dataMap.put("source_", "channel");
        } else if (Constant.counter == 2) {
            dataMap.put("source_", "me");
        } else {
            dataMap.put("source_", "other");
        }
        dataMap.put("receiver_", String.valueOf(receiverUid));
        dataMap.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        dataMap.put("result_", String.valueOf(errorType));
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/send/chatsession_mymessages", dataMap);
    }

    /**
     * Passes the group info for the session id to the view; failures are only logged and the view
     * is not told.
     */
    @Override
    public void loadSession(long sessionId) {
        addDisposable((messageCenterModel.getMsgGroupInfo2(sessionId)
                .subscribe(new Consumer<GetMsgGroupInfoRsp>() {
                    @Override
                    public void accept(GetMsgGroupInfoRsp getMsgGroupInfoRsp) throws Exception {
                        if (getView() != null) {
                            //回调groupinfo
                            getView().onMsgSessionGroupInfoLoaded(getMsgGroupInfoRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.dallevex.nimo.utils.LogUtil.error(logTag, throwable.getMessage());
                    }
                })));
    }

    /**
     * Fetches one page of a session from the server, starting at syncKey. The response is cached
     * when syncKey is null, then converted into a MsgSessionDataBean on an io thread and delivered
     * on the main thread. On any error the screen falls back to the cached copy. Nothing happens
     * when no view is attached at call time.
     */
    @Override
    public void sendText(final long sessionId, final String syncKey) {
        final IMessageSessionView view = getView();
        if (view != null) {
        addDisposable(messageCenterModel.getMsgSession2(sessionId, syncKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<MsgSessionRsp>() {
                    @Override
                    public void accept(MsgSessionRsp msgSessionRsp) throws Exception {
                        // Only a fetch made with a null syncKey is persisted, so later pages
                        // requested with a key never overwrite the cache. saveSession runs on its
                        // own io subscription and does not delay this pipeline.
                        if (msgSessionRsp != null && msgSessionRsp.tMsgSession != null && syncKey == null) {
                            saveSession(msgSessionRsp.tMsgSession);
                        }
                    }
                })
                .map(new Function<MsgSessionRsp, MsgSessionDataBean>() {
                    @Override
                    public MsgSessionDataBean apply(MsgSessionRsp msgSessionRsp) throws Exception {
                        // Carries the paging data forward: bOver and sSyncKey are copied so the
                        // view can request the next page. Each MsgItem is converted in server
                        // order through MsgDataItem.write.
                        MsgSessionDataBean msgSessionDataBean = null;
                        if (msgSessionRsp != null && msgSessionRsp.tMsgSession != null) {
                            msgSessionDataBean = new MsgSessionDataBean();
                            msgSessionDataBean.bOver = msgSessionRsp.bOver;
                            msgSessionDataBean.sSyncKey = msgSessionRsp.sSyncKey;
                            List<MsgDataItem> items = new ArrayList<MsgDataItem>();
                            if (msgSessionRsp.tMsgSession.vMsgItem != null) {
                                for (MsgItem item : msgSessionRsp.tMsgSession.vMsgItem) {
                                    MsgDataItem msgDataItem = new MsgDataItem();
                                    msgDataItem.write(item);
                                    items.add(msgDataItem);
                                }
                            }
                            msgSessionDataBean.msgSession = msgSessionRsp.tMsgSession;
                            // The cast holds because items was created as an ArrayList just above.
                            msgSessionDataBean.msgDataItems = (ArrayList<MsgDataItem>) items;
                        }
                        return msgSessionDataBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<MsgSessionDataBean>() {
                    @Override
                    public void accept(MsgSessionDataBean bean) throws Exception {
                        // The captured view is used, not a fresh getView(). A bean with a session
                        // is shown with the server's sync key and over flag; anything else just
                        // ends the refresh.
                        if (view != null) {
                            if (bean != null && bean.msgSession != null) {
                                //回调数据到界面
                                view.showSessionData(bean, bean.sSyncKey, bean.bOver, false);
                            } else {
                                view.onRefreshComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error 811 adds a removed-from-group toast, but the cache fallback below
                        // runs for every error code.
                        if (ErrorCode.fromThrowable(throwable) == 811) {
                            ToastUtil.showShortResource(R.string.groupchat_notice_removed_self);
                        }
                        // A failed network load still shows whatever the cache holds for this
                        // session.
                        loadSessionFromDb(sessionId);
                    }
                }));
        }

    }

    /**
     * Rebuilds a MsgSession from the cached row for sessionId and shows it on the main thread. If
     * no row exists, the emitted bean holds an empty MsgSession and an empty item list. The view
     * receives a null sync key and true for the over flag, so no continuation key is offered from
     * cached data.
     */
    private void loadSessionFromDb(final long sessionId) {
        final IMessageSessionView view = getView();
        Observable.create(new ObservableOnSubscribe<MsgSessionDataBean>() {

            @Override
            public void subscribe(ObservableEmitter<MsgSessionDataBean> emitter)
                    throws Exception {
                try {
                    QueryBuilder<MsgSessionBean> queryBuilder = msgSessionBeanDao.queryBuilder();
                    List<MsgSessionBean> msgSessionBeen = queryBuilder.where(MsgSessionBeanDao.Properties.LId.eq(sessionId)).list();
                    MsgSessionBean msgSessionBean = null;
                    // Only the first matching row is used.
                    if (msgSessionBeen != null && msgSessionBeen.size() > 0) {
                        msgSessionBean = msgSessionBeen.get(0);
                    }
                    MsgSessionDataBean msgSessionDataBean = new MsgSessionDataBean();
                    List<MsgDataItem> items = new ArrayList<>();
                    // The session object is created even when no row matched, so onNext always
                    // receives a non-null bean with a non-null session.
                    MsgSession msgSession = new MsgSession();
                    if (msgSessionBean != null) {
                        msgSession.iSessionType = msgSessionBean.getISessionType();
                        msgSession.lId = msgSessionBean.getLId();
                        msgSession.iNewMsgCount = msgSessionBean.getINewMsgCount();
                        msgSession.sPic = msgSessionBean.getSPic();
                        msgSession.sTitle = msgSessionBean.getSTitle();
                        // A missing stored mute flag becomes 0.
                        msgSession.iMuteSession = msgSessionBean.getIMuteSession() != null ? msgSessionBean.getIMuteSession() : 0;
                        msgSession.vMsgItem = new ArrayList<>();
                        if (msgSessionBean.getVMsgItem() != null) {
                            // The raw items are copied into a fresh list and also converted to
                            // MsgDataItem, so both lists keep the same order.
                            msgSession.vMsgItem.addAll(msgSessionBean.getVMsgItem());
                            for (MsgItem item : msgSessionBean.getVMsgItem()) {
                                MsgDataItem msgDataItem = new MsgDataItem();
                                msgDataItem.write(item);
                                items.add(msgDataItem);
                            }
                        }
                    }
                    msgSessionDataBean.msgSession = msgSession;
                    msgSessionDataBean.msgDataItems = (ArrayList<MsgDataItem>) items;
                    emitter.onNext(msgSessionDataBean);
                } catch (Exception e) {
                    com.dallevex.nimo.utils.LogUtil.error(logTag, e.getMessage());
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgSessionDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(MsgSessionDataBean msgSessionDatabean) {
                        if (view != null) {
                            if (msgSessionDatabean != null) {
                                //回调数据到界面
                                view.showSessionData(msgSessionDatabean, null, true, false);
                            } else {
                                view.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the session's id, unread count, type, picture, title, items and mute flag into a
     * MsgSessionBean and stores it on an io thread. The call is fire-and-forget. Any exception is
     * logged and swallowed, and the finally block completes the stream either way.
     */
    private void saveSession(final MsgSession msgSession) {
        Observable.create(new ObservableOnSubscribe<MsgSession>() {
            @Override
            public void subscribe(ObservableEmitter<MsgSession> emitter) throws Exception {
                try {
                    MsgSessionBean msgSessionBean = new MsgSessionBean();
                    msgSessionBean.setLId(msgSession.lId);
                    msgSessionBean.setINewMsgCount(msgSession.iNewMsgCount);
                    msgSessionBean.setISessionType(msgSession.iSessionType);
                    msgSessionBean.setSPic(msgSession.sPic);
                    msgSessionBean.setSTitle(msgSession.sTitle);
                    msgSessionBean.setVMsgItem(msgSession.vMsgItem);
                    msgSessionBean.setIMuteSession(msgSession.iMuteSession);
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing on a duplicate; the returned row id is only logged.
                    long id = msgSessionBeanDao.insertOrReplace(msgSessionBean);
                    com.dallevex.nimo.utils.LogUtil.debug(logTag, "insert success: " + id);
                } catch (Exception e) {
                    com.dallevex.nimo.utils.LogUtil.error(logTag, e.getMessage());
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * True only when the A/B switch value is exactly 1; any other value, including 0, means off.
     */
    private boolean isTafSignalGrayRelease() {
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

    /**
     * Same rule as above, for the "signal_gray_release" switch.
     */
    private boolean isSignalGrayRelease() {
        return ABTestManager.getInstance().getSwitchValue("signal_gray_release") == 1;
    }

    /**
     * Subscribes to FollowMgr.isFollow2 for the session and user, and passes the response's
     * data.isFollow to the view's showLoading. Errors and completion are ignored, so a failure
     * leaves the view unchanged.
     */
    public void followUser(long sessionId, long uid) {
        FollowMgr.isFollow2(sessionId, uid)
                .subscribe(new Observer<FollowOptionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowOptionResponse followOptionResponse) {
                        onFollowResponse(followOptionResponse);
                    }

                    private void onFollowResponse(FollowOptionResponse followOptionResponse) {
                        // A null response, null data or a detached view drops the result silently.
                        if (followOptionResponse != null
                                && followOptionResponse.data != null
                                && getView() != null) {
                            getView().showLoading(followOptionResponse.data.isFollow);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void followStreamer(long streamerId) {
        // Uses content type OTHER and source "IM". A toast and the follow-success report happen
        // only when the result reports success.
        LivingRoomUtil.followAnchorWithReport(streamerId, -1L, LivingRoomUtil.ContentType.OTHER, "IM", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                if (followResult.isSuccess()) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.streamer_profile_follow_success));
                    SessionReporter.clickFollowSuccess();
                }
            }
        });
    }

    /**
     * Calls LivingRoomUtil.unfollowAnchorWithReport with the same content type and source. On
     * success it only reports through SessionReporter and shows no toast.
     */
    public void followStreamerSilently(long streamerId) {
        LivingRoomUtil.unfollowAnchorWithReport(streamerId, LivingRoomUtil.ContentType.OTHER, "IM", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                if (followResult.isSuccess()) {
                    SessionReporter.clickFollowSuccess();
                }
            }
        });
    }

    /**
     * Sends a DocumentFile as a picture message in three chained steps. It requests a presigned
     * URL for fileName, uploads the file to that URL, then sends the uploaded URL without its
     * query string as a type 1 message. The result goes through the shared handlers tagged
     * "picture".
     */
    @Override
    public void sendFile(long receiverId, DocumentFile file, String fileName, boolean needDelete) {
        // Doubles as the clientMsgId for sendMsg2 and both result handlers, so the view can match
        // the outcome to this send.
        final long startTime = System.currentTimeMillis();

        Disposable disposable = messageCenterModel.getS3PresignedUrl(fileName)
                .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(S3PresignedBean s3PresignedBean) throws Exception {
                        LogUtil.info("MessageSessionActivity","gentS3PreSignedUrlForImImg finish thread:" + Thread.currentThread().getName());
                        // The upload is attempted only when the presign call returned code 200
                        // with a data payload.
                        if (s3PresignedBean != null
                                && s3PresignedBean.getCode() == 200
                                && s3PresignedBean.getData() != null) {
                            return messageCenterModel.uploadMsgFileFromDocument(
                                    s3PresignedBean.getData().getUrl(),
                                    s3PresignedBean.getData().getObjectKet(),
                                    file
                            );
                        }
                        return null;
                    }
                })
                .flatMap(new Function<String, ObservableSource<MsgSendRsp>>() {
                    @Override
                    public ObservableSource<MsgSendRsp> apply(String uploadedUrl) throws Exception {
                        LogUtil.info("MessageSessionActivity", "uploadImPic finish thread:" + Thread.currentThread().getName());
                        // The local file is deleted as soon as the upload step emits, before the
                        // returned URL is checked, so it is removed even if no message is sent.
                        if (needDelete) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // The query string is cut off before sending. For example, "a/b.jpg?sig=1"
                        // becomes "a/b.jpg". A URL without '?', or with '?' at index 0, does not
                        // lead to a send.
                        if (!TextUtils.isEmpty(uploadedUrl) && uploadedUrl.indexOf("?") > 0) {
                            String picUrl = uploadedUrl.substring(0, uploadedUrl.indexOf("?"));
                            // The picture payload is a MsgPicType with status 0 and the stripped
                            // URL, serialized with JceOutputStream; its type 1 matches the msgType
                            // passed to both handlers.
                            MsgPicType msgPicType = new MsgPicType();
                            msgPicType.setIStatus(0);
                            msgPicType.setSPic(picUrl);
                            JceOutputStream jceOutputStream = new JceOutputStream();
                            msgPicType.writeTo(jceOutputStream);
                            byte[] content = jceOutputStream.toByteArray();
                            return messageCenterModel.sendMsg2(receiverId, 1, content, startTime, null);
                        }
                        return null;
                    }
                })
                .subscribe(new Consumer<MsgSendRsp>() {
                    @Override
                    public void accept(MsgSendRsp msgSendRsp) throws Exception {
                        LogUtil.info("MessageSessionActivity", "sendMsg finish thread:" + Thread.currentThread().getName());
                        // Content is passed as null because the payload bytes exist only inside
                        // the chain.
                        onMsgSendResult(receiverId, 1, null, startTime, msgSendRsp, null, "picture");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path passes an empty receiver list where the success path
                        // passes null.
                        onMsgSendError(receiverId, 1, null, startTime, new ArrayList<>(), throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Same three-step picture send as sendFile, except that it uploads from a file path and
     * removes the local copy with SelectorTools.deleteFile.
     */
    @Override
    public void sendCustomMessage(long receiverId, String filePath, String fileName, boolean needDelete) {
        final long startTime = System.currentTimeMillis();

        Disposable disposable = messageCenterModel.getS3PresignedUrl(fileName)
                .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(S3PresignedBean s3PresignedBean) throws Exception {
                        com.dallevex.nimo.utils.LogUtil.debug("MessageSessionActivity","gentS3PreSignedUrlForImImg finish thread:" + Thread.currentThread().getName());
                        if (s3PresignedBean != null
                                && s3PresignedBean.getCode() == 200
                                && s3PresignedBean.getData() != null) {
                            return messageCenterModel.uploadMsgFileFromPath(
                                    s3PresignedBean.getData().getUrl(),
                                    s3PresignedBean.getData().getObjectKet(),
                                    filePath
                            );
                        }
                        return null;
                    }
                })
                .flatMap(new Function<String, ObservableSource<MsgSendRsp>>() {
                    @Override
                    public ObservableSource<MsgSendRsp> apply(String uploadedUrl) throws Exception {
                        com.dallevex.nimo.utils.LogUtil.debug("MessageSessionActivity", "uploadImPic finish thread:" + Thread.currentThread().getName());
                        if (needDelete) {
                            SelectorTools.deleteFile(filePath);
                        }
                        // Same query-string stripping and type 1 payload as in sendFile.
                        if (!TextUtils.isEmpty(uploadedUrl) && uploadedUrl.indexOf("?") > 0) {
                            String picUrl = uploadedUrl.substring(0, uploadedUrl.indexOf("?"));
                            MsgPicType msgPicType = new MsgPicType();
                            msgPicType.setIStatus(0);
                            msgPicType.setSPic(picUrl);
                            JceOutputStream jceOutputStream = new JceOutputStream();
                            msgPicType.writeTo(jceOutputStream);
                            byte[] content = jceOutputStream.toByteArray();
                            return messageCenterModel.sendMsg2(receiverId, 1, content, startTime, null);
                        }
                        return null;
                    }
                })
                .subscribe(new Consumer<MsgSendRsp>() {
                    @Override
                    public void accept(MsgSendRsp msgSendRsp) throws Exception {
                        com.dallevex.nimo.utils.LogUtil.debug("MessageSessionActivity", "sendMsg finish thread:" + Thread.currentThread().getName());
                        onMsgSendResult(receiverId, 1, null, startTime, msgSendRsp, null, "picture");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onMsgSendError(receiverId, 1, null, startTime, new ArrayList<>(), throwable);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Requests the user info card for uid with 0L as the second argument. Code 0 shows the card
     * and any other response reports a network error.
     */
    @Override
    public void clearSession(long uid) {
        addDisposable((userCardModel.getUserInfoCard3(uid, 0L).subscribe(
                it -> onUserCardLoaded(it),
                e -> onUserCardError(e)

        )));
    }

    private void onUserCardLoaded(GetUserInfoCardRsp rsp) throws Exception {
        if (getView() != null) {
            // A null response or a non-zero iCode is treated like a network failure.
            if (rsp != null && rsp.iCode == 0) {
                getView().onUserInfoCardLoaded(rsp);
            } else {
                getView().onNetworkError();
            }
        }
    }

    /**
     * Every error is shown as a network error, whatever its cause.
     */
    private void onUserCardError(Throwable e) throws Exception {
        e.fillInStackTrace();
        if (getView() != null) {
            getView().onNetworkError();
        }
    }

    /**
     * Sends a mark-read request for the session up to clientMsgId. The response is passed to an
     * empty handler and errors are ignored, so the view is never told the outcome.
     */
    @Override
    public void markRead(long sessionId, long clientMsgId) {
        MsgCenterMgr.markRead2(sessionId, clientMsgId).subscribe(new Observer<MarkReadRsp>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(MarkReadRsp markReadRsp) {
                onMarkReadResult(markReadRsp);
            }

            private void onMarkReadResult(MarkReadRsp markReadRsp) {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
