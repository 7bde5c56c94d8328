/*
 * Holds a finger-guessing game response made of a code, a message, a value and a user id, passed
 * to and from JCE streams under the numbers 0 to 3. For Parcel transport, writeToParcel serializes
 * through writeTo into one byte array, and CREATOR rebuilds an instance by loading that array and
 * calling readFrom. equals, hashCode and display each go through the four fields in the same
 * order. No field is static, so instances share no state.
 */
package com.calnorel.wup.sundryserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FingerGuessingGameRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Defaults to an empty string, not null, so number 1 is written unless a caller sets the
     * message to null.
     */
    public String sMessage = "";
    public int iValue = 0;
    public long lUID = 0;

    /**
     * Each setter call reassigns the field its own initializer value, leaving 0, an empty message,
     * 0 and 0.
     */
    public FingerGuessingGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public FingerGuessingGameRsp(int iCode, String sMessage, int iValue, long lUID) {
        setICode(iCode);
        setSMessage(sMessage);
        setIValue(iValue);
        setLUID(lUID);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int getIValue() {
        return iValue;
    }

    public void setIValue(int iValue) {
        this.iValue = iValue;
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FingerGuessingGameRsp other = (FingerGuessingGameRsp) obj;
        // All four fields must match; the message is cast to Object so the Object overload of
        // JceUtil.a is chosen for it.
        if (JceUtil.a(this.iCode, other.iCode)
                && JceUtil.a((Object) this.sMessage, (Object) other.sMessage)
                && JceUtil.a(this.iValue, other.iValue)
                && JceUtil.a(this.lUID, other.lUID)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One int per field, in the equals order, goes to Arrays.hashCode, so a field added to
        // equals needs adding here as well.
        return Arrays.hashCode(new int[]{
                JceUtil.a( this.iCode), JceUtil.a( this.sMessage),
                JceUtil.a( this.iValue), JceUtil.a( this.lUID)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not thrown: the class implements Cloneable
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numbers 0 to 3 here and in readFrom must agree, or a value would be read into the
        // wrong field.
        jceOutputStream.a(this.iCode, 0);
        // A null message is skipped, while an empty message is still handed to the stream.
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
        jceOutputStream.a(this.iValue, 2);
        jceOutputStream.a(this.lUID, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // The message read takes no current value, unlike the numeric reads, so the old sMessage
        // does not affect its replacement.
        setSMessage(jceInputStream.a( 1, false));
        setIValue(jceInputStream.a(this.iValue, 2, false));
        setLUID(jceInputStream.a(this.lUID, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
        jceDisplayer.a(this.iValue, "iValue");
        jceDisplayer.a(this.lUID, "lUID");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel receives a single byte array built from writeTo; the flags argument i plays
        // no part.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.FingerGuessingGameRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp";
    }

    public static final Creator<FingerGuessingGameRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Reverses writeToParcel by taking the byte array, wrapping it in a new input stream and
        // filling a default-constructed response through readFrom.
        public FingerGuessingGameRsp parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            FingerGuessingGameRsp fingerGuessingGameRsp = new FingerGuessingGameRsp();
            fingerGuessingGameRsp.readFrom(jceInputStream);
            return fingerGuessingGameRsp;
        }

        public FingerGuessingGameRsp[] newArrayOf(int i) {
            return new FingerGuessingGameRsp[i];
        }
    };
}
