/*
 * Presents one charge journal entry through the DetailsBean interface, turning raw server strings
 * into what a list row shows. Gson fills the fields, with useableBalance mapped to usableBalance.
 * The getters parse debit, credit and balance into whole numbers, format the deal time, sign the
 * amount, and pick a unit label from accountType and changeType. Parse failures are caught inside
 * the getters, which then fall back to 0, the current time or the raw text.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.repository.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 充值记录包装实体
 */
public class ChargeDetailsBean implements Serializable, DetailsBean {
    private static final long serialVersionUID = 7600976201473520128L;
    private String accountType;
    private String changeType;
    private String dealId;
    private String dealTime;
    private long opTime; // 精确到毫秒，主要是rdiamond使用
    private String debit;
    private String credit;
    @SerializedName(value = "useableBalance")
    private String usableBalance;
    private String bizOrderId;

    private String uid;

    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    private String amount;
    private String description;

    //消费交易信息
    private ChargeInfoBean info;


    @Override
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    @Override
    public String getDealTime() {
        // For rdiamond accounts the time comes from opTime in epoch milliseconds. Every other
        // account reparses dealTime from the 14-digit yyyyMMddHHmmss form into day/month/year
        // hour:minute, so a string ending in 093000 shows 09:30.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            if ("rdiamond".equals(accountType)) {
                // The zone is changed only on this path, so opTime is shown at offset zero.
                // dealTime strings are parsed and formatted in the same device zone, which leaves
                // their clock digits unchanged.
                format.setTimeZone(TimeZone.getTimeZone("UTC+0"));
                return format.format(new Date(opTime));
            } else {
                return format.format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(dealTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when dealTime is null or malformed. The row then shows the current time, with
        // nothing marking it as a fallback.
        return format.format(new Date());
    }

    @Override
    public String getSourceDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * Parses debit as a double and truncates toward zero, so "15.8" gives 15; null or non-numeric
     * text prints a stack trace and yields 0. getCredit and getUseableBalance apply the same rule
     * to their own fields.
     */
    public long getDebit() {
        long debitResult = 0;
        try {
            debitResult = Double.valueOf(Double.parseDouble(debit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debitResult;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public long getCredit() {
        long creditResult = 0;
        try {
            creditResult = Double.valueOf(Double.parseDouble(credit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return creditResult;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public long getUseableBalance() {
        long result = 0;
        try {
            result = Double.valueOf(Double.parseDouble(usableBalance)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setUseableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    @Override
    public String getAmount() {
        String resultCredit = "", resultDebit = "";
        Double realDebit = null, realCredit = null;

        try {
            // Both values are parsed in one try block. A bad debit leaves both doubles null, while
            // a bad credit leaves realDebit set and realCredit null, and in either case the result
            // strings stay empty.
            realDebit = Double.parseDouble(debit);
            realCredit = Double.parseDouble(credit);
            // jyb and bonus amounts keep two decimals, and the English locale always gives a dot,
            // so 3.5 becomes "3.50". Other account types are truncated to whole numbers, so 3.9
            // becomes "3".
            if ("jyb".equals(accountType) || "bonus".equals(accountType)) {
                resultDebit = String.format(Locale.ENGLISH, "%.2f", realDebit);
                resultCredit = String.format(Locale.ENGLISH, "%.2f", realCredit);
            } else {
                resultDebit = String.valueOf(realDebit.longValue());
                resultCredit = String.valueOf(realCredit.longValue());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Frozen and unfrozen entries show a bare number with no sign. A positive debit wins, then
        // a positive credit, and otherwise the raw debit text, which reads "null" when debit was
        // never set.
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
            if (realDebit != null && realDebit > 0) {
                return resultDebit;
            } else if (realCredit != null && realCredit > 0) {
                return resultCredit;
            } else {
                return String.valueOf(debit);
            }
        } else {
            // For other change types, debit 100 with credit 0 shows "+ 100", and debit 0 with
            // credit 100 shows "- 100", with a space after the sign.
            if (realDebit != null && realDebit > 0) {
                return "+ " + resultDebit;
            } else if (realCredit != null && realCredit > 0) {
                return "- " + resultCredit;
            } else {
                return String.valueOf(debit);
            }
        }
    }

    @Override
    public String getUnit() {
        String amountUnitStr = "";
        // Frozen and unfrozen entries get no unit whatever the account type. Otherwise the label
        // is looked up by accountType, and an unknown or null type also yields an empty string.
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
            amountUnitStr = "";
        } else if ("jb".equals(accountType)) {
            amountUnitStr = ResourceUtils.getString5(R.string.charge_diamonds_text);
        } else if ("jyb".equals(accountType) || "bonus".equals(accountType)) {
            amountUnitStr = ResourceUtils.getString5(R.string.commission_gems_text);
        } else if ("yb".equals(accountType)) {
            amountUnitStr = ResourceUtils.getString5(R.string.account_unit_coin);
        } else if ("rdiamond".equals(accountType)) {
            amountUnitStr = ResourceUtils.getString5(R.string.wallet_rdiamond);
        } else if ("chips".equals(accountType)) {
            amountUnitStr = ResourceUtils.getString5(R.string.golden_bean);
        }
        return amountUnitStr;
    }

    @Override
    public boolean isExpend() {
        // Only the consume change type counts as spending; a null or any other change type reports
        // false.
        if ("consume".equals(changeType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callers receive bizOrderId as the order id, not dealId.
     */
    @Override
    public String getOrderId() {
        return bizOrderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getDescription() {
        // Entries whose info has title type system get a bracketed resource label before the
        // description. A null description still gets the prefix and is appended as "null".
        if (info != null && "system".equals(info.getTitleType())) {
            return "[" + ResourceUtils.getString5(R.string.me_wallet_detail_type1) + "] " + description;
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ChargeInfoBean getInfo() {
        return info;
    }

    public void setInfo(ChargeInfoBean info) {
        this.info = info;
    }
}
