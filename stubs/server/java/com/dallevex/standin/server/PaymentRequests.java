/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the payment requests (wallet banner,
 * royal level, orders, account records, exchange) that the stand-in of the app's servers answers.
 * Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.GetNormalPkgReq;
import com.calnorel.wup.nimo_buss.GetRoyalLevelConfigReq;
import com.calnorel.wup.nimo_buss.RoyalLevelConfig;
import com.calnorel.wup.nimo_buss.RoyalLevelConfigRsp;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetail;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp;
import com.calnorel.wup.nimo_buss.WalletBanner;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;
import com.calnorel.wup.nimo_buss.WaterItem;
import com.calnorel.wup.nimo_buss.WaterListReq;
import com.calnorel.wup.nimo_buss.WaterListRsp;
import com.calnorel.wup.nimo_buss_payment.AccountExchangeParam;
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp;
import com.calnorel.wup.nimo_buss_payment.ExchangeDetails;
import com.calnorel.wup.nimo_buss_payment.ExchangePackageParam;
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp;
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView;
import com.calnorel.wup.nimo_buss_payment.ExchangeRateParam;
import com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The payment side of the stand-in, answered from the data folder's wallet.json (banners, royal
 * levels, exchange rates and packages, records and expiring royal diamonds, each by uid) and the
 * balances of users.json:
 * <ul>
 * <li>WUP nimojavaui.getWalletBanner: the banners of the request's banner type, for its region or
 * every region;</li>
 * <li>HTTP POST /oversea/app/api/v1/royal/getLevel: the royal level of the request's uid; WUP
 * nimojavaui.getRoyalLevelConfig: the levels' names; royalToNormalPkg: the diamond package offered
 * instead of a royal one;</li>
 * <li>HTTP POST /oversea/app/api/v2/token/get/{country}: a pay token of the logged-in user (12008
 * without a session); v3/charge/order: a new unpaid order of a package of packages.json for that
 * token's user (12008 for an unknown token, 12001 for an unknown product); the orders are kept;
 * an order in diamonds (currency jb) of a subscription of wallet.json takes its price from the
 * user's diamonds at once (12016 when short) and is paid;
 * v2/userOrderStatus/orderResult: the order's status (101 unpaid, 102 paid: once the pay server's
 * check (PayApis) accepts its store purchase, the package's amount and bonus are credited to the
 * user's diamonds (1002, jb) or coins (1003, yb) and noted in the records; a paid order of type
 * 107, a one-diamond offer's package, is handed on to RoomOfferRequests for its gift);</li>
 * <li>WUP nimojavaui.queryWaterList / queryRoyalDiamondDetail: the royal-diamond records and
 * expiring royal diamonds of the request's user, newest first, by page cursor;</li>
 * <li>HTTP POST /oversea/app/api/v3/account/queryJournalList/{country}: the records of the user's
 * account of the request's business id (1002 diamonds, 1003 coins), newest first, by page;
 * v2/config/accountNotice: the notice of that account's records page, if it has one;</li>
 * <li>WUP nimojavaui.exchangeRate / exchangePackageInfos / exchangeWithoutCode: diamonds for
 * coins (1003) or chips (3008) at the rate of wallet.json (diamonds per unit), by package or by
 * amount: the diamonds are taken and the coins given in users.json's balances and both are
 * noted in the records; 12016 when the diamonds are short, 12012 for an unknown package or pair,
 * 12030 when the amounts don't match the rate, 12008 without a session.</li>
 * <li>HTTP POST /oversea/app/api/v2/payChannel/allCoupons/{country}: the coupons of wallet.json of
 * the request's user and business id, split into those still usable (unused, not expired) and the
 * others; 12008 without a session.</li>
 * <li>HTTP POST /oversea/app/api/v1/recommend/mappingbuy: an install's attribution (the device id
 * mid, the campaign's link, source, anchor and room): kept by device; true when it names a device
 * and either no room or a room of the data folder whose streamer is the anchor named (if any).</li>
 * </ul>
 */
final class PaymentRequests {

