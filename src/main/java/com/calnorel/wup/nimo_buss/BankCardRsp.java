/*
 * Holds a bank card response with a channel id, bank code, card code and bind type, and carries it
 * through JCE encoding and Android parcels. writeTo, readFrom and display share tags 0 to 3 in
 * that field order. writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds an
 * instance from it through default construction followed by readFrom. equals and hashCode both use
 * all four fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BankCardRsp extends JceStruct implements Parcelable, Cloneable {

    public int channelId = 0;

    /**
     * Defaults to an empty string rather than null, so a default instance still writes tags 1 and
     * 2.
     */
    public String bankCode = "";

    public String cardCode = "";

    public int bindType = 0;

    /**
     * Initializers have already set these values, so the setter calls assign 0 and empty strings
     * again.
     */
    public BankCardRsp() {
        setChannelId(channelId);
        setBankCode(bankCode);
        setCardCode(cardCode);
        setBindType(bindType);
    }

    public BankCardRsp(int channelId, String bankCode, String cardCode, int bindType) {
        setChannelId(channelId);
        setBankCode(bankCode);
        setCardCode(cardCode);
        setBindType(bindType);
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Using getClass() means an instance of a subclass never compares equal to a BankCardRsp.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        BankCardRsp otherObj = (BankCardRsp) other;
        if (!JceUtil.a(channelId, otherObj.channelId)) {
            return false;
        }
        if (!JceUtil.a(bankCode, otherObj.bankCode)) {
            return false;
        }
        if (!JceUtil.a(cardCode, otherObj.cardCode)) {
            return false;
        }
        if (!JceUtil.a(bindType, otherObj.bindType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in the same order as equals; if every field hash were 0,
        // Arrays.hashCode would give 31^4 = 923521.
        return Arrays.hashCode(new int[]{
                JceUtil.a(channelId),
                JceUtil.a(bankCode),
                JceUtil.a(cardCode),
                JceUtil.a(bindType)});
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, null is returned instead of an
        // exception.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(channelId, 0);

        // A null code is skipped, which leaves its tag absent from the output, while channelId and
        // bindType are always written.
        if (null != bankCode) {
            outputStream.c(bankCode, 1);
        }

        if (null != cardCode) {
            outputStream.c(cardCode, 2);
        }

        outputStream.a(bindType, 3);

    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads in tag order 0 to 3; each setter stores whatever the stream call returns for that
        // tag, replacing the current value.
        setChannelId(inputStream.a(channelId, 0, false));
        setBankCode(inputStream.a(1, false));
        setCardCode(inputStream.a(2, false));
        setBindType(inputStream.a(bindType, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.a(channelId, "channelId");
        displayer.a(bankCode, "bankCode");
        displayer.a(cardCode, "cardCode");
        displayer.a(bindType, "bindType");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The encoded struct is written as one byte array, the form that decodeFromParcel reads
        // back.
        dest.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<BankCardRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Rebuilds the response by reading the parcel's byte array into a new JceInputStream and
        // running readFrom on a freshly constructed instance.
        public BankCardRsp decodeFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(temp);
            BankCardRsp result = new BankCardRsp();
            result.readFrom(inputStream);
            return result;
        }

        public BankCardRsp[] createArray(int size) {
            return new BankCardRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "NimoBuss.BankCardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BankCardRsp";
    }
}
