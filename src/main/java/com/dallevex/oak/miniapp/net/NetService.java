/*
 * Sends typed extension-service requests through the NS service layer and turns each reply into a
 * RequestCallback call. Each public method first fills in missing context on the caller's request
 * object in place, then enqueues the NS call wrapped in NSCallbackProxy. The filled context is the
 * user id from MiniAppProxy's user-id delegate and, for seven of the eleven methods, the host app
 * id inside the common request header. The proxy hands the same request object back to the
 * callback, so callers see the filled-in fields, and it maps empty replies and cancellations to
 * their own exceptions. The class-level lock covers only filling and enqueuing, not the
 * asynchronous reply.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtAuth.api.MidExtAuthUI;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.api.MidExtCapabilityUI;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtCommonQuery.api.MidExtCommonQueryUI;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtInspection.api.MidExtInspectionUI;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtProxyRoute.api.MidExtProxyRouteUI;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.MidExtQuery.api.MidExtQueryUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * 业务请求
 */
public final class NetService {


    /**
     * 获取互动组件列表
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchProfileExtList(@NonNull final GetProfileExtListReq req,
                                                        @NonNull final RequestCallback<GetProfileExtListReq, GetProfileExtListResp> callback) {

        // The user id is filled only when absent; a tId the caller already set is kept as is.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        // With no header, a new ExtCommonRequest is built from two empty strings and the host app
        // id. An existing header keeps its other fields, but its sHostId is always overwritten
        // with the current host app id, so a value set by the caller is lost.
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        // NSCallbackProxy holds this mutated req, which is what the callback later gets back as
        // its request argument.
        NS.get(MidExtQueryUI.class)
                .getProfileExtList(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 获取增量组件
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchIncrementalUpdateSource(@NonNull final GetIncrementalUpdateSourceReq req,
                                                                 @NonNull final RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> callback) {

        // Same filling as fetchProfileExtList: tId only when null, then the header's host id
        // forced to the current host app id.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtQueryUI.class)
                .getIncrementalUpdateSource(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 上报
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchTextReportSdkForm(@NonNull final TextReportSDKFormExtReq req,
                                                           @NonNull final RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp> callback) {

        // Unlike the header-filling methods, only tId is supplied here; req.request is sent
        // exactly as the caller built it, even when null.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }

        NS.get(MidExtInspectionUI.class)
                .textReportSDKFormExt(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 获取存储秘钥
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchStorageKey(@NonNull final GetStorageKeyReq req,
                                                    @NonNull final RequestCallback<GetStorageKeyReq, GetStorageKeyResp> callback) {

        // Same tId and header filling as fetchProfileExtList before the capability service is
        // called.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtCapabilityUI.class)
                .getStorageKey(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 获取可用的上传策略
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchPicUploadPolicy(@NonNull final GetPicUploadPolicyReq req,
                                                         @NonNull final RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp> callback) {

        // Same tId and header filling as fetchStorageKey, sent to the same capability service.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtCapabilityUI.class)
                .getPicUploadPolicy(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 拉取jwt
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchJwt(@NonNull final GetJWTReq req,
                                             @NonNull final RequestCallback<GetJWTReq, GetJWTResp> callback) {

        // Only tId is filled; any header on the JWT request is left untouched.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }

        NS.get(MidExtAuthUI.class)
                .getJWT(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * fetchUserExtAuthorizeInfo
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void fetchUserExtAuthorizeInfo(@NonNull final GetUserExtAuthorizeReq req,
                                                              @NonNull final RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> callback) {

        // As with fetchJwt, only tId is filled before the auth service is called.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        NS.get(MidExtAuthUI.class)
                .getUserExtAuthorizeInfo(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }


    /**
     * 用户授权
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void postUserExtAuthorize(@NonNull final UserExtAuthorizeReq req,
                                                          @NonNull final RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp> callback) {

        // Only tId is filled here too; the caller's header, if any, goes out unchanged.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        NS.get(MidExtAuthUI.class)
                .userExtAuthorize(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }

    /**
     * 路由EBS请求
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void routeEbs(@NonNull final RouteEBSReq req,
                                             @NonNull final RequestCallback<RouteEBSReq, RouteEBSResp> callback) {

        // Same tId and header filling as fetchProfileExtList, then routed through the proxy-route
        // service.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtProxyRouteUI.class)
                .routeEbsRequest(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }

    /**
     * 路由EBS请求（V2）
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void routeEbsV2(@NonNull final RouteEBSV2Req req,
                                             @NonNull final RequestCallback<RouteEBSV2Req, RouteEBSV2Resp> callback) {

        // Identical filling to routeEbs; only the service method differs.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtProxyRouteUI.class)
                .routeEbsRequestV2(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }

    /**
     * 通用接口
     * <p>
     *
     * @param req      req
     * @param callback callback
     */
    public synchronized static void queryCommonBusiness(@NonNull final CommonQueryReq req,
                                                        @NonNull final RequestCallback<CommonQueryReq, CommonQueryResp> callback) {

        // Same tId and header filling as the other header-filling methods, sent to the common
        // query service.
        if (req.tId == null) {
            req.tId = MiniAppProxy.getUserIdDelegate().getUserId();
        }
        if (req.request == null) {
            req.request = new ExtCommonRequest("", "", MiniAppProxy.getHostDelegate().getHostAppId());
        } else {
            req.request.sHostId = MiniAppProxy.getHostDelegate().getHostAppId();
        }
        NS.get(MidExtCommonQueryUI.class)
                .commonBusiness(req)
                .enqueue(new NSCallbackProxy(req, callback));
    }

    /**
     * Adapts an NSCallback to RequestCallback while keeping the request that started the call, so
     * each outcome is reported together with it.
     */
    private static class NSCallbackProxy<Req, Resp> implements NSCallback<Resp> {

        @NonNull
        final Req request;

        @NonNull
        final RequestCallback<Req, Resp> callback;


        NSCallbackProxy(@NonNull final Req request, @NonNull final RequestCallback<Req, Resp> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onResponse(final NSResponse<Resp> response) {
            // Success needs both a response wrapper and non-null data; a null at either level
            // falls through to the error path.
            if (response != null) {
                final Resp resp = response.getData();
                if (resp != null) {
                    callback.onSuccess(request, resp);
                    return;
                }
            }
            // An empty reply is reported as ResponseNullPointerException, so callers get an
            // exception object instead of a null response.
            callback.onError(request, new ResponseNullPointerException());
        }

        @Override
        public void onError(final NSException e) {
            // The NS exception is passed on unchanged.
            callback.onError(request, e);
        }

        @Override
        public void onCancelled() {
            // Cancellation is folded into onError; callers tell it apart from a failure by
            // checking for RequestCancelledException.
            callback.onError(request, new RequestCancelledException());
        }
    }

}
