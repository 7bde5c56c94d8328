/*
 * Carries a result code, an error message, a list of FallGiftConfigInfo entries, one
 * FallGiftUserRestInfo and two int limits, and moves them between Jce streams and Android parcels.
 * writeTo sends the six fields under indexes 0 to 5, in declaration order, and skips sErrMsg,
 * vConfigInfo and tUserRestInfo when they are null. readFrom reads the same indexes back through
 * the setters. Two static cache objects, built lazily inside readFrom, are shared by every
 * instance. Parceling wraps the writeTo bytes in one byte array, and CREATOR rebuilds a default
 * instance and calls readFrom on it.
 */
package com.calnorel.wup.fallgiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFallGiftStartInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iCode = 0;

    public String sErrMsg = "";

    /**
     * Null by default; writeTo calls the stream for index 2 only when the list is non-null, so a
     * null list and an empty list take different paths.
     */
    public ArrayList<FallGiftConfigInfo> vConfigInfo = null;

    public FallGiftUserRestInfo tUserRestInfo = null;

    public int iRoomReceiveLimitNum = 0;

    public int iTotalReceiveLimitNum = 0;

    public GetFallGiftStartInfoRsp()
    {
        // setICode gets the literal 0 while the other setters get each field's own initial value,
        // which leaves sErrMsg empty, the list and rest info null, and both limits 0.
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setVConfigInfo(vConfigInfo);
        setTUserRestInfo(tUserRestInfo);
        setIRoomReceiveLimitNum(iRoomReceiveLimitNum);
        setITotalReceiveLimitNum(iTotalReceiveLimitNum);
    }

    public GetFallGiftStartInfoRsp(int iCode, String sErrMsg, ArrayList<FallGiftConfigInfo> vConfigInfo,
        FallGiftUserRestInfo tUserRestInfo, int iRoomReceiveLimitNum, int iTotalReceiveLimitNum)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVConfigInfo(vConfigInfo);
        setTUserRestInfo(tUserRestInfo);
        setIRoomReceiveLimitNum(iRoomReceiveLimitNum);
        setITotalReceiveLimitNum(iTotalReceiveLimitNum);
    }

    public int getICode()
    {
        return this.iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<FallGiftConfigInfo> getVConfigInfo()
    {
        return this.vConfigInfo;
    }

    public void setVConfigInfo(ArrayList<FallGiftConfigInfo> vConfigInfo)
    {
        this.vConfigInfo = vConfigInfo;
    }

    public FallGiftUserRestInfo getTUserRestInfo()
    {
        return this.tUserRestInfo;
    }

    public void setTUserRestInfo(FallGiftUserRestInfo tUserRestInfo)
    {
        this.tUserRestInfo = tUserRestInfo;
    }

    public int getIRoomReceiveLimitNum()
    {
        return this.iRoomReceiveLimitNum;
    }

    public void setIRoomReceiveLimitNum(int iRoomReceiveLimitNum)
    {
        this.iRoomReceiveLimitNum = iRoomReceiveLimitNum;
    }

    public int getITotalReceiveLimitNum()
    {
        return this.iTotalReceiveLimitNum;
    }

    public void setITotalReceiveLimitNum(int iTotalReceiveLimitNum)
    {
        this.iTotalReceiveLimitNum = iTotalReceiveLimitNum;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because getClass must match exactly, a subclass instance is never equal to this class,
        // even with the same field values.
        if (o == null || this.getClass() != o.getClass())
        {
            return false;
        }
        GetFallGiftStartInfoRsp t = (GetFallGiftStartInfoRsp) o;
        // Each of the six fields goes through JceUtil.a together with the other object's field,
        // and && stops at the first false result.
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg)
            && JceUtil.a(this.vConfigInfo, t.vConfigInfo) && JceUtil.a(this.tUserRestInfo, t.tUserRestInfo)
            && JceUtil.a(this.iRoomReceiveLimitNum, t.iRoomReceiveLimitNum)
            && JceUtil.a(this.iTotalReceiveLimitNum, t.iTotalReceiveLimitNum));
    }

    public int hashCode()
    {
        // The six per-field values go to Arrays.hashCode in declaration order, so the hash covers
        // the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.vConfigInfo),
            JceUtil.a(this.tUserRestInfo), JceUtil.a(this.iRoomReceiveLimitNum), JceUtil.a(this.iTotalReceiveLimitNum)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException from super.clone is caught and ignored, and clone then
            // returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // iCode and both limits are always passed to the stream; null checks guard only the three
        // reference fields.
        _os.a(this.iCode, 0);
        if (this.sErrMsg != null)
        {
            _os.c(this.sErrMsg, 1);
        }
        if (this.vConfigInfo != null)
        {
            _os.a(this.vConfigInfo, 2);
        }
        if (this.tUserRestInfo != null)
        {
            _os.a(this.tUserRestInfo, 3);
        }
        _os.a(this.iRoomReceiveLimitNum, 4);
        _os.a(this.iTotalReceiveLimitNum, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        setICode(_is.a(this.iCode, 0, false));
        // sErrMsg is read by index alone, with no current value passed in, unlike the int fields
        // at indexes 0, 4 and 5.
        setSErrMsg(_is.a(1, false));
        // The first readFrom of any instance seeds the static list with one default
        // FallGiftConfigInfo. That same list object is then passed for index 2 on every later
        // call, from any instance.
        if (cache_vConfigInfo == null)
        {
            cache_vConfigInfo = new ArrayList<>();
            FallGiftConfigInfo _vConfigInfo = new FallGiftConfigInfo();
            cache_vConfigInfo.add(_vConfigInfo);
        }
        setVConfigInfo((ArrayList<FallGiftConfigInfo>) _is.a(cache_vConfigInfo, 2, false));
        // The same lazy, static pattern holds one FallGiftUserRestInfo that is passed for index 3
        // on each read.
        if(null == cache_tUserRestInfo)
        {
            cache_tUserRestInfo = new FallGiftUserRestInfo();
        }
        setTUserRestInfo((FallGiftUserRestInfo) _is.b(cache_tUserRestInfo, 3, false));
        // Both limits pass their current values with indexes 4 and 5; on a fresh instance from
        // CREATOR these values are 0.
        setIRoomReceiveLimitNum(_is.a(this.iRoomReceiveLimitNum, 4, false));
        setITotalReceiveLimitNum(_is.a(this.iTotalReceiveLimitNum, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.vConfigInfo, "vConfigInfo");
        _ds.a(this.tUserRestInfo, "tUserRestInfo");
        _ds.a(this.iRoomReceiveLimitNum, "iRoomReceiveLimitNum");
        _ds.a(this.iTotalReceiveLimitNum, "iTotalReceiveLimitNum");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The parcel carries only the stream bytes, so any change to the indexes in writeTo or
        // readFrom changes the parcel form as well.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    static ArrayList<FallGiftConfigInfo>  cache_vConfigInfo;
    static FallGiftUserRestInfo cache_tUserRestInfo;
    public static final Creator<GetFallGiftStartInfoRsp> CREATOR = new Creator() {
        public GetFallGiftStartInfoRsp createFromParcel(Parcel source) {
            return readParcel(source);
        }

        public GetFallGiftStartInfoRsp[] newArray(int size) {
                return createArray(size);
           }

        public GetFallGiftStartInfoRsp readParcel(Parcel source)
        {
            // The array read back here is the one stored by writeByteArray in writeToParcel.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            // A new default instance receives the decoded values through readFrom.
            GetFallGiftStartInfoRsp my = new GetFallGiftStartInfoRsp();
            my.readFrom(jis);
            return my;
        }
        public GetFallGiftStartInfoRsp[] createArray(int size)
        {
            return new GetFallGiftStartInfoRsp[size];
        }
    };

    public String fullClassName()
    {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp";
    }

    public String className()
    {
        // Returns a short dotted name, distinct from the package path that fullClassName returns.
        return "Nimo.GetFallGiftStartInfoRsp";
    }
}
