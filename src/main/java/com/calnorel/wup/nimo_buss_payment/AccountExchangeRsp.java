/*
 * Carries the outcome of an exchange: an int code, a msg string, a list of CoinOrderView entries,
 * an Extras and an ExchangeDetails, each moved to and from JCE bytes under indices 0 to 4.
 * readFrom fills the fields in the same order that writeTo emits them, so the indices in the two
 * methods must stay paired. For Android, writeToParcel stores the writeTo bytes as one array, and
 * CREATOR rebuilds a new instance from them through readFrom.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AccountExchangeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static read helpers shared by all instances. readFrom creates each one on first use and
     * reuses it afterwards.
     */
    static ArrayList<CoinOrderView> cache_balanceInfo;
    static ExchangeDetails cache_details;
    static Extras cache_extras;
    /**
     * code is the only primitive field here, so it is the one field that writeTo always emits.
     */
    public int code = 0;
    public String msg = "";
    /**
     * This list stays null until it is set or read, so a default instance writes nothing at index
     * 2.
     */
    public ArrayList<CoinOrderView> balanceInfo = null;
    public Extras extras = null;
    public ExchangeDetails details = null;

    /**
     * Starts with code 0, msg non-null, and balanceInfo, extras and details null. CREATOR fills
     * such an instance through readFrom.
     */
    public AccountExchangeRsp() {
        setCode(this.code);
        setMsg(this.msg);
        setBalanceInfo(this.balanceInfo);
        setExtras(this.extras);
        setDetails(this.details);
    }

    public AccountExchangeRsp(int code, String msg, ArrayList<CoinOrderView> balanceInfo, Extras extras, ExchangeDetails details) {
        setCode(code);
        setMsg(msg);
        setBalanceInfo(balanceInfo);
        setExtras(extras);
        setDetails(details);
    }

    public String className() {
        return "NimoBuss.AccountExchangeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp";
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<CoinOrderView> getBalanceInfo() {
        return this.balanceInfo;
    }

    public void setBalanceInfo(ArrayList<CoinOrderView> balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public Extras getExtras() {
        return this.extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public ExchangeDetails getDetails() {
        return this.details;
    }

    public void setDetails(ExchangeDetails details) {
        this.details = details;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountExchangeRsp accountExchangeRsp = (AccountExchangeRsp) o;
        // The same five fields feed hashCode, so a field added here must be added there too.
        if (!JceUtil.a(this.code, accountExchangeRsp.code) || !JceUtil.a(this.msg, accountExchangeRsp.msg) || !JceUtil.a(this.balanceInfo, accountExchangeRsp.balanceInfo) || !JceUtil.a(this.extras, accountExchangeRsp.extras) || !JceUtil.a(this.details, accountExchangeRsp.details)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.msg), JceUtil.a(this.balanceInfo), JceUtil.a(this.extras), JceUtil.a(this.details)});
    }

    public Object clone() {
        try {
            // Null comes back instead of an exception when the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // code is written unconditionally, and every other field is skipped when null. An instance
        // fresh from the no-arg constructor therefore writes only indices 0 and 1.
        jceOutputStream.a(this.code, 0);
        String str = this.msg;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
        ArrayList<CoinOrderView> balanceInfo = this.balanceInfo;
        if (balanceInfo != null) {
            jceOutputStream.a(balanceInfo, 2);
        }
        Extras extras = this.extras;
        if (extras != null) {
            jceOutputStream.a(extras, 3);
        }
        ExchangeDetails exchangeDetails = this.details;
        if (exchangeDetails != null) {
            jceOutputStream.a(exchangeDetails, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setCode(jceInputStream.a(this.code, 0, false));
        setMsg(jceInputStream.a(1, false));
        // The cached list gets one default CoinOrderView before its first use and is kept for all
        // later reads.
        if (cache_balanceInfo == null) {
            cache_balanceInfo = new ArrayList<>();
            cache_balanceInfo.add(new CoinOrderView());
        }
        setBalanceInfo((ArrayList) jceInputStream.a(cache_balanceInfo, 2, false));
        if (cache_extras == null) {
            cache_extras = new Extras();
        }
        // extras and details follow the same pattern as balanceInfo: a lazily created shared
        // cache, then the cast result of the stream call for indices 3 and 4.
        setExtras((Extras) jceInputStream.b(cache_extras, 3, false));
        if (cache_details == null) {
            cache_details = new ExchangeDetails();
        }
        setDetails((ExchangeDetails) jceInputStream.b(cache_details, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        // The values are labelled with their field names and listed in field order, so the output
        // lines up with writeTo's indices.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.code, "code");
        jceDisplayer.a(this.msg, "msg");
        jceDisplayer.a(this.balanceInfo, "balanceInfo");
        jceDisplayer.a(this.extras, "extras");
        jceDisplayer.a(this.details, "details");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // writeTo runs into a fresh stream, and the parcel gets its bytes as one array. The flags
        // argument is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<AccountExchangeRsp> CREATOR = new Parcelable.Creator<AccountExchangeRsp>() {
        public AccountExchangeRsp fromParcel(Parcel parcel) {
            // Reads the array written by writeToParcel and fills a new default instance with
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            AccountExchangeRsp accountExchangeRsp = new AccountExchangeRsp();
            accountExchangeRsp.readFrom(jceInputStream);
            return accountExchangeRsp;
        }

        public AccountExchangeRsp[] arrayOf(int i) {
            return new AccountExchangeRsp[i];
        }

        // Android's entry points delegate to fromParcel and arrayOf.
        public AccountExchangeRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public AccountExchangeRsp[] newArray(int i) {
            return arrayOf(i);
        }
    };
}
