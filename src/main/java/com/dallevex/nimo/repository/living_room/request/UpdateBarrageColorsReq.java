/*
 * Asks to update barrage colours. putParams adds the anchor id and barrage type after the base
 * parameters, and getKeyType selects key type 2.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 更新弹幕颜色
 */

public class UpdateBarrageColorsReq extends AccountBaseRequest {
    public long anchorId; // 主播的uid
    public int barrageType; // 弹幕类型

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        super.putParams(bodyParams);
        bodyParams.put("anchorId", anchorId); // 主播的uid
        bodyParams.put("barrageType", barrageType); // 弹幕类型
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
