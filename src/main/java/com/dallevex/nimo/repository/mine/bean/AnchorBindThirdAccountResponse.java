/*
 * Holds only the integer result code of a reply, with no other payload.
 */
package com.dallevex.nimo.repository.mine.bean;

public class AnchorBindThirdAccountResponse {
    public int code;

}
