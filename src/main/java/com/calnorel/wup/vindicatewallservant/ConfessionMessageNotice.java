/*
 * Holds one notice, made of a rich-text message, a gift icon string, a gift count and a type code,
 * and turns it into a byte stream and back through writeTo and readFrom. Both methods give each
 * field a number from 0 to 3, in the same order. Android parceling reuses that path: writeToParcel
 * runs writeTo and stores the result as a single byte array, and CREATOR reads that array back
 * through readFrom into a fresh instance. Equality and hashing compare all four fields.
 */
package com.calnorel.wup.vindicatewallservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RichText;

/**
 * 告白消息通知
 */
public class ConfessionMessageNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call and then kept in a static field, so every instance passes
     * this same RichText object when reading field 0.
     */
    static RichText cachedTMessage;

    /**
     * Field initialisers run before this body even though they appear later in the file, so these
     * setter calls only store the defaults again: null, empty string, 0 and 0.
     */
    public ConfessionMessageNotice() {
        setTMessage(tMessage);
        setSGiftIcon(sGiftIcon);
        setIGiftNum(iGiftNum);
        setIConfessType(iConfessType);

    }

    public ConfessionMessageNotice(RichText tMessage, String sGiftIcon, int iGiftNum, int iConfessType) {
        setTMessage(tMessage);
        setSGiftIcon(sGiftIcon);
        setIGiftNum(iGiftNum);
        setIConfessType(iConfessType);

    }

    public RichText tMessage = null;
    public String sGiftIcon = "";
    public int iGiftNum = 0;
    public int iConfessType = 0;

    public RichText getTMessage() {
        return this.tMessage;
    }

    public void setTMessage(RichText tMessage) {
        this.tMessage = tMessage;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public int getIGiftNum() {
        return this.iGiftNum;
    }

    public void setIGiftNum(int iGiftNum) {
        this.iGiftNum = iGiftNum;
    }

    public int getIConfessType() {
        return this.iConfessType;
    }

    public void setIConfessType(int iConfessType) {
        this.iConfessType = iConfessType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this compares getClass instead of using instanceof, an instance of a subclass
        // never equals an instance of this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ConfessionMessageNotice that = (ConfessionMessageNotice) o;
        return (JceUtil.a(tMessage, that.tMessage) && JceUtil.a(sGiftIcon, that.sGiftIcon)
                && JceUtil.a(iGiftNum, that.iGiftNum) && JceUtil.a(iConfessType, that.iConfessType));

    }

    @Override
    public int hashCode() {
        // The fold works out to (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3, where h0 to h3 come
        // from the fields in declaration order; int overflow wraps silently.
        final int prime = 31;
        int result = 1;
        result = prime * result + JceUtil.a(tMessage);
        result = prime * result + JceUtil.a(sGiftIcon);
        result = prime * result + JceUtil.a(iGiftNum);
        result = prime * result + JceUtil.a(iConfessType);
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned, so
            // callers must check the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // A null message or icon is left out of the stream entirely, while both ints are written
        // every time.
        if (tMessage != null) {
            oos.a(tMessage, 0);
        }
        if (sGiftIcon != null) {
            oos.c(sGiftIcon, 1);
        }
        oos.a(iGiftNum, 2);
        oos.a(iConfessType, 3);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        if (cachedTMessage == null) {
            cachedTMessage = new RichText();
        }
        // The number passed with each field must match the one writeTo used for it, or values end
        // up in the wrong fields.
        setTMessage((RichText) ois.b(cachedTMessage, 0, false));
        setSGiftIcon(ois.a(1, false));
        setIGiftNum(ois.a(this.iGiftNum, 2, false));
        setIConfessType(ois.a(this.iConfessType, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tMessage, "tMessage");
        _ds.a(sGiftIcon, "sGiftIcon");
        _ds.a(iGiftNum, "iGiftNum");
        _ds.a(iConfessType, "iConfessType");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The flags argument is ignored; the whole struct travels as one byte array, which
        // createFromParcel must read back with createByteArray.
        parcel.writeByteArray(os.b());
    }

    public String fullClassName() {
        // Both names are hard-coded strings and must be edited by hand if the class is renamed or
        // moved.
        return "com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice";
    }

    public String className() {
        return "Nimo.ConfessionMessageNotice";
    }

    public static final Creator<ConfessionMessageNotice> CREATOR = (new Creator<ConfessionMessageNotice>() {

        @Override
        public ConfessionMessageNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            ConfessionMessageNotice temp = new ConfessionMessageNotice();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public ConfessionMessageNotice[] newArray(int size) {
            return new ConfessionMessageNotice[size];
        }
    });

}
