/*
 * Holds the common header for a signed request and converts it to and from JCE bytes and Android
 * parcels. The header has four strings: signature, version, app id and an extension context. On
 * decode, tags 0 to 2 are required and tag 3 is optional, and writeTo emits them in that same
 * order. writeToParcel puts the writeTo bytes into the parcel as one array, which CREATOR decodes
 * through readFrom onto a default instance. equals, hashCode and display cover the same four
 * fields.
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
 * 签名公共请求部分
 */
public class CommRequestHeader extends JceStruct implements Parcelable, java.lang.Cloneable {

    /**
     * 签名后的结果
     */
    public String appSign;

    /**
     * 版本号
     */
    public String appVer;

    /**
     * 申请的 appid
     */
    public String appid;

    /**
     * 	扩展字段
     */
    public String context;

    /**
     * All four strings start empty. writeTo writes tags 0 to 2 without checks, so a default-built
     * header encodes with those tags present.
     */
    public CommRequestHeader() {
        this.appSign = "";
        this.appVer = "";
        this.appid = "";
        this.context = "";

        setAppSign(this.appSign);
        setAppVer(this.appVer);
        setAppid(this.appid);
        setContext(this.context);
    }

    /**
     * Stores the values exactly as given, with no null checks.
     */
    public CommRequestHeader(String appSign, String appVer, String appid, String context) {
        setAppSign(appSign);
        setAppVer(appVer);
        setAppid(appid);
        setContext(context);
    }

    public String getAppSign() {
        return this.appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Requires the same runtime class and all four strings equal under JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != getClass())
            return false;
        CommRequestHeader tcommrequestheader = (CommRequestHeader) obj;

        return JceUtil.equals(appSign, tcommrequestheader.appSign)
                && JceUtil.equals(appVer, tcommrequestheader.appVer)
                && JceUtil.equals(appid, tcommrequestheader.appid)
                && JceUtil.equals(context, tcommrequestheader.context);
    }

    /**
     * Hashes the same four fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(appSign),
                JceUtil.hashCode(appVer),
                JceUtil.hashCode(appid),
                JceUtil.hashCode(context)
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
     * context is the only field checked for null. Leaving it null simply omits tag 3, which
     * readFrom treats as optional.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(appSign, 0);
        jceoutputstream.write(appVer, 1);
        jceoutputstream.write(appid, 2);
        if (null != context) {
            jceoutputstream.write(context, 3);
        }
    }

    /**
     * The true flag makes tags 0, 1 and 2 mandatory, so the stream rejects input that lacks any of
     * them. A missing tag 3 is accepted.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setAppSign(jceinputstream.readString(0, true));
        setAppVer(jceinputstream.readString(1, true));
        setAppid(jceinputstream.readString(2, true));
        setContext(jceinputstream.readString(3, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(appSign, "appSign");
        jcedisplayer.display(appVer, "appVer");
        jcedisplayer.display(appid, "appid");
        jcedisplayer.display(context, "context");
    }

    /**
     * The flags argument is ignored. Only the JCE byte array goes into the parcel.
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
        return "HYUDB.CommRequestHeader";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.CommRequestHeader";
    }

    /**
     * Rebuilds a header from its parcel bytes through readFrom. Nothing here catches errors, so a
     * decode error from a missing required tag propagates out of createFromParcel.
     */
    public static final Parcelable.Creator<CommRequestHeader> CREATOR = new Parcelable.Creator() {

        public CommRequestHeader decodeFromParcel(Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            CommRequestHeader tcommrequestheader = new CommRequestHeader();
            tcommrequestheader.readFrom(jceinputstream);
            return tcommrequestheader;
        }

        public CommRequestHeader[] createArray(int i) {
            return new CommRequestHeader[i];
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
