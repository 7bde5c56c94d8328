/*
 * Response holder that carries only an integer code field and no payload.
 */
package com.dallevex.nimo.network.base.response;

public class TafNoReturnRsp {

    public int code;
}
