/*
 * Holds a request made of a UserId, a long id, an app id, a rank, a light-up time and a category,
 * and converts it to and from bytes for Android parcels. writeTo hands each field to a
 * JceOutputStream under tag numbers 0 to 5, and readFrom reads the same tag numbers back from a
 * JceInputStream. writeToParcel stores the output stream's bytes as one byte array. CREATOR
 * reverses this by building an empty object and calling readFrom on that array. The static
 * cache_tUser is shared by every instance and is created on the first readFrom.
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

public class AddDecorationLightUpReq extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * field must keep that name. The raw Creator type is why createFromParcel and newArray return
     * Object and hand off to the typed helpers below.
     */
    public static final Creator<AddDecorationLightUpReq> CREATOR = new Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public AddDecorationLightUpReq[] createArray(int size)
        {
            return new AddDecorationLightUpReq[size];
        }

        // This reads exactly the one byte array that writeToParcel writes, so the two methods must
        // stay paired. The bytes fill a fresh object built by the no-arg constructor.
        public AddDecorationLightUpReq decodeFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            AddDecorationLightUpReq req = new AddDecorationLightUpReq();
            req.readFrom(inputStream);
            return req;
        }

    };
    /**
     * Created lazily by the first readFrom and then reused by every later readFrom of any
     * instance. It is passed to the stream call for tag 0, and that call's result, cast to UserId,
     * becomes tUser.
     */
    static UserId cache_tUser;
    public UserId tUser;
    public long lUid;
    public int iAppId;
    public int iRank;
    public long lLightUpTime;
    public int iCategory;

    /**
     * Leaves tUser null and every number at zero, which is the starting state readFrom works on
     * when CREATOR rebuilds an object.
     */
    public AddDecorationLightUpReq()
    {
        tUser = null;
        lUid = 0L;
        iAppId = 0;
        iRank = 0;
        lLightUpTime = 0L;
        iCategory = 0;
        setTUser(null);
        setLUid(lUid);
        setIAppId(iAppId);
        setIRank(iRank);
        setLLightUpTime(lLightUpTime);
        setICategory(iCategory);
    }

    /**
     * Each argument is stored unchanged through its setter. A null user is allowed, and writeTo
     * then leaves out tag 0.
     */
    public AddDecorationLightUpReq(UserId user, long uid, int appId, int rank, long lightUpTime, int category)
    {
        tUser = null;
        lUid = 0L;
        iAppId = 0;
        iRank = 0;
        lLightUpTime = 0L;
        iCategory = 0;
        setTUser(user);
        setLUid(uid);
        setIAppId(appId);
        setIRank(rank);
        setLLightUpTime(lightUpTime);
        setICategory(category);
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "Nimo.AddDecorationLightUpReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.decorationlightup.AddDecorationLightUpReq";
    }

    public UserId getTUser()
    {
        return tUser;
    }

    public void setTUser(UserId user)
    {
        tUser = user;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long uid)
    {
        lUid = uid;
    }

    public int getIAppId()
    {
        return iAppId;
    }

    public void setIAppId(int appId)
    {
        iAppId = appId;
    }

    public int getIRank()
    {
        return iRank;
    }

    public void setIRank(int rank)
    {
        iRank = rank;
    }

    public long getLLightUpTime()
    {
        return lLightUpTime;
    }

    public void setLLightUpTime(long lightUpTime)
    {
        lLightUpTime = lightUpTime;
    }

    public int getICategory()
    {
        return iCategory;
    }

    public void setICategory(int category)
    {
        iCategory = category;
    }

    /**
     * The exact class check means an instance of a subclass never equals an instance of this
     * class. It compares the same six fields that hashCode mixes.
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
            AddDecorationLightUpReq other = (AddDecorationLightUpReq)obj;
            return JceUtil.a(tUser, other.tUser) && JceUtil.a(lUid, other.lUid) && JceUtil.a(iAppId, other.iAppId) && JceUtil.a(iRank, other.iRank) && JceUtil.a(lLightUpTime, other.lLightUpTime) && JceUtil.a(iCategory, other.iCategory);
        }
    }

    /**
     * Each field's JceUtil value goes into an int array, and Arrays.hashCode combines them in
     * order. Keep this field list matched with equals so that equal objects get equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(tUser), JceUtil.a(lUid), JceUtil.a(iAppId), JceUtil.a(iRank), JceUtil.a(lLightUpTime), JceUtil.a(iCategory)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned. Callers must cast the result and allow for null.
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
     * tUser is passed only when it is not null, so tag 0 can be missing from the output. The five
     * number fields always go out under tags 1 to 5. readFrom uses the same numbers, so
     * renumbering one side alone puts the two out of step.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        if (tUser != null)
        {
            outputStream.a(tUser, 0);
        }
        outputStream.a(lUid, 1);
        outputStream.a(iAppId, 2);
        outputStream.a(iRank, 3);
        outputStream.a(lLightUpTime, 4);
        outputStream.a(iCategory, 5);
    }

    /**
     * The steps follow tag order 0 to 5 and mirror writeTo. Each number read passes the field's
     * current value along with its tag.
     */
    public void readFrom(JceInputStream inputStream)
    {
        if (cache_tUser == null)
        {
            cache_tUser = new UserId();
        }
        setTUser((UserId)inputStream.b(cache_tUser, 0, false));
        setLUid(inputStream.a(lUid, 1, false));
        setIAppId(inputStream.a(iAppId, 2, false));
        setIRank(inputStream.a(iRank, 3, false));
        setLLightUpTime(inputStream.a(lLightUpTime, 4, false));
        setICategory(inputStream.a(iCategory, 5, false));
    }

    /**
     * Appends one entry per field, labelled with the field's name, at the given indent level.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(tUser, "tUser");
        displayer.a(lUid, "lUid");
        displayer.a(iAppId, "iAppId");
        displayer.a(iRank, "iRank");
        displayer.a(lLightUpTime, "lLightUpTime");
        displayer.a(iCategory, "iCategory");
    }

    /**
     * The flags are ignored, and the whole object travels as a single byte array that
     * CREATOR.decodeFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.b());
    }
}
