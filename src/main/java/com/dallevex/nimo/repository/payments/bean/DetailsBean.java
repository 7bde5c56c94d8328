/*
 * A read-only contract for one detail row. The amount, times, unit, order id and description are
 * all strings. isExpend marks spending, and getInfo adds the charge title type.
 */
package com.dallevex.nimo.repository.payments.bean;

/**
 * 收支明细的一条记录：充值明细与佣金明细共用
 */
public interface DetailsBean {
    String getAccountType();
    String getDealTime();
    String getSourceDealTime();
    String getAmount();
    String getUnit();
    boolean isExpend();
    String getOrderId();
    String getDescription();
    ChargeInfoBean getInfo();
}
