/*
 * Abstract base for down-packet response entities; it holds one public, mutable TransType string
 * with a plain getter and setter.
 */
package com.dallevex.nimo.entity.common;

public abstract class BaseTransDownPacketRsp {

    /**
     * 最终返回的组装好的实体类名字
     */
    public String TransType;

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String TransType) {
        this.TransType = TransType;
    }



}
