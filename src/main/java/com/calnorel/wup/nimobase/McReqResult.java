/*
 * Groups a requesting UserId, a room id, an isOk flag and the details of one user (uid, name,
 * image URL, sex code and country), and carries them through Android Parcels as JCE bytes.
 * writeToParcel encodes the object through writeTo into a JceOutputStream, and CREATOR decodes it
 * with readFrom on a new instance. Fields are numbered 0 to 7 in declaration order on both sides,
 * so adding or reordering a field means changing writeTo and readFrom together. equals, hashCode
 * and display all cover the same eight fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class McReqResult extends JceStruct implements Parcelable , Cloneable {
    /**
     * 用户id
     */
    public UserId sUser = null;
    
    /**
     * 频道id
     */
    public long lRoomId = 0;
    
    /**
     *能不能连麦
     */
    public boolean isOk = true;
    
    /**
     * 能连麦的用户id
     */
    public long lUId = 0;
    
    /**
     * 用户名
     */
    public String sName = "";
    
    /**
     * 用户头像
     */
    public String sImageUrl = "";
    
    /**
     * 用户性别
     */
    public int iSex = 0;
    
    /**
     * 用户国家
     */
    public String sCountry = "";

    public McReqResult() {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIsOk(isOk);
        setLUId(lUId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    /**
     * The arguments follow the declaration order, which is also the numbering 0 to 7 used by
     * writeTo and readFrom.
     */
    public McReqResult(UserId sUser, long lRoomId, boolean isOk, long lUId, String sName, String sImageUrl, int iSex, String sCountry) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIsOk(isOk);
        setLUId(lUId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    public UserId getSUser(){
        return this.sUser;
    }
    
    public void setSUser( UserId sUser ){
        this.sUser = sUser;
    }
    
    public long getLRoomId(){
        return this.lRoomId;
    }
    
    public void setLRoomId( long lRoomId ){
        this.lRoomId = lRoomId;
    }
    
    public boolean getIsOk(){
        return this.isOk;
    }
    
    public void setIsOk( boolean isOk ){
        this.isOk = isOk;
    }
    
    public long getLUId(){
        return this.lUId;
    }
    
    public void setLUId( long lUId ){
        this.lUId = lUId;
    }
    
    public String getSName(){
        return this.sName;
    }
    
    public void setSName( String sName ){
        this.sName = sName;
    }
    
    public String getSImageUrl(){
        return this.sImageUrl;
    }
    
    public void setSImageUrl( String sImageUrl ){
        this.sImageUrl = sImageUrl;
    }
    
    public int getISex(){
        return this.iSex;
    }
    
    public void setISex( int iSex ){
        this.iSex = iSex;
    }
    
    public String getSCountry(){
        return this.sCountry;
    }
    
    public void setSCountry( String sCountry ){
        this.sCountry = sCountry;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            McReqResult t = (McReqResult)o;
            // All eight pairs are checked in declaration order, and the result is false at the
            // first pair that fails the JceUtil check; only an object of exactly this class can
            // compare equal.
            return !JceUtil.a(this.sUser, t.sUser)?false:(!JceUtil.a(this.lRoomId, t.lRoomId)?false:(!JceUtil.a(this.isOk, t.isOk)?false:(!JceUtil.a(this.lUId, t.lUId)?false:(!JceUtil.a(this.sName, t.sName)?false:(!JceUtil.a(this.sImageUrl, t.sImageUrl)?false:(!JceUtil.a(this.iSex, t.iSex)?false:JceUtil.a(this.sCountry, t.sCountry)))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same eight fields, in the same order, as equals compares, so equal results
        // give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sUser), JceUtil.a(this.lRoomId), JceUtil.a(this.isOk), JceUtil.a(this.lUId), JceUtil.a(this.sName), JceUtil.a(this.sImageUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountry)});
    }

    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is swallowed here, and null is returned in its place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only the four reference fields are guarded. When one is null, its number (0, 4, 5 or 7)
        // is absent from the stream, while numbers 1, 2, 3 and 6 are passed on every call.
        if(null != this.sUser) {
            _os.a(this.sUser, 0);
        }

        _os.a(this.lRoomId, 1);
        _os.a(this.isOk, 2);
        _os.a(this.lUId, 3);
        if(null != this.sName) {
            _os.c(this.sName, 4);
        }

        if(null != this.sImageUrl) {
            _os.c(this.sImageUrl, 5);
        }

        _os.a(this.iSex, 6);
        if(null != this.sCountry) {
            _os.c(this.sCountry, 7);
        }

    }

    /**
     * Shared by every instance of this class and created on the first readFrom call, then passed
     * with number 0 on each read.
     */
    static UserId cache_sUser;
    
    public void readFrom(JceInputStream _is) {
        if( null == cache_sUser ){
            cache_sUser = new UserId();
        }
        this.setSUser((UserId)_is.b(cache_sUser, 0, false));
        // Each primitive read is given the field's current value along with its number; the
        // numbers here must match those in writeTo.
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setIsOk(_is.a(this.isOk, 2, false));
        this.setLUId(_is.a(this.lUId, 3, false));
        // The three string reads take only a number and a flag, with no current value: 4 for
        // sName, 5 for sImageUrl and 7 for sCountry.
        this.setSName(_is.a(4, false));
        this.setSImageUrl(_is.a(5, false));
        this.setISex(_is.a(this.iSex, 6, false));
        this.setSCountry(_is.a(7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.isOk, "isOk");
        _ds.a(this.lUId, "lUId");
        _ds.a(this.sName, "sName");
        _ds.a(this.sImageUrl, "sImageUrl");
        _ds.a(this.iSex, "iSex");
        _ds.a(this.sCountry, "sCountry");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The struct goes into the Parcel as a single byte array, which parseMcReqResult reads
        // back with createByteArray.
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<McReqResult> CREATOR = new Creator() {
        public McReqResult[] newMcReqResultArray(int len) {
            return new McReqResult[len];
        }

        // Builds an instance with the no-argument constructor, so isOk starts true, and then lets
        // readFrom overwrite the fields from the decoded bytes.
        public McReqResult parseMcReqResult(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(data);
            McReqResult ret = new McReqResult();
            ret.readFrom(_is);
            return ret;
        }

        public McReqResult createFromParcel(Parcel parcel) {
            return this.parseMcReqResult(parcel);
        }

        public Object[] newArray(int len) {
            return this.newMcReqResultArray(len);
        }
    };

    public String className() {
        // Returns the name in the Nimo namespace; fullClassName below returns the Java class path.
        return "Nimo.McReqResult";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.McReqResult";
    }
}
