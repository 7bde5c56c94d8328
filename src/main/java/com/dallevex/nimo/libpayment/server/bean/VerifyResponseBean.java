package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the purchase verify call; callers act on the response code only.
 */
public class VerifyResponseBean {
}
