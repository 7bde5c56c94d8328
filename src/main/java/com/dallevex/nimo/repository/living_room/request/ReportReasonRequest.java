/*
 * Asks for report reasons in a given language with a dialog header, and puts both into the map as
 * they are with key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取举报理由
 */

public class ReportReasonRequest extends BaseRequest {

    //语言包
    private String lang;

    //举报弹窗标题
    private String header;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public Map<String, Object> toMap() {
        // Both keys are always present; an unset value is put in as null.
        Map<String, Object> map = new HashMap<>();
        map.put("lang", lang);
        map.put("header", header);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
