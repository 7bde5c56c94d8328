/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the recharge offers of a room that the
 * stand-in of the app's servers gives. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GiftBagItem;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-diamond offer of onediamond.json (activityId, group; gifts: amount, type, days,
 * originDiamond, actualDiamond; packages: id, channelId, name, diamond, money, currency), answered
 * as WUP nimojavaui.joinOneDiamondActivity for a logged-in user (1001 for a guest); a data folder
 * without offers answers 12033 (the offer is over for the user).
 */
final class RoomOfferRequests {

    /** The offer is over for the user (the app stops asking). */
    static final int CODE_OFFER_OVER = 12033;

    static final class Offer {
        long activityId;
        String group = "";
        List<GiftBagItem> gifts = new ArrayList<>();
        List<ChannelPkg> packages = new ArrayList<>();
    }

    private final List<Offer> offers;

    private RoomOfferRequests(List<Offer> offers) {
        this.offers = offers;
    }

    static void register(DataStore data, WupServants servants) throws IOException {
        RoomOfferRequests requests = new RoomOfferRequests(
                data.readList("onediamond.json", new TypeToken<List<Offer>>() { }.getType()));
        servants.register(Requests.HOME_SERVANT, "joinOneDiamondActivity", OneDiamondActivityReq.class, requests::oneDiamond);
    }

    private OneDiamondActivityRsp oneDiamond(OneDiamondActivityReq req) throws WupServants.Failure {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        if (offers.isEmpty()) {
            throw new WupServants.Failure(CODE_OFFER_OVER, "no one-diamond offer", null);
        }
        Offer offer = offers.get(0);
        OneDiamondActivityRsp rsp = new OneDiamondActivityRsp();
        rsp.activityId = offer.activityId;
        rsp.group = offer.group;
        rsp.gifts = new ArrayList<>(offer.gifts);
        rsp.channelPkgs = new ArrayList<>(offer.packages);
        return rsp;
    }
}
