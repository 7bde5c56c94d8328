/*
 * Authenticates the current user's token over long links and can revoke it. verifyToken and
 * verifyTokenV2 run verifyTokenInner over the configured verify link types, and the constructor
 * also re-verifies a reconnect link type whenever that link reconnects. verifyTokenInner checks
 * cached device fields and user info on the calling thread, builds two cmd 12 request variants,
 * then sends one per ready link from a work thread. Responses are parsed on the callback thread
 * and go through reportInnerVerifyResult, which forwards only the default push link's result to
 * the listener and pulls history on success. unVerifyInner follows the same path with cmd 14 and
 * reportUnVerifyResult.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.UserId;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.hyns.Constants;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;

public class HyVerifyImpl implements NSVerifyApi {
    public final static String verifyLogTag = "NetService-NSVerify";

    public HyVerifyImpl() {
        // One link status listener is registered per reconnect link type, each capturing its own
        // linkType.
        for(final LinkType linkType : Constants.RECONNECT_LINK_TYPES)
        {
            // 长链重连后对该通道重新授信
            HySignalClient.getInstance().addLinkStatusListener(linkType, new NSNetUtilApi.LinkStatusListener() {
                @Override
                public void onLinkStatusChanged(int id, boolean isReconnect) {
                    // Only reconnect events trigger verification; a first connection is left to
                    // explicit verifyToken calls.
                    if(isReconnect) {
                        HySignalLog.info(verifyLogTag, "link: %s reconnect, verify%d", linkType.getName(), id);
                        // With a null listener the outcome is only logged. The single-element
                        // array limits the request to the link that reconnected.
                        verifyTokenInner(null, new LinkType[]{linkType});
                    }
                }
            });
        }

    }

    @Override
    public void verifyToken(final VerifyBizListener listener) {
        // The V1 listener drops the int argument, which reportInnerVerifyResult fills with the
        // validate or error code, for example -13 for a link that is not ready.
        verifyTokenV2(new VerifyBizListenerV2() {
            @Override
            public void onResult(boolean succeed, int deltaTime, String msg) {
                if (listener != null) {
                    listener.onResult(succeed, msg);
                }
            }
        });
    }

    @Override
    public void verifyTokenV2(VerifyBizListenerV2 listener) {
        verifyTokenInner(listener, Constants.VERIFY_LINK_TYPES);
    }

    @Override
    public void unVerifyToken(VerifyBizListener listener) {
        unVerifyInner(listener);
    }

    /**
     * Final step for every verify outcome. Results from links other than the default push link are
     * logged and go no further. For the default link it logs, triggers history pull on success,
     * and then notifies the listener.
     */
    private void reportInnerVerifyResult(final LinkType currLinkType
            , final VerifyBizListenerV2 listener
            , final boolean isSucceed
            , final int iValidate
            , final String errorMsg
            , final int verifyId
    ) {
        if (currLinkType != LinkType.DEF_PUSH_LONG_LINK) {
            // 只上报默认通道 LinkType.DEF_PUSH_LONG_LINK 的授信结果
            HySignalLog.info(verifyLogTag, "verify inner end, id:%d, link:%s, code:%d, err:%s", verifyId, currLinkType.getName(), iValidate, errorMsg);
            return;
        }

        if (!isSucceed) {
            HySignalLog.error(verifyLogTag, "NS\u6388\u4fe1\u5931\u8d25, verify id:%d, link:%s, code:%d, err:%s", verifyId, currLinkType.getName(), iValidate, errorMsg);
        } else {
            HySignalLog.info(verifyLogTag, "NS\u6388\u4fe1\u6210\u529f, verify id:%d, link:%s, code:%d, err:%s", verifyId, currLinkType.getName(), iValidate, errorMsg);
            // History is pulled before the listener hears of the success.
            onVerifySucceed();
        }

        if (listener != null)
            listener.onResult(isSucceed, iValidate, errorMsg);
    }

    /**
     * Moves response handling to the callback thread and maps it to a code. -14 means a transport
     * error, -15 means the body did not parse, a nonzero server iValidate is passed through, and 0
     * means success. For example, a response with iValidate 3 reports (false, 3, "net suc, server
     * err: iValidate=3").
     */
    private void handleVerifyResponse(final LinkType currLinkType
            , final VerifyBizListenerV2 listener
            , final byte[] bytes
            , final HySignalError e
            , final int verifyId)
    {
        ThreadManager.runOnCallbackThread(new Runnable() {
            @Override
            public void run() {
                if (e.getErrorType() != 0) {
                    reportInnerVerifyResult(currLinkType, listener, false, -14, "failed errorCode:" + e.getErrorCode() + ", errorType:" + e.getErrorType(), verifyId);
                    return;
                }
                WSVerifyHuyaTokenRsp rsp = JceParser.parseJce(bytes, new WSVerifyHuyaTokenRsp());
                if (rsp == null) {
                    reportInnerVerifyResult(currLinkType, listener, false, -15, "failed, net rsp empty", verifyId);
                } else if (rsp.iValidate != 0) {
                    reportInnerVerifyResult(currLinkType, listener, false, rsp.iValidate, "net suc, server err: iValidate=" + rsp.getIValidate(), verifyId);
                } else {
                    reportInnerVerifyResult(currLinkType, listener, true, 0, "success, iValidate=" + rsp.getIValidate(), verifyId);
                }
            }
        });
    }

    private void verifyTokenInner(final VerifyBizListenerV2 listener, final LinkType[] types) {
        // Math.random() is in [0,1), so the id lies in 0..99. It only tags log lines and results
        // of one run.
        final int verifyId = (int)(Math.random() * 100);//产生一个随机数, 方便区分每次授信的连接状态和响应结果

        // An empty link list returns before any listener call, so the caller gets no result.
        if (types.length == 0) {
            HySignalLog.error(verifyLogTag, "verify invoke verifyTokenInner id:%d para error, return", verifyId);
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (LinkType linkType : types) {
            sb.append(linkType.getName()).append("|");
        }
        HySignalLog.info(verifyLogTag, "verify start check, id:%d, links:%s", verifyId, sb.toString());

        String guid = FieldsCache.getInstance().getGuid();
        // Empty guid, ua or appSrc are only logged; the request is still built and sent with those
        // values.
        if (isEmpty(guid)) {
            HySignalLog.error(verifyLogTag, "verify guid empty, may fail, id:%d", verifyId);
        }
        final String ua = FieldsCache.getInstance().getUa();
        if (isEmpty(ua)) {
            HySignalLog.error(verifyLogTag, "verify UserInfo.ua empty, may fail, id:%d", verifyId);
        }

        final String appSrc = FieldsCache.getInstance().getAppSrc();
        if (isEmpty(appSrc)) {
            HySignalLog.error(verifyLogTag, "verify UserInfo.appSrc empty, may fail, id:%d", verifyId);
        }

        final SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getUserInfo();
        // Pre-check failures -10, -11 and -12 are reported against the default push link so they
        // reach the listener whatever links were requested. uid<=0 also rejects negative uids.
        if (userInfo == null) {
            reportInnerVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -10, "UserInfo empty", verifyId);
            return;
        }
        if (userInfo.uid <= 0) {
            reportInnerVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -11, "UserInfo.uid<=0 ", verifyId);
            return;
        }
        if (isEmpty(userInfo.token)) {
            reportInnerVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, -12, "UserInfo.token empty", verifyId);
            return;
        }

        // The token is masked as "***" in the log while the other identity fields are written as
        // is.
        HySignalLog.info(verifyLogTag, "verify will verify, id:%d, uid:%d, ua:%s, appSrc:%s, token:%s, tokenType:%d, guid:%s"
                , verifyId, userInfo.uid, ua, appSrc, "***", userInfo.tokenType, guid);

        final WSVerifyHuyaTokenReq recentVerifyReq = new WSVerifyHuyaTokenReq();
        UserId id = new UserId();
        id.setLUid(userInfo.uid);
        id.setSHuYaUA(ua);
        id.setSToken(userInfo.token);
        id.setITokenType(userInfo.tokenType);
        id.setSGuid(FieldsCache.getInstance().getGuid());
        recentVerifyReq.setTId(id);
        recentVerifyReq.setSAppSrc(appSrc);

        // 默认推送通道的请求自动注册 uid，其它通道不自动注册
        recentVerifyReq.setBAutoRegisterUid(1);
        // toByteArray serializes the request at this point, so this body carries the auto-register
        // flag 1. The flag is then reset to 0 and serialized again for the second request. The two
        // requests also differ in retryCount, which is 5 only here.
        final Request autoRegisterRequest = new Request
                .Builder()
                .cmdId(12)
                .cgi("/cmdid/12")
                .retryCount(5)
                .channelSelect(2)
                .body(recentVerifyReq.toByteArray())
                .longLinkOnly(true)
                .build();

        recentVerifyReq.setBAutoRegisterUid(0);
        final Request recentVerifyRequest = new Request
                .Builder()
                .cmdId(12)
                .cgi("/cmdid/12")
                .channelSelect(2)
                .body(recentVerifyReq.toByteArray())
                .longLinkOnly(true)
                .build();


        // Link readiness is checked on the work thread, at send time, not when verification was
        // requested.
        ThreadManager.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                for (final LinkType linkType : types) {
                    if (!HySignalClient.getInstance().isLinkReady(linkType)) {
                        // A link that is not ready gets -13 and is skipped; the other links are
                        // still tried.
                        reportInnerVerifyResult(linkType, listener, false, -13, "longLink not ready, can't verify", verifyId);
                        continue;
                    }

                    // The auto-registering request goes only to the default push link. Every other
                    // link gets the variant with the flag set to 0.
                    if (linkType == LinkType.DEF_PUSH_LONG_LINK) {
                        // linkTypeId tags the request with this link's type id before it is
                        // enqueued.
                        autoRegisterRequest.linkTypeId = linkType.getTypeId();
                        HySignalClient.getInstance().newCall(autoRegisterRequest).enqueue(new Callback() {
                            @Override
                            public void onResponse(byte[] bytes, HySignalError e) {
                                handleVerifyResponse(linkType, listener, bytes, e, verifyId);
                            }
                        });
                    } else {
                        recentVerifyRequest.linkTypeId = linkType.getTypeId();
                        HySignalClient.getInstance().newCall(recentVerifyRequest).enqueue(new Callback() {
                            @Override
                            public void onResponse(byte[] bytes, HySignalError e) {
                                handleVerifyResponse(linkType, listener, bytes, e, verifyId);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Same filtering as reportInnerVerifyResult: only the default push link's revoke result is
     * forwarded to the listener. Success has no follow-up action.
     */
    private void reportUnVerifyResult(final LinkType currLinkType, final VerifyBizListener listener, final boolean isSucceed, final String msg) {
        if (currLinkType != LinkType.DEF_PUSH_LONG_LINK) {
            HySignalLog.info(verifyLogTag, "unVerify inner end, link:%s, err: %s", currLinkType.getName(), msg);
            return;
        }

        if (!isSucceed) {
            HySignalLog.error(verifyLogTag, "NS\u53cd\u6388\u4fe1\u5931\u8d25, NSUnVerify link:%s, err: %s", currLinkType.getName(), msg);
        } else {
            HySignalLog.info(verifyLogTag, "NS\u53cd\u6388\u4fe1\u6210\u529f, NSUnVerify link:%s, err: %s", currLinkType.getName(), msg);
        }
        if (listener != null)
            listener.onResult(isSucceed, msg);

    }

    /**
     * Unlike verification, only a uid of exactly 0 is rejected here, so a negative uid is still
     * sent. An empty guid or ua is logged and sending continues.
     */
    private void unVerifyInner(final VerifyBizListener listener) {
        String guid = FieldsCache.getInstance().getGuid();
        if (isEmpty(guid)) {
            HySignalLog.error(verifyLogTag, "unVerify guid empty, but still");
        }

        final SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getUserInfo();
        if (userInfo == null) {
            reportUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo empty");
            return;
        }
        if (userInfo.uid == 0) {
            reportUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.uid=0");
            return;
        }

        final String ua = FieldsCache.getInstance().getUa();
        if (isEmpty(ua)) {
            HySignalLog.error(verifyLogTag, "unVerify UserInfo.ua empty, but still");
        }
        if (isEmpty(userInfo.token)) {
            reportUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.token is empty");
            return;
        }

        HySignalLog.info(verifyLogTag, "unVerify will unVerify, uid:%d, ua:%s, token:%s", userInfo.uid, ua, "***");

        // The request is built once on the work thread and sent over each ready link in the verify
        // link types. It carries no app source field.
        ThreadManager.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                final WSUNVerifyReq unVerifyReq = new WSUNVerifyReq();
                final UserId userId = new UserId();
                userId.setLUid(userInfo.uid);
                userId.setSToken(userInfo.token);
                userId.setITokenType(userInfo.tokenType);
                userId.setSHuYaUA(ua);
                userId.setSGuid(FieldsCache.getInstance().getGuid());
                unVerifyReq.setTId(userId);

                // Command 14 with 5 retries, long link only.
                Request request = new Request.Builder()
                        .cmdId(14)
                        .cgi("/cmdid/14")
                        .retryCount(5)
                        .channelSelect(2)
                        .body(unVerifyReq.toByteArray())
                        .longLinkOnly(true)
                        .build();
                for (final LinkType type : Constants.VERIFY_LINK_TYPES) {
                    if (!HySignalClient.getInstance().isLinkReady(type)) {
                        reportUnVerifyResult(type, listener, false, "link not ready, unVerify fail");
                        continue;
                    }
                    request.linkTypeId = type.getTypeId();
                    HySignalClient.getInstance().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onResponse(final byte[] bytes, final HySignalError e) {
                            ThreadManager.runOnCallbackThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Outcomes are failure on a transport error, on an unparsed
                                    // body or on a null server message. Otherwise it is success,
                                    // with the server message as the result text, so an empty
                                    // message still counts as success.
                                    if (e.getErrorType() != 0) {
                                        reportUnVerifyResult(type, listener, false, "failed, errorCode:" + e.getErrorCode() + ", errorType:" + e.getErrorType());
                                        return;
                                    }
                                    WSUNVerifyRsp rsp = JceParser.parseJce(bytes, new WSUNVerifyRsp());
                                    if (rsp == null) {
                                        reportUnVerifyResult(type, listener, false, "failed, net rsp empty");
                                        return;
                                    } else if (rsp.getSMsg() == null) {
                                        reportUnVerifyResult(type, listener, false, "net req suc, rsp.msg empty, unVerify failed");
                                    } else {
                                        reportUnVerifyResult(type, listener, true, rsp.getSMsg());
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Null or zero length counts as empty, so a string of spaces passes.
     */
    private boolean isEmpty(CharSequence x) {
        return x == null || x.length() == 0;
    }

    /**
     * Runs only for a successful default push link verification.
     */
    private void onVerifySucceed() {
        HySignalLog.info(verifyLogTag, "onVerifyTokenSucceed, pull history");
        HySignalWrapper.getInstance().pullHistory();
    }
}
