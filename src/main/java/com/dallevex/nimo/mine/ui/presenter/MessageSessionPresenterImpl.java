/*
 * Drives a chat session screen: it sends text and picture messages, reports each result to the
 * view and to analytics, and loads the session history. A picture goes through three chained
 * steps: get a presigned URL, upload the file, then send a serialized picture body. Every send
 * ends in trackSendResult when a response arrives or in onSendError when the stream fails, and
 * both report failures back through onMessageReceived. loadSession reads the session from the
 * server, keeps a local copy of the first page through saveSession, and falls back to
 * loadLocalSession on error. The model and DAO fields and the static Constant.messageSource are
 * shared by these paths, and most subscriptions are handed to addDisposable.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.text.TextUtils;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.IMessageSessionView;
import com.dallevex.nimo.mine.ui.widget.picselector.SelectorTools;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.model.IMessageCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.repository.mine.model.impl.MsgCenterMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.calnorel.wup.msgcenterstruct.MsgSendRsp;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.MsgSessionRsp;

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
import io.reactivex.annotations.NonNull;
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
 * Relies on the base class for getView, which can return null once the screen is detached, and for
 * addDisposable, which holds the subscriptions registered with it.
 */
public class MessageSessionPresenterImpl extends AbsMessageSessionPresenter {
    private final static String TAG = "MessageSessionPresenterImpl";
    /**
     * Every network request in this presenter goes through this model instance.
     */
    private IMessageCenterModel model = new MessageCenterModelImpl();

    /**
     * Resolved when the presenter is constructed, so the database manager and its DAO session must
     * be ready before then.
     */
    private MsgSessionBeanDao msgSessionDao = DataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao();

