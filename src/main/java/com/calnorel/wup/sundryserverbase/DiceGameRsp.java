/*
 * Holds a dice-game response made of a code, a message, a value and a user id, and passes these
 * fields to and from JCE streams under the numbers 0 to 3. writeToParcel runs writeTo into a new
 * output stream and stores the bytes as one array in the Parcel. CREATOR reverses this by loading
 * the array into an input stream and calling readFrom on a default instance. equals, hashCode and
 * display each cover the four fields in the same order, and no state is shared between instances.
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

public class DiceGameRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so writeTo includes number 1 unless a caller
     * sets the message to null.
     */
    public String sMessage = "";
    public int iValue = 0;
    public long lUID = 0;

    /**
     * Keeps the defaults of iCode 0, an empty sMessage, iValue 0 and lUID 0; parseFromParcel
     * builds on this state before calling readFrom.
     */
    public DiceGameRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIValue(this.iValue);
        setLUID(this.lUID);
    }

    public DiceGameRsp(int iCode, String sMessage, int iValue, long lUID) {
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
        DiceGameRsp other = (DiceGameRsp) obj;

        // The message goes through the Object overload of JceUtil.a by explicit casts, while the
        // three numeric fields use the primitive overloads.
        return JceUtil.a(this.iCode, other.iCode)
                && JceUtil.a((Object) this.sMessage, (Object) other.sMessage)
                && JceUtil.a(this.iValue, other.iValue)
                && JceUtil.a(this.lUID, other.lUID);
    }

    @Override
    public int hashCode() {
        // Four ints, one per field in the equals order, are combined by Arrays.hashCode; a field
        // added to equals must be added here too.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iCode), JceUtil.a(this.sMessage),
                JceUtil.a(this.iValue), JceUtil.a(this.lUID)});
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
        // The numbers 0 to 3 used here must line up with those in readFrom, or values would land
        // in the wrong fields.
        jceOutputStream.a(this.iCode, 0);
        // A null message is left out of the output, while an empty one is still handed to the
        // stream.
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
        jceOutputStream.a(this.iValue, 2);
        jceOutputStream.a(this.lUID, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // Unlike the numeric reads, the message read is given no current value, so the old
        // sMessage plays no part in what replaces it.
        setSMessage(jceInputStream.a(1, false));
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
        // A fresh stream is built on every call, and the flags argument i is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DiceGameRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.DiceGameRsp";
    }

    public static final Creator<DiceGameRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Mirrors writeToParcel: it takes the byte array, wraps it in a new input stream and fills
        // a default-constructed response through readFrom.
        public DiceGameRsp parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            DiceGameRsp diceGameRsp = new DiceGameRsp();
            diceGameRsp.readFrom(jceInputStream);
            return diceGameRsp;
        }

        public DiceGameRsp[] newArrayOf(int i) {
            return new DiceGameRsp[i];
        }
    };
}
