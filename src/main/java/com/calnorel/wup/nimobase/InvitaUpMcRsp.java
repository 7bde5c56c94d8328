/*
 * Holds the reply to an up-mic invitation: a result code, an error message, the applicant's uid, a
 * stream key, and a blacklist interception type with its end time. writeToParcel turns the struct
 * into one byte array through writeTo, and CREATOR rebuilds a fresh instance from that array with
 * readFrom. The six fields use tags 0 to 5 in declaration order, and that same order is kept in
 * the constructor, equals, hashCode and display.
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

public class InvitaUpMcRsp extends JceStruct  implements Parcelable, Cloneable{

    /**
     * Restores an instance from the one byte array that writeToParcel stores. Before readFrom
     * runs, every field holds its declared default: 0, or an empty string for sErrMsg.
     */
    private static InvitaUpMcRsp readFromParcel(Parcel parcel)
    {
        byte[] byData = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.a(byData);
        InvitaUpMcRsp invitaUpMcRsp = new InvitaUpMcRsp();
        invitaUpMcRsp.readFrom(jceInputStream);
        return invitaUpMcRsp;
    }

    /**
     * The flags argument is ignored; serialization is entirely delegated to writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android looks up this static field by name. The two overridden methods only forward to the
     * typed helpers.
     */
    public static final Parcelable.Creator<InvitaUpMcRsp> CREATOR = new Parcelable.Creator() {
        public InvitaUpMcRsp readFromParcel(Parcel parcel)
        {
            return InvitaUpMcRsp.readFromParcel(parcel);
        }

        public InvitaUpMcRsp[] createArray(int i)
        {
            return new InvitaUpMcRsp[i];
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
        return 0;
    }

    /**
     * Field initializers run before this body, so each setter simply stores the declared default
     * back into its field.
     */
    public InvitaUpMcRsp()
    {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setLUId(lUId);
        setSStreamKey(sStreamKey);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);

    }

    /**
     * Arguments follow tag order 0 to 5. A null sErrMsg is stored as given, which causes writeTo
     * to skip tag 1.
     */
    public InvitaUpMcRsp(int iRet, String sErrMsg, long lUId, long sStreamKey, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime)
    {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
        setLUId(lUId);
        setSStreamKey(sStreamKey);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public long getLUId()
    {
        return lUId;
    }

    public void setLUId(long lUId)
    {
        this.lUId = lUId;
    }

    public long getSStreamKey()
    {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getIBlacklistInterceptType()
    {
        return iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType)
    {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime()
    {
        return iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime)
    {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    /**
     * Requires the exact same runtime class, then checks the six fields in tag order and returns
     * false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj){
            return true;
        }else if(obj == null || getClass() != obj.getClass()){
            return false;
        }else{
            InvitaUpMcRsp invitaUpMcRsp = (InvitaUpMcRsp)obj;
            return JceUtil.a(iRet, invitaUpMcRsp.iRet)
                    && JceUtil.a(sErrMsg, invitaUpMcRsp.sErrMsg)
                    && JceUtil.a(lUId, invitaUpMcRsp.lUId)
                    && JceUtil.a(sStreamKey, invitaUpMcRsp.sStreamKey)
                    && JceUtil.a(iBlacklistInterceptType, invitaUpMcRsp.iBlacklistInterceptType)
                    && JceUtil.a(iBlacklistInterceptFinishTime, invitaUpMcRsp.iBlacklistInterceptFinishTime);
        }
    }

    /**
     * Uses the same six fields as equals, so equal replies produce equal hashes. Arrays.hashCode
     * combines them as 31 * h + e starting from 1, which gives 31 + a for a single value a.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iRet),
                JceUtil.a(sErrMsg),
                JceUtil.a(lUId),
                JceUtil.a(sStreamKey),
                JceUtil.a(iBlacklistInterceptType),
                JceUtil.a(iBlacklistInterceptFinishTime)
        });
    }

    /**
     * The clone is shallow, and its sErrMsg refers to the same immutable String as the original.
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
     * sErrMsg is the only field that can be left out: when it is null, tag 1 is skipped. Every
     * other field is always written. For example, a reply with sErrMsg set to null writes tags 0,
     * 2, 3, 4 and 5.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.a(iRet, 0);
        if(sErrMsg != null){
            jceOutputStream.c(sErrMsg, 1);
        }
        jceOutputStream.a(lUId, 2);
        jceOutputStream.a(sStreamKey, 3);
        jceOutputStream.a(iBlacklistInterceptType, 4);
        jceOutputStream.a(iBlacklistInterceptFinishTime, 5);
    }

    /**
     * Reads the tags in the same order as writeTo. Numeric reads pass the current field value with
     * the tag, while the string read at tag 1 passes only the tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        setIRet(jceInputStream.a(iRet, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        setLUId(jceInputStream.a(lUId, 2, false));
        setSStreamKey(jceInputStream.a(sStreamKey, 3, false));
        setIBlacklistInterceptType(jceInputStream.a(iBlacklistInterceptType, 4, false));
        setIBlacklistInterceptFinishTime(jceInputStream.a(iBlacklistInterceptFinishTime, 5, false));
    }

    /**
     * Writes all six fields, labelled with their Java field names, into the supplied builder.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(iRet, "iRet");
        jceDisplayer.a(sErrMsg, "sErrMsg");
        jceDisplayer.a(lUId, "lUId");
        jceDisplayer.a(sStreamKey, "sStreamKey");
        jceDisplayer.a(iBlacklistInterceptType, "iBlacklistInterceptType");
        jceDisplayer.a(iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
    }

    /**
     * Returns the Nimo-namespaced struct name, which is separate from the Java path that
     * fullClassName returns.
     */
    public String className()
    {
        return "Nimo.InvitaUpMcRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.InvitaUpMcRsp";
    }

    /**
     * Tag 0, which is written first and read first.
     */
    public int iRet = 0;

    /**
     * Defaults to empty text, so tag 1 is written unless a caller explicitly sets it to null.
     */
    public String sErrMsg = "";

    public long lUId = 0L;// 申请者UID

    /**
     * Tag 3. Although the name begins with s, the value is a long and goes through the numeric
     * write and read path.
     */
    public long sStreamKey = 0;

    public int iBlacklistInterceptType = 0;// 黑名单拦截类型

    /**
     * Tag 5. It is stored as a plain int and no conversion is applied on the way in or out.
     */
    public int iBlacklistInterceptFinishTime = 0;// 黑名单截止时间
}
