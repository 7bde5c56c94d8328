/*
 * Response that keeps only an int code from its body.
 */
package com.dallevex.nimo.repository.account.bean;

public class ActivitySubRsp {
    public int code;

}
