/*
 * Carries a barrage report: business code, content, message time, user id, the barrage's unique id
 * and return data, all put into the map as they are, with key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹幕举报
 */

public class BarrageReportRequest extends BaseRequest {

    /**
     * Defaults to this code but can be replaced with setBusinessCode before toMap is called.
     */
    private String businessCode = "120001";
    //举报内容
    private String content;
    /**
     * Boxed Long, so an unset value stays null and is put into the map as null rather than 0.
     */
    private Long absMessageTime;
    //用户ID
    private Long uid;
    //弹幕唯一ID
    private String uniqueId;
    /**
     * Put into the map as given; this class does not read or change it.
     */
    private String returnData;

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAbsMessageTime(Long absMessageTime) {
        this.absMessageTime = absMessageTime;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }



    @Override
    public Map<String, Object> toMap() {
        // Every key is always present; unset fields appear with null values.
        Map<String, Object> map = new HashMap<>();
        map.put("businessCode", businessCode);
        map.put("content", content);
        map.put("absMessageTime", absMessageTime);
        map.put("uid", uid);
        map.put("uniqueId", uniqueId);
        map.put("returnData", returnData);

        return map;
    }


    @Override
    public int getKeyType() {
        return 1;
    }
}
