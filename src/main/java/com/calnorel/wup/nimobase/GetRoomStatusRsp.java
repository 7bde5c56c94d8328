/*
 * Holds one room status reply: room and owner ids, status and cdn numbers, push, forward and
 * stream-name values, a token, and the video width, height, frame rate and bitrate. To cross an
 * Android Parcel, writeToParcel serializes the struct through writeTo into a single byte array.
 * CREATOR reverses this by loading that array into a JceInputStream and calling readFrom on a
 * fresh instance. writeTo and readFrom pair each of the fourteen fields with the same integer from
 * 0 to 13, so a field's number and its place in both methods must change together. equals,
 * hashCode and display each cover all fourteen fields.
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

// 请求房间状态返回数据
public class GetRoomStatusRsp extends JceStruct implements Parcelable, Cloneable{
    /**
     * Rebuilds an instance from the one byte array that writeToParcel stores, so both sides must
     * keep to that single-array layout. The new object starts with the declared field defaults,
     * and readFrom receives the current numeric values along with each tag.
     */
    private static GetRoomStatusRsp readFromParcel(Parcel parcel)
    {
        byte[] byData = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.a(byData);
        GetRoomStatusRsp roomStatusRsp = new GetRoomStatusRsp();
        roomStatusRsp.readFrom(jceInputStream);
        return roomStatusRsp;
    }

    /**
     * The flags argument i is not used; the whole struct always goes into the parcel as one byte
     * array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android locates this static CREATOR field by name to unparcel the type. createFromParcel and
     * newArray only forward to the typed helpers above them.
     */
    public static final Parcelable.Creator<GetRoomStatusRsp> CREATOR = new Parcelable.Creator() {
        public GetRoomStatusRsp readFromParcel(Parcel parcel)
        {
            return GetRoomStatusRsp.readFromParcel(parcel);
        }

        public GetRoomStatusRsp[] createArray(int i)
        {
            return new GetRoomStatusRsp[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }
    };

    @Override
    public int describeContents()
    {
        // Reports no special contents, since the parcel receives only a byte array and no file
        // descriptors.
        return 0;
    }

    /**
     * Field initializers have already run when this body executes, so each setter here is passed
     * the declared default: 0 for numbers and an empty string for text.
     */
    public GetRoomStatusRsp()
    {
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setLUid(lUid);
        setICdn(iCdn);
        setSChannelName(sChannelName);
        setSBaseUrl(sBaseUrl);
        setSStreamCode(sStreamCode);
        setSStreamKey(sStreamKey);
        setSForwardUrl(sForwardUrl);
        setSToken(sToken);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
    }

    /**
     * Parameters follow the same order as the serialization tags 0 to 13. String arguments are
     * stored as given, including null, which later makes writeTo skip that field.
     */
    public GetRoomStatusRsp(long lRoomId, int iStatus, long lUid, int iCdn, String sChannelName, String sBaseUrl, String sStreamCode, long sStreamKey,
                                String sForwardUrl, String sToken, int iWidth, int iHeight, int iFps, int iVideoBitrate)
    {
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setLUid(lUid);
        setICdn(iCdn);
        setSChannelName(sChannelName);
        setSBaseUrl(sBaseUrl);
        setSStreamCode(sStreamCode);
        setSStreamKey(sStreamKey);
        setSForwardUrl(sForwardUrl);
        setSToken(sToken);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public int getICdn()
    {
        return iCdn;
    }

    public void setICdn(int iCdn)
    {
        this.iCdn = iCdn;
    }

    public String getSChannelName()
    {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName)
    {
        this.sChannelName = sChannelName;
    }

    public String getSBaseUrl()
    {
        return sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl)
    {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSStreamCode()
    {
        return sStreamCode;
    }

    public void setSStreamCode(String sStreamCode)
    {
        this.sStreamCode = sStreamCode;
    }

    public long getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public String getSForwardUrl()
    {
        return sForwardUrl;
    }

    public void setSForwardUrl(String sForwardUrl)
    {
        this.sForwardUrl = sForwardUrl;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public int getIWidth()
    {
        return iWidth;
    }

    public void setIWidth(int iWidth)
    {
        this.iWidth = iWidth;
    }

    public int getIHeight()
    {
        return iHeight;
    }

    public void setIHeight(int iHeight)
    {
        this.iHeight = iHeight;
    }

    public int getIFps()
    {
        return iFps;
    }

    public void setIFps(int iFps)
    {
        this.iFps = iFps;
    }

    public int getIVideoBitrate()
    {
        return iVideoBitrate;
    }

    public void setIVideoBitrate(int iVideoBitrate)
    {
        this.iVideoBitrate = iVideoBitrate;
    }


    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * GetRoomStatusRsp. Otherwise it compares the fourteen fields pairwise in tag order and stops
     * at the first JceUtil check that fails.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj){
            return true;
        }else if(obj == null || getClass() != obj.getClass()){
            return false;
        }else{
            GetRoomStatusRsp getRoomStatusRsp = (GetRoomStatusRsp)obj;
            return JceUtil.a(lRoomId, getRoomStatusRsp.lRoomId)
                    && JceUtil.a(iStatus, getRoomStatusRsp.iStatus)
                    && JceUtil.a(lUid, getRoomStatusRsp.lUid)
                    && JceUtil.a(iCdn, getRoomStatusRsp.iCdn)
                    && JceUtil.a(sChannelName, getRoomStatusRsp.sChannelName)
                    && JceUtil.a(sBaseUrl, getRoomStatusRsp.sBaseUrl)
                    && JceUtil.a(sStreamCode, getRoomStatusRsp.sStreamCode)
                    && JceUtil.a(sStreamKey, getRoomStatusRsp.sStreamKey)
                    && JceUtil.a(sForwardUrl, getRoomStatusRsp.sForwardUrl)
                    && JceUtil.a(sToken, getRoomStatusRsp.sToken)
                    && JceUtil.a(iWidth, getRoomStatusRsp.iWidth)
                    && JceUtil.a(iHeight, getRoomStatusRsp.iHeight)
                    && JceUtil.a(iFps, getRoomStatusRsp.iFps)
                    && JceUtil.a(iVideoBitrate, getRoomStatusRsp.iVideoBitrate);
        }
    }

    /**
     * Builds one int per field through JceUtil, in the same order and over the same fields as
     * equals, so that objects equal by equals also get equal hashes. Arrays.hashCode folds the
     * values as 31 * h + e starting from 1. For two values a and b this gives 31 * (31 + a) + b.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lRoomId),
                JceUtil.a(iStatus),
                JceUtil.a(lUid),
                JceUtil.a(iCdn),
                JceUtil.a(sChannelName),
                JceUtil.a(sBaseUrl),
                JceUtil.a(sStreamCode),
                JceUtil.a(sStreamKey),
                JceUtil.a(sForwardUrl),
                JceUtil.a(sToken),
                JceUtil.a(iWidth),
                JceUtil.a(iHeight),
                JceUtil.a(iFps),
                JceUtil.a(iVideoBitrate)
        });
    }

    /**
     * super.clone copies the fields shallowly. The copy shares the same String references, and
     * that sharing is harmless because strings are immutable.
     */
    @Override
    public Object clone()
    {
        try{
            return super.clone();
        }catch(CloneNotSupportedException localObject){
            return null;
        }
    }

    /**
     * Numeric fields are always written, but the five string fields are written only when they are
     * not null. For example, an instance with sToken set to null writes tags 0 to 8 and 10 to 13,
     * and leaves out 9.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.a(lRoomId, 0);
        jceOutputStream.a(iStatus, 1);
        jceOutputStream.a(lUid, 2);
        jceOutputStream.a(iCdn, 3);
        if(sChannelName != null){
            jceOutputStream.c(sChannelName, 4);
        }
        if(sBaseUrl != null){
            jceOutputStream.c(sBaseUrl, 5);
        }
        if(sStreamCode != null){
            jceOutputStream.c(sStreamCode, 6);
        }
        jceOutputStream.a(sStreamKey, 7);
        if(sForwardUrl != null){
            jceOutputStream.c(sForwardUrl, 8);
        }
        if(sToken != null){
            jceOutputStream.c(sToken, 9);
        }
        jceOutputStream.a(iWidth, 10);
        jceOutputStream.a(iHeight, 11);
        jceOutputStream.a(iFps, 12);
        jceOutputStream.a(iVideoBitrate, 13);
    }

    /**
     * Reads tags in the same ascending order that writeTo uses. Each numeric read passes the
     * field's current value with its tag, while each string read passes only the tag number. A tag
     * renumbered here without the same change in writeTo would feed values into the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        setLRoomId(jceInputStream.a(lRoomId, 0, false));
        setIStatus(jceInputStream.a(iStatus, 1, false));
        setLUid(jceInputStream.a(lUid, 2, false));
        setICdn(jceInputStream.a(iCdn, 3, false));
        setSChannelName(jceInputStream.a(4, false));
        setSBaseUrl(jceInputStream.a(5, false));
        setSStreamCode(jceInputStream.a(6, false));
        setSStreamKey(jceInputStream.a(sStreamKey, 7, false));
        setSForwardUrl(jceInputStream.a(8, false));
        setSToken(jceInputStream.a(9, false));
        setIWidth(jceInputStream.a(iWidth, 10, false));
        setIHeight(jceInputStream.a(iHeight, 11, false));
        setIFps(jceInputStream.a(iFps, 12, false));
        setIVideoBitrate(jceInputStream.a(iVideoBitrate, 13, false));
    }

    /**
     * Emits every field under a label that matches the Java field name, including sStreamKey,
     * which is numeric despite its prefix.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(lRoomId, "lRoomId");
        jceDisplayer.a(iStatus, "iStatus");
        jceDisplayer.a(lUid, "lUid");
        jceDisplayer.a(iCdn, "iCdn");
        jceDisplayer.a(sChannelName, "sChannelName");
        jceDisplayer.a(sBaseUrl, "sBaseUrl");
        jceDisplayer.a(sStreamCode, "sStreamCode");
        jceDisplayer.a(sStreamKey, "sStreamKey");
        jceDisplayer.a(sForwardUrl, "sForwardUrl");
        jceDisplayer.a(sToken, "sToken");
        jceDisplayer.a(iWidth, "iWidth");
        jceDisplayer.a(iHeight, "iHeight");
        jceDisplayer.a(iFps, "iFps");
        jceDisplayer.a(iVideoBitrate, "iVideoBitrate");
    }

    /**
     * Gives the struct name in the Nimo namespace, which differs from the Java class path that
     * fullClassName returns.
     */
    public String className()
    {
        return "Nimo.GetRoomStatusRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetRoomStatusRsp";
    }

    public long lRoomId = 0L;// 房间ID

    public int iStatus = 0;// 房间状态

    public long lUid = 0L;// 房主uid

    public int iCdn = 0;// 房主cdn

    public String sChannelName = "";// 媒体ID

    public String sBaseUrl = "";//推流地址

    public String sStreamCode = "";// 流名前缀

    /**
     * Serialized as tag 7 through the same numeric path as the other long fields, so writeTo never
     * skips it.
     */
    public long sStreamKey = 0;

    public String sForwardUrl = "";// 转推推流地址

    /**
     * Tag 9. Like the other strings, it defaults to empty text rather than null, so writeTo
     * includes it unless a caller explicitly sets it to null.
     */
    public String sToken = "";

    public int iWidth = 0;// 视频宽

    public int iHeight = 0;// 视频高

    public int iFps = 0;// 视频帧率

    public int iVideoBitrate = 0;// 视频码率
}