    static final int CODE_NOT_LOGGED_IN = 12008;
    static final int CODE_NO_PRODUCT = 12001;
    static final int CODE_NO_SUCH_PACKAGE = 12012;
    static final int CODE_BALANCE_SHORT = 12016;
    static final int CODE_RATE_CHANGED = 12030;
    /** Order status of an order that is not paid (yet). */
    static final int ORDER_UNPAID = 101;
    /** Order status of a paid (and credited) order. */
    static final int ORDER_PAID = 102;

    /** wallet.json. */
    static final class Wallet {
        Map<String, Integer> royalLevels = new LinkedHashMap<>();
        List<Banner> banners = new ArrayList<>();
        /** By destination currency ("1003", "3008"). */
        Map<String, Exchange> exchange = new LinkedHashMap<>();
        /** Records of each uid's accounts, newest last. */
        Map<String, List<Record>> records = new LinkedHashMap<>();
        Map<String, List<RoyalDiamonds>> royalDiamonds = new LinkedHashMap<>();
        /** The royal levels' names, by level. */
        Map<String, String> royalLevelNames = new LinkedHashMap<>();
        /** The normal (diamond) package offered instead of each royal package, by product id. */
        Map<String, String> normalPackages = new LinkedHashMap<>();
        /** The notice of each account's records page, by business id. */
        Map<String, Notice> notices = new LinkedHashMap<>();
        /** The subscriptions paid with diamonds. */
        List<Subscription> subscriptions = new ArrayList<>();
        /** Each uid's recharge coupons. */
        Map<String, List<Coupon>> coupons = new LinkedHashMap<>();
        /** The lucky bonus (diamonds) that each uid's next paid diamond recharge adds, once. */
        Map<String, Long> luckyBonus = new LinkedHashMap<>();
        /** The price (money of packages.json) from which a paid recharge marks a big spender. */
        double richerMoney;
    }

    /** A subscription (a streamer's fan plan) and its price in diamonds. */
    static final class Subscription {
        String id = "";
        String name = "";
        String business = "1047";
        long diamonds;
    }

    /** A recharge coupon: a reward (extra diamonds) for a package within its limits, until it expires. */
    static final class Coupon {
        long couponsId;
        int businessId;
        long rewardAmount;
        long lowerLimit;
        long upLimit;
        long expiredTime;
        /** 0 unused, 1 used. */
        int couponsStatus;
    }

    static final class Notice {
        String title = "";
        String langValue = "";
        String jumpPage = "";
    }

    static final class Banner {
        int id;
        int bannerType;
        String region = "";
        String appPicUrl = "";
        String webPicUrl = "";
        String directUrl = "";
        boolean broadcastSwitch;
    }

    static final class Exchange {
        /** Diamonds for one unit of the currency. */
        String rate = "1";
        List<ExchangePackage> packages = new ArrayList<>();
    }

    static final class ExchangePackage {
        long packageId;
        int srcAmount;
        int destAmount;
    }

    /** A record of an account: its business id ("1002", "1003", "900"), amount (+ credit, - debit). */
    static final class Record {
        String account = "";
        long amount;
        long time;
        int changeType;
        String description = "";
    }

    static final class RoyalDiamonds {
        long amount;
        long expireTime;
    }

    static final class Order {
        final String id;
        final long uid;
        final String productId;
        int status = ORDER_UNPAID;
        /** The lucky bonus that its payment added, or 0. */
        long luckyBonus;
        /** The request's order type ("107": a one-diamond offer's package), activity and anchor. */
        String orderType = "";
        String activityId = "";
        String anchorId = "";

        Order(String id, long uid, String productId) {
            this.id = id;
            this.uid = uid;
            this.productId = productId;
        }
    }

    private final DataStore data;
    private final Wallet wallet;
    private final SecureRandom random = new SecureRandom();
    /** Pay tokens to their uid, and orders by id (in memory). */
    private final Map<String, Long> payTokens = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Told of each paid order of a one-diamond offer's package (uid, activity id, anchor id). */
    private volatile OfferPaid offerPaid;
    /** The attributions that installs reported, by device id (in memory). */
    private final Map<String, JsonObject> attributions = new LinkedHashMap<>();

    private PaymentRequests(DataStore data, Wallet wallet) {
        this.data = data;
        this.wallet = wallet;
    }

