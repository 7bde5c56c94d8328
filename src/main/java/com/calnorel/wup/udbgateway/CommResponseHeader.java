/*
 * Holds the common reply header for a signing call and converts it to and from JCE bytes and
 * Android parcels. The header has a sign result code, a return code, a message and an extension
 * context. On decode, tags 0 to 2 are mandatory and tag 3 is optional, matching the order in which
 * writeTo emits them. The parcel path stores the writeTo bytes as one array, and CREATOR rebuilds
 * the header through readFrom on a default instance. equals, hashCode and display cover the same
 * four fields.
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
 * 公共签名返回部分
 */
public class CommResponseHeader extends JceStruct implements Parcelable, Cloneable {

    public int signResult;

    public int returnCode;

    public String message;

    /**
     * 扩展字段
     */
    public String context;

    /**
     * Codes start at zero and strings start empty. This gives writeTo a non-null message, which it
     * writes without a check.
     */
    public CommResponseHeader() {
        this.signResult = 0;
        this.returnCode = 0;
        this.message = "";
        this.context = "";

        setSignResult(signResult);
        setReturnCode(returnCode);
        setMessage(message);
        setContext(context);
    }

    /**
     * Stores the values exactly as given, with no null checks.
     */
    public CommResponseHeader(int signResult, int returnCode, String message, String context) {
        setSignResult(signResult);
        setReturnCode(returnCode);
        setMessage(message);
        setContext(context);
    }

    public int getSignResult() {
        return this.signResult;
    }

    public void setSignResult(int signResult) {
        this.signResult = signResult;
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Requires the same runtime class and equal values for both codes and both strings.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != getClass())
            return false;
        CommResponseHeader tcommresponseheader = (CommResponseHeader) obj;

        return JceUtil.equals(signResult, tcommresponseheader.signResult)
                && JceUtil.equals(returnCode, tcommresponseheader.returnCode)
                && JceUtil.equals(message, tcommresponseheader.message)
                && JceUtil.equals(context, tcommresponseheader.context);
    }

    /**
     * Hashes the same four fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(signResult),
                JceUtil.hashCode(returnCode),
                JceUtil.hashCode(message),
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
     * context alone is checked for null. A null context omits tag 3, while the two codes and the
     * message are always written.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(signResult, 0);
        jceoutputstream.write(returnCode, 1);
        jceoutputstream.write(message, 2);
        if (null != context) {
            jceoutputstream.write(context, 3);
        }
    }

    /**
     * Mandatory reads of tags 0 to 2 make the stream reject a reply that lacks either code or the
     * message. Only context may be absent. The numeric reads pass the current value as the default
     * argument, but because they are required, a missing tag fails instead of falling back.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setSignResult(jceinputstream.read(signResult, 0, true));
        setReturnCode(jceinputstream.read(returnCode, 1, true));
        setMessage(jceinputstream.readString(2, true));
        setContext(jceinputstream.readString(3, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(signResult, "signResult");
        jcedisplayer.display(returnCode, "returnCode");
        jcedisplayer.display(message, "message");
        jcedisplayer.display(context, "context");
    }

    /**
     * The flags argument is ignored. The parcel carries only the JCE byte array produced by
     * writeTo.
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
        return "HYUDB.CommResponseHeader";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.CommResponseHeader";
    }

    /**
     * Undoes writeToParcel: it wraps the parcel's byte array in a JceInputStream and decodes it
     * onto a default instance. The untyped newArray and createFromParcel forward to the typed
     * helpers.
     */
    public static final Parcelable.Creator<CommResponseHeader> CREATOR = new Parcelable.Creator() {

        public CommResponseHeader decodeFromParcel(Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            CommResponseHeader tcommresponseheader = new CommResponseHeader();
            tcommresponseheader.readFrom(jceinputstream);
            return tcommresponseheader;
        }

        public CommResponseHeader[] createArray(int i) {
            return new CommResponseHeader[i];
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
