/*
 * Holds one purchase record as its raw JSON text plus its signature, parses the text once in the
 * constructor, and answers every getter from that parsed object. The getters use JSONObject's opt
 * methods, so a missing key yields a default rather than an exception: 0 for numbers, false for
 * booleans and an empty string for text. For example, a record without "price" makes getPrice()
 * return 0, and one without "orderId" makes getOrderId() return "".
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import org.json.JSONException;
import org.json.JSONObject;

public class HWPurchaseData {

    private final String inAppPurchaseData;
    private final String signature;
    private final JSONObject parsedJson;


    /**
     * Throws JSONException when the text is not a JSON object, so a malformed record fails here,
     * at construction, and never later inside a getter.
     */
    public HWPurchaseData(String inAppPurchaseData, String signature) throws JSONException {
        this.inAppPurchaseData = inAppPurchaseData;
        this.signature = signature;
        parsedJson = new JSONObject(inAppPurchaseData);
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getSignature() {
        return signature;
    }

    public long getApplicationId () {
        return parsedJson.optLong("applicationId");
    }

    public boolean isAutoRenewing () {
        return parsedJson.optBoolean("autoRenewing");
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getPackageName() {
        return parsedJson.optString("packageName");
    }

    public String getProductId() {
        return parsedJson.optString("productId");
    }

    public String getProductName () {
        return parsedJson.optString("productName");
    }

    public long getPurchaseTime() {
        return parsedJson.optLong("purchaseTime");
    }

    public int getPurchaseState() {return  parsedJson.optInt("purchaseState");}

    public String getDeveloperPayload() {
        return  parsedJson.optString("developerPayload");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken");
    }

    public int getPurchaseType() {
        return parsedJson.optInt("purchaseType");
    }

    public String getCurrency () {
        return parsedJson.optString("currency");
    }

    public long getPrice () {
        return parsedJson.optLong("price");
    }

    public String getCountry () {
        return parsedJson.optString("country");
    }
}
