/*
 * Carries a message made of a channel id and an announcement string, and moves it between a JCE
 * byte stream and an Android Parcel. writeToParcel encodes through writeTo, and CREATOR rebuilds a
 * new instance through readFrom. Both must agree on number 0 for channelId and 1 for
 * anchorAnnouncement. Unlike the list fields in the neighbouring request and response types, the
 * string field needs no static prototype for reading.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播公告
 */
public class DeliverAnchorAnnouncementByRoomMsg extends JceStruct
        implements Parcelable, Cloneable {

    public long channelId = 0L;

    public String anchorAnnouncement = "";

    /**
     * channelId starts at 0, and anchorAnnouncement starts as the empty string rather than null.
     */
    public DeliverAnchorAnnouncementByRoomMsg() {
        setChannelId(this.channelId);
        setAnchorAnnouncement(this.anchorAnnouncement);
    }

    public DeliverAnchorAnnouncementByRoomMsg(long channelId, String anchorAnnouncement) {
        setChannelId(channelId);
        setAnchorAnnouncement(anchorAnnouncement);
    }

    public long getChannelId() {
        return this.channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
        DeliverAnchorAnnouncementByRoomMsg o = (DeliverAnchorAnnouncementByRoomMsg) other;
        // The class must match exactly, so subclass instances are never equal. Both fields are
        // compared through JceUtil.
        return (JceUtil.a(this.channelId, o.channelId)) && (JceUtil.a(this.anchorAnnouncement, o.anchorAnnouncement));
    }

    public int hashCode() {
        // The result is 31*(31+h0)+h1 for the two field hashes; for example, h0=5 and h1=0 give
        // 1116.
        return Arrays.hashCode(new int[]{JceUtil.a(this.channelId), JceUtil.a(this.anchorAnnouncement)});
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public void writeTo(JceOutputStream ostream) {
        // channelId is always written. The announcement is written only when it is non-null, so
        // setting it to null drops it from the encoded bytes, while an empty string still reaches
        // the write call.
        ostream.a(this.channelId, 0);
        if (this.anchorAnnouncement != null) {
            ostream.c(this.anchorAnnouncement, 1);
        }
    }

    public void readFrom(JceInputStream istream) {
        setChannelId(istream.a(this.channelId, 0, false));
        // Unlike the id read, this call passes no current value, only number 1 and false.
        setAnchorAnnouncement(istream.a(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        // Fields go to the displayer in their write order, each with its name.
        displayer.a(this.channelId, "channelId");
        displayer.a(this.anchorAnnouncement, "anchorAnnouncement");
    }

    public String className() {
        return "NimoBuss.DeliverAnchorAnnouncementByRoomMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The encoded bytes are written as one array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }

    public static final Creator<DeliverAnchorAnnouncementByRoomMsg> CREATOR = new Creator<DeliverAnchorAnnouncementByRoomMsg>() {

        public DeliverAnchorAnnouncementByRoomMsg fromParcel(Parcel parcel) {
            JceInputStream inputStream = new JceInputStream();
            // The bytes are decoded into a newly built instance, so a field missing from them
            // keeps its default of 0 or the empty string.
            inputStream.a(parcel.createByteArray());
            DeliverAnchorAnnouncementByRoomMsg structName = new DeliverAnchorAnnouncementByRoomMsg();
            structName.readFrom(inputStream);
            return structName;
        }

        public DeliverAnchorAnnouncementByRoomMsg[] createArray(int size) {
            return new DeliverAnchorAnnouncementByRoomMsg[size];
        }

        public DeliverAnchorAnnouncementByRoomMsg createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public DeliverAnchorAnnouncementByRoomMsg[] newArray(int size) {
            return createArray(size);
        }
    };
}
