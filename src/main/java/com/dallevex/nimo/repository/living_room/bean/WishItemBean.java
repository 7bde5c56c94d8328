/*
 * data is held as a plain Object, so a reader checks getCode first and then casts data to the type
 * that the code names.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 主播心愿栏的一项：code 1000 为心愿礼物（ItemTallyRsp），1001 为财富座位（WealthSeatDetailInfo）
 */
public class WishItemBean {
    private int code;
    private Object data;

    public WishItemBean(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
