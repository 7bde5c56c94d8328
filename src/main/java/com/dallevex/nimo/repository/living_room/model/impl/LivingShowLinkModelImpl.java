package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowLinkModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpRsp;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Audience link-mic requests through ShowLinkeServiceNs. Each request gets the current user from
 * RepositoryUtil.buildUserId(), built anew on every call.
 */
public class LivingShowLinkModelImpl implements IShowLinkModel {

    @Override
    public Observable<AskAudienceLinkMicUpRsp> askLinkMicUp(long lAnchorUid) {
        AskAudienceLinkMicUpReq askLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askLinkMicUpReq.setLAnchorUID(lAnchorUid);
        // This sends action 1 and sets no position. askLinkMicUpWithType sends action 0 with a
        // position, so the two are distinct requests to the same endpoint.
        askLinkMicUpReq.setIAction(1);
        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp
                (askLinkMicUpReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AskAudienceLinkMicUpRsp> askLinkMicUpWithType(long lAnchorUid, int index) {
        AskAudienceLinkMicUpReq askLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askLinkMicUpReq.setLAnchorUID(lAnchorUid);
        askLinkMicUpReq.setIAction(0);
        // The index is passed on unchecked as the seat position.
        askLinkMicUpReq.setIPos(index);
        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp
                (askLinkMicUpReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetAudienceLinkMicWaitListRsp> getLinkMicWaitList(long lAnchorUid) {
        GetAudienceLinkMicWaitListReq linkMicWaitListReq = new GetAudienceLinkMicWaitListReq();
        linkMicWaitListReq.setTUser(RepositoryUtil.buildUserId());
        linkMicWaitListReq.setLAnchorUID(lAnchorUid);
        // There is no HttpResultFunc step here, so the subscriber gets
        // GetAudienceLinkMicWaitListRsp as the service returns it.
        return NS.get(ShowLinkeServiceNs.class).getAudienceLinkMicWaitList(linkMicWaitListReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
