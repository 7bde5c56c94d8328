/*
 * Carries a paged user-room-list request of a user identity, a page size, a page number and a uid,
 * and converts it both to Jce bytes and to an Android Parcel. writeToParcel serialises through
 * writeTo into one byte array, and CREATOR reverses this with a new JceInputStream and readFrom,
 * so tags 0 to 3 must line up in both methods. The tag layout differs from GetRoomMemberListReq:
 * here page size is tag 1, page is tag 2 and the uid is tag 3.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/** 获取用户房间列表*/
public class GetUserRoomListReq
    extends JceStruct
    implements Parcelable, Cloneable
{

    public static final android.os.Parcelable.Creator<GetUserRoomListReq> CREATOR = new android.os.Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            // Reading depends on writeToParcel having stored exactly one byte array.
            return parseUserRoomListReq(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newUserRoomListReqArray(i);
        }

        public GetUserRoomListReq parseUserRoomListReq(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetUserRoomListReq getuserroomlistreq = new GetUserRoomListReq();
            getuserroomlistreq.readFrom(jceinputstream);
            return getuserroomlistreq;
        }

        public GetUserRoomListReq[] newUserRoomListReqArray(int i)
        {
            return new GetUserRoomListReq[i];
        }

    };
    public int iPage;
    public int iPageSize;

    /**
     * Defaults are a null user, page size 0, page 0 and uid 0; tUser and lUid are declared at the
     * end of the class but initialised here.
     */
    public GetUserRoomListReq()
    {
        tUser = null;
        iPageSize = 0;
        iPage = 0;
        lUid = 0L;
        setTUser(null);
        setIPageSize(iPageSize);
        setIPage(iPage);
        setLUid(lUid);
    }

    /**
     * Parameters follow tag order 0 to 3, and the UserId is kept by reference.
     */
    public GetUserRoomListReq(UserId userid, int pageSize, int page, long uid)
    {
        tUser = null;
        iPageSize = 0;
        iPage = 0;
        lUid = 0L;
        setTUser(userid);
        setIPageSize(pageSize);
        setIPage(page);
        setLUid(uid);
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
        // Only an object of exactly this runtime class can compare equal; all four fields must
        // then match.
        if(obj != null && getClass() == obj.getClass())
        {
            GetUserRoomListReq getuserroomlistreq = (GetUserRoomListReq)obj;
            return JceUtil.a(tUser, getuserroomlistreq.tUser) && JceUtil.a(iPageSize, getuserroomlistreq.iPageSize) && JceUtil.a(iPage, getuserroomlistreq.iPage) && JceUtil.a(lUid, getuserroomlistreq.lUid);
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.GetUserRoomListReq";
    }

    public int getIPage()
    {
        return iPage;
    }

    public int getIPageSize()
    {
        return iPageSize;
    }

    public long getLUid()
    {
        return lUid;
    }

    public UserId getTUser()
    {
        return tUser;
    }

    @Override
    public int hashCode()
    {
        // The four field hashes are combined in tag order, the same fields equals checks.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(iPageSize), JceUtil.a(iPage), JceUtil.a(lUid)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The static cache_tUser is created once and then reused as the tag 0 template by every
        // instance.
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
        // Page size, page and uid are read from tags 1, 2 and 3, each passing the field's current
        // value.
        setIPageSize(jceinputstream.a(iPageSize, 1, false));
        setIPage(jceinputstream.a(iPage, 2, false));
        setLUid(jceinputstream.a(lUid, 3, false));
    }

    public void setIPage(int page)
    {
        iPage = page;
    }

    public void setIPageSize(int pageSize)
    {
        iPageSize = pageSize;
    }

    public void setLUid(long uid)
    {
        lUid = uid;
    }

    public void setTUser(UserId userid)
    {
        tUser = userid;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null user produces no tag 0 entry; the three numeric fields are always written.
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
        jceoutputstream.a(iPageSize, 1);
        jceoutputstream.a(iPage, 2);
        jceoutputstream.a(lUid, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new stream per call, with the flags argument i unused.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetUserRoomListReq";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws, the empty catch leaves obj null, so null is returned.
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
        // Fields are displayed in tag order under their own names.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
        jcedisplayer.a(iPageSize, "iPageSize");
        jcedisplayer.a(iPage, "iPage");
        jcedisplayer.a(lUid, "lUid");
    }

    /**
     * Static template shared by all instances for the tag 0 read.
     */
    static UserId cache_tUser;
    /**
     * Read and written at tag 3, after page size and page.
     */
    public long lUid;
    public UserId tUser;
}
