/*
 * Holds a reply with a result code, an error message, a user id, text content, an anchor id and an
 * int limit time, and converts it to and from the JCE tagged encoding and Android parcels. writeTo
 * emits the six fields under tags 0 to 5 and readFrom reads those tags in the same ascending
 * order, so adding or renumbering a field means editing both methods. writeToParcel reuses writeTo
 * and stores the result as one byte array, and CREATOR reverses this into a default-built
 * instance. No nested structs appear here, so unlike the request no static caches are kept.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendPayChatRsp extends JceStruct implements Parcelable, Cloneable
{

    public String className()
    {
        return "Nimo.SendPayChatRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.paychat.SendPayChatRsp";
    }

    /**
     * Every number starts at zero and both strings at empty, which is also the state a parcel
     * decode starts from.
     */
    public SendPayChatRsp()
    {
        iCode = 0;
        sErrMsg = "";
        lUid = 0L;
        sContent = "";
        lAnchorId = 0L;
        iLimitTime = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLUid(lUid);
        setSContent(sContent);
        setLAnchorId(lAnchorId);
        setILimitTime(iLimitTime);
    }

    /**
     * After resetting, each argument is stored unchanged through its setter; a null errMsg or
     * content stays null and later drops its tag in writeTo.
     */
    public SendPayChatRsp(int code, String errMsg, long uid, String content, long anchorId, int limitTime)
    {
        iCode = 0;
        sErrMsg = "";
        lUid = 0L;
        sContent = "";
        lAnchorId = 0L;
        iLimitTime = 0;
        setICode(code);
        setSErrMsg(errMsg);
        setLUid(uid);
        setSContent(content);
        setLAnchorId(anchorId);
        setILimitTime(limitTime);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String errMsg)
    {
        sErrMsg = errMsg;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long uid)
    {
        lUid = uid;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String content)
    {
        sContent = content;
    }

    public long getLAnchorId()
    {
        return lAnchorId;
    }

    public void setLAnchorId(long anchorId)
    {
        lAnchorId = anchorId;
    }

    public int getILimitTime()
    {
        return iLimitTime;
    }

    public void setILimitTime(int limitTime)
    {
        iLimitTime = limitTime;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // The getClass test rejects null and any other class, subclasses included.
        if(other == null || getClass() != other.getClass())
            return false;
        SendPayChatRsp sendpaychatrsp = (SendPayChatRsp)other;
        // The six JceUtil checks run in field order and must all return true.
        return JceUtil.a(iCode, sendpaychatrsp.iCode) && JceUtil.a(sErrMsg, sendpaychatrsp.sErrMsg) && JceUtil.a(lUid, sendpaychatrsp.lUid) && JceUtil.a(sContent, sendpaychatrsp.sContent) && JceUtil.a(lAnchorId, sendpaychatrsp.lAnchorId) && JceUtil.a(iLimitTime, sendpaychatrsp.iLimitTime);
    }

    public int hashCode()
    {
        // Uses the same field order as equals, combined by Arrays.hashCode.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(lUid), JceUtil.a(sContent), JceUtil.a(lAnchorId), JceUtil.a(iLimitTime)
        });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    /**
     * Only the two strings are conditional: with both null, the output holds tags 0, 2, 4 and 5
     * and nothing under 1 or 3.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iCode, 0);
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 1);
        jceoutputstream.a(lUid, 2);
        if(sContent != null)
            jceoutputstream.c(sContent, 3);
        jceoutputstream.a(lAnchorId, 4);
        jceoutputstream.a(iLimitTime, 5);
    }

    /**
     * Numeric reads pass the field's current value along with the tag, while the string reads pass
     * only the tag.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        setSErrMsg(jceinputstream.a(1, false));
        setLUid(jceinputstream.a(lUid, 2, false));
        setSContent(jceinputstream.a(3, false));
        setLAnchorId(jceinputstream.a(lAnchorId, 4, false));
        setILimitTime(jceinputstream.a(iLimitTime, 5, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists the fields by name in tag order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(sErrMsg, "sErrMsg");
        jcedisplayer.a(lUid, "lUid");
        jcedisplayer.a(sContent, "sContent");
        jcedisplayer.a(lAnchorId, "lAnchorId");
        jcedisplayer.a(iLimitTime, "iLimitTime");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and stores the bytes as one parcel entry.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public static final Parcelable.Creator<SendPayChatRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public SendPayChatRsp decodeFromParcel(Parcel parcel)
        {
            // Reads back the single byte array from writeToParcel and lets readFrom fill a default
            // instance.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            SendPayChatRsp sendpaychatrsp = new SendPayChatRsp();
            sendpaychatrsp.readFrom(jceinputstream);
            return sendpaychatrsp;
        }

        public Object[] newArray(int i)
        {
            return newTypedArray(i);
        }

        public SendPayChatRsp[] newTypedArray(int i)
        {
            return new SendPayChatRsp[i];
        }

    }
;
    public int iCode;
    public String sErrMsg;
    public long lUid;
    public String sContent;
    public long lAnchorId;
    /**
     * Sent under tag 5, the last tag, and written on every call.
     */
    public int iLimitTime;
}
