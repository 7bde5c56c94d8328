/*
 * Holds three user-attribute integers and converts them to and from the JCE streams and an Android
 * Parcel. writeTo always writes all three fields, under the numbers 0, 1 and 2, and readFrom reads
 * them back in that same order. writeToParcel puts writeTo's bytes into the parcel as one array,
 * and CREATOR turns that array back into a new instance through readFrom. equals and hashCode use
 * all three fields. Unlike the sibling structs, this one has no static cache object.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 消息系统-用户属性
 */
public class MsgUserAttribute extends JceStruct implements Parcelable, Cloneable {

    /**
     * Plain ints with no range check; each starts at 0 and can be set to any value.
     */
    public int iIsFollowing = 0;
    public int iIsAuthor = 0;
    public int iIsFollowSrc = 0;


    /**
     * The first setter receives a literal 0 and the others receive their initializers, which are
     * also 0, so every field starts at 0 either way.
     */
    public MsgUserAttribute() {
        setIIsFollowing(0);
        setIIsAuthor(iIsAuthor);
        setIIsFollowSrc(iIsFollowSrc);
    }

    /**
     * Copies the three values unchecked; negative or large values pass straight through to
     * writeTo.
     */
    public MsgUserAttribute(int iIsFollowing, int iIsAuthor, int iIsFollowSrc) {
        setIIsFollowing(iIsFollowing);
        setIIsAuthor(iIsAuthor);
        setIIsFollowSrc(iIsFollowSrc);
    }

    public int getIIsFollowing() {
        return iIsFollowing;
    }

    public void setIIsFollowing(int iIsFollowing) {
        this.iIsFollowing = iIsFollowing;
    }

    public int getIIsAuthor() {
        return iIsAuthor;
    }

    public void setIIsAuthor(int iIsAuthor) {
        this.iIsAuthor = iIsAuthor;
    }

    public int getIIsFollowSrc() {
        return iIsFollowSrc;
    }

    public void setIIsFollowSrc(int iIsFollowSrc) {
        this.iIsFollowSrc = iIsFollowSrc;
    }

    /**
     * Needs an exact class match, so subclasses never compare equal. The three ints are compared
     * in order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        MsgUserAttribute model = (MsgUserAttribute) other;
        if (!JceUtil.a(iIsFollowing, model.iIsFollowing)) {
            return false;
        }
        if (!JceUtil.a(iIsAuthor, model.iIsAuthor)) {
            return false;
        }
        if (!JceUtil.a(iIsFollowSrc, model.iIsFollowSrc)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode gives ((31 + x) * 31 + y) * 31 + z. For per-field values 1, 0 and 1 that is
     * 30753.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iIsFollowing), JceUtil.a(iIsAuthor), JceUtil.a(iIsFollowSrc)});
    }

    /**
     * Any CloneNotSupportedException is dropped and null is returned instead of a copy.
     */
    @Override
    public Object clone() {
        Object model = null;
        try {
            model = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return model;
    }

    /**
     * All three ints are written unconditionally, because primitives have no null case to skip.
     */
    @Override
    public void writeTo(JceOutputStream jceOutStream) {
        jceOutStream.a(iIsFollowing, 0);
        jceOutStream.a(iIsAuthor, 1);
        jceOutStream.a(iIsFollowSrc, 2);
    }

    /**
     * Numbers and order match writeTo. Each read call also receives the field's current value,
     * which is 0 on an instance made by the default constructor.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIIsFollowing(jceInputStream.a(iIsFollowing, 0, false));
        setIIsAuthor(jceInputStream.a(iIsAuthor, 1, false));
        setIIsFollowSrc(jceInputStream.a(iIsFollowSrc, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(iIsFollowing, "iIsFollowing");
        jceDisplayer.a(iIsAuthor, "iIsAuthor");
        jceDisplayer.a(iIsFollowSrc, "iIsFollowSrc");
    }

    public String className() {
        return "Nimo.MsgUserAttribute";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgUserAttribute";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byteMsgUserAttribute[] = jos.b();
        parcel.writeByteArray(byteMsgUserAttribute);
    }

    public static final Creator<MsgUserAttribute> CREATOR = new Creator() {
        // Undoes writeToParcel: it loads the array into a JceInputStream, then runs readFrom on a
        // new default instance.
        public MsgUserAttribute parseMsgUserAttribute(Parcel parcel) {
            byte byteArraay[] = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArraay);
            MsgUserAttribute msguserattribute = new MsgUserAttribute();
            msguserattribute.readFrom(jis);
            return msguserattribute;
        }

        public MsgUserAttribute[] newMsgUserAttributeArray(int i) {
            return new MsgUserAttribute[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseMsgUserAttribute(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newMsgUserAttributeArray(i);
        }
    };
}
