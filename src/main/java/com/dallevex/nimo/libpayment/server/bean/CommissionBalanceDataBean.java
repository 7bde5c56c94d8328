package com.dallevex.nimo.libpayment.server.bean;

/**
 * Data of the commission wallet call; no caller reads its fields yet.
 */
public class CommissionBalanceDataBean {
}
