/*
 * Declares two calls of the MidExtQueryUI servant, described only through annotations. Each method
 * puts its request object under the name "tReq". It reads the answer from "tRsp" as the class
 * named in its @WupRsp.
 */
package com.duowan.MidExtQuery.api;

import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Mini-app servant MidExtQueryUI over WUP: every call sends its request as "tReq" and reads its
 * answer from "tRsp".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("MidExtQueryUI")
public interface MidExtQueryUI {
    /**
     * The class in type must match the NSCall type argument, because the answer under "tRsp" is
     * read as that class.
     */
    @WupRsp(value = "tRsp", type = GetProfileExtListResp.class)
    NSCall<GetProfileExtListResp> getProfileExtList(@WupReq("tReq") GetProfileExtListReq req);

    /**
     * Same pairing as getProfileExtList: the request goes as "tReq", and a
     * GetIncrementalUpdateSourceResp is read from "tRsp".
     */
    @WupRsp(value = "tRsp", type = GetIncrementalUpdateSourceResp.class)
    NSCall<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(@WupReq("tReq") GetIncrementalUpdateSourceReq req);
}