    static PaymentRequests register(DataStore data, WupServants servants, HttpApis apis) throws IOException {
        PaymentRequests requests = new PaymentRequests(data, read(data.file("wallet.json")));
        String home = Requests.HOME_SERVANT;
        servants.register(home, "getWalletBanner", WalletBannerReq.class, requests::walletBanner);
        servants.register(home, "queryWaterList", WaterListReq.class, requests::waterList);
        servants.register(home, "queryRoyalDiamondDetail", WaterListReq.class, requests::royalDiamondDetail);
        servants.register(home, "getRoyalLevelConfig", GetRoyalLevelConfigReq.class, requests::royalLevelConfig);
        servants.register(home, "royalToNormalPkg", GetNormalPkgReq.class, requests::normalPackage);
        servants.register(home, "exchangeRate", ExchangeRateParam.class, requests::exchangeRate);
        servants.register(home, "exchangePackageInfos", ExchangePackageParam.class, requests::exchangePackages);
        servants.register(home, "exchangeWithoutCode", AccountExchangeParam.class, requests::exchange);
        apis.register("POST", "/oversea/app/api/v1/royal/getLevel", requests::royalLevel);
        apis.register("POST", "/oversea/app/api/v2/token/get/([^/]*)", requests::payToken);
        apis.register("POST", "/oversea/app/api/v3/charge/order/([^/]*)", requests::order);
        apis.register("POST", "/oversea/app/api/v2/userOrderStatus/orderResult/([^/]*)", requests::orderStatus);
        apis.register("POST", "/oversea/app/api/v3/account/queryJournalList/([^/]*)", requests::journal);
        apis.register("POST", "/oversea/app/api/v2/config/accountNotice/([^/]*)", requests::notice);
        apis.register("POST", "/oversea/app/api/v2/payChannel/allCoupons(/[^/]*)?", requests::coupons);
        apis.register("POST", "/oversea/app/api/v1/recommend/mappingbuy(/[^/]*)?", requests::mappingBuy);
        return requests;
    }

