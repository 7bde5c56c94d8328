/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the recharge offers of a room that the
 * stand-in of the app's servers gives. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.FirstChargeActiveReq;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;
import com.calnorel.wup.nimo_buss.GiftBagItem;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one-diamond offer of onediamond.json (activityId, group; gifts: amount, type, days,
 * originDiamond, actualDiamond, giftId (one of gifts.json); packages: id, produce (the store product,
 * a package of packages.json), channelId, name, diamond, money, currency), answered
 * as WUP nimojavaui.joinOneDiamondActivity for a logged-in user (1001 for a guest); a data folder
 * without offers answers 12033 (the offer is over for the user). When a package of the offer is paid
 * (PaymentRequests, order type 107), each offer gift with a gift id goes into the user's backpack
 * (its days) and the charge-success notice is pushed (uri 40024, module 3, its msg the JSON of the
 * user, gift and anchor ids); the app registers no group of its own user, so it goes to every app
 * connected, naming the user. The recharge-incentive bag of
 * incentives.json (chargeGroup: the A/B group the app sends; hours it runs once activated, tips,
 * secondTipsSeconds, worth, gifts, package) as WUP nimojavaui.active: a request with active set
 * starts the user's countdown, the answer tells the time left (activateTime 0 before the start);
 * 12033 for a group without a bag, 1001 for a guest.
 */
final class RoomOfferRequests {

    /** The offer is over for the user (the app stops asking). */
    static final int CODE_OFFER_OVER = 12033;

    static final class Offer {
        long activityId;
        String group = "";
        List<OfferGift> gifts = new ArrayList<>();
        List<ChannelPkg> packages = new ArrayList<>();
    }

    /** A gift of the offer, and the gift of gifts.json that a paid package puts in the backpack. */
    static final class OfferGift extends GiftBagItem {
        int giftId;
    }

    /** The uri of the notice of a red dot (of a one-diamond charge: module 3). */
    static final int URI_RED_DOT = 40024;
    static final int MODULE_ONE_DIAMOND_SUCCESS = 3;

    static final class Incentive {
        String chargeGroup = "";
        long hours;
        String defaultTips = "";
        String secondTips = "";
        int secondTipsSeconds;
        double worth;
        List<GiftBagItem> gifts = new ArrayList<>();
        ChannelPkg pkg;
    }

    private final List<Offer> offers;
    private final List<Incentive> incentives;
    private final DataStore data;
    private final LongLinkServer link;
    /** When each user's incentive countdown started (in memory). */
    private final Map<Long, Long> activated = new HashMap<>();

    private RoomOfferRequests(List<Offer> offers, List<Incentive> incentives, DataStore data, LongLinkServer link) {
        this.offers = offers;
        this.incentives = incentives;
        this.data = data;
        this.link = link;
    }

    static void register(DataStore data, WupServants servants, LongLinkServer link, PaymentRequests payments) throws IOException {
        RoomOfferRequests requests = new RoomOfferRequests(
                data.readList("onediamond.json", new TypeToken<List<Offer>>() { }.getType()),
                data.readList("incentives.json", new TypeToken<List<Incentive>>() { }.getType()), data, link);
        payments.onOfferPaid(requests::oneDiamondPaid);
        servants.register(Requests.HOME_SERVANT, "joinOneDiamondActivity", OneDiamondActivityReq.class, requests::oneDiamond);
        servants.register(Requests.HOME_SERVANT, "active", FirstChargeActiveReq.class, requests::incentive);
    }

    private synchronized FirstChargeActiveRsp incentive(FirstChargeActiveReq req) throws WupServants.Failure {
        long uid = req.baseParam == null || req.baseParam.userId == null ? 0 : req.baseParam.userId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(Requests.CODE_NO_LOGIN, "not logged in", null);
        }
        Incentive bag = null;
        for (Incentive incentive : incentives) {
            if (incentive.chargeGroup.equalsIgnoreCase(req.chargeGroup == null ? "" : req.chargeGroup)) {
                bag = incentive;
            }
        }
        if (bag == null) {
            throw new WupServants.Failure(CODE_OFFER_OVER, "no incentive bag for the group", null);
        }
        if (req.active && !activated.containsKey(uid)) {
            activated.put(uid, System.currentTimeMillis());
        }
        FirstChargeActiveRsp rsp = new FirstChargeActiveRsp();
        rsp.gifts = new ArrayList<>(bag.gifts);
        rsp.worth = bag.worth;
        rsp.channelPkg = bag.pkg;
        rsp.defaultTips = bag.defaultTips;
        rsp.secondTips = bag.secondTips;
        rsp.showSecondTipsPpportunity = bag.secondTipsSeconds;
        Long start = activated.get(uid);
        if (start != null) {
            rsp.activateTime = start;
            rsp.timeDifference = Math.max(0, start + bag.hours * 3600000L - System.currentTimeMillis());
        }
        return rsp;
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

    /** A paid package of the one-diamond offer: its gifts into the backpack, the notice to the app. */
    private void oneDiamondPaid(long uid, String activityId, String anchorId) {
        for (Offer offer : offers) {
            if (!String.valueOf(offer.activityId).equals(activityId)) {
                continue;
            }
            for (OfferGift gift : offer.gifts) {
                if (gift.giftId == 0) {
                    continue;
                }
                BackpackRequests.put(data, uid, gift.giftId, gift.days);
                JsonObject msg = new JsonObject();
                msg.addProperty("udbUserId", uid);
                msg.addProperty("giftId", gift.giftId);
                msg.addProperty("anchorId", anchorId.matches("[0-9]+") ? Long.parseLong(anchorId) : 0L);
                RedDotNoticeInfoForWeb info = new RedDotNoticeInfoForWeb();
                info.ubdUserId = uid;
                info.moduleType = MODULE_ONE_DIAMOND_SUCCESS;
                info.msg = msg.toString();
                info.newMsgCount = 1;
                RedDotNoticeRspForWeb notice = new RedDotNoticeRspForWeb();
                notice.redDotNoticeInfoList = new ArrayList<>();
                notice.redDotNoticeInfoList.add(info);
                link.push(URI_RED_DOT, notice, null);
            }
        }
    }
}
