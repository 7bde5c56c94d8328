/*
 * Wraps a list of TransDownPacketRspContent entries in a packet response that is also
 * Serializable. The list is null until set, and the setter keeps the given reference.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

import java.io.Serializable;
import java.util.List;

public class TransDownPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 3386480315434235837L;


    /**
     * Read through the getter; an empty list and an unset (null) list are different states that
     * callers must tell apart.
     */
    private List<TransDownPacketRspContent> transDownPacketRspContent;

    public List<TransDownPacketRspContent> getTransDownPacketRspContent() {
        return transDownPacketRspContent;
    }

    public void setTransDownPacketRspContent(List<TransDownPacketRspContent> transDownPacketRspContent) {
        this.transDownPacketRspContent = transDownPacketRspContent;
    }
}
