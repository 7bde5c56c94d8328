/*
 * Holds one text sent for inspection, together with the sender and the mini app it came from.
 * writeTo and readFrom pair tId, appId, extUuid, pid and content with field numbers 0 to 4 in that
 * order, so any change must be made in both. The Parcelable side wraps writeTo's output in a
 * single Parcel byte array and rebuilds the object with readFrom. The static cache_tId is created
 * lazily and reused by every instance's readFrom.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Sends a text of a mini app to inspection.
 */
public class TextReportSDKFormExtReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances; it is created on the first readFrom and passed to the stream with
     * field number 0.
     */
    static UserId cache_tId;

    /**
     * May be null; writeTo then skips field 0.
     */
    public UserId tId = null;
    public String appId = "";
    public String extUuid = "";
    /**
     * Always written, since a long has no null case.
     */
    public long pid = 0;
    public String content = "";

    /**
     * Each setter is called with the field's own initial value: tId stays null, the strings stay
     * empty and pid stays 0.
     */
    public TextReportSDKFormExtReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setContent(this.content);
    }

    /**
     * Stores the arguments as given, null included; a caller's later changes to the passed UserId
     * show through.
     */
    public TextReportSDKFormExtReq(UserId tId, String appId, String extUuid, long pid, String content) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setContent(content);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass, so a subclass instance is never equal; the five fields are then compared
        // in order.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextReportSDKFormExtReq that = (TextReportSDKFormExtReq) o;
        return JceUtil.a(this.tId, that.tId)
                && JceUtil.a(this.appId, that.appId)
                && JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.pid, that.pid)
                && JceUtil.a(this.content, that.content);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the five per-field values in this order, so a field added to
        // equals must be added here too.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.content)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null objects and strings are not written at all, so a reader finds nothing under those
        // numbers.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.appId != null) {
            _os.c(this.appId, 1);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 2);
        }
        _os.a(this.pid, 3);
        if (this.content != null) {
            _os.c(this.content, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazy creation of the shared cache, done once for all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        setAppId(_is.a(1, false));
        setExtUuid(_is.a(2, false));
        // The current pid goes in with field number 3; on an instance made by CREATOR it is 0.
        setPid(_is.a(this.pid, 3, false));
        setContent(_is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.content, "content");
    }

    /**
     * Hard-coded, so it does not follow a rename of the class; className drops the com.duowan.
     * prefix.
     */
    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtReq";
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the whole struct through writeTo and writes it as one byte array; flags is
        // not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<TextReportSDKFormExtReq> CREATOR = new Parcelable.Creator<TextReportSDKFormExtReq>() {
        @Override
        public TextReportSDKFormExtReq createFromParcel(Parcel parcel) {
            // Reads back the single array from writeToParcel with createByteArray, then fills a
            // default instance through readFrom.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            TextReportSDKFormExtReq value = new TextReportSDKFormExtReq();
            value.readFrom(_is);
            return value;
        }

        @Override
        public TextReportSDKFormExtReq[] newArray(int size) {
            return new TextReportSDKFormExtReq[size];
        }
    };
}
