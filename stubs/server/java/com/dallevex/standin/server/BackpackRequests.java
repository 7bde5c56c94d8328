/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the users' backpacks (gifts held, sent
 * without paying) that the stand-in of the app's servers keeps. Not the app's code; it runs on this
 * machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The backpacks of backpacks.json (uid, giftId, orders: one entry per gift held, the oldest first,
 * each with its id and the days it has left):
 * <ul>
 * <li>HTTP POST /oversea/app/api/v1/package/getPersonalPackageList: the backpack of the user of the
 * request's udbUserId and bizToken (each held gift of gifts.json with its count and orders); 1001
 * when no user is logged in;</li>
 * <li>a gift sent from the backpack (giftConsume with channel type 1, its pay id one of the gift's
 * orders or empty) takes that many of the gift's oldest orders instead of its price; its answer carries pay
 * type 1 and the count left.</li>
 * </ul>
 */
public final class BackpackRequests {

    /** The channel type of a gift sent from the backpack (GiftConsumeReq.iChannelType). */
    static final int CHANNEL_BACKPACK = 1;
    /** The pay type of a backpack gift's answer and broadcast. */
    static final int PAY_TYPE_BACKPACK = 1;

    static final class Item {
        long uid;
        int giftId;
        List<Order> orders = new ArrayList<>();
    }

    static final class Order {
        String id = "";
        String leftDay = "";
    }

    private static final Map<DataStore, List<Item>> OF = new WeakHashMap<>();

    private BackpackRequests() {
    }

    static void register(DataStore data, HttpApis apis) {
        apis.register("POST", "/oversea/app/api/v1/package/getPersonalPackageList", call -> list(data, call));
    }

    private static List<Item> items(DataStore data) {
        List<Item> all = OF.get(data);
        if (all == null) {
            try {
                all = data.readList("backpacks.json", new TypeToken<List<Item>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            OF.put(data, all);
        }
        return all;
    }

    private static Item item(DataStore data, long uid, int giftId) {
        for (Item item : items(data)) {
            if (item.uid == uid && item.giftId == giftId) {
                return item;
            }
        }
        return null;
    }

    /** How many of the gift the user's backpack holds. */
    public static synchronized int amount(DataStore data, long uid, int giftId) {
        Item item = item(data, uid, giftId);
        return item == null ? 0 : item.orders.size();
    }

    /**
     * Takes count of the gift, the oldest first, from the user's backpack; false (nothing taken)
     * when it holds fewer or no order with this id.
     */
    static synchronized boolean take(DataStore data, long uid, int giftId, String orderId, int count) {
        Item item = item(data, uid, giftId);
        if (item == null || item.orders.size() < count) {
            return false;
        }
        boolean named = false;
        for (Order order : item.orders) {
            named |= order.id.equals(orderId);
        }
        // A send that names no order (the one-diamond offer's own send) takes the oldest.
        if (!named && orderId != null && !orderId.isEmpty()) {
            return false;
        }
        item.orders.subList(0, count).clear();
        return true;
    }

    /** Puts one of the gift into the user's backpack, kept the days given. */
    static synchronized void put(DataStore data, long uid, int giftId, int days) {
        Item item = item(data, uid, giftId);
        if (item == null) {
            item = new Item();
            item.uid = uid;
            item.giftId = giftId;
            items(data).add(item);
        }
        Order order = new Order();
        order.id = "bp-" + uid + "-" + giftId + "-" + System.nanoTime();
        order.leftDay = String.valueOf(days);
        item.orders.add(order);
    }

    private static synchronized Object list(DataStore data, HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(Requests.CODE_NO_LOGIN, "not logged in");
        }
        List<Map<String, Object>> views = new ArrayList<>();
        for (Item item : items(data)) {
            DataStore.Gift gift = data.gift(item.giftId);
            if (item.uid != uid || gift == null || item.orders.isEmpty()) {
                continue;
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Order order : item.orders) {
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("businessOrderId", order.id);
                sub.put("leftDay", order.leftDay);
                orders.add(sub);
            }
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("amount", item.orders.size());
            view.put("giftId", gift.id);
            view.put("giftName", gift.name);
            view.put("icon", gift.icon);
            view.put("dynamicIcon", "");
            view.put("subPackageGiftViews", orders);
            views.add(view);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("packageGiftInfosViews", views);
        return result;
    }
}
