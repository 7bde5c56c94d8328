/*
 * Holds an optional UserId tUser, two longs lAUid and lBUid, and an int iBlockStatus, and converts
 * them to and from a JCE byte stream and an Android Parcel. writeTo uses numbers 0 to 3 for them,
 * and readFrom asks for the same numbers, requesting number 0 even when writeTo left it out
 * because tUser was null. A Parcel carries the encoded form as a single byte array that CREATOR
 * decodes into a new instance.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SetUserBlockStatusReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public long lAUid = 0;
    public long lBUid = 0;
    public int iBlockStatus = 0;
    /**
     * One lazily made UserId, shared by all instances and used only inside readFrom.
     */
    static UserId cache_tUser;
    
    
    public static final Creator<SetUserBlockStatusReq> CREATOR =
            new Creator<SetUserBlockStatusReq>() {

        @Override
        public SetUserBlockStatusReq createFromParcel(Parcel in) {
            return readSetUserBlockStatusReq(in);
        }

        @Override
        public SetUserBlockStatusReq[] newArray(int size) {
            return newSetUserBlockStatusReqArray(size);
        }
        
        public SetUserBlockStatusReq readSetUserBlockStatusReq(Parcel in)
        {
            byte[] s = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(s);
            // The fresh instance supplies 0 as the current value for each long and int that
            // readFrom reads.
            SetUserBlockStatusReq result = new SetUserBlockStatusReq();
            result.readFrom(_is);
            return result;
        }
        
        public SetUserBlockStatusReq[] newSetUserBlockStatusReqArray(int size)
        {
            return new SetUserBlockStatusReq[size];
        }
    };
    
    
    public SetUserBlockStatusReq()
    {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
    }
    
    /**
     * There are no checks: any iBlockStatus value and a null tUser are stored as given.
     */
    public SetUserBlockStatusReq(UserId tUser, long lAUid, long lBUid, int iBlockStatus)
    {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
    }
    
    
    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAUid() {
        return lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLBUid() {
        return lBUid;
    }

    public void setLBUid(long lBUid) {
        this.lBUid = lBUid;
    }

    public int getIBlockStatus() {
        return iBlockStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }
    
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and any other runtime class, subclasses included.
        if (o == null || getClass() != o.getClass()) return false;

        SetUserBlockStatusReq that = (SetUserBlockStatusReq) o;

        // The four checks are joined by &&, so the first pair that returns false ends the
        // comparison.
        return 
            JceUtil.a(tUser, that.tUser) &&
            JceUtil.a(lAUid, that.lAUid) &&
            JceUtil.a(lBUid, that.lBUid) &&
            JceUtil.a(iBlockStatus, that.iBlockStatus);
    }

    @Override
    public int hashCode() {
        // The ints are passed to Arrays.hashCode in field order, and equal objects hash alike only
        // while this list matches the fields in equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser),
            JceUtil.a(lAUid),
            JceUtil.a(lBUid),
            JceUtil.a(iBlockStatus)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        // Returns null when super.clone throws CloneNotSupportedException.
        return o;
    }
    public int describeContents()
    {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        // Example: new SetUserBlockStatusReq(null, 5, 9, 1) passes 5 with number 1, 9 with number
        // 2 and 1 with number 3, and makes no call for number 0.
        if (null != this.tUser)
        {
            _os.a(tUser, 0);
        }
        _os.a(lAUid, 1);
        _os.a(lBUid, 2);
        _os.a(iBlockStatus, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Created on first use and kept for the life of the class, so later reads skip the
        // allocation.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The result for number 0 is cast to UserId and assigned, replacing any earlier tUser.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLAUid(_is.a(lAUid, 1, false));
        setLBUid(_is.a(lBUid, 2, false));
        setIBlockStatus(_is.a(iBlockStatus, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lAUid, "lAUid");
        _ds.a(lBUid, "lBUid");
        _ds.a(iBlockStatus, "iBlockStatus");
    }
    
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is ignored; the bytes from writeTo are the whole Parcel payload for this object.
        out.writeByteArray(_os.b());
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq" ;
    }
    public String className() {
        return "Nimo.SetUserBlockStatusReq" ;
    }

}
