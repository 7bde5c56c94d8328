/*
 * Holds one request with a UserId, an anchor id, text content, an int type and an optional list of
 * UidNickName entries, and moves it between the JCE tagged encoding and Android parcels. writeTo
 * hands the fields to a JceOutputStream under tags 0 to 4, and readFrom reads the same tags in the
 * same order, so the two must always change together. Parcelling reuses that encoding:
 * writeToParcel stores the encoded bytes as one byte array and CREATOR decodes them into a new
 * instance. Two static cache fields are shared by every instance and are filled on the first
 * readFrom.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class SendPayChatReq extends JceStruct implements Parcelable, Cloneable
{

    public String className()
    {
        return "Nimo.SendPayChatReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.paychat.SendPayChatReq";
    }

    /**
     * Starts from null objects, empty content and zero numbers; CREATOR builds this state before
     * readFrom overwrites it.
     */
    public SendPayChatReq()
    {
        tUser = null;
        lAnchorId = 0L;
        sContent = "";
        iType = 0;
        vAtSomeone = null;
        setTUser(tUser);
        setLAnchorId(lAnchorId);
        setSContent(sContent);
        setIType(iType);
        setVAtSomeone(vAtSomeone);
    }

    /**
     * Fields are reset to defaults and then each argument is stored through its plain setter
     * exactly as given, so null arguments stay null and the list is kept by reference.
     */
    public SendPayChatReq(UserId tuser, long anchorId, String content, int type, ArrayList<UidNickName> atSomeone)
    {
        tUser = null;
        lAnchorId = 0L;
        sContent = "";
        iType = 0;
        vAtSomeone = null;
        setTUser(tuser);
        setLAnchorId(anchorId);
        setSContent(content);
        setIType(type);
        setVAtSomeone(atSomeone);
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId tuser)
    {
        tUser = tuser;
    }

    public long getLAnchorId()
    {
        return lAnchorId;
    }

    public void setLAnchorId(long anchorId)
    {
        lAnchorId = anchorId;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String content)
    {
        sContent = content;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int type)
    {
        iType = type;
    }

    public ArrayList<UidNickName> getVAtSomeone()
    {
        return vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> atSomeone)
    {
        vAtSomeone = atSomeone;
    }

    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // SendPayChatReq, even when every field matches.
        if(other == null || getClass() != other.getClass())
            return false;
        SendPayChatReq sendpaychatreq = (SendPayChatReq)other;
        // All five JceUtil calls must return true, and evaluation stops at the first false.
        return JceUtil.a(tUser, sendpaychatreq.tUser) && JceUtil.a(lAnchorId, sendpaychatreq.lAnchorId) && JceUtil.a(sContent, sendpaychatreq.sContent) && JceUtil.a(iType, sendpaychatreq.iType) && JceUtil.a(vAtSomeone, sendpaychatreq.vAtSomeone);
    }

    public int hashCode()
    {
        // The per-field JceUtil results are combined in field order by Arrays.hashCode, so
        // reordering this array changes every hash.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(lAnchorId), JceUtil.a(sContent), JceUtil.a(iType), JceUtil.a(vAtSomeone)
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
     * Null object fields are skipped, so their tags are absent, while lAnchorId and iType are
     * written on every call; a request with null tUser, sContent and vAtSomeone emits only tags 1
     * and 3.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
        jceoutputstream.a(lAnchorId, 1);
        if(sContent != null)
            jceoutputstream.c(sContent, 2);
        jceoutputstream.a(iType, 3);
        if(vAtSomeone != null)
            jceoutputstream.a(vAtSomeone, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tUser is created on the first decode and then passed to the stream for tag 0 on
        // every later read by any instance; what the read returns is what gets stored in tUser.
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
        // Each numeric read passes the field's current value along with its tag.
        setLAnchorId(jceinputstream.a(lAnchorId, 1, false));
        setSContent(jceinputstream.a(2, false));
        setIType(jceinputstream.a(iType, 3, false));
        // The list cache is built only once, holding a single UidNickName, and is reused as the
        // argument for every later tag 4 read.
        if(cache_vAtSomeone == null)
        {
            cache_vAtSomeone = new ArrayList();
            com.calnorel.wup.nimobase.UidNickName uidnickname = new UidNickName();
            cache_vAtSomeone.add(uidnickname);
        }
        setVAtSomeone((ArrayList)jceinputstream.a(cache_vAtSomeone, 4, false));
    }

    /**
     * Appends the fields under their own names, in the same order as their tags.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
        jcedisplayer.a(lAnchorId, "lAnchorId");
        jcedisplayer.a(sContent, "sContent");
        jcedisplayer.a(iType, "iType");
        jcedisplayer.a(vAtSomeone, "vAtSomeone");
    }

    /**
     * Zero tells Android the parcel holds no file descriptors, only the encoded byte array.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The whole struct goes into the parcel as a single byte array produced by writeTo.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public static final Parcelable.Creator<SendPayChatReq> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public SendPayChatReq decodeFromParcel(Parcel parcel)
        {
            // Expects exactly the one byte array written by writeToParcel, so the tags line up
            // with what readFrom reads.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            SendPayChatReq sendpaychatreq = new SendPayChatReq();
            sendpaychatreq.readFrom(jceinputstream);
            return sendpaychatreq;
        }

        public Object[] newArray(int i)
        {
            return newTypedArray(i);
        }

        public SendPayChatReq[] newTypedArray(int i)
        {
            return new SendPayChatReq[i];
        }

    }
;
    public UserId tUser;
    public long lAnchorId;
    public String sContent;
    public int iType;
    public ArrayList<UidNickName> vAtSomeone;
    /**
     * Static, so one object is shared by all instances; it stays null until the first readFrom.
     */
    static UserId cache_tUser;
    static ArrayList<UidNickName> cache_vAtSomeone;

}
