/*
 * Wraps a single message string. It converts the string to and from a JCE stream under number 0,
 * and to and from an Android Parcel through that stream's bytes. writeTo skips the message when it
 * is null, readFrom takes it back by the same number, and CREATOR builds a fresh instance from a
 * parcel's byte array through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LikeTopicRsp extends JceStruct implements Parcelable, Cloneable {
    public String message = "";

    public LikeTopicRsp() {
        setMessage(message);
    }

    public LikeTopicRsp(String message) {
        setMessage(message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass here means a subclass instance is never equal to a LikeTopicRsp.
        if (o == null || getClass() != o.getClass()) return false;

        LikeTopicRsp likeTopicRsp = (LikeTopicRsp) o;

        if (!JceUtil.a(message, likeTopicRsp.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode returns 31 + e, where e is the int JceUtil gives for
        // message. For example, e = 5 gives 36.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.a(message)
        });
    }

    @Override
    public java.lang.Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, the catch ignores it and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is left out of the stream entirely, so nothing is passed for number 0.
        if (message != null) {
            _os.c(message, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        setMessage(_is.a(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(message, "message");
    }

    public static final Parcelable.Creator<LikeTopicRsp> CREATOR = new Parcelable.Creator<LikeTopicRsp>() {
        @Override
        public LikeTopicRsp createFromParcel(Parcel parcel) {
            return decodeLikeTopicRsp(parcel);
        }

        @Override
        public LikeTopicRsp[] newArray(int i) {
            return newLikeTopicRspArray(i);
        }

        // createByteArray reads the array stored by writeToParcel. The new instance starts with an
        // empty message until readFrom sets it.
        public LikeTopicRsp decodeLikeTopicRsp(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _ris = new JceInputStream();
            _ris.a(buffer);
            LikeTopicRsp result = new LikeTopicRsp();
            result.readFrom(_ris);
            return result;
        }

        public LikeTopicRsp[] newLikeTopicRspArray(int size) {
            return new LikeTopicRsp[size];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _ros = new JceOutputStream();
        writeTo(_ros);
        parcel.writeByteArray(_ros.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.LikeTopicRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LikeTopicRsp";
    }
}
