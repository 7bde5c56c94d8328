/*
 * Describes an anchor by uid, language, room type, country, room id, system code and device model,
 * as a JCE struct that also travels in Android parcels. The seven fields take stream indices 0 to
 * 6 in declaration order, and writeTo, readFrom, equals, hashCode and display each walk them in
 * that same order. writeToParcel stores a byte array from writeTo's stream, and CREATOR reverses
 * this through readFrom on a new instance. writeTo hands the three long fields to the stream on
 * every write but skips any of the four strings that is null.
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

/**
 * 
 * @className
 * AnchorInfo
 *
 */
public class AnchorInfo
        extends JceStruct
        implements Parcelable, Cloneable
{

    public long lUid = 0L;

    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    /**
     * Defaults to empty, like the other three strings, so writeTo skips none of them for a default
     * instance.
     */
    public String sLang = "";

    public String getSLang()
    {
        return this.sLang;
    }

    public void setSLang(String sLang)
    {
        this.sLang = sLang;
    }

    public long lRoomType = 0L;

    public long getLRoomType()
    {
        return this.lRoomType;
    }

    public void setLRoomType(long lRoomType)
    {
        this.lRoomType = lRoomType;
    }

    public String sCountry = "";

    public String getSCountry()
    {
        return this.sCountry;
    }

    public void setSCountry(String sCountry)
    {
        this.sCountry = sCountry;
    }

    public long lRoomId = 0L;

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String sSystemCode = "";

    public String getSSystemCode()
    {
        return this.sSystemCode;
    }

    public void setSSystemCode(String sSystemCode)
    {
        this.sSystemCode = sSystemCode;
    }

    public String sDeviceModel = "";

    public String getSDeviceModel()
    {
        return this.sDeviceModel;
    }

    public void setSDeviceModel(String sDeviceModel)
    {
        this.sDeviceModel = sDeviceModel;
    }

    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>()
    {
        public AnchorInfo createFromParcel(Parcel p)
        {
            byte[] buffer = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(buffer);
            AnchorInfo result = new AnchorInfo();
            result.readFrom(bis);
            return result;
        }

        public AnchorInfo[] newArray(int size)
        {
            return new AnchorInfo[size];
        }

    };

    @Override
    public void writeToParcel(Parcel p, int flags)
    {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.b());
    }

    public String className()
    {
        return "Nimo.AnchorInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.AnchorInfo";
    }

    /**
     * Each setter gets the field's initializer value, so this leaves the longs at 0 and the
     * strings empty.
     */
    public AnchorInfo()
    {
        setLUid(lUid);
        setSLang(sLang);
        setLRoomType(lRoomType);
        setSCountry(sCountry);
        setLRoomId(lRoomId);
        setSSystemCode(sSystemCode);
        setSDeviceModel(sDeviceModel);
    }

    /**
     * Arguments follow stream indices 0 to 6; a null string passed here is kept and later left out
     * by writeTo.
     */
    public AnchorInfo(long lUid,String sLang,long lRoomType,String sCountry,long lRoomId,String sSystemCode,String sDeviceModel)
    {
        setLUid(lUid);
        setSLang(sLang);
        setLRoomType(lRoomType);
        setSCountry(sCountry);
        setLRoomId(lRoomId);
        setSSystemCode(sSystemCode);
        setSDeviceModel(sDeviceModel);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        AnchorInfo t = (AnchorInfo) o;
        // All seven fields must match, compared in declaration order.
        return (
            JceUtil.a(lUid, t.lUid) && 
            JceUtil.a(sLang, t.sLang) && 
            JceUtil.a(lRoomType, t.lRoomType) && 
            JceUtil.a(sCountry, t.sCountry) && 
            JceUtil.a(lRoomId, t.lRoomId) && 
            JceUtil.a(sSystemCode, t.sSystemCode) && 
            JceUtil.a(sDeviceModel, t.sDeviceModel)
        );
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
                   {
                       JceUtil.a(lUid),
                       JceUtil.a(sLang),
                       JceUtil.a(lRoomType),
                       JceUtil.a(sCountry),
                       JceUtil.a(lRoomId),
                       JceUtil.a(sSystemCode),
                       JceUtil.a(sDeviceModel)
                   });
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * Indices follow declaration order, and readFrom reads each field by the same index, so
     * renumbering a field here alone would put its value into a different field on read.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(lUid, 0);
        if (null != sLang)
        {
            _os.c(sLang, 1);
        }
        _os.a(lRoomType, 2);
        if (null != sCountry)
        {
            _os.c(sCountry, 3);
        }
        _os.a(lRoomId, 4);
        if (null != sSystemCode)
        {
            _os.c(sSystemCode, 5);
        }
        if (null != sDeviceModel)
        {
            _os.c(sDeviceModel, 6);
        }
    }

    /**
     * String fields are read by index alone, while each long also passes its current value, which
     * is 0 for a fresh instance built by CREATOR.
     */
    public void readFrom(JceInputStream _is)
    {
        setLUid(_is.a(lUid, 0, false));
        setSLang(_is.a(1, false));
        setLRoomType(_is.a(lRoomType, 2, false));
        setSCountry(_is.a(3, false));
        setLRoomId(_is.a(lRoomId, 4, false));
        setSSystemCode(_is.a(5, false));
        setSDeviceModel(_is.a(6, false));
    }

    /**
     * Uses the same order as writeTo and labels each value with its field name.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sLang, "sLang");
        _ds.a(lRoomType, "lRoomType");
        _ds.a(sCountry, "sCountry");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sSystemCode, "sSystemCode");
        _ds.a(sDeviceModel, "sDeviceModel");
    }
}
