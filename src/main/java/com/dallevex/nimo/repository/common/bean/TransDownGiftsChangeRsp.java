/*
 * Carries one package-private int, gifts; with no explicit serialVersionUID, Java derives one from
 * the class shape.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownGiftsChangeRsp extends BaseTransDownPacketRsp implements Serializable {
    int gifts;

    public int getGifts() {
        return gifts;
    }

    public void setGifts(int gifts) {
        this.gifts = gifts;
    }

}
