/*
 * Declares three remote calls on one WUP servant, each sending a JCE request and yielding its
 * matching response as an RxJava Observable. The NSApi annotation binds the interface to
 * WupProtocol. Each WupFunc pairs the shared servant name with a function name from
 * LinkServiceSessionWupConstants, so changing a constant changes which remote function is called.
 */
package com.dallevex.link.common.session.wup;

import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchReq;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataReq;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(protocol = WupProtocol.class)
public interface ILinkServiceSessionWup {

    @WupFunc(servant = LinkServiceSessionWupConstants.ServiceName.SERVICE_NAME, value = LinkServiceSessionWupConstants.FuncName.SESSION_ACTION)
    Observable<LinkMicSessionActionRsp> linkMicSessionAction(LinkMicSessionActionReq req);

    @WupFunc(servant = LinkServiceSessionWupConstants.ServiceName.SERVICE_NAME, value = LinkServiceSessionWupConstants.FuncName.UPDATE_CLIENT_DATA)
    Observable<UpdateLinkMicClientDataRsp> updateLinkMicClientData(UpdateLinkMicClientDataReq req);

    @WupFunc(servant = LinkServiceSessionWupConstants.ServiceName.SERVICE_NAME, value = LinkServiceSessionWupConstants.FuncName.INVITE_USER_BATCH)
    Observable<LinkMicInviteUserBatchRsp> linkMicInviteUserBatch(LinkMicInviteUserBatchReq req);
}
