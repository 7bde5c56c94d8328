/*
 * Holds a paged user-room-list response: a result code, an error message, a total count, a maximum
 * page value and a list of LiveRoomView entries. writeTo and readFrom map these fields to tags 0
 * to 4. writeToParcel wraps the Jce bytes in a Parcel as one array, and CREATOR parses them back
 * through a new JceInputStream and readFrom. equals, hashCode and display all use the same five
 * fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Arrays;

/** 用户房间列表 响应*/
public class GetUserRoomListRsp
    extends JceStruct
    implements Parcelable, Cloneable
{

    public static final android.os.Parcelable.Creator<GetUserRoomListRsp> CREATOR = new android.os.Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            // The Parcel holds a single byte array from writeToParcel; the fields are rebuilt from
            // it.
            return parseUserRoomListRsp(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newUserRoomListRspArray(i);
        }

        public GetUserRoomListRsp parseUserRoomListRsp(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetUserRoomListRsp getuserroomlistrsp = new GetUserRoomListRsp();
            getuserroomlistrsp.readFrom(jceinputstream);
            return getuserroomlistrsp;
        }

        public GetUserRoomListRsp[] newUserRoomListRspArray(int i)
        {
            return new GetUserRoomListRsp[i];
        }

    };
    public int iCode;
    public int iTotalCount;
    public int iMaxPage;
    public String sErrMsg;
    public ArrayList<LiveRoomView> vRoomList;

    /**
     * Defaults are code 0, an empty message, zero counts and a null room list.
     */
    public GetUserRoomListRsp()
    {
        iCode = 0;
        sErrMsg = "";
        iTotalCount = 0;
        iMaxPage = 0;
        vRoomList = null;
        setICode(0);
        setSErrMsg(sErrMsg);
        setITotalCount(iTotalCount);
        setIMaxPage(iMaxPage);
        setVRoomList(vRoomList);
    }

    /**
     * Arguments follow tag order 0 to 4, and the list reference is stored without copying.
     */
    public GetUserRoomListRsp(int code, String errMsg, int totalCount, int maxPage, ArrayList<LiveRoomView> roomList)
    {
        iCode = 0;
        sErrMsg = "";
        iTotalCount = 0;
        iMaxPage = 0;
        vRoomList = null;
        setICode(code);
        setSErrMsg(errMsg);
        setITotalCount(totalCount);
        setIMaxPage(maxPage);
        setVRoomList(roomList);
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
        // Same runtime class only, then all five fields in tag order must match.
        if(obj != null && getClass() == obj.getClass())
        {
            GetUserRoomListRsp getuserroomlistrsp = (GetUserRoomListRsp)obj;
            return JceUtil.a(iCode, getuserroomlistrsp.iCode) && JceUtil.a(sErrMsg, getuserroomlistrsp.sErrMsg) && JceUtil.a(iTotalCount, getuserroomlistrsp.iTotalCount) && JceUtil.a(iMaxPage, getuserroomlistrsp.iMaxPage) && JceUtil.a(vRoomList, getuserroomlistrsp.vRoomList);
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.GetUserRoomListRsp";
    }

    public int getICode()
    {
        return iCode;
    }

    public int getIMaxPage()
    {
        return iMaxPage;
    }

    public int getITotalCount()
    {
        return iTotalCount;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public ArrayList<LiveRoomView> getVRoomList()
    {
        return vRoomList;
    }

    @Override
    public int hashCode()
    {
        // Combines the five field hashes in tag order, consistent with equals.
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(iTotalCount), JceUtil.a(iMaxPage), JceUtil.a(vRoomList)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        // The tag 1 string read passes only the tag and the false flag, not the current message.
        setSErrMsg(jceinputstream.a(1, false));
        setITotalCount(jceinputstream.a(iTotalCount, 2, false));
        setIMaxPage(jceinputstream.a(iMaxPage, 3, false));
        // cache_vRoomList is a static list holding one LiveRoomView, built on the first read and
        // reused as the tag 4 template by every instance afterwards.
        if(cache_vRoomList == null)
        {
            cache_vRoomList = new ArrayList<>();
            LiveRoomView liveroomview = new LiveRoomView();
            cache_vRoomList.add(liveroomview);
        }
        // The raw cast stores the returned list directly in vRoomList.
        setVRoomList((ArrayList)jceinputstream.a(cache_vRoomList, 4, false));
    }

    public void setICode(int code)
    {
        iCode = code;
    }

    public void setIMaxPage(int maxPage)
    {
        iMaxPage = maxPage;
    }

    public void setITotalCount(int totalCount)
    {
        iTotalCount = totalCount;
    }

    public void setSErrMsg(String errMsg)
    {
        sErrMsg = errMsg;
    }

    public void setVRoomList(ArrayList<LiveRoomView> roomList)
    {
        vRoomList = roomList;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iCode, 0);
        // A null message produces no tag 1 entry; code, total count and max page at tags 0, 2 and
        // 3 are always written.
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 1);
        jceoutputstream.a(iTotalCount, 2);
        jceoutputstream.a(iMaxPage, 3);
        // A null room list is left out of tag 4, while an empty list is still written.
        if(vRoomList != null)
            jceoutputstream.a(vRoomList, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument i is not used; only the serialized bytes go into the Parcel.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetUserRoomListRsp";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws, the empty catch leaves obj null and null is returned.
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
        // Fields go to the JceDisplayer in tag order with their names, using the given builder and
        // the int i.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(sErrMsg, "sErrMsg");
        jcedisplayer.a(iTotalCount, "iTotalCount");
        jcedisplayer.a(iMaxPage, "iMaxPage");
        jcedisplayer.a(vRoomList, "vRoomList");
    }

    /**
     * Static read template shared by every instance; readFrom builds it lazily.
     */
    static ArrayList<LiveRoomView> cache_vRoomList;
}
