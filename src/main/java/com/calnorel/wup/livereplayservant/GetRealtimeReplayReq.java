/*
 * Holds the four values of a realtime replay request and converts them to and from the Jce wire
 * form: writeTo emits the fields in a fixed order numbered 0 to 3, and readFrom fills them back in
 * that same order. For parcels, writeToParcel stores the whole serialized struct as one byte
 * array, and CREATOR rebuilds a fresh instance from it through readFrom. All instances share the
 * static cacheTUser, which readFrom creates once.
 */
package com.calnorel.wup.livereplayservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRealtimeReplayReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by every instance and null until the first readFrom on any instance; after that the
     * same UserId object is handed to the stream on each read.
     */
    static UserId cacheTUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    public int iInterval = 0;
    public int iVideoType = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance ends with tUser
     * null and the three numbers at zero.
     */
    public GetRealtimeReplayReq()
    {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
        setIInterval(this.iInterval);
        setIVideoType(this.iVideoType);
    }

    public GetRealtimeReplayReq(UserId user, long anchorUid, int interval, int videoType) {
        setTUser(user);
        setLAnchorUID(anchorUid);
        setIInterval(interval);
        setIVideoType(videoType);
    }

    public UserId getTUser()
    {
        return this.tUser;
    }

    public void setTUser(UserId tUser)
    {
        this.tUser = tUser;
    }

    public long getLAnchorUID()
    {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID)
    {
        this.lAnchorUID = lAnchorUID;
    }

    public int getIInterval()
    {
        return this.iInterval;
    }

    public void setIInterval(int iInterval)
    {
        this.iInterval = iInterval;
    }

    public int getIVideoType()
    {
        return this.iVideoType;
    }

    public void setIVideoType(int iVideoType)
    {
        this.iVideoType = iVideoType;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Comparing exact classes means a subclass instance is never equal to this one, even with
        // the same field values.
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        GetRealtimeReplayReq req = (GetRealtimeReplayReq)other;
        if ((!JceUtil.a(this.tUser, req.tUser)) || (!JceUtil.a(this.lAnchorUID, req.lAnchorUID)) || (!JceUtil.a(this.iInterval, req.iInterval)) || (!JceUtil.a(this.iVideoType, req.iVideoType))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID), JceUtil.a(this.iInterval), JceUtil.a(this.iVideoType) });
    }

    public Object clone() {
        Object obj = null;
        try {
            // If this throws CloneNotSupportedException, the exception is swallowed and clone
            // returns null.
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser is skipped rather than written, while the three number fields are always
        // written; keep these numbers and this order in step with readFrom.
        if (null != this.tUser) {
            stream.a(this.tUser, 0);
        }
        stream.a(this.lAnchorUID, 1);
        stream.a(this.iInterval, 2);
        stream.a(this.iVideoType, 3);
    }

    public void readFrom(JceInputStream stream) {
        if (cacheTUser == null) {
            cacheTUser = new UserId();
        }
        setTUser((UserId)stream.b(cacheTUser, 0, false));
        setLAnchorUID(stream.a(this.lAnchorUID, 1, false));
        setIInterval(stream.a(this.iInterval, 2, false));
        setIVideoType(stream.a(this.iVideoType, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.iInterval, "iInterval");
        displayer.a(this.iVideoType, "iVideoType");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        // The flags argument is not used; the parcel holds only the serialized bytes, which
        // readFromParcel in CREATOR turns back into an object.
        parcel.writeByteArray(stream.b());
    }

    /**
     * Declared with the raw Creator type, so createFromParcel and newArray return Object and
     * forward to the typed readFromParcel and newRequestArray helpers.
     */
    public static final Parcelable.Creator<GetRealtimeReplayReq> CREATOR = new Parcelable.Creator()
    {
        public GetRealtimeReplayReq readFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            // A new instance starts from the constructor's values, and readFrom then replaces them
            // from the bytes.
            GetRealtimeReplayReq req = new GetRealtimeReplayReq();
            req.readFrom(stream);
            return req;
        }

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public GetRealtimeReplayReq[] newRequestArray(int size)
        {
            return new GetRealtimeReplayReq[size];
        }

        public Object[] newArray(int size)
        {
            return newRequestArray(size);
        }
    };

    public String className()
    {
        return "Nimo.GetRealtimeReplayReq";
    }

    public String fullClassName()
    {
        // Must stay equal to this class's package and name; moving or renaming the class means
        // updating this string.
        return "com.calnorel.wup.livereplayservant.GetRealtimeReplayReq";
    }
}