    private static Wallet read(File file) throws IOException {
        if (!file.isFile()) {
            return new Wallet();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Wallet wallet = DataStore.GSON.fromJson(reader, Wallet.class);
            return wallet == null ? new Wallet() : wallet;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------ sessions

    private long sessionUid(BaseParam param) {
        if (param == null || param.userId == null) {
            return 0;
        }
        long uid = param.userId.lUid;
        return data.user(uid) != null && data.sessionValid(uid, param.userId.sToken) ? uid : 0;
    }

    private long sessionUid(JsonObject body) {
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        return data.user(uid) != null && data.sessionValid(uid, token) ? uid : 0;
    }

    // ------------------------------------------------------------------ banner, royal level

    private WalletBannerRsp walletBanner(WalletBannerReq req) {
        WalletBannerRsp rsp = new WalletBannerRsp();
        rsp.banners = new ArrayList<>();
        for (Banner banner : wallet.banners) {
            if (banner.bannerType != req.bannerType
                    || !banner.region.isEmpty() && !banner.region.equalsIgnoreCase(req.region)) {
                continue;
            }
            WalletBanner view = new WalletBanner();
            view.id = banner.id;
            view.appPicUrl = banner.appPicUrl;
            view.webPicUrl = banner.webPicUrl;
            view.directUrl = banner.directUrl;
            view.broadcastSwitch = banner.broadcastSwitch;
            rsp.banners.add(view);
        }
        return rsp;
    }

    private Object royalLevel(HttpApis.Call call) {
        JsonObject body = call.json();
        long uid = body.has("uid") ? body.get("uid").getAsLong() : 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("level", wallet.royalLevels.getOrDefault(String.valueOf(uid), 0));
        return result;
    }

    private RoyalLevelConfigRsp royalLevelConfig(GetRoyalLevelConfigReq req) {
        RoyalLevelConfigRsp rsp = new RoyalLevelConfigRsp();
        rsp.royalLeveConfig = new LinkedHashMap<>();
        for (Map.Entry<String, String> level : wallet.royalLevelNames.entrySet()) {
            RoyalLevelConfig config = new RoyalLevelConfig();
            config.name = level.getValue();
            rsp.royalLeveConfig.put(Integer.parseInt(level.getKey()), config);
        }
        return rsp;
    }

    private ChannelPkg normalPackage(GetNormalPkgReq req) throws WupServants.Failure {
        String id = wallet.normalPackages.get(req.prodId);
        for (DataStore.Package pkg : data.packages()) {
            if (pkg.id.equals(id)) {
                ChannelPkg view = new ChannelPkg();
                view.id = pkg.id;
                view.name = pkg.name;
                view.packDesc = pkg.name;
                view.channelId = req.payChannel;
                view.diamond = pkg.amount;
                view.presentedDiamond = (int) pkg.bonus;
                view.money = String.valueOf(pkg.money);
                view.businessId = Integer.parseInt(pkg.business);
                view.currency = "USD";
                return view;
            }
        }
        throw new WupServants.Failure(CODE_NO_PRODUCT, "no normal package for " + req.prodId, null);
    }

    // ------------------------------------------------------------------ orders

    private Object payToken(HttpApis.Call call) throws HttpApis.Refusal {
        long uid = sessionUid(call.json());
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        String token = Long.toHexString(random.nextLong());
        synchronized (this) {
            payTokens.put(token, uid);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        return result;
    }

    private Object order(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        String token = text(body, "token");
        Long uid;
        synchronized (this) {
            uid = payTokens.get(token);
        }
        if (uid == null) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "no pay token of a logged-in user");
        }
        String productId = text(body, "prodId");
        if ("jb".equals(text(body, "currency"))) {
            return diamondOrder(uid, body);
        }
        boolean known = false;
        for (DataStore.Package pkg : data.packages()) {
            known |= pkg.id.equals(productId) && pkg.business.equals(text(body, "businessId"));
        }
        if (!known) {
            throw new HttpApis.Refusal(CODE_NO_PRODUCT, "no such product");
        }
        Order order;
        synchronized (this) {
            order = new Order("BO" + (orders.size() + 1) + Long.toHexString(random.nextInt() & 0xffffL), uid, productId);
            order.orderType = text(body, "orderType");
            order.activityId = text(body, "activityId");
            order.anchorId = text(body, "anchorId");
            orders.put(order.id, order);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("businessOrderId", order.id);
        return result;
    }

    /** A paid order of a one-diamond offer's package. */
    interface OfferPaid {
        void paid(long uid, String activityId, String anchorId);
    }

    void onOfferPaid(OfferPaid listener) {
        offerPaid = listener;
    }

    /**
     * An order paid with diamonds (currency "jb": a subscription of wallet.json "subscriptions"):
     * its price is taken from the user's diamonds at once (12016 when they are short) and the
     * order is paid.
     */
    private Object diamondOrder(long uid, JsonObject body) throws HttpApis.Refusal {
        String productId = text(body, "prodId");
        Subscription subscription = null;
        for (Subscription candidate : wallet.subscriptions) {
            if (candidate.id.equals(productId) && candidate.business.equals(text(body, "businessId"))) {
                subscription = candidate;
            }
        }
        if (subscription == null) {
            throw new HttpApis.Refusal(CODE_NO_PRODUCT, "no such subscription");
        }
        if (!data.spend(uid, subscription.diamonds, 0)) {
            throw new HttpApis.Refusal(CODE_BALANCE_SHORT, "not enough diamonds");
        }
        addRecord(uid, "1002", -subscription.diamonds, 2, "subscription " + subscription.id);
        Order order;
        synchronized (this) {
            order = new Order("BO" + (orders.size() + 1) + Long.toHexString(random.nextInt() & 0xffffL), uid, productId);
            order.status = ORDER_PAID;
            orders.put(order.id, order);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("businessOrderId", order.id);
        return result;
    }

    private Object orderStatus(HttpApis.Call call) throws HttpApis.Refusal {
        Order order;
        synchronized (this) {
            order = orders.get(text(call.json(), "orderId"));
        }
        if (order == null) {
            throw new HttpApis.Refusal(CODE_NO_PRODUCT, "no such order");
        }
        DataStore.Package pkg = findPackage(order.productId);
        boolean coins = pkg != null && "1003".equals(pkg.business);
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            result.put("status", order.status);
        }
        result.put("accountType", coins ? "yb" : "jb");
        result.put("usableBalance", coins ? data.user(order.uid).coins : data.user(order.uid).diamonds);
        synchronized (this) {
            boolean paid = order.status == ORDER_PAID;
            result.put("richer", paid && pkg != null && wallet.richerMoney > 0 && pkg.money >= wallet.richerMoney);
            result.put("luckUser", order.luckyBonus > 0 ? 1 : 0);
            result.put("appCurrency", order.luckyBonus);
        }
        return result;
    }

    /** The order of a store purchase that the pay server accepted: paid, its package credited once. */
    void orderPaid(String orderId) {
        Order order;
        synchronized (this) {
            order = orders.get(orderId);
            if (order == null || order.status == ORDER_PAID) {
                return;
            }
            order.status = ORDER_PAID;
        }
        DataStore.Package pkg = findPackage(order.productId);
        if (pkg == null) {
            return;
        }
        long amount = pkg.amount + pkg.bonus;
        synchronized (data) {
            DataStore.User user = data.user(order.uid);
            if ("1003".equals(pkg.business)) {
                user.coins += amount;
            } else if ("1002".equals(pkg.business)) {
                user.diamonds += amount;
            }
        }
        addRecord(order.uid, pkg.business, amount, 1, "recharge " + pkg.id);
        Long lucky;
        synchronized (this) {
            lucky = "1002".equals(pkg.business) ? wallet.luckyBonus.remove(String.valueOf(order.uid)) : null;
            order.luckyBonus = lucky == null ? 0 : lucky;
        }
        if (lucky != null && lucky > 0) {
            synchronized (data) {
                data.user(order.uid).diamonds += lucky;
            }
            addRecord(order.uid, pkg.business, lucky, 1, "lucky bonus " + pkg.id);
        }
        OfferPaid listener = offerPaid;
        if ("107".equals(order.orderType) && listener != null) {
            listener.paid(order.uid, order.activityId, order.anchorId);
        }
    }

    private DataStore.Package findPackage(String id) {
        for (DataStore.Package pkg : data.packages()) {
            if (pkg.id.equals(id)) {
                return pkg;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ records

    private synchronized List<Record> records(long uid, String account) {
        List<Record> list = new ArrayList<>();
        for (Record record : wallet.records.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            if (record.account.equals(account)) {
                list.add(0, record);
            }
        }
        return list;
    }

    private synchronized void addRecord(long uid, String account, long amount, int changeType, String description) {
        Record record = new Record();
        record.account = account;
        record.amount = amount;
        record.time = System.currentTimeMillis();
        record.changeType = changeType;
        record.description = description;
        wallet.records.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>()).add(record);
    }

    private WaterListRsp waterList(WaterListReq req) throws WupServants.Failure {
        long uid = sessionUid(req.baseParam);
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NOT_LOGGED_IN, "not logged in", null);
        }
        List<Record> records = records(uid, "900");
        int from = (int) Math.max(0, req.pageCursor);
        int size = req.pageSize > 0 ? req.pageSize : 20;
        WaterListRsp rsp = new WaterListRsp();
        rsp.waterItemList = new ArrayList<>();
        for (int i = from; i < records.size() && i < from + size; i++) {
            Record record = records.get(i);
            WaterItem item = new WaterItem();
            item.remark = record.description;
            // In seconds; change type 0 is a debit (what came in, shown "+"), 1 a credit.
            item.amount = Math.abs(record.amount);
            item.opTime = record.time / 1000;
            item.changeType = record.amount < 0 ? 1 : 0;
            rsp.waterItemList.add(item);
        }
        rsp.pageCursor = from + rsp.waterItemList.size();
        rsp.tatalCount = records.size();
        return rsp;
    }

    private RoyalDiamondDetailRsp royalDiamondDetail(WaterListReq req) throws WupServants.Failure {
        long uid = sessionUid(req.baseParam);
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NOT_LOGGED_IN, "not logged in", null);
        }
        long now = System.currentTimeMillis();
        RoyalDiamondDetailRsp rsp = new RoyalDiamondDetailRsp();
        rsp.detailList = new ArrayList<>();
        List<RoyalDiamonds> all = wallet.royalDiamonds.getOrDefault(String.valueOf(uid), Collections.emptyList());
        int from = (int) Math.max(0, req.pageCursor);
        int size = req.pageSize > 0 ? req.pageSize : 20;
        int index = 0;
        for (RoyalDiamonds diamonds : all) {
            if (diamonds.expireTime <= now) {
                continue;
            }
            if (index >= from && index < from + size) {
                RoyalDiamondDetail detail = new RoyalDiamondDetail();
                detail.amount = diamonds.amount;
                // In seconds, as the app counts the days left.
                detail.expireTime = diamonds.expireTime / 1000;
                detail.timeDifference = (diamonds.expireTime - now) / 1000;
                rsp.detailList.add(detail);
            }
            index++;
        }
        return rsp;
    }

