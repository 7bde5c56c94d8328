/*
 * Carries fifteen response fields between Jce streams and Android Parcels: mostly strings, plus
 * five ints, one long and a nested GetPushInfoRsp. writeTo passes each field with its number from
 * 0 to 14, and readFrom reads the same numbers in the same order. Adding a field therefore means
 * giving it a new number in both methods, and also adding it to equals, hashCode and display. For
 * a Parcel, writeToParcel turns the writeTo output into one byte array, and CREATOR rebuilds a new
 * instance by loading that array into a JceInputStream and calling readFrom. The static
 * cache_tPushRsp is made on the first read and shared by all instances afterwards.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPushUrlRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance; readFrom creates it only while it is still null.
     */
    static GetPushInfoRsp cache_tPushRsp;
    public static final Creator<GetPushUrlRsp> CREATOR = new Creator<GetPushUrlRsp>() {
        @Override
        public GetPushUrlRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The array must come from writeToParcel of this class, since readFrom expects numbers
            // 0 to 14 as writeTo produced them.
            jceInputStream.a(parcel.createByteArray());
            GetPushUrlRsp r = new GetPushUrlRsp();
            r.readFrom(jceInputStream);
            return r;
        }

        @Override
        public GetPushUrlRsp[] newArray(int i) {
            // Returns an array with i empty (null) slots.
            return new GetPushUrlRsp[i];
        }
    };
    public int iCdn = 0;
    public int iFps = 0;
    public int iHeight = 0;
    public int iVideoBitrate = 0;
    public int iWidth = 0;
    /**
     * Holds a long, not a String, despite its name. It is always written under number 4, because a
     * primitive cannot be null.
     */
    public long sStreamKey = 0;
    /**
     * String fields start as "" so that writeTo passes them. writeTo skips one only when a null
     * has been set through a setter or the constructor.
     */
    public String sBaseUrl = "";
    public String sChannelName = "";
    public String sForwardUrl = "";
    public String sForwardUrl2 = "";
    public String sStreamArgs = "";
    public String sStreamCode = "";
    public String sStreamName = "";
    public String sToken = "";
    /**
     * Null by default, so writeTo leaves out number 11 until a value is set.
     */
    public GetPushInfoRsp tPushRsp = null;

    public String className() {
        return "Nimo.GetPushUrlRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetPushUrlRsp";
    }

    public GetPushUrlRsp() {
        // Field initializers have run before this body, so these calls store 0, "" and null again
        // and leave the defaults unchanged.
        setSToken(this.sToken);
        setICdn(this.iCdn);
        setSBaseUrl(this.sBaseUrl);
        setSChannelName(this.sChannelName);
        setSStreamKey(this.sStreamKey);
        setSStreamCode(this.sStreamCode);
        setSForwardUrl(this.sForwardUrl);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIFps(this.iFps);
        setIVideoBitrate(this.iVideoBitrate);
        setTPushRsp(this.tPushRsp);
        setSForwardUrl2(this.sForwardUrl2);
        setSStreamName(this.sStreamName);
        setSStreamArgs(this.sStreamArgs);
    }

    /**
     * Parameters follow the field numbers 0 to 14.
     */
    public GetPushUrlRsp(String sToken, int iCdn, String sBaseUrl, String sChannelName, long sStreamKey, String sStreamCode, String sForwardUrl, int iWidth, int iHeight, int iFps, int iVideoBitrate, GetPushInfoRsp tPushRsp, String sForwardUrl2, String sStreamName, String sStreamArgs) {
        // Values are stored as given, with no checks. A null string passed here means writeTo
        // skips its number.
        setSToken(sToken);
        setICdn(iCdn);
        setSBaseUrl(sBaseUrl);
        setSChannelName(sChannelName);
        setSStreamKey(sStreamKey);
        setSStreamCode(sStreamCode);
        setSForwardUrl(sForwardUrl);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
        setTPushRsp(tPushRsp);
        setSForwardUrl2(sForwardUrl2);
        setSStreamName(sStreamName);
        setSStreamArgs(sStreamArgs);
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSStreamCode() {
        return this.sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSForwardUrl() {
        return this.sForwardUrl;
    }

    public void setSForwardUrl(String sForwardUrl) {
        this.sForwardUrl = sForwardUrl;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFps() {
        return this.iFps;
    }

    public void setIFps(int iFps) {
        this.iFps = iFps;
    }

    public int getIVideoBitrate() {
        return this.iVideoBitrate;
    }

    public void setIVideoBitrate(int iVideoBitrate) {
        this.iVideoBitrate = iVideoBitrate;
    }

    public GetPushInfoRsp getTPushRsp() {
        return this.tPushRsp;
    }

    public void setTPushRsp(GetPushInfoRsp tPushRsp) {
        this.tPushRsp = tPushRsp;
    }

    public String getSForwardUrl2() {
        return this.sForwardUrl2;
    }

    public void setSForwardUrl2(String sForwardUrl2) {
        this.sForwardUrl2 = sForwardUrl2;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSStreamArgs() {
        return this.sStreamArgs;
    }

    public void setSStreamArgs(String sStreamArgs) {
        this.sStreamArgs = sStreamArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPushUrlRsp getPushUrlRsp = (GetPushUrlRsp) obj;
        // All fifteen fields must pass JceUtil.a in this order, and the && chain stops at the
        // first one that fails. The class check above rejects subclass instances.
        return JceUtil.a(this.sToken, getPushUrlRsp.sToken) && JceUtil.a(this.iCdn, getPushUrlRsp.iCdn) && JceUtil.a(this.sBaseUrl, getPushUrlRsp.sBaseUrl) && JceUtil.a(this.sChannelName, getPushUrlRsp.sChannelName) && JceUtil.a(this.sStreamKey, getPushUrlRsp.sStreamKey) && JceUtil.a(this.sStreamCode, getPushUrlRsp.sStreamCode) && JceUtil.a(this.sForwardUrl, getPushUrlRsp.sForwardUrl) && JceUtil.a(this.iWidth, getPushUrlRsp.iWidth) && JceUtil.a(this.iHeight, getPushUrlRsp.iHeight) && JceUtil.a(this.iFps, getPushUrlRsp.iFps) && JceUtil.a(this.iVideoBitrate, getPushUrlRsp.iVideoBitrate) && JceUtil.a(this.tPushRsp, getPushUrlRsp.tPushRsp) && JceUtil.a(this.sForwardUrl2, getPushUrlRsp.sForwardUrl2) && JceUtil.a(this.sStreamName, getPushUrlRsp.sStreamName) && JceUtil.a(this.sStreamArgs, getPushUrlRsp.sStreamArgs);
    }

    public int hashCode() {
        // Arrays.hashCode combines the fifteen per-field ints in number order, using result = 31 *
        // result + value from a start of 1. Reordering the array therefore changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sToken), JceUtil.a(this.iCdn), JceUtil.a(this.sBaseUrl), JceUtil.a(this.sChannelName), JceUtil.a(this.sStreamKey), JceUtil.a(this.sStreamCode), JceUtil.a(this.sForwardUrl), JceUtil.a(this.iWidth), JceUtil.a(this.iHeight), JceUtil.a(this.iFps), JceUtil.a(this.iVideoBitrate), JceUtil.a(this.tPushRsp), JceUtil.a(this.sForwardUrl2), JceUtil.a(this.sStreamName), JceUtil.a(this.sStreamArgs)});
    }

    public Object clone() {
        try {
            // Returns null if super.clone throws CloneNotSupportedException, so callers must
            // handle a null copy.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local before its null check, and a null one is
        // skipped. For example, with only sToken null, writing starts at number 1 with iCdn.
        String token = this.sToken;
        if (token != null) {
            jceOutputStream.c(token, 0);
        }
        // The five ints and the long are always passed, even when zero, since they have no null
        // state.
        jceOutputStream.a(this.iCdn, 1);
        String baseUrl = this.sBaseUrl;
        if (baseUrl != null) {
            jceOutputStream.c(baseUrl, 2);
        }
        String channelName = this.sChannelName;
        if (channelName != null) {
            jceOutputStream.c(channelName, 3);
        }
        // sStreamKey is passed as a long under number 4, between the channel name at 3 and the
        // stream code at 5.
        jceOutputStream.a(this.sStreamKey, 4);
        String streamCode = this.sStreamCode;
        if (streamCode != null) {
            jceOutputStream.c(streamCode, 5);
        }
        String forwardUrl = this.sForwardUrl;
        if (forwardUrl != null) {
            jceOutputStream.c(forwardUrl, 6);
        }
        jceOutputStream.a(this.iWidth, 7);
        jceOutputStream.a(this.iHeight, 8);
        jceOutputStream.a(this.iFps, 9);
        jceOutputStream.a(this.iVideoBitrate, 10);
        // Number 11 carries the nested struct, placed between the ints at 7 to 10 and the three
        // trailing strings at 12 to 14.
        GetPushInfoRsp getPushInfoRsp = this.tPushRsp;
        if (getPushInfoRsp != null) {
            jceOutputStream.a(getPushInfoRsp, 11);
        }
        String forwardUrl2 = this.sForwardUrl2;
        if (forwardUrl2 != null) {
            jceOutputStream.c(forwardUrl2, 12);
        }
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.c(streamName, 13);
        }
        String streamArgs = this.sStreamArgs;
        if (streamArgs != null) {
            jceOutputStream.c(streamArgs, 14);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // String reads pass only a number and no current value, unlike the int and long reads
        // below, which pass the field's current value.
        setSToken(jceInputStream.a(0, false));
        setICdn(jceInputStream.a(this.iCdn, 1, false));
        setSBaseUrl(jceInputStream.a(2, false));
        setSChannelName(jceInputStream.a(3, false));
        // The current value, 0 on a fresh instance, goes in along with number 4.
        setSStreamKey(jceInputStream.a(this.sStreamKey, 4, false));
        setSStreamCode(jceInputStream.a(5, false));
        setSForwardUrl(jceInputStream.a(6, false));
        setIWidth(jceInputStream.a(this.iWidth, 7, false));
        setIHeight(jceInputStream.a(this.iHeight, 8, false));
        setIFps(jceInputStream.a(this.iFps, 9, false));
        setIVideoBitrate(jceInputStream.a(this.iVideoBitrate, 10, false));
        // Made only once, on the first read by any instance, and then passed to every later read
        // of number 11.
        if (cache_tPushRsp == null) {
            cache_tPushRsp = new GetPushInfoRsp();
        }
        setTPushRsp((GetPushInfoRsp) jceInputStream.b(cache_tPushRsp, 11, false));
        setSForwardUrl2(jceInputStream.a(12, false));
        setSStreamName(jceInputStream.a(13, false));
        // Number 14 is the last read, matching the last field that writeTo passes.
        setSStreamArgs(jceInputStream.a(14, false));
    }

    public void display(StringBuilder sb, int i) {
        // Writes each field with its name, in the same 0 to 14 order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sToken, "sToken");
        jceDisplayer.a(this.iCdn, "iCdn");
        jceDisplayer.a(this.sBaseUrl, "sBaseUrl");
        jceDisplayer.a(this.sChannelName, "sChannelName");
        jceDisplayer.a(this.sStreamKey, "sStreamKey");
        jceDisplayer.a(this.sStreamCode, "sStreamCode");
        jceDisplayer.a(this.sForwardUrl, "sForwardUrl");
        jceDisplayer.a(this.iWidth, "iWidth");
        jceDisplayer.a(this.iHeight, "iHeight");
        jceDisplayer.a(this.iFps, "iFps");
        jceDisplayer.a(this.iVideoBitrate, "iVideoBitrate");
        jceDisplayer.a(this.tPushRsp, "tPushRsp");
        jceDisplayer.a(this.sForwardUrl2, "sForwardUrl2");
        jceDisplayer.a(this.sStreamName, "sStreamName");
        jceDisplayer.a(this.sStreamArgs, "sStreamArgs");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The struct travels as one byte array, and createFromParcel pulls it back with
        // createByteArray expecting the same layout.
        parcel.writeByteArray(jceOutputStream.b());
    }
}
