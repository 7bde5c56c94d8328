/*
 * Holds a reply made of an int code, a message string and an int flag, and converts it to and from
 * a Jce stream and an Android Parcel. writeTo and readFrom pair iCode with 0, sMsg with 1 and
 * iIsSignAnchor with 2, and those pairings must stay in step. Parceling wraps the same two
 * methods: writeToParcel stores the stream output as one byte array, and CREATOR refills a default
 * instance from it with readFrom. equals, hashCode and display each cover all three fields.
 */
package com.calnorel.wup.nimoomsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckSignAnchorRsp extends JceStruct implements Parcelable, Cloneable {
    public String className() {
        return "NimoOms.CheckSignAnchorRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp";
    }

    /**
     * Sets 0, the empty string and 0, then routes them through the setters. CREATOR relies on
     * these values for the instance it fills.
     */
    public CheckSignAnchorRsp() {
        this.iCode = 0;
        this.sMsg = "";
        this.iIsSignAnchor = 0;
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setIIsSignAnchor(this.iIsSignAnchor);
    }

    /**
     * The arguments replace the defaults as given. A null sMsg stays null and is later left out by
     * writeTo.
     */
    public CheckSignAnchorRsp(int iCode, String sMsg, int iIsSignAnchor) {
        this.iCode = 0;
        this.sMsg = "";
        this.iIsSignAnchor = 0;
        setICode(iCode);
        setSMsg(sMsg);
        setIIsSignAnchor(iIsSignAnchor);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIIsSignAnchor() {
        return this.iIsSignAnchor;
    }

    public void setIIsSignAnchor(int iIsSignAnchor) {
        this.iIsSignAnchor = iIsSignAnchor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass instead of instanceof means a subclass instance is never equal to this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckSignAnchorRsp checkSignAnchorRsp = (CheckSignAnchorRsp) obj;
        if (JceUtil.a(this.iCode, checkSignAnchorRsp.iCode) && JceUtil.a(this.sMsg, checkSignAnchorRsp.sMsg) && JceUtil.a(this.iIsSignAnchor, checkSignAnchorRsp.iIsSignAnchor)) {
            return true;
        }
        return false;
    }

    /**
     * One int per field, in the same order equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMsg), JceUtil.a(this.iIsSignAnchor)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // For a null message, nothing with number 1 is written.
        if (this.sMsg != null) {
            jceOutputStream.c(this.sMsg, 1);
        }
        jceOutputStream.a(this.iIsSignAnchor, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The int reads pass the current field value along with its number. The string read at 1
        // passes only its number.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMsg(jceInputStream.a(1, false));
        setIIsSignAnchor(jceInputStream.a(this.iIsSignAnchor, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMsg, "sMsg");
        jceDisplayer.a(this.iIsSignAnchor, "iIsSignAnchor");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The reply is stored as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<CheckSignAnchorRsp> CREATOR = new Creator() {
        // Reverses writeToParcel: it reads the byte array into a new input stream and fills a
        // default instance through readFrom.
        public CheckSignAnchorRsp fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            CheckSignAnchorRsp checkSignAnchorRsp = new CheckSignAnchorRsp();
            checkSignAnchorRsp.readFrom(jceInputStream);
            return checkSignAnchorRsp;
        }

        public CheckSignAnchorRsp[] createArray(int size) {
            return new CheckSignAnchorRsp[size];
        }

        // The untyped Creator methods simply forward to the typed ones.
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    public int iCode;
    public int iIsSignAnchor;
    public String sMsg;
}
