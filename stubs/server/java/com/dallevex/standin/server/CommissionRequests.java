/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the streamer's commission and gemstone
 * records that the stand-in of the app's servers answers. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The commission service and the pay server's gemstone records, answered from the data folder's
 * commission.json (each uid's commission records, bonuses and gemstone records; a record's time is
 * "minutesAgo" (under 100) before now, kept in this month, or its fixed "time"):
 * <ul>
 * <li>HTTP POST /commission/walletHistory (query uid, bizToken, page, startTime, endTime as
 * yyyy-MM-dd): the user's commission records of those days, newest first, 20 a page, outside the
 * envelope ({code, message, data}) as the commission service answers; walletHistorySum: their
 * whole-dollar sum; 12008 without a session;</li>
 * <li>HTTP POST /commission/wallet (query uid, bizToken): the user's commission balance, the sum of
 * all his commission records, outside the envelope as above; 12008 without a session;</li>
 * <li>HTTP POST /oversea/app/api/v2/account/commissionFlow/{country} (orderId, businessId): the
 * user's conversion ("flows" of commission.json) of that order id, or his newest one when the id is
 * empty; its consume time is its "minutesAgo" before now, its update time a minute later;</li>
 * <li>HTTP POST /oversea/app/api/v2/config/bonus/{country}: the user's bonuses;</li>
 * <li>HTTP POST /oversea/app/api/v4/account/queryJournalList/{country}: the user's gemstone records
 * of the request's businessId and bizCode in its month (queryTime yyyyMM), older than its dealTime
 * (the last row of the page before, if given), 20 a page, with the month's total;</li>
 * <li>HTTP POST /oversea/app/api/v1/bonus/isBonusWhileUser: 1 when the user is on the blue
 * gemstone white list of commission.json, else 0.</li>
 * </ul>
 */
final class CommissionRequests {

    static final int CODE_NOT_LOGGED_IN = 12008;
    private static final long MINUTE = 60_000L;

    /** commission.json. */
    static final class Commission {
        Map<String, List<Entry>> commissions = new LinkedHashMap<>();
        Map<String, List<Bonus>> bonuses = new LinkedHashMap<>();
        Map<String, List<Entry>> gemstones = new LinkedHashMap<>();
        List<Long> blueWhiteList = new ArrayList<>();
        Map<String, List<Flow>> flows = new LinkedHashMap<>();
    }

    /** A conversion of gemstones into commission (status 1 pending, 3 failed, 4 done). */
    static final class Flow {
        String orderId = "";
        int status;
        double gemAmount;
        int bonus;
        double commissionAmount;
        int userType;
        long minutesAgo;
    }

    /** A commission record (type, typeMsg, unit) or a gemstone record (businessId, bizCode, description). */
    static final class Entry {
        String type = "";
        String typeMsg = "";
        String unit = "USD";
        String businessId = "";
        String bizCode = "";
        String description = "";
        double amount;
        long minutesAgo;
        long time;

        /**
         * Its fixed time, or minutesAgo minutes before now; in the first minutes of a month the
         * minutes shrink, so that a record of a few minutes ago stays in this month.
         */
        long time(long now) {
            if (time > 0) {
                return time;
            }
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(now);
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.set(Calendar.HOUR_OF_DAY, 0);
            month.set(Calendar.MINUTE, 0);
            month.set(Calendar.SECOND, 0);
            month.set(Calendar.MILLISECOND, 0);
            long unit = Math.min(MINUTE, (now - month.getTimeInMillis()) / 100);
            return now - minutesAgo * unit;
        }
    }

    static final class Bonus {
        int amount;
        long effectiveStartTime;
        long effectiveEndTime;
    }

    private final DataStore data;
    private final Commission commission;

    private CommissionRequests(DataStore data, Commission commission) {
        this.data = data;
        this.commission = commission;
    }

    static void register(DataStore data, HttpApis apis) throws IOException {
        CommissionRequests requests = new CommissionRequests(data, read(data.file("commission.json")));
        apis.registerPlain("POST", "/commission/walletHistory", requests::history);
        apis.registerPlain("POST", "/commission/walletHistorySum", requests::historySum);
        apis.registerPlain("POST", "/commission/wallet", requests::wallet);
        apis.register("POST", "/oversea/app/api/v2/account/commissionFlow/([^/]*)", requests::flow);
        apis.register("POST", "/oversea/app/api/v2/config/bonus/([^/]*)", requests::bonuses);
        apis.register("POST", "/oversea/app/api/v4/account/queryJournalList/([^/]*)", requests::gemstones);
        apis.register("POST", "/oversea/app/api/v1/bonus/isBonusWhileUser", requests::blueWhite);
    }

