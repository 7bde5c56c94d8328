// Stand-in for Google Play Billing Library's SkuDetails (the library is not served on Maven
// Central): a product as the store lists it, read from its JSON like the library does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }
}
