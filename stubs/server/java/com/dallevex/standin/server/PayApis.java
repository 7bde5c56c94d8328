/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the pay server's check of store
 * purchases. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * POST /oversea/app/api/v3/channel/check/{country}: the app sends a store purchase (its signed
 * JSON, the signature, the purchase token) for the server to accept before it consumes the
 * purchase. A purchase is accepted when its JSON names the same token, is paid (state 0, not
 * pending) and carries the app's order id (the obfuscated account id it was launched with);
 * otherwise it is refused with 12027 ("recharge not finished"), so the app keeps it and checks it
 * again later. The tokens checked (each time) and those accepted are kept; the order of an accepted
 * purchase is handed to the orders' keeper (PaymentRequests), which marks it paid.
 */
final class PayApis {

    static final int CODE_RECHARGE_NOT_FINISHED = 12027;

    private final List<String> checkedTokens = new ArrayList<>();
    private final Set<String> acceptedTokens = new LinkedHashSet<>();
    private Consumer<String> paidOrders = orderId -> { };

    static PayApis register(HttpApis apis) {
        PayApis pay = new PayApis();
        apis.register("POST", "/oversea/app/api/v3/channel/check/([^/]*)", pay::checkPurchase);
        return pay;
    }

    /** Told the order id of each purchase accepted the first time. */
    synchronized void onOrderPaid(Consumer<String> keeper) {
        paidOrders = keeper;
    }

    synchronized List<String> checkedTokens() {
        return new ArrayList<>(checkedTokens);
    }

    synchronized Set<String> acceptedTokens() {
        return new LinkedHashSet<>(acceptedTokens);
    }

    private Object checkPurchase(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        String token = text(body, "purchaseToken");
        synchronized (this) {
            checkedTokens.add(token);
        }
        JsonObject purchase;
        try {
            JsonElement parsed = JsonParser.parseString(text(body, "signData"));
            purchase = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            purchase = null;
        }
        if (purchase == null || token.isEmpty() || !token.equals(text(purchase, "purchaseToken"))) {
            throw new HttpApis.Refusal(Requests.CODE_BAD_REQUEST, "signData is no purchase of this token");
        }
        if (!purchase.has("purchaseState") || purchase.get("purchaseState").getAsInt() != 0) {
            throw new HttpApis.Refusal(CODE_RECHARGE_NOT_FINISHED, "the purchase is not paid");
        }
        if (text(purchase, "obfuscatedAccountId").isEmpty()) {
            throw new HttpApis.Refusal(CODE_RECHARGE_NOT_FINISHED, "the purchase names no order");
        }
        boolean first;
        Consumer<String> keeper;
        synchronized (this) {
            first = acceptedTokens.add(token);
            keeper = paidOrders;
        }
        if (first) {
            keeper.accept(text(purchase, "obfuscatedAccountId"));
        }
        return new LinkedHashMap<String, Object>();
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }
}
