/*
 * An empty type with no fields, so its instances carry no data.
 */
package com.dallevex.nimo.repository.payments.bean;

public class PayChannelDataBean {
}
