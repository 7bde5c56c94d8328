/*
 * Asks for an anchor's daily fan gift and tags the request with a serial number made from the
 * device id and the creation time; it uses key type 2.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

public class FansDailyGiftReq extends AccountBaseRequest {

    //主播id
    public long anchorId;
    //请求接口
    private String reqInterface = "android";

    //序列号
    private String reqSerialNum;

    public FansDailyGiftReq() {
        // The serial is fixed when the object is created, e.g. "<androidId>-1234567", so sending
        // the same instance twice repeats the same serial.
        reqSerialNum = CommonUtil.getAndroidId() + "-" + System.currentTimeMillis();
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // Base parameters go first, then the anchor id, the fixed "android" interface value and
        // the serial.
        super.putParams(params);
        params.put("anchorId", anchorId);
        params.put("reqInterface", reqInterface);
        params.put("reqSerialNum", reqSerialNum);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
