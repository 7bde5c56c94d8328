/*
 * Carries a request made of a UserId and a room number, and converts it between the JceStruct tag
 * stream, an Android Parcel, and a text dump. writeToParcel encodes through writeTo into one byte
 * array, and CREATOR decodes that array into a new default instance through readFrom. Reading the
 * nested UserId relies on a static prototype that every instance shares.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class GetAirRaidEventReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser;
    public long lRoomID;

    /**
     * tUser starts null, so writeTo on a default request passes only tag 1, the room number, to
     * the stream.
     */
    public GetAirRaidEventReq() {
        this.tUser = null;
        this.lRoomID = 0;
    }

    /**
     * Stores both arguments unchecked. A null user is later skipped by writeTo.
     */
    public GetAirRaidEventReq(UserId tUser, long lRoomID) {
        this.tUser = tUser;
        this.lRoomID = lRoomID;
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    /**
     * Returns a dotted type name that differs from the Java package path. fullClassName gives the
     * Java class name.
     */
    public String className() {
        return "Nimo.GetAirRaidEventReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.GetAirRaidEventReq";

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used, so an instance of a subclass never equals a plain request.
        if (o == null || getClass() != o.getClass()) return false;
        GetAirRaidEventReq that = (GetAirRaidEventReq) o;
        return JceUtil.a(tUser, that.tUser) && JceUtil.a(lRoomID, that.lRoomID);
    }

    @Override
    public int hashCode() {
        // Both field hashes are combined in the same order equals compares them, so equal requests
        // hash alike.
        int hash[] = {JceUtil.a(tUser), JceUtil.a(lRoomID)};
        return java.util.Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignored: returns null
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null user is not passed to the stream, but lRoomID at tag 1 always is, even when 0.
        // Tags 0 and 1 must stay the same in readFrom.
        if (null != tUser) {
            jceOutputStream.a(tUser, 0);
        }
        jceOutputStream.a(lRoomID, 1);

    }

    // prototype used by the input stream when reading the nested struct
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The prototype is created on the first readFrom of any request and then reused. It is
        // static and unsynchronized, so all instances share it.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The result is cast to UserId and stored through setTUser. Tag 0 here matches the tag
        // writeTo uses for the user.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLRoomID(jceInputStream.a(lRoomID, 1, false));

    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the user and then the room number, labelled with their Java field names, at the
        // nesting level the caller gives.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(tUser, "tUser");
        _ds.a(lRoomID, "lRoomID");

    }

    public static final Creator<GetAirRaidEventReq> CREATOR = new Creator<GetAirRaidEventReq>() {
        @Override
        public GetAirRaidEventReq createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }

        @Override
        public GetAirRaidEventReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads the one byte array that writeToParcel wrote and decodes it into a fresh instance
        // whose user starts null.
        public GetAirRaidEventReq decodeParcel(Parcel parcel) {
            byte[] pb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(pb);

            GetAirRaidEventReq jce = new GetAirRaidEventReq();

            jce.readFrom(jis);
            return jce;
        }

        public GetAirRaidEventReq[] createArray(int size) {
            return new GetAirRaidEventReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The request, including the nested user, becomes one byte array, which decodeParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jos.b());
    }
}
