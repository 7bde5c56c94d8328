/*
 * Bundles a nested EventScheduleReq with a country code, two language strings and a long user id,
 * so the request can be encoded with JCE streams and passed through an Android Parcel.
 * writeToParcel encodes through writeTo and stores the bytes as one byte array; CREATOR decodes
 * that array with readFrom into a new object. Field numbers run 0 to 4 in declaration order, and
 * writeTo and readFrom have to keep them matched. equals, hashCode and display list the five
 * fields in the same order.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SwitchEventScheduleReq extends JceStruct implements Parcelable,Cloneable{

    /**
     * May be null; writeTo then omits field 0 entirely.
     */
    public  EventScheduleReq eventScheduleReq;
    public  String countryCode;
    public  String appLang;
    public  String contentLang;
    /**
     * A primitive, so it is always written, even when it is 0.
     */
    public  long lUid;

    /**
     * Starts with no nested request, empty strings and a user id of 0.
     */
    public SwitchEventScheduleReq(){
        this.eventScheduleReq = null;
        this.countryCode = "";
        this.appLang = "";
        this.contentLang = "";
        this.lUid = 0L;
        setEventScheduleReq(eventScheduleReq);
        setCountryCode(countryCode);
        setAppLang(appLang);
        setContentLang(contentLang);
        setLUid(lUid);
    }

    /**
     * Defaults are set first and then overwritten by the arguments, so null strings passed in
     * remain null rather than falling back to empty.
     */
    public SwitchEventScheduleReq(EventScheduleReq eventScheduleReq, String countryCode, String appLang, String contentLang, long lUid){
        this.eventScheduleReq = null;
        this.countryCode = "";
        this.appLang = "";
        this.contentLang = "";
        this.lUid = 0L;
        setEventScheduleReq(eventScheduleReq);
        setCountryCode(countryCode);
        setAppLang(appLang);
        setContentLang(contentLang);
        setLUid(lUid);
    }

    public EventScheduleReq getEventScheduleReq() {
        return eventScheduleReq;
    }

    public void setEventScheduleReq(EventScheduleReq eventScheduleReq) {
        this.eventScheduleReq = eventScheduleReq;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAppLang() {
        return appLang;
    }

    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    public String getContentLang() {
        return contentLang;
    }

    public void setContentLang(String contentLang) {
        this.contentLang = contentLang;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }


    /**
     * Expects the single byte array produced by writeToParcel and rebuilds the request from it
     * through readFrom.
     */
    public static final Creator<SwitchEventScheduleReq> CREATOR = new Creator<SwitchEventScheduleReq>() {
        @Override
        public SwitchEventScheduleReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            SwitchEventScheduleReq req = new SwitchEventScheduleReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public SwitchEventScheduleReq[] newArray(int size) {
            return new SwitchEventScheduleReq[size];
        }
    };

    /**
     * Exact class match required; then the nested request, the three strings and the user id must
     * all compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SwitchEventScheduleReq that = (SwitchEventScheduleReq) o;
        return JceUtil.a(eventScheduleReq, that.eventScheduleReq)
                && JceUtil.a(countryCode, that.countryCode)
                && JceUtil.a(appLang, that.appLang)
                && JceUtil.a(contentLang, that.contentLang)
                && JceUtil.a(lUid, that.lUid);
    }

    /**
     * Hashes the five fields in the order equals checks them, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(eventScheduleReq),JceUtil.a(countryCode),JceUtil.a(appLang),
                JceUtil.a(contentLang),JceUtil.a(lUid)});
    }

    /**
     * Yields null instead of an exception when super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch (CloneNotSupportedException e){}
        return o;
    }

    /**
     * Writes fields 0 to 3 only when they are non-null, so a request built with null strings
     * produces a shorter stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != eventScheduleReq) {
            _os.a(eventScheduleReq, 0);
        }
        if (null != countryCode) {
            _os.c(countryCode, 1);
        }
        if (null != appLang) {
            _os.c(appLang, 2);
        }
        if (null != contentLang) {
            _os.c(contentLang, 3);
        }
        // Always written, unlike the reference fields above.
        _os.a(lUid, 4);
    }

    /**
     * One instance shared by all readFrom calls of this class and passed to the stream when field
     * 0 is read.
     */
    static EventScheduleReq cache_eventScheduleReq;

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared instance has to exist before field 0 is read, because it is passed into that
        // read.
        if (null == cache_eventScheduleReq) {
            cache_eventScheduleReq = new EventScheduleReq();
        }
            setEventScheduleReq((EventScheduleReq) _is.b(cache_eventScheduleReq, 0, false));
            setCountryCode(_is.a(1, false));
            setAppLang(_is.a(2, false));
            setContentLang(_is.a(3, false));
            // The current lUid is handed to the stream along with number 4, matching the number
            // writeTo used.
            setLUid(_is.a(lUid, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _indent) {
        JceDisplayer _ds = new JceDisplayer(_os, _indent);
        _ds.a(eventScheduleReq, "eventScheduleReq");
        _ds.a(countryCode, "countryCode");
        _ds.a(appLang, "appLang");
        _ds.a(contentLang, "contentLang");
        _ds.a(lUid, "lUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same encoding as writeTo, so fields that writeTo skips are absent from the parcel
     * too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public String className() {
        return "NimoAnalysis.SwitchEventScheduleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq";
    }
}
