/*
 * Presents one commission record through the DetailsBean interface used for list display. type and
 * typeMsg serve as account type and description, and createTime is text holding epoch
 * milliseconds. The signed amount drives both the formatted amount text and whether the entry
 * counts as spending.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommissionDetailsBean implements Serializable, DetailsBean {
    private static final long serialVersionUID = 447848502185356638L;
    private String type;
    private String typeMsg; //描述
    private String bizOrderId;
    private String createTime;
    private double amount;
    private String unit;
    private String account;
    @SerializedName(value = "code")
    private String orderId;
    private long uid;
    private String remark;
    @SerializedName(value = "extInfo")
    private ChargeInfoBean info;


    @Override
    public String getAccountType() {
        return type;
    }

    @Override
    public String getDescription() {
        return typeMsg;
    }

    @Override
    public String getDealTime() {
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // DateFormat accepts a Long as epoch milliseconds. A null or non-numeric createTime
            // throws, is swallowed without logging, and the current time is shown instead.
            return format.format(Long.valueOf(createTime));
        } catch (Exception e) {
        }
        return format.format(new Date());
    }

    @Override
    public String getSourceDealTime() {
        return createTime;
    }

    @Override
    public String getAmount() {
        double finalAmount = amount;
        String amountStr = big2(finalAmount);
        // Only positive amounts get a "+" prefix, so 2 gives "+2.00" and 0 gives "0.00". Negative
        // amounts keep their own minus, so -3.456 gives "-3.46".
        return finalAmount > 0 ? "+".concat(amountStr) : amountStr;
    }

    private static String big2(double source) {
        try {
            // Going through Double.toString gives the short decimal form rather than the long
            // binary expansion of new BigDecimal(double). Dividing by 1 at scale 2 with HALF_UP
            // rounds to two places, away from zero on ties.
            BigDecimal sourceDecimal = new BigDecimal(Double.toString(source));
            BigDecimal numDecimal = new BigDecimal(Integer.toString(1));
            return sourceDecimal
                    .divide(numDecimal, 2, BigDecimal.ROUND_HALF_UP)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when BigDecimal rejects the text, as with NaN or Infinity, which are returned as
        // Java prints them.
        return String.valueOf(source);
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean isExpend() {
        return amount < 0;
    }

    @Override
    public String getOrderId() {
        return bizOrderId;
    }

    @Override
    public ChargeInfoBean getInfo() {
        return info;
    }

    public void setInfo(ChargeInfoBean info) {
        this.info = info;
    }
}
