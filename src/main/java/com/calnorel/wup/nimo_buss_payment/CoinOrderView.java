/*
 * Holds six string fields (status, desc, boxItemType, serialNumber, balance, businessId) and moves
 * them to and from JCE bytes under indices 0 to 5. AccountExchangeRsp carries a list of these.
 * Because every field is a string, writeTo and readFrom repeat one pattern in field order, and the
 * indices in both must stay paired. The Parcelable side wraps that byte form in a single parcel
 * byte array.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CoinOrderView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Every field starts non-null, so a default instance writes all six indices.
     */
    public String status = "";
    public String desc = "";
    public String boxItemType = "";
    public String serialNumber = "";
    public String balance = "";
    public String businessId = "";

    /**
     * Passing each field its own default keeps all six strings non-null, which is the state that
     * CREATOR hands to readFrom.
     */
    public CoinOrderView() {
        setStatus(this.status);
        setDesc(this.desc);
        setBoxItemType(this.boxItemType);
        setSerialNumber(this.serialNumber);
        setBalance(this.balance);
        setBusinessId(this.businessId);
    }

    public CoinOrderView(String status, String desc, String boxItemType, String serialNumber, String balance, String businessId) {
        setStatus(status);
        setDesc(desc);
        setBoxItemType(boxItemType);
        setSerialNumber(serialNumber);
        setBalance(balance);
        setBusinessId(businessId);
    }

    public String className() {
        return "NimoBuss.CoinOrderView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.CoinOrderView";
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBoxItemType() {
        return this.boxItemType;
    }

    public void setBoxItemType(String boxItemType) {
        this.boxItemType = boxItemType;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CoinOrderView coinOrderView = (CoinOrderView) o;
        // The comparison runs across all six strings in field order and stops at the first
        // mismatch.
        if (!JceUtil.a(this.status, coinOrderView.status) || !JceUtil.a(this.desc, coinOrderView.desc) || !JceUtil.a(this.boxItemType, coinOrderView.boxItemType) || !JceUtil.a(this.serialNumber, coinOrderView.serialNumber) || !JceUtil.a(this.balance, coinOrderView.balance) || !JceUtil.a(this.businessId, coinOrderView.businessId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the six per-field values in the same order that equals checks them, so a new
        // field belongs in both.
        return Arrays.hashCode(new int[]{JceUtil.a(this.status), JceUtil.a(this.desc), JceUtil.a(this.boxItemType), JceUtil.a(this.serialNumber), JceUtil.a(this.balance), JceUtil.a(this.businessId)});
    }

    public Object clone() {
        try {
            // Whatever the superclass clone returns is passed back. A CloneNotSupportedException
            // yields null instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null, so setting one to null removes its index from
        // the output. For example, a null serialNumber leaves indices 0, 1, 2, 4 and 5.
        String status = this.status;
        if (status != null) {
            jceOutputStream.c(status, 0);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.c(desc, 1);
        }
        String boxItemType = this.boxItemType;
        if (boxItemType != null) {
            jceOutputStream.c(boxItemType, 2);
        }
        String serialNumber = this.serialNumber;
        if (serialNumber != null) {
            jceOutputStream.c(serialNumber, 3);
        }
        String balance = this.balance;
        if (balance != null) {
            jceOutputStream.c(balance, 4);
        }
        String businessId = this.businessId;
        if (businessId != null) {
            jceOutputStream.c(businessId, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each string read takes only its index, with no current value passed in, and the result
        // replaces the field through its setter.
        setStatus(jceInputStream.a(0, false));
        setDesc(jceInputStream.a(1, false));
        setBoxItemType(jceInputStream.a(2, false));
        setSerialNumber(jceInputStream.a(3, false));
        setBalance(jceInputStream.a(4, false));
        setBusinessId(jceInputStream.a(5, false));
    }

    public void display(StringBuilder sb, int i) {
        // Field names label each value, in the same order as the indices in writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.status, "status");
        jceDisplayer.a(this.desc, "desc");
        jceDisplayer.a(this.boxItemType, "boxItemType");
        jceDisplayer.a(this.serialNumber, "serialNumber");
        jceDisplayer.a(this.balance, "balance");
        jceDisplayer.a(this.businessId, "businessId");
    }

    public int describeContents() {
        // Only a byte array is parcelled, so there is nothing special to report.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored. The whole record travels as the byte array that writeTo
        // produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<CoinOrderView> CREATOR = new Parcelable.Creator<CoinOrderView>() {
        public CoinOrderView fromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the single array is loaded into a new JceInputStream and read
            // into a default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            CoinOrderView coinOrderView = new CoinOrderView();
            coinOrderView.readFrom(jceInputStream);
            return coinOrderView;
        }

        public CoinOrderView[] arrayOf(int i) {
            return new CoinOrderView[i];
        }

        public CoinOrderView createFromParcel(Parcel parcel) {
            // Android's Parcelable hooks just forward to fromParcel and arrayOf.
            return fromParcel(parcel);
        }

        public CoinOrderView[] newArray(int i) {
            return arrayOf(i);
        }
    };
}
