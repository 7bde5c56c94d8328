/*
 * Holds a paged query made of a UserId, a clicked user id, a page number and a count. It converts
 * to and from bytes for Android parcels. writeTo and readFrom share tag numbers 0 to 3.
 * writeToParcel stores the output stream's bytes as one byte array, and CREATOR rebuilds the
 * request from that array with readFrom. The static cache_tUser is created on the first readFrom
 * and shared by all instances afterwards.
 */
package com.calnorel.wup.decorationlightup;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetDecorationLightUpReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Android looks up this public static CREATOR field to unparcel the request. The raw Creator
     * type makes the untyped methods delegate to the typed helpers.
     */
    public static final Creator<GetDecorationLightUpReq> CREATOR = new Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public GetDecorationLightUpReq[] createArray(int size)
        {
            return new GetDecorationLightUpReq[size];
        }

        public GetDecorationLightUpReq decodeFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            GetDecorationLightUpReq req = new GetDecorationLightUpReq();
            req.readFrom(inputStream);
            return req;
        }

    };
    /**
     * Created once, lazily, inside readFrom and reused by every later call on any instance. It is
     * passed to the stream call for tag 0, whose result is cast to UserId.
     */
    static UserId cache_tUser;
    public UserId tUser;
    public long lClickedUid;
    public int iPage;
    public int iCount;

    /**
     * tUser starts null and the three numbers start at 0. This is the state readFrom fills in when
     * CREATOR decodes a parcel.
     */
    public GetDecorationLightUpReq()
    {
        tUser = null;
        lClickedUid = 0L;
        iPage = 0;
        iCount = 0;
        setTUser(null);
        setLClickedUid(lClickedUid);
        setIPage(iPage);
        setICount(iCount);
    }

    /**
     * Values are stored without checks. A page or count of zero or below is kept as given, and a
     * null user makes writeTo omit tag 0.
     */
    public GetDecorationLightUpReq(UserId user, long clickedUid, int page, int count)
    {
        tUser = null;
        lClickedUid = 0L;
        iPage = 0;
        iCount = 0;
        setTUser(user);
        setLClickedUid(clickedUid);
        setIPage(page);
        setICount(count);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.GetDecorationLightUpReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.decorationlightup.GetDecorationLightUpReq";
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId user)
    {
        tUser = user;
    }

    public long getLClickedUid()
    {
        return lClickedUid;
    }

    public void setLClickedUid(long clickedUid)
    {
        lClickedUid = clickedUid;
    }

    public int getIPage()
    {
        return iPage;
    }

    public void setIPage(int page)
    {
        iPage = page;
    }

    public int getICount()
    {
        return iCount;
    }

    public void setICount(int count)
    {
        iCount = count;
    }

    /**
     * Matches only the exact same class, then compares tUser, lClickedUid, iPage and iCount, the
     * same four fields that hashCode uses.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetDecorationLightUpReq other = (GetDecorationLightUpReq)obj;
            return JceUtil.a(tUser, other.tUser) && JceUtil.a(lClickedUid, other.lClickedUid) && JceUtil.a(iPage, other.iPage) && JceUtil.a(iCount, other.iCount);
        }
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(lClickedUid), JceUtil.a(iPage), JceUtil.a(iCount)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, this returns null instead of propagating
     * it.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) { }
        return obj;
    }

    /**
     * tUser goes out under tag 0 only when non-null. lClickedUid, iPage and iCount always go out
     * under tags 1, 2 and 3. Changing these numbers breaks agreement with readFrom.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        if (tUser != null)
        {
            outputStream.a(tUser, 0);
        }
        outputStream.a(lClickedUid, 1);
        outputStream.a(iPage, 2);
        outputStream.a(iCount, 3);
    }

    /**
     * The cache is created before the tag 0 read because that read needs a UserId instance to pass
     * in. The number reads then follow tag order and pass the field's current value.
     */
    public void readFrom(JceInputStream inputStream)
    {
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)inputStream.b(cache_tUser, 0, false));
        setLClickedUid(inputStream.a(lClickedUid, 1, false));
        setIPage(inputStream.a(iPage, 2, false));
        setICount(inputStream.a(iCount, 3, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(tUser, "tUser");
        displayer.a(lClickedUid, "lClickedUid");
        displayer.a(iPage, "iPage");
        displayer.a(iCount, "iCount");
    }

    /**
     * The flags are ignored, and the request is parcelled as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
