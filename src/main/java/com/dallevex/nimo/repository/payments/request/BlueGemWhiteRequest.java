/*
 * Payment request that sends the fixed "android" interface tag and a serial number built once, at
 * construction, from the device's Android id and the current milliseconds.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.io.Serializable;
import java.util.Map;

public class BlueGemWhiteRequest extends PaymentBaseRequest  implements Serializable {
    private String reqSerialNum;

    /**
     * A reused instance sends the same serial, and two instances built in one millisecond on one
     * device share it too.
     */
    public BlueGemWhiteRequest() {
        reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("reqInterface", "android");
        params.put("reqSerialNum", reqSerialNum);
    }
}
