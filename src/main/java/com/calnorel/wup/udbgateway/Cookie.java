/*
 * Holds a user cookie made of four strings, uid, passport, version and biztoken, and converts it
 * to and from JCE bytes and Android parcels. uid at tag 0 is the only field required on decode.
 * Tags 1 to 3 are optional and are written only when non-null. writeToParcel stores the writeTo
 * bytes as a single array, and CREATOR decodes them through readFrom onto a default instance.
 * equals, hashCode and display cover the same four fields.
 */
package com.calnorel.wup.udbgateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户 Cookie
 */
public class Cookie extends JceStruct implements Parcelable, Cloneable {

    public String uid;

    public String passport;

    public String version;

    public String biztoken;

    /**
     * All four strings start empty, so a default cookie encodes every tag, including uid, which
     * writeTo writes without a check.
     */
    public Cookie() {
        this.uid = "";
        this.passport = "";
        this.version = "";
        this.biztoken = "";

        setUid(uid);
        setPassport(passport);
        setVersion(version);
        setBiztoken(biztoken);
    }

    /**
     * Stores the values exactly as given, with no null checks.
     */
    public Cookie(String uid, String passport, String version, String biztoken) {
        setUid(uid);
        setPassport(passport);
        setVersion(version);
        setBiztoken(biztoken);
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBiztoken() {
        return biztoken;
    }

    public void setBiztoken(String biztoken) {
        this.biztoken = biztoken;
    }

    /**
     * Requires the same runtime class and all four strings equal under JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != getClass())
            return false;
        Cookie cookie = (Cookie) obj;

        return JceUtil.equals(uid, cookie.uid)
                && JceUtil.equals(passport, cookie.passport)
                && JceUtil.equals(version, cookie.version)
                && JceUtil.equals(biztoken, cookie.biztoken);
    }

    /**
     * Hashes the same four fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(uid),
                JceUtil.hashCode(passport),
                JceUtil.hashCode(version),
                JceUtil.hashCode(biztoken)
        });
    }

    /**
     * Makes a shallow copy through Object.clone and returns null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        Object obj1;
        try {
            obj1 = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            return obj;
        }

        return obj1;
    }

    /**
     * uid is always written at tag 0. A null passport, version or biztoken simply leaves its tag
     * out, which readFrom accepts because those tags are optional.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(uid, 0);
        if (null != passport) {
            jceoutputstream.write(passport, 1);
        }
        if (null != version) {
            jceoutputstream.write(version, 2);
        }
        if (null != biztoken) {
            jceoutputstream.write(biztoken, 3);
        }
    }

    /**
     * Only tag 0 is mandatory, so the stream rejects input without a uid. The other three fields
     * take whatever readString returns for their tags.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setUid(jceinputstream.readString(0, true));
        setPassport(jceinputstream.readString(1, false));
        setVersion(jceinputstream.readString(2, false));
        setBiztoken(jceinputstream.readString(3, false));
    }

    /**
     * Appends each field with its label at nesting level i, in tag order.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(passport, "passport");
        jcedisplayer.display(version, "version");
        jcedisplayer.display(biztoken, "biztoken");
    }

    /**
     * The flags argument is ignored. The parcel holds only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the struct name in its JCE module form, which is separate from the Java name
     * returned by fullClassName.
     */
    public String className() {
        return "HYUDB.Cookie";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.Cookie";
    }

    /**
     * Rebuilds a cookie from its parcel bytes through readFrom. A missing uid tag makes the decode
     * fail, and nothing here catches that failure.
     */
    public static final Parcelable.Creator<Cookie> CREATOR = new Parcelable.Creator() {

        public Cookie decodeFromParcel(Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            Cookie cookie = new Cookie();
            cookie.readFrom(jceinputstream);
            return cookie;
        }

        public Cookie[] createArray(int i) {
            return new Cookie[i];
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

    };
}
