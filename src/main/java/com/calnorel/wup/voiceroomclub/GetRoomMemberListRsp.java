/*
 * Holds a paged room-member-list response: a result code and error text, the owner uid, a member
 * cap, the member count, a maximum page value and the member list. It converts to and from Jce
 * bytes with writeTo and readFrom under tags 0 to 6. It crosses an Android Parcel as one byte
 * array, which CREATOR turns back into an instance through a new JceInputStream and readFrom.
 * equals, hashCode and display all cover the same seven fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/** 获取房间成员列表 响应*/
public class GetRoomMemberListRsp
    extends JceStruct
    implements Parcelable, Cloneable
{

    public static final android.os.Parcelable.Creator<GetRoomMemberListRsp> CREATOR = new android.os.Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            // The Parcel carries only the byte array from writeToParcel; parsing goes through
            // readFrom.
            return parseRoomMemberListRsp(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newRoomMemberListRspArray(i);
        }

        public GetRoomMemberListRsp parseRoomMemberListRsp(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel, so all seven fields
            // arrive together as one blob.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetRoomMemberListRsp getroommemberlistrsp = new GetRoomMemberListRsp();
            getroommemberlistrsp.readFrom(jceinputstream);
            return getroommemberlistrsp;
        }

        public GetRoomMemberListRsp[] newRoomMemberListRspArray(int i)
        {
            return new GetRoomMemberListRsp[i];
        }

    };
    public int iCode;
    public int iMaxMemberCount;
    public int iMaxPage;
    public int iMemberCount;
    public String sErrMsg;
    public ArrayList<MemberInfo> vMemberList;

    /**
     * Defaults are code 0, an empty error string, zeros for the numbers and a null member list;
     * lOwnerUid, though declared at the end of the class, is set here like the rest.
     */
    public GetRoomMemberListRsp()
    {
        iCode = 0;
        sErrMsg = "";
        lOwnerUid = 0L;
        iMaxMemberCount = 0;
        iMemberCount = 0;
        iMaxPage = 0;
        vMemberList = null;
        setICode(0);
        setSErrMsg(sErrMsg);
        setLOwnerUid(lOwnerUid);
        setIMaxMemberCount(iMaxMemberCount);
        setIMemberCount(iMemberCount);
        setIMaxPage(iMaxPage);
        setVMemberList(vMemberList);
    }

    /**
     * Arguments arrive in tag order: code, message, owner uid, member cap, member count, max page,
     * list. The list reference is stored as given, not copied.
     */
    public GetRoomMemberListRsp(int code, String errMsg, long ownerUid, int maxMemberCount, int memberCount, int maxPage, ArrayList<MemberInfo> memberList)
    {
        iCode = 0;
        sErrMsg = "";
        lOwnerUid = 0L;
        iMaxMemberCount = 0;
        iMemberCount = 0;
        iMaxPage = 0;
        vMemberList = null;
        setICode(code);
        setSErrMsg(errMsg);
        setLOwnerUid(ownerUid);
        setIMaxMemberCount(maxMemberCount);
        setIMemberCount(memberCount);
        setIMaxPage(maxPage);
        setVMemberList(memberList);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        // Only an object of exactly this runtime class can be equal; null or any other class
        // returns false.
        if(obj != null && getClass() == obj.getClass())
        {
            GetRoomMemberListRsp getroommemberlistrsp = (GetRoomMemberListRsp)obj;
            // All seven fields take part, in tag order, including the member list.
            return JceUtil.a(iCode, getroommemberlistrsp.iCode) && JceUtil.a(sErrMsg, getroommemberlistrsp.sErrMsg) && JceUtil.a(lOwnerUid, getroommemberlistrsp.lOwnerUid) && JceUtil.a(iMaxMemberCount, getroommemberlistrsp.iMaxMemberCount) && JceUtil.a(iMemberCount, getroommemberlistrsp.iMemberCount) && JceUtil.a(iMaxPage, getroommemberlistrsp.iMaxPage) && JceUtil.a(vMemberList, getroommemberlistrsp.vMemberList);
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp";
    }

    public int getICode()
    {
        return iCode;
    }

    public int getIMaxMemberCount()
    {
        return iMaxMemberCount;
    }

    public int getIMaxPage()
    {
        return iMaxPage;
    }

    public int getIMemberCount()
    {
        return iMemberCount;
    }

    public long getLOwnerUid()
    {
        return lOwnerUid;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public ArrayList<MemberInfo> getVMemberList()
    {
        return vMemberList;
    }

    @Override
    public int hashCode()
    {
        // The seven field hashes are combined in tag order, matching the fields used by equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(lOwnerUid), JceUtil.a(iMaxMemberCount), JceUtil.a(iMemberCount), JceUtil.a(iMaxPage), JceUtil.a(vMemberList)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        // Unlike the numeric reads, the tag 1 string read passes no current value, only the tag
        // and the false flag.
        setSErrMsg(jceinputstream.a(1, false));
        setLOwnerUid(jceinputstream.a(lOwnerUid, 2, false));
        setIMaxMemberCount(jceinputstream.a(iMaxMemberCount, 3, false));
        setIMemberCount(jceinputstream.a(iMemberCount, 4, false));
        setIMaxPage(jceinputstream.a(iMaxPage, 5, false));
        // cache_vMemberList is a static one-element list built only on the first read; its single
        // MemberInfo is the template passed with tag 6 on every later read by every instance.
        if(cache_vMemberList == null)
        {
            cache_vMemberList = new ArrayList<>();
            MemberInfo memberinfo = new MemberInfo();
            cache_vMemberList.add(memberinfo);
        }
        // The raw ArrayList cast stores whatever list the stream returns straight into
        // vMemberList.
        setVMemberList((ArrayList)jceinputstream.a(cache_vMemberList, 6, false));
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    public void setIMaxMemberCount(int maxMemberCount)
    {
        iMaxMemberCount = maxMemberCount;
    }

    public void setIMaxPage(int maxPage)
    {
        iMaxPage = maxPage;
    }

    public void setIMemberCount(int memberCount)
    {
        iMemberCount = memberCount;
    }

    public void setLOwnerUid(long ownerUid)
    {
        lOwnerUid = ownerUid;
    }

    public void setSErrMsg(String errMsg)
    {
        sErrMsg = errMsg;
    }

    public void setVMemberList(ArrayList<MemberInfo> memberList)
    {
        vMemberList = memberList;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iCode, 0);
        // A null sErrMsg produces no tag 1 entry, while the int and long fields at tags 0, 2, 3, 4
        // and 5 are always written.
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 1);
        jceoutputstream.a(lOwnerUid, 2);
        jceoutputstream.a(iMaxMemberCount, 3);
        jceoutputstream.a(iMemberCount, 4);
        jceoutputstream.a(iMaxPage, 5);
        // A null member list writes nothing under tag 6, whereas an empty list is still passed to
        // the stream.
        if(vMemberList != null)
            jceoutputstream.a(vMemberList, 6);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument i is ignored; the Parcel gets only the serialized bytes.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetRoomMemberListRsp";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws, the empty catch leaves obj null and the caller receives null.
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        // Fields are handed to the displayer in tag order with their names, using the given
        // builder and the int i.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(sErrMsg, "sErrMsg");
        jcedisplayer.a(lOwnerUid, "lOwnerUid");
        jcedisplayer.a(iMaxMemberCount, "iMaxMemberCount");
        jcedisplayer.a(iMemberCount, "iMemberCount");
        jcedisplayer.a(iMaxPage, "iMaxPage");
        jcedisplayer.a(vMemberList, "vMemberList");
    }

    /**
     * Static read template shared by all instances; it is built lazily in readFrom.
     */
    static ArrayList<MemberInfo> cache_vMemberList;
    /**
     * The owner uid sits at tag 2, between sErrMsg and iMaxMemberCount, even though it is declared
     * last.
     */
    public long lOwnerUid;
}
