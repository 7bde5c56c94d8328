/*
 * Holds an optional UserId tUser and two longs, lAUid and lBUid, and converts them to and from a
 * JCE byte stream and an Android Parcel. readFrom expects the numbers that writeTo uses: 0 for
 * tUser, then 1 and 2 for the longs. The Parcel form is a single byte array of writeTo's output,
 * which CREATOR turns back into an object through readFrom.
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

public class GetUserBlockStatusReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public long lAUid = 0;
    public long lBUid = 0;
    /**
     * Static, so the one UserId made on the first decode serves every later readFrom of any
     * GetUserBlockStatusReq.
     */
    static UserId cache_tUser;
    
    
    public static final Creator<GetUserBlockStatusReq> CREATOR =
            new Creator<GetUserBlockStatusReq>() {

        @Override
        public GetUserBlockStatusReq createFromParcel(Parcel in) {
            return readGetUserBlockStatusReq(in);
        }

        @Override
        public GetUserBlockStatusReq[] newArray(int size) {
            return newGetUserBlockStatusReqArray(size);
        }
        
        public GetUserBlockStatusReq readGetUserBlockStatusReq(Parcel in)
        {
            // The Parcel must hold a byte array at this position, as written by writeToParcel.
            byte[] s = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(s);
            GetUserBlockStatusReq result = new GetUserBlockStatusReq();
            result.readFrom(_is);
            return result;
        }
        
        public GetUserBlockStatusReq[] newGetUserBlockStatusReqArray(int size)
        {
            return new GetUserBlockStatusReq[size];
        }
    };
    
    
    /**
     * Leaves tUser null and both longs 0, because each setter gets the field's own initial value.
     */
    public GetUserBlockStatusReq()
    {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
    }
    
    /**
     * tUser may be null; writeTo then makes no stream call for number 0.
     */
    public GetUserBlockStatusReq(UserId tUser, long lAUid, long lBUid)
    {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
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
    
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument or one of a different class is unequal, so subclasses never match.
        if (o == null || getClass() != o.getClass()) return false;

        GetUserBlockStatusReq that = (GetUserBlockStatusReq) o;

        return 
            JceUtil.a(tUser, that.tUser) &&
            JceUtil.a(lAUid, that.lAUid) &&
            JceUtil.a(lBUid, that.lBUid);
    }

    @Override
    public int hashCode() {
        // Order matters for Arrays.hashCode, and the three values must stay the ones compared in
        // equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser),
            JceUtil.a(lAUid),
            JceUtil.a(lBUid)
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
        return o;
    }
    public int describeContents()
    {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        // When tUser is null the stream calls begin at number 1; a default request passes only
        // numbers 1 and 2, each with value 0.
        if (null != this.tUser)
        {
            _os.a(tUser, 0);
        }
        _os.a(lAUid, 1);
        _os.a(lBUid, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The value read under number 0 is cast to UserId and replaces tUser outright.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setLAUid(_is.a(lAUid, 1, false));
        setLBUid(_is.a(lBUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Each field goes to the displayer with its name, in the same order as in writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUser, "tUser");
        _ds.a(lAUid, "lAUid");
        _ds.a(lBUid, "lBUid");
    }
    
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBlockStatusReq" ;
    }
    public String className() {
        return "Nimo.GetUserBlockStatusReq" ;
    }

}
