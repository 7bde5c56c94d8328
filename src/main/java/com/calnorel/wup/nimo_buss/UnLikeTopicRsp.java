/*
 * Holds a single message string and moves it through JCE streams under field number 0.
 * writeToParcel stores the bytes from writeTo as one array, and CREATOR decodes that array into a
 * default instance with readFrom; equals, hashCode and display look only at message.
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

public class UnLikeTopicRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * message starts as "", so a default instance still writes number 0.
     */
    public UnLikeTopicRsp() {
        this.setMessage("");
    }

    public UnLikeTopicRsp(String message) {
        this.setMessage(message);
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Equal only to another object of exactly this class whose message matches through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UnLikeTopicRsp other = (UnLikeTopicRsp)o;
            return JceUtil.a(this.message, other.message);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] i = new int[1];
        i[0] = JceUtil.a(this.message);
        return Arrays.hashCode(i);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // With message null, writeTo adds nothing to _os.
        if (this.message != null) {
            _os.c(this.message, 0);
        }

    }

    /**
     * Reads number 0, the one writeTo uses; the result replaces message.
     */
    public void readFrom(JceInputStream _is) {
        this.setMessage(_is.a(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.message, "message");
    }

    /**
     * Reads exactly one byte array from the parcel, matching writeToParcel, and decodes it through
     * readFrom.
     */
    public static final Creator<UnLikeTopicRsp> CREATOR = new Creator() {
        public UnLikeTopicRsp parseFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            UnLikeTopicRsp _in = new UnLikeTopicRsp();
            _in.readFrom(jis);
            return _in;
        }

        public UnLikeTopicRsp[] newTypedArray(int size) {
            return new UnLikeTopicRsp[size];
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }
    };
    public String message;

    /**
     * flags is ignored; the struct always goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.UnLikeTopicRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnLikeTopicRsp";
    }
}