    private static Commission read(File file) throws IOException {
        if (!file.isFile()) {
            return new Commission();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Commission commission = DataStore.GSON.fromJson(reader, Commission.class);
            return commission == null ? new Commission() : commission;
        } catch (RuntimeException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private long sessionUid(String uid, String token) {
        long id;
        try {
            id = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
        return data.user(id) != null && data.sessionValid(id, token) ? id : 0;
    }

    private long sessionUid(JsonObject body) {
        return sessionUid(text(body, "udbUserId"), text(body, "bizToken"));
    }

    /** The commission service's own answer: {code, message, data}. */
    private static Map<String, Object> plain(int code, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", code == HttpApis.CODE_OK ? "" : "not logged in");
        answer.put("data", result);
        return answer;
    }

    /** The commission records of the query's user within its startTime..endTime days, newest first. */
    private List<Entry> inRange(Map<String, String> query, long uid, long now) {
        String start = query.getOrDefault("startTime", "");
        String end = query.getOrDefault("endTime", "");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<Entry> list = new ArrayList<>();
        for (Entry entry : commission.commissions.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            String date = day.format(new Date(entry.time(now)));
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                list.add(entry);
            }
        }
        list.sort((a, b) -> Long.compare(b.time(now), a.time(now)));
        return list;
    }

    private Object history(HttpApis.Call call) {
        long uid = sessionUid(call.query.get("uid"), call.query.get("bizToken"));
        if (uid == 0) {
            return plain(CODE_NOT_LOGGED_IN, null);
        }
        long now = System.currentTimeMillis();
        int page = parse(call.query.get("page"), 0);
        List<Entry> all = inRange(call.query, uid, now);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = page * 20; i < Math.min(all.size(), (page + 1) * 20); i++) {
            Entry entry = all.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", entry.type);
            row.put("typeMsg", entry.typeMsg);
            row.put("bizOrderId", "cm-" + uid + "-" + entry.time(now));
            row.put("createTime", String.valueOf(entry.time(now)));
            row.put("amount", entry.amount);
            row.put("unit", entry.unit);
            row.put("uid", uid);
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("commissionDetailsBeans", rows);
        result.put("limit", 20);
        return plain(HttpApis.CODE_OK, result);
    }

    private Object historySum(HttpApis.Call call) {
        long uid = sessionUid(call.query.get("uid"), call.query.get("bizToken"));
        if (uid == 0) {
            return plain(CODE_NOT_LOGGED_IN, null);
        }
        double sum = 0;
        for (Entry entry : inRange(call.query, uid, System.currentTimeMillis())) {
            sum += entry.amount;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("amount", (int) Math.floor(sum));
        return plain(HttpApis.CODE_OK, result);
    }

    private Object wallet(HttpApis.Call call) {
        long uid = sessionUid(call.query.get("uid"), call.query.get("bizToken"));
        if (uid == 0) {
            return plain(CODE_NOT_LOGGED_IN, null);
        }
        double sum = 0;
        for (Entry entry : commission.commissions.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            sum += entry.amount;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balance", String.valueOf(sum));
        return plain(HttpApis.CODE_OK, result);
    }

    private Object flow(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        String orderId = text(body, "orderId");
        Flow found = null;
        for (Flow flow : commission.flows.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            if (orderId.isEmpty() ? found == null || flow.minutesAgo < found.minutesAgo : orderId.equals(flow.orderId)) {
                found = flow;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (found != null) {
            long consumed = System.currentTimeMillis() - found.minutesAgo * MINUTE;
            Map<String, Object> flow = new LinkedHashMap<>();
            flow.put("bonus", found.bonus);
            flow.put("commissionAmount", found.commissionAmount);
            flow.put("consumeTime", consumed);
            flow.put("gemAmount", found.gemAmount);
            flow.put("status", found.status);
            flow.put("updateTime", consumed + MINUTE);
            flow.put("userType", found.userType);
            result.put("flow", flow);
        }
        return result;
    }

    private Object bonuses(HttpApis.Call call) throws HttpApis.Refusal {
        long uid = sessionUid(call.json());
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bonus", new ArrayList<>(commission.bonuses.getOrDefault(String.valueOf(uid), Collections.emptyList())));
        return result;
    }

    private Object gemstones(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = sessionUid(body);
        if (uid == 0) {
            throw new HttpApis.Refusal(CODE_NOT_LOGGED_IN, "not logged in");
        }
        long now = System.currentTimeMillis();
        String month = text(body, "queryTime");
        String business = text(body, "businessId");
        String bizCode = text(body, "bizCode");
        // The app's deal time (yyyyMMddHHmmss), as a row gives it and the next page sends it back.
        SimpleDateFormat dealTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        long before = Long.MAX_VALUE;
        try {
            before = text(body, "dealTime").isEmpty() ? before : dealTime.parse(text(body, "dealTime")).getTime();
        } catch (java.text.ParseException e) {
            before = Long.MAX_VALUE;
        }
        int size = parse(text(body, "pageSize"), 20);
        SimpleDateFormat yearMonth = new SimpleDateFormat("yyyyMM", Locale.US);
        List<Entry> ofMonth = new ArrayList<>();
        double total = 0;
        for (Entry entry : commission.gemstones.getOrDefault(String.valueOf(uid), Collections.emptyList())) {
            if (entry.businessId.equals(business) && entry.bizCode.equals(bizCode)
                    && (month.isEmpty() || month.equals(yearMonth.format(new Date(entry.time(now)))))) {
                ofMonth.add(entry);
                total += entry.amount;
            }
        }
        ofMonth.sort((a, b) -> Long.compare(b.time(now), a.time(now)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry entry : ofMonth) {
            if (entry.time(now) >= before || rows.size() >= size) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("accountType", business);
            row.put("changeType", entry.amount < 0 ? "2" : "1");
            row.put("dealId", uid + "-" + entry.time(now));
            row.put("dealTime", dealTime.format(new Date(entry.time(now))));
            row.put("opTime", entry.time(now));
            // A debit is what came in (the app shows it "+"), a credit what went out ("-").
            row.put("debit", entry.amount > 0 ? String.valueOf(entry.amount) : "0");
            row.put("credit", entry.amount < 0 ? String.valueOf(-entry.amount) : "0");
            row.put("amount", String.valueOf(entry.amount));
            row.put("description", entry.description);
            row.put("uid", String.valueOf(uid));
            rows.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("amount", total);
        result.put("journalList", rows);
        return result;
    }

    private Object blueWhite(HttpApis.Call call) {
        long uid = sessionUid(call.json());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isWhileUser", commission.blueWhiteList.contains(uid) ? 1 : 0);
        return result;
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

    private static long parseLong(String text, long otherwise) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