    private Object journal(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        String account = text(body, "businessId");
        int page = parse(text(body, "pageNo"), 0);
        int size = parse(text(body, "pageSize"), 20);
        List<Record> records = records(uid, account);
        List<Map<String, Object>> list = new ArrayList<>();
        long balance = balance(uid, account);
        for (int i = 0; i < records.size(); i++) {
            Record record = records.get(i);
            if (i >= page * size && i < (page + 1) * size) {
                Map<String, Object> item = new LinkedHashMap<>();
                // The app's account names and deal time (yyyyMMddHHmmss, UTC); a debit is what came
                // in (shown "+"), a credit what went out ("-").
                item.put("accountType", "1002".equals(account) ? "jb" : "1003".equals(account) ? "yb"
                        : "3008".equals(account) ? "chips" : account);
                item.put("changeType", String.valueOf(record.changeType));
                item.put("dealId", uid + "-" + record.time + "-" + i);
                SimpleDateFormat dealTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
                dealTime.setTimeZone(TimeZone.getTimeZone("UTC"));
                item.put("dealTime", dealTime.format(new Date(record.time)));
                item.put("opTime", record.time);
                item.put("debit", record.amount > 0 ? String.valueOf(record.amount) : "0");
                item.put("credit", record.amount < 0 ? String.valueOf(-record.amount) : "0");
                item.put("amount", String.valueOf(record.amount));
                item.put("usableBalance", String.valueOf(balance));
                item.put("description", record.description);
                item.put("uid", String.valueOf(uid));
                list.add(item);
            }
            // The balance before this record is that after it, less the record.
            balance -= record.amount;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("journalList", list);
        return result;
    }

    private Object notice(HttpApis.Call call) {
        Notice notice = wallet.notices.get(text(call.json(), "businessId"));
        Map<String, Object> result = new LinkedHashMap<>();
        if (notice != null) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("title", notice.title);
            bean.put("langValue", notice.langValue);
            bean.put("jumpPage", notice.jumpPage);
            bean.put("hasIcon", false);
            result.put("notice", bean);
        }
        return result;
    }

