/*
 * Carries a room id, a string-to-string map and an int iLinkMicType, and passes them to Jce
 * streams with the numbers 0, 1 and 2 in both writeTo and readFrom. Over Android Parcels the
 * object moves as the single byte array built by writeTo, and CREATOR rebuilds it with readFrom.
 * The static cache_mData prototype is set up by the first readFrom and shared across instances.
 */
package com.calnorel.wup.linkmicserverbase;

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

public class LinkMicClientDataChange extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initializers run first, so these calls reassign lRoomID 0, a null mData and iLinkMicType 0.
     */
    public LinkMicClientDataChange() {
        setLRoomID(lRoomID);
        setMData(mData);
        setILinkMicType(iLinkMicType);
    }

    public LinkMicClientDataChange(long lRoomID, Map<String, String> mData, int iLinkMicType) {
        setLRoomID(lRoomID);
        setMData(mData);
        setILinkMicType(iLinkMicType);
    }

    public long lRoomID = 0L;

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public Map<String, String> mData = null;

    public Map<String, String> getMData() {
        return mData;
    }

    /**
     * The map is stored by reference and not copied, so the caller's later edits show up here, in
     * equals, in hashCode and in writeTo.
     */
    public void setMData(Map<String, String> mData) {
        this.mData = mData;
    }

    public int iLinkMicType = 0;

    public int getILinkMicType() {
        return iLinkMicType;
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; a subclass instance never is.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LinkMicClientDataChange t = (LinkMicClientDataChange) o;
        return (JceUtil.a(lRoomID, t.lRoomID) &&
                JceUtil.a(mData, t.mData) &&
                JceUtil.a(iLinkMicType, t.iLinkMicType));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lRoomID),
                JceUtil.a(mData),
                JceUtil.a(iLinkMicType)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * lRoomID and iLinkMicType are passed on every call, but mData only when it is non-null; an
     * empty map is still passed, while a null one is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomID, 0);
        if (null != mData) {
            _os.a(mData, 1);
        }
        _os.a(iLinkMicType, 2);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomID(_is.a(lRoomID, 0, false));
        // The prototype map is built only on the first readFrom and is kept in a static field, so
        // its single entry is shared by all instances.
        if (null == cache_mData) {
            cache_mData = new HashMap<String, String>();
            cache_mData.put("", "");
        }
        setMData((Map<String, String>) _is.a(cache_mData, 1, false));
        setILinkMicType(_is.a(iLinkMicType, 2, false));
    }

    static Map<String, String> cache_mData;

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomID, "lRoomID");
        _ds.a(mData, "mData");
        _ds.a(iLinkMicType, "iLinkMicType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the whole object goes into the parcel as one byte array, which
     * readFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<LinkMicClientDataChange> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // A new default instance is filled by readFrom from that byte array, so the order of
        // fields in writeTo and readFrom must match.
        public LinkMicClientDataChange readFromParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            LinkMicClientDataChange jm = new LinkMicClientDataChange();
            jm.readFrom(is);

            return jm;
        }

        public LinkMicClientDataChange[] createArray(int size) {
            return new LinkMicClientDataChange[size];
        }
    };

    public String className() {
        return "Nimo.LinkMicClientDataChange";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicClientDataChange";
    }
}
