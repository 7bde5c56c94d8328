/*
 * Carries a paged room-member-list request made of a user identity, an owner uid, a page size and
 * a page number, and converts it both to Jce bytes and to an Android Parcel. writeToParcel
 * serialises the fields through writeTo into one byte array. CREATOR rebuilds an instance by
 * passing that array to a new JceInputStream and calling readFrom, so tags 0 to 3 must stay paired
 * between readFrom and writeTo. equals, hashCode and display all cover the same four fields.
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

/** 获取房间成员列表*/
public class GetRoomMemberListReq
    extends JceStruct
    implements Parcelable, Cloneable
{

    public static final android.os.Parcelable.Creator<GetRoomMemberListReq> CREATOR = new android.os.Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            // The Parcel holds only the single byte array written by writeToParcel, not the
            // individual fields.
            return parseRoomMemberListReq(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newRoomMemberListReqArray(i);
        }

        public GetRoomMemberListReq parseRoomMemberListReq(Parcel parcel)
        {
            // createByteArray pairs with writeByteArray in writeToParcel, so the whole struct
            // moves as one blob.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetRoomMemberListReq getroommemberlistreq = new GetRoomMemberListReq();
            getroommemberlistreq.readFrom(jceinputstream);
            return getroommemberlistreq;
        }

        public GetRoomMemberListReq[] newRoomMemberListReqArray(int i)
        {
            return new GetRoomMemberListReq[i];
        }

    };
    public int iPage;
    public int iPageSize;
    public long lOwnerUid;
    public UserId tUser;

    /**
     * Defaults are a null user, owner uid 0, page size 0 and page 0; the assignments and the
     * setter calls store the same values.
     */
    public GetRoomMemberListReq()
    {
        tUser = null;
        lOwnerUid = 0L;
        iPageSize = 0;
        iPage = 0;
        setTUser(null);
        setLOwnerUid(lOwnerUid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }

    /**
     * The given UserId reference is stored as is by setTUser, with no copy, and the arguments
     * follow tag order 0 to 3.
     */
    public GetRoomMemberListReq(UserId userid, long ownerUid, int pageSize, int page)
    {
        tUser = null;
        lOwnerUid = 0L;
        iPageSize = 0;
        iPage = 0;
        setTUser(userid);
        setLOwnerUid(ownerUid);
        setIPageSize(pageSize);
        setIPage(page);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality requires the exact same runtime class, so a subclass instance never equals a
        // plain GetRoomMemberListReq.
        if(obj == this)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            GetRoomMemberListReq getroommemberlistreq = (GetRoomMemberListReq)obj;
            return JceUtil.a(tUser, getroommemberlistreq.tUser) && JceUtil.a(lOwnerUid, getroommemberlistreq.lOwnerUid) && JceUtil.a(iPageSize, getroommemberlistreq.iPageSize) && JceUtil.a(iPage, getroommemberlistreq.iPage);
        }
        return false;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.GetRoomMemberListReq";
    }

    public int getIPage()
    {
        return iPage;
    }

    public int getIPageSize()
    {
        return iPageSize;
    }

    public long getLOwnerUid()
    {
        return lOwnerUid;
    }

    public UserId getTUser()
    {
        return tUser;
    }

    @Override
    public int hashCode()
    {
        // The four field hashes are combined in tag order, the same fields equals compares, so
        // equal requests hash alike.
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(lOwnerUid), JceUtil.a(iPageSize), JceUtil.a(iPage)
        });
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tUser is static and created only on the first read; every later read by any
        // instance passes that same object with tag 0.
        if(cache_tUser == null)
            cache_tUser = new UserId();
        setTUser((UserId)jceinputstream.b(cache_tUser, 0, false));
        // Each numeric read passes the field's current value with its tag, and tags 1 to 3 here
        // mirror those in writeTo.
        setLOwnerUid(jceinputstream.a(lOwnerUid, 1, false));
        setIPageSize(jceinputstream.a(iPageSize, 2, false));
        setIPage(jceinputstream.a(iPage, 3, false));
    }

    public void setIPage(int page)
    {
        iPage = page;
    }

    public void setIPageSize(int pageSize)
    {
        iPageSize = pageSize;
    }

    public void setLOwnerUid(long ownerUid)
    {
        lOwnerUid = ownerUid;
    }

    public void setTUser(UserId userid)
    {
        tUser = userid;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null user produces no tag 0 entry, while owner uid, page size and page are always
        // written under tags 1, 2 and 3.
        if(tUser != null)
            jceoutputstream.a(tUser, 0);
        jceoutputstream.a(lOwnerUid, 1);
        jceoutputstream.a(iPageSize, 2);
        jceoutputstream.a(iPage, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new stream is made on each call, and the flags argument i is not used.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetRoomMemberListReq";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the empty catch leaves obj null and
        // null is returned.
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
        // Each field is handed with its name to a JceDisplayer built on the given builder and the
        // int i, in tag order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tUser, "tUser");
        jcedisplayer.a(lOwnerUid, "lOwnerUid");
        jcedisplayer.a(iPageSize, "iPageSize");
        jcedisplayer.a(iPage, "iPage");
    }

    /**
     * Static template shared by every instance for reading tag 0; see readFrom.
     */
    static UserId cache_tUser;
}
