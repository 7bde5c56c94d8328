/*
 * A reply that pairs an integer result code with the linked-account list data.
 */
package com.dallevex.nimo.repository.mine.bean;

public class AnchorThirdAccountListResponse {
    public int code;
    public AnchorThirdAccountListDataBean data;

}
