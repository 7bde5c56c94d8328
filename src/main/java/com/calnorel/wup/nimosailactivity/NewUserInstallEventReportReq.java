/*
 * Holds twelve report fields (an int eType, a long st, a String map ext and nine strings) and
 * converts them to and from bytes with the JCE stream classes. writeTo writes the fields in order
 * under numbers 0 to 11 and skips null references, and readFrom reads the same numbers in the same
 * order. A static map shared by all instances is passed in when ext is read. Parceling reuses that
 * path: writeToParcel stores writeTo's bytes as one array, and CREATOR passes that array to
 * readFrom on a fresh instance.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewUserInstallEventReportReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Must mirror writeToParcel: it reads exactly one byte array and passes it to readFrom on a
     * new instance built with the default constructor.
     */
    public static final Creator<NewUserInstallEventReportReq> CREATOR = new Creator<NewUserInstallEventReportReq>() {
        @Override
        public NewUserInstallEventReportReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            NewUserInstallEventReportReq req = new NewUserInstallEventReportReq();
            ((NewUserInstallEventReportReq)req).readFrom(stream);
            return (NewUserInstallEventReportReq) req;
        }

        @Override
        public NewUserInstallEventReportReq[] newArray(int size) {
            return new NewUserInstallEventReportReq[size];
        }
    };
    static int cache_eType;
    /**
     * Static and shared by every instance; it is built on the first readFrom with a single entry
     * and is passed to the stream under number 8 on every read of ext.
     */
    static Map<String, String> cache_ext;
    public String activityParameter = "";
    public String advertiseWay = "";
    public String appVersion = "";
    public String countryCode = "";
    public String langCode = "";
    public int eType = 0;
    /**
     * Starts as null, unlike the string fields, so a default instance writes nothing under number
     * 8.
     */
    public Map<String, String> ext = null;
    public String frontId = "";
    public String mid = "";
    public String platform = "";
    public String roomId = "";
    public long st = 0L;

    /**
     * Each setter receives the field's own initializer, so a new instance keeps empty strings,
     * zero for eType and st, and a null ext.
     */
    public NewUserInstallEventReportReq() {
        setEType(eType);
        setMid(mid);
        setSt(st);
        setPlatform(platform);
        setAppVersion(appVersion);
        setAdvertiseWay(advertiseWay);
        setCountryCode(countryCode);
        setLangCode(langCode);
        setExt(ext);
        setActivityParameter(activityParameter);
        setRoomId(roomId);
        setFrontId(frontId);
    }

    /**
     * Stores every argument unchanged; ext keeps the caller's map reference, so later changes the
     * caller makes to that map show up here and in what writeTo sends.
     */
    public NewUserInstallEventReportReq(int eType, String mid,
                                        long st, String platform,
                                        String appVersion, String advertiseWay,
                                        String countryCode, String langCode,
                                        Map<String, String> ext,
                                        String activityParameter, String roomId,
                                        String frontId)
    {
        setEType(eType);
        setMid(mid);
        setSt(st);
        setPlatform(platform);
        setAppVersion(appVersion);
        setAdvertiseWay(advertiseWay);
        setCountryCode(countryCode);
        setLangCode(langCode);
        setExt(ext);
        setActivityParameter(activityParameter);
        setRoomId(roomId);
        setFrontId(frontId);
    }

    public int getEType() {
        return this.eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getSt() {
        return this.st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdvertiseWay() {
        return this.advertiseWay;
    }

    public void setAdvertiseWay(String advertiseWay) {
        this.advertiseWay = advertiseWay;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public Map<String, String> getExt() {
        return this.ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public String getActivityParameter() {
        return this.activityParameter;
    }

    public void setActivityParameter(String activityParameter) {
        this.activityParameter = activityParameter;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFrontId() {
        return this.frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    /**
     * Requires the exact same runtime class; the negated chain is true only when JceUtil.a passes
     * for all twelve field pairs, and it stops at the first pair that fails.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        NewUserInstallEventReportReq req = (NewUserInstallEventReportReq)other;
        return !((!JceUtil.a(this.eType, req.eType)) ||
                (!JceUtil.a(this.mid, req.mid)) ||
                (!JceUtil.a(this.st, req.st)) ||
                (!JceUtil.a(this.platform, req.platform)) ||
                (!JceUtil.a(this.appVersion, req.appVersion)) ||
                (!JceUtil.a(this.advertiseWay, req.advertiseWay)) ||
                (!JceUtil.a(this.countryCode, req.countryCode)) ||
                (!JceUtil.a(this.langCode, req.langCode)) ||
                (!JceUtil.a(this.ext, req.ext)) ||
                (!JceUtil.a(this.activityParameter, req.activityParameter)) ||
                (!JceUtil.a(this.roomId, req.roomId)) ||
                (!JceUtil.a(this.frontId, req.frontId)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.NewUserInstallEventReportReq";
    }

    /**
     * Uses the same twelve fields in the same order as equals, each passed through JceUtil.a and
     * folded with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.eType), JceUtil.a(this.mid), JceUtil.a(this.st), JceUtil.a(this.platform),
                JceUtil.a(this.appVersion), JceUtil.a(this.advertiseWay),
                JceUtil.a(this.countryCode), JceUtil.a(this.langCode),
                JceUtil.a(this.ext), JceUtil.a(this.activityParameter),
                JceUtil.a(this.roomId), JceUtil.a(this.frontId) });
    }

    /**
     * Zero tells Android that the Parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the catch swallows it and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {}
        return copy;
    }

    /**
     * Each number here must match the number readFrom uses for the same field, or values land in
     * the wrong fields when read back.
     */
    public void writeTo(JceOutputStream stream) {
        // eType and st are primitives and are written with no condition, so zero values still take
        // numbers 0 and 2.
        stream.a(this.eType, 0);
        if (this.mid != null) {
            stream.c(this.mid, 1);
        }
        stream.a(this.st, 2);
        if (this.platform != null) {
            stream.c(this.platform, 3);
        }
        if (this.appVersion != null) {
            stream.c(this.appVersion, 4);
        }
        if (this.advertiseWay != null) {
            stream.c(this.advertiseWay, 5);
        }
        if (this.countryCode != null) {
            stream.c(this.countryCode, 6);
        }
        if (this.langCode != null) {
            stream.c(this.langCode, 7);
        }
        // Only a null map is skipped; an empty but non-null map is still written under number 8.
        if (this.ext != null) {
            stream.a(this.ext, 8);
        }
        if (this.activityParameter != null) {
            stream.c(this.activityParameter, 9);
        }
        if (this.roomId != null) {
            stream.c(this.roomId, 10);
        }
        if (this.frontId != null) {
            stream.c(this.frontId, 11);
        }
    }

    public String className() {
        return "NimoSailActivity.NewUserInstallEventReportReq";
    }

    /**
     * Reads in the same numbered order that writeTo writes, and each setter replaces the current
     * value with what the stream returns.
     */
    public void readFrom(JceInputStream stream) {
        setEType(stream.a(this.eType, 0, false));
        setMid(stream.a(1, false));
        setSt(stream.a(this.st, 2, false));
        setPlatform(stream.a(3, false));
        setAppVersion(stream.a(4, false));
        setAdvertiseWay(stream.a(5, false));
        setCountryCode(stream.a(6, false));
        setLangCode(stream.a(7, false));
        // Built only once, on the first read by any instance; later reads reuse the same map
        // object.
        if (cache_ext == null) {
            cache_ext = new HashMap();
            cache_ext.put("", "");
        }
        setExt((Map)stream.a(cache_ext, 8, false));
        setActivityParameter(stream.a(9, false));
        setRoomId(stream.a(10, false));
        setFrontId(stream.a(11, false));
    }

    /**
     * Hands each field, labelled with its name, to one JceDisplayer built for builder and level,
     * in writeTo's order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.eType, "eType");
        displayer.a(this.mid, "mid");
        displayer.a(this.st, "st");
        displayer.a(this.platform, "platform");
        displayer.a(this.appVersion, "appVersion");
        displayer.a(this.advertiseWay, "advertiseWay");
        displayer.a(this.countryCode, "countryCode");
        displayer.a(this.langCode, "langCode");
        displayer.a(this.ext, "ext");
        displayer.a(this.activityParameter, "activityParameter");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.frontId, "frontId");
    }

    /**
     * flags is unused; the whole object is stored as the single byte array that writeTo produced,
     * which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
