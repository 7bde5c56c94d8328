// Stand-in for the Play store app that Google Play Billing Library talks to (neither is served
// here). It holds the store's side: whether billing is available, the products on sale, the
// purchases a user owns. By default billing is unavailable and nothing is sold, so every purchase
// stays unpaid; only a test's own calls open the store, list products or let a user pay.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {

    private static boolean available;
    private static boolean payNextFlow;
    private static int orderCount;
    private static final Map<String, SkuDetails> SKUS = new LinkedHashMap<>();
    /** Owned purchases by token: JSON text and its product type. */
    private static final Map<String, String[]> OWNED = new LinkedHashMap<>();
    private static final List<String> CONSUMED = new ArrayList<>();
    private static final List<String> ACKNOWLEDGED = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    public static synchronized void reset() {
        available = false;
        payNextFlow = false;
        orderCount = 0;
        SKUS.clear();
        OWNED.clear();
        CONSUMED.clear();
        ACKNOWLEDGED.clear();
    }

    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** Lists a product on sale: type is BillingClient.SkuType.INAPP or SUBS. */
    public static synchronized void addSku(String productId, String type, long priceAmountMicros, String currencyCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("type", type);
            json.put("price_amount_micros", priceAmountMicros);
            json.put("price_currency_code", currencyCode);
            SKUS.put(productId, new SkuDetails(json.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The user pays in the next billing flow (otherwise he cancels it). */
    public static synchronized void setPayNextFlow(boolean pay) {
        payNextFlow = pay;
    }

    public static synchronized List<String> getConsumedTokens() {
        return new ArrayList<>(CONSUMED);
    }

    public static synchronized List<String> getAcknowledgedTokens() {
        return new ArrayList<>(ACKNOWLEDGED);
    }

    public static synchronized List<String> getOwnedTokens() {
        return new ArrayList<>(OWNED.keySet());
    }

    static synchronized boolean isAvailable() {
        return available;
    }

    static synchronized List<SkuDetails> findSkus(String type, List<String> productIds) {
        List<SkuDetails> found = new ArrayList<>();
        for (String id : productIds) {
            SkuDetails sku = SKUS.get(id);
            if (sku != null && sku.getType().equals(type)) {
                found.add(sku);
            }
        }
        return found;
    }

    static synchronized boolean isOnSale(SkuDetails sku) {
        return SKUS.containsKey(sku.getSku());
    }

    static synchronized boolean isOwned(String productId) {
        for (String[] owned : OWNED.values()) {
            try {
                if (new JSONObject(owned[0]).optString("productId").equals(productId)) {
                    return true;
                }
            } catch (JSONException ignored) {
            }
        }
        return false;
    }

    /** Null when the user cancels the flow; else the new purchase, now owned. */
    static synchronized Purchase buy(String packageName, BillingFlowParams params) {
        if (!payNextFlow) {
            return null;
        }
        payNextFlow = false;
        orderCount++;
        SkuDetails sku = params.getSkuDetails();
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-0000-0000-" + orderCount);
            json.put("packageName", packageName);
            json.put("productId", sku.getSku());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            String token = "token-" + sku.getSku() + "-" + orderCount;
            json.put("purchaseToken", token);
            if (params.getObfuscatedAccountId() != null) {
                json.put("obfuscatedAccountId", params.getObfuscatedAccountId());
            }
            if (params.getObfuscatedProfileId() != null) {
                json.put("obfuscatedProfileId", params.getObfuscatedProfileId());
            }
            json.put("acknowledged", false);
            OWNED.put(token, new String[]{json.toString(), sku.getType()});
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> list = new ArrayList<>();
        for (String[] owned : OWNED.values()) {
            if (owned[1].equals(type)) {
                try {
                    list.add(new Purchase(owned[0], ""));
                } catch (JSONException ignored) {
                }
            }
        }
        return list;
    }

    /** A consumed purchase is no longer owned, so it can be bought again. */
    static synchronized boolean consume(String token) {
        if (OWNED.remove(token) == null) {
            return false;
        }
        CONSUMED.add(token);
        return true;
    }

    static synchronized boolean acknowledge(String token) {
        String[] owned = OWNED.get(token);
        if (owned == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(owned[0]);
            json.put("acknowledged", true);
            owned[0] = json.toString();
        } catch (JSONException e) {
            return false;
        }
        ACKNOWLEDGED.add(token);
        return true;
    }
}
