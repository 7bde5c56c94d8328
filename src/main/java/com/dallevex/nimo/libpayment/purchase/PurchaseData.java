/*
 * Turns a completed purchase from either the Google Play billing client or a Huawei payload into
 * one immutable record of product, order ids, amount, token, signature and raw JSON. Every parse
 * path first finds a developer payload and throws DeveloperPayloadNullException when none is
 * found. The amount and product type are then read out of that payload through PaymentUtils, and
 * so is the business order id when it is not supplied elsewhere. The Google path may rebuild a
 * missing payload and report the recovery. The lucky-user, currency, coupon, presented-diamond and
 * richer fields are mutable and are filled in later by callers through setters.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.dallevex.nimo.libpayment.purchase.huawei.HWPurchaseData;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import org.json.JSONException;

public class PurchaseData {

    private final String productId; // 这个如果是多个，需要用，分割
    private final int productType;
    private final String businessOrderId; // 业务订单
    /**
     * Order id assigned by the store, taken from the purchase itself rather than from the payload.
     */
    private final String supplierOrderId;
    private final String amount;
    private final String purchaseToken;
    private final String signature;
    private final String originalJson;

    public boolean isRicher() {
        return isRicher;
    }

    private int luckUser;
    private int appCurrency;
    private int couponDiamond;
    /**
     * 送出钻石数
     */
    private int presentedDiamond;
    /**
     * 是否为充值侠
     */
    private boolean isRicher;


    private static final String PURCHASE_DATA = "inAppPurchaseData";
    private static final String PURCHASE_SIGNATURE = "Signature";
    private static final String DEVELOPER_PAYLOAD = "developerPayload";

    /**
     * Google path: the account identifier may carry the business order id and the profile
     * identifier the developer payload. When the payload is empty it is recovered from the
     * purchase, and when it is still empty the method throws.
     */
    public static PurchaseData parse(Purchase purchase) throws DeveloperPayloadNullException {
        AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
        String developerPayload = null;
        String businessOrderId = null;
        if (identifiers != null) {
            businessOrderId = identifiers.getObfuscatedAccountId();
            developerPayload = identifiers.getObfuscatedProfileId();
        }

        if (TextUtils.isEmpty(developerPayload)) {
            developerPayload = tryResumeIfNull(purchase);
        }

        if (TextUtils.isEmpty(developerPayload)) {
            throw new DeveloperPayloadNullException("developerPayload is missing!");
        }

        final String amount;
        final int productType;
        // Amount and product type always come from the payload; only the business order id falls
        // back to the payload when the account identifier gave none.
        if (TextUtils.isEmpty(businessOrderId)) {
            businessOrderId = PaymentUtils.getBusinessOrderIdFromDeveloperPayload(developerPayload);
            amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
            productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);
        } else {
            amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
            productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);
        }

        // The store's SKU list is collapsed into a single product id string here.
        return new PurchaseData(PaymentUtils.skusToString(purchase.getSkus()),
                productType, businessOrderId, purchase.getOrderId(), amount,
                purchase.getPurchaseToken(), purchase.getSignature(), purchase.getOriginalJson());
    }


    /**
     * Huawei path: the raw JSON and signature are wrapped in HWPurchaseData. A JSON error is
     * rethrown as DeveloperPayloadNullException with the cause attached, and a null or
     * whitespace-only payload also throws. Business order id, amount and product type all come
     * from the payload.
     */
    public static PurchaseData parse(String inAppPurchaseData, String purchaseSignature) throws DeveloperPayloadNullException {
        HWPurchaseData data;
        try {
            data = new HWPurchaseData(inAppPurchaseData, purchaseSignature);
        } catch (JSONException e) {
            throw new DeveloperPayloadNullException("inAppPurchaseData is not a correct json format", e);
        }

        String developerPayload = data.getDeveloperPayload();
        if (developerPayload == null || developerPayload.trim().length() == 0) {
            throw new DeveloperPayloadNullException("developerPayload is missing!");
        }

        String businessOrderId = PaymentUtils.getBusinessOrderIdFromDeveloperPayload(developerPayload);
        String amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
        int productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);

        return new PurchaseData(data.getProductId(), productType, businessOrderId, data.getOrderId(), amount,
                data.getPurchaseToken(), data.getSignature(), data.getInAppPurchaseData());
    }

    /**
     * Reads the Huawei data and signature strings from an Intent's extras. A null Intent or
     * missing extras becomes an empty Bundle, so both strings are passed on as null.
     */
    public static PurchaseData parse(Intent data) throws DeveloperPayloadNullException {
        Bundle bundle = data != null ? data.getExtras() : null;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return parse(bundle.getString(PURCHASE_DATA), bundle.getString(PURCHASE_SIGNATURE));
    }


    /**
     * Payloads longer than five characters after trimming are returned unchanged. A shorter one is
     * kept only if it contains ';' and its untrimmed length is over five. Otherwise a payload is
     * rebuilt from the SKUs through PaymentUtils.getDeveloperPayloadTemporary, and the recovery is
     * reported with the original JSON. For example "abc" is rebuilt, while "  a;b  " (trimmed
     * length 3, full length 7) is kept as is.
     */
    private static String tryResumeIfNull(Purchase purchase) {
        String developerPayload = purchase.getDeveloperPayload();

        // 小于或等于5，可以细查看原先DeveloperPayload是如何生成的
        if (developerPayload.trim().length() <= 5) {
            // 存在分隔符且长度大于5的话，直接返回
            if (developerPayload.contains(";") && developerPayload.length() > 5) {
                return developerPayload;
            }

            developerPayload = PaymentUtils.getDeveloperPayloadTemporary(purchase.getSkus());
            PaymentReport.reportDeveloperPayloadRecovery(purchase.getOriginalJson(), developerPayload);
        }

        return developerPayload;
    }

    private PurchaseData(String productId, int productType, String businessOrderId, String supplierOrderId,
                         String amount, String purchaseToken, String signature,
                         String originalJson) {
        this.productId = productId;
        this.productType = productType;
        this.businessOrderId = businessOrderId;
        this.supplierOrderId = supplierOrderId;
        this.amount = amount;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.originalJson = originalJson;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }


    /**
     * Set by callers after parsing; read back through isRicher and through
     * PurchaseResult.isRicher.
     */
    public void setRicher(boolean richer) {
        isRicher = richer;
    }

    public int getLuckUser() {
        return luckUser;
    }

    public void setLuckUser(int luckUser) {
        this.luckUser = luckUser;
    }

    public int getAppCurrency() {
        return appCurrency;
    }

    public void setAppCurrency(int appCurrency) {
        this.appCurrency = appCurrency;
    }

    public int getCouponDiamond() {
        return couponDiamond;
    }

    public void setCouponDiamond(int couponDiamond) {
        this.couponDiamond = couponDiamond;
    }

    public int getPresentedDiamond() {
        return presentedDiamond;
    }

    public void setPresentedDiamond(int presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }
}
