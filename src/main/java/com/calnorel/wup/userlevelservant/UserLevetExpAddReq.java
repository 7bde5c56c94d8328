/*
 * Holds two longs, lUid and lAddExp, and an optional nested UserLevelPageInfo, and converts them
 * to and from a JCE byte stream and an Android Parcel. writeTo and readFrom pair each field with
 * the same number from 0 to 2, so the two methods must change together. writeToParcel stores
 * writeTo's bytes as one Parcel byte array, which CREATOR decodes through readFrom into a new
 * default instance.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevetExpAddReq extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public long lAddExp = 0;
    public UserLevelPageInfo tLevelPageInfo = null;
    /**
     * Shared by all instances: it is created on the first readFrom call and handed to the stream
     * again on every later read.
     */
    static UserLevelPageInfo cache_tLevelPageInfo;
    
    
    public static final Creator<UserLevetExpAddReq> CREATOR =
            new Creator<UserLevetExpAddReq>() {

        @Override
        public UserLevetExpAddReq createFromParcel(Parcel in) {
            return readUserLevetExpAddReq(in);
        }

        @Override
        public UserLevetExpAddReq[] newArray(int size) {
            return newUserLevetExpAddReqArray(size);
        }
        
        public UserLevetExpAddReq readUserLevetExpAddReq(Parcel in)
        {
            byte[] s = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(s);
            // readFrom passes the current field values into its stream calls, so starting from a
            // default instance fixes those values at 0 for both longs.
            UserLevetExpAddReq result = new UserLevetExpAddReq();
            result.readFrom(_is);
            return result;
        }
        
        public UserLevetExpAddReq[] newUserLevetExpAddReqArray(int size)
        {
            return new UserLevetExpAddReq[size];
        }
    };
    
    
    /**
     * Each setter gets the field's own initial value, which leaves lUid 0, lAddExp 0 and
     * tLevelPageInfo null.
     */
    public UserLevetExpAddReq()
    {
        setLUid(lUid);
        setLAddExp(lAddExp);
        setTLevelPageInfo(tLevelPageInfo);
    }
    
    public UserLevetExpAddReq(long lUid, long lAddExp, UserLevelPageInfo tLevelPageInfo)
    {
        setLUid(lUid);
        setLAddExp(lAddExp);
        setTLevelPageInfo(tLevelPageInfo);
    }
    
    
    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLAddExp() {
        return lAddExp;
    }

    public void setLAddExp(long lAddExp) {
        this.lAddExp = lAddExp;
    }

    public UserLevelPageInfo getTLevelPageInfo() {
        return tLevelPageInfo;
    }

    public void setTLevelPageInfo(UserLevelPageInfo tLevelPageInfo) {
        this.tLevelPageInfo = tLevelPageInfo;
    }
    
    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass equality rather than instanceof, so a subclass instance never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        UserLevetExpAddReq that = (UserLevetExpAddReq) o;

        return 
            JceUtil.a(lUid, that.lUid) &&
            JceUtil.a(lAddExp, that.lAddExp) &&
            JceUtil.a(tLevelPageInfo, that.tLevelPageInfo);
    }

    @Override
    public int hashCode() {
        // The per-field ints are combined in field order, so the fields listed here must stay the
        // same as those compared in equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(lUid),
            JceUtil.a(lAddExp),
            JceUtil.a(tLevelPageInfo)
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
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        return o;
    }
    public int describeContents()
    {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(lAddExp, 1);
        // Example: for a default instance the stream is called only with numbers 0 and 1, because
        // tLevelPageInfo is null.
        if (null != this.tLevelPageInfo)
        {
            _os.a(tLevelPageInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(lUid, 0, false));
        setLAddExp(_is.a(lAddExp, 1, false));
        if (null == cache_tLevelPageInfo) {
            cache_tLevelPageInfo = new UserLevelPageInfo();
        }
        // The value returned for number 2 is cast and replaces tLevelPageInfo.
        setTLevelPageInfo((UserLevelPageInfo) _is.b(cache_tLevelPageInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(lAddExp, "lAddExp");
        _ds.a(tLevelPageInfo, "tLevelPageInfo");
    }
    
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is unused; the Parcel receives only the encoded bytes.
        out.writeByteArray(_os.b());
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevetExpAddReq" ;
    }
    public String className() {
        return "Nimo.UserLevetExpAddReq" ;
    }

}
