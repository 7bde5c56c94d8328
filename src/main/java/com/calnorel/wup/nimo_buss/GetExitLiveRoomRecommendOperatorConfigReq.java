/*
 * Carries a BaseParam and a room id through Jce streams and Android Parcels, with baseParam under
 * tag 0 and roomId under tag 1. writeToParcel stores the writeTo output as one parcel byte array.
 * CREATOR reverses this by feeding the array to readFrom on a default instance. readFrom uses a
 * static BaseParam held by the class and shared by every instance.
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

/**
 * 获取退出直播间推荐位配置
 */
public class GetExitLiveRoomRecommendOperatorConfigReq extends JceStruct
        implements Parcelable, Cloneable
{

    /**
     * baseParam starts null and roomId starts at 0. When CREATOR builds an instance, readFrom
     * passes this 0 along with tag 1.
     */
    public GetExitLiveRoomRecommendOperatorConfigReq()
    {
        baseParam = null;
        setBaseParam(baseParam);
        roomId = 0L;
        setRoomId(roomId);
    }

    /**
     * Fields are reset and then set from the arguments. A null baseParam is kept and is later left
     * out by writeTo.
     */
    public GetExitLiveRoomRecommendOperatorConfigReq(BaseParam baseParam, long roomId)
    {
        this.baseParam = null;
        this.roomId = 0L;
        setBaseParam(baseParam);
        setRoomId(roomId);
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetExitLiveRoomRecommendOperatorConfigReq getexitliveroomrecommendoperatorconfigreq = (GetExitLiveRoomRecommendOperatorConfigReq)obj;
        // Only exactly this class can match. The room id is compared only if baseParam matched.
        return JceUtil.a(baseParam, getexitliveroomrecommendoperatorconfigreq.baseParam) && JceUtil.a(roomId, getexitliveroomrecommendoperatorconfigreq.roomId);
    }

    public int hashCode()
    {
        int hashes[] = new int[2];
        hashes[0] = JceUtil.a(baseParam);
        hashes[1] = JceUtil.a(roomId);
        // The two values fold as 31*(31+h0)+h1. For example, h0=0 and h1=7 gives 961+7 = 968.
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(baseParam != null)
            jceoutputstream.a(baseParam, 0);
        // roomId is a primitive, so it is written under tag 1 on every call, even when it is 0.
        // baseParam is written only when non-null.
        jceoutputstream.a(roomId, 1);
    }

    /**
     * This static object is shared across instances and readFrom calls. It is created the first
     * time any instance reads.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam)jceinputstream.b(cache_baseParam, 0, false));
        // The current roomId goes in with tag 1, and the returned long becomes the new roomId.
        setRoomId(jceinputstream.a(roomId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(baseParam, "baseParam");
        jcedisplayer.a(roomId, "roomId");
    }

    public static final Parcelable.Creator<GetExitLiveRoomRecommendOperatorConfigReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // The default instance made here is filled entirely by readFrom from the parcel's byte
        // array.
        public GetExitLiveRoomRecommendOperatorConfigReq readFromParcel(Parcel parcel)
        {
            JceInputStream jceinputstream = new JceInputStream();
            byte bytes[] = parcel.createByteArray();
            jceinputstream.a(bytes);
            GetExitLiveRoomRecommendOperatorConfigReq getexitliveroomrecommendoperatorconfigreq = new GetExitLiveRoomRecommendOperatorConfigReq();
            getexitliveroomrecommendoperatorconfigreq.readFrom(jceinputstream);
            return getexitliveroomrecommendoperatorconfigreq;
        }

        public GetExitLiveRoomRecommendOperatorConfigReq[] createArray(int i)
        {
            return new GetExitLiveRoomRecommendOperatorConfigReq[i];
        }

    };

    /**
     * The object goes into the parcel as a single byte array, matching the createByteArray read in
     * readFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.b();
        parcel.writeByteArray(bytes);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the dotted NimoBuss name. fullClassName returns the Java package path instead.
     */
    public String className()
    {
        return "NimoBuss.GetExitLiveRoomRecommendOperatorConfigReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetExitLiveRoomRecommendOperatorConfigReq";
    }

    public BaseParam baseParam;
    public long roomId;
}
