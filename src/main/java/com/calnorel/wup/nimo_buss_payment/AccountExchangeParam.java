/*
 * Carries an exchange request made of a BaseParam, exchangeFrom and exchangeTo, two int amounts,
 * the encryptedCode string and a long packageId, and converts it to and from JCE bytes and Android
 * Parcels. writeTo passes the seven fields with indices 0 to 6, and readFrom asks for the same
 * indices in the same order, so a field's index must never change on one side only. The parcel
 * path wraps that same byte form: writeToParcel stores it as one byte array, and CREATOR feeds the
 * array back through readFrom into a new default instance.
 */
package com.calnorel.wup.nimo_buss_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class AccountExchangeParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily by the first readFrom, then shared by every instance for all later reads of
     * index 0.
     */
    static BaseParam cache_baseParam;
    static int cache_exchangeFrom;
    static int cache_exchangeTo;
    public BaseParam baseParam = null;
    public int exchangeFrom = 0;
    public int exchangeTo = 0;
    public int targetAmount = 0;
    /**
     * This field starts non-null, so a default instance still writes index 4. Only an explicit
     * null drops it from writeTo.
     */
    public String encryptedCode = "";
    public int srcAmount = 0;
    public long packageId = 0;

    /**
     * Leaves baseParam null, encryptedCode at its non-null default and every number at 0. CREATOR
     * relies on this starting state before readFrom runs.
     */
    public AccountExchangeParam() {
        setBaseParam(this.baseParam);
        setExchangeFrom(this.exchangeFrom);
        setExchangeTo(this.exchangeTo);
        setTargetAmount(this.targetAmount);
        setEncryptedCode(this.encryptedCode);
        setSrcAmount(this.srcAmount);
        setPackageId(this.packageId);
    }

    public AccountExchangeParam(BaseParam baseParam, int exchangeFrom, int exchangeTo, int targetAmount, String encryptedCode, int srcAmount, long packageId) {
        setBaseParam(baseParam);
        setExchangeFrom(exchangeFrom);
        setExchangeTo(exchangeTo);
        setTargetAmount(targetAmount);
        setEncryptedCode(encryptedCode);
        setSrcAmount(srcAmount);
        setPackageId(packageId);
    }

    public String className() {
        return "NimoBuss.AccountExchangeParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_payment.AccountExchangeParam";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getExchangeFrom() {
        return this.exchangeFrom;
    }

    public void setExchangeFrom(int exchangeFrom) {
        this.exchangeFrom = exchangeFrom;
    }

    public int getExchangeTo() {
        return this.exchangeTo;
    }

    public void setExchangeTo(int exchangeTo) {
        this.exchangeTo = exchangeTo;
    }

    public int getTargetAmount() {
        return this.targetAmount;
    }

    public void setTargetAmount(int targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getEncryptedCode() {
        return this.encryptedCode;
    }

    public void setEncryptedCode(String encryptedCode) {
        this.encryptedCode = encryptedCode;
    }

    public int getSrcAmount() {
        return this.srcAmount;
    }

    public void setSrcAmount(int srcAmount) {
        this.srcAmount = srcAmount;
    }

    public long getPackageId() {
        return this.packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountExchangeParam accountExchangeParam = (AccountExchangeParam) o;
        // Checks run in field order and stop at the first mismatch. The seven comparisons here
        // must list the same fields as hashCode below, so a new field belongs in both.
        if (!JceUtil.a(this.baseParam, accountExchangeParam.baseParam) || !JceUtil.a(this.exchangeFrom, accountExchangeParam.exchangeFrom) || !JceUtil.a(this.exchangeTo, accountExchangeParam.exchangeTo) || !JceUtil.a(this.targetAmount, accountExchangeParam.targetAmount) || !JceUtil.a(this.encryptedCode, accountExchangeParam.encryptedCode) || !JceUtil.a(this.srcAmount, accountExchangeParam.srcAmount) || !JceUtil.a(this.packageId, accountExchangeParam.packageId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.exchangeFrom), JceUtil.a(this.exchangeTo), JceUtil.a(this.targetAmount), JceUtil.a(this.encryptedCode), JceUtil.a(this.srcAmount), JceUtil.a(this.packageId)});
    }

    public Object clone() {
        try {
            // Returns the superclass's clone result, or null when that throws
            // CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only baseParam and encryptedCode are guarded against null. The five numeric fields are
     * written every time, so the output always has indices 1, 2, 3, 5 and 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.exchangeFrom, 1);
        jceOutputStream.a(this.exchangeTo, 2);
        jceOutputStream.a(this.targetAmount, 3);
        String str = this.encryptedCode;
        if (str != null) {
            jceOutputStream.c(str, 4);
        }
        jceOutputStream.a(this.srcAmount, 5);
        jceOutputStream.a(this.packageId, 6);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The field receives the stream's result cast to BaseParam, with the shared cache object
        // passed in alongside index 0.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setExchangeFrom(jceInputStream.a(this.exchangeFrom, 1, false));
        setExchangeTo(jceInputStream.a(this.exchangeTo, 2, false));
        setTargetAmount(jceInputStream.a(this.targetAmount, 3, false));
        // Unlike the numeric reads, the string read takes no current value, only index 4.
        setEncryptedCode(jceInputStream.a(4, false));
        setSrcAmount(jceInputStream.a(this.srcAmount, 5, false));
        // packageId is read as a long with its current value passed in, matching the long written
        // at index 6.
        setPackageId(jceInputStream.a(this.packageId, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        // Hands every field, encryptedCode included, to the displayer under its own name, in the
        // same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.exchangeFrom, "exchangeFrom");
        jceDisplayer.a(this.exchangeTo, "exchangeTo");
        jceDisplayer.a(this.targetAmount, "targetAmount");
        jceDisplayer.a(this.encryptedCode, "encryptedCode");
        jceDisplayer.a(this.srcAmount, "srcAmount");
        jceDisplayer.a(this.packageId, "packageId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used. The parcel holds only the bytes that writeTo produced.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<AccountExchangeParam> CREATOR = new Parcelable.Creator<AccountExchangeParam>() {
        public AccountExchangeParam fromParcel(Parcel parcel) {
            // Reverses writeToParcel step for step: one byte array goes in, and a fresh default
            // instance filled by readFrom comes out.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            AccountExchangeParam accountExchangeParam = new AccountExchangeParam();
            accountExchangeParam.readFrom(jceInputStream);
            return accountExchangeParam;
        }

        public AccountExchangeParam[] arrayOf(int i) {
            return new AccountExchangeParam[i];
        }

        public AccountExchangeParam createFromParcel(Parcel parcel) {
            // createFromParcel and newArray, the entry points Android calls, delegate to
            // fromParcel and arrayOf.
            return fromParcel(parcel);
        }

        public AccountExchangeParam[] newArray(int i) {
            return arrayOf(i);
        }
    };
}
