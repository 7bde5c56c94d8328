/*
 * A request that carries a shared BaseParam and one photo URL string, encoded as a JceStruct.
 * writeTo emits baseParam under number 0 and photoUrl under number 1, each only when non-null.
 * readFrom reads them back under the same numbers, using a static BaseParam instance created on
 * the first read. Parcel support wraps that same encoded byte array, and CREATOR rebuilds an
 * object through the no-argument constructor and readFrom.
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

public class TopBackGroundWallPhotoReq extends JceStruct implements
        Parcelable, Cloneable
{
    /**
     * Returns the super.clone() result, or null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            //cast not happen
        }
        return o;
    }
    
    /**
     * baseParam starts null; photoUrl already holds "" from its initializer, so the second call
     * stores that default again.
     */
    public TopBackGroundWallPhotoReq()
    {
        setBaseParam(null);
        setPhotoUrl(photoUrl);
    }
    
    public TopBackGroundWallPhotoReq(BaseParam baseParam, String photoUrl)
    {
        setBaseParam(baseParam);
        setPhotoUrl(photoUrl);
    }
    
    // 通用参数
    public BaseParam baseParam = null;
    public BaseParam getBaseParam()
    {
        return baseParam;
    }
    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }
    
    // 图片链接地址
    public String photoUrl = "";
    public String getPhotoUrl()
    {
        return photoUrl;
    }
    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }
    
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class comparison, so instances of a subclass never compare equal to this type.
        if (getClass() != o.getClass())
            return false;
        
        TopBackGroundWallPhotoReq other = (TopBackGroundWallPhotoReq) o;
        return (JceUtil.a(baseParam, other.baseParam))
                && (JceUtil.a(photoUrl, other.photoUrl));
    }
    
    public int hashCode()
    {
        // Covers the same two fields as equals, in the same order, combined with Arrays.hashCode.
        int[] array = new int[] { JceUtil.a(baseParam), JceUtil.a(photoUrl) };
        return Arrays.hashCode(array);
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null baseParam is not written. For example, an object from the no-argument constructor
        // encodes only photoUrl, under number 1.
        if (null != baseParam)
        {
            _os.a(baseParam, 0);
        }
        
        if (null != photoUrl)
        {
            _os.c(photoUrl, 1);
        }
    }
    
    /**
     * Static, so one instance is shared by every TopBackGroundWallPhotoReq. It is created lazily
     * on the first readFrom and then handed to the stream on each read.
     */
    static BaseParam cache_baseParam;
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The null check means the BaseParam is built once and reused by every later read.
        if (cache_baseParam == null)
        {
            cache_baseParam = new BaseParam();
        }
        // Number 0 must match writeTo. The stream's result, cast to BaseParam, replaces whatever
        // baseParam this object held.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setPhotoUrl(_is.a(1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(photoUrl, "photoUrl");
    }
    
    public String className()
    {
        return "NimoBuss.TopBackGroundWallPhotoReq";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TopBackGroundWallPhotoReq";
    }
    
    public static final Parcelable.Creator<TopBackGroundWallPhotoReq> CREATOR = new Parcelable.Creator()
            {
        @Override
        public TopBackGroundWallPhotoReq createFromParcel(Parcel _in)
        {
            // Rebuilds the object from the one byte array that writeToParcel wrote: a new instance
            // from the no-argument constructor is filled by readFrom.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            TopBackGroundWallPhotoReq _o = new TopBackGroundWallPhotoReq();
            _o.readFrom(_is);
            return _o;
        }
        
        @Override
        public TopBackGroundWallPhotoReq[] newArray(int size)
        {
            return new TopBackGroundWallPhotoReq[size];
        }
            };
            
    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        // Encodes through writeTo, so only the non-null fields reach the parcel, as one byte
        // array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] b = os.b();
        _out.writeByteArray(b);
    }
    
    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
