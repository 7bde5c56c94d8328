/*
 * Carries four longs and three strings as a JCE struct and converts them to and from the wire
 * form. writeTo writes the fields under tags 0 to 6, and readFrom reads the same tags back in
 * order, so the two methods must agree on every tag number. Parceling wraps that JCE byte form in
 * one byte array: writeToParcel stores the output of writeTo, and CREATOR feeds it back through
 * readFrom on a new instance.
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

public class RegisterEventReportReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the one byte array written by writeToParcel and fills a fresh default instance
     * from it.
     */
    public static final Creator<RegisterEventReportReq> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public RegisterEventReportReq createFromParcel(Parcel source) {
            return this.readFromParcel(source);
        }

        public RegisterEventReportReq readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            RegisterEventReportReq o = new RegisterEventReportReq();
            o.readFrom(is);
            return o;
        }

        public RegisterEventReportReq[] createArray(int size) {
            return new RegisterEventReportReq[size];
        }
    };
    /**
     * udb user id
     */
    public long udbUserId = 0L;

    /**
     * udb invite user id
     */
    public long inviteUdbUserId;

    public long roomid;

    public String mid;

    public long st;

    public String frontId;
    public String platform;

    /**
     * udbUserId comes from its field initializer and the other six are assigned here. The setter
     * calls then store the same values again, so every long is 0 and every string is empty.
     */
    public RegisterEventReportReq() {
        this.inviteUdbUserId = 0L;
        this.roomid = 0L;
        this.mid = "";
        this.st = 0L;
        this.frontId = "";
        this.platform = "";
        this.setUdbUserId(this.udbUserId);
        this.setInviteUdbUserId(this.inviteUdbUserId);
        this.setRoomid(this.roomid);
        this.setMid(this.mid);
        this.setSt(this.st);
        this.setFrontId(this.frontId);
        this.setPlatform(this.platform);
    }

    /**
     * Defaults are assigned first, then every field is overwritten through its setter; null
     * strings are stored as given and dropped later by writeTo.
     */
    public RegisterEventReportReq(long udbUserId, long inviteUdbUserId, long roomid, String mid, long st, String frontId, String platform) {
        this.inviteUdbUserId = 0L;
        this.roomid = 0L;
        this.mid = "";
        this.st = 0L;
        this.frontId = "";
        this.platform = "";
        this.setUdbUserId(udbUserId);
        this.setInviteUdbUserId(inviteUdbUserId);
        this.setRoomid(roomid);
        this.setMid(mid);
        this.setSt(st);
        this.setFrontId(frontId);
        this.setPlatform(platform);
    }

    public String className() {
        return "NimoSailActivity.RegisterEventReportReq";
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getInviteUdbUserId() {
        return this.inviteUdbUserId;
    }

    public void setInviteUdbUserId(long inviteUdbUserId) {
        this.inviteUdbUserId = inviteUdbUserId;
    }

    public long getRoomid() {
        return this.roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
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

    public String getFrontId() {
        return this.frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Requires the same runtime class, then compares all seven fields in tag order with JceUtil
     * and returns false at the first difference; hashCode uses the same seven fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            RegisterEventReportReq t = (RegisterEventReportReq) o;
            return !JceUtil.a(this.udbUserId, t.udbUserId) ? false : (!JceUtil.a(this.inviteUdbUserId, t.inviteUdbUserId) ? false : (!JceUtil.a(this.roomid, t.roomid) ? false : (!JceUtil.a(this.mid, t.mid) ? false : (!JceUtil.a(this.st, t.st) ? false : (!JceUtil.a(this.frontId, t.frontId) ? false : JceUtil.a(this.platform, t.platform))))));
        }
    }

    public int hashCode() {
        int[] is = new int[]{JceUtil.a(this.udbUserId), JceUtil.a(this.inviteUdbUserId), JceUtil.a(this.roomid), JceUtil.a(this.mid), JceUtil.a(this.st), JceUtil.a(this.frontId), JceUtil.a(this.platform)};
        return Arrays.hashCode(is);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.RegisterEventReportReq";
    }

    /**
     * The four longs are always written, zero included, and each string is written only when
     * non-null. For example, with mid null the stream holds tags 0, 1, 2, 4, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.udbUserId, 0);
        _os.a(this.inviteUdbUserId, 1);
        _os.a(this.roomid, 2);
        if (null != this.mid) {
            _os.c(this.mid, 3);
        }

        _os.a(this.st, 4);
        if (null != this.frontId) {
            _os.c(this.frontId, 5);
        }

        if (null != this.platform) {
            _os.c(this.platform, 6);
        }

    }

    /**
     * The long reads pass the current field value along with the tag, while the string reads for
     * tags 3, 5 and 6 pass only the tag and the false flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setUdbUserId(_is.a(this.udbUserId, 0, false));
        this.setInviteUdbUserId(_is.a(this.inviteUdbUserId, 1, false));
        this.setRoomid(_is.a(this.roomid, 2, false));
        this.setMid(_is.a(3, false));
        this.setSt(_is.a(this.st, 4, false));
        this.setFrontId(_is.a(5, false));
        this.setPlatform(_is.a(6, false));
    }

    /**
     * Appends the seven fields with their names, in tag order, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.inviteUdbUserId, "inviteUdbUserId");
        _ds.a(this.roomid, "roomid");
        _ds.a(this.mid, "mid");
        _ds.a(this.st, "st");
        _ds.a(this.frontId, "frontId");
        _ds.a(this.platform, "platform");
    }
}
