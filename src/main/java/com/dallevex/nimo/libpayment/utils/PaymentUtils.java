/*
 * Helpers for payment state kept in the payment preferences file and for the developer payload
 * string attached to purchases. New payloads are JSON with amount, productType and optionally
 * orderId. Readers try JSON first and fall back to an older form separated by ";", which is
 * "orderId;amount;...". Temporary payloads are stored under a key made by joining SKUs with ":",
 * so the save and clear calls must pass the same text that skusToString produces for a read.
 * parsedResponseCode maps store and server result codes to the app's own codes.
 */
package com.dallevex.nimo.libpayment.utils;

import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentUtils {


    /**
     * A random UUID is created once and saved. Later calls return that value until the preference
     * is cleared, and an empty stored string also causes a new one.
     */
    public static String getUniqueId() {
        String uniqueId = SharedPreferenceManager.getString(PaymentConstant.PAYMENT_PREF,
                "unique_id", (String)null);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            SharedPreferenceManager.putString(PaymentConstant.PAYMENT_PREF, "unique_id",
                    uniqueId);
        }

        return uniqueId;
    }

    private static final String ORDER_ID_KEY = "orderId";
    private static final String AMOUNT_KEY = "amount";
    private static final String PRODUCT_TYPE_KEY = "productType";

    public static String createDeveloperPayload(String amount, int productType) {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        // amount stays a string while productType is stored as a number, which matches the
        // getString and getInt readers below.
        jsonMap.put(AMOUNT_KEY, amount);
        jsonMap.put(PRODUCT_TYPE_KEY, productType);

        JSONObject jsonObject = new JSONObject(jsonMap);
        return jsonObject.toString();
    }

    /**
     * Same as the two-argument form but puts orderId first, which is the only form the order-id
     * reader can read as JSON.
     */
    public static String createDeveloperPayload(String orderId, String amount, int productType) {
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put(ORDER_ID_KEY, orderId);
        jsonMap.put(AMOUNT_KEY, amount);
        jsonMap.put(PRODUCT_TYPE_KEY, productType);

        JSONObject jsonObject = new JSONObject(jsonMap);
        return jsonObject.toString();
    }

    public static String getBusinessOrderIdFromDeveloperPayload(String developerPayload) {
        try {
            JSONObject jsonObject = new JSONObject(developerPayload);
            // getString throws when the key is missing, so a JSON payload from the two-argument
            // form falls through to the split below. It then returns the whole JSON text, because
            // that text has no ";".
            return jsonObject.getString(ORDER_ID_KEY);
        } catch (JSONException e) {
        }

        // 非JSON格式：以";"分隔，第一段为订单号
        int separatorIndex = developerPayload.indexOf(";");
        // Example: "A123;9.99;x" gives "A123". A string with no ";" is returned whole.
        return separatorIndex > -1 ? developerPayload.substring(0, separatorIndex) :
                developerPayload;
    }

    public static String getAmountFromDeveloperPayload(String developerPayload) {
        try {
            JSONObject jsonObject = new JSONObject(developerPayload);
            return jsonObject.getString(AMOUNT_KEY);
        } catch (JSONException e) {
        }

        // 非JSON格式：以";"分隔，第二段为金额
        int separatorIndex = developerPayload.indexOf(";");
        // Example: "A123;9.99;x" has its first ";" at 4, so the next ";" is searched from 5 and
        // found at 9, giving "9.99". "A123;9.99" gives "9.99" because there is no second ";".
        // "A123;" and strings with no ";" give "0".
        if (separatorIndex > -1 && separatorIndex + 1 < developerPayload.length()) {
            int numOfIndex = separatorIndex + 1;
            int index = developerPayload.indexOf(";", numOfIndex);
            int endIndex = developerPayload.length();
            if (index > 1) {
                endIndex = index;
            }

            return developerPayload.substring(numOfIndex, endIndex);
        }

        return "0";
    }

    public static int getProductTypeFromDeveloperPayload(String developerPayload) {
        try {
            JSONObject jsonObject = new JSONObject(developerPayload);
            // The fallback is 0 both for payloads that are not JSON and for JSON without
            // productType. The error is only logged.
            return jsonObject.getInt(PRODUCT_TYPE_KEY);
        } catch (JSONException e) {
            LogUtil.d("", e.getMessage());
        }

        return PaymentConstant.PRODUCT_TYPE_CONSUMABLE;
    }

    public static void saveDeveloperPayloadTemporary(String skus, String developerPayload) {
        // The key is the SKU text exactly as passed. It must equal skusToString of the same list,
        // or getDeveloperPayloadTemporary will not find it.
        SharedPreferenceManager.putString(PaymentConstant.PAYMENT_PREF, skus, developerPayload);
    }

    /**
     * Returns null when nothing was saved under the joined SKU key.
     */
    public static String getDeveloperPayloadTemporary(List<String> skus) {
        String skuString = skusToString(skus);
        String developerPayload =
                SharedPreferenceManager.getString(PaymentConstant.PAYMENT_PREF, skuString, (String)null);
        return developerPayload;
    }

    public static void clearTemporaryDeveloperPayload(String skus) {
        // Writes null under the given key. That key must match the one used when saving.
        SharedPreferenceManager.putString(PaymentConstant.PAYMENT_PREF, skus, (String)null);
    }

    public static String skusToString(List<String> skus) {
        StringBuilder skuStrings = null;
        // Example: ["a", "b", "c"] gives "a:b:c". An empty list leaves the builder null and
        // returns "".
        for (String sku : skus) {
            if (skuStrings == null) {
                skuStrings = new StringBuilder();
            } else {
                skuStrings.append(":");
            }

            skuStrings.append(sku);
        }

        return skuStrings != null ? skuStrings.toString() : "";
    }

    /**
     *
     * 国籍是可以设置的，有可能不保存 国籍，这样获取国籍就是null字符串， 为了上报数据时不为null而设置该条件
     */
    public static String getNationalityOrNullString(){
        // Returns the text "null" so reported data never carries a missing value when no country
        // code is set.
        if (TextUtils.isEmpty(AppProvider.getUserInfo().getCountryCode())) {
            return "null";
        } else {
            return AppProvider.getUserInfo().getCountryCode();
        }
    }


    /**
     * What GooglePlay Billing Api Message return, what is mean?
     *  App thinks result failed, so throw it.
     */
    public  static int parsedResponseCode(int code) {

        // Several inputs share one output: 1 and 2 both give 112, 12002, 12003, 12004, 12006 and
        // 12007 all give 108, and 200 and 12015 both give 100. Callers therefore cannot recover
        // the original code from the result.
        switch (code) {
            case -3://超时 5003 (is_timeout)
                code = 117;
                break;
            case -2://服务不可用
                code = 118;
                break;
            case -1://谷歌支付端错误(服务异常) 5002 (serviceconn_exception)
                code = 119;
                break;
            case 1://(用户取消) 取消 1005 (user_reject)
            case 2://谷歌支付端错误(服务暂不可用) 服务不可用 5102 (paying_service_unavailable)
                code = 112;
                break;
            case 3://(当前操作API不支持) 未知失败请稍后再试 2403 (api is not support)
            case 5://谷歌支付端错误(IAP API无效) (google iapapiinvalid) 下单失败 2402
            case 6://(有网络连接问题) (network issue ) 网络超时 5004
                code = 121;
                break;
            case 4://(商品不可购买)
                code = 120;
                break;
            case 7://谷歌支付端错误(Item 已经拥有可以消费) 消耗失败 5104 (google itemalreadyowned)
                code = 122;
                break;
            case 200:
                code = 100;
                break;
            case 12025://不支持Google支付，请升级至最新版本
                code = 125;
                break;
            case 12027://充值未完成，请稍后重试
                code = 130;
                break;

            case 12001://商品不存在 10000 (SKU_NOT_EXIST)
                code = 102;
                break;
            case 12002://商品不可购买 10013 (SKU_UNAVAILABLE)
            case 12003://商品未上线 ，SKU不可购买 10003 (SKU_NOT_START)
            case 12004://商品已下线，SKU不可购买 20005 (SKU_IS_DEVELOPING)
                code = 108;
                break;
            case 12005://操作时间不在允许的范围
                code = 109;
                break;
            case 12006://商品未上线 ，SKU不可购买
                code = 108;
                break;
            case 12007://已购买，不可重复购买 10002 (SKU_HAS_SOLD)
                code = 108;//弹窗，点击我知道了关闭
                break;
            case 12008://账号未登录。
                code = 101;
                break;
            case 12009://支付风险系数过高，请更换支付方式。
                code = 105;//余额不足
                break;
            case 12011://余额不足兑礼物,请充值
                code = 105;
                break;
            case 12012://暂无该商品，请选择其他商品
            case 12017://不存在该活动
            case 12018://活动已结束
                code = 107;
                break;
            case 12013://库存不足兑礼物，等待主播添加
                code = 106;
                break;

            case 12014://活动暂不支持该区域，设置区域
                code = 101;
                break;
            case 12015://支付已取消，继续支付
                code = 100;
                break;
            case 12016://您的账户可用余额不足，不可兑换商品
                code = 116;
                break;
            case 12019://当前区域不支持购买礼物 requestCouponstory包含大类和小类错误
                code = 101;
                break;
            case 12020://单礼物库存已达上限 操作过快
                code = 115;
                break;
            case 12030:
                code = 114;
                break;
            case 12039:
                code = 127;
                break;
            case 12052:
                code = 123;
                break;
            case 12062:
                code = 124;
                break;
            case 13009://用户账号已注销
                code = 126;
                break;
            case 14005:
                code = 109;
                break;
            case 14011:
                code = 105;
                break;
            case 14012:
            case 14016:
                code = 107;
                break;
            // Codes with no case, including 0 and 8, are returned unchanged, so an unlisted input
            // between 100 and 130 looks the same as a mapped result.
            default: {
            }
            break;

        }


        return code;
    }
}
