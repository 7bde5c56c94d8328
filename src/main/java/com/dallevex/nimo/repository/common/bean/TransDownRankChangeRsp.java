/*
 * Holds one int, type, which is package-private, so code in this package can also read it without
 * the getter.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

import java.io.Serializable;

/**
 * 榜单更新信息下推回包
 */

public class TransDownRankChangeRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 3386330315434235837L;
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
