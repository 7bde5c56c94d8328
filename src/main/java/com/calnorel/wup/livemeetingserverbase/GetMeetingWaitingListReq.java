/*
 * Holds a waiting-list request made of a UserId and a long anchor UID, and converts it to and from
 * Jce bytes. writeTo and readFrom pair tUser with 0 and lAnchorUID with 1. writeToParcel and
 * CREATOR wrap those bytes, so an Android Parcel carries one byte array. The static cache_tUser is
 * created on the first readFrom and then shared by all instances.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMeetingWaitingListReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so these setters store the defaults already set,
     * null and 0.
     */
    public GetMeetingWaitingListReq() {
        this.setTUser(this.tUser);
        this.setLAnchorUID(this.lAnchorUID);
    }

    public UserId tUser = null;

    public long lAnchorUID = 0;

    /**
     * Stores the arguments as given with no checks; a null tUser is later left out by writeTo.
     */
    public GetMeetingWaitingListReq(UserId tUser, long lAnchorUID) {
        this.setTUser(tUser);
        this.setLAnchorUID(lAnchorUID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null)
                return false;

            if (getClass() != other.getClass())
                return false;

            GetMeetingWaitingListReq o = (GetMeetingWaitingListReq) other;
            // Both fields must match, and the class check above rejects subclasses.
            return JceUtil.a(tUser, o.tUser)
                    && JceUtil.a(lAnchorUID, o.lAnchorUID);

        }
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser),
                JceUtil.a(lAnchorUID)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // tUser is written only when non-null, while lAnchorUID, being primitive, is always
        // written.
        if (null != tUser) {
            _os.a(tUser, 0);
        }

        _os.a(lAnchorUID, 1);

    }

    /**
     * Static and created lazily, so the readFrom of every instance reuses one UserId object.
     */
    static com.calnorel.wup.nimobase.UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        // The current lAnchorUID (0 on a fresh instance) is passed along with 1, the number
        // writeTo pairs with this field.
        this.setLAnchorUID(_is.a(lAnchorUID, 1, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorUID, "lAnchorUID");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo, so the parcel holds one byte array; flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] bytes = _os.b();
        out.writeByteArray(bytes);

    }

    public static final Parcelable.Creator<GetMeetingWaitingListReq> CREATOR =
            new Parcelable.Creator<GetMeetingWaitingListReq>() {

                @Override
                public GetMeetingWaitingListReq[] newArray(int size) {
                    return new GetMeetingWaitingListReq[size];
                }

                @Override
                public GetMeetingWaitingListReq createFromParcel(Parcel in) {
                    // A default instance is created before readFrom fills it from the byte array
                    // that writeToParcel wrote.
                    byte[] bytes = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(bytes);
                    GetMeetingWaitingListReq _r = new GetMeetingWaitingListReq();
                    _r.readFrom(_is);
                    return _r;
                }
            };

    /**
     * The annotation applies to className; the returned dotted name is not the Java path given by
     * fullClassName.
     */
    @SuppressWarnings({"unchecked", "deprecation"})

    public String className() {
        return "Nimo.GetMeetingWaitingListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq";
    }

}
