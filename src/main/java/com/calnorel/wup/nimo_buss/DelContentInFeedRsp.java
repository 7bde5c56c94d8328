/*
 * Response carrying a single message string, serializable through the JCE streams under field
 * number 0 and passable as an Android Parcel through writeToParcel and CREATOR.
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

public class DelContentInFeedRsp extends JceStruct implements Parcelable, Cloneable {
    public String sMessage;
    public static final Creator<DelContentInFeedRsp> CREATOR = new Creator() {
        public DelContentInFeedRsp readStruct(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            DelContentInFeedRsp _v = new DelContentInFeedRsp();
            _v.readFrom(jceInputStream);
            return _v;
        }

        public DelContentInFeedRsp[] createArray(int i) {
            return new DelContentInFeedRsp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };

    public DelContentInFeedRsp() {
        // Starts as an empty string, so a default response still writes field 0; only an explicit
        // null leaves it out.
        this.sMessage = "";
        setSMessage(this.sMessage);
    }

    public DelContentInFeedRsp(String sMessage) {
        // The argument replaces the empty default without a check; passing null makes writeTo skip
        // the message.
        this.sMessage = "";
        setSMessage(sMessage);
    }

    public String className() {
        return "NimoBuss.DelContentInFeedRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DelContentInFeedRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison keeps subclass instances unequal; after it, the message alone
        // decides equality, just as hashCode uses only that field.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.sMessage, ((DelContentInFeedRsp) o).sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sMessage)});
    }

    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.c(this.sMessage, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads number 0, matching writeTo; the result replaces sMessage outright.
        setSMessage(_is.a(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the struct travels in the Parcel as one byte array, which
     * CREATOR's readStruct decodes through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