    @Override
    public void markRead(long groupId, long msgId) {

        // The mark-read request is not handed to addDisposable, and its response and any error are
        // both ignored.
        MsgCenterMgr.markRead2(groupId, msgId)
                .subscribe(new Observer<MarkReadRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkReadRsp markReadRsp) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void sendPicture(final long receiverId, final String tag, String picUrl,
                            final boolean isFromSelector) {
        // Serves as the client message id for the picture send, so the same value reaches
        // sendMsg2, trackSendResult and onSendError, and the view can match a result to its
        // pending message.
        final long startTime = System.currentTimeMillis();

        Disposable disposable =
                model.getS3PresignedUrl(picUrl)
                        .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(@NonNull S3PresignedBean s3PresignedBean) throws Exception {
                                LogUtil.i("MessageSessionActivity", "gentS3PreSignedUrlForImImg finish thread:" + Thread.currentThread().getName());
                                // A presign counts as usable only when the bean is non-null, its
                                // code is 200 and it carries data; the upload then goes to that
                                // URL under the returned object key, with tag naming the local
                                // file.
                                if (s3PresignedBean != null && s3PresignedBean.getCode() == 200 && s3PresignedBean.getData() != null) {
                                    return model.uploadMsgFileFromPath(s3PresignedBean.getData().getUrl(),
                                            s3PresignedBean.getData().getObjectKet(), tag);
                                } else {
                                    return null;
                                }
                            }
                        })
                        .flatMap(new Function<String, ObservableSource<MsgSendRsp>>() {
                            @Override
                            public ObservableSource<MsgSendRsp> apply(@NonNull String uploadedUrl) throws Exception {
                                LogUtil.i("MessageSessionActivity", "uploadImPic finish thread:" + Thread.currentThread().getName());
                                // Files picked through the selector are deleted once the upload
                                // step has run and before the message is sent; other files are
                                // left in place.
                                if (isFromSelector) {
                                    SelectorTools.deleteFile(tag);
                                }

                                // The query string is cut from the uploaded URL, so
                                // "a/b.jpg?sig=x" becomes "a/b.jpg"; the check needs a '?' after
                                // the first character, since indexOf returns -1 when it is absent
                                // and 0 when it leads.
                                if (!TextUtils.isEmpty(uploadedUrl) && uploadedUrl.indexOf("?") > 0) {
                                    String imgUrl = uploadedUrl.substring(0, uploadedUrl.indexOf("?"));
                                    // The picture body is a MsgPicType with status 0 and the
                                    // stripped URL, Jce-serialized to bytes and sent as type 1
                                    // with no mentioned users.
                                    MsgPicType msgPicType = new MsgPicType();
                                    msgPicType.setIStatus(0);
                                    msgPicType.setSPic(imgUrl);

                                    JceOutputStream jceOutputStream = new JceOutputStream();
                                    msgPicType.writeTo(jceOutputStream);

                                    byte[] content = jceOutputStream.toByteArray();
                                    return model.sendMsg2(receiverId, 1,
                                            content, startTime, null);
                                } else {
                                    return null;
                                }
                            }
                        }).subscribe(new Consumer<MsgSendRsp>() {
                            @Override
                            public void accept(MsgSendRsp msgSendRsp) throws Exception {
                                LogUtil.i("MessageSessionActivity", "sendMsg finish thread:" + Thread.currentThread().getName());
                                // Picture results are tracked with null content, so a failed
                                // picture gives the view no bytes to resend.
                                trackSendResult(receiverId, 1,
                                        null, startTime, msgSendRsp, null, "picture");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // The error path passes an empty list for mentioned users, while
                                // the success path passes null.
                                onSendError(receiverId,
                                        1, null, startTime, new ArrayList<Long>(), e);

                            }
                        });
        addDisposable(disposable);
    }

    @Override
    public void sendText(final long receiverId, final int type, final byte[] content,
                         final long clientMsgId, final ArrayList<Long> atIds) {

        // The view is checked once before sending; when it is detached nothing is sent and nothing
        // is tracked.
        IMessageSessionView activity = getView();
        if (activity != null) {
            Disposable disposable =
                    model.sendMsg2(receiverId, type, content, clientMsgId, atIds)
                            .subscribe(new Consumer<MsgSendRsp>() {
                                @Override
                                public void accept(MsgSendRsp msgSendRsp) throws Exception {
                                    // clientMsgId and content are passed along so a failure can be
                                    // tied to the message on screen and resent.
                                    trackSendResult(receiverId, type, content, clientMsgId, msgSendRsp, atIds, "text");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onSendError(receiverId, type, content, clientMsgId, atIds, throwable);
                                }
                            });

            addDisposable(disposable);
        }
    }

    /**
     * 埋点
     *
     * @param receiverId  接收者id
     * @param type        发送消息类型
     * @param content     发送失败后用于重新发送
     * @param clientMsgId 消息ClientId
     * @param msgSendRsp  返回参数
     * @param atIds       at的人
     * @param msgType     消息类型 ,text，picture
     */
    private void trackSendResult(long receiverId, int type, byte[] content,
                                 long clientMsgId, MsgSendRsp msgSendRsp, ArrayList<Long> atIds, String msgType) {


        // params feeds the summary event sent on every call; properties feeds the detailed event,
        // which is sent only when a response exists.
        Map<String, String> params = new HashMap<>();
        if (msgSendRsp != null) {

            // type_ records "text" or "picture"; source_ maps Constant.messageSource, so 1 gives
            // "channel", 2 gives "me", and any other value gives "other".
            Map<String, String> properties = new HashMap<>();
            properties.put("type_", msgType);

            // 消息来源
            if (Constant.messageSource == 1) {
                properties.put("source_", "channel");
            } else if (Constant.messageSource == 2) {
                properties.put("source_", "me");
            } else {
                properties.put("source_", "other");
            }

            properties.put("receiver_", String.valueOf(receiverId));
            properties.put("sender_", String.valueOf(UserMgr.getInstance().getUserId()));

            LogUtil.i(TAG, "===================MsgSendRsp:" + msgSendRsp.lClientMsgId);

            // An iCode of 0 is the only success case, recorded as result_ "1".
            if (msgSendRsp.iCode == 0) {
                params.put("result", "success");
                properties.put("result_", "1");
            } else {
                params.put("result", "fail");

                // Server codes map to summary reasons: 801 gives "2", 802 gives "3", 803 or 804
                // give "4", and anything else gives "1". For example, iCode 805 yields reason "1"
                // and result_ "805".
                if (msgSendRsp.iCode == 801) {
                    params.put("reason", "2");
                } else if (msgSendRsp.iCode == 802) {
                    params.put("reason", "3");
                } else if (msgSendRsp.iCode == 804 || msgSendRsp.iCode == 803) {
                    params.put("reason", "4");
                } else {
                    params.put("reason", "1");
                }


                // On a server-side failure the view receives the server's sErrMsg together with
                // the original content and ids, so it can mark the message as failed.
                IMessageSessionView activity = getView();
                if (activity != null) {
                    activity.onMessageReceived(receiverId, type, content, clientMsgId, msgSendRsp.sErrMsg, atIds);
                }
                properties.put("result_", String.valueOf(msgSendRsp.iCode));
            }

            DataTrackerManager.getInstance().onEvent("usr/click/send/chatsession_mymessages", properties);
        } else {
            // A null response is counted as a failure with reason "1" and the generic
            // unknown-error text; no detailed event is sent for it.
            params.put("result", "fail");
            params.put("reason", "1");

            IMessageSessionView activity = (IMessageSessionView) getView();
            activity.onMessageReceived(receiverId, type, content, clientMsgId, ResourceUtils.getString(R.string.error_unknown), atIds);
        }

        // The summary event is sent whether the send succeeded or not.
        DataTrackerManager.getInstance().onEvent("message_page_send", params);

    }

    private void onSendError(final long receiverId, int type, byte[] content,
                             long clientMsgId, ArrayList<Long> atIds, Throwable throwable) {
        // The error code comes from the throwable. The mapping mirrors the response path and adds
        // 811, which gives reason "5" and the blocked-sender text.
        int errorCode = ErrorCode.fromThrowable(throwable);
        String errMsg = null;
        Map<String, String> params = new HashMap<>();
        params.put("result", "fail");
        // Reason and message are worked out only while a view is attached; otherwise the summary
        // event carries only result "fail".
        if (getView() != null) {
            if (errorCode == 801) {
                errMsg = ResourceUtils.getString(R.string.recharge_trade_reason_send_problems);
                params.put("reason", "2");
            } else if (errorCode == 802) {
                errMsg = ResourceUtils.getString(R.string.recharge_stock_exchange_reason_receiver_problem);
                params.put("reason", "3");
            } else if (errorCode == 804 || errorCode == 803) {
                errMsg = ResourceUtils.getString(R.string.error_unknown);
                params.put("reason", "4");
            } else if (errorCode == 811) {
                errMsg = ResourceUtils.getString(R.string.root_admin_set_blocked_result_sender_msg);
                params.put("reason", "5");
            } else {
                errMsg = ResourceUtils.getString(R.string.error_unknown);
                params.put("reason", "1");
            }
            getView().onMessageReceived(receiverId, type, content, clientMsgId, errMsg, atIds);
        }

        // The summary event is sent even when no view is attached.
        DataTrackerManager.getInstance().onEvent("message_page_send", params);


        Map<String, String> properties = new HashMap<>();

        // 消息来源
        if (Constant.messageSource == 1) {
            properties.put("source_", "channel");
        } else if (Constant.messageSource == 2) {
            properties.put("source_", "me");
        } else {
            properties.put("source_", "other");
        }

        properties.put("receiver_", String.valueOf(receiverId));
        properties.put("sender_", String.valueOf(UserMgr.getInstance().getUserId()));
        // result_ holds the raw error code, for example "802", not the mapped reason.
        properties.put("result_", String.valueOf(errorCode));

        DataTrackerManager.getInstance().onEvent("usr/click/send/chatsession_mymessages", properties);
    }


    @Override
    public void loadGroupInfo(long groupId) {
        // Group info is passed to the view only while it is attached; errors are only logged.
        Disposable disposable =
                model.getMsgGroupInfo2(groupId)
                        .subscribe(new Consumer<GetMsgGroupInfoRsp>() {
                            @Override
                            public void accept(GetMsgGroupInfoRsp rsp) throws Exception {
                                if (getView() != null) {
                                    getView().showSessionGroupInfo(rsp);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.d(TAG, "loadGroupInfo error: " + throwable.getMessage());
                            }
                        });

        addDisposable(disposable);
    }

    @Override
    public void loadSession(final long sessionId, final String syncKey) {
        // The view is captured at call time, and both callbacks use this captured reference
        // instead of calling getView again.
        final IMessageSessionView view = getView();
        if (view != null) {
            Disposable disposable =
                    model.getMsgSession2(sessionId, syncKey).subscribe(new Consumer<MsgSessionRsp>() {
                        @Override
                        public void accept(MsgSessionRsp msgSessionRsp) throws Exception {
                            if (view == null) return;
                            if (msgSessionRsp != null && msgSessionRsp.tMsgSession != null) {
                                // A null syncKey marks the first page. Only that page is saved
                                // locally, so later pages are shown but not stored.
                                if (syncKey == null) {
                                    // 首次拉取会话数据 保存到本地
                                    saveSession(msgSessionRsp.tMsgSession);
                                }
                                // The last argument false marks server data; the local fallback
                                // passes true, a null sync key and an over flag of true, so no
                                // further paging is requested from it.
                                view.showSession(msgSessionRsp.tMsgSession, msgSessionRsp.sSyncKey,
                                        msgSessionRsp.bOver, false);
                            } else {
                                view.showSessionEmpty();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Error 811 shows the blocked-sender toast, and the method still falls
                            // through to the local copy.
                            if (ErrorCode.fromThrowable(throwable) == 811) {
                                ToastUtil.showShort(R.string.root_admin_set_blocked_result_sender_msg);
                            }
                            //加载本地数据
                            loadLocalSession(sessionId);
                        }
                    });

            addDisposable(disposable);
        }
    }

    /**
     * 加载本地消息
     */
    private void loadLocalSession(final long recvId) {
        // The view is read once here; if it is null, the query still runs but its result is
        // dropped.
        final IMessageSessionView view = getView();
        Observable
                .create(new ObservableOnSubscribe<MsgSession>() {
                    @Override
                    public void subscribe(ObservableEmitter<MsgSession> emitter) {
                        try {
                            // Rows whose LId equals recvId are listed and only the first is used;
                            // if there are none, bean stays null.
                            QueryBuilder<MsgSessionBean> builder = msgSessionDao.queryBuilder();

                            List<MsgSessionBean> list = builder
                                    .where(MsgSessionBeanDao.Properties.LId.eq(recvId))
                                    .list();
                            MsgSessionBean bean = null;
                            if (list != null && list.size() > 0) {
                                bean = list.get(0);
                            }

                            // When no row matches, a fresh MsgSession with default fields is
                            // emitted. The view then gets showSession with an empty session, not
                            // showSessionEmpty.
                            MsgSession msgSession = new MsgSession();
                            if (bean != null) {
                                msgSession.iSessionType = bean.getISessionType();
                                msgSession.lId = bean.getLId();
                                msgSession.iNewMsgCount = bean.getINewMsgCount();
                                msgSession.sPic = bean.getSPic();
                                msgSession.sTitle = bean.getSTitle();
                                // A stored null mute flag is read as 0.
                                msgSession.iMuteSession = bean.getIMuteSession() == null ? 0 : bean.getIMuteSession();
                                msgSession.vMsgItem = new ArrayList<>();
                                // The stored items are copied into a new ArrayList instead of
                                // sharing the bean's list.
                                msgSession.vMsgItem.addAll(bean.getVMsgItem());
                            }

                            // The emitter sends one item and never calls onComplete; the
                            // observer's onComplete does nothing in any case.
                            emitter.onNext(msgSession);

                        } catch (Exception e) {
                            LogUtil.d(TAG, e.getMessage());
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgSession>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgSession session) {
                        if (view != null) {
                            if (session != null) {
                                view.showSession(session, null, true, true);
                            } else {
                                view.showSessionEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any query failure leaves the view in its empty state.
                        if (view != null) {
                            view.showSessionEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存会话
     */
    private void saveSession(final MsgSession session) {
        // The save runs on an io thread with no result handler. Exceptions are caught and logged,
        // and the finally block always completes the stream, so the empty subscribe() never
        // receives an error.
        Observable
                .create(new ObservableOnSubscribe<MsgSession>() {
                    @Override
                    public void subscribe(ObservableEmitter<MsgSession> emitter) {
                        try {
                            MsgSessionBean msgSessionBean =
                                    new MsgSessionBean();

                            msgSessionBean.setLId(session.lId);
                            msgSessionBean.setINewMsgCount(session.iNewMsgCount);
                            msgSessionBean.setISessionType(session.iSessionType);
                            msgSessionBean.setSPic(session.sPic);
                            msgSessionBean.setSTitle(session.sTitle);
                            msgSessionBean.setVMsgItem(session.vMsgItem);
                            msgSessionBean.setIMuteSession(session.iMuteSession);

                            // insertOrReplace overwrites a row with the same primary key instead
                            // of adding a second one.
                            long insertResult = msgSessionDao.insertOrReplace(msgSessionBean);
                            LogUtil.i(TAG, "insert success: " + insertResult);
                        } catch (Exception e) {
                            LogUtil.d(TAG, e.getMessage());
                        } finally {
                            emitter.onComplete();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Asks whether the current user follows receiverId and passes isFollow to
     * onOnlineStatusChanged; errors are ignored and the subscription is not added to
     * addDisposable.
     */
    public void followUser(long receiverId, long roomId) {
        FollowMgr.isFollow2(receiverId, roomId).subscribe(new Observer<FollowOptionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FollowOptionResponse followResponse) {
                if (followResponse != null && followResponse.data != null) {
                    if (getView() != null)
                        getView().onOnlineStatusChanged(followResponse.data.isFollow);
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

    /**
     * 添加关注
     */
    public void followAnchor(long receiverId, long roomId) {

        // Sends the follow with -1L and the "IM" tag; a toast appears only on success, and a
        // failed follow shows nothing here.
        LivingRoomUtil.followAnchor(receiverId, roomId, -1L, "IM", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                if (followResult.isSuccess()) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.following_toast));
                }
            }
        });
    }

    /**
     * True only when the "taf_signal_gray_release" switch value is exactly 1.
     */
    private boolean isTafSignalGrayRelease() {
        final int GRAY = 1;
        int tafOnTrialGrayStatus = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        return tafOnTrialGrayStatus == GRAY;

    }

    /**
     * True only when the "signal_gray_release" switch value is exactly 1.
     */
    private boolean isSignalGrayRelease() {
        final int GRAY = 1;
        int signalGrayStatus = ABTestManager.getInstance().getSwitchValue("signal_gray_release");
        return signalGrayStatus == GRAY;
    }
}
