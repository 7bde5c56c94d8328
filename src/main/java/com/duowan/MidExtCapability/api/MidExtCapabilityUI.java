/*
 * Declares two remote calls on one servant. Each takes a request struct and returns an NSCall
 * typed with the matching response struct. The type in each @WupRsp has to agree with that
 * NSCall's type argument.
 */
package com.duowan.MidExtCapability.api;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtCapabilityUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtCapabilityUI")
public interface MidExtCapabilityUI {
    @WupRsp(value = "tRsp", type = GetStorageKeyResp.class)
    NSCall<GetStorageKeyResp> getStorageKey(@WupReq("tReq") GetStorageKeyReq req);

    /**
     * Uses the same request and response names as getStorageKey; only the two struct types differ.
     */
    @WupRsp(value = "tRsp", type = GetPicUploadPolicyResp.class)
    NSCall<GetPicUploadPolicyResp> getPicUploadPolicy(@WupReq("tReq") GetPicUploadPolicyReq req);
}