    private Object coupons(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        String business = text(body, "businessId");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> active = new ArrayList<>();
        List<Map<String, Object>> inactive = new ArrayList<>();
        for (Coupon coupon : wallet.coupons.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            if (!business.isEmpty() && !business.equals(String.valueOf(coupon.businessId))) {
                continue;
            }
            boolean usable = coupon.couponsStatus == 0 && coupon.expiredTime > now;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(coupon.couponsId));
            item.put("couponsId", coupon.couponsId);
            item.put("businessId", coupon.businessId);
            item.put("rewardAmount", coupon.rewardAmount);
            item.put("lowerLimit", coupon.lowerLimit);
            item.put("upLimit", coupon.upLimit);
            item.put("expiredTime", coupon.expiredTime);
            item.put("couponsStatus", usable ? 0 : coupon.couponsStatus == 0 ? 2 : coupon.couponsStatus);
            (usable ? active : inactive).add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("activeList", active);
        result.put("inactiveList", inactive);
        return result;
    }

    private Object mappingBuy(HttpApis.Call call) {
        JsonObject body = call.json();
        String device = text(body, "mid");
        long roomId = parseLong(text(body, "roomId"));
        long anchorId = parseLong(text(body, "anchorId"));
        DataStore.Room room = roomId > 0 ? data.room(roomId) : null;
        boolean mapped = !device.isEmpty() && (roomId <= 0
                || room != null && (anchorId <= 0 || room.anchorId == anchorId));
        if (mapped) {
            synchronized (this) {
                attributions.put(device, body);
            }
        }
        return mapped;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private long balance(long uid, String account) {
        DataStore.User user = data.user(uid);
        if ("1002".equals(account)) {
            return user.diamonds;
        }
        return "1003".equals(account) ? user.coins : 0;
    }

    // ------------------------------------------------------------------ exchange

    private ExchangeRateRsp exchangeRate(ExchangeRateParam req) throws WupServants.Failure {
        Exchange exchange = req.exchangeFrom == 1002 ? wallet.exchange.get(String.valueOf(req.exchangeTo)) : null;
        if (exchange == null) {
            throw new WupServants.Failure(CODE_NO_SUCH_PACKAGE, "no such exchange", null);
        }
        ExchangeRateRsp rsp = new ExchangeRateRsp();
        rsp.rate = exchange.rate;
        return rsp;
    }

    private ExchangePackageRsp exchangePackages(ExchangePackageParam req) {
        Exchange exchange = req.srcCurrency == 1002 ? wallet.exchange.get(String.valueOf(req.destCurrency)) : null;
        ExchangePackageRsp rsp = new ExchangePackageRsp();
        rsp.views = new ArrayList<>();
        if (exchange != null) {
            for (ExchangePackage pkg : exchange.packages) {
                ExchangePackageView view = new ExchangePackageView();
                view.packageId = pkg.packageId;
                view.srcCurrency = req.srcCurrency;
                view.destCurrency = req.destCurrency;
                view.srcAmount = pkg.srcAmount;
                view.destAmount = pkg.destAmount;
                rsp.views.add(view);
            }
        }
        return rsp;
    }

    private AccountExchangeRsp exchange(AccountExchangeParam req) {
        AccountExchangeRsp rsp = new AccountExchangeRsp();
        long uid = sessionUid(req.baseParam);
        Exchange exchange = req.exchangeFrom == 1002 ? wallet.exchange.get(String.valueOf(req.exchangeTo)) : null;
        if (uid == 0) {
            return refused(rsp, CODE_NOT_LOGGED_IN, "not logged in");
        }
        if (exchange == null) {
            return refused(rsp, CODE_NO_SUCH_PACKAGE, "no such exchange");
        }
        int src = req.srcAmount;
        int dest;
        if (req.packageId != 0) {
            ExchangePackage found = null;
            for (ExchangePackage pkg : exchange.packages) {
                if (pkg.packageId == req.packageId) {
                    found = pkg;
                }
            }
            if (found == null) {
                return refused(rsp, CODE_NO_SUCH_PACKAGE, "no such package");
            }
            if (found.srcAmount != src || found.destAmount != req.targetAmount) {
                return refused(rsp, CODE_RATE_CHANGED, "the package has changed");
            }
            dest = found.destAmount;
        } else {
            // As the app computes it: the amount divided by the rate, truncated.
            dest = (int) (src / Float.parseFloat(exchange.rate));
            if (src <= 0 || dest <= 0) {
                return refused(rsp, CODE_RATE_CHANGED, "nothing to exchange");
            }
        }
        if (!data.exchange(uid, src, req.exchangeTo == 1003 ? dest : 0)) {
            return refused(rsp, CODE_BALANCE_SHORT, "not enough diamonds");
        }
        addRecord(uid, "1002", -src, 2, "exchange");
        addRecord(uid, String.valueOf(req.exchangeTo), dest, 2, "exchange");
        rsp.details = new ExchangeDetails();
        rsp.details.exchangeFromAmount = src;
        rsp.details.exchangeToAmount = dest;
        return rsp;
    }

    private static AccountExchangeRsp refused(AccountExchangeRsp rsp, int code, String message) {
        rsp.code = code;
        rsp.msg = message;
        return rsp;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
