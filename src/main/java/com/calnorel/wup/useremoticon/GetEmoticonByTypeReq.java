/*
 * Holds a request made of a user, an anchor id and a list of integer types, and converts it to and
 * from the JCE stream form. writeTo passes the three fields with indexes 0, 1 and 2, and readFrom
 * reads them back with the same indexes. The Parcelable methods wrap that stream form in a single
 * byte array so an instance can cross an Android Parcel. equals and hashCode both cover every
 * field, so two requests holding the same values compare equal and hash alike.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class GetEmoticonByTypeReq extends JceStruct implements Parcelable, Cloneable{
    public UserId tUser;
    public long lAnchorId;
    public ArrayList<Integer> vType;

    /**
     * Leaves tUser and vType null and lAnchorId at 0. readFromParcel starts from this state before
     * readFrom fills it in.
     */
    public GetEmoticonByTypeReq() {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.vType = null;
        this.setTUser(null);
        this.setLAnchorId(this.lAnchorId);
        this.setVType(this.vType);
    }

    public GetEmoticonByTypeReq(UserId tUser, long lAnchorId, ArrayList<Integer> vType) {
        this.tUser = null;
        this.lAnchorId = 0L;
        this.vType = null;
        this.setTUser(tUser);
        this.setLAnchorId(lAnchorId);
        this.setVType(vType);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public ArrayList<Integer> getVType() {
        return this.vType;
    }

    public void setVType(ArrayList<Integer> vType) {
        this.vType = vType;
    }

    /**
     * Compares getClass rather than using instanceof, so an instance of a subclass never equals an
     * instance of this class. The fields are compared in declaration order, and the first mismatch
     * returns false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            GetEmoticonByTypeReq other = (GetEmoticonByTypeReq)o;
            return !JceUtil.a(this.tUser, other.tUser)?false:(!JceUtil.a(this.lAnchorId, other.lAnchorId)?false:JceUtil.a(this.vType, other.vType));
        }
    }

    /**
     * Combines the same three fields that equals compares. Change both methods together when a
     * field is added, or equal requests could hash differently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorId), JceUtil.a(this.vType)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * tUser and vType are skipped when they are null. lAnchorId is a primitive, so it is always
     * passed. Each index here must match the one readFrom uses for that field.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != this.tUser) {
            _os.a(this.tUser, 0);
        }

        _os.a(this.lAnchorId, 1);
        if(null != this.vType) {
            _os.a(this.vType, 2);
        }

    }

    /**
     * These are static, so every instance shares them. Each one is built on the first readFrom
     * call and then reused by all later calls.
     */
    static UserId cache_tUser = null;
    static ArrayList<Integer> cache_vType = null;

    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        this.setLAnchorId(_is.a(this.lAnchorId, 1, false));
        // On the first call, the list gets one Integer element before it is passed in. After that
        // the same list object is passed on every read.
        if(cache_vType == null) {
            cache_vType = new ArrayList();
            cache_vType.add(Integer.valueOf(0));
        }
        this.setVType((ArrayList)_is.a(cache_vType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lAnchorId, "lAnchorId");
        _ds.a(this.vType, "vType");
    }

    /**
     * Serializes through writeTo into a new stream and writes the resulting bytes into the parcel
     * as one array. readFromParcel reads that array back with createByteArray, so both sides must
     * keep to this single-array layout.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returning 0 tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByTypeReq";
    }

    public String className() {
        return "Nimo.GetEmoticonByTypeReq";
    }

    public static final Creator<GetEmoticonByTypeReq> CREATOR = new Creator<GetEmoticonByTypeReq>() {
        public GetEmoticonByTypeReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetEmoticonByTypeReq[] newArray(int i) {
            return createArray(i);
        }

        // Builds a fresh default instance and fills it with readFrom from the bytes that
        // writeToParcel stored.
        public GetEmoticonByTypeReq readFromParcel(Parcel parcel) {
            byte[] _msgBytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_msgBytes);
            GetEmoticonByTypeReq _msg = new GetEmoticonByTypeReq();
            _msg.readFrom(_is);
            return _msg;
        }

        public GetEmoticonByTypeReq[] createArray(int size) {
            return new GetEmoticonByTypeReq[size];
        }
    };
}
